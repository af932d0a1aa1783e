/*
 * Pages the user's bills from the server and shows them grouped by month in AccountListActivity's
 * expandable list. loadPage sends DoctorApi a request for page pageIndex of pageSize rows. The
 * answer comes back later as a BillListResult, which the activity passes to onPageLoaded.
 * onPageLoaded sets the loading, no-bill and footer views, then bindGroups merges the rows into
 * the month buckets, sorts the groups newest first and expands them. onScrollStateChanged moves to
 * the next page when the list settles on its last row and hasMore is set. A failed request moves
 * pageIndex back, so the same page is asked for again.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;
import android.widget.AbsListView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.BillGroup;
import com.dralelin.doctor.model.BillItem;
import com.dralelin.doctor.model.BillListResult;
import com.dralelin.doctor.model.EmptyPayload;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

//账单列表表现层
public class AccountListPresenter implements ListScrollListener {

	private static final String TAG = AccountListPresenter.class
			.getCanonicalName();
	/**
	 * One-based page number. It grows by one for each end-of-list load while hasMore is true, and
	 * steps back when that load fails, so the page is asked for again.
	 */
	private int pageIndex = 1;
	/**
	 * Rows per request. A page holding at least this many rows sets hasMore, so a page of exactly
	 * 20 leads to one more request, which may come back with fewer rows.
	 */
	private int pageSize = 20;
	/**
	 * Set by onPageLoaded from the size of the latest page, and checked in onScrollStateChanged
	 * before any further page is requested.
	 */
	private boolean hasMore = false;
	/**
	 * Created on the first bindGroups call with groups and groupedItems. Later calls change those
	 * collections and only call notifyDataSetChanged.
	 */
	private BillListAdapter adapter;
	private AccountListActivity activity;
	private DoctorApi billApi;
	/**
	 * BillGroup objects, one per month key seen so far, sorted newest first. The groupIds check in
	 * bindGroups keeps the keys unique.
	 */
	private List groups = new ArrayList<>();
	/**
	 * Maps each month key to every BillItem loaded for that month, across all pages so far.
	 */
	private Map groupedItems = new HashMap<Object, List>();
	private List pendingItems = new ArrayList<BillItem>();
	/**
	 * Holds only the rows of the latest page, because setItems clears it before each copy.
	 */
	private List items = new ArrayList<BillItem>();

	public AccountListPresenter(AccountListProvider provider) {
		activity = provider.getAccountListActivity();
		// Only builds the API client. No request is sent until onRefresh.
		billApi = new DoctorApi(activity);
	}

	@Override
	public void onRefresh() {
		loadPage();
	}

	/**
	 * Clears items and copies list into it. A null or empty list leaves items empty.
	 */
	private void setItems(List<BillItem> list) {
		items.clear();
		if (list == null || list.isEmpty()) {
			return;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			items.add(list.get(i));
		}
	}

	/**
	 * Merges one page into the buckets and adds a group for each new month. Example: groups holds
	 * month A with 3 rows, and the page brings 2 rows for A and 1 for B. A's list grows to 5, a
	 * BillGroup for B is added, and both groups are sorted and expanded.
	 */
	private void bindGroups(List<BillItem> list) {
		Map map = groupByKey(list);
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			String key = (String) entry.getKey();
			List value = (List) entry.getValue();
			if (groupedItems.containsKey(key)) {
				List oldList = (List) groupedItems.get(key);
				oldList.addAll(value);
				groupedItems.put(key, oldList);
			} else {
				groupedItems.put(key, value);
			}
		}
		Set<String> groupIds = new HashSet<String>();
		for (int i = 0; i < groups.size(); i++) {
			groupIds.add(((BillGroup) groups.get(i)).getMonth());
		}
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			String key = (String) entry.getKey();
			if (!groupIds.contains(key)) {
				BillGroup group = new BillGroup(key, "0");
				groups.add(group);
			}
		}
		BillGroupComparator comparator = new BillGroupComparator();
		Collections.sort(groups, comparator);
		// The first page creates and sets the adapter. Every later page reuses it.
		if (adapter == null) {
			adapter = new BillListAdapter(activity, groups, groupedItems);
			activity.mListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Expands every group after each load, so all months stay open.
		for (int i = 0; i < groups.size(); ++i) {
			activity.mListView.expandGroup(i);
		}
	}

	// newest month first
	public class BillGroupComparator implements Comparator<BillGroup> {
		/**
		 * Never returns 0, because equal keys compare as 1. Keys in groups are unique, so equal
		 * keys do not meet during the sort.
		 */
		@Override
		public int compare(BillGroup g1, BillGroup g2) {
			return compareByMonth(g1, g2);
		}

		public int compareByMonth(BillGroup g1, BillGroup g2) {
			// The dashes are removed and the rest is parsed as one int, with the larger value
			// first. A key that is not digits and dashes makes parseInt throw
			// NumberFormatException.
			int v1 = Integer.parseInt(g1.getMonth().replace("-", ""));
			int v2 = Integer.parseInt(g2.getMonth().replace("-", ""));
			return v1 > v2 ? -1 : 1;
		}
	}

	/**
	 * Receives the EmptyPayload events passed on by the activity and ignores them.
	 */
	@Override
	public void onDataLoaded(EmptyPayload empty) {

	}

	/**
	 * Three outcomes. Success with errorCode 0 shows the rows. Success with any other code, and a
	 * failed request, both hide the spinner. Either failure then shows the no-bill text on page 1,
	 * or steps pageIndex back and shows the footer again on later pages.
	 */
	@Override
	public void onPageLoaded(BillListResult event) {
		List<BillItem> billList = null;
		if (event.isSuccess()) {
			if (event.getErrorCode() == 0) {
				activity.loading.setVisibility(View.GONE);
				billList = event.getBills();
				// A null first page shows the no-bill text. A null later page or an empty non-null
				// list keeps the list view, with hasMore false.
				if (billList == null && pageIndex == 1) {
					activity.no_bill_detail.setVisibility(View.VISIBLE);
					activity.mListView.setVisibility(View.GONE);
				} else {
					activity.no_bill_detail.setVisibility(View.GONE);
					activity.mListView.setVisibility(View.VISIBLE);
					// Example: with pageSize 20, a page of 20 rows sets hasMore and shows the
					// footer. A page of 19 rows, or null on a later page, clears hasMore and hides
					// it.
					if (billList != null && billList.size() >= pageSize) {
						hasMore = true;
						activity.footerView.show();
					} else {
						hasMore = false;
						activity.footerView.hide();
					}
					setItems(billList);
					// bindGroups receives only this page's rows. Rows from earlier pages are
					// already held in groupedItems.
					bindGroups(items);
				}
			} else {
				activity.loading.setVisibility(View.GONE);
				if (pageIndex == 1) {
					activity.no_bill_detail.setVisibility(View.VISIBLE);
					activity.mListView.setVisibility(View.GONE);
				} else {
					// Undoes the increment made in onScrollStateChanged, so the next scroll to the
					// end asks for the same page.
					pageIndex--;
					activity.footerView.show();
				}
				ToastUtils.showToast(event.getErrorMsg());

			}
		} else {
            activity.loading.setVisibility(View.GONE);
            if (pageIndex == 1) {
                activity.no_bill_detail.setVisibility(View.VISIBLE);
                activity.mListView.setVisibility(View.GONE);
            } else {
                pageIndex--;
                activity.footerView.show();
            }
            // The toast depends on whether the device currently has a network.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showToastResource(R.string.check_net);
            } else {
                ToastUtils.showToast("获取数据失败");
            }
        }

	}

	/**
	 * Splits rows into lists by getMonth and keeps their order within each month, making one pass
	 * over the rows per distinct month. Example: months A, B, A give A with the first and third
	 * rows and B with the second. Each month must be non-null, since equals is called on it.
	 */
	private Map groupByKey(List<BillItem> list) {
		Map map = new HashMap();
		int size = list.size();
		Set<String> set = new HashSet();
		for (int i = 0; i < size; i++) {
			set.add(list.get(i).getMonth());
		}
		for (String key : set) {
			List<BillItem> result = new ArrayList();
			for (int i = 0; i < size; i++) {
				if (key.equals(list.get(i).getMonth())) {
					result.add(list.get(i));
				}
			}
			map.put(key, result);
		}
		return map;
	}

	/**
	 * Acts only when the last visible position is the list's last position. With hasMore false the
	 * footer is hidden on any state change. With more pages, a load starts once the list is idle,
	 * which is scroll state 0.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (view.getLastVisiblePosition() == (view.getCount() - 1) && !hasMore) {
			activity.footerView.hide();
		} else if (view.getLastVisiblePosition() == view.getCount() - 1
				&& scrollState == 0) {
			if (hasMore) {
				activity.footerView.showLoading();
				// pageIndex goes up before the request. loadPage and onPageLoaded move it back if
				// the request fails.
				pageIndex++;
				loadPage();
			} else {
				activity.footerView.hide();
			}
		}
	}

	// 加载数据
	private void loadPage() {
        // Without a network, page 1 only shows the error toast, while later pages step pageIndex
        // back and show the footer again. Otherwise the page and size are sent as strings. No
        // result is returned here: the activity's BillListResult handler passes the result to
        // onPageLoaded.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
            if (pageIndex > 1) {
                pageIndex--;
                activity.footerView.show();
            }
        } else {
            billApi
                    .fetchBillPage(pageIndex + "", pageSize
                            + "");
        }
	}

	/**
	 * Left empty. Paging runs on scroll state changes only.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
