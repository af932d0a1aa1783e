/*
 * Handles taps on a slot button. It stores the button's "position,slot" tag on the adapter, finds
 * the DaySchedule and ScheduleSlot it names, and opens Face2FaceActivity with the count, address,
 * address id and schedule date. The stored tag is what applyBooking reads when the edit result
 * comes back.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;
import android.widget.Button;

import com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity.Face2FaceActivity;
import com.dralelin.doctor.model.DaySchedule;
import com.dralelin.doctor.model.ScheduleSlot;

class SlotClickListener implements View.OnClickListener {
    final BookingScheduleAdapter adapter;

    SlotClickListener(BookingScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Button button = (Button) v;
        adapter.setSelectedTag((String) button.getTag());
        int position = Integer.parseInt(adapter.selectedTag.split(",")[0]);
        int timeSlot = Integer.parseInt(adapter.selectedTag.split(",")[1]);
        DaySchedule daySchedule = (DaySchedule) adapter.getItems().get(position);
        ScheduleSlot slot = (ScheduleSlot) daySchedule.getSlots().get(timeSlot);
        // A closed slot (disabled "1") is sent with count 0 and an open one with its remaining
        // count, for example remain 3 sends "3".
        int count = slot.getRemain();
        if ("1".equals(slot.getDisabled())) {
            count = 0;
        }
        Face2FaceActivity.start(adapter.context, count + "", slot.getAddress(), slot.getAddressId(), ((DaySchedule) adapter.getItems().get(position)).
                getScheduleDate());
    }
}
