/*
 * Drives the profile screen: fills its views from UserInfo, routes row clicks to other screens and
 * runs the avatar change. An avatar change starts with a choice in the popup, which opens the
 * camera (request 1) or the gallery (request 2). handleActivityResult then stores the local image
 * path, shows a progress dialog and uploads the file. The UploadResult event closes the dialog and
 * saves the returned url as head_pic, and the SimpleResult2 event reloads the avatar. The popup,
 * the progress dialog and the activity reference carry state across these steps.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.User.ResumeActivity.ResumeActivity;
import com.dralelin.doctor.Activity.User.UserGoodAtActivity.UserGoodAtActivity;
import com.dralelin.doctor.Activity.User.UserNicknameActivity.NicknameActivity;
import com.dralelin.doctor.Activity.User.UserQRActivity.UserQRActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.model.UploadResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ImageUtils;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

import java.io.File;
import java.util.List;

public class UserInfoPresenterImpl implements UserInfoPresenter{
	/**
	 * Set in handleClick before the popup is shown; PopupClickListener dismisses it through this
	 * field.
	 */
	AvatarPopup avatarPopup;
	private DoctorApi userApi;
	private final static String TAG = UserInfoPresenterImpl.class.getCanonicalName();
	/**
	 * Non-null only from the start of an upload until its UploadResult arrives; it keeps a second
	 * dialog from stacking on the first.
	 */
	private ProgressDialog progressDialog = null;
	// 图片加载工具
	protected ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	private UserInfoActivity activity;
	
	/**
	 * 头像弹窗中拍照、相册按钮的点击处理
	 */
	private View.OnClickListener popupClickListener = new PopupClickListener(this);
	
	public UserInfoPresenterImpl(ActivityProvider activityProvider) {
		// The loader and its options must exist before refresh calls loadAvatar, and activity must
		// be set before refresh touches its views, so this order matters.
		initDisplayOptions();
		activity = activityProvider.getActivity();
		userApi = new DoctorApi(activity);
		refresh();
	}

    @Override
    public void refresh() {
        // Every value is read fresh from the UserInfo singleton, so edits made elsewhere show on
        // the next call.
        loadAvatar();
        // 设置基本信息
        activity.name.setText(UserInfo.getInstance().getDoctorName());
        activity.gid.setText(UserInfo.getInstance().getProxyId());
        activity.mobile_num.setText(UserInfo.getInstance().getPhone());
        activity.area.setText(UserInfo.getInstance().getLocation());
        activity.hospital.setText(UserInfo.getInstance().getHospital());
        activity.department.setText(UserInfo.getInstance().getDepartmentHospital());
        activity.resume.setText(UserInfo.getInstance().getIntroduce());

        // 设置擅长领域
        List<String> diseaseIdList = UserInfo
                .getInstance().getIllList();
        StringBuilder diseaseNameList = new StringBuilder();
        // A null or empty list leaves only the description in the text. For items A and B the
        // text is "A,B," followed by the description.
        if (diseaseIdList != null && !diseaseIdList.isEmpty()) {
            for (String disease : diseaseIdList) {
                diseaseNameList.append(disease).append(",");
            }
        }
        diseaseNameList.append(UserInfo.getInstance().getGoodDescribe());
        activity.beGoodAt.setText(diseaseNameList);
    }

    private void loadAvatar() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            imageLoader.displayImage(
                    "file://" + SettingsPrefs.getHeadImage(activity),
                    activity.head_image, displayOptions);
        } else {
            imageLoader.displayImage(UserInfo.getInstance().getHeadPic(),
                    activity.head_image, displayOptions);
        }
    }
	
	@Override
	public void handleClick(View v) {
		// The ids come from the five rows wired in the activity; any other id is ignored.
		switch (v.getId()) {
			// A new popup is built on every click and shown at the bottom centre over
			// personnal_main_layout.
			case R.id.head_image_layout :// 更换头像
				// 实例化AvatarPopup
				avatarPopup = new AvatarPopup(
						activity,
						popupClickListener);
				// 显示弹出窗口
				avatarPopup.showAtLocation(
						activity.personnal_main_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
						0);
				break;
			case R.id.name_layout :// 修改姓名
				activity.startActivity(new Intent(activity, NicknameActivity.class));
				break;
			case R.id.gid_layout :
				UserQRActivity.start(activity);
				break;
			case R.id.resume_layout :// 我的个人简介
				ResumeActivity.start(activity);
				break;
			case R.id.beGoodAt_layout :// 擅长领域

				UserGoodAtActivity.start(activity);
				break;
			default :
				break;
		}
	}
	
	/**
	 * 打开相册
	 */
	final void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// The picked image comes back to handleActivityResult under request code 2.
		activity.startActivityForResult(intent, 2);
	}

	/**
	 * 照相
	 */
	final void openCamera() {
		// The camera writes its output file to external storage, so that storage must be mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				File file = new File(Environment.getExternalStorageDirectory()
						+ "/dralelin/doctor_temp/");
				if (!file.exists()) {
					file.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				
				// handleActivityResult rebuilds the same directory and temp.jpg, so the two must
				// change together.
				Uri uri = Uri.fromFile(new File(file, "temp.jpg"));
				intent.putExtra("orientation", 0);
				// uri地址 采用Uri的fromfile方法由file生成
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// The result comes back with request code 1, and the photo itself is read from the
				// file, not from the Intent.
				activity.startActivityForResult(intent, 1);
			} catch (ActivityNotFoundException e) {
				// Reached when no installed app handles the capture intent.
				ToastUtils.showToast("没有找到储存目录");
			}
		} else {
			ToastUtils.showToast("没有储存卡");
		}
	}
	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// The request codes match openCamera (1) and openGallery (2); a non-OK result, such as a
		// cancel, does nothing.
		switch (requestCode) {
			case 1 : {
				if (resultCode == Activity.RESULT_OK) {
					// 检查sd卡是否可用
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						LogUtil.warn(TAG,
								"SD card is not avaiable/writeable right now.");
						// Nothing is uploaded if the storage became unavailable after the photo
						// was taken.
						return;
					}
					String path = Environment.getExternalStorageDirectory()
							+ "/dralelin/doctor_temp/";
					String name = "temp.jpg";
					
					// The photo is read back from the fixed capture path, decoded through
					// ImageUtils with 320 and 480 as size arguments, and saved again as a new
					// file.
					Bitmap bitmap = ImageUtils.decodeSampledBitmap(path
							+ name, 320, 480);
					
					String filePath = ImageUtils.saveBitmap(bitmap);
					// A null path ends the flow with no dialog and no upload.
					if(filePath != null) {
                        // Stored before the upload so loadAvatar can show this image offline even
                        // if the upload fails.
                        SettingsPrefs.setHeadImage(activity, filePath);
						File imgFile = new File(filePath);
						showProgressDialog();
						// The position 0 passed here is the value the UploadResult handler checks
						// before saving the url.
						userApi.uploadImage(imgFile, "doctorFace", 0);
					}
				}
				break;
			}
			case 2 : {
				if (resultCode == Activity.RESULT_OK) {
					// A gallery image is uploaded as picked, without the re-decoding that camera
					// photos go through.
					String filePath = ImageUtils.resolveImagePath(data, 1);
					if(filePath != null) {
                        SettingsPrefs.setHeadImage(activity, filePath);
						File imgFile = new File(filePath);
						showProgressDialog();
						userApi.uploadImage(imgFile, "doctorFace", 0);
					}
				}
				break;
			}
			default : {
				break;
			}
		}
	}

    private void showProgressDialog() {
        // Skips creating a new dialog while one from an earlier upload is still open.
        if(progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, null, "修改头像中");
        }
    }
	
	private void initDisplayOptions() {
		// The user_head drawable stands in while loading, for an empty uri and on failure. RGB_565
		// uses half the memory per pixel of ARGB_8888, and EXIF orientation is honoured.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_head)
			.showImageForEmptyUri(R.drawable.user_head)
			.showImageOnFail(R.drawable.user_head)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.resetViewBeforeLoading(true)
			.build();
		
		// ImageLoader is a singleton and must be initialised before displayImage is called.
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public void onEventMainThread(SimpleResult2 result) {
		// Only the head_pic update with error code "0" reloads the avatar; code "0" for any other
		// update does nothing.
		if(result.isSuccess()) {
			if("0".equals(result.getErrorCode())) {
				if("head_pic".equals(result.getExtraInfo())) {
					ToastUtils.showToast("修改头像成功");
					loadAvatar();
				}
			} else {
				// Any code other than "0" shows the avatar failure toast, whichever update
				// produced this result.
				ToastUtils.showToast("修改头像失败");
			}
		} else {
			// When offline, a network hint replaces the failure message.
			if (!NetworkUtil.isNetworkAvailable(activity)) {
				Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
			} else {
				ToastUtils.showToast("修改头像失败");
			}
		}
	}

	@Override
	public void onEventMainThread(UploadResult result) {
		// The dialog is closed first, so it never outlives the upload whatever the outcome.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if(result.isSuccess()) {
			// A position other than 0 or a non-zero code counts as failure.
			if(result.getErrorCode() == 0 && result.getPosition() == 0) {
				// The "head_pic" column name is what the SimpleResult2 handler tests before
				// reloading the avatar.
				userApi.updateColumn("head_pic", result.getFileName(), result.getUrl());
			} else {
				ToastUtils.showToast("上传头像失败");
			}
    	} else {
			// When offline, a network hint replaces the failure message here as well.
			if (!NetworkUtil.isNetworkAvailable(activity)) {
				Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
			} else {
				ToastUtils.showToast("上传头像失败");
			}
    	}
	}
}
