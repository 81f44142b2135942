/*
 * Builds the main side menu. show runs the given entries through MenuModel.getMenuList and keeps
 * the result in menuArray. It then finds the ListView in the view given to the two-argument
 * constructor and attaches a new LeftMenuAdapter. Each call to show builds a fresh adapter rather
 * than updating an existing one.
 */
package com.garrolio.app.view.home;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

public class LeftMenuView { 
	private Activity context;
	private View view;
	public List<MenuObject> menuArray;
	public ListView menuListView;

	
	public LeftMenuView(Activity context) {
		this.context=context;
	}
	
	public LeftMenuView(Activity contect,View view) {
		this.view = view;
		this.context = contect;

	}
	
	private void setMenuArray(List<MenuObject> menuArries){
		// Stores the list that MenuModel returns, not the list passed in.
		this.menuArray = new MenuModel().getMenuList(menuArries);
	}
	public void show(List<MenuObject> menuArry) {
		setMenuArray(menuArry);
		setListView();
		
	}
	
	@SuppressWarnings("deprecation")
	private void setListView(){
		menuListView = (ListView) view.findViewById(R.id.sliding_lv_left_menu);
		LeftMenuAdapter lmAdapter = new LeftMenuAdapter(context, menuArray);
		menuListView.setAdapter(lmAdapter);
	}	
}
