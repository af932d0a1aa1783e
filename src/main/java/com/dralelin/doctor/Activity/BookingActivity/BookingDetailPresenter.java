/*
 * Runs the booking detail screen. The constructor wires the picture grid and requests the order
 * detail, and the onEventMainThread handlers fill the activity's views from the results.
 * btn_booking's tag mirrors the order status and lay_call's tag mirrors the consult way;
 * onViewClicked reads both to decide what a tap does. Starting or ending a consult goes through a
 * confirm dialog, whose listeners act on the code stored in pendingAction. Voice and video calls
 * need a chat login: when the session is not marked logged in, loginAndProceed logs in and
 * LoginCallback starts the queued call.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity.ImagePreviewPopup;
import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.Activity.VideoActivity.VideoCallActivity;
import com.dralelin.doctor.Activity.VideoActivity.VoiceCallActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.account2.ConsultType;
import com.dralelin.doctor.account2.OrderStatus;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.OrderDetailResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.event.TextItem;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;

public class BookingDetailPresenter implements AdapterView.OnItemClickListener, BookingDetailView {
    /**
     * Shared Universal Image Loader instance; initDisplayOptions sets it, and it loads the
     * commenting user's photo.
     */
    protected ImageLoader imageLoader;
    DoctorApi bookingApi;
    /**
     * Last successful detail result. It is null until the first one arrives, and the call starters
     * check it before use.
     */
    OrderDetailResult orderDetail;
    ImagePreviewPopup identityChecker;
    /**
     * 待执行动作
     * 1-开始语音通话；2-开始视频通话;3-开始咨询;4-结束咨询
     */
    int pendingAction = 0;
    private BookingDetailActivity activity;
    private DisplayImageOptions displayOptions;
    /**
     * Rebuilt by each showConfirmDialog call; the listeners it gets read and reset pendingAction.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Raw list taken from the record's pictures; a tap also hands it to the preview screen.
     */
    private ArrayList picUrls;// 图片链接集合
    private MedicalPicAdapter picAdapter;// 预约图片(预览)适配器

    /**
     * The activity must already have gridView and orderNo set, because the grid is wired and the
     * detail requested here.
     */
    public BookingDetailPresenter(BookingDetailHost host) {
        this.activity = host.getActivity();
        bookingApi = new DoctorApi(activity);
        picAdapter = new MedicalPicAdapter(activity);
        activity.gridView.setAdapter(picAdapter);
        activity.gridView.setOnItemClickListener(this);
        initDisplayOptions();
        loadDetail();
        identityChecker = new ImagePreviewPopup(activity, "");
    }

    /**
     * Requests the detail for the current activity.orderNo; a TextItem with code 1 calls it again
     * after replacing the number.
     */
    private void loadDetail() {
        bookingApi.fetchOrderDetail(activity.orderNo);
    }

    /**
     * 更新订单状态
     */
    void updateOrderStatus(int newStatus) {
        // Sends the new status for the current order; through the confirm listener this is BOOKING
        // for a started consult and BOOKED for an ended one.
        bookingApi.updateOrderStatus(activity.orderNo, newStatus);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the full-size preview at the tapped picture and passes the whole URL list, so the
        // user can page through the others.
        if (0 <= position) {
            GridPicPreviewActivity.start(activity, picUrls, position);// 数据，position,查看大图界面
        }
    }

    //----------事件处理，核心业务--------------------

    @Override
    public void onEventMainThread(TextItem event) {
        switch (event.getCode()) {
            case 1:
                String result = event.getText();
                // An empty text is ignored, so the current order stays loaded.
                if (!TextUtils.isEmpty(result)) {
                    activity.orderNo = result;
                    loadDetail();//按新的订单号加载数据
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(StringDataResult event) {
        switch (event.getIndex()) {
            case 0:
                if (event.isSuccess()) {
                    // The tag still holds the status from before the request, so a success moves
                    // the screen one step. NEW to BOOKING shows the end-consult label and the
                    // in-progress tip; BOOKING to BOOKED hides the button and both tips.
                    int newStatus = (Integer) activity.btn_booking.getTag();
                    if (newStatus == OrderStatus.NEW.getCode()) {
                        updateBookingButton(OrderStatus.BOOKING.getCode());
                        activity.order_status.setText(String.format(activity.getResources().getString(R.string.order_status), OrderStatus.BOOKING.getText()));
                        activity.lay_newordertip.setVisibility(View.GONE);
                        activity.lay_bookingordertip.setVisibility(View.VISIBLE);
                    } else if (newStatus == OrderStatus.BOOKING.getCode()) {
                        updateBookingButton(OrderStatus.BOOKED.getCode());
                        activity.order_status.setText(String.format(activity.getResources().getString(R.string.order_status), OrderStatus.BOOKED.getText()));
                        activity.lay_bookingordertip.setVisibility(View.GONE);
                        activity.lay_bookedordertip.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(OrderDetailResult event) {
        // The spinner is hidden on both outcomes; a failure shows load_result and leaves
        // body_layout as it was.
        activity.loading.setVisibility(View.GONE);
        if (!event.isSuccess()) {
            ToastUtils.showServerBusy();
            activity.load_result.setVisibility(View.VISIBLE);
        } else {
            activity.load_result.setVisibility(View.GONE);
            activity.body_layout.setVisibility(View.VISIBLE);
            // Kept for the call starters, which need the user id, the order number and the patient
            // name.
            orderDetail = event;
            setLabelText(String.format(activity.getResources().getString(R.string.order_status), event.getStatusText()), activity.order_status);
            if (event.getMedicalRecord() != null) {
                activity.name.setText("咨  询  人：" + event.getMedicalRecord().getName());
                // Reads back the text just set so setLabelText can gray its label part; the
                // full-width colon after the label marks where the gray ends.
                setLabelText(activity.name.getText().toString(), activity.name);
                setLabelText(String.format(activity.getResources().getString(R.string.gender), event.getMedicalRecord().getGender()), activity.gender);
                setLabelText(String.format(activity.getResources().getString(R.string.age), event.getMedicalRecord().getAge()), activity.age);
                setLabelText(String.format(activity.getResources().getString(R.string.phone), event.getMedicalRecord().getContact()), activity.phone);
                activity.sick_content.setText(event.getMedicalRecord().getSketch());
                activity.sick_history.setText(event.getMedicalRecord().getAnamnesis());
                // getSchedule() is null-checked here as well as further down.
                if (event.getSchedule() != null && ConsultType.FACE.getText().equals(event.getSchedule().getConsultWay())) {
                    activity.address.setVisibility(View.VISIBLE);
                    // An empty or null address is shown as fixed placeholder text rather than left
                    // blank.
                    setLabelText("咨询地点：" + (TextUtils.isEmpty(event.getSchedule().getAddress()) ? "未设置" : event.getSchedule().getAddress()), activity.address);
                } else {
                    activity.address.setVisibility(View.GONE);
                }
                // An empty or null picture list hides the whole picture section instead of showing
                // an empty grid; a list with pictures shows it again.
                picUrls = (ArrayList) event.getMedicalRecord().getRecordPics();
                if (picUrls != null && picUrls.size() > 0) {
                    activity.medical_pic_index.setVisibility(View.VISIBLE);
                    activity.medical_pic_body.setVisibility(View.VISIBLE);
                    picAdapter.setData(picUrls);
                    picAdapter.notifyDataSetChanged();
                } else {// 无图片
                    activity.medical_pic_index.setVisibility(View.GONE);
                    activity.medical_pic_body.setVisibility(View.GONE);
                }
            }
            if (event.getSchedule() != null) {
                // Date and period are joined with a space into the single schedule-time argument
                // of the format string.
                setLabelText(String.format(activity.getResources().getString(R.string.consult_schedutime), event.getSchedule().getScheduleDate() + " " + event.getSchedule().getPeriod()), activity.booking_time);
                setLabelText(String.format(activity.getResources().getString(R.string.consult_price), event.getSchedule().getPrice()), activity.booking_price);
                setLabelText(String.format(activity.getResources().getString(R.string.consult_way), event.getSchedule().getConsultWay()), activity.booking_style);
                // The lay_call tag holds the consult way's ConsultType code; onViewClicked
                // compares it against those codes.
                if (ConsultType.PHONE.getText().equals(event.getSchedule().getConsultWay())) {
                    activity.lay_call.setTag(ConsultType.PHONE.getCode());
                    activity.btn_call.setVisibility(View.VISIBLE);
                    activity.txt_type_tip.setText("2、语音咨询：点击\"开始咨询\"后，点击");
                    activity.icon_type_tip.setImageResource(R.drawable.advisory_doctor_phonecounseling);
                    activity.btn_call.setImageResource(R.drawable.advisory_doctor_phonecounseling);
                    activity.icon_type_tip.setVisibility(View.VISIBLE);
                    activity.txt_begin_tip.setVisibility(View.VISIBLE);
                } else if (ConsultType.FACE.getText().equals(event.getSchedule().getConsultWay())) {
                    // Face-to-face consults have no call button, so the call icon and the start
                    // tip are hidden.
                    activity.lay_call.setTag(ConsultType.FACE.getCode());
                    activity.btn_call.setVisibility(View.GONE);
                    activity.txt_type_tip.setText("2、如需更换地点，请及时电话联系咨询人，并提供新的咨询地点。");
                    activity.icon_type_tip.setVisibility(View.GONE);
                    activity.txt_begin_tip.setVisibility(View.GONE);

                } else if (ConsultType.VIDEO.getText().equals(event.getSchedule().getConsultWay())) {
                    activity.lay_call.setTag(ConsultType.VIDEO.getCode());
                    activity.btn_call.setVisibility(View.VISIBLE);
                    activity.txt_type_tip.setText("2、视频咨询：点击\"开始咨询\"后，点击");
                    activity.icon_type_tip.setImageResource(R.drawable.advisory_doctor_videocounseling);
                    activity.btn_call.setImageResource(R.drawable.advisory_doctor_videocounseling);
                    activity.icon_type_tip.setVisibility(View.VISIBLE);
                    activity.txt_begin_tip.setVisibility(View.VISIBLE);
                }
            }
            // This runs after the consult-way block, so in the BOOKED case the hiding of btn_call
            // overrides the VISIBLE set above for phone and video.
            updateBookingButton(event.getDealStatus());
            // NEW and BOOKING each show their own tip. BOOKED shows the review panel only when a
            // comment exists. Any other status hides all three tips.
            if (event.getDealStatus() == OrderStatus.NEW.getCode()) {
                activity.lay_newordertip.setVisibility(View.VISIBLE);
                activity.lay_bookedordertip.setVisibility(View.GONE);
                activity.lay_bookingordertip.setVisibility(View.GONE);
            } else if (event.getDealStatus() == OrderStatus.BOOKING.getCode()) {
                activity.lay_newordertip.setVisibility(View.GONE);
                activity.lay_bookedordertip.setVisibility(View.GONE);
                activity.lay_bookingordertip.setVisibility(View.VISIBLE);
            } else if (event.getDealStatus() == OrderStatus.BOOKED.getCode()) {
                activity.lay_newordertip.setVisibility(View.GONE);
                activity.lay_bookedordertip.setVisibility(View.VISIBLE);
                activity.lay_bookingordertip.setVisibility(View.GONE);
                if (event.getComment() == null) {
                    activity.lay_bookedordertip.setVisibility(View.GONE);
                } else {
                    activity.nickname.setText(event.getComment().getUserName());
                    imageLoader.displayImage(event.getComment().getUserPhoto(), activity.user_header, displayOptions);
                    // Only the first ten characters of the time are shown; for example, a
                    // 19-character time is cut to characters 0 to 9. A shorter or empty time
                    // leaves the field unchanged.
                    if (!TextUtils.isEmpty(event.getComment().getTime()) && event.getComment().getTime().length() >= 10) {
                        activity.comment_date.setText(event.getComment().getTime().substring(0, 10));
                    }
                    activity.comment_level.setText(event.getComment().getLevel());
                    activity.comment_content.setText(event.getComment().getContent());
                }
            } else {
                activity.lay_newordertip.setVisibility(View.GONE);
                activity.lay_bookedordertip.setVisibility(View.GONE);
                activity.lay_bookingordertip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置左边有颜色的label
     **/
    private void setLabelText(String txt, TextView tv) {
        // Does nothing for empty text or a null view, so the view keeps its previous text.
        if (!TextUtils.isEmpty(txt) && tv != null) {
            SpannableString msp = new SpannableString(txt);
            int findex = 0;
            // An ASCII colon counts only past index 0; otherwise the full-width colon is used. For
            // "咨询地点：A" the colon is at 4 and the length 6 exceeds 5, so characters 0 to 4 turn
            // gray. A label with nothing after its colon stays uncolored.
            if (txt.indexOf(":") <= 0) {
                findex = txt.indexOf("：");
            } else {
                findex = txt.indexOf(":");
            }
            if (findex > 0 && msp.length() > findex + 1) {
                msp.setSpan(new ForegroundColorSpan(Color.GRAY), 0, findex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(msp);
        }
    }

    /**
     * 切换咨询按钮状态
     **/
    private void updateBookingButton(int status) {
        // The tag is set for every status, including ones with no branch below; those keep the
        // button's current text and visibility. onViewClicked and the status-update handler read
        // the tag back.
        activity.btn_booking.setTag(status);
        if (status == OrderStatus.NEW.getCode()) {
            activity.btn_booking.setText("开始咨询");
            activity.btn_booking.setVisibility(View.VISIBLE);
        } else if (status == OrderStatus.BOOKING.getCode()) {
            activity.btn_booking.setText("咨询结束");
            activity.btn_booking.setVisibility(View.VISIBLE);
        } else if (status == OrderStatus.BOOKED.getCode()) {
            activity.btn_booking.setVisibility(View.GONE);
            activity.btn_call.setVisibility(View.GONE);
        }
    }

    //-------------点击事件----------------------

    @Override
    public void onViewClicked(View view) {
        // Both tags must already be set by the detail result; a click before that is ignored.
        if (activity.lay_call.getTag() == null || activity.btn_booking.getTag() == null) {
            return;
        }
        int consult_type = (Integer) activity.lay_call.getTag();//咨询方式
        int booking_status = (Integer) activity.btn_booking.getTag();//订单状态
        switch (view.getId()) {
            case R.id.lay_call:
                //只有已经点击开始咨询后才能发起通话
                if (booking_status == OrderStatus.BOOKING.getCode()) {
                    // The network check comes before any login or call start, so nothing is queued
                    // while offline.
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        ToastUtils.showNetError();
                        return;
                    }
                    // A face-to-face order in BOOKING status does nothing on this tap.
                    if (consult_type == ConsultType.PHONE.getCode()) {
                        startVoiceConsult();
                    } else if (consult_type == ConsultType.VIDEO.getCode()) {
                        startVideoConsult();
                    }
                } else if (booking_status == OrderStatus.NEW.getCode() && consult_type != ConsultType.FACE.getCode()) {
                    // Reached for a NEW phone or video order; a tap in any other status is
                    // ignored.
                    ToastUtils.showToast("请先点击开始咨询");
                }
                break;
            case R.id.btn_booking:
                if (booking_status == OrderStatus.NEW.getCode()) {
                    // Code 3 is set before the dialog so the confirm listener sends BOOKING; the
                    // message depends on the consult way.
                    pendingAction = 3;
                    if (consult_type == ConsultType.PHONE.getCode()) {
                        showConfirmDialog("点击页面上部↑“电话图标”，直接开始语音通话。", "确定", "取消");
                    } else if (consult_type == ConsultType.VIDEO.getCode()) {
                        showConfirmDialog("请在WiFi环境下，点击页面上部↑“视频图标”，开始视频通话。", "确定", "取消");
                    } else if (consult_type == ConsultType.FACE.getCode()) {
                        showConfirmDialog("请按时到达上述↑“咨询地点”与患者进行面对面咨询。", "确定", "取消");
                    }
                    confirmDialog.show();
                } else if (booking_status == OrderStatus.BOOKING.getCode()) {
                    // Code 4 makes the confirm listener send BOOKED.
                    pendingAction = 4;
                    showConfirmDialog("是否确认结束咨询？\n用户评价会影响你的满意度哦", "确定结束", "稍候再说");
                    confirmDialog.show();
                }
                break;
        }
    }

    //--------------核心业务功能--------

    /**
     * 开始语音咨询
     */
    private void startVoiceConsult() {
        // The code is stored first so it reaches LoginCallback when a login is needed; when the
        // session is already marked logged in, the branch below starts the voice call at once.
        pendingAction = 1;
        // Without a loaded detail or a user id, no login or call is attempted; only a toast is
        // shown.
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getUserId())) {
            // When the chat session is not marked as chatLoggedIn, the user logs in first and the call
            // starts in the callback.
            if (!UserInfo.getInstance().isChatLoggedIn()) {
                loginAndProceed(activity, pendingAction);
            } else {
                if (pendingAction == 1) {
                    launchVoiceCall();
                } else if (pendingAction == 2) {
                    launchVideoCall();
                }
            }
        } else {
            ToastUtils.showToast("未获取用户信息");
        }
    }

    /**
     * 开始视频咨询
     */
    private void startVideoConsult() {
        // Same flow as startVoiceConsult, but with code 2, which ends in launchVideoCall.
        pendingAction = 2;
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getUserId())) {
            if (!UserInfo.getInstance().isChatLoggedIn()) {
                loginAndProceed(activity, pendingAction);
            } else {
                if (pendingAction == 1) {
                    launchVoiceCall();
                } else if (pendingAction == 2) {
                    launchVideoCall();
                }
            }
        } else {
            ToastUtils.showToast("未获取用户信息");
        }
    }

    private void showConfirmDialog(String msg, String positiveButton, String negativeButton) {
        // The dialog is built on BaseActivityStart.currentActivity, not on this screen's activity,
        // and both buttons get listeners bound to this presenter.
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(BaseActivityStart.currentActivity);
        builder.setMessage(msg)
                .setNegativeButton(negativeButton, new BookingCancelListener(this))
                .setPositiveButton(positiveButton, new BookingConfirmListener(this));
        confirmDialog = builder.create();
    }

    //--------拨打视频语音电话---------------------------

    /**
     * 拨打语音电话
     **/
    final void launchVoiceCall() {
        // The voice path sends a push request for the order before opening the call screen; the
        // video path does not.
        bookingApi.pushVideoNotification(orderDetail.getOrderNo());
        // The callee's chat name is "user_" plus the order's user id; a missing medical record
        // sends an empty consult name.
        String username = "user_" + orderDetail.getUserId();
        activity.startActivity(new Intent(activity, VoiceCallActivity.class)
                .putExtra("username", username)
                .putExtra("orderNo", orderDetail.getOrderNo())
                .putExtra("isComingCall", false)
                .putExtra("consultName", orderDetail.getMedicalRecord() == null ? "" : orderDetail.getMedicalRecord().getName()));
    }

    /**
     * 拨打视频电话
     **/
    final void launchVideoCall() {
        String username = "user_" + orderDetail.getUserId();
        activity.startActivity(new Intent(activity, VideoCallActivity.class)
                .putExtra("username", username)
                .putExtra("orderNo", orderDetail.getOrderNo())
                .putExtra("isComingCall", false)
                .putExtra("consultName", orderDetail.getMedicalRecord() == null ? "" : orderDetail.getMedicalRecord().getName()));
    }

    /**
     * 初始化显示选项
     */
    private void initDisplayOptions() {
        // Same options as MedicalPicAdapter: a default picture while loading, for an empty URI and
        // on failure, plus memory and disk caching and RGB_565 decoding.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_pic_default)
                .showImageForEmptyUri(R.drawable.doctor_pic_default)
                .showImageOnFail(R.drawable.doctor_pic_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * 登录环信，成功后继续待执行的通话
     */
    private void loginAndProceed(Context context, int pending) {
        String uname;
        // The doctor logs in to the chat service as "doctor_" plus the doctor id; a null or empty
        // stored password is sent as an empty string.
        uname = "doctor_" + UserInfo.getInstance().getDoctorId();
        String pwd = TextUtils.isEmpty(UserInfo.getInstance().getChatPassword()) ? "" : UserInfo.getInstance().getChatPassword();
        // The pending code goes to LoginCallback, which starts the voice call (1) or video call
        // (2) after a successful login.
        EMChatManager.getInstance().login(uname, pwd, new LoginCallback(this, pending, context));
    }
}
