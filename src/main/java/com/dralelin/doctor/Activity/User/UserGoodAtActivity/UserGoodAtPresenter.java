/*
 * Drives the good-at screen: it parses a disease catalogue from the raw ill resource into parallel
 * names and codes lists and restores the saved selection from UserInfo. Picks from
 * DiseasePickerPopup go into DiseaseListAdapter. Saving joins the chosen codes with commas and
 * sends them with the trimmed description through DoctorApi.updateGoodAt. A successful
 * StatusResult writes that description and the chosen names back to UserInfo and closes the
 * screen, while submitting blocks repeat requests until a failure.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.WheelView;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.SerialIntHolder;
import com.dralelin.doctor.event.StatusResult;
import com.dralelin.doctor.model.DiseaseItem;
import com.dralelin.doctor.model.TreeNode;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 擅长病症 事件处理类
 */
public class UserGoodAtPresenter implements AdapterView.OnItemClickListener, UserGoodAtEventHandler {

    private static final String TAG = UserGoodAtPresenter.class.getCanonicalName();

    UserGoodAtActivity activity;
    DiseaseListAdapter adapter;
    DiseasePickerPopup picker;
    private List illnessList;

    /**
     * names and codes are filled together in loadIllnessData, so one index refers to the same
     * disease in both; the listeners in this package read them directly.
     */
    List names;
    List codes;
    /**
     * Written by DiseaseWheelListener and read minus one by PickerButtonsClickListener; it keeps
     * its last value between popups.
     */
    int selectedIndex = 1;

    /**
     * Holds the text actually sent, so the success handler stores what the server received even if
     * the field was edited meanwhile.
     */
    private String description = "";

    private DoctorApi api;
    private boolean submitting = false;

    int maxLength = 200;//摘要默认可输入的字数

    public UserGoodAtPresenter(UserGoodAtActivityProvider provider) {
        this.activity = provider.getActivity();

        api = new DoctorApi(activity);

        adapter = new DiseaseListAdapter(activity);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(this);

        loadIllnessData();

        // Must follow loadIllnessData, which fills the lists this lookup searches; it also sets
        // the description text before the counter below measures it.
        restoreSavedItems();

        // The counter uses trimmed text capped at 200: 150 characters show 150/200, and 250 show
        // 200/200.
        int currentLength = activity.description.getText().toString().trim().length();
        if (currentLength >= maxLength) {
            activity.total_num.setText(maxLength + "/" + maxLength);
        } else {
            activity.total_num.setText(currentLength + "/" + maxLength);
        }

        activity.description.addTextChangedListener(new DescriptionTextWatcher(this));
    }

    /**
     * 恢复保存的历史记录
     */
    private void restoreSavedItems() {
        List list = UserInfo.getInstance().getIllList();
        // Saved entries are names, each matched against the catalogue by equality. Names with no
        // match are dropped, and picks keep their saved order.
        if (list != null && !list.isEmpty()) {
            for (Object name : list) {
                for (int i = 0; i < names.size(); i++) {
                    if (name.equals(names.get(i))) {
                        DiseaseItem item = new DiseaseItem((String) codes.get(i), (String) names.get(i));
                        adapter.addItem(item);
                    }
                }
            }
        }

        activity.description.setText(UserInfo.getInstance().getGoodDescribe());
    }

    /**
     * 读取raw目录下数据
     */
    private void loadIllnessData() {
        // If parseList returns null the lists stay empty, so the picker shows no items and
        // restoring finds no match.
        names = new ArrayList();
        codes = new ArrayList();
        illnessList = TreeNode.parseList(readRawResource());
        if (illnessList != null) {
            for (Object aList : illnessList) {
                TreeNode node = (TreeNode) aList;
                names.add(node.getItem().getName());
                codes.add(node.getItem().getId());
            }
        }
    }

    public String readRawResource() {
        InputStream in = activity.getResources().openRawResource(R.raw.ill); // 得到资源中的raw数据流
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(in, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader buffReader = new BufferedReader(inputReader);
        String line = "";
        StringBuffer Result = new StringBuffer("");
        try {
            // readLine strips line endings and each line gets a newline back, so lines a and b
            // ending in CRLF yield a, newline, b, newline; after an IOException the text read so
            // far is returned.
            while ((line = buffReader.readLine()) != null)
                Result.append(line).append("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result.toString();
    }

    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.add_layout://点击添加
                // A new popup is built for each click and stored in picker so
                // PickerButtonsClickListener can dismiss it; more_description_layout supplies the
                // window for placement at the bottom centre.
                picker = new DiseasePickerPopup(activity, pickerClickListener, names, wheelListener);
                picker.showAtLocation(activity.more_description_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.toolbar_cancel://取消
                activity.onBackPressed();
                break;
            case R.id.toolbar_action://保存
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showNetError();
                    return;
                }
                if (adapter.getCount() == 0) {//至少选择一个擅长病症
                    ToastUtils.showToast("请选择擅长病症");
                    return;
                }

                // The description may be empty; only the disease list must be non-empty.
                description = activity.description.getText().toString().trim();

                // With codes 12 and 7 the builder holds 12,7, with a trailing comma, and cutting
                // at the last comma sends 12,7; the count check above guarantees a comma exists.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < adapter.getCount(); i++) {
                    DiseaseItem item = (DiseaseItem) adapter.getItem(i);
                    builder.append(item.getCode()).append(",");
                }

                if (!submitting) {
                    submitting = true;
                    // 提交擅长信息
                    api.updateGoodAt(UserInfo.getInstance().getDoctorId(),
                            description, builder.substring(0, builder.lastIndexOf(",")));//去掉最后一个逗号
                }

                break;
            default:
                break;
        }
    }

    // 列表项点击不做处理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist when handleClick
     * first builds a popup.
     */
    private WheelView.OnWheelViewListener wheelListener = new DiseaseWheelListener(this);

    private View.OnClickListener pickerClickListener = new PickerButtonsClickListener(this);

    /**
     * 接收删除事件的广播
     *
     * @param numHolder 数据
     */
    @Override
    public void onEventMainThread(SerialIntHolder numHolder) {
        // The value is the position tag from the delete icon in DiseaseListAdapter.getView.
        adapter.removeItem(numHolder.getValue());
    }

    /**
     * 提交擅长病症事件
     *
     * @param result Rest请求结果
     */
    @Override
    public void onEventMainThread(StatusResult result) {
        if (result.isSuccess()) {
            if ("0".equals(result.getErrorCode())) {
                // Names, not codes, are saved, which is what restoreSavedItems matches against
                // next time.
                List stringList = new ArrayList<String>();
                if (adapter.getCount() != 0) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        stringList.add(((DiseaseItem) adapter.getItem(i)).getName());
                    }
                }

                // 保存个人资料文本摘要
                UserInfo.getInstance().setGoodDescribe(description);
                // 保存擅长病症列表
                UserInfo.getInstance().setIllList(stringList);

                activity.onBackPressed();
                ToastUtils.showToast("保存成功");
            } else {
                // A rejection from the server shows the server's message and allows another save.
                submitting = false;
                ToastUtils.showToast(result.getErrorMsg());
            }
        } else {
            submitting = false;
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
    }
}
