/*
 * Shows a ranking list in which each row has an app's icon, name, editor intro, a five-star rating
 * and a download button. getView sizes the text block, icon and button from the
 * UiUtil.getDisplayWidth value. It rounds the averageRating string to one decimal for the
 * RatingBar and colors the button text by whether the item has an apkurl. Button taps go to the
 * RkDownloadOnClickInterface given to setDownlaodOnClick.
 */
package com.garrolio.app.view.yunduapp;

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

public class GarrolioRankingAdapter extends BaseAdapter {
	private List<HomeObject> lists;
	private Activity context;
	private final int customWeight = 320;
	private int customHeight = 480;
	private int width;
	private int height;

	public GarrolioRankingAdapter(Activity context, List<HomeObject> lists) {
		super();
		this.context = context;
		this.lists = lists;
	}
	
	public void setData(List<HomeObject> lists){
		// Replaces only the list; the caller must call notifyDataSetChanged for rows to redraw.
		this.lists = lists;
	}

	public int getCount() {
		return lists.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position, not the HomeObject.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final HomeObject object = lists.get(position);
		// Filled only for a newly inflated row; a recycled row uses the holder from its tag
		// instead.
		ViewHolder viewholder = new ViewHolder();
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.ydapp_ranking_lv_item, null);
			view.setTag(viewholder);
			viewholder.title = (TextView) view
					.findViewById(R.id.yd_text_ranking_title);
			viewholder.subtitle = (TextView) view
					.findViewById(R.id.yd_text_ranking_subtitle);
			viewholder.iconImageView = (ImageView) view.findViewById(R.id.yd_iamg_ranking);
			viewholder.ratingBar=(RatingBar)view.findViewById(R.id.yd_ratingBar_ranking);
			viewholder.image_but=(Button)view.findViewById(R.id.yd_image_but_ranking);
			viewholder.linear_recomen=(LinearLayout)view.findViewById(R.id.yd_linear_ranking);
			viewholder.relat_but_ranking=(RelativeLayout)view.findViewById(R.id.ydapp_relat_but_ranking);
			viewholder.ydapp_linear_text_ranking=(LinearLayout)view.findViewById(R.id.ydapp_linear_text_ranking);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams rel=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// The text block is 3/5 of the width wide and 60/320 of it tall: 432 by 135 pixels with a
		// width of 720.
		ll.width=UiUtil.getDisplayWidth(context)*3/5;
		ll.height=UiUtil.getDisplayWidth(context)*60/customWeight;
		viewholder.ydapp_linear_text_ranking.setLayoutParams(ll);
		// Top padding is a fiftieth of the width, 14 pixels at 720.
		viewholder.ydapp_linear_text_ranking.setPadding(0, UiUtil.getDisplayWidth(context)/50, 0, 0);
		
		// The button container is pushed down a fifteenth of the width, 48 pixels at 720.
		viewholder.relat_but_ranking.setPadding(0,UiUtil.getDisplayWidth(context)/15,0,0);
		
		// Square icon at 53/320 of the width: 720*53/320 = 119 after integer division.
		lp.width=UiUtil.getDisplayWidth(context)*53/customWeight;
		lp.height=UiUtil.getDisplayWidth(context)*53/customWeight;
		viewholder.iconImageView.setLayoutParams(lp);
		
		// The button is 43/320 by 21/320 of the width, 96 by 47 pixels at 720.
		rel.width=UiUtil.getDisplayWidth(context)*43/customWeight;
		rel.height=UiUtil.getDisplayWidth(context)*21/customWeight;
		viewholder.image_but.setLayoutParams(rel);
		
		viewholder.title.setText(object.getAppName());
		viewholder.subtitle.setText(object.getEditorIntro());
		viewholder.ratingBar.setNumStars( 5 );//设置最多的星级数
		// Rounds the rating to one decimal, with a decimal point whatever the locale, before it is
		// shown. getAverageRating must be a parseable number or Float.valueOf throws.
		DecimalFormat p1 = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
		// For "4.27" this gives "4.3". For "0.46" the pattern has no integer digit and gives ".5",
		// which Float.valueOf still reads as 0.5.
		String p2 = p1.format(Float.valueOf(object.getAverageRating()));
		viewholder.ratingBar.setRating( Float.valueOf(p2));
		ImageManager2.from(context).displayImage(viewholder.iconImageView, object.getIcon(), 0);
		// Gray text without an apkurl; a recycled row gets the layout's white back when its item
		// has one.
		if(ADUtil.isNull(object.getApkurl())){
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
		}else{
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
		}
		// A new listener is set on every bind and captures this row's object, so a recycled button
		// reports the item it now shows.
		viewholder.image_but.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// dlInterface is read at tap time. It must have been set through
				// setDownlaodOnClick, or this throws NullPointerException.
				dlInterface.downloadOnClick(object.getApkurl(),object.getAppName());
			}
			
		});
		return view;
	}
	/**
	 * Receives the apkurl and app name of the tapped row. It is also called for items whose apkurl
	 * makes ADUtil.isNull true.
	 */
	public static interface RkDownloadOnClickInterface {
		public void downloadOnClick(String apkurl,String name);
	}
	protected RkDownloadOnClickInterface dlInterface;
	
	/**
	 * Holds one callback shared by all rows; a later call replaces it.
	 */
	public void setDownlaodOnClick(RkDownloadOnClickInterface dlInterface){
		this.dlInterface = dlInterface;
	}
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
