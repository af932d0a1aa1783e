/*
 * An EditText that, when inflated from XML, attaches a BlankTextWatcher and hands it this field.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BlankEditText extends EditText {

	public BlankEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWatcher();
	}

	public void initWatcher() {
		addTextChangedListener(new BlankTextWatcher(this));
	}
}
