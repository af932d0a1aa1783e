/*
 * Pager adapter that shows one zoomable PhotoView per URL string in its list. addImages appends
 * URLs and notifies the pager. instantiateItem builds a page, starts an asynchronous load through
 * the shared ImageLoader using the options from initOptions, and returns the view itself as the
 * page key. isViewFromObject and destroyItem both rely on that key.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dralelin.doctor.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PictureAdapter extends PagerAdapter {
    private Context context;
    /**
     * Raw list holding URL strings; instantiateItem casts each entry to String.
     */
    private List items = new ArrayList();
    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader;

    public PictureAdapter(Context context) {
        // initOptions does not use context, so the order of these two lines does not matter.
        initOptions();
        this.context = context;
    }

    private void initOptions() {
        // One default drawable covers loading, empty URI and failure, so all three states show it.
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, so a 1000x1000 image
        // decodes to about 2 MB rather than 4 MB.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_pic_default)
                .showImageForEmptyUri(R.drawable.doctor_pic_default)
                .showImageOnFail(R.drawable.doctor_pic_default)
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//设置图片的缩放方式
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .displayer(new FadeInBitmapDisplayer(100))//是否图片加载好后渐入的动画时间
                .build();//构建完成
        // getInstance returns the process-wide singleton, which must be initialized elsewhere
        // before displayImage runs.
        imageLoader = ImageLoader.getInstance();
    }

    public void addImages(List imageList) {
        this.items.addAll(imageList);
        // Appending after pages exist changes only the count. getItemPosition keeps the default
        // POSITION_UNCHANGED, so existing pages are not rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This works because instantiateItem returns the PhotoView itself as the key.
        return view == o;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        String url = (String) items.get(position);
        // The load is asynchronous; the placeholder shows until the bitmap arrives, and then the
        // image fades in over 100 ms.
        imageLoader.displayImage(url, photoView, displayOptions);
        // The page fills the pager in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
