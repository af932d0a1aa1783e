/*
 * Runs the identity-check screen, which has three picture slots: 0 for the head photo, 1 for the
 * identity photo and 2 for the work card. The slots are held in imageUrls and are first filled
 * from the stored user record. Clicks reach handleClick, which records the slot in pictureType.
 * That field then decides which view, upload tag and position the camera or gallery result uses.
 * Upload progress arrives as IntRange and the finished upload as UploadResult, both keyed by slot.
 * The submit reply is a StringDataResult with index 4, which writes the slots back to the user
 * record and closes the screen.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.User.UserInfoActivity.AvatarPopup;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.BooleanHolder;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.IntRange;
import com.dralelin.doctor.model.UploadResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ImageUtils;
import com.dralelin.doctor.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class IdentityCheckPresenter2 implements IdentityCheckPresenter {
    AvatarPopup picturePopup;
    ImagePreviewPopup previewPopup;
    private IdentityCheckActivity activity;
    protected ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    DoctorApi uploader;
    //0头像,1身份,2工作
    private int pictureType = 0;
    /**
     * Raw map from an Integer slot to a URL string. A missing or null value counts as an empty
     * slot in previewOrChoose, and submitInfo passes whatever each slot holds, null included.
     */
    Map imageUrls = new HashMap();
    /**
     * Read once, when the presenter is built. 1 hides the save button and makes every slot
     * view-only, and any value other than 0, 1 or 2 leaves the status text as it is.
     */
    private int checkStatus = UserInfo.getInstance().getCertification();
    public IdentityCheckPresenter2(IdentityCheckActivityProvider activityProvider) {
        activity = activityProvider.getActivity();
        uploader = new DoctorApi(activity);
        picturePopup = new AvatarPopup(activity, menuClickListener);
        previewPopup = new ImagePreviewPopup(activity, "");
        // Must run before the displayImage calls below, because imageLoader is only assigned
        // inside initDisplayOptions and would still be null here otherwise.
        initDisplayOptions();
        if(checkStatus == 0) {
            activity.txt_checkstatus.setText("上传认证信息后，可加快审核");
        } else if(checkStatus==1) {
            activity.txt_checkstatus.setText("审核通过，已认证");
            activity.toolbar_save.setVisibility(View.GONE);
        } else if(checkStatus==2) {
            activity.txt_checkstatus.setText("认证中");
        }
        // Each slot is seeded from the stored user fields so an earlier upload counts as present
        // and is shown: workCard for slot 2, headPic for slot 0, identity for slot 1.
        if (!TextUtils.isEmpty(UserInfo.getInstance().getWorkCard())) {
            imageUrls.put(2, UserInfo.getInstance().getWorkCard());
            imageLoader.displayImage(UserInfo.getInstance().getWorkCard(), activity.icon_work_card);
        }
        if (!TextUtils.isEmpty(UserInfo.getInstance().getHeadPic())) {
            imageUrls.put(0, UserInfo.getInstance().getHeadPic());
            imageLoader.displayImage(UserInfo.getInstance().getHeadPic(), activity.icon_head);
        }
        if (!TextUtils.isEmpty(UserInfo.getInstance().getIdentity())) {
            imageUrls.put(1, UserInfo.getInstance().getIdentity());
            imageLoader.displayImage(UserInfo.getInstance().getIdentity(), activity.icon_identity);
        }
    }
    //提交身份信息
    private void submitInfo() {
        // Arguments go in slot order 2, 1, 0. A slot that was never filled, or was cleared by a
        // BooleanHolder event, is passed as null.
        uploader.updateIdentity(UserInfo.getInstance().getDoctorId(), (String) imageUrls.get(2), (String) imageUrls.get(1), (String) imageUrls.get(0));
    }
    @Override
    public void onEventMainThread(StringDataResult result) {
        // On success the slots are copied into the user record, nulls included. Certification is
        // then set to 2, which is the same value the constructor shows as the pending state,
        // before the screen closes.
        if (result.getIndex() == 4) {//提交照片返回
            if (result.isSuccess()) {
                ToastUtils.showToast("保存成功");
                UserInfo.getInstance().setWorkCard((String) imageUrls.get(2));
                UserInfo.getInstance().setIdentity((String) imageUrls.get(1));
                UserInfo.getInstance().setHeadPic((String) imageUrls.get(0));
                UserInfo.getInstance().setCertification(2);
                // Posted on the default bus so that other subscribers can react to the changed
                // head picture.
                EventBus.getDefault().post(new SimpleResult2("0", "", "head_pic"));
                activity.finish();
            } else {
                ToastUtils.showToast("保存失败");
            }
        }
    }
    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor passes it to AvatarPopup.
     */
    private View.OnClickListener menuClickListener = new PhotoMenuClickListener(this);
    @Override
    public void handleClick(View view) {
        // Each layout case sets pictureType before calling previewPicture. Both the switch in
        // previewPicture and the later camera or gallery result read that field, so this order
        // must stay.
        switch (view.getId()) {
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
            case R.id.toolbar_save://提交
                submitInfo();
                break;
            case R.id.lay_head://显示头像
                pictureType = 0;
                previewPicture(UserInfo.getInstance().getHeadPic());
                break;
            case R.id.lay_identity://显示身份
                pictureType = 1;
                previewPicture(UserInfo.getInstance().getIdentity());
                break;
            case R.id.lay_work_card://显示工作
                pictureType = 2;
                previewPicture(UserInfo.getInstance().getWorkCard());
                break;
            default:
                break;
        }
    }
    //已认证不允许上传图片
    private void previewPicture(String url) {
        // A certified user can only open the viewer, passing false where previewOrChoose passes
        // true. An empty URL does nothing here.
        if(checkStatus==1) {
            if(!TextUtils.isEmpty(url)) {
                GridPicPreviewActivity.start(activity, url, false);
            }
        } else {
            // A pictureType outside 0 to 2 falls through without any action.
            switch (pictureType) {
                case 0:
                    previewOrChoose(0, url);
                    break;
                case 1:
                    previewOrChoose(1, url);
                    break;
                case 2:
                    previewOrChoose(2, url);
                    break;
            }
        }
    }
    private void previewOrChoose(int type, String url) {
        // The choice is made from the slot in imageUrls, not from the url argument. A filled slot
        // opens the viewer, while an empty or cleared slot shows the camera/gallery menu.
        if (!TextUtils.isEmpty((CharSequence) imageUrls.get(type))) {
            GridPicPreviewActivity.start(activity, url, true);
        } else {
            if (picturePopup == null) {
                picturePopup = new AvatarPopup(activity, menuClickListener);
            }
            // The anchor view only supplies a window for the popup. The popup itself is placed at
            // the bottom centre of the screen.
            picturePopup.showAtLocation(activity.icon_work_card, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onEventMainThread(BooleanHolder holder) {
        // The holder's contents are not read. The slot cleared is whichever one pictureType last
        // named: its map entry becomes null so the next tap offers the photo menu, and the null
        // URI makes the view show the btn_add_photo placeholder from displayOptions.
        if (pictureType == 0) {
            imageUrls.put(0, null);
            imageLoader.displayImage(null, activity.icon_head, displayOptions);
        } else if (pictureType == 1) {
            imageUrls.put(1, null);
            imageLoader.displayImage(null, activity.icon_identity, displayOptions);
        } else if (pictureType == 2) {
            imageUrls.put(2, null);
            imageLoader.displayImage(null, activity.icon_work_card, displayOptions);
        }
    }
    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 2 is matched by case 2 in handleActivityResult.
        activity.startActivityForResult(intent, 2);
    }
    final void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The camera always writes to the same temp.jpg, so each capture overwrites the
                // last. Case 1 rebuilds this exact path to read the capture back.
                File mImageDir = new File(Environment.getExternalStorageDirectory() + "/dralelin/doctor_temp/");
                if (!mImageDir.exists()) {
                    mImageDir.mkdirs();
                }
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = Uri.fromFile(new File(mImageDir, "temp.jpg"));
                it.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 1 is matched by case 1 in handleActivityResult.
                activity.startActivityForResult(it, 1);
            } catch (ActivityNotFoundException ex) {
                ToastUtils.showToast("没有找到储存目录");
            }
        } else {
            ToastUtils.showToast("没有储存卡");
        }
    }
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        String imagePath;
        String imageUrl;
        switch (requestCode) {
            case 1:  //拍照上传
                // -1 is Activity.RESULT_OK. The capture is decoded at a sampled size for 480 by
                // 800 and then saved again, and it is that saved copy which is uploaded. A null
                // saved path skips the upload.
                if (resultCode == -1) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        imagePath = Environment.getExternalStorageDirectory() + "/dralelin/doctor_temp/temp.jpg";
                        Bitmap sampledBitmap = ImageUtils.decodeSampledBitmap(imagePath, 480, 800);
                        imagePath = ImageUtils.saveBitmap(sampledBitmap);
                        if (imagePath != null) {
                            File file = new File(imagePath);
                            imageUrl = "file://" + imagePath;
                            if (pictureType == 2) {
                                uploader.uploadImage(file, "doctorImg", pictureType);
                                imageLoader.displayImage(imageUrl, activity.icon_work_card);
                            } else if (pictureType == 0) {
                                uploader.uploadImage(file, "doctorFace", pictureType);
                                imageLoader.displayImage(imageUrl, activity.icon_head);
                            } else if (pictureType == 1) {
                                uploader.uploadImage(file, "doctorImg", pictureType);
                                imageLoader.displayImage(imageUrl, activity.icon_identity);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == -1) {
                    // Unlike the camera path, the gallery image is uploaded at its resolved path
                    // without resampling.
                    imagePath = ImageUtils.resolveImagePath(data, 2);
                    if (imagePath != null) {
                        File file = new File(imagePath);
                        imageUrl = "file://" + imagePath;
                        if (pictureType == 2) {
                            uploader.uploadImage(file, "doctorImg", pictureType);
                            imageLoader .displayImage(imageUrl, activity.icon_work_card);
                        } else if (pictureType == 0) {
                            uploader.uploadImage(file, "doctorFace", pictureType);
                            imageLoader.displayImage(imageUrl, activity.icon_head);
                        } else if (pictureType == 1) {
                            uploader.uploadImage(file, "doctorImg", pictureType);
                            imageLoader.displayImage(imageUrl, activity.icon_identity);
                        }
                    }
                }
                break;

        }
    }
    @Override
    public void onEventMainThread(UploadResult uploadResult) {
        if (uploadResult.isSuccess()) {
            // The map and the stored user field are both picked by the returned position, so
            // choosing another slot before this upload finishes does not change where it lands.
            imageUrls.put(uploadResult.getPosition(),uploadResult.getUrl());
            switch (uploadResult.getPosition()){
                case 0:
                    UserInfo.getInstance().setHeadPic(uploadResult.getUrl());
                    break;
                case 1:
                    UserInfo.getInstance().setIdentity(uploadResult.getUrl());
                    break;
                case 2:
                    UserInfo.getInstance().setWorkCard(uploadResult.getUrl());
                    break;
            }
            // Besides showing the returned URL, a successful upload hides that slot's progress bar
            // and percentage label.
            if(uploadResult.getPosition()==0){
                imageLoader.displayImage(uploadResult.getUrl(), activity.icon_head);
                activity.pro_head.setVisibility(View.GONE);
                activity.pro_tv_head.setVisibility(View.GONE);
            }else if(uploadResult.getPosition()==1){
                activity.pro_identity.setVisibility(View.GONE);
                activity.pro_tv_identity.setVisibility(View.GONE);
                imageLoader.displayImage(uploadResult.getUrl(), activity.icon_identity);
            }else if(uploadResult.getPosition()==2){
                activity.pro_wordcard.setVisibility(View.GONE);
                activity.pro_tv_wordcard.setVisibility(View.GONE);
                imageLoader.displayImage(uploadResult.getUrl(), activity.icon_work_card);
            }

        } else {
            // When offline only the network toast appears, and the slot's progress views keep
            // their last state. In both failure branches the map entry is left alone, so any
            // earlier URL stays in place.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showToastResource(R.string.check_net);
            } else {
                ToastUtils.showToast("上传失败");
                if(uploadResult.getPosition()==0) {
                    activity.pro_head.setVisibility(View.GONE);
                    activity.pro_tv_head.setText("上传失败");
                } else if(uploadResult.getPosition()==1) {
                    activity.pro_identity.setVisibility(View.GONE);
                    activity.pro_tv_identity.setText("上传失败");
                } else if(uploadResult.getPosition()==2) {
                    activity.pro_wordcard.setVisibility(View.GONE);
                    activity.pro_tv_wordcard.setText("上传失败");
                }
            }
        }
    }
    @Override
    public void onEventMainThread(IntRange range) {
        // current picks the slot and step is the percentage. For example, current 1 with step 42
        // shows the identity bar at 42 with the label "42%".
        if (range.getCurrent() == 0) {
            activity.pro_head.setVisibility(View.VISIBLE);
            activity.pro_head.setProgress(range.getStep());
            activity.pro_tv_head.setVisibility(View.VISIBLE);
            activity.pro_tv_head.setText(range.getStep()+"%");
        } else if (range.getCurrent() == 1) {
            activity.pro_identity.setVisibility(View.VISIBLE);
            activity.pro_identity.setProgress(range.getStep());
            activity.pro_tv_identity.setVisibility(View.VISIBLE);
            activity.pro_tv_identity.setText(range.getStep() + "%");
        } else if (range.getCurrent() == 2) {
            activity.pro_wordcard.setVisibility(View.VISIBLE);
            activity.pro_wordcard.setProgress(range.getStep());
            activity.pro_tv_wordcard.setVisibility(View.VISIBLE);
            activity.pro_tv_wordcard.setText(range.getStep() + "%");
        }
    }
    private void initDisplayOptions() {
        // These options, with btn_add_photo shown while loading, for an empty URI and on failure,
        // are only passed when a slot is cleared. Every other displayImage call in this presenter
        // uses the loader's default options.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.btn_add_photo)
                .showImageForEmptyUri(R.drawable.btn_add_photo)
                .showImageOnFail(R.drawable.btn_add_photo)
                .cacheInMemory(true).cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true).build();
        imageLoader = ImageLoader.getInstance();
    }
}
