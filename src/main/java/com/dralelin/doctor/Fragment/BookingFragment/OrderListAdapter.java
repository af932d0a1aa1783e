/*
 * Renders each Appointment in the booking list as one row. The row's icon and address line depend
 * on the consultation way, the order time is shown as relative time, and the schedule is shown as
 * date plus period.
 */
package com.dralelin.doctor.Fragment.BookingFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.Appointment;
import com.dralelin.doctor.util.DateUtils;

public class OrderListAdapter extends BaseListAdapter {


    private int selectedPosition = 0;

    private Context context;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewHolder holder) {
        Appointment appointment = (Appointment) getItem(position);
        // A null item leaves the row as it was.
        if (appointment != null) {
            ImageView icon = (ImageView) holder.findView(R.id.icon);
            TextView orderTime = (TextView) holder.findView(R.id.order_time);
            TextView consultWay = (TextView) holder.findView(R.id.consult_way);
            TextView address = (TextView) holder.findView(R.id.address);
            TextView name = (TextView) holder.findView(R.id.name);
            TextView scheduleDate = (TextView) holder.findView(R.id.schedudate);

            // The address is hidden first because rows may be reused; only the face-to-face branch
            // shows it again.
            address.setVisibility(View.GONE);
            // The consult way is matched against three exact labels; any other value sets no icon,
            // but the label text is still shown as is.
            if ("语音咨询".equals(appointment.getConsultWay())) {
                icon.setImageResource(R.drawable.advisory_doctor_phonecounseling);
            } else if ("面对面咨询".equals(appointment.getConsultWay())) {
                icon.setImageResource(R.drawable.advisory_doctor_facecounseling);
                address.setVisibility(View.VISIBLE);
                // A null or empty address prints the fallback text instead.
                String address_info = TextUtils.isEmpty(appointment.getAddress()) ? "未设置" : appointment.getAddress();
                address.setText("预约地点：" + address_info);
            } else if ("视频咨询".equals(appointment.getConsultWay())) {
                    icon.setImageResource(R.drawable.advisory_doctor_videocounseling);

            }
            orderTime.setText(DateUtils.formatRelativeTime(appointment.getTime()));
            consultWay.setText(appointment.getConsultWay());
            name.setText("咨  询  人：" + appointment.getName());
            scheduleDate.setText("预约时间：" + appointment.getScheduleDate() + " " + appointment.getPeriod());
        }
        return convertView;
    }

}
