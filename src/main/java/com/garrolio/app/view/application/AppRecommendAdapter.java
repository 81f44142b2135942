/*
 * Shows recommended apps as list rows with name, star rating, icon and a download button, with
 * every size and padding derived from the display width. Tapping the button passes the row's APK
 * URL and app name to the RecDownloadOnClickInterface registered through setDownlaodOnClick. Each
 * row is inflated once and reused through a ViewHolder kept in its tag, and every bind sets sizes,
 * texts, rating, button color and listener again.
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

public class AppRecommendAdapter extends BaseAdapter{
	private List<HomeObject> lists;
	private Activity context;
	private int width,height;
	private final int customWeight = 320;
	private int customHeight = 480;
	public AppRecommendAdapter(Activity context,List<HomeObject> lists){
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
			convertView = LayoutInflater.from(context).inflate(R.layout.app_recommen_lv_item, null);
			convertView.setTag(viewholder);
			viewholder.title = (TextView) convertView.findViewById(R.id.text_recommen_title);
			viewholder.iconImageView = (ImageView) convertView.findViewById(R.id.iamg_recommen);
			viewholder.ratingBar =  (RatingBar) convertView.findViewById(R.id.ratingBar_recommen);
			viewholder.image_but = (Button) convertView.findViewById(R.id.image_but_recommen);
			viewholder.linear_recomen = (LinearLayout) convertView.findViewById(R.id.linear_recomen);
			viewholder.relat_but_recommen = (RelativeLayout) convertView.findViewById(R.id.relat_but_recommen);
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
		
		// The content box is 153 by 63 units of a 320-wide design; at 720 px that is 344 by 141 px
		// after integer division.
		params.width = UiUtil.getDisplayWidth(context)*153/customWeight;
		params.height = UiUtil.getDisplayWidth(context)*63/customWeight;
		viewholder.linear_recomen.setLayoutParams(params);
		
		// 53 units give a 119 px square icon at 720 px.
		params2.width = UiUtil.getDisplayWidth(context)*53/customWeight;
		params2.height = UiUtil.getDisplayWidth(context)*53/customWeight;
		viewholder.iconImageView.setLayoutParams(params2);
		// The row's left and top padding are 1/75 and 1/60 of the width (9 and 12 px at 720 px),
		// and the next line moves the button container in by 1/10 and down by 1/50 (72 and 14 px).
		convertView.setPadding(UiUtil.getDisplayWidth(context)/75, UiUtil.getDisplayWidth(context)/60, 0, 0);
		viewholder.relat_but_recommen.setPadding(UiUtil.getDisplayWidth(context)/10, UiUtil.getDisplayWidth(context)/50, 0, 0);
		// The button is 43 by 21 units, 96 by 47 px at 720 px.
		params3.width = UiUtil.getDisplayWidth(context)*43/customWeight;
		params3.height = UiUtil.getDisplayWidth(context)*21/customWeight;
		viewholder.image_but.setLayoutParams(params3);
		viewholder.title.setText(object.getAppName());
		viewholder.ratingBar.setNumStars(5);
		// One fractional digit is kept, so 4.25 rounds to "4.2" or "4.3" by DecimalFormat's
		// default half-even mode, here "4.2". The US symbols keep the point in every locale.
		DecimalFormat df=new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
		// averageRating must parse as a float; a non-numeric string throws NumberFormatException
		// before the row is returned.
		String p=df.format(Float.valueOf(object.getAverageRating()));
		viewholder.ratingBar.setRating(Float.valueOf(p));
		
		ImageManager2.from(context).displayImage(
				viewholder.iconImageView, object.getIcon(), 0);
		// Gray marks an empty URL; otherwise the layout's white is set again for a recycled row.
		if(ADUtil.isNull(object.getApkurl())){
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
		}else{
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
		}
		
		// Rebuilt on every bind so a recycled button reports the current row; it fires for empty
		// URLs too, leaving the receiver to handle them.
		viewholder.image_but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// dlInterface must be set through setDownlaodOnClick before a button is tapped.
				dlInterface.downloadOnClick(object.getApkurl(), object.getAppName());
			}
		});
		return convertView;
	}
	/**
	 * Host-side callback that receives the tapped app's download URL and name.
	 */
	public interface  RecDownloadOnClickInterface{
		
		public void downloadOnClick(String url, String title);
	}
	protected RecDownloadOnClickInterface dlInterface;
	public void setDownlaodOnClick(RecDownloadOnClickInterface dlInterface){
		this.dlInterface= dlInterface;
		
	}
		
	private static class ViewHolder {
		private TextView title;
		private ImageView iconImageView;
		private RatingBar ratingBar;
		private LinearLayout linear_recomen;
		private Button image_but;
		private RelativeLayout relat_but_recommen;
	}

}
