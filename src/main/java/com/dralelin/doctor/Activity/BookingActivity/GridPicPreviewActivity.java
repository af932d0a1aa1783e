/*
 * A full-screen viewer for a list of image URLs that opens at the index given to start(). onCreate
 * copies the URL list, its size and the starting position from the intent into public fields. It
 * then creates the presenter, which reaches those fields through getPreviewActivity. The back
 * button is forwarded to that presenter, and the save action is hidden.
 */
package com.dralelin.doctor.Activity.BookingActivity;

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

public class GridPicPreviewActivity extends BaseActivityStart implements PicPreviewHost {
    private PreviewClickHandler presenter;

    @InjectView(R.id.toolbar_save)
    public TextView toolbar_save;

    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;

    @InjectView(R.id.viewer)
    public HackyViewPager mViewPager;

    public List imageUrls = new ArrayList();
    public int itemCount = 0;
    public int currentPos = 0;

    @OnClick({R.id.toolbar_back})
    public void onClick(View view) {
        presenter.onViewClicked(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.grid_pic_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next line replaces the list. If "itemsList" is missing, getStringArrayListExtra
        // returns null and size() throws, so the screen must be opened through start().
        imageUrls.clear();
        imageUrls = getIntent().getStringArrayListExtra("itemsList");
        itemCount = imageUrls.size();
        // Falls back to the first image when no position was passed.
        currentPos = getIntent().getIntExtra("currentPos", 0);
        presenter = new GridPicPreviewPresenter(this);
        toolbar_save.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context, ArrayList urls, int current) {
        // Unlike BookingDetailActivity.start, this adds no FLAG_ACTIVITY_NEW_TASK, so context
        // should be an Activity.
        Intent intent = new Intent(context, GridPicPreviewActivity.class);
        intent.putStringArrayListExtra("itemsList", urls);
        intent.putExtra("currentPos", current);
        context.startActivity(intent);
    }

    @Override
    public GridPicPreviewActivity getPreviewActivity() {
        return this;
    }
}
