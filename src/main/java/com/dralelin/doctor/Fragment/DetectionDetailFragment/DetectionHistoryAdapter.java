/*
 * Backs a swipeable list of PatientInfo rows. replaceItems or addItems fill items, and fillValues
 * binds one row: name, time, summary text coloured by abnormal state, remark button text, an
 * avatar loaded through Universal Image Loader, a VIP drawable found by name and a star mark. The
 * adapter shares swipedPosition and the single remarkDialog with RemarkClickListener, which sets
 * the position and fills the dialog, and with SwipeCloseListener, which resets the position to -1.
 * selectedPosition is only stored and returned.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.doctor.Activity.DetectionActivity.RemarkDialog;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.PatientInfo;

import java.util.ArrayList;
import java.util.List;

public class DetectionHistoryAdapter extends BaseSwipeAdapter {
    Context context;
    /**
     * Raw list of PatientInfo; getItems returns this live list, not a copy.
     */
    List items;
    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader;
    private int selectedPosition = 0;
    /**
     * -1 means no row; RemarkClickListener sets it to the clicked row and SwipeCloseListener sets
     * it back to -1.
     */
    int swipedPosition = -1;
    /**
     * One dialog shared by every row, refilled by RemarkClickListener before use.
     */
    public RemarkDialog remarkDialog;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * initImageOptions has to run here, because fillValues calls imageLoader and displayOptions.
     */
    public DetectionHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        remarkDialog = new RemarkDialog(context, "");
        initImageOptions();
        remarkDialog = new RemarkDialog(context, "");
    }


    public int getSwipedPosition() {
        return swipedPosition;
    }

    public List getItems() {
        return items;
    }



    @Override
    public int getSwipeLayoutResourceId(int position) {


        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {

        return LayoutInflater.from(context).inflate(R.layout.item_controll2, null);
    }


    @Override
    public void fillValues(final int position, View convertView) {

        // A null entry leaves the row showing whatever it was last bound to.
        PatientInfo item = (PatientInfo) items.get(position);
        if (item != null) {

            TextView txt_username = (TextView) convertView.findViewById(R.id.txt_username);
            TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            TextView txt_signsumary = (TextView) convertView.findViewById(R.id.txt_signsumary);
            ImageView icon_userheader = (ImageView) convertView.findViewById(R.id.icon_userheader);
            ImageView icon_mark = (ImageView) convertView.findViewById(R.id.icon_mark);
            ImageView vipImage = (ImageView) convertView.findViewById(R.id.icon_vip);
            TextView btn_mark = (TextView) convertView.findViewById(R.id.btn_mark);



            txt_username.setText(item.getUserName());
            txt_time.setText(item.getLastMeasureDate());
            txt_signsumary.setText(item.getSignSummary());

            // A null or empty remark shows the R.string.remark text instead.
            if(item.getRemark()==null||"".equals(item.getRemark())){

                btn_mark.setText(context.getResources().getString(R.string.remark));
            }else{

                btn_mark.setText(item.getRemark());
            }


            // Colour from getStatusColor first, then checked items are forced to gray; in that
            // order the checked state wins over an abnormal colour.
            txt_signsumary.setTextColor(context.getResources().getColor(getStatusColor(item.getAbnormalState())));


            if (item.isChecked()) {
                txt_signsumary.setTextColor(context.getResources().getColor(R.color.gray_mid1));
            }


            imageLoader.displayImage(item.getPhoto(), icon_userheader, displayOptions);
            // The drawable is looked up by name, so VIP level 2 resolves the drawable named
            // icon_vip2 in this package.
            vipImage.setImageResource(context.getResources().getIdentifier("icon_vip" + item.getVipLevel(), "drawable", context.getPackageName()));

            if (item.isStarType()) {

                icon_mark.setVisibility(View.VISIBLE);
            } else {
                icon_mark.setVisibility(View.GONE);
            }


            ((SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position))).a(new SwipeCloseListener(this));
            // Each bind attaches new listener objects; the remark listener holds the position of
            // this bind.
            convertView.findViewById(R.id.btn_mark).setOnClickListener(new RemarkClickListener(this, position));
        }
    }

    /**
     * Appends and refreshes; replaceItems clears the list first, so it shows only the new batch.
     */
    public void addItems(List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Guarded against a null list, though the constructor always creates one.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when items are replaced.
        return position;
    }


    /**
     * State 1 maps to yellow, 2 to red, and any other value to gray_mid1.
     */
    private int getStatusColor(int state) {
        if (state == 1)
            return R.color.yellow;
        else if (state == 2)
            return R.color.red;
        else
            return R.color.gray_mid1;
    }

    /**
     * The head placeholder is used while loading, for an empty URI and on failure. Images are
     * cached in memory and on disc, honour EXIF orientation and stretch to the view. RGB_565
     * stores 2 bytes per pixel instead of 4. The view is reset before each load, so a reused row
     * does not keep the previous photo.
     */
    private void initImageOptions() {
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_top_head).showImageForEmptyUri(R.drawable.user_top_head).showImageOnFail(
                R.drawable.user_top_head).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(
                ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
        imageLoader = ImageLoader.getInstance();
    }

}
