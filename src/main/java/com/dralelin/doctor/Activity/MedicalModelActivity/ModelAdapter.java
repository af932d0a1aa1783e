/*
 * Adapts two shared structures to an ExpandableListView: a list of type strings, one per group,
 * and a map from each type to its list of DoctorNote entries. Both are held by reference, so the
 * presenter refills them in place and calls notifyDataSetChanged instead of building a new
 * adapter. Each child row shows the note's title and content and carries its own positions in the
 * select view's content description, which ChildSelectListener parses when tapped.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CollapsibleTextView;
import com.dralelin.doctor.model.DoctorNote;

import java.util.List;
import java.util.Map;

public class ModelAdapter extends BaseExpandableListAdapter {
    private static final String TAG = ModelAdapter.class.getCanonicalName();
    private List groups;
    private Map childrenMap;
    private MedicalModelActivity activity;

    public ModelAdapter(MedicalModelActivity activity, List groups, Map childrenMap) {
        this.activity = activity;
        this.groups = groups;
        this.childrenMap = childrenMap;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String type = (String) groups.get(groupPosition);
        // A type with no map entry counts as zero children; e.g. groups ["a","b"] with only "a"
        // mapped gives 0 for position 1.
        return childrenMap.get(type) == null ? 0 : ((List) childrenMap.get(type)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List) childrenMap.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are just positions, which change when the data is refilled, so they are not declared
     * stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.model_parent_layout, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.typeView = (TextView) convertView
                    .findViewById(R.id.model_type);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Appending "" makes a null type display as the text "null".
        groupViewHolder.typeView.setText((String) groups.get(groupPosition) + "");
        return convertView;
    }

    public class GroupViewHolder {
        TextView typeView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.model_child_layout, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.titleView = (TextView) convertView.findViewById(R.id.model_type_title);
            childViewHolder.selectView = (TextView) convertView.findViewById(R.id.model_type_select);
            childViewHolder.contentView = (CollapsibleTextView) convertView.findViewById(R.id.model_type_content);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        String type = (String) groups.get(groupPosition);
        // The note is looked up again by type and position on every bind, since recycled row views
        // are reused for other positions.
        childViewHolder.titleView.setText(((DoctorNote) ((List) childrenMap.get(type)).get(childPosition)).getTitle());
        childViewHolder.contentView.setContentText(((DoctorNote) ((List) childrenMap.get(type)).get(childPosition)).getContent(), TextView.BufferType.NORMAL);
        // Encodes positions as "group:child", e.g. the first note of the second group is "1:0";
        // ChildSelectListener splits this text to recover them.
        childViewHolder.selectView.setContentDescription(groupPosition + ":"
                + childPosition);
        // A fresh listener is set on every bind; it reads positions from the content description,
        // so a recycled view still reports its current row.
        childViewHolder.selectView.setOnClickListener(new ChildSelectListener(this));
        return convertView;
    }

    public class ChildViewHolder {
        // 标题
        TextView titleView;
        // 选择
        TextView selectView;
        // 内容
        CollapsibleTextView contentView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
