/*
 * Shows the recommend list, where each row is a framed card with an app icon, name, five-star
 * rating and download button. All of these are sized from the UiUtil.getDisplayWidth value.
 * getView binds one HomeObject per row. It lays out the card and rounds the averageRating string
 * to one decimal for the RatingBar. It then loads the icon through ImageManager2, sets the button
 * text gray or white by whether an apkurl is present, and routes taps to the
 * RecDownloadOnClickInterface given to setDownlaodOnClick.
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

public class GarrolioRecommendAdapter extends BaseAdapter {
	private List<HomeObject> lists;
	private Activity context;
	private final int customWeight = 320;
	private int customHeight = 480;
	private int width;
	private int height;

	public GarrolioRecommendAdapter(Activity context, List<HomeObject> lists) {
		super();
		this.context = context;
		this.lists = lists;
	}
	
	/**
	 * Replaces only the list; the caller must call notifyDataSetChanged for rows to redraw.
	 */
	public void setData(List<HomeObject> lists){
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
					R.layout.ydapp_recommen_lv_item, null);
			view.setTag(viewholder);
			viewholder.title = (TextView) view
					.findViewById(R.id.yd_text_recommen_title);
			viewholder.iconImageView = (ImageView) view.findViewById(R.id.yd_iamg_recommen);
			viewholder.ratingBar=(RatingBar)view.findViewById(R.id.yd_ratingBar_recommen);
			viewholder.image_but=(Button)view.findViewById(R.id.yd_image_but_recommen);
			viewholder.linear_recomen=(LinearLayout)view.findViewById(R.id.yd_linear_recomen);
			viewholder.relat_but_recommen=(RelativeLayout)view.findViewById(R.id.ydapp_relat_but_recommen);
		} else {
			viewholder =(ViewHolder) convertView.getTag();
		}
		// The button's final text color is set by the gray/white check further down, which runs on
		// every bind.
		if(ADUtil.isNull(object.getApkurl())){
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
		}
		LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams rel=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		//边框宽高设置
		ll.width=UiUtil.getDisplayWidth(context)*153/customWeight;
		// The card frame is 153/320 of the width wide and 63/320 tall: 344 by 141 pixels with a
		// width of 720.
		ll.height=UiUtil.getDisplayWidth(context)*63/customWeight;
		viewholder.linear_recomen.setLayoutParams(ll);
		// Row padding with a width of 720: left 720/75 = 9, top 720/60 = 12.
		view.setPadding(UiUtil.getDisplayWidth(context)/75,UiUtil.getDisplayWidth(context)/60,0, 0);
		
		// Button container padding at 720: left 720/10 = 72, top 720/50 = 14.
		viewholder.relat_but_recommen.setPadding(UiUtil.getDisplayWidth(context)/10,UiUtil.getDisplayWidth(context)/50,0,0);
		
		//图表宽高设置
		lp.width=UiUtil.getDisplayWidth(context)*53/customWeight;
		// Square icon at 53/320 of the width, 119 pixels at 720 after integer division.
		lp.height=UiUtil.getDisplayWidth(context)*53/customWeight;
		viewholder.iconImageView.setLayoutParams(lp);
		
		rel.width=UiUtil.getDisplayWidth(context)*43/customWeight;
		// The button is 43/320 by 21/320 of the width, 96 by 47 pixels at 720.
		rel.height=UiUtil.getDisplayWidth(context)*21/customWeight;
		viewholder.image_but.setLayoutParams(rel);
		
		viewholder.title.setText(object.getAppName());
		viewholder.ratingBar.setNumStars( 5 ); //设置最多的星级数
		// One-decimal rounding of the rating, with a decimal point whatever the locale; a rating
		// that is not numeric throws here.
		DecimalFormat p1 = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
		// A rating of "3" formats as "3.0". A rating of "2.25" formats as "2.2", since
		// DecimalFormat rounds half-even by default.
		String p2 = p1.format(Float.valueOf(object.getAverageRating()));
		viewholder.ratingBar.setRating( Float.valueOf(p2));
		ImageManager2.from(context).displayImage(viewholder.iconImageView, object.getIcon(),0);
		// The same gray check as above is repeated; here a recycled row gets the layout's white
		// back when its item has an apkurl.
		if(ADUtil.isNull(object.getApkurl())){
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
		}else{
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.white));
		}
		// A new listener per bind captures this row's object, so a recycled button reports the
		// item it now shows.
		viewholder.image_but.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Read at tap time; it must have been set through setDownlaodOnClick, or this
				// throws NullPointerException.
				dlInterface.downloadOnClick(object.getApkurl(),object.getAppName());
			}
			
		});
		return view;
	}
	/**
	 * Receives the apkurl and app name of the tapped row, including rows whose apkurl makes
	 * ADUtil.isNull true.
	 */
	public static interface RecDownloadOnClickInterface {
		public void downloadOnClick(String apkurl,String name);
	}
	protected RecDownloadOnClickInterface dlInterface;
	
	/**
	 * Holds one callback shared by all rows; a later call replaces it.
	 */
	public void setDownlaodOnClick(RecDownloadOnClickInterface dlInterface){
		this.dlInterface = dlInterface;
	}
	private static class ViewHolder {
		private TextView title;
		private ImageView iconImageView;
		private RatingBar ratingBar;
		private Button image_but;
		private LinearLayout linear_recomen;
		private RelativeLayout relat_but_recommen;
	}
}
