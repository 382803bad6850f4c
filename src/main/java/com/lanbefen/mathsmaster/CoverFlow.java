/*
 * Wraps Android's Gallery as the menu carousel, adding arrow-button steps and a click listener
 * that reports the carousel as the parent.
 */
package com.lanbefen.mathsmaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * Game menu carousel: a horizontal strip of items with the selected one centred.
 */
public class CoverFlow extends Gallery implements CoverAdapterView<SpinnerAdapter> {

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing at the first position, so the back arrow neither wraps round nor selects -1;
	 * the true flag animates the move.
	 */
	public void movePrevious() {
		if (getSelectedItemPosition() > 0)
			setSelection(getSelectedItemPosition() - 1, true);
	}

	/**
	 * At the last position, getCount() - 1, this does nothing, so forward never runs past the end.
	 */
	public void moveNext() {
		if (getSelectedItemPosition() < getCount() - 1)
			setSelection(getSelectedItemPosition() + 1, true);
	}

	/**
	 * This overloads, not overrides, Gallery's setter because the parameter type differs, and
	 * adapts each Gallery click by passing CoverFlow.this in place of the AdapterView parent.
	 */
	public void setOnItemClickListener(final CoverAdapterView.OnItemClickListener listener) {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(CoverFlow.this, view, position, id);
			}
		});
	}
}
