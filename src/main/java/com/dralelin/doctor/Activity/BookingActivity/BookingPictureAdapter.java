/*
 * A pager adapter that shows a list of image URLs as zoomable PhotoView pages, loaded through
 * Universal Image Loader. addPictures appends URLs and notifies the pager. For each position,
 * instantiateItem builds a page, starts the asynchronous load and returns the view itself as the
 * page key. isViewFromObject compares that key by identity, and destroyItem removes it from the
 * container.
 */
package com.dralelin.doctor.Activity.BookingActivity;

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

public class BookingPictureAdapter extends PagerAdapter{
    /**
     * Shared by every page. The default doctor picture appears while loading, for an empty URL and
     * on failure. Images are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel
     * instead of 4.
     */
    private DisplayImageOptions displayOptions;
    /**
     * A raw list, but instantiateItem casts each element to String, so only URL strings may be
     * added.
     */
    private List pictures = new ArrayList();
    protected ImageLoader imageLoader;
    private Context context;

    public BookingPictureAdapter(Context context){
        this.initOptions();
        this.context = context;
    }

    private void initOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_pic_default)
                .showImageForEmptyUri(R.drawable.doctor_pic_default)
                .showImageOnFail(R.drawable.doctor_pic_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();

        imageLoader = ImageLoader.getInstance();
    }

    public void addPictures(List list){
        // This appends instead of replacing, so adding the same list twice shows each URL twice.
        pictures.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {//判断一个key是不是由instantiateItem创建的
        return arg0 == arg1;
    }
    @Override
    public int getCount() {
        return pictures.size();
    }
    @Override
    public void destroyItem(ViewGroup container,int arg1,Object key) {
        // 利用View remove Object的方式来删除viewpager中的对应位置的View
        container.removeView((View)key);
    }
    @Override
    public int getItemPosition(Object object) {
        // The inherited answer keeps existing pages where they are after notifyDataSetChanged, so
        // only newly added positions get new pages.
        return super.getItemPosition(object);
    }

    //创建View
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        String imageUrl = (String)pictures.get(position);
        imageLoader.displayImage(imageUrl, photoView, displayOptions);
        //将创建的View加入到容器中
        container.addView(photoView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //返回创建的View作为该位置的key
        return photoView;
    }
}
