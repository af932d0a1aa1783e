/*
 * Fills a two-level department picker from the raw department resource. The text is parsed into
 * TreeNode groups; the groups go to the first list and the first group's children go to the
 * second. Tapping a group swaps the children through DepartmentGroupClickListener, and tapping a
 * child posts the choice through DepartmentChildClickListener. groups, childItems and both
 * adapters are package-visible so these listeners can reach them.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import com.dralelin.doctor.R;
import com.dralelin.doctor.model.TreeNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class DepartmentPresenter implements RegisterCityView
{
    private static final String logTag = DepartmentPresenter.class.getCanonicalName();

    private SelectDepartmentActivity activity;
    DepartmentGroupAdapter groupAdapter;
    DepartmentChildAdapter childAdapter;
    List groups;//科室分类的总类
    List childItems;

    public DepartmentPresenter(SelectDepartmentHost departmentHost)
    {
        activity = departmentHost.getSelectDepartmentActivity();
        groupAdapter = new DepartmentGroupAdapter(activity);
        childAdapter = new DepartmentChildAdapter(activity);
        activity.department_1_list.setAdapter(groupAdapter);
        activity.department_2_list.setAdapter(childAdapter);
        loadDepartments();
        activity.department_1_list.setOnItemClickListener(new DepartmentGroupClickListener(this));
        activity.department_2_list.setOnItemClickListener(new DepartmentChildClickListener(this));
    }

    private void loadDepartments()
    {
        String content = readDepartmentFile();
        groups = TreeNode.parseList(content);
        groupAdapter.setData(groups);
        // groups.get(0) needs parseList to return at least one group; the first group's children
        // are shown at start.
        childItems = ((TreeNode) groups.get(0)).getChildren();
        childAdapter.setData(childItems);
    }

    /**
     * Reads the resource as UTF-8, line by line, and rejoins the lines with '\n'; an IOException
     * stops the reading and returns whatever was read so far.
     */
    private String readDepartmentFile()
    {
        InputStream inputStream = activity.getResources().openRawResource(R.raw.department);
        InputStreamReader in = null;
        try
        {
            in = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(in);
        String line;
        StringBuffer sBuffer = new StringBuffer("");
        try
        {
            while ((line = br.readLine()) != null)
            {
                sBuffer.append(line);
                sBuffer.append("\n");
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return sBuffer.toString();
    }


}
