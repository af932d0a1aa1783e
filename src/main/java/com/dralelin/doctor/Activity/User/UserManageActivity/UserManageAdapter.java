/*
 * Feeds a two-level list in which each group is a year string and each child is a TransferRecord
 * from that year, found in the map by the year key. The list and map are stored by reference, so
 * the presenter can refill them in place and call notifyDataSetChanged. Group headers read 今年 for
 * the current calendar year and the year plus 年 otherwise. Child rows show the month taken from
 * the record's addTime and a signed count.
 */
package com.dralelin.doctor.Activity.User.UserManageActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.event.TransferRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserManageAdapter extends BaseExpandableListAdapter{

    private final static String TAG = UserManageAdapter.class.getCanonicalName();

    private Context context;

    /**
     * groups holds year strings in display order, and childrenByYear maps each of those strings to
     * a List of TransferRecord.
     */
    private List groups;
    private Map childrenByYear;
    public UserManageAdapter(Context context, List groups, Map childrenByYear) {
        this.context = context;
        this.groups = groups;
        this.childrenByYear = childrenByYear;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String group = (String) groups.get(groupPosition);
        // A year with no entry in the map counts as zero children instead of failing.
        return childrenByYear.get(group) == null? 0 : ((List)childrenByYear.get(group)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String group = (String) groups.get(groupPosition);
        // Unlike getChildrenCount, this expects the year to have a list in the map.
        return ((List)childrenByYear.get(group)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are only positions and are declared unstable, so the list rebinds rows by position
        // after every data change.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // View-holder pattern: a newly inflated row keeps its TextView in the tag, so recycled
        // rows skip findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.manage_user_parent_layout,parent,false);
            holder = new GroupViewHolder();
            holder.yearText = (TextView) convertView.findViewById(R.id.which_year);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }
        String yearTextTip = null;
        // A group string equal to the current four-digit year shows 今年. Any other year string gets
        // 年 appended.
        if(isCurrentYear((String) groups.get(groupPosition))){
           yearTextTip = "今年";
            holder.yearText.setText(yearTextTip);
        }else{
            yearTextTip = (String) groups.get(groupPosition)+"年";
            holder.yearText.setText(yearTextTip);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.manage_user_child_layout,parent,false);
            holder = new ChildViewHolder();
            holder.monthText = (TextView) convertView.findViewById(R.id.which_month);
            holder.countText = (TextView) convertView.findViewById(R.id.person_number);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        String time = (String) groups.get(groupPosition);
        // substring(5) keeps everything after the first five characters of addTime. For an addTime
        // laid out as yyyy-MM, that leaves the two-digit month, to which 月 is appended.
        String monthTextTip = ((TransferRecord)((List)childrenByYear.get(time)).get(childPosition)).getAddTime().substring(5)+"月";
        holder.monthText.setText(monthTextTip);
        int msg = ((TransferRecord)((List)childrenByYear.get(time)).get(childPosition)).getNum();
        // A positive count gets an explicit plus, so 5 shows as +5. Other values take the else
        // branch, where Math.abs keeps the sign single, so -3 shows as -3.
        if(msg > 0){
            String countTextTip = "+" + msg;
            holder.countText.setText(countTextTip);
        }else{
            String countTextTip = "-" + Math.abs(msg);
            holder.countText.setText(countTextTip);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Formats the current date with the pattern yyyy, using the default locale and time zone, and
     * compares the strings exactly. Group keys therefore match only when they are exactly
     * four-digit year strings.
     */
    private boolean isCurrentYear(String time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date curDate =  new Date();
        String str = formatter.format(curDate);
        return time.equals(str);

    }
    /**
     * Caches a child row's two TextViews and is stored as that row's tag.
     */
    public class ChildViewHolder{
        TextView monthText;
        TextView countText;
    }
    public class GroupViewHolder{
        TextView yearText;
    }
}
