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
 * Binds a recommendation row: app name, a five-star rating rounded to one decimal, an icon loaded
 * through ImageManager2, and a download button. Box, padding, icon and button sizes are the
 * display width times n/320 or simple fractions of it, recomputed on every bind. The button text
 * is grey when the apk URL is empty. A tap passes the URL and app name to the
 * RecDownloadOnClickInterface set through setDownlaodOnClick, which must be set before any tap.
 */
public class GameRecommendAdapter extends BaseAdapter {
    private Activity context;
    private List<HomeObject> lists;
    private final int customWeight = 320;
    private int customHeight = 480;
    private int width;
    private int height;

    public GameRecommendAdapter(Activity context, List<HomeObject> lists) {
        super();
        this.context = context;
        this.lists = lists;

    }


    /**
     * Swaps the list reference only, with no view notification.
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
        // Returns the boxed position rather than the row's HomeObject.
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
        // Kept only when a view is inflated; a recycled view supplies its tagged holder instead.
        ViewHolder viewholder = new ViewHolder();
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.game_recommen_lv_item, null);
            view.setTag(viewholder);
            viewholder.title = (TextView) view
                    .findViewById(R.id.game_text_recommen_title);
            viewholder.iconImageView = (ImageView) view
                    .findViewById(R.id.game_iamg_recommen);
            viewholder.ratingBar = (RatingBar) view
                    .findViewById(R.id.game_ratingBar_recommen);
            viewholder.image_but = (Button) view
                    .findViewById(R.id.game_image_but_recommen);
            viewholder.linear_recomen = (LinearLayout) view
                    .findViewById(R.id.game_linear_recomen);
            viewholder.game_relat_but_recommen = (RelativeLayout) view.findViewById(R.id.game_relat_but_recommen);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        // The text box is 153/320 wide and 63/320 high, e.g. 344 by 141 at 720 px after integer
        // truncation.
        layoutParams.width = UiUtil.getDisplayWidth(context)*153/customWeight;
        layoutParams.height = UiUtil.getDisplayWidth(context)*63/customWeight;
        viewholder.linear_recomen.setLayoutParams(layoutParams);
        // Row padding is 1/75 of display width on the left and 1/60 on top, e.g. 9 and 12 at 720
        // px.
        view.setPadding(UiUtil.getDisplayWidth(context)/75, UiUtil.getDisplayWidth(context)/60, 0, 0);
        // The button area is pushed right by 1/10 and down by 1/50 of width, e.g. 72 and 14 at 720
        // px.
        viewholder.game_relat_but_recommen.setPadding(UiUtil.getDisplayWidth(context)/10,UiUtil.getDisplayWidth(context)/50, 0, 0);
        /** 设置图片参数**/
        layoutParams2.width = UiUtil.getDisplayWidth(context)*53/customWeight;
        // The icon is a square of 53/320 of width, e.g. 119 at 720 px.
        layoutParams2.height = UiUtil.getDisplayWidth(context)*53/customWeight;
        viewholder.iconImageView.setLayoutParams(layoutParams2);

        /** 设置button参数**/
        layoutParams3.width = UiUtil.getDisplayWidth(context)*43/customWeight;
        // The button is 43/320 by 21/320 of width, e.g. 96 by 47 at 720 px.
        layoutParams3.height = UiUtil.getDisplayWidth(context)*21/customWeight;
        viewholder.image_but.setLayoutParams(layoutParams3);

        viewholder.title.setText(object.getAppName());
        viewholder.ratingBar.setNumStars(5);
        // ".0" has no integer digit, so 0.5 formats as ".5", which Float.valueOf still reads; 4.04
        // becomes "4.0". US symbols keep a point as the separator so the parse back to float
        // works.
        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
        String p = decimalFormat.format(Float.valueOf(object.getAverageRating()));
        // The bar shows the rounded value, not the raw rating; a null or non-numeric averageRating
        // throws on the line above.
        viewholder.ratingBar.setRating(Float.valueOf(p));
        ImageManager2.from(context).displayImage(viewholder.iconImageView,object.getIcon(), 0);

        // Grey text marks an empty URL; otherwise the layout's white is set again for a recycled row.
        if(ADUtil.isNull(object.getApkurl())){
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
        }else{
            viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Re-set on each bind so a recycled button acts on the current row's object.
        viewholder.image_but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // dlInterface is read only at tap time; if it was never set, the tap fails.
                dlInterface.downloadOnClick(object.getApkurl(),object.getAppName());
            }

        });


        return view;
    }


    private static class ViewHolder {

        private TextView title;
        private ImageView iconImageView;
        private RatingBar ratingBar;
        private Button image_but;
        private LinearLayout linear_recomen;
        private RelativeLayout game_relat_but_recommen;


    }



    /**
     * One listener shared by every row of this adapter, set through setDownlaodOnClick.
     */
    protected RecDownloadOnClickInterface dlInterface;

    public void setDownlaodOnClick(RecDownloadOnClickInterface dlInterface) {
        this.dlInterface = dlInterface;
    }


    /**
     * Receives the tapped row's apk URL, which may be empty, and its app name.
     */
    public interface RecDownloadOnClickInterface {
        public void downloadOnClick(String apkUrl,String appName);
    }
}
