/*
 * Binds each AssortMoreObj to a ranking row showing name, intro, rating, icon and a download
 * button. Views are recycled through a ViewHolder kept in the row's tag. Every call resizes the
 * row's parts from the display width, so the layout scales with the screen. Download clicks go to
 * the MoreDownloadOnClickInterface that the activity sets with setDownlaodOnClick. setData only
 * swaps the backing list, so the caller must notify the adapter afterwards.
 */
package com.garrolio.app.assortmore;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.garrolio.app.view.util.ADUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AssortMoreAdapter extends BaseAdapter {
	
	private Activity context;
	private List<AssortMoreObj> lists;
	
	private int width, height;
	/**
	 * Reference screen width: each size below is display width × n / 320, so a 720-pixel-wide
	 * screen gets a 720*53/320 = 119 pixel icon.
	 */
	private final int customWeight = 320;
	private int customHeight = 480;
	
	/**
	 * Set through setDownlaodOnClick; every row's button click calls through it.
	 */
	protected MoreDownloadOnClickInterface dlInterface;
	
	public AssortMoreAdapter(Activity context, List<AssortMoreObj> lists){
		this.context = context;
		this.lists = lists;
	}
	
	public void setData(List<AssortMoreObj> lists){
		this.lists = lists;
	}
	
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the list element; callers index their own list, as the
		// activity does with RList.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup arg2) {
		
		final AssortMoreObj object = lists.get(postion);
		View view = convertView;
		// A fresh holder is filled when a row is inflated; for a recycled row it is replaced by
		// the one kept in the tag.
		ViewHolder viewholder = new ViewHolder();
		
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.game_ranking_lv_item,
					null);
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
			viewholder.relat_but_ranking = (RelativeLayout) view
					.findViewById(R.id.game_relat_but_ranking);
			viewholder.game_linear_text_ranking = (LinearLayout) view
					.findViewById(R.id.game_linear_text_ranking);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		LinearLayout.LayoutParams text_layout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams iamge_layou = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams image_but_layout = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		/**
		 * 自适应
		 */
		text_layout.width = UiUtil.getDisplayWidth(context) * 3 / 5;
		// On a 720-pixel screen, the text block is 432 wide and 720*60/320 = 135 high, with top
		// paddings of 720/50 = 14 and 720/15 = 48.
		text_layout.height = UiUtil.getDisplayWidth(context) * 60
				/ customWeight;
		viewholder.game_linear_text_ranking
				.setLayoutParams(text_layout);
		viewholder.game_linear_text_ranking.setPadding(0,
				UiUtil.getDisplayWidth(context) / 50, 0, 0);
		viewholder.relat_but_ranking.setPadding(0,
				UiUtil.getDisplayWidth(context) / 15, 0, 0);

		iamge_layou.width = UiUtil.getDisplayWidth(context) * 53
				/ customWeight;
		iamge_layou.height = UiUtil.getDisplayWidth(context) * 53
				/ customWeight;
		viewholder.iconImageView.setLayoutParams(iamge_layou);

		// On a 720-pixel screen, the button is 96 by 47, from 720*43/320 and 720*21/320 with
		// integer division.
		image_but_layout.width = UiUtil.getDisplayWidth(context) * 43
				/ customWeight;
		image_but_layout.height = UiUtil.getDisplayWidth(context) * 21
				/ customWeight;
		viewholder.image_but.setLayoutParams(image_but_layout);
		
		viewholder.title.setText(object.getAppName());
		viewholder.subtitle.setText(object.getEditorIntro());
		viewholder.ratingBar.setNumStars(5);
		// Rounds the average rating to one decimal before it reaches the bar, so 4.27 becomes
		// "4.3" and then 4.3.
		DecimalFormat df = new DecimalFormat(".0");
		String rating =df.format(Float.valueOf(object.getAverageRating()));
		viewholder.ratingBar.setRating(Float.valueOf(rating));
		
		//图片加载器
		ImageManager2.from(context).displayImage(viewholder.iconImageView,
				object.getIcon(), 0);
		
		// Rows without an apk url get grey button text, but the click still goes to dlInterface
		// with that url.
		if (ADUtil.isNull(object.getApkurl())) {
			viewholder.image_but.setTextColor(context.getResources().getColor(R.color.gray));
		}
		viewholder.image_but.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dlInterface.downloadOnClick(object.getApkurl(), object.getAppName());
			}
		});
		
		return view;
	}
	
	public void setDownlaodOnClick(MoreDownloadOnClickInterface listener){
		dlInterface = listener;
	}
	
	/**
	 * Callback for a row's download button, receiving the app's apk url and name.
	 */
	public interface MoreDownloadOnClickInterface{
		public void downloadOnClick(String apkurl, String apkname);
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	private static class ViewHolder {

		private LinearLayout linear_recomen;
		private Button image_but;
		private TextView title;
		private TextView subtitle;
		private ImageView iconImageView;
		private RelativeLayout relat_but_ranking;
		private RatingBar ratingBar;
		private LinearLayout game_linear_text_ranking;

	}
}
