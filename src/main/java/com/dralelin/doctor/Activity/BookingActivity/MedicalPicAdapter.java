/*
 * Grid adapter for an order's record pictures. Each cell of medical_picture_item_layout loads the
 * item's URL string into its ImageView through the shared Universal Image Loader instance, with a
 * placeholder while loading, for empty URLs and on failure. Images are cached in memory and on
 * disk, stretched exactly to the view and decoded as RGB_565. Items come from the list the
 * presenter passes through setData.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;

/**
 * 图片
 **/
public class MedicalPicAdapter extends BaseListAdapter {
    private static final String TAG = MedicalPicAdapter.class.getCanonicalName();
    protected ImageLoader imageLoader;
    private Context context;
    private DisplayImageOptions displayOptions;

    public MedicalPicAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
        initImageOptions();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, final BaseListAdapter.ViewHolder holder) {
        // Items must be String URLs; the cast fails for any other item type.
        String suffix = (String) getItem(position);// 图片地址
        ImageView imageView = (ImageView) holder.findView(R.id.medical_picture);
        // resetViewBeforeLoading clears a recycled cell first, so an old picture does not show
        // while the new one loads.
        imageLoader.displayImage(suffix, imageView, displayOptions);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.medical_picture_item_layout;
    }

    /**
     * 初始化显示选项
     */
    private void initImageOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_pic_default)
                .showImageForEmptyUri(R.drawable.doctor_pic_default)
                .showImageOnFail(R.drawable.doctor_pic_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        imageLoader = ImageLoader.getInstance();
    }
}
