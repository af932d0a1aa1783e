/*
 * List adapter for the chosen diseases: each row shows a DiseaseItem's name. Its delete icon
 * carries the row position as a tag, plus a DiseaseDeleteClickListener that posts that position
 * for removal. The adapter also prepares image display options and the shared ImageLoader
 * instance.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.DiseaseItem;

public class DiseaseListAdapter extends BaseListAdapter {

    private static final String TAG = DiseaseListAdapter.class.getCanonicalName();
    private DisplayImageOptions displayOptions;
    private Context context;
    private ImageLoader imageLoader;

    public DiseaseListAdapter(Context context) {
        super(context);
        this.context = context;
        initImageOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.be_good_at_item_layout;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewHolder viewHolder) {
        DiseaseItem item = (DiseaseItem) getItem(position);
        TextView name = (TextView) viewHolder.findView(R.id.disease_tv);
        ImageView deleteIv = (ImageView) viewHolder.findView(R.id.disease_del);

        name.setText(item.getName());
        // The tag must be an Integer, since DiseaseDeleteClickListener casts it back; it is set
        // again on every bind so it follows the position being shown.
        deleteIv.setTag(position);
        deleteIv.setOnClickListener(new DiseaseDeleteClickListener(this));

        return convertView;
    }

    /**
     * 初始化图片加载配置
     */
    private void initImageOptions() {
        // Placeholder user_top_head covers loading, an empty URI and failure. Images are cached in
        // memory and on disk, and EXIF orientation is honoured. RGB_565 uses 2 bytes per pixel
        // instead of 4.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_top_head)//加载中图片
                .showImageForEmptyUri(R.drawable.user_top_head)
                .showImageOnFail(R.drawable.user_top_head)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)//reset ImageAware before loading
                .build();

        imageLoader = ImageLoader.getInstance();
    }
}
