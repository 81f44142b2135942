/*
 * Supplies a ListView with a single row that holds a GridView of image entries laid out side by
 * side. getCount is fixed at 1, so that one row carries the whole list through an inner
 * GridViewAdapter. The grid gets as many columns as the inner adapter reports, each a third of the
 * screen width minus 7 pixels. When the row view is reused, the existing inner adapter is handed
 * the list again and refreshed instead of being rebuilt.
 */
package com.garrolio.app.view.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

public class AppDeatilBGAdapter extends BaseAdapter {
	private List<String> list;
	private int hSpacing = 5;
	private Activity mContext;

	public AppDeatilBGAdapter(Activity mContext, List<String> list) {
		this.list = list;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// Only one row is ever shown; every image goes into that row's grid rather than into
		// separate rows.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// A new holder is made on each call but replaced by the tagged one when the view is
		// reused, so the inner adapter persists across reuse.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.app_detail_list_item, null);
			holder.gv = (GridView) convertView.findViewById(R.id.app_deatil_list_iamge);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (holder.ga == null) {
			holder.ga = new GridViewAdapter(mContext, list);
			int columnCount = holder.ga.getCount();
			// Multiplying before dividing keeps integer precision: on a 720-pixel-wide screen with
			// 4 columns the grid is 720*4/3-7 = 953 wide and 720*180/320 = 405 tall, which can be
			// wider than the screen.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					UiUtil.getDisplayWidth(mContext) * columnCount / 3 - 7,
					UiUtil.getDisplayWidth(mContext)*180/320);
			int columnWidth = UiUtil.getDisplayWidth(mContext) / 3 - 7;
			holder.gv.setLayoutParams(params);
			holder.gv.setColumnWidth(columnWidth);
			holder.gv.setHorizontalSpacing(hSpacing);
			// NO_STRETCH keeps each column at the fixed width so the columns add up to the width
			// set above.
			holder.gv.setStretchMode(GridView.NO_STRETCH);
			holder.gv.setNumColumns(columnCount);
			holder.gv.setAdapter(holder.ga);
		}else{
			holder.ga.setData(mContext, list);
			holder.ga.notifyDataSetChanged();
		}
		return convertView;
	}

	public static class ViewHolder {
		GridView gv;
		GridViewAdapter ga;
	}
}
