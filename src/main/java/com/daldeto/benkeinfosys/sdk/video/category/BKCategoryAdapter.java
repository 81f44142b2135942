/*
 * Shows each video category's label in a row of listview_video_category. ArrayAdapter first writes
 * the item's toString into that same text view, and the label then replaces it.
 */
package com.daldeto.benkeinfosys.sdk.video.category;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * Video category rows: the category label.
 */
public class BKCategoryAdapter extends ArrayAdapter<BKCategoryObject> {

	public BKCategoryAdapter(Activity context, List<BKCategoryObject> list) {
		super(context, R.layout.listview_video_category, R.id.listview_video_category_titleTextView, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.listview_video_category_titleTextView)).setText(getItem(position).getLabel());
		return view;
	}
}
