/*
 * Bottom popup with a wheel of people counts plus OK and Cancel buttons. The wheel reports each
 * change through onChanged, which stores the selected index. OK passes that index to
 * onCountSelected and then dismisses; onCountSelected is empty here, so a caller has to override
 * it to receive the value. Index 0 is the "not bookable" entry and index n is n people, so the
 * index doubles as the count.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.widget.OnWheelChangedListener;
import com.dralelin.doctor.widget.WheelView;
import com.dralelin.doctor.widget.adapters.ArrayWheelAdapter;

public class PeopleCountPopup extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {
    private Context context;
    // 滚轮
    private WheelView wheelView;
    // 确定按钮
    private TextView okButton;
    //取消按钮
    private TextView cancelButton;
    //当前选中项
    private int selectedCount=0;
    //可选人数列表
    public String[] countItems={"不可预约","1人","2人","3人","4人","5人","6人","7人","8人"};

    public PeopleCountPopup(Context context) {
        super(context);
        this.context=context;
        View menuView = LayoutInflater.from(context).inflate(R.layout.booking_pop_window, null);
        setFocusable(true);
        // An outside-touch dismiss needs a background set. This one is replaced below by a
        // translucent dark colour.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        wheelView = (WheelView) menuView.findViewById(R.id.list_people);
        cancelButton = (TextView) menuView.findViewById(R.id.btn_cancel);
        okButton = (TextView) menuView.findViewById(R.id.btn_ok);
        setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.AnimBottom);
        // 0xb0000000 is black with alpha 0xb0, which is 176 of 255.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        wheelView.addChangingListener(this);
        wheelView.setViewAdapter(new ArrayWheelAdapter(context,countItems));
        // Shows 7 of the 9 entries at once.
        wheelView.setVisibleItems(7);
        // The wheel and selectedCount both start at 0, so OK without scrolling reports 0.
        wheelView.setCurrentItem(0);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:{
                this.dismiss();
                break;
            }
            case R.id.btn_ok:{
                onCountSelected(selectedCount);
                this.dismiss();
                break;
            }
        }
    }
    /**
     * The argument is the wheel index from 0 to 8.
     */
    public void onCountSelected(int selectedTeam){}

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes from any other wheel are ignored.
        if(wheel==wheelView){
            selectedCount=newValue;
        }
    }
}
