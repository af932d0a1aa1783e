/*
 * Shows the details of one booking order, identified by the order number that start() packs into
 * the intent. onCreate hides the settings icon, registers with EventBus, shows only the loading
 * bar, reads the order number and then builds the presenter. Incoming events and clicks on the
 * booking button or call layout are all handed to that presenter unchanged. An application-wide
 * showing flag is true while this screen exists, and it is cleared in onDestroy along with the
 * EventBus registration.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;
import com.dralelin.doctor.View.MyGridView;
import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.event.OrderDetailResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.event.TextItem;

import de.greenrobot.event.EventBus;

public class BookingDetailActivity extends BaseActivityStart implements BookingDetailHost {
    /**
     * Assigned at the end of onCreate, and every event and click handler below dereferences it.
     */
    BookingDetailView presenter;
    /**
     * Empty until onCreate copies the order number from the launching intent.
     */
    String orderNo = "";

    @InjectView(R.id.toolbar_setting)
    ImageView toolbar_setting;

    @InjectView(R.id.order_status)
    TextView order_status;

    @InjectView(R.id.booking_time)
    TextView booking_time;

    @InjectView(R.id.booking_style)
    TextView booking_style;

    @InjectView(R.id.booking_price)
    TextView booking_price;

    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.gender)
    TextView gender;

    @InjectView(R.id.age)
    TextView age;

    @InjectView(R.id.phone)
    TextView phone;

    @InjectView(R.id.address)
    TextView address;

    @InjectView(R.id.sick_content)
    TextView sick_content;

    @InjectView(R.id.gridView)
    MyGridView gridView;

    @InjectView(R.id.sick_history)
    TextView sick_history;

    @InjectView(R.id.btn_booking)
    Button btn_booking;

    @InjectView(R.id.user_header)
    CircleImageView user_header;

    @InjectView(R.id.nickname)
    TextView nickname;

    @InjectView(R.id.comment_date)
    TextView comment_date;

    @InjectView(R.id.comment_level)
    TextView comment_level;

    @InjectView(R.id.comment_content)
    TextView comment_content;

    @InjectView(R.id.lay_bookedordertip)
    LinearLayout lay_bookedordertip;

    @InjectView(R.id.lay_newordertip)
    LinearLayout lay_newordertip;

    @InjectView(R.id.txt_type_tip)
    TextView txt_type_tip;

    @InjectView(R.id.icon_type_tip)
    ImageView icon_type_tip;

    @InjectView(R.id.txt_begin_tip)
    TextView txt_begin_tip;

    @InjectView(R.id.lay_bookingordertip)
    TextView lay_bookingordertip;

    @InjectView(R.id.medical_pic_index)
    TextView medical_pic_index;

    @InjectView(R.id.medical_pic_body)
    LinearLayout medical_pic_body;

    @InjectView(R.id.btn_call)
    ImageView btn_call;

    @InjectView(R.id.lay_call)
    RelativeLayout lay_call;

    @InjectView(R.id.loading)
    ProgressBar loading;

    @InjectView(R.id.body_layout)
    ScrollView body_layout;

    @InjectView(R.id.load_result)
    TextView load_result;

    @Override
    public BookingDetailActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are used on the next line, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        toolbar_setting.setVisibility(View.GONE);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The screen starts in its loading state, with the body and result text hidden.
        loading.setVisibility(View.VISIBLE);
        body_layout.setVisibility(View.GONE);
        load_result.setVisibility(View.GONE);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Needs the "bundle" extra that start() attaches; without it, bundle is null and this line
        // throws.
        orderNo = (String) bundle.get("orderNo");

        presenter = new BookingDetailPresenter(this);
        XiTeDoctorApplication.getInstance().setBookingDetailShowing(true);
    }

    /**
     * EventBus matches these onEventMainThread overloads by parameter type to each posted event
     * and calls them on the UI thread.
     */
    public void onEventMainThread(OrderDetailResult event) {
        presenter.onEventMainThread(event);
    }

    /**
     * Event callback
     *
     * @param event received from eventBus
     */
    public void onEventMainThread(StringDataResult event) {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(TextItem event) {
        presenter.onEventMainThread(event);
    }

    /**
     * Bound to the booking button and the call layout, and also the target of both listener
     * classes.
     */
    @OnClick({R.id.btn_booking, R.id.lay_call})
    public void click(View view) {
        presenter.onViewClicked(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_detail;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a Context that is not an Activity.
     * The order number goes into a nested Bundle under "bundle" to match what onCreate unpacks.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, BookingDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity, and the flag reset
        // undoes the true set in onCreate.
        EventBus.getDefault().unregister(this);
        XiTeDoctorApplication.getInstance().setBookingDetailShowing(false);
    }

}
