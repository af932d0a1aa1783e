/*
 * Lists patients in rows of one layout. Each row shows a name, the last measure time, a colored
 * summary, a remotely loaded photo, a VIP badge and a star mark. The adapter creates a ViewHolder
 * for each row view inflated from item_controll. Each holder's bindItem reads the PatientInfo at
 * its position and fills its views. Holders are inner classes and share the adapter's context,
 * image loader and display options, which the constructor sets up once.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.Base.BaseHolderAdapter;
import com.dralelin.cancertool.Base.BaseViewHolder;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.PatientInfo;

import java.util.List;

public class ControllAdapter extends BaseHolderAdapter {

    private int selectedPosition = -1;
    private Context context;
    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader;

    /**
     * A single view type (0, with a count of 1) lets any recycled row view be reused for any
     * position.
     */
    @Override
    public int getItemViewType(int position) {
       return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ControllAdapter(Context context) {
        super(context);
        this.context = context;
        initOptions();
    }
    private void initOptions()
    {
        // The default head drawable shows in every case without a photo: while loading, for an
        // empty URI and on failure. RGB_565 uses 2 bytes per pixel instead of 4. Resetting the
        // view before loading keeps a recycled row from showing the previous patient's photo.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_top_head)
                .showImageForEmptyUri(R.drawable.user_top_head)
                .showImageOnFail(R.drawable.user_top_head)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        // This is the shared ImageLoader singleton, which must be initialised with a configuration
        // before displayImage is called.
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Returns the base class's list field itself, not a copy, so changing it changes the adapter's
     * data.
     */
    public List getDataList() {
        return dataList;
    }
    @Override
    public void bindItem(int position) {
        super.bindItem(position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_controll;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * This is a non-static inner class because it reads the adapter's context, imageLoader and
     * displayOptions.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @InjectView(R.id.txt_username)
        TextView mUserName;
        @InjectView(R.id.txt_time)
        TextView mTime;
        @InjectView(R.id.txt_signsumary)
        TextView mSumary;
        @InjectView(R.id.icon_userheader)
        ImageView mUserHeader;
        @InjectView(R.id.icon_vip)
        ImageView mVip;
        @InjectView(R.id.icon_mark)
        ImageView mReMark;

        @Override
        public void bindItem(int position)
        {
            PatientInfo info = (PatientInfo) getItem(position);
            // A null item leaves every view in the row showing whatever the row displayed before.
            if(info!=null)
            {
                mUserName.setText(info.getUserName());
                mTime.setText(info.getLastMeasureDate());
                mSumary.setText(info.getSignSummary());
                // The summary color comes from getStatusColor, and a checked patient then
                // overrides it with gray, so these two steps must stay in this order.
                mSumary.setTextColor(context.getResources().getColor(getStatusColor(info.getAbnormalState())));
                if(info.isChecked())
                {
                    mSumary.setTextColor(context.getResources().getColor(R.color.gray_mid1));
                }
                imageLoader.displayImage(info.getPhoto(),mUserHeader,displayOptions);
                // The badge drawable is found by name, so VIP level 3 gives icon_vip3.
                // getIdentifier returns 0 when no drawable of that name exists.
                int resId = context.getResources().getIdentifier("icon_vip" + info.getVipLevel(), "drawable", context.getPackageName());
                mVip.setImageResource(resId);
                if(info.isStarType())
                {
                    mReMark.setVisibility(View.VISIBLE);
                }
                else {
                    mReMark.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    public int getCount() {
        return super.getCount();
    }
    /**
     * Maps the abnormal state to a color resource: 1 gives yellow and 2 gives red. Zero, negatives
     * and any other value fall back to gray.
     */
    private int getStatusColor(int status)
    {
        if(status==1){
            return R.color.yellow;
        }
        else if(status==2){
            return R.color.red;
        }else{
            return R.color.gray_mid1;
        }
    }
}
