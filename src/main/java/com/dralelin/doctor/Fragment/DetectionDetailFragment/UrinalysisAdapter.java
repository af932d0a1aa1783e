/*
 * List adapter for urinalysis test items. Each row fills in the project name, abbreviation,
 * reference value and test result from a TestItem, and adds a verdict colored by the item's
 * status.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.TestItem;

public class UrinalysisAdapter extends BaseListAdapter {

	private Context context;

	public UrinalysisAdapter( Context context) {
		super(context);
		this.context=context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_urinalysis;
	}

	@Override
	public View getView(int position, View convertView, ViewHolder viewHolder) {
		TestItem testItem=(TestItem)getItem(position);
		TextView projectNameTv=(TextView)viewHolder.findView(R.id.project_name_tv);
		TextView abbreviationTv=(TextView)viewHolder.findView(R.id.abbreviation_tv);
		TextView referenceValueTv=(TextView)viewHolder.findView(R.id.reference_value_tv);
		TextView testResultTv=(TextView)viewHolder.findView(R.id.test_result_tv);
		TextView resultTv=(TextView)viewHolder.findView(R.id.result_tv);
		projectNameTv.setText(testItem.getProjectName());
		abbreviationTv.setText(testItem.getAbbreviation());
		referenceValueTv.setText(testItem.getReferenceValue());
		testResultTv.setText(testItem.getTestResult());
		// Status 0 shows the gray text 是否正常 ("normal or not") and status 1 shows the gray 正常
		// ("normal"). Every other value, such as 2 or -1, shows the red 异常 ("abnormal") and also
		// turns the test result red. Every branch sets both colors, so no row stays red from an
		// earlier item.
		if (testItem.getStatus()==0){
			resultTv.setTextColor(context.getResources().getColor(R.color.gray_mid1));
			testResultTv.setTextColor(context.getResources().getColor(R.color.gray_mid1));
			resultTv.setText("是否正常");
		}
		else if (testItem.getStatus()==1){
			resultTv.setTextColor(context.getResources().getColor(R.color.gray_mid1));
			testResultTv.setTextColor(context.getResources().getColor(R.color.gray_mid1));
			resultTv.setText("正常");
		}
		else {
			resultTv.setTextColor(context.getResources().getColor(R.color.red));
			testResultTv.setTextColor(context.getResources().getColor(R.color.red));
			resultTv.setText("异常");
		}
		return convertView;
	}
}
