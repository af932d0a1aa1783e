/*
 * Full-screen popup that loads one image by URL into its img view over a translucent dark
 * backdrop. The image path is fixed at construction and loading starts right away. Touches are
 * handled by PopupTouchListener, which closes the popup when a finger lifts above the image.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.doctor.R;

//预览图片
public class ImagePreviewPopup extends PopupWindow {
    View contentView;
    private ImageView imageView;
    protected ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String imagePath;

    public ImagePreviewPopup(Activity activity, String str) {
        super(activity);
        this.imagePath = str;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_displayimage_dialog, null);
        imageView = (ImageView) contentView.findViewById(R.id.img);
        // Must come before the displayImage call, since imageLoader is only assigned inside
        // initImageLoader.
        initImageLoader();
        imageLoader.displayImage(imagePath, imageView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take touch and key input, including back, instead of passing it
        // to the activity beneath.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // The colour 0xb0000000 is black at an alpha of 0xb0, which is 176 of 255, so about 69
        // percent of the screen behind is darkened.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // The listener reads this popup's contentView field, which has been assigned earlier in
        // this constructor.
        contentView.setOnTouchListener(new PopupTouchListener(this));
    }
    private void initImageLoader() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_top_head)
                .showImageForEmptyUri(R.drawable.user_top_head)
                .showImageOnFail(R.drawable.user_top_head)
                .cacheInMemory(true).cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true).build();
        imageLoader = ImageLoader.getInstance();
    }
}
