/*
 * Adapts grouped templates for the expandable list. groups is a list of type names and children
 * maps each name to its DoctorNote list. Both are held by reference, so a caller that refills them
 * and calls notifyDataSetChanged changes what is drawn. Selection lives in the static
 * checkedStates map, keyed the same way with one Boolean per child, and child rows read it to
 * choose the selected or normal icon. Views are recycled through holder objects stored as view
 * tags.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CollapsibleTextView;
import com.dralelin.doctor.model.DoctorNote;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelEditAdapter extends BaseExpandableListAdapter {
        private static final String className = ModelEditAdapter.class.getCanonicalName();
        /**
         * Keyed by group name. A name with no entry counts as an empty group in getChildrenCount.
         */
        private Map children;
        private List groups;
        private MedicalModelEditActivity activity;
        public ModelEditAdapter(MedicalModelEditActivity activity ,List groups , Map children){
            this.activity = activity;
            this.groups = groups;
            this.children = children;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            String group = (String)groups.get(groupPosition);
            if (children.get(group) == null)
                return 0;
            return ((List)children.get(group)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return ((List)children.get(groups.get(groupPosition))).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, so child ids repeat across groups. hasStableIds returns
            // false, so the list does not rely on them across changes.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder = null;
            if (convertView == null){
                // Inflate and look up the title only for a fresh row. A recycled row reuses the
                // holder saved in its tag.
                convertView = LayoutInflater.from(activity).inflate(R.layout.model_parent_edit_layout, parent, false);
                holder = new GroupViewHolder();
                holder.groupTitle = (TextView) convertView.findViewById(R.id.model_type);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            // Concatenating with an empty string turns the group entry into text without a cast.
            holder.groupTitle.setText(groups.get(groupPosition) + "");
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder = null;
            if (convertView == null){
                convertView = LayoutInflater.from(activity).inflate(R.layout.model_edit_child_layout, parent, false);
                holder = new ChildViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.model_type_title);
                holder.content = (CollapsibleTextView) convertView.findViewById(R.id.model_type_content);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.btn_choose);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // Children and checked flags share the same group key and index, so childPosition in
            // both refers to the same template.
            String group = (String) groups.get(groupPosition);
            holder.title.setText(((DoctorNote)((List)children.get(group)).get(childPosition)).getTitle());
            holder.content.setContentText(((DoctorNote)((List)children.get(group)).get(childPosition)).getContent(), TextView.BufferType.NORMAL);

            // Selection is shown through the check box's background, not its checked state. For
            // example, checkedStates {A:[true,false]} draws the selected icon on A's first row
            // only.
            if ((Boolean) ((List)checkedStates.get(group)).get(childPosition)){
                holder.checkBox.setBackgroundResource(R.drawable.icon_choose_select);
            }else {
                holder.checkBox.setBackgroundResource(R.drawable.icon_choose_normal);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    /**
     * Static and shared by every adapter and by the presenter. The presenter clears and rebuilds
     * it whenever a template list is bound.
     */
    public static Map checkedStates = new HashMap<String, List<Boolean>>();

    public class GroupViewHolder{
            TextView groupTitle;
        }

        public class ChildViewHolder{
            TextView title;
            CollapsibleTextView content;
            CheckBox checkBox;
        }
}
