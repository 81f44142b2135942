/*
 * Binds HomeObject entries to ranking rows in a ListView. Each row's text block, icon and button
 * are sized as fractions of the display width, so the layout scales with the screen. getView
 * inflates a row once and caches its widgets in a ViewHolder stored as the view tag. On every call
 * it then resets sizes, paddings, text, rating, icon and button colour. A button tap forwards the
 * row's download link and app name to the listener set through setDownlaodOnClick, which has to be
 * set before any row is tapped.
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

public class HomeRangKingAdapter extends BaseAdapter {

    protected RkDownloadOnClickInterface dlInterface;
    /**
     * Reference width for the size units below: n units become displayWidth * n / 320, so 53 units
     * on a 720-pixel screen give 38160 / 320 = 119 pixels.
     */
    private final int customWeight = 320;
    private int customHeight = 480;
    private int width;
    private int height;
    private Activity context;
    private List<HomeObject> lists;

    public HomeRangKingAdapter(Activity context, List<HomeObject> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Only swaps the list reference; the ListView shows the new rows after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setData(List<HomeObject> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    /**
     * Returns the position as an Integer, not the HomeObject at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Runs for every visible row, so all per-row state is set here whether the row is new or
     * recycled.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        final HomeObject object = lists.get(position);
        ViewHolder viewholder = new ViewHolder();

        // Only a freshly inflated row looks up its children; a recycled row takes the holder saved
        // in its tag, so the tag and holder have to stay paired.
        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(R.layout.homecharts_list_item, null);
            view.setTag(viewholder);

            viewholder.title = (TextView) view.findViewById(R.id.home_text_ranking_title);
            viewholder.subtitle = (TextView) view.findViewById(R.id.home_text_ranking_subtitle);
            viewholder.iconImageView = (ImageView) view.findViewById(R.id.home_iamg_ranking);
            viewholder.ratingBar = (RatingBar) view.findViewById(R.id.home_ratingBar_ranking);
            viewholder.image_but = (Button) view.findViewById(R.id.home_image_but_ranking);
            viewholder.linear_recomen = (LinearLayout) view.findViewById(R.id.home_linear_ranking);
            viewholder.relat_but_ranking = (RelativeLayout) view.findViewById(R.id.home_relat_but_ranking);
            viewholder.ydapp_linear_text_ranking = (LinearLayout) view.findViewById(R.id.home_linear_text_ranking);

        } else {

            viewholder = (ViewHolder) convertView.getTag();

        }

        // Fresh LayoutParams on each call give every row, new or recycled, sizes from the current
        // display width.
        LayoutParams layp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams layp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        android.widget.RelativeLayout.LayoutParams layp3 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // On a 480-pixel-wide display the text block is 480 * 3 / 5 = 288 pixels wide and 480 * 60
        // / 320 = 90 pixels tall.
        layp1.width = (UiUtil.getDisplayWidth(context) * 3) / 5;
        layp1.height = (UiUtil.getDisplayWidth(context) * 60) / customWeight;

        viewholder.ydapp_linear_text_ranking.setLayoutParams(layp1);
        // Top paddings of width / 50 and width / 15, which are 9 and 32 pixels on a 480-pixel
        // display.
        viewholder.ydapp_linear_text_ranking.setPadding(0, UiUtil.getDisplayWidth(context) / 50, 0, 0);
        viewholder.relat_but_ranking.setPadding(0, UiUtil.getDisplayWidth(context) / 15, 0, 0);

        // Square icon of 53 units: 480 * 53 / 320 = 79 pixels after integer division.
        layp2.width = (UiUtil.getDisplayWidth(context) * 53) / customWeight;
        layp2.height = (UiUtil.getDisplayWidth(context) * 53) / customWeight;

        viewholder.iconImageView.setLayoutParams(layp2);

        // Button of 43 by 21 units, 64 by 31 pixels on a 480-pixel display.
        layp3.width = (UiUtil.getDisplayWidth(context) * 43) / customWeight;
        layp3.height = (UiUtil.getDisplayWidth(context) * 21) / customWeight;

        // These are RelativeLayout params, so the button's parent in the row layout has to be a
        // RelativeLayout.
        viewholder.image_but.setLayoutParams(layp3);

        viewholder.title.setText(object.getAppName());
        viewholder.subtitle.setText(object.getEditorIntro());
        viewholder.ratingBar.setNumStars(5);


        // Rounds the rating to one decimal before parsing it back, with a decimal point whatever
        // the locale; getAverageRating must parse as a float or this throws.
        DecimalFormat df = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
        String aveRagte = df.format(Float.valueOf(object.getAverageRating()));


        // A rating string of "4.26" formats to "4.3" and shows 4.3 of 5 stars; a rating below one
        // formats without a leading zero, such as ".5", which Float.valueOf still parses.
        viewholder.ratingBar.setRating(Float.valueOf(aveRagte));
        ImageManager2.from(context).displayImage(viewholder.iconImageView, object.getIcon(), 0);
        // An empty download link only greys the button text; the click listener is still attached.
        // A recycled row gets the layout's white back for a row with a link.
        if (ADUtil.isNull(object.getApkurl())) {
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
        }

        // A new listener is set on each bind, so a recycled button reports this row's object,
        // captured in the final local, and not the row it showed before.
        viewholder.image_but.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dlInterface.downloadOnClick(object.getApkurl(), object.getAppName());
            }
        });

        return view;
    }

    /**
     * Stores the one listener shared by every row's button; a later call replaces it.
     */
    public void setDownlaodOnClick(RkDownloadOnClickInterface dlInterface) {
        this.dlInterface = dlInterface;
    }

    public interface RkDownloadOnClickInterface {
        public void downloadOnClick(String url, String appName);
    }

    /**
     * Widget references for one row, found once at inflation and reused while the row is recycled.
     */
    private static class ViewHolder {

        private TextView title;
        private TextView subtitle;
        private ImageView iconImageView;
        private RatingBar ratingBar;
        private Button image_but;
        private LinearLayout linear_recomen;
        private RelativeLayout relat_but_ranking;
        private LinearLayout ydapp_linear_text_ranking;

    }
}
