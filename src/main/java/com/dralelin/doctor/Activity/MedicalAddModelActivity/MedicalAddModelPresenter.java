/*
 * Holds the add-template form logic. Tapping the type row hides the keyboard and opens a
 * ModelTypePopupWindow listing typeNames; the chosen name comes back as a ValueHolder event and is
 * written into which_type. Tapping save checks, in order, network, type, title and content, then
 * calls saveTemplate. The saving flag lets only one request run until a failing CodeResult clears
 * it. On success a toast shows and the screen closes; on failure a toast picks between a server
 * error, no network, or server busy.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.BaseModel;
import com.dralelin.doctor.model.CodeResult;
import com.dralelin.doctor.model.ValueHolder;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加模板界面的实现
 */
public class MedicalAddModelPresenter implements AddModelPresenter{
    private static final String TAG=MedicalAddModelPresenter.class.getCanonicalName();
    private MedicalAddModelActivity activity;
    private DoctorApi helper;

    /**
     * Replaced in the constructor by Arrays.asList(typeNames), a fixed-size list backed by that
     * array and used as the popup's items.
     */
    private List models=new ArrayList();
    /**
     * True from the moment a save request is sent until a failing result arrives. After success it
     * stays true, since the screen closes.
     */
    private  boolean saving=false;
    private DismissablePopupWindow popup=null;
    /**
     * Display order matches codes 1–8, with 100 for the last entry; each name must match a case in
     * getTypeCode exactly.
     */
    private String[] typeNames = {"心电", "脉率", "血氧", "呼吸率", "体温", "血压", "尿检", "血糖", "医疗建议"};

    /**
     * 初始化
     */
    public MedicalAddModelPresenter(ActivityProvider activity){
        this.activity=activity.getActivity();
        this.helper=new DoctorApi(this.activity);
        models= Arrays.asList(typeNames);
    }

    /**
     * 添加模板result
     */
    @Override
    public void onEventMainThread(CodeResult result) {
        // isSuccess false means the request itself failed; a live network then means the server is
        // busy, otherwise a network error. A result that succeeds with a nonzero errorCode is
        // reported as a server error.
        if (result.isSuccess()) {
            if (result.getErrorCode() == 0) {
                ToastUtils.showToastResource(R.string.save_template_success);
                activity.onBackPressed();
            } else {
                saving = false;
                Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            saving = false;
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showNetError();
            } else {
                ToastUtils.showServerBusy();
            }
        }
    }

    /**
     * 下拉列表中的类型被选中时发送此消息,设定类型TextView(心电、脉率、血氧、呼吸率、体温、血压、尿检、血糖、医疗建议)
     */
    @Override
    public void onEventMainThread(ValueHolder holder) {
        // The + "" turns the value into a string, so a null value shows as "null". getTypeCode
        // maps that to 0, and save then refuses it.
        activity.which_type.setText(holder.getValue()+"");
    }

    /**
     *  下拉列表关闭时发送此消息
     */
    @Override
    public void onEventMainThread(BaseModel model) {
        // Acts only on the popup field when it is set and showing. The list opened in onClick is
        // kept in a local variable, not in this field.
        if (popup!=null&&popup.isShowing()){
            popup.dismiss();
        }
    }


    /**
     * Button点击监听事件
     */
    @Override
    public void onClick(View view) {
        // Both text fields are cleared of the keyboard before the list opens. The width passed is
        // 95% of the row's measured width, truncated, so 401 px gives 380.
        if(view.getId()==R.id.model_belong_layout){
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.suggest_title.getWindowToken(), 0); //强制隐藏键盘
            imm.hideSoftInputFromWindow(activity.suggest_content.getWindowToken(), 0);
            int width=activity.model_belong_layout.getMeasuredWidth();
            //显示类型下拉列表
            ModelTypePopupWindow typePopup = new ModelTypePopupWindow(activity, models, (int) (width * 0.95));
            // Background, outside-touchable and focusable are set together so a touch outside the
            // list closes it.
            typePopup.setBackgroundDrawable(new BitmapDrawable());
            typePopup.setOutsideTouchable(true);
            typePopup.setFocusable(true);
            // Anchored directly below the type row, with no offset.
            typePopup.showAsDropDown(activity.findViewById(R.id.model_belong_layout), 0, 0);
        }else if(view.getId()==R.id.toolbar_cancel){
            activity.onBackPressed();
        }else if(view.getId()==R.id.toolbar_action){
            // Without a network nothing is read or validated; only a toast shows.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
                return;
            }
            //获取填写详情
            String content = activity.suggest_content.getText().toString();
            String title = activity.suggest_title.getText().toString();
            // A which_type text that is not one of typeNames gives code 0, which means no type is
            // chosen.
            String type = "" + getTypeCode(activity.which_type.getText().toString());
            if (type.equals("0")) {
                Toast.makeText(activity, R.string.template_add_null_type, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only an exactly empty title or content is refused; text made only of spaces passes.
            if ("".equals(title)) {
                Toast.makeText(activity, R.string.template_add_null_title, Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(content)) {
                Toast.makeText(activity, R.string.template_add_null_content, Toast.LENGTH_SHORT).show();
                return;
            }
            // Taps while a request is pending are ignored without any message.
            if (!saving) {
                String doctorId = SettingsPrefs.getDoctorId(activity);
                helper.saveTemplate(null, doctorId, content, title, type);
                saving = true;
            }
        }
    }

    /**
     * Maps a display name to its server code by exact match: "血压" gives 6, "医疗建议" gives 100, and
     * any other text gives 0.
     */
    private int getTypeCode(String typeName) {
        return switch (typeName) {
            case "心电" -> 1;
            case "脉率" -> 2;
            case "血氧" -> 3;
            case "呼吸率" -> 4;
            case "体温" -> 5;
            case "血压" -> 6;
            case "尿检" -> 7;
            case "血糖" -> 8;
            case "医疗建议" -> 100;
            default -> 0;
        };
    }

}
