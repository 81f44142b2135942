/*
 * Shows a MenuObject list in the ListView inside a given root view: show() sorts the list by
 * section through MenuModel.getMenuList, then sets a new RightMenuAdapter on it. Only the
 * two-argument constructor sets that view; with the one-argument constructor, show throws
 * NullPointerException.
 */
package com.garrolio.app.view.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

public class RightMenuView {

	public  ListView menuListView;
	private Activity context;
	private View view;
	public  List<MenuObject> menuArray;
	ImageView loginImv;
	TextView loginTv;
	public RightMenuView(Activity context) {
		this.context = context;
	}
	public RightMenuView(Activity contect,View view) {
		this.view = view;
		this.context = contect;
	}
	private void setMenuArray(List<MenuObject> menuArray) {
		this.menuArray = new MenuModel().getMenuList(menuArray);
	}
	public void show(List<MenuObject> menuArray) {
		setMenuArray(menuArray);
		setListView();
	}
	
	private void setListView(){
			menuListView = (ListView) view
				.findViewById(R.id.sliding_lv_right_menu);  
			
		
        // Each show call builds a new adapter that replaces the old one.
        RightMenuAdapter lmAdapter = new RightMenuAdapter(context,menuArray);  
                   menuListView.setAdapter(lmAdapter);  
	}
	
}
