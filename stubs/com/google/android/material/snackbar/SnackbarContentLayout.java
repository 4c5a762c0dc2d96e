// A stand-in for Material's SnackbarContentLayout, written for this app: the Material library
// can't be compiled here, so this keeps only what the app calls.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

	public SnackbarContentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The message is the first child of the snackbar layouts.
	 */
	public TextView getMessageView() {
		// Material finds it by id; childless, this returns null.
		return (TextView) getChildAt(0);
	}
}
