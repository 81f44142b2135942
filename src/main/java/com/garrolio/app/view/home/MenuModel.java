/*
 * Builds lists of MenuObject entries for the app's menus and reorders any such list by its section
 * string. There are fixed lists for the bottom bar, the left side and the right side, plus one
 * right-side entry that depends on login state. Each builder creates a new ArrayList and fills
 * each entry through the five-argument setMenuObject, so every call hands the caller a separate
 * list. The class has no fields, so calls share no state and may come in any order; RightMenuView
 * runs getMenuList on a list before showing it.
 */
package com.garrolio.app.view.home;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {

	public MenuModel() {
		
	}
	
	
	//按index、top、middle、bottom/system的顺序整理菜单
	public List<MenuObject> getMenuList(List<MenuObject> menus){
		// tempMenus is both the result and the bucket for "index" entries, so index entries always
		// come first; for example, sections [top, index, system, middle] come out as [index, top,
		// middle, system].
		List<MenuObject> tempMenus = new ArrayList<MenuObject>();
		List<MenuObject> topMenus = new ArrayList<MenuObject>();
		List<MenuObject> midMenus = new ArrayList<MenuObject>();
		List<MenuObject> botMenus = new ArrayList<MenuObject>();
		// getSection() is called on each entry, so a null section throws NullPointerException; an
		// entry whose section matches none of the five strings is dropped, and each bucket keeps
		// the input order.
		for(MenuObject menuObject : menus){
			if(menuObject.getSection().equals("index")){
				tempMenus.add(menuObject);
			}else if(menuObject.getSection().equals("top")){
				topMenus.add(menuObject);
			}else if(menuObject.getSection().equals("middle")){
				midMenus.add(menuObject);
			}else if(menuObject.getSection().equals("bottom")){
				botMenus.add(menuObject);
			}else if(menuObject.getSection().equals("system")){
				botMenus.add(menuObject);
			}
		}
		if(topMenus.size()>0){
			tempMenus.addAll(topMenus);
		}
		if(midMenus.size()>0){
			tempMenus.addAll(midMenus);
		}
		if(botMenus.size()>0){
			tempMenus.addAll(botMenus);
		}
		return tempMenus;
	}
	
	//添加系统菜单
	public List<MenuObject> addSystemMenu(){
		List<MenuObject> sysObjects = new ArrayList<MenuObject>();
		// A new MenuObject is made for each entry because the list stores references; reusing one
		// instance would leave every slot showing the last values set.
		MenuObject tempObject = new MenuObject();
		// The arguments are id, picture file name, title, style and section; these style strings
		// are MenuType constants that MenuType.getHomeType maps to BKHomePageType values.
		tempObject.setMenuObject("1", "01_menu_button_search.png", "首页", MenuType.home,"system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("2", "01_menu_button_cart.png", "云度应用", MenuType.ydapplication,"system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("3", "01_menu_button_collection.png", "游戏", MenuType.game,"system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("4", "01_menu_button_about.png", "应用", MenuType.application,"system");
		sysObjects.add(tempObject);
		return sysObjects;
	}
	
	//添加系统菜单
	public List<MenuObject> addBottomSystemMenu(){
		List<MenuObject> sysObjects = new ArrayList<MenuObject>();
		MenuObject tempObject = new MenuObject();
		tempObject.setMenuObject("1", "01_menu_button_search.png", "首页", MenuType.home,"system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		// These styles ("square", "sport", "see", "me") are plain strings, not MenuType constants,
		// so MenuType.getHomeType returns null for them.
		tempObject.setMenuObject("2", "01_menu_button_cart.png", "广场", "square","system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("3", "01_menu_button_collection.png", "我要运动", "sport","system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("4", "01_menu_button_about.png", "发现", "see","system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("5", "01_menu_button_more.png", "我", "me","system");
		sysObjects.add(tempObject);
		return sysObjects;
	}
	//添加左侧系统菜单
	public List<MenuObject> addSystemLeftMenu(){
		List<MenuObject> sysObjects = new ArrayList<MenuObject>();
		MenuObject tempObject = new MenuObject();
		// Every left-menu entry uses section "index", so getMenuList would put them ahead of any
		// top, middle or bottom entries.
		tempObject.setMenuObject("1", "01_menu_button_search.png", "首页", MenuType.lefthome,"index");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("2", "01_menu_button_search.png", "服务中心", MenuType.service,"index");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("4", "01_menu_button_search.png", "最新消息", MenuType.news,"index");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("5", "01_menu_button_search.png", "账号设置", "setting","index");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("6", "01_menu_button_search.png", "清除缓存", "clean","index");
		sysObjects.add(tempObject);
		return sysObjects;
	}
	//添加系统菜单右侧第一个
	public List<MenuObject> addSystemRightFristMenu(String  loginState,String username){
		List<MenuObject> sysObjects = new ArrayList<MenuObject>();
		// The entry is added even when loginState is neither "nologin" nor "login", and then all
		// its fields stay null; a null loginState throws NullPointerException at the first equals
		// call.
		MenuObject tempObject = new MenuObject();
		if(loginState.equals("nologin")){
			tempObject.setMenuObject("1", "scroll_login.png", "登录/注册", "nologin","system");
		}else if(loginState.equals("login")){
			// When logged in, the user name passed in becomes the title and the style is
			// MenuType.login.
			tempObject.setMenuObject("1", "scroll_login.png", username, MenuType.login,"system");
		}

		sysObjects.add(tempObject);
		return sysObjects;
	}
	//添加系统菜单右侧 
	public List<MenuObject> addSystemRightMenu(){
		List<MenuObject> sysObjects = new ArrayList<MenuObject>();
		MenuObject tempObject = new MenuObject();
		// All three entries share section "system", so getMenuList keeps this order, and
		// RightMenuAdapter gives rows 0, 1 and 2 the navigator, read and video icons to match it.
		tempObject.setMenuObject("1", "01_menu_button_more.png", "网址导航", MenuType.navigator,"system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("3", "01_menu_button_more.png", "阅读中心", MenuType.read,"system");
		sysObjects.add(tempObject);
		tempObject = new MenuObject();
		tempObject.setMenuObject("4", "01_menu_button_more.png", "视频中心", MenuType.video,"system");
		sysObjects.add(tempObject);
		return sysObjects;
	}
}
