/*
 * Immutable pair of a group position and a child position, passed along to identify one child row
 * of a two-level list.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

/**
 * Event posted when a template row's select view is tapped: the group and child position of the
 * chosen template.
 */
public class GoodAtPresenterImpl {
    private int groupPosition;
    private int childPosition;

    public GoodAtPresenterImpl(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
