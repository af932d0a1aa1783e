/*
 * Drives the consultation time settings screen. It loads a week of schedule through DoctorApi,
 * caches the current and next week results in static fields, binds them to the grid adapter and
 * keeps the booking switch and settings layout in step. Server results return as EventBus events
 * that the activity forwards to the two onEventMainThread methods. applyBooking writes slot edits
 * into the adapter's items and the cached week. saveSchedules merges both cached weeks into one
 * JSON payload for the server, while the switch submits the open state on its own and reloads once
 * the server confirms it.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.app.ProgressDialog;
import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.DisabledListResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.DaySchedule;
import com.dralelin.doctor.model.ScheduleSlot;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class BookingSettingPresenterImpl implements BookingSettingPresenter {
    ConsultTimeSettingActivity activity;
    BookingScheduleAdapter scheduleAdapter;
    DoctorApi service;
    // 1:本周, 2:下周
    int selectedWeek = 1;
    ProgressDialog progressDialog;
    /**
     * These fields are static, so they outlive an instance. The constructor clears them, so each
     * new screen starts with no cached weeks.
     */
    static DisabledListResult currentWeekData;
    static DisabledListResult nextWeekData;

    /**
     * The activity's gridView must already be set, because the adapter is attached here.
     * switch_btn and setting_layout are read later by the handlers.
     */
    public BookingSettingPresenterImpl(ConsultTimeSettingHost host) {
        activity = host.getHostActivity();
        service = new DoctorApi(activity);
        currentWeekData = null;
        nextWeekData = null;
        scheduleAdapter = new BookingScheduleAdapter(activity);
        activity.gridView.setAdapter(
                scheduleAdapter
        );
        // selectedWeek starts at 1 and the cache was just cleared, so this first call always
        // requests week 1 from the server.
        refreshSchedule();
    }

    /**
     * A cached week is reposted only when its disabled flag is 0. Before posting, the flag is
     * rewritten from the switch, so with the switch off the reposted event carries 1 and the
     * handler hides the settings. Reposting through the bus lets cached and fetched data share one
     * handler.
     */
    private void refreshSchedule() {
        // 已缓存且可预约时直接重新分发, 否则重新请求
        if (selectedWeek == 1 && currentWeekData != null && currentWeekData.getDisabled() == 0) {
            currentWeekData.setDisabled(activity.switch_btn.isChecked() ? 0 : 1);
            EventBus.getDefault().post(currentWeekData);
        } else if (selectedWeek == 2 && nextWeekData != null && nextWeekData.getDisabled() == 0) {
            nextWeekData.setDisabled(activity.switch_btn.isChecked() ? 0 : 1);
            EventBus.getDefault().post(nextWeekData);
        } else {
            service.fetchBookingSchedule(SettingsPrefs.getDoctorId(activity), selectedWeek);
        }
    }

    /**
     * The progress dialog is created once and reused. It is dismissed in the index 3 branch of
     * onEventMainThread(StringDataResult).
     */
    private void submitOpenState() {
        //提交预约状态
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, null, "正在设置...", true, false);
        } else {
            progressDialog.show();
        }
        //0:开启预约,1:关闭预约
        if (activity.switch_btn.isChecked()) {
            // The click has already toggled the checkbox, so this sends the new state.
            service.updateScheduleDisabled(UserInfo.getInstance().getDoctorId(), "0");
        } else {
            service.updateScheduleDisabled(UserInfo.getInstance().getDoctorId(), "1");
        }
    }

    /**
     * Nothing is sent until week 1 has loaded. The payload has the form {doctorId,
     * data:[{scheduleDate, schedule:[slot, ...]}, ...]}. The index 2 branch of
     * onEventMainThread(StringDataResult) reports the save result and closes the screen on
     * success.
     */
    private void saveSchedules() {
        if (currentWeekData == null) return;
        //合并模型
        List<DaySchedule> bookingScheduleModels = new ArrayList<DaySchedule>(currentWeekData.getItems());
        if (nextWeekData != null && nextWeekData.getItems() != null && nextWeekData.getItems().size() > 0) {
            bookingScheduleModels.addAll(nextWeekData.getItems());
        }
        System.out.print("BookingScheduleModel " + bookingScheduleModels.size());
        if (bookingScheduleModels != null && bookingScheduleModels.size() > 0) {
            try {
                JSONObject json = new JSONObject();
                json.put("doctorId", UserInfo.getInstance().getDoctorId());
                JSONArray dayArrayJSONObject = new JSONArray();
                for (int i = 0; i < bookingScheduleModels.size(); i++) {
                    JSONObject itemJsonObject = new JSONObject();
                    itemJsonObject.put("scheduleDate", bookingScheduleModels.get(i)
                            .getScheduleDate());
                    JSONArray slotsArrayJSONObject = new JSONArray();
                    Map slots = bookingScheduleModels.get(i)
                            .getSlots();
                    JSONObject slotcodeArrayJSONObject = new JSONObject();
                    // Only the slot values are written, in the map's iteration order; the map keys
                    // are not part of the payload.
                    for (Map.Entry entry : (Set<Map.Entry>) slots.entrySet()) {
                        ScheduleSlot slotModel = (ScheduleSlot) entry.getValue();
                        JSONObject jsonObject = new JSONObject();
                        // These key strings are what the server receives, so renaming one changes
                        // the request.
                        jsonObject.put("bookedCound", slotModel.getBookedCount());
                        jsonObject.put("timeRange", slotModel.getTimeRange());
                        jsonObject.put("acceptCount", slotModel.getAcceptCount());
                        jsonObject.put("disabled", slotModel.getDisabled());
                        jsonObject.put("address", slotModel.getAddress());
                        jsonObject.put("addressId", slotModel.getAddressId());
                        slotsArrayJSONObject.put(jsonObject);
                    }
                    itemJsonObject.put("schedule", slotsArrayJSONObject);
                    dayArrayJSONObject.put(itemJsonObject);
                }
                json.put("data", dayArrayJSONObject);
                service.updateBookingSchedule(json.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Caches the result by page index before touching the UI, so refreshSchedule can repost it
     * later. A disabled result hides the settings and unchecks the switch but leaves the grid
     * alone. An open result shows the settings and replaces the grid data only when the day list
     * is non-empty; otherwise the grid keeps its previous days.
     */
    @Override
    public void onEventMainThread(DisabledListResult event) {
        if (!event.isSuccess()) {
            ToastUtils.showToast("获取不到数据");
        } else {
            if (event.getPageIndex() == 1) {
                currentWeekData = event;
            } else if (event.getPageIndex() == 2) {
                nextWeekData = event;
            }
            //不可预约
            if (event.getDisabled() != 0) {
                activity.setting_layout.setVisibility(View.GONE);
                activity.switch_btn.setChecked(false);
                activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_unchecked);
            } else {
                activity.setting_layout.setVisibility(View.VISIBLE);
                activity.switch_btn.setChecked(true);
                activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_checked);
                if (event.getItems() != null && event.getItems().size() > 0) {
                    scheduleAdapter.setData(event.getItems());
                    // Records which week the grid now shows, so applyBooking updates the matching
                    // cache.
                    scheduleAdapter.setSelectedWeek(event.getPageIndex());
                }
            }
        }
    }

    /**
     * Index 2 is the save reply: success closes the screen. Index 3 is the switch reply: success
     * with the switch on reloads the shown week through refreshSchedule, while failure reverts the
     * switch.
     */
    @Override
    public void onEventMainThread(StringDataResult event) {
        //  2-保存出诊时间  3-设置预约开关
        if (event.getIndex() == 2) {
            if (event.isSuccess()) {
                ToastUtils.showToast("保存成功");
                activity.finish();
            } else {
                ToastUtils.showToast("保存失败");
            }
        } else if (event.getIndex() == 3) {
            // This call expects submitOpenState to have created the dialog before the reply
            // arrives.
            progressDialog.dismiss();
            if (event.isSuccess()) {
                if (activity.switch_btn.isChecked()) {
                    LogUtil.log("hbh_check", "ctx.switch_btn.isChecked()");
                    refreshSchedule();
                } else {
                    LogUtil.log("hbh_check", "ctx.switch_btn.isChecked() not");
                }
            } else {
                ToastUtils.showToast("设置失败");
                // Undoes the toggle the user made. For example, a failed switch-on returns to off,
                // with the unchecked drawable and a hidden layout.
                activity.switch_btn.setChecked(!activity.switch_btn.isChecked());
                activity.switch_btn.setButtonDrawable(activity.switch_btn.isChecked() ? R.drawable.toggle_btn_checked
                        : R.drawable.toggle_btn_unchecked);
                if (!activity.switch_btn.isChecked()) {
                    activity.setting_layout.setVisibility(View.GONE);
                } else {
                    activity.setting_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * One dispatch point for every click the activity forwards. For the switch, the UI is updated
     * from the already toggled state before the request goes out.
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_btn:
                updateSwitchUi();
                submitOpenState();
                break;
            case R.id.radio_currentweek:
                // selectedWeek must be set first because refreshSchedule reads it to choose
                // between the cache and a fetch.
                selectedWeek = 1;
                refreshSchedule();
                break;
            case R.id.radio_nextweek:
                selectedWeek = 2;
                refreshSchedule();
                break;
            case R.id.toolbar_back: {
                activity.onBackPressed();
                break;
            }
            case R.id.toolbar_save: {
                saveSchedules();
                break;
            }
        }
    }

    /**
     * Matches the toggle drawable and settings visibility to the checked state.
     */
    private void updateSwitchUi() {
        if (activity.switch_btn.isChecked()) {
            activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_checked);
            activity.setting_layout.setVisibility(View.VISIBLE);
            LogUtil.log("switch_btn", "is check");
        } else {
            activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_unchecked);
            activity.setting_layout.setVisibility(View.GONE);
            LogUtil.log("switch_btn", "not is check");
        }
    }

    /**
     * Called from onActivityResult with the edit result for the slot last tapped, which is found
     * through the adapter's "position,slot" tag. A count of 0 closes the slot. Otherwise the
     * adapter's slot gets disabled "0" and the new accept count. The cached week's slot also gets
     * remain, address and addressId, and then the grid is redrawn.
     */
    @Override
    public void applyBooking(int count, String address, String addressId) {
        // This local shadows the field, so the cache chosen follows the week shown in the grid
        // rather than the radio selection.
        int selectedWeek = scheduleAdapter.getSelectedWeek();
        String selectedTag = scheduleAdapter.getSelectedTag();
        // If no slot has been tapped, selectedTag is empty and parseInt throws.
        int position = Integer.parseInt(selectedTag.split(",")[0]);
        int timeSlot = Integer.parseInt(selectedTag.split(",")[1]);
        DaySchedule daySchedule = (DaySchedule) scheduleAdapter.getItems().get(position);
        ScheduleSlot slot = (ScheduleSlot) daySchedule.getSlots().get(timeSlot);
        if (count == 0) {
            slot.setDisabled("1");
            if (selectedWeek == 1) {
                ((ScheduleSlot) ((DaySchedule) currentWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setDisabled("1");
            }
            if (selectedWeek == 2) {
                ((ScheduleSlot) ((DaySchedule) nextWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setDisabled("1");
            }
        } else {
            // For example, a count of 3 with 2 already booked gives an acceptCount of 5. The
            // cached remain is then 5 - 2 = 3, which equals the count.
            int aCount=count+slot.getBookedCount();
            slot.setDisabled("0");
            slot.setAcceptCount(aCount);
            if (selectedWeek == 1) {
                ((ScheduleSlot) ((DaySchedule) currentWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setDisabled("0");
                ((ScheduleSlot) ((DaySchedule) currentWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setAcceptCount(aCount);
                ((ScheduleSlot) ((DaySchedule) currentWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setRemain(aCount - slot.getBookedCount());
                ((ScheduleSlot) ((DaySchedule) currentWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setAddressId(addressId);
                ((ScheduleSlot) ((DaySchedule) currentWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setAddress(address);
            }
            if (selectedWeek == 2) {
                ((ScheduleSlot) ((DaySchedule) nextWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setDisabled("0");
                ((ScheduleSlot) ((DaySchedule) nextWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setAcceptCount(aCount);
                ((ScheduleSlot) ((DaySchedule) nextWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setRemain(aCount - slot.getBookedCount());
                ((ScheduleSlot) ((DaySchedule) nextWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setAddressId(addressId);
                ((ScheduleSlot) ((DaySchedule) nextWeekData.getItems().get(position)).
                        getSlots().get(timeSlot)).setAddress(address);
            }
        }
        // Redrawing makes bindSlot restyle the edited button.
        scheduleAdapter.notifyDataSetChanged();
    }
}
