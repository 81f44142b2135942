/*
 * Feeds a grid one cell per screenshot address. The cell count is the list size, each item is its
 * address string and its id is its position, and ImageManager2 loads each cell's image view from
 * that address.
 */
package com.garrolio.app.view.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * 应用详情的截图，一张一格
 */
public class GridViewAdapter extends BaseAdapter {
	private Activity mContext;
	private List<String> list;

	public GridViewAdapter(Activity mContext, List<String> list) {
		setData(mContext, list);
	}

	public void setData(Activity mContext, List<String> list) {
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already has its layout, so only a missing one is inflated; passing
		// parent with false gives it layout params without attaching it twice.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.app_detail_grid_item, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.gridview_iv);
		ImageManager2.from(mContext).displayImage(imageView, list.get(position), 0);
		return convertView;
	}
}
