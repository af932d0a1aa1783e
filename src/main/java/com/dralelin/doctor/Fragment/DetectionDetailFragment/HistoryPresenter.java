/*
 * Presenter contract for the history screen: load records for a sign type, react to a tapped row,
 * and handle a page of results.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.PageListResult;

public interface HistoryPresenter {

	void loadHistory(int signType,boolean setSelected);

	void handleItemClick(AdapterView<?> parent, View view, int position, long id);

	void handleHistoryEvent(PageListResult result);
}
