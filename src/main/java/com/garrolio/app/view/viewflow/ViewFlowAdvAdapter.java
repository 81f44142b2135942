/*
 * Adapts a list of advertisements to a ViewFlow that appears endless: it reports Integer.MAX_VALUE
 * items and maps each position back into the list by modulo, loading each image through
 * ImageManager2. Clicks on any page go to the single interface set with setInterface.
 */
package com.garrolio.app.view.viewflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewFlowAdvAdapter extends BaseAdapter {

	private List<Advertising> lists;
	private Context context;
	private static class ViewHolder {
		private TextView title;
		private ImageView iconImageView;
	}

	/**
	 * Default constructor
	 * 
	 * @param mContext
	 * @param lists
	 *            advertisements to display
	 */
	public ViewFlowAdvAdapter(Context mContext ,List<Advertising> lists ) {
		context = mContext;
		this.lists = lists;
	}
	
	public void setData(List<Advertising> lists){
		this.lists = lists;
	}
	
	@Override
	public int getCount() {
		// 为了让轮播轮到重复循环，返回int类型的最大值，这样就可以一直循环.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// This returns the position itself, not the Advertising at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list must not be empty, because position % 0 throws; ADViewFlowTopAdv builds this
		// adapter only for a non-empty list.
		View view = convertView;
		// 通过取余，实现循环.
		Advertising object = lists.get(position % lists.size());
		// A fresh holder is filled only for new views; recycled views replace it with the one
		// stored in their tag.
		ViewHolder viewholder = new ViewHolder();
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.viewflow_topadv_item, null);
			view.setTag(viewholder);
			viewholder.title = (TextView) view.findViewById(R.id.tv_item_viewflow_topadv);
			viewholder.title.setVisibility(View.GONE);
			viewholder.iconImageView = (ImageView) view.findViewById(R.id.img_item_viewflow_topadv);
			// The listener is added once per inflated view and reads selectFlowItemInterface at
			// click time, so setInterface may follow setAdapter but must come before any tap.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectFlowItemInterface.selectViewFlowItemOnClick();
				}
			});
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		ImageManager2.from(context).displayImage(viewholder.iconImageView, object.getImgUrl(), 0);
		
 		return view;
	}

	public boolean isNumeric(String str){
		// The pattern matches zero or more digits, so an empty string also returns true.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if( !isNum.matches() ){
			return false;
		}
		return true;
	}
	
	public void setInterface(selectViewFlowItemInterface selectFlowItemInterface) {
		this.selectFlowItemInterface = selectFlowItemInterface;
	}
	private selectViewFlowItemInterface selectFlowItemInterface;
	public interface selectViewFlowItemInterface {
		void selectViewFlowItemOnClick();
	}
}
