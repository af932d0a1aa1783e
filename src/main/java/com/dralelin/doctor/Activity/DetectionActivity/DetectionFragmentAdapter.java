/*
 * Fills an adapter view with VitalSignRecord rows, using one of two row layouts. getItemViewType
 * sorts each record by its validity type, and getItemLayoutId and createViewHolder turn that type
 * into a layout and a holder. Each holder's bindItem then writes the name and value texts. Colors,
 * background and icon come from applyStyle, which fills the shared styleAttributes map that
 * bindItem reads straight away, so one style lookup holds only until the next row is bound.
 * Records come from the base adapter's dataList, which getItems hands out directly.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseHolderAdapter;
import com.dralelin.cancertool.Base.BaseViewHolder;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.VitalSignRecord;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DetectionFragmentAdapter extends BaseHolderAdapter {
    private Context context;
    /**
     * Scratch map of resource ids under the keys "textcolor", "background" and "icon". applyStyle
     * rewrites it for each bound row, so it describes only the most recent row and must not be
     * read before applyStyle has run for the current row.
     */
    private Map styleAttributes = new Hashtable();

    public DetectionFragmentAdapter(Context context){
        super(context);
        this.context = context;
    }

    /**
     * Returns the base adapter's own list rather than a copy, so changes made through it alter
     * what the adapter shows once the adapter is notified.
     */
    public List getItems(){
        return dataList;
    }

    @Override
    public int getViewTypeCount(){
        // Android requires every getItemViewType result to lie between 0 and this count minus one.
        // The types in use are 2 and 5, so the count must stay above 5 even though only two types
        // are used.
        return 6;
    }

    @Override
    public int getItemViewType(int i) {
        //数据类型：1：未购买，2：开发中，3:未测
        VitalSignRecord record = (VitalSignRecord) getItem(i);
        // The three listed states share type 5 and the status row; any other validType, such as 0,
        // gets type 2 and the reading row.
        if(record.getValidType() == 1 || record.getValidType() == 2 || record.getValidType() == 3)
            return 5;
        return 2;
    }

    @Override
    public int getItemLayoutId(int viewLayoutId){
        // Only types 2 and 5 map to a layout; any other type returns 0.
        int itemLayoutId = 0;
        switch (viewLayoutId){
            case 2:
                itemLayoutId = R.layout.custom_item_layout;
                break;
            case 5:
                itemLayoutId = R.layout.cant_use_device_item_layout;
                break;
            default:
                break;
        }
        return itemLayoutId;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // Must match getItemLayoutId case for case: type 2 pairs the custom layout with
        // DetectionCustomViewHolder, type 5 pairs the cant-use layout with OtherViewHolder, and
        // any other type returns null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 2:
                holder = new DetectionCustomViewHolder(view);
                break;
            case 5:
                holder = new OtherViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Row for records with a usable reading. As an inner class it reads items and styleAttributes
     * from the enclosing adapter.
     */
    class DetectionCustomViewHolder extends BaseViewHolder {
        @InjectView(R.id.item_root)
        RelativeLayout mRootLayout;
        @InjectView(R.id.device_tv)
        TextView mDeviceTv;
        @InjectView(R.id.date_tv)
        TextView mTimeTv;
        @InjectView(R.id.data_tv)
        TextView mDataTv;
        @InjectView(R.id.icon_img)
        ImageView mIcon;

        public DetectionCustomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int position) {
            VitalSignRecord record = (VitalSignRecord)getItem(position);
            // applyStyle must run before the styleAttributes lookups below, because it clears the
            // map and refills it for this record's color and signType.
            applyStyle(record.getColor(), record.getSignType()); //给控件填充颜色

            mDeviceTv.setText(record.getSignName());
            // Example: a 19-character time string is cut to the 11 characters at indices 5 to 15.
            mTimeTv.setText(formatTime(record.getLaunchDateTime()));

            // Starts empty, so an unlisted signType shows a blank value rather than stale text
            // from a recycled row.
            String value = "";
            switch (record.getSignType()) {
                case 1:     //心电
                case 7:     //尿
                    // Codes 1 and 7 show a status word from getStatusText rather than a number.
                    value = getStatusText(record.getState());
                    break;
                case 2:     //脉率
                    value = String.valueOf(record.getHeartRate());
                    break;
                case 3:     //血氧(血氧饱和度)
                    value = String.valueOf(record.getSaturation()) + " %";
                    break;
                case 4:     //呼吸率
                    value = String.valueOf(record.getBreathRate());
                    break;
                case 5:     //温度
                    value = String.valueOf(record.getTemp()) + " ℃";
                    break;
                case 6:     //血压
                    // Example: a shrink value of 120 and a diastolic value of 80 give "120/80".
                    // Only the first operand needs String.valueOf, because the rest is string
                    // concatenation.
                    value = String.valueOf(record.getShrinkValue()) + "/" + record.getDiastolicValue();
                    break;
                case 8:     //血糖
                    value = String.valueOf(record.getGluValue());
                    break;
                case 9:     //步数
                    value = String.valueOf(record.getStep());
                    break;
            }
            mDataTv.setText(value);

            // The stored values are resource ids, so colors go through getColor to become actual
            // color values, while the background and icon ids go straight to the resource setters.
            // The (Integer) casts unbox, so applyStyle must have put each of these keys.
            mDeviceTv.setTextColor(context.getResources().getColor((Integer)styleAttributes.get("textcolor")));
            mDataTv.setTextColor(context.getResources().getColor((Integer)styleAttributes.get("textcolor")));
            mRootLayout.setBackgroundResource((Integer)styleAttributes.get("background"));
            mIcon.setImageResource((Integer)styleAttributes.get("icon"));
        }
    }

    /**
     * Row for records whose validType is 1, 2 or 3. getItemViewType sends only those here, so one
     * of the three cases below always runs and sets the style.
     */
    class OtherViewHolder extends BaseViewHolder {
        @InjectView(R.id.item_root)
        RelativeLayout mRootLayout;
        @InjectView(R.id.device_tv)
        TextView mDeviceTv;
        @InjectView(R.id.data_tv)
        TextView mDataTv;
        @InjectView(R.id.icon_img)
        ImageView mIcon;

        public OtherViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int position) {
            VitalSignRecord record = (VitalSignRecord)getItem(position);
            mDeviceTv.setText(record.getSignName());
            switch (record.getValidType()) {
                case 1:     //未购买
                    mDataTv.setText("未购买");
                    // Color 0 selects the gray text, background and icon for this sign type.
                    applyStyle(0, record.getSignType());
                    break;
                case 2:     //开发中
                    mDataTv.setText("开发中");
                    applyStyle(0, record.getSignType());
                    break;
                case 3:     //未测
                    mDataTv.setText("未测");
                    // Color 4 is treated like 1, so an unmeasured item is drawn in green, the same
                    // as a normal reading.
                    applyStyle(4, record.getSignType());
                    break;
            }

            mDeviceTv.setTextColor(context.getResources().getColor((Integer)styleAttributes.get("textcolor")));
            mDataTv.setTextColor(context.getResources().getColor((Integer)styleAttributes.get("textcolor")));
            mRootLayout.setBackgroundResource((Integer)styleAttributes.get("background"));
            mIcon.setImageResource((Integer)styleAttributes.get("icon"));
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    //去掉时间字符串的前5位和后3位
    private String formatTime(String time) {
        // A null string, or one of five characters or fewer, is returned as it is.
        String result = time;
        if(time != null && time.length()>5)
        {
            result = time.substring(5, time.length()-3);
        }
        return result;
    }

    private String getStatusText(int state) {
        // Starts from the normal text, so any state other than 1 or 2, including 0 and negatives,
        // reads as normal; states 1 and 2 both read as exception.
        String string = context.getResources().getString(R.string.normal);
        switch (state) {
            case 0://正常
                string = context.getResources().getString(R.string.normal);
                break;
            case 1:
                string = context.getResources().getString(R.string.exception);
                break;
            case 2:
                string = context.getResources().getString(R.string.exception);
                break;
        }
        return string;
    }

    //color 1、4：绿色，2：黄色，3：红色，0：灰色
    private void applyStyle(int color, int signType) {
        // Clearing first stops keys from the previous row from carrying over into this one.
        styleAttributes.clear();
        // 文字颜色和背景
        if(color == 1 || color == 4) {    //绿色
            styleAttributes.put("textcolor", R.color.green);
            styleAttributes.put("background", R.drawable.gridview_selector_green);
        } else if (color == 2) {    //黄色
            styleAttributes.put("textcolor", R.color.yellow);
            styleAttributes.put("background", R.drawable.gridview_selector_yellow);
        } else if (color == 3) {    //红色
            styleAttributes.put("textcolor", R.color.red);
            styleAttributes.put("background", R.drawable.gridview_selector_red);
        } else if (color == 0) {    //灰色
            styleAttributes.put("textcolor", R.color.gray_mid1);
            styleAttributes.put("background", R.drawable.gridview_selector_gray);
        }

        //图标
        switch (signType) {
            // Each sign type has four icon variants: color 1 or 4 picks green, 2 yellow, 3 red,
            // and anything else, 0 included, gray. Example: signType 6 with color 3 stores
            // icon_bloodpressure_red.
            case 1://心电
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_elect_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_elect_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_elect_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_elect_gray);
                break;
            case 2://脉率
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_heartrate_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_heartrate_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_heartrate_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_heartrate_gray);
                break;
            case 3://血氧
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_bloodoxygen_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_bloodoxygen_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_bloodoxygen_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_bloodoxygen_gray);
                break;
            case 4://呼吸率
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_resoiratoryrate_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_resoiratoryrate_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_resoiratoryrate_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_resoiratoryrate_gray);
                break;
            case 5://体温
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_temperature_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_temperature_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_temperature_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_temperature_gray);
                break;
            case 6://血压
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_bloodpressure_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_bloodpressure_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_bloodpressure_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_bloodpressure_gray);
                break;
            case 7://尿常规
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_urinalysis_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_urinalysis_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_urinalysis_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_urinalysis_gray);
                break;
            case 8://血糖
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_bloodglucose_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_bloodglucose_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_bloodglucose_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_bloodglucose_gray);
                break;
            case 9://计步器
                if(color == 1 || color == 4)    //绿色
                    styleAttributes.put("icon", R.drawable.icon_passometer_green);
                else if (color == 2)    //黄色
                    styleAttributes.put("icon", R.drawable.icon_passometer_yellow);
                else if (color == 3)    //红色
                    styleAttributes.put("icon", R.drawable.icon_passometer_red);
                else
                    styleAttributes.put("icon", R.drawable.icon_passometer_gray);
                break;
            default:
                // An unknown signType still gets an icon, the gray respiratory one, so the icon
                // key is always present after applyStyle.
                styleAttributes.put("icon", R.drawable.icon_resoiratoryrate_gray);
                break;
        }
    }
}
