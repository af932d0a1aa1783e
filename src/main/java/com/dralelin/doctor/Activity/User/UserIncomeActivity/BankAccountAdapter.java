/*
 * List adapter that shows one row per BankInfo. It gives BaseListAdapter the
 * open_account_item_layout id and sets only the bank name text on each row, using the holder that
 * getView is handed. getCount defers entirely to BaseListAdapter. The constructor also builds
 * Universal Image Loader display options and takes the loader's shared instance.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.BankInfo;

public class BankAccountAdapter extends BaseListAdapter {

    private static final String TAG = BankAccountAdapter.class.getCanonicalName();

    private Context context;
    protected ImageLoader imageLoader;  //图片加载类
    private DisplayImageOptions displayOptions;  //图片加载配置

    public BankAccountAdapter(Context context) {
        super(context);
        this.context = context;
        initDisplayOptions();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_account_item_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewHolder holder) {
        // The item is cast to BankInfo, so any data set on this adapter must hold BankInfo objects
        // or this line throws ClassCastException.
        BankInfo info = (BankInfo) getItem(position);
        TextView bankName = (TextView) holder.findView(R.id.bank_name);
        bankName.setText(info.getBankName());
        return convertView;
    }

    //初始化图片加载器
    private void initDisplayOptions() {
        int resId = R.drawable.user_top_head;
        // Loading, empty-URI and failure states all fall back to the same user_top_head drawable.
        // Images are cached in memory and on disc, read with EXIF orientation, stretched exactly
        // to the target, decoded as RGB_565, and the view is reset before each load.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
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
