/*
 * Popup with one or two wheels for picking a job title (JOB), a department (DEPARTMENT) or a
 * speciality (SICK). The mode given at construction decides the data: job titles come from a fixed
 * array, and the other two modes come from a raw resource parsed into TreeNode groups. Scrolling
 * the parent wheel resets and refills the child wheel. OK passes the id and name of the current
 * selection to onPicked, then dismisses. onPicked is empty here, so a subclass overrides it to
 * receive the result.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.model.NamedItem;
import com.dralelin.doctor.model.TreeNode;
import com.dralelin.doctor.widget.OnWheelChangedListener;
import com.dralelin.doctor.widget.WheelView;
import com.dralelin.doctor.widget.adapters.ArrayWheelAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class PickerPopupWindow extends PopupWindow implements View.OnClickListener, OnWheelChangedListener
{
    private int mode;
    private WheelView parentWheel;
    private WheelView childWheel;
    private TextView cancelButton, okButton;
    public String[] itemsArray;
    /**
     * Names on the child wheel, rebuilt from the selected group's children on each parent change.
     */
    public String[] childItems; //科室分类的子类
    /**
     * Parsed groups for DEPARTMENT and SICK; null in JOB mode; read by selectedParent when OK is
     * pressed.
     */
    private List groups; //分类的总类
    public String[] jobTitles = new String[]{"主任医师", "副主任医师", "主治医师", "医师", "助理医师"};
    /**
     * Mode values passed as type; FieldPickerPopupCallback compares onPicked's type against them.
     */
    public final static int JOB = 0;
    public final static int DEPARTMENT = 1;
    public final static int SICK = 2;
    private Context context;

    private int index = 0;

    /**
     * Current wheel positions, kept up to date by onChanged and read when OK is pressed.
     */
    private int selectedParent = 0;
    private int selectedChild = 0;

    public PickerPopupWindow(Context context, int type)
    {
        super(context);
        this.context = context;
        mode = type;
        View view = LayoutInflater.from(context).inflate(R.layout.register_pop_window, null);
        setFocusable(true);
        // With focusable and outside-touchable set, a background drawable lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        parentWheel = (WheelView) view.findViewById(R.id.id_parent);
        childWheel = (WheelView) view.findViewById(R.id.id_child);
        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        okButton = (TextView) view.findViewById(R.id.btn_ok);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        parentWheel.addChangingListener(this);
        // Both wheels start with the job titles as a placeholder; initItems then replaces the
        // parent wheel's adapter for the actual mode.
        parentWheel.setViewAdapter(new ArrayWheelAdapter(context, jobTitles));
        parentWheel.setVisibleItems(7);
        parentWheel.setCurrentItem(0);

        childWheel.addChangingListener(this);
        childWheel.setViewAdapter(new ArrayWheelAdapter(context, jobTitles));
        childWheel.setVisibleItems(7);
        childWheel.setCurrentItem(0);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Only DEPARTMENT shows the child wheel.
        if (mode == JOB || mode == SICK)
        {
            childWheel.setVisibility(View.GONE);//隐藏子控件
        } else
        {
            childWheel.setVisibility(View.VISIBLE);
        }

        initItems();
    }

    /**
     * Chooses the raw resource by mode (ill for SICK, department for DEPARTMENT) and returns its
     * lines joined with '\n'; initItems calls it only when the mode is not JOB.
     */
    public String readResourceText()
    {
        InputStream inputStream = null;
        if (mode == SICK)
        {
            inputStream = context.getResources().openRawResource(R.raw.ill);

        } else if (mode == DEPARTMENT)
        {
            inputStream = context.getResources().openRawResource(R.raw.department);

        }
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

    /**
     * Sets itemsArray to the job titles, or to each group's item name in parsed order. If parsing
     * yields no groups it returns early, leaving the placeholder job titles on the parent wheel.
     */
    private void initItems()
    {
        if (mode == JOB) //职称
        {
            itemsArray = jobTitles;
        } else//解析分类json数组
        {
            String content = readResourceText();
            groups = TreeNode.parseList(content);

            if (groups == null || groups.size() < 1)
            {
                return;
            }
            itemsArray = new String[groups.size()];
            for (int i = 0; i < groups.size(); i++)
            {
                itemsArray[i] = ((TreeNode) groups.get(i)).getItem().getName();
            }
        }
        parentWheel.setViewAdapter(new ArrayWheelAdapter(context, itemsArray));
        // Only DEPARTMENT fills the child wheel here, starting from the first group.
        if (mode == DEPARTMENT)
        {
            selectParent(0);
        }
    }

    /**
     * Moving to a new parent resets selectedChild to 0 so the child index refers to the new group.
     * For example, a parent whose children are [a, b] sets childItems to {a, b} and puts the child
     * wheel on a; a group with no children shows a single empty row.
     */
    private void selectParent(int newValue)
    {
        selectedParent = newValue;
        selectedChild = 0;
        parentWheel.setCurrentItem(newValue);
        // In JOB or SICK mode, or with no groups, the child wheel is hidden instead.
        if (mode != JOB && mode != SICK && groups != null && groups.size() >= 1)//职称和擅长病症不显示子类
        {
            List<NamedItem> children = ((TreeNode) groups.get(newValue)).getChildren();
            if (children == null || children.size() < 1)
            {
                childWheel.setViewAdapter(new ArrayWheelAdapter(context, new String[]{""}));
                childWheel.setCurrentItem(0);
                return;
            }
            childItems = new String[((TreeNode) groups.get(newValue)).getChildren().size()];
            for (int j = 0; j < children.size(); j++)
            {
                childItems[j] = children.get(j).getName();
            }
            childWheel.setViewAdapter(new ArrayWheelAdapter(context, childItems));
            childWheel.setCurrentItem(0);
        } else
        {
            childWheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:

                // JOB returns an empty id and the title text; SICK returns the selected group's
                // own id and name.
                if (mode == JOB) //职称
                {
                    onPicked(mode, "", jobTitles[selectedParent]);

                } else if (mode == SICK) //擅长病症
                {

                    onPicked(mode,
                            ((TreeNode) groups.get(selectedParent)).getItem().getId(),
                            ((TreeNode) groups.get(selectedParent)).getItem().getName());

                } else //科室
                {
                    // selectedChild is reset to the first child whenever the parent changes.
                    if (((TreeNode) groups.get(selectedParent)).getChildren() != null
                            && ((TreeNode) groups.get(selectedParent)).getChildren().size() > 0)
                    {
                        //有下级目录
                        onPicked(mode,
                                ((NamedItem) ((TreeNode) groups.get(selectedParent)).getChildren().get(selectedChild)).getId(),
                                ((NamedItem) ((TreeNode) groups.get(selectedParent)).getChildren().get(selectedChild)).getName());
                    } else//没有下级目录
                    {
                        onPicked(mode,
                                ((TreeNode) groups.get(selectedParent)).getItem().getId(),
                                ((TreeNode) groups.get(selectedParent)).getItem().getName());
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Hook called by onClick before dismiss: type is the mode, value is the picked id (empty for
     * JOB) and item is the displayed name.
     */
    public void onPicked(int type, String value, String item)
    {

    }

    /**
     * Both wheels share this listener: the parent wheel refills the child wheel, and the child
     * wheel only records its position.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
        if (wheel == parentWheel)
        {
            selectParent(newValue);
        } else if (wheel == childWheel)
        {
            selectedChild = newValue;
        }
    }
}
