/*
 * Binds MenuObject entries to rows of the main side menu. Each row shows the entry's title and an
 * icon chosen from its style string. Rows are inflated once and reused through a ViewHolder kept
 * in the view tag.
 */
package com.garrolio.app.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

public class LeftMenuAdapter extends BaseAdapter {
	
	private Activity context;
	private List<MenuObject> lists;
	
	public LeftMenuAdapter(Activity context,List<MenuObject> lists) {
		this.context = context;
		this.lists = lists;
	}

	/**
	 * Replaces the list only; the view updates after notifyDataSetChanged.
	 */
	public void setData(List<MenuObject> lists){
		this.lists = lists;
	}
	
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @SuppressLint("InflateParams")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
				
		View view = convertView;
		
		MenuObject user = lists.get(position);
        ViewHolder viewholder = new ViewHolder();  
        	
        // Only a new row looks up its children; a recycled row takes the holder from its tag.
        if(convertView == null) {
        	
		   view = LayoutInflater.from(context).inflate(R.layout.sliding_menu_left_lv_item,null);
		   view.setTag(viewholder);
		   
		   viewholder.userName = (TextView) view.findViewById(R.id.sliding_left_menu_lv_item_tv_title);
		   viewholder.iconImageView = (ImageView) view.findViewById(R.id.sliding_left_menu_lv_item_img_icon);
            
		}else {
			
			viewholder = (ViewHolder) convertView.getTag();
		}
        
		viewholder.userName.setText( user.getTitle());
		
		// Every branch sets an icon, so a recycled row never keeps the previous one. A style of
		// "clean" shows left_clean, and any unlisted style falls back to the settings icon. A null
		// style throws at equals.
		if (user.getStyle().equals( "lefthome")) {
			viewholder.iconImageView.setImageResource(R.drawable.left_home);
		} else if (user.getStyle().equals( "service")) {
			viewholder.iconImageView.setImageResource(R.drawable.left_service);
		}  else if (user.getStyle().equals( "news")) {
			viewholder.iconImageView.setImageResource(R.drawable.left_news);
		}  else if (user.getStyle().equals( "setting")) {
			viewholder.iconImageView.setImageResource(R.drawable.left_setting);
		}  else if (user.getStyle().equals( "clean")) {
			viewholder.iconImageView.setImageResource(R.drawable.left_clean);
		} else {
			viewholder.iconImageView.setImageResource(R.drawable.left_setting);
		}
		
		return view;
      }

    	/**
    	 * Title and icon references for one row, found once at inflation.
    	 */
    	private static class ViewHolder {

    	        private TextView userName;
    	    	private ImageView iconImageView;

    	    }
}
