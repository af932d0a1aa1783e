/*
 * Reformats the attached field after every edit: all spaces are stripped and one space is put
 * before every fourth character after the first group, e.g. 123456789 becomes 1234 5678 9.
 */
package com.dralelin.doctor.View;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows a card number in groups of four, separated by one space.
 */
public class BlankTextWatcher implements TextWatcher {

	private final BlankEditText editText;

	public BlankTextWatcher(BlankEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String plain = s.toString().replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < plain.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(plain.charAt(i));
		}
		String grouped = sb.toString();
		// Rewrites only when the grouping differs, because setText fires this watcher again; the
		// second pass finds equal text and stops. The cursor then goes to the end.
		if (!grouped.equals(s.toString())) {
			editText.setText(grouped);
			editText.setSelection(grouped.length());
		}
	}
}
