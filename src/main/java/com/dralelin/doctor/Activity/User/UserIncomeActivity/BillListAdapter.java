/*
 * Adapts bill data for an expandable list. Each group is a BillGroup, and its children are the
 * BillItem list stored in childrenByGroup under that group's key. Group rows show the group's
 * repay amount and a month label that formatBillMonth builds from the key. Child rows show a name,
 * an amount, a time formatted from epoch milliseconds and a two-state status. Both kinds of row
 * recycle views through a holder kept in the view's tag.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.model.BillGroup;
import com.dralelin.doctor.model.BillItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BillListAdapter extends BaseExpandableListAdapter {
    private final static String TAG = BillListAdapter.class.getCanonicalName();
    private Context context;
    /**
     * Ordered BillGroup entries; group positions index straight into this list.
     */
    private List groups = null;
    /**
     * Maps each group key to its List of BillItem; a key may have no entry at all.
     */
    private Map childrenByGroup = null;

    /**
     * Keeps the caller's list and map as given, so later changes to them show up when the list
     * view redraws.
     */
    public BillListAdapter(Context context, List groups, Map childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        BillGroup group = (BillGroup) groups.get(groupPosition);
        // A key with no mapped list counts as a group with zero children instead of failing.
        if (childrenByGroup.get(group.getKey()) == null) {
            return 0;
        }
        return ((List) childrenByGroup.get(group.getKey())).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        BillGroup group = (BillGroup) groups.get(groupPosition);
        // The list view only asks for positions below getChildrenCount, so the key has a list
        // whenever this is reached.
        return ((List) childrenByGroup.get(group.getKey())).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A fresh row is inflated and its text views looked up once; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_parent_layout, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.moneyView = (TextView) convertView.findViewById(R.id.bill_repay_money);
            groupViewHolder.dateView = (TextView) convertView.findViewById(R.id.bill_date);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        BillGroup group = (BillGroup) groups.get(groupPosition);
        // The amount is shown with a leading " +", so 50 is displayed as " +50".
        groupViewHolder.moneyView.setText(" +" + group.getRepayMoney());
        groupViewHolder.dateView.setText(formatBillMonth(group.getKey()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_child_layout, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.typeView = (TextView) convertView.findViewById(R.id.bill_type);
            childViewHolder.moneyView = (TextView) convertView.findViewById(R.id.bill_money);
            childViewHolder.timeView = (TextView) convertView.findViewById(R.id.bill_time);
            childViewHolder.statusView = (TextView) convertView.findViewById(R.id.bill_status);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        BillGroup group = (BillGroup) groups.get(groupPosition);
        // Concatenating with "" turns any value, null included, into text.
        childViewHolder.typeView.setText("" + ((BillItem) ((List) childrenByGroup.get(group.getKey())).get(childPosition)).getBillName());
        childViewHolder.moneyView.setText("" + ((BillItem) ((List) childrenByGroup.get(group.getKey())).get(childPosition)).getMoney());
        childViewHolder.timeView.setText(formatBillTime("" + ((BillItem) ((List) childrenByGroup.get(group.getKey())).get(childPosition)).getBillTime()));
        // The status is compared as text. Only "0" shows as finished in green; every other value
        // shows as in progress in red, including null, which becomes "null".
        if (("" + ((BillItem) ((List) childrenByGroup.get(group.getKey())).get(childPosition)).getStatusType()).equals("0")) {
            childViewHolder.statusView.setText("已完成");
            childViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            childViewHolder.statusView.setText("进行中");
            childViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are display-only and ignore clicks.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public class GroupViewHolder {
        TextView dateView;
        TextView moneyView;
    }

    public class ChildViewHolder {
        TextView typeView;
        TextView moneyView;
        TextView timeView;
        TextView statusView;
    }

    /**
     * Expects a key of the form year, hyphen, month, with numeric parts; Integer.parseInt throws
     * on anything else. Calendar.MONTH counts from 0, hence the +1 in the comparison. The current
     * month gives "本月", another month of this year gives the month part followed by "月", and a key
     * from another year comes back unchanged.
     */
    private String formatBillMonth(String date) {
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        String yearString = date.substring(0, date.indexOf("-"));
        String monthString = date.substring(date.indexOf("-") + 1);
        if (currentYear == Integer.parseInt(yearString) && (currentMonth + 1) == Integer.parseInt(monthString)) {
            return "本月";
        }
        if (currentYear == Integer.parseInt(yearString)) {
            date = monthString + "月";
        }
        return date;
    }

    private String formatBillTime(String time) {
        // Formats in the device's default time zone and locale. A new formatter is made on each
        // call, so no formatter state is shared between rows.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        // The time must be decimal digits; a null time becomes "null", and Long.parseLong throws
        // on that.
        Long millis = Long.parseLong(time);
        return formatter.format(new Date(millis));
    }
}
