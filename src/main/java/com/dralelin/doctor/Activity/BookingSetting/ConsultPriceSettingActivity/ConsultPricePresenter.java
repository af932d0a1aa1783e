/*
 * Loads and saves the phone, face-to-face and video consultation prices on the price-setting
 * screen. Construction requests the current prices, and the ConsultListResult event fills the
 * three edit fields and the tip text. Saving validates and trims the three inputs, posts them as
 * one JSON payload and shows a progress dialog until a StringDataResult with index 1 reports the
 * outcome. Consult ways 1, 2 and 3 map to phone, face and video in both directions.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.event.ConsultListResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.Schedule;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultPricePresenter implements ConsultPriceHandler {
    private ConsultPriceSettingActivity activity;
    DoctorApi api;
    /**
     * Created on the first save and reused for later saves; dismissed when the save result
     * arrives.
     */
    ProgressDialog progressDialog;

    public ConsultPricePresenter(ConsultPriceHost host) {
        activity = host.getActivity();
        api = new DoctorApi(activity);
        loadPrices();
    }

    private void loadPrices() {
        // The answer arrives asynchronously as a ConsultListResult routed through the activity's
        // event handler.
        api.fetchConsultPrices(1, -1);
    }

    /**
     * 保存
     */
    private void savePrices() {
        String phone = activity.edit_phone_price.getText().toString();
        String face = activity.edit_face_price.getText().toString();
        String video = activity.edit_video_price.getText().toString();
        // Checks run in order and stop at the first failing one with its own toast: empty,
        // unparsable or negative, below 0.01, then an integer part over six digits.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(face) || TextUtils.isEmpty(video)) {
            ToastUtils.showToast("请输入金额");
            return;
        }
        try {
            // A NumberFormatException from any field lands in the catch below, so text like
            // "1.2.3" gets the format message rather than the negative one.
            if (Float.parseFloat(phone) < 0 || Float.parseFloat(face) < 0 || Float.parseFloat(video) < 0) {
                ToastUtils.showToast("请输入大于0的数值");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast("输入格式错误，请填写数字");
            return;
        }
        if (!isValidPrice(phone) || !isValidPrice(face) || !isValidPrice(video)) {
            ToastUtils.showToast("金额不能小于0.01");
            return;
        }
        //取小数点后两位
        phone = truncateDecimals(phone);
        face = truncateDecimals(face);
        video = truncateDecimals(video);
        //取整数部分判断长度大于6位
        if (isIntegerPartTooLong(phone) || isIntegerPartTooLong(face) || isIntegerPartTooLong(video)) return;

        try {
            // Payload shape:
            // {"data":[{"consultWay":"1","price":phone},{"consultWay":"2","price":face},{"consultWay":"3","price":video}]},
            // with prices kept as strings.
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject obj1 = new JSONObject();
            obj1.put("consultWay", "1");
            obj1.put("price", phone);
            array.put(obj1);
            JSONObject obj2 = new JSONObject();
            obj2.put("consultWay", "2");
            obj2.put("price", face);
            array.put(obj2);
            JSONObject obj3 = new JSONObject();
            obj3.put("consultWay", "3");
            obj3.put("price", video);
            array.put(obj3);
            obj.put("data", array);
            api.updateConsultPrices(obj.toString());
            // The dialog is shown as not cancelable, so the back key cannot dismiss it; only the
            // index-1 result does.
            if (progressDialog == null)
                progressDialog = ProgressDialog.show(activity, null, "正在保存...", true, false);
            else
                progressDialog.show();
        } catch (JSONException e) {

        }
    }

    /**
     * 判断金额是否有效
     */
    private boolean isValidPrice(String number) {
        // Rejects only values strictly between 0 and 0.01, and zero itself passes. Example:
        // "0.005" fails, while "0" and "0.01" pass. The caller has already checked that the string
        // parses.
        if (TextUtils.isEmpty(number))
            return false;
        else if (Float.parseFloat(number) < 0.01F && Float.parseFloat(number) != 0)
            return false;
        else
            return true;
    }

    /**
     * 将小数点第三位及以后的数字截取删除
     */
    private String truncateDecimals(String number) {
        // Truncates and never rounds: "12.3456" has ".3456" after the point, longer than 3, so it
        // becomes "12.34", and "1.999" becomes "1.99". A leading point such as ".123" has index 0
        // and is left as is.
        if (number.indexOf(".") > 0 && number.substring(number.indexOf(".")).length() > 3)
            return number.substring(0, number.indexOf(".") + 3);
        else
            return number;
    }

    /**
     * 判断是否整数部分长度大于6
     */
    private boolean isIntegerPartTooLong(String number) {
        boolean isTooLong = false;
        // Without a point past index 0, the whole string counts as the integer part. Example:
        // "1234567.5" gives "1234567", seven digits, so the toast shows and saving stops; "123456"
        // passes.
        String integerPartStr = number.indexOf(".") > 0 ? number.substring(0, number.indexOf(".")) : number;
        if (integerPartStr.length() > 6) {
            isTooLong = true;
            ToastUtils.showToast("咨询费设置不能超过6位数，请修改！");
        }

        return isTooLong;
    }

    @Override
    public void onEventMainThread(StringDataResult result) {
        // Index 1 marks the save result, and other indexes are left alone. On success the screen
        // closes through onBackPressed; on failure it stays open with the entered values.
        if (result.getIndex() == 1) {
            if (null != progressDialog)
                progressDialog.dismiss();
            if (!result.isSuccess()) {
                ToastUtils.showToast("保存失败");
            } else {
                ToastUtils.showToast("保存成功");
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void onEventMainThread(ConsultListResult result) {//加载初始价钱
        if (result.isSuccess()) {
            if (null != result.getConsults() && result.getConsults().size() > 0) {
                for (int i = 0; i < result.getConsults().size(); i++) {
                    Schedule obj = (Schedule) result.getConsults().get(i);
                    // Unknown consult ways are skipped; if a way appears twice, the later entry
                    // wins.
                    if ("1".equals(obj.getConsultWay())) {
                        activity.edit_phone_price.setText(obj.getPrice());
                    } else if ("2".equals(obj.getConsultWay())) {
                        activity.edit_face_price.setText(obj.getPrice());
                    } else if ("3".equals(obj.getConsultWay())) {
                        activity.edit_video_price.setText(obj.getPrice());
                    }
                }
            }
            // The tip is filled on any successful result, even when the consult list is empty.
            activity.txt_setting_tip.setText(String.format(activity.getString(R.string.tip_settingprice), result.getFee()));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.phone_clear:
                activity.edit_phone_price.setText("");
                break;

            case R.id.face_clear:
                activity.edit_face_price.setText("");
                break;

            case R.id.video_clear:
                activity.edit_video_price.setText("");
                break;

            case R.id.toolbar_back:
                activity.onBackPressed();
                break;

            case R.id.toolbar_save:
                savePrices();
                break;

        }
    }

}
