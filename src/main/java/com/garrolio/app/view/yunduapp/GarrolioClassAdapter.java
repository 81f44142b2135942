/*
 * Shows a list whose rows are category groups. Each HomeAssortObject row shows its title above a
 * three-column GridView, which a GarrolioClassGridAdapter fills from that group's HomeObject list.
 * getView sizes each grid tall enough for all its cells. It also sets cell clicks to open
 * AssortMoreActivity for the tapped entry.
 */
package com.garrolio.app.view.yunduapp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.assortmore.AssortMoreActivity;
import com.garrolio.app.view.home.HomeAssortObject;
import com.garrolio.app.view.home.HomeObject;

import java.util.List;

public class GarrolioClassAdapter extends BaseAdapter {
	private List<HomeAssortObject> lists;
	private Activity context;
	private final int customWeight = 320;
	private int customHeight = 480;
	private int hSpacing = 5;
	private int width;
	private int height;

	public GarrolioClassAdapter(Activity context, List<HomeAssortObject> lists) {
		super();
		this.context = context;
		this.lists = lists;
	}
	
	/**
	 * Replaces only the backing list, so the caller must call notifyDataSetChanged for rows to
	 * redraw.
	 */
	public void setData(List<HomeAssortObject> lists){
		this.lists = lists;
	}

	public int getCount() {
		// lists must be non-null; an empty list shows no rows.
		return lists.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position, not the HomeAssortObject.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final HomeAssortObject object = lists.get(position);
		// This fresh holder is filled only when a row is inflated; a recycled row swaps in the
		// holder stored in its tag and reuses its views.
		ViewHolder viewholder = new ViewHolder();
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.ydapp_calssi_lv_item, null);
			view.setTag(viewholder);
			viewholder.title = (TextView) view
					.findViewById(R.id.yd_assrot_title_item);
			viewholder.gv = (GridView) view.findViewById(R.id.yd_assrot_gv_item);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.title.setText( object.getTitle());
		// A new grid adapter is built on every bind, so a recycled row never keeps the previous
		// group's cells.
		viewholder.ga=new GarrolioClassGridAdapter(context, object.getList());
		int conut;
		// Rows are the cell count divided by three, rounded up: 7 cells give 7/3+1 = 3 rows, 6
		// cells give 2, and an empty group gives 0, which makes the grid zero pixels tall.
		if(viewholder.ga.getCount()%3==0){
			conut=viewholder.ga.getCount()/3;
		}else{
			conut=viewholder.ga.getCount()/3+1;
		}
		// Each grid row is a third of the UiUtil.getDisplayWidth value tall; with a width of 720,
		// 3 rows give 720*30/90*3 = 720 pixels.
		LinearLayout.LayoutParams lay=new LinearLayout.LayoutParams(UiUtil.getDisplayWidth(context),UiUtil.getDisplayWidth(context)*30/90*conut);
		viewholder.gv.setLayoutParams(lay);
		viewholder.gv.setNumColumns(3);
		viewholder.gv.setAdapter( viewholder.ga);
		viewholder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(context, AssortMoreActivity.class);
				// Here position is the tapped cell's index and shadows the row position, so both
				// extras come from that HomeObject in this row's group.
				intent.putExtra(AssortMoreActivity.MID, object.getList().get(position).getCategoryId());
				intent.putExtra(AssortMoreActivity.MTITLE, object.getList().get(position).getTitle());
				context.startActivity(intent);
			}
		});
		return view;
	}
	
	private static class ViewHolder {
		private TextView title;
		private GridView gv;
		private GarrolioClassGridAdapter ga;
	}
}
