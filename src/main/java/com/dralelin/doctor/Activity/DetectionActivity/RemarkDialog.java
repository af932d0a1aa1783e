/*
 * Dialog for editing the remark on a user. onCreate inflates the layout and sizes the window to
 * 80% of the screen width. It then gives the OK and cancel buttons their listeners. saveRemark
 * checks the length and the user id, then sends the remark through DoctorApi while a progress
 * dialog shows, or shows a network error when offline. remarkInput exists only after onCreate has
 * run, so setRemark must come after the dialog is created.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

public class RemarkDialog extends Dialog{
    private Context context;
    EditText remarkInput;
    public ProgressDialog progressDialog;
    DoctorApi remarkModel;
    private String originalRemark;
    private String userId;
    public RemarkDialog(Context context, String userId) {
        super(context, R.style.Dialog);
        this.context = context;
        this.userId = userId;
        remarkModel = new DoctorApi(this.context);
        // Created once per dialog and shown by saveRemark; nothing in this class dismisses it, and
        // the field is public.
        progressDialog = new ProgressDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the XML root's layout params are dropped; the width is
        // set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remark, null);
        setContentView(view);

        remarkInput = (EditText) view.findViewById(R.id.edit_remark);
        TextView okBtn = (TextView) view.findViewById(R.id.btn_ok);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸常量

        // For example, a 1080-pixel-wide screen gives 864; the int cast truncates any fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        // The changed params take effect only once they are written back to the window.
        dialogWindow.setAttributes(lp);

        okBtn.setOnClickListener(new RemarkSaveClickListener(this));
        cancelBtn.setOnClickListener(new RemarkCancelClickListener(this));
    }

    /**
     * Returns false when the input is rejected, so the dialog stays open for a correction.
     */
    final boolean saveRemark() {
        // More than 25 characters is rejected; exactly 25 passes.
        if(remarkInput.getText().length() > 25) {
            Toast.makeText(context, "备注不能超过25个字", Toast.LENGTH_LONG).show();
            return false;
        }

        // A null or empty user id is refused before any network work starts.
        if(userId == null || userId.equals("")) {
            Toast.makeText(context, "请选择用户", Toast.LENGTH_LONG).show();
            return false;
        }
        if(NetworkUtil.isNetworkAvailable(context)) {
            // The progress dialog is shown before the request is sent.
            progressDialog.show();
            progressDialog.setMessage("修改备注中……");
            remarkModel.saveRemark(userId, remarkInput.getText().toString());
        }else {
            ToastUtils.showNetError();
        }
        // Returns true even when offline, so the listener closes the dialog after the network
        // toast; only the two validation failures keep it open.
        return true;
    }

    public void setUserId(String userId) {
        // saveRemark reads this field when it runs, so a caller can switch the user after
        // construction.
        this.userId = userId;
    }

    public void setRemark(String remark) {
        // Needs onCreate to have run, because remarkInput is assigned in initView.
        originalRemark = remark;
        remarkInput.setText(remark);
    }
}
