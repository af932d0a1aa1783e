/*
 * Posts a GoodAtSelectedEvent with the name and id of the clicked disease, taking both from the
 * TreeNode that the controller's goodAtList holds at the clicked position.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.GoodAtSelectedEvent;
import com.dralelin.doctor.model.TreeNode;

import de.greenrobot.event.EventBus;

class GoodAtItemClickListener implements AdapterView.OnItemClickListener {
    final GoodAtController controller;

    GoodAtItemClickListener(GoodAtController controller) {
        this.controller=controller;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns without posting when goodAtList is null or holds no items.
        if(controller.goodAtList==null||controller.goodAtList.size()<1){
            return;
        }
        String name1=((TreeNode) controller.goodAtList.get(position)).getItem().getName();
        String id1=((TreeNode) controller.goodAtList.get(position)).getItem().getId();
        EventBus.getDefault().post(new GoodAtSelectedEvent(name1,id1));
    }
}
