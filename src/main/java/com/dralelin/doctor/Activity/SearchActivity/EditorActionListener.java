/*
 * Turns the keyboard's search action into a name search: it hides the soft keyboard, switches the
 * presenter to search mode and restarts loading from the first page.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
  private final SearchPresenterImpl presenter;

  EditorActionListener(SearchPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onEditorAction(
    TextView view,
    int actionId,
    KeyEvent event) {
    // Every other editor action is ignored here.
    if(actionId==EditorInfo.IME_ACTION_SEARCH) {
        Context context = view.getContext();
        SearchActivity activity = presenter.activity;
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        // The mode must be set before onRefresh, since loadData picks the request by mode.
        presenter.mode = SearchPresenterImpl.MODE_SEARCH;
        presenter.onRefresh(null);
    }
      // Returning false leaves the event unconsumed, even after a search has started.
      return false;
  }
}
