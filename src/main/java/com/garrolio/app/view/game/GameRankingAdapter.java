package com.garrolio.app.view.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.home.HomeObject;
import com.garrolio.app.view.util.ADUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Binds a ranking row: app name, editor intro, a five-star rating rounded to one decimal, an icon
 * loaded through ImageManager2, and a download button. Every size is the display width times
 * n/320, so on a 320-pixel-wide display each equals n pixels. The button's text colour shows
 * whether an apk URL is present, and a tap passes that URL and the app name to the
 * RkDownloadOnClickInterface given to setDownlaodOnClick. That listener is read only at tap time,
 * so it must be set before any button is tapped.
 */
public class GameRankingAdapter extends BaseAdapter {
    private Activity context;
    private List<HomeObject> lists;
    private final int customWeight = 320;
    private int customHeight = 480;
    private int width ;
    private int height;


    public GameRankingAdapter(Activity context, List<HomeObject> lists) {
        super();
        this.context = context;
        this.lists = lists;

    }


    /**
     * Only replaces the reference; the adapter does not notify the view itself.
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
        // Returns the boxed position, not the HomeObject at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final HomeObject object = lists.get(position);
        // The holder is used only when a view is inflated; on a recycled view the tagged one
        // replaces it.
        ViewHolder viewholder = new ViewHolder();
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.game_ranking_lv_item, null);
            view.setTag(viewholder);
            viewholder.title = (TextView) view
                    .findViewById(R.id.game_text_ranking_title);
            viewholder.subtitle = (TextView) view
                    .findViewById(R.id.game_text_ranking_subtitle);
            viewholder.iconImageView = (ImageView) view
                    .findViewById(R.id.game_iamg_ranking);
            viewholder.ratingBar = (RatingBar) view
                    .findViewById(R.id.game_ratingBar_ranking);
            viewholder.image_but = (Button) view
                    .findViewById(R.id.game_image_but_ranking);
            viewholder.linear_recomen = (LinearLayout) view
                    .findViewById(R.id.game_linear_ranking);
            viewholder.relat_but_ranking = (RelativeLayout) view.findViewById(R.id.game_relat_but_ranking);
            viewholder.game_linear_text_ranking = (LinearLayout) view.findViewById(R.id.game_linear_text_ranking);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // New params on each bind, so recycled rows are resized for the current display.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        // The text column is 3/5 of display width and 60/320 high, e.g. 720 px gives 432 by 135.
        layoutParams.width = UiUtil.getDisplayWidth(context)*3/5;
        layoutParams.height = UiUtil.getDisplayWidth(context)*60/customWeight;
        viewholder.game_linear_text_ranking.setLayoutParams(layoutParams);
        // Top padding of 1/50 of display width for the text block and 1/15 for the button area,
        // e.g. 14 and 48 at 720 px.
        viewholder.game_linear_text_ranking.setPadding(0,UiUtil.getDisplayWidth(context)/50,0,0);
        viewholder.relat_but_ranking.setPadding(0,UiUtil.getDisplayWidth(context)/15,0,0);
        // The icon is a square of 53/320 of width: 720 px gives 38160/320 = 119 after truncation.
        layoutParams2.width = UiUtil.getDisplayWidth(context)*53/customWeight;
        layoutParams2.height = UiUtil.getDisplayWidth(context)*53/customWeight;
        viewholder.iconImageView.setLayoutParams(layoutParams2);

        /** 设置button参数**/
        layoutParams3.width = UiUtil.getDisplayWidth(context)*43/customWeight;
        // The button is 43/320 by 21/320 of width, e.g. 96 by 47 at 720 px.
        layoutParams3.height = UiUtil.getDisplayWidth(context)*21/customWeight;
        viewholder.image_but.setLayoutParams(layoutParams3);

        viewholder.title.setText(object.getAppName());
        viewholder.subtitle.setText(object.getEditorIntro());
        // Five stars are set on every bind, so the rating scale does not depend on the layout
        // file.
        viewholder.ratingBar.setNumStars(5);
        // The pattern rounds to one decimal, e.g. 3.46 becomes "3.5". A null or non-numeric
        // averageRating throws here; the US symbols keep the point the parse back to float needs.
        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
        String p = decimalFormat.format(Float.valueOf(object.getAverageRating()));
        // The rounded text is parsed back, so the bar shows the value displayed to one decimal
        // rather than the raw rating.
        viewholder.ratingBar.setRating(Float.valueOf(p));
        ImageManager2.from(context).displayImage(viewholder.iconImageView,object.getIcon(), 0);
        // Grey marks an empty URL; otherwise the layout's colour is set again for a recycled row.
        if(ADUtil.isNull(object.getApkurl())){
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
        }else{
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.title));
        }
        // A new listener on each bind makes a recycled button act on the current row's object.
        viewholder.image_but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // dlInterface is read at tap time, so a listener set after binding still takes
                // effect; if none is set, the tap fails.
                dlInterface.downloadOnClick(object.getApkurl(),object.getAppName());
            }

        });


        return view;
    }


    private static class ViewHolder {

        private TextView title;
        private TextView subtitle;
        private ImageView iconImageView;
        private RatingBar ratingBar;
        private LinearLayout game_linear_text_ranking;
        private Button image_but;
        private LinearLayout linear_recomen;
        private RelativeLayout relat_but_ranking;
    }


    /**
     * Shared by all rows of this adapter; it is set through setDownlaodOnClick.
     */
    protected RkDownloadOnClickInterface dlInterface;

    public void setDownlaodOnClick(RkDownloadOnClickInterface dlInterface) {
        this.dlInterface = dlInterface;
    }


    /**
     * The host implements this to receive the apk URL and app name of the tapped row; the URL may
     * be empty, which the grey text shows.
     */
    public interface RkDownloadOnClickInterface {
        public void downloadOnClick(String apkUrl,String appName);
    }

}
