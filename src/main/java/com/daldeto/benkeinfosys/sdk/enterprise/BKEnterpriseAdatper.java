/*
 * Binds supply or purchase entries to rows of listview_enterprise, one title, content and date per
 * row. The list is held, not copied, so changes made to it show after notifyDataSetChanged.
 */
package com.daldeto.benkeinfosys.sdk.enterprise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * 供应/求购信息列表：每行标题、内容和日期(listview_enterprise)
 */
public class BKEnterpriseAdatper extends BaseAdapter {
	private Context context;
	private List<BKEnterpriseObject> list;

	public BKEnterpriseAdatper(Context context, List<BKEnterpriseObject> list) {
		this.context = context;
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
		// The position doubles as the row id, so an id follows the row's place, not the entry, if
		// the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is; only a missing one is inflated, with the parent given
		// for layout parameters but not attached.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.listview_enterprise, parent, false);
		}
		BKEnterpriseObject object = list.get(position);
		((TextView) view.findViewById(R.id.listview_enterprise_titleTextView)).setText(object.getTitle());
		((TextView) view.findViewById(R.id.listview_enterprise_contentTextView)).setText(object.getContent());
		((TextView) view.findViewById(R.id.listview_enterprise_dateTextView)).setText(object.getDate());
		return view;
	}
}
