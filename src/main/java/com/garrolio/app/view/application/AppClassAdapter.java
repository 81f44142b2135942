/*
 * Binds a list of categories to list rows, each showing the category title above a three-column
 * GridView that AppClassGridAdapter fills with that category's items. On every bind, getView
 * builds a fresh grid adapter, sizes the grid from the display width and the item count, and
 * attaches a click handler that opens AssortMoreActivity for the tapped item. Row views are
 * inflated once and reused through the ViewHolder stored in the view's tag.
 */
package com.garrolio.app.view.application;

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

public class AppClassAdapter extends BaseAdapter{
	private List<HomeAssortObject> lists;
	private Activity context;
	private int width,height;
	private final int customWeight = 320;
	private int hSpacing = 5;
	private int customHeight = 480;
	public AppClassAdapter(Activity context,List<HomeAssortObject> lists){
		this.context= context;
		this.lists = lists;
	}
	/**
	 * Only swaps the list reference; rows change once the caller refreshes the view, for example
	 * with notifyDataSetChanged.
	 */
	public void setData(List<HomeAssortObject> lists){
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
		final HomeAssortObject object = lists.get(position);
		ViewHolder viewholder = new ViewHolder();
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.app_calssi_lv_item, null);
			convertView.setTag(viewholder);
			viewholder.title = (TextView) convertView.findViewById(R.id.app_assrot_title_item);
			viewholder.gv = (GridView) convertView.findViewById(R.id.app_assrot_gv_item);
		}else{
			viewholder = (ViewHolder) convertView.getTag();			
		}
		
		viewholder.title.setText(object.getTitle());
		viewholder.ga = new AppClassGridAdapter(context, object.getList());
		// number of grid rows at three columns
		int conut =0 ; 
		// Ceiling division by three columns: 7 items give 7/3 = 2 plus 1 for the remainder, so 3
		// rows; 6 items give exactly 2.
		if(viewholder.ga.getCount()%3==0){
			conut = viewholder.ga.getCount()/3;
		}else{
			conut = viewholder.ga.getCount()/3+1;
		}
		// Each grid row gets a third of the display width in height, evaluated as width*30 then
		// /90, then times the row count: at 720 px that is 240 px a row, so 3 rows give 720 px.
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UiUtil.getDisplayWidth(context), UiUtil.getDisplayWidth(context)*30/90*conut);
		viewholder.gv.setLayoutParams(params3);
		viewholder.gv.setNumColumns(3);
		viewholder.gv.setAdapter(viewholder.ga);
		viewholder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(context, AssortMoreActivity.class);
				// Here position is the tapped cell in this row's grid, and it indexes the same
				// list given to the grid adapter, so the extras describe that item.
				intent.putExtra(AssortMoreActivity.MID, object.getList().get(position).getCategoryId());
				intent.putExtra(AssortMoreActivity.MTITLE, object.getList().get(position).getTitle());
				context.startActivity(intent);
			}
		}); 
		return convertView;
	}
		
	/**
	 * Views are looked up once on inflate and kept as the row's tag; ga is replaced on every bind.
	 */
	private static class ViewHolder {
		private TextView title;
		private GridView gv;
		private AppClassGridAdapter ga ;
	}

}
