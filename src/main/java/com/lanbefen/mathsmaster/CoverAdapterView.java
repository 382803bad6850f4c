/*
 * Declares only the click callback, whose first argument is the carousel itself rather than an
 * AdapterView.
 */
package com.lanbefen.mathsmaster;

import android.view.View;

/**
 * The carousel as its tap listener sees it: CoverFlow hands itself in as the parent.
 */
public interface CoverAdapterView<T> {

	public interface OnItemClickListener {
		void onItemClick(CoverAdapterView<?> parent, View view, int position, long id);
	}
}
