/*
 * Fills one grid cell per item with its title and icon, sizing the cell box, its inner padding and
 * the icon from the display width so the layout scales with the screen. Cells are inflated once
 * and reused through a ViewHolder stored as the view's tag, and the icon is passed to
 * ImageManager2 for display.
 */
package com.garrolio.app.view.application;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.home.HomeObject;

import java.util.List;

public class AppClassGridAdapter extends BaseAdapter{
	private List<HomeObject> lists;
	private Activity context;
	private int width,height;
	private final int customWeight = 320;
	private int customHeight = 480;
	public AppClassGridAdapter(Activity context,List<HomeObject> lists){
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
			convertView = LayoutInflater.from(context).inflate(R.layout.app_class_grid_item, null);
			convertView.setTag(viewholder);
			viewholder.title = (TextView) convertView.findViewById(R.id.app_txet_classi_title);
			viewholder.iconImageView = (ImageView) convertView.findViewById(R.id.app_iamg_classi);
			viewholder.linear_recomen = (LinearLayout) convertView.findViewById(R.id.app_linear_classi);
			viewholder.linear2_classi = (LinearLayout) convertView.findViewById(R.id.app_linear2_classi);
		}else{
			viewholder = (ViewHolder) convertView.getTag();			
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.WRAP_CONTENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( 
		        LinearLayout.LayoutParams.WRAP_CONTENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// The box is 29/91 of the display width wide and 29/90 tall; at 720 px, 720*29 = 20880
		// gives 229 px wide and 232 px tall after integer division, just under the 240 px per row
		// that AppClassAdapter gives the grid.
		params.width = UiUtil.getDisplayWidth(context)*29/91;
		params.height = UiUtil.getDisplayWidth(context)*29/90;
		viewholder.linear_recomen.setLayoutParams(params);
		// Left padding is 4/49 of the width (58 px at 720) and top padding 1/24 (30 px), both on
		// the inner layout.
		viewholder.linear2_classi.setPadding(UiUtil.getDisplayWidth(context)*4/49, UiUtil.getDisplayWidth(context)/24, 0,
				0);
		// Top padding is 5 dip converted to pixels, so it scales with the screen density rather
		// than the width.
		convertView.setPadding(0, UiUtil.dip2px(context, 5), 0, 0);
		
		// Dividing by customWeight treats 320 as the design width, so the icon is 52 units on a
		// 320 px screen and a 117 px square at 720 px.
		params2.width = UiUtil.getDisplayWidth(context)*52/customWeight;
		params2.height = UiUtil.getDisplayWidth(context)*52/customWeight;
		viewholder.iconImageView.setLayoutParams(params2);
		
		viewholder.title.setText(object.getTitle());
		ImageManager2.from(context).displayImage(
				viewholder.iconImageView, object.getIcon(), 0);
		return convertView;
	}
		
	private static class ViewHolder {
		private TextView title;
		private ImageView iconImageView;
		private LinearLayout linear_recomen;
		private LinearLayout linear2_classi;
	}

}
