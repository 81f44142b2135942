/*
 * Shows ranked apps as list rows with name, editor intro, star rating, icon and a download button,
 * all sized from the display width. The button passes the row's APK URL and app name to a
 * RkDownloadOnClickInterface set through setDownlaodOnClick, so the host screen decides what a
 * download does. Rows are inflated once and reused through a ViewHolder kept in the view's tag.
 * Every bind resets sizes, texts, rating, text color and listener, so a recycled row shows only
 * the current item.
 */
package com.garrolio.app.view.application;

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

public class AppRankingAdapter extends BaseAdapter{
	private List<HomeObject> lists;
	private Activity context;
	private int width,height;
	private final int customWeight = 320;
	private int customHeight = 480;
	public AppRankingAdapter(Activity context,List<HomeObject> lists){
		this.context= context;
		this.lists = lists;
	}
	public void setData(List<HomeObject> lists){
		this.lists = lists;
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final HomeObject object = lists.get(position);
		ViewHolder viewholder = new ViewHolder();
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.app_ranking_lv_item, null);
			convertView.setTag(viewholder);
			viewholder.title = (TextView) convertView.findViewById(R.id.text_ranking_title);
			viewholder.subtitle =  (TextView) convertView.findViewById(R.id.text_ranking_subtitle);
			viewholder.iconImageView = (ImageView) convertView.findViewById(R.id.iamg_ranking);
			viewholder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar_ranking);
			viewholder.image_but = (Button) convertView.findViewById(R.id.image_but_ranking);
			viewholder.app_linear_text_ranking = (LinearLayout) convertView.findViewById(R.id.app_linear_text_ranking);
			viewholder.linear_recomen = (LinearLayout) convertView.findViewById(R.id.linear_ranking);
			viewholder.relat_but_ranking = (RelativeLayout) convertView.findViewById(R.id.relat_but_ranking);
		}else{
			viewholder = (ViewHolder) convertView.getTag();			
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.WRAP_CONTENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( 
		        LinearLayout.LayoutParams.WRAP_CONTENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT);
		
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams( 
		        LinearLayout.LayoutParams.WRAP_CONTENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// The text block takes 3/5 of the display width and 60/customWeight of it in height; at
		// 720 px that is 432 by 135 px.
		params.width = UiUtil.getDisplayWidth(context)*3/5;
		params.height = UiUtil.getDisplayWidth(context)*60/customWeight;
		viewholder.app_linear_text_ranking.setLayoutParams(params);
		// Top paddings of 1/50 and 1/15 of the width, 14 and 48 px at 720, push the text and the
		// button down inside their containers.
		viewholder.app_linear_text_ranking.setPadding(0, UiUtil.getDisplayWidth(context)/50, 0,0);
		viewholder.relat_but_ranking.setPadding(0, UiUtil.getDisplayWidth(context)/15, 0, 0);
		
		// Sizes use 320 as the design width: 53 units give a 119 px square icon at 720 px
		// (38160/320, truncated).
		params2.width = UiUtil.getDisplayWidth(context)*53/customWeight;
		params2.height = UiUtil.getDisplayWidth(context)*53/customWeight;
		viewholder.iconImageView.setLayoutParams(params2);
		
		// The button is 43 by 21 design units, 96 by 47 px at 720 px.
		params3.width = UiUtil.getDisplayWidth(context)*43/customWeight;
		params3.height = UiUtil.getDisplayWidth(context)*21/customWeight;
		viewholder.image_but.setLayoutParams(params3);
		
		viewholder.title.setText(object.getAppName());
		viewholder.subtitle.setText(object.getEditorIntro());
		viewholder.ratingBar.setNumStars(5);
		// The pattern ".0" keeps one fractional digit, so a rating of 3.46 becomes "3.5" before it
		// is parsed back to a float; the US symbols keep the point whatever the device's locale.
		DecimalFormat df=new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
		// averageRating must be a string Float.valueOf can parse; a non-numeric value throws
		// NumberFormatException here.
		String p=df.format(Float.valueOf(object.getAverageRating()));
		// The formatted text is parsed again so the bar gets the rounded value, for example 3.5
		// for 3.46, drawn against the 5 stars set above.
		viewholder.ratingBar.setRating(Float.valueOf(p));
		
		ImageManager2.from(context).displayImage(
				viewholder.iconImageView, object.getIcon(), 0);
		// Gray marks an empty URL; otherwise the layout's white is set again for a recycled row.
		if(ADUtil.isNull(object.getApkurl())){
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
		}else{
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
		}
		
		// A new listener is attached on every bind so a recycled button reports the current row's
		// object; it still fires when the URL is empty, and only the color differs.
		viewholder.image_but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// dlInterface must be set with setDownlaodOnClick before any button is tapped.
				dlInterface.downloadOnClick(object.getApkurl(), object.getAppName());
			}
		});
		return convertView;
	}
	/**
	 * The host implements this to receive the URL and name of the app whose button was tapped.
	 */
	public interface  RkDownloadOnClickInterface{
		
		public void downloadOnClick(String url, String title);
	}
	protected RkDownloadOnClickInterface dlInterface;
	public void setDownlaodOnClick(RkDownloadOnClickInterface dlInterface){
		this.dlInterface= dlInterface;
		
	}
		
	private static class ViewHolder {
		private TextView title,subtitle;
		private ImageView iconImageView;
		private RatingBar ratingBar;
		private LinearLayout linear_recomen,app_linear_text_ranking;
		private Button image_but;
		private RelativeLayout relat_but_ranking;
	}

}
