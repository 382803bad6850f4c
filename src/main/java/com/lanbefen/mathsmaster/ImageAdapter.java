/*
 * Builds the carousel's eight items from two parallel lists, the image at each index paired with
 * the label at the same index, so the menu test finds "Multiplication" at position 2.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The menu's games in the order of their classes, MainActivity0 to MainActivity7.
 */
public class ImageAdapter extends ListViewImageAdapter {

	public ImageAdapter(Activity a) {
		super(a, new ArrayList<Integer>(Arrays.asList(R.drawable.addtion, R.drawable.sub,
				R.drawable.multiplication, R.drawable.divide, R.drawable.insertcorrectsign,
				R.drawable.squareroot, R.drawable.findgreatersmaller, R.drawable.tables)),
				new ArrayList<String>(Arrays.asList("Addition", "Subtraction", "Multiplication",
						"Division", "Insert sign", "Square root", "Greater or smaller", "Tables")));
	}
}
