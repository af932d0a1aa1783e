/*
 * Drives the doctor's profile tab: it fills the fragment's views from the UserInfo singleton,
 * routes taps to the matching screens, and updates the views from event callbacks. The constructor
 * sets up image loading, draws the profile and requests the balance. WalletResult events set the
 * balance text and keep the result for the income screen. SimpleResult2 events refresh the avatar
 * or name after an edit, and a successful type 1 DoctorLogin event redraws the whole profile. Five
 * entries need a certification value of 1; otherwise a single cached confirm dialog points the
 * doctor to identity checking.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity.ConsultPlaceSettingActivity;
import com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity.ConsultPriceSettingActivity;
import com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity.ConsultTimeSettingActivity;
import com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity.IdentityCheckActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.User.UserIncomeActivity.UserBalanceActivity;
import com.dralelin.doctor.Activity.User.UserInfoActivity.UserInfoActivity;
import com.dralelin.doctor.Activity.User.UserManageActivity.UserManageActivity;
import com.dralelin.doctor.Activity.User.UserSettingActivity.UserSettingActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.model.DoctorLogin;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;

public class UserMainPresenter2 implements UserMainPresenter {

    private static final String TAG = UserMainPresenter2.class.getCanonicalName();

    /**
     * Package-visible so IdentityCheckDialogListener can start its screen from this activity.
     */
    MainActivity activity;
    private UserMainFragment fragment;
    private DoctorApi balanceModel;
    private DisplayImageOptions displayOptions;

    protected ImageLoader imageLoader;
    /**
     * Last successful balance result, handed to the income screen; null before any success and
     * after a failed result.
     */
    private WalletResult balanceEvent;
    /**
     * Built on the first certification prompt and reused afterwards, so its message reflects the
     * status at that first prompt.
     */
    private ConfirmDialog dialog;

    public UserMainPresenter2(UserMainView userFragment) {
        // Must run before refreshUserInfo, because loadHeadImage uses the imageLoader and
        // displayOptions set here.
        initImageOptions();

        activity = userFragment.getMainActivity();
        fragment = userFragment.getFragment();
        balanceModel = new DoctorApi(activity);

        refreshUserInfo();
        refresh();
    }

    private void refreshUserInfo() {
        loadHeadImage();

        // Only a certification value of 1 shows the authenticated badge; every other value shows
        // the unauthenticated one.
        if (UserInfo.getInstance().getCertification() == 1) {
            fragment.certification_pic.setImageResource(R.drawable.user_authenticate);
        } else {
            fragment.certification_pic.setImageResource(R.drawable.user_unauthenticated);
        }

        fragment.doctor_name.setText(UserInfo.getInstance().getDoctorName());
        fragment.doctor_id.setText("ID:" + UserInfo.getInstance().getProxyId());

        LogUtil.info(TAG, "mainUser==============================");
        LogUtil.info(TAG, UserInfo.getInstance() + ":" + UserInfo.getInstance().getLocation() + ":");

        String hospital = UserInfo.getInstance().getHospital();
        String office = UserInfo.getInstance().getDepartmentHospital();
        String position = UserInfo.getInstance().getJobTitle();
        // The remark line is hospital, office and job title joined by two spaces, skipping office
        // or title when it equals the empty string; e.g. hospital "City Hospital", office "" and
        // title "Chief" give "City Hospital  Chief".
        StringBuilder sb = new StringBuilder();

        sb.append(hospital);
        if (!"".equals(office)) {
            sb.append("  ").append(office);
        }
        if (!"".equals(position)) {
            sb.append("  ").append(position);
        }
        fragment.doctor_remark.setText(sb.toString());
    }

    private void loadHeadImage() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            imageLoader.displayImage("file://" + SettingsPrefs.getHeadImage(activity),
                    fragment.image_head, displayOptions);
        } else {
            imageLoader.displayImage(UserInfo.getInstance().getHeadPic(), fragment.image_head,
                    displayOptions);
        }
    }

    @Override
    public void handleClick(View v) {
        // Profile details, credential and settings open in any certification state; the five
        // entries in between first require a certification value of 1.
        switch (v.getId()) {
            case R.id.user_info_layout:
                UserInfoActivity.start(activity);
                break;

            case R.id.my_income_layout:
                if (UserInfo.getInstance().getCertification() == 1) {
                    // Passes the cached balance result, which is null until a successful
                    // WalletResult has arrived.
                    UserBalanceActivity.start(activity, balanceEvent);
                } else {
                    showCertificationTip(UserInfo.getInstance().getCertification());
                }
                break;

            case R.id.manage_user:
                if (UserInfo.getInstance().getCertification() == 1) {
                    UserManageActivity.start(activity);
                } else {
                    showCertificationTip(UserInfo.getInstance().getCertification());
                }
                break;

            case R.id.consult_price:
                if (UserInfo.getInstance().getCertification() == 1) {
                    ConsultPriceSettingActivity.launch(activity);
                } else {
                    showCertificationTip(UserInfo.getInstance().getCertification());
                }
                break;

            case R.id.consult_time:
                if (UserInfo.getInstance().getCertification() == 1) {
                    ConsultTimeSettingActivity.start(activity);
                } else {
                    showCertificationTip(UserInfo.getInstance().getCertification());
                }
                break;

            case R.id.consult_place:
                if (UserInfo.getInstance().getCertification() == 1) {
                    ConsultPlaceSettingActivity.start(activity);
                } else {
                    showCertificationTip(UserInfo.getInstance().getCertification());
                }
                break;

            case R.id.credential:
                IdentityCheckActivity.start(activity);
                break;
            case R.id.setting:
                UserSettingActivity.start(activity);
                break;
        }
    }

    @Override
    public void loadData() {
        // Logs in again with the stored account and password as login type 1; the DoctorLogin
        // handler below redraws the profile when status 1 comes back successful.
        String groupId = SettingsPrefs.getLoginAccount(activity);
        String groupPwd = SettingsPrefs.getLoginPassword(activity);
        balanceModel.loginWithType(groupId,groupPwd,1);
    }

    private void showCertificationTip(int status) {
        // Only the first call builds the dialog: status 0 asks for an upload, 2 says the upload
        // awaits review, and any other value leaves the message empty. Later calls reshow that
        // same dialog without rebuilding its text.
        if (dialog == null) {
            String tip = "";
            if (status == 0) {
                tip = "请上传认证信息，加快审核！";
            } else if (status == 2) {
                tip = "认证信息已上传，请等待审核！";
            }
            showConfirmDialog(tip, "前往", "取消");
        }
        dialog.show();
    }

    private void showConfirmDialog(String message, String confirmText, String cancelText) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(
                activity);
        // Cancel only dismisses the dialog; confirm opens the identity check screen.
        builder.setMessage(message).setNegativeButton(cancelText, new DialogDismissListener(this))
                .setPositiveButton(confirmText, new IdentityCheckDialogListener(this));
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void refresh() {
        balanceModel.fetchBalance();
    }

    @Override
    public void onEventMainThread(WalletResult event) {
        if (event.isSuccess()) {
            balanceEvent = event;
            // A null or empty amount is shown as 0.
            if (event.getAvailableMoney() != null && !"".equals(event.getAvailableMoney())) {
                fragment.income_balance.setText(event.getAvailableMoney() + "");
            } else {
                fragment.income_balance.setText("0");
            }
        } else {
            // Clearing it makes the income screen receive null rather than an older balance.
            balanceEvent = null;
        }
    }

    /**
     * 初始化图片加载
     */
    private void initImageOptions() {
        // Loading, empty-address and failure states all show the default head drawable. RGB_565
        // uses two bytes per pixel instead of the four used by ARGB_8888, and images are cached
        // both in memory and on disc.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_head)
                .showImageForEmptyUri(R.drawable.user_head).showImageOnFail(R.drawable.user_head)
                .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();

        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void onEventMainThread(SimpleResult2 simple) {
        // Only a successful result with error code "0" is applied. The extra info names the field
        // that changed: "head_pic" reloads the avatar and "doct_name" resets the name text.
        if (simple.isSuccess() && "0".equals(simple.getErrorCode())) {
            if ("head_pic".equals(simple.getExtraInfo())) {
                // 用户头像已修改
                loadHeadImage();
            } else if ("doct_name".equals(simple.getExtraInfo())) {
                fragment.doctor_name.setText(UserInfo.getInstance().getDoctorName());
            }

        }
    }

    @Override
    public void onEventMainThread(DoctorLogin event) {
        LogUtil.info(TAG, "onEventMainThread(LoginModel)--loginType:" + event.getStatus());
        // 重新登录操作成功
        if (event.getStatus() == 1 && event.isSuccess()) {
            refreshUserInfo();
        }
    }
}
