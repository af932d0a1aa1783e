/*
 * Loads and shows the hospitals for the chosen province and city. The constructor binds an adapter
 * to the activity's list, asks DoctorApi to search hospitals and attaches the item click handler.
 * The search result arrives as a HospitalListResult event and fills the adapter, or a toast
 * reports an empty list, a server error or a failed request.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.event.HospitalListResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

public class HospitalListPresenter implements HospitalEventSubscriber {
    private SelectHospitalActivity2 activity;
    private DoctorApi hospitalModel;
    HospitalAdapter adapter;

    public HospitalListPresenter(SelectHospitalHost2 subPresenter) {
        activity = subPresenter.getSelectHospitalActivity2();
        hospitalModel = new DoctorApi(activity);
        adapter = new HospitalAdapter(activity);
        activity.hospital_list.setAdapter(adapter);
        requestHospitals();
        activity.hospital_list.setOnItemClickListener(new HospitalItemClickListener(this));
    }

    private void requestHospitals() {

        // No request is sent when the activity has no location, so the list stays empty.
        if (activity.location != null) {
            hospitalModel.searchHospitals(null, activity.provinceId, activity.cityId, null);
        }
    }

    /**
     * 搜索医院列表的结果
     */
    @Override
    public void onEventMainThread(HospitalListResult event) {
        if (event.isSuccess()) {
            if (event.getErrorCode() == 0) {
                if (event.getHospitals() != null) {
                    adapter.setData(event.getHospitals());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("没有医院");
                }
            } else {
                ToastUtils.showToast(event.getErrorMsg());
            }
        } else {
            // On failure, a missing network gives the standard network-error toast; otherwise a
            // generic fetch-failure message is shown.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showNetError();
            } else {
                ToastUtils.showToast("获取数据失败");
            }
        }
    }
}
