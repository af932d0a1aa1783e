/*
 * Full-screen preview of one image passed by URL, with an optional delete button. start packs the
 * URL and a visibility flag into the intent, and onCreate reads them back. onCreate then fills
 * imageUrls with that one URL and only afterwards builds GridPicPresenter, which reads imageUrls
 * and mViewPager in its constructor.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示图片
 */
public class GridPicPreviewActivity extends BaseActivityStart implements GridPicActivityProvider {

    private ClickHandler presenter;


    @InjectView(R.id.viewer)
    public HackyViewPager mViewPager;

    @InjectView(R.id.toolbar_save)
    public TextView toolbar_save;

    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    /**
     * Raw list of URL strings that GridPicPresenter reads. It is cleared and refilled with exactly
     * one entry on each onCreate.
     */
    public List imageUrls = new ArrayList<String>();
    public int position = 0;
    public String url = null;

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void onClick(View view) {
        presenter.handleClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.grid_pic_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls.clear();
        // A missing extra yields null, which is still added as the single list entry.
        url = getIntent().getStringExtra("url");
        boolean isVisible = getIntent().getBooleanExtra("isVisible",false);
        // This runs right after super.onCreate, so the base class must have bound the injected
        // views by then.
        toolbar_save.setText("删除");
        if (isVisible){
            toolbar_save.setVisibility(View.VISIBLE);
        }else{
            toolbar_save.setVisibility(View.GONE);
        }
        imageUrls.add(url);
        presenter = new GridPicPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The extra keys must match those read in onCreate; is decides whether the delete button is
     * shown.
     */
    public static void start(Context context, String url, boolean is) {
        Intent intent = new Intent(context, GridPicPreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isVisible",is);
        context.startActivity(intent);
    }

    @Override
    public GridPicPreviewActivity getActivity() {
        return this;
    }
}
