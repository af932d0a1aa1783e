/*
 * Grid adapter that draws one cell per DaySchedule: a weekday label, a month-day date and three
 * slot buttons for morning, afternoon and night. Each slot that is present is styled from its
 * disabled flag and remaining count, and tagged "position,slot" so SlotClickListener can find it
 * again. Days and periods ruled out by the date and hour check are greyed and made unclickable.
 * selectedTag and selectedWeek are state that the presenter reads back when it applies the result
 * of a slot edit.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.DaySchedule;
import com.dralelin.doctor.model.ScheduleSlot;
import com.dralelin.doctor.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BookingScheduleAdapter extends BaseListAdapter {
    /**
     * Tag of the last tapped slot button, such as "4,2". SlotClickListener sets it and
     * applyBooking parses it. It stays empty until a slot is tapped.
     */
    String selectedTag = "";

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    /**
     * Page index (1 or 2) of the days last given to setData; applyBooking uses it to pick which
     * cached week to update. It is 0 until the first open week loads.
     */
    private int selectedWeek = 0;
    public BookingScheduleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public int getSelectedWeek() {
        return selectedWeek;
    }

    public void setSelectedWeek(int selectedWeek) {
        this.selectedWeek = selectedWeek;
    }

    /**
     * Exposes the backing list so the listener and presenter can turn the position in a tag back
     * into a DaySchedule.
     */
    public List getItems(){
        return dataList;
    }

    @Override
    public View getView(final int position, View convertView, ViewHolder holder) {
        DaySchedule item = (DaySchedule) getItem(position);
        TextView week = (TextView) holder.findView(R.id.week);
        TextView date = (TextView) holder.findView(R.id.date);
        Button morning = (Button) holder.findView(R.id.morning);
        Button afternoon = (Button) holder.findView(R.id.afternoon);
        Button night = (Button) holder.findView(R.id.night);

        week.setText(item.getDate());
        // Drops the first five characters of a yyyy-MM-dd string, leaving MM-dd.
        date.setText(item.getScheduleDate().substring(5));
        // 时段键: 1-上午, 2-下午, 3-晚上; 按钮 tag 为 "位置,时段"
        Map slots = item.getSlots();
        // With a null or empty slot map, the buttons get no binding, no listener and no greying.
        if (slots != null && slots.size() >= 1) {
            // Lookups use boxed Integer keys 1, 2 and 3. A missing key leaves that button unbound.
            ScheduleSlot slot = (ScheduleSlot) slots.get(1);
            if (slot != null) {
                bindSlot(slot, morning, position + "," + 1);
            }
            slot = (ScheduleSlot) slots.get(2);
            if (slot != null) {
                bindSlot(slot, afternoon, position + "," + 2);
            }
            slot = (ScheduleSlot) slots.get(3);
            if (slot != null) {
                bindSlot(slot, night, position + "," + 3);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = sdf.format(new Date());

            // DateUtils.daysBetween counts from today to the schedule date. A positive result
            // greys all three buttons and attaches no listener. Zero means the day is today, which
            // triggers the hour check.
            long diff = DateUtils.daysBetween(currentDate, item.getScheduleDate());
            if (diff > 0) {
                markUnavailable(morning);
                markUnavailable(afternoon);
                markUnavailable(night);
            } else {
                // Listeners are attached before any markUnavailable call because
                // setOnClickListener makes a view clickable again. Reversing the order would
                // re-enable the greyed buttons.
                morning.setOnClickListener(slotClickListener);
                afternoon.setOnClickListener(slotClickListener);
                night.setOnClickListener(slotClickListener);
                if (diff == 0) {
                    // For example, at hour 10 only morning is greyed, at hour 15 morning and
                    // afternoon are greyed, and at hour 19 all three are. Hour 12 still falls in
                    // the first branch.
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    if (hour <= 12) {
                        markUnavailable(morning);
                    } else if (hour > 12 && hour <= 18) {//12-18
                        markUnavailable(morning);
                        markUnavailable(afternoon);
                    } else if (hour > 18) {//18-24
                        markUnavailable(morning);
                        markUnavailable(afternoon);
                        markUnavailable(night);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Greys the button and stops clicks but keeps its text and tag.
     */
    private void markUnavailable(Button button) {
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.rect_gray_noradius);
    }

    /**
     * Disabled "0" means open: the button shows the remaining count with "人" in white on blue.
     * Disabled "1" means closed: the button is grey, showing a blue "+" only when there are
     * bookings and none remain, and blank otherwise. Both branches set the tag, so a closed slot
     * can still be opened from SlotClickListener. Any other value leaves the button untouched.
     */
    private void bindSlot(ScheduleSlot slot, Button b, String tag) {
        if(slot.getDisabled().equals("0")){
            b.setText(slot.getRemain()+"人");
            b.setBackgroundResource(R.drawable.rect_blue_noradius);
            b.setTag(tag);
            b.setTextColor(context.getResources().getColor(R.color.white));
        }else if(slot.getDisabled().equals("1")){
            b.setBackgroundResource(R.drawable.rect_gray_noradius);
            b.setTag(tag);
            if(slot.getBookedCount()>0&&slot.getRemain()==0){
                b.setText("+");
                b.setTextColor(context.getResources().getColor(R.color.blue));
            }else {
                b.setText("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookingschedule_item;
    }

    /**
     * One listener is shared by every slot button; it tells the buttons apart by their tags.
     */
    View.OnClickListener slotClickListener = new SlotClickListener(this);
    /**
     * Used for colour lookups here and as the launching context in SlotClickListener.
     */
    Context context;
}
