/*
 * Binds HomeObject entries to recommendation rows in a ListView, each holding a title, an icon, a
 * star rating and a download button. Sizes and paddings are fractions of the display width, so the
 * layout scales with the screen. getView inflates a row once and caches its widgets in a
 * ViewHolder kept as the view tag. Every call rebinds all the values. A button tap hands the row's
 * download link and app name to the listener set through setDownlaodOnClick.
 */
package com.garrolio.app.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ADUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class HomeRecommendAdapter extends BaseAdapter {

    protected RecDownloadOnClickInterface dlInterface;
    /**
     * Size units are scaled as displayWidth * n / 320; 53 units on a 720-pixel screen give 119
     * pixels.
     */
    private final int customWeight = 320;
    private int customHeight = 480;
    private int width;
    private int height;
    private Activity context;
    private List<HomeObject> lists;

    public HomeRecommendAdapter(Activity context, List<HomeObject> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Replaces only the list reference; the view shows it after notifyDataSetChanged.
     */
    public void setData(List<HomeObject> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        final HomeObject object = lists.get(position);
        ViewHolder viewholder = new ViewHolder();

        // A new row looks up its children once; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(R.layout.homerecommend_item, null);
            view.setTag(viewholder);

            viewholder.title = (TextView) view.findViewById(R.id.home_text_recommen_title);
            viewholder.iconImageView = (ImageView) view.findViewById(R.id.home_iamg_recommen);
            viewholder.ratingBar = (RatingBar) view.findViewById(R.id.home_ratingBar_recommen);
            viewholder.image_but = (Button) view.findViewById(R.id.home_image_but_recommen);
            viewholder.linear_recomen = (LinearLayout) view.findViewById(R.id.home_linear_recomen);
            viewholder.relat_but_recommen = (RelativeLayout) view.findViewById(R.id.home_relat_but_recommen);

        } else {

            viewholder = (ViewHolder) convertView.getTag();

        }

        // New LayoutParams on each call so recycled rows are resized from the current display
        // width.
        LayoutParams layp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams layp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        android.widget.RelativeLayout.LayoutParams layp3 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // On a 480-pixel display the block is 480 * 153 / 320 = 229 pixels wide and 480 * 63 / 320
        // = 94 tall after integer division.
        layp1.width = (UiUtil.getDisplayWidth(context) * 153) / customWeight;
        layp1.height = (UiUtil.getDisplayWidth(context) * 63) / customWeight;

        viewholder.linear_recomen.setLayoutParams(layp1);
        // The whole row gets left and top padding of width / 75 and width / 60, which is 6 and 8
        // pixels at 480. The button area gets width / 10 and width / 50, which is 48 and 9 pixels.
        view.setPadding(UiUtil.getDisplayWidth(context) / 75, UiUtil.getDisplayWidth(context) / 60, 0, 0);
        viewholder.relat_but_recommen.setPadding(UiUtil.getDisplayWidth(context) / 10, UiUtil.getDisplayWidth(context) / 50, 0, 0);

        // Square icon, 79 pixels at a 480-pixel width.
        layp2.width = (UiUtil.getDisplayWidth(context) * 53) / customWeight;
        layp2.height = (UiUtil.getDisplayWidth(context) * 53) / customWeight;

        viewholder.iconImageView.setLayoutParams(layp2);

        // Button of 43 by 21 units, 64 by 31 pixels at 480.
        layp3.width = (UiUtil.getDisplayWidth(context) * 43) / customWeight;
        layp3.height = (UiUtil.getDisplayWidth(context) * 21) / customWeight;

        // RelativeLayout params, so the button's parent in this layout must be a RelativeLayout.
        viewholder.image_but.setLayoutParams(layp3);

        viewholder.title.setText(object.getAppName());
        viewholder.ratingBar.setNumStars(5);


        // One-decimal rounding of the rating, with a decimal point whatever the locale; a
        // non-numeric rating string throws here.
        DecimalFormat df = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
        String aveRagte = df.format(Float.valueOf(object.getAverageRating()));


        // For example, "3.75" is formatted to "3.8" and shown as 3.8 of 5 stars.
        viewholder.ratingBar.setRating(Float.valueOf(aveRagte));
        ImageManager2.from(context).displayImage(viewholder.iconImageView, object.getIcon(), 0);
        // Grey text for a row without a link, the layout's white otherwise (a recycled row may have
        // been grey); the click still fires.
        if (ADUtil.isNull(object.getApkurl())) {
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Rebound on every call so the callback uses this row's captured object even when the
        // button was recycled.
        viewholder.image_but.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dlInterface.downloadOnClick(object.getApkurl(), object.getAppName());
            }
        });

        return view;

    }

    /**
     * Single listener for all rows; setting it again replaces the previous one.
     */
    public void setDownlaodOnClick(RecDownloadOnClickInterface dlInterface) {
        this.dlInterface = dlInterface;
    }

    public interface RecDownloadOnClickInterface {
        public void downloadOnClick(String url, String appName);
    }

    /**
     * Widget references for one row, filled only when the row is inflated.
     */
    private static class ViewHolder {

        private TextView title;
        private ImageView iconImageView;
        private RatingBar ratingBar;
        private Button image_but;
        private LinearLayout linear_recomen;
        private RelativeLayout relat_but_recommen;
    }
}
