/*
 * Binds one health record per row of a history list: its score, launch time and up to two
 * indicator readings, each with a name, value and unit. getView reads the record at the given
 * position and picks one text color from the record's state, which the type can override. It
 * applies that color to both indicator values, and shows the second indicator row only when the
 * record has at least two items. The row layout comes from getLayoutId, and getView looks up each
 * child view through the holder it receives.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.HealthRecord;
import com.dralelin.doctor.model.Indicator;

/**
 * Description: 用于我或者患者历史记录listView的数据adapter设置
 */
public class HistoryItemAdapter extends BaseListAdapter {
    /**
     * Kept so getView can resolve color resources into actual colors.
     */
    private Context context;
    private int selectedPosition = -1;

    public HistoryItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.history_item_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewHolder holder) {
        // Each list item is expected to be a HealthRecord; any other type fails this cast.
        HealthRecord record = (HealthRecord) getItem(position);
        TextView score = (TextView) holder.findView(R.id.score_txt);
        TextView time = (TextView) holder.findView(R.id.time_txt);
        RelativeLayout line1 = (RelativeLayout) holder.findView(R.id.line1);
        TextView name1 = (TextView) holder.findView(R.id.name1);
        TextView value1 = (TextView) holder.findView(R.id.value1);
        TextView value1Tip = (TextView) holder.findView(R.id.value1_tip);
        RelativeLayout line2 = (RelativeLayout) holder.findView(R.id.line4);
        TextView name2 = (TextView) holder.findView(R.id.name2);
        TextView value2 = (TextView) holder.findView(R.id.value2);
        TextView evaluateText = (TextView) holder.findView(R.id.score_tip);
        TextView value2Tip = (TextView) holder.findView(R.id.value2_tip);

        //指定列表数值展示
        score.setText(record.getScore() + "");
        time.setText(record.getLaunchDateTime());
        //根据状态设定字体颜色
        int color = 0;
        // States 0, 1 and 2 map to green, yellow and red.
        if (record.getState() == 0) {
            color = R.color.green;
        } else if (record.getState() == 1) {
            color = R.color.yellow;
        } else if (record.getState() == 2) {
            color = R.color.red;
        }
        // For type 7 the yellow level is dropped: state 0 stays green and every other state,
        // including 1, becomes red.
        if (record.getType() == 7) {
            if (record.getState() == 0) {
                color = R.color.green;
            } else {
                color = R.color.red;
            }
        }

        // A row view can be reused from a record that had two indicators, so the second line is
        // hidden here and shown again only inside the loop when a second item exists.
        if (record.getItems().size() <= 1) {
            line2.setVisibility(View.GONE);
        }

        // Type 9 records get a completion-rate label in front of the score; all other types get
        // the test-score label.
        if (record.getType() == 9) {
            evaluateText.setText("完成率：");
        } else {
            evaluateText.setText("检测评分：");
        }

        // Only indices 0 and 1 are drawn, so items after the second are ignored; each drawn item
        // is cast to Indicator.
        for (int i = 0; i < record.getItems().size(); i++) {
            if (i == 0) {
                name1.setText(((Indicator) record.getItems().get(i)).getName());
                value1.setText(((Indicator) record.getItems().get(i)).getValue());
                // Both indicator values share the single color chosen above from the record's
                // state and type.
                value1.setTextColor(context.getResources().getColor(color));
                value1Tip.setText(((Indicator) record.getItems().get(i)).getUnit());
            }
            if (i == 1) {
                line2.setVisibility(View.VISIBLE);
                name2.setText(((Indicator) record.getItems().get(i)).getName());
                value2.setText(((Indicator) record.getItems().get(i)).getValue());
                value2.setTextColor(context.getResources().getColor(color));
                value2Tip.setText(((Indicator) record.getItems().get(i)).getUnit());
            }
        }

        return convertView;
    }
}
