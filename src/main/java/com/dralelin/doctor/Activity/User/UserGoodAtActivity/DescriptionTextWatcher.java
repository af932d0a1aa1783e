/*
 * Watches the good-at description field. After each edit it counts the trimmed text, then updates
 * the n/max counter or, when the count exceeds the presenter's maxLength, cuts the text to that
 * length, puts the cursor at the end and shows a toast.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dralelin.doctor.util.ToastUtils;

/**
 * Keeps the "n/max" counter of the good-at description and cuts the text at the limit.
 */
class DescriptionTextWatcher implements TextWatcher {
  final UserGoodAtPresenter presenter;

  DescriptionTextWatcher(UserGoodAtPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    int number = s.toString().trim().length();
    // Example with maxLength 50: 52 trimmed characters become 50; the setText fires this watcher
    // once more, which sees 50 and writes 50/50 to the counter.
    if (number > presenter.maxLength) {
      presenter.activity.description.setText(s.toString().trim().substring(0, presenter.maxLength));
      presenter.activity.description.setSelection(presenter.maxLength);
      ToastUtils.showToast(presenter.maxLength + "字以内");
    } else {
      presenter.activity.total_num.setText(number + "/" + presenter.maxLength);
    }
  }
}
