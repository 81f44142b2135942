/*
 * Fills one category group's grid cells, each an icon and title inside a framed box. Every box,
 * padding and icon is sized from the UiUtil.getDisplayWidth value, so cells scale with that width.
 * GarrolioClassAdapter builds one of these per group row and sets it on that row's GridView. Cell
 * clicks are handled by the listener set there, not here.
 */
package com.garrolio.app.view.yunduapp;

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

public class GarrolioClassGridAdapter extends BaseAdapter {
	private List<HomeObject> lists;
	private Activity context;
	private final int customWeight = 320;
	private int customHeight = 480;
	private int width;
	private int height;

	public GarrolioClassGridAdapter(Activity context, List<HomeObject> lists) {
		super();
		this.context = context;
		this.lists = lists;
	}
	
	public void setData(List<HomeObject> lists){
		// Replaces only the list; the caller must call notifyDataSetChanged for cells to redraw.
		this.lists = lists;
	}

	public int getCount() {
		return lists.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position rather than the HomeObject.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		HomeObject object = lists.get(position);
		// Only a newly inflated cell fills this holder; a recycled cell swaps in the one kept in
		// its tag.
		ViewHolder viewholder = new ViewHolder();
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.yd_class_grid_item, null);
			view.setTag(viewholder);
			viewholder.title = (TextView) view
					.findViewById(R.id.yd_txet_classi_title);
			viewholder.iconImageView = (ImageView) view.findViewById(R.id.yd_iamg_classi);
			viewholder.linear_recomen=(LinearLayout)view.findViewById(R.id.yd_linear_classi);
			viewholder.linear2_classi=(LinearLayout)view.findViewById(R.id.yd_linear2_classi);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		LinearLayout.LayoutParams lay=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layt=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		//边框宽高设置
		lay.width=UiUtil.getDisplayWidth(context)*29/91;
		// The frame is 29/91 of the width wide and 29/90 tall; with a width of 720, integer
		// division gives 229 by 232 pixels.
		lay.height=UiUtil.getDisplayWidth(context)*29/90;
		viewholder.linear_recomen.setLayoutParams(lay);
		// Inner padding with a width of 720: left 720*4/49 = 58, top 720/24 = 30, right and bottom
		// 0.
		viewholder.linear2_classi.setPadding(UiUtil.getDisplayWidth(context)*4/49,UiUtil.getDisplayWidth(context)/24,0, 0);
		// The top gap above each cell comes from UiUtil.px2dip applied to 5; the other sides are
		// 0.
		view.setPadding(0,UiUtil.px2dip(context, 5.0f),0, 0);
		//图表宽高设置
		layt.width=UiUtil.getDisplayWidth(context)*52/customWeight;
		// The icon is square at 52/320 of the width, 720*52/320 = 117 pixels with a width of 720.
		layt.height=UiUtil.getDisplayWidth(context)*52/customWeight;
		viewholder.iconImageView.setLayoutParams(layt);
		
		viewholder.title.setText(object.getTitle());
		// The icon string is passed to ImageManager2 on every bind, so a reused ImageView is
		// pointed at the current item's icon.
		ImageManager2.from(context).displayImage(viewholder.iconImageView, object.getIcon(), 0);
		return view;
	}
	
	private static class ViewHolder {
		private TextView title;
		private ImageView iconImageView;
		private LinearLayout linear_recomen;
		private LinearLayout linear2_classi;
	}
}
