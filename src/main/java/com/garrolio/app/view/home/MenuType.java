/*
 * Holds string constants for menu styles and int list-layout constants, and maps a style string to
 * a BKHomePageType value. getHomeType uses only the text before the first comma and falls back to
 * the mutable static BKHOMETYPE when the input is null or empty. getHomeTypeString does the same
 * comma trimming but returns the string without mapping it. Both are instance methods, though
 * neither reads instance state.
 */
package com.garrolio.app.view.home;

import java.util.Map;

public class MenuType {
	public static final String home = "home";
	public static final String news = "news";
	public static final String login="login";
	public static final String application="application";
	public static final String navigator="navigator";
	public static final String read="read";
	public static final String video="video";
	public static final String ydapplication="ydapplication";
	
	
	public static final String tools = "tools";//应用类
		
	public static final String company = "company";	 
		
	public static final String enterprise = "enterprise";//服务类
		
	public static final String service = "service";
		
	public static final String game = "game";
		
	public static final String search = "search";
	
	public static final  String lefthome = "lefthome";
	
	
	/**
	 * getHomeType's fallback for null or empty input; while it stays "", which matches no case,
	 * the fallback yields null.
	 */
	public static String BKHOMETYPE="";

	public static final int ListA = 1;
	public static final int ListB = 2;
	public static final int ListC = 3; 
	public static final int ListD = 4;
	public static final int ListE = 5;
	public static final int ListF = 6;

	public  String getHomeTypeString(String typeString){
		// Example: "news,video" becomes "news"; a string without a comma comes back unchanged, and
		// null throws NullPointerException.
		if(typeString.indexOf(",") > -1){
			String[] aStrings= typeString.split(",");
			if(aStrings.length > 0 ){
				typeString = aStrings[0];
			}	
		}
		return typeString;
	}
	public  BKHomePageType getHomeType(String typeString){
		if(typeString == null || typeString.equals("")){
			typeString = MenuType.BKHOMETYPE;
		}
		if(typeString.indexOf(",") > -1){
			String[] aStrings= typeString.split(",");
			// String.split drops trailing empty strings, so for "," the array is empty and
			// typeString stays ",", which then matches nothing.
			if(aStrings.length > 0 ){
				typeString = aStrings[0];
			}	
		}
		// Matching is exact and case-sensitive, so "Home" or any unknown string gives null, which
		// callers must handle.
		return typeString.equals("home")?BKHomePageType.Home:
				typeString.equals("news")?BKHomePageType.News:
				typeString.equals("tools")?BKHomePageType.Tools:
					typeString.equals("company")?BKHomePageType.Company:
					typeString.equals("enterprise")?BKHomePageType.Enterprise:
						typeString.equals("service")?BKHomePageType.Service:
							typeString.equals("read")?BKHomePageType.Read:
								typeString.equals("video")?BKHomePageType.Video:
									typeString.equals("game")?BKHomePageType.Game:
										typeString.equals("search")?BKHomePageType.Search:
											typeString.equals("lefthome")?BKHomePageType.Lefthome:
											typeString.equals("login")?BKHomePageType.Login:
												typeString.equals("navigator")?BKHomePageType.Navigator:
													typeString.equals("application")?BKHomePageType.Application:
														typeString.equals("ydapplication")?BKHomePageType.Ydapplication:
															
															null;	
	}
	public static enum BKHomePageType{
		Home,News,Navigator,Tools,Company,Enterprise,Service,Read,Video,Game,Search,Lefthome,Login,Application,Ydapplication
	}
	public static Map<String,BKHomePageType> homePageTypeStr;
    
	
}
