/*
 * Builds the endpoint URLs the app requests by joining a fixed base with a path, and static
 * getters are the only way out. Most content, listing and posting endpoints sit under
 * hostUrlString. The account calls use BASEURL, whose host comes from ProjectConfig, and the
 * application getter uses garrolioUrlString. The video and search getters start from full URLs and
 * append query parameters. No field is reassigned here, so each getter without arguments returns
 * the same string on every call.
 */
package com.daldeto.benkeinfosys.sdk.common;

import com.garrolio.app.view.util.ProjectConfig;

public class BKDataUrls {
	/**
	 * Relative paths are appended to this base by plain concatenation, with no separator added or
	 * removed.
	 */
	private static String hostUrlString = "http://appserver.example/";
	private static String BASEURL = "https://" + ProjectConfig.DEFAULT_SERVICEHOST + "/interface/";
	private static String garrolioUrlString = "http://android.myapp.com/";
	private static String daldetoInfoUrlString = "handler/Handler_news.ashx";
	private static String navigatorUrlString = "/uc/uc.aspx";
	private static String readUrlString = "/uc/default.aspx";

	private static String companyTypeUrlString = "handlerPHP/Handler_companyType.ashx";
	private static String companyUrlString = "handlerPHP/Handler_companyList.ashx";
	
	
	private static String toolsUrlString = "handler/Handler_tools_Android.ashx";
	private static String toolsImageUrlString = "index/images/tools/";
	private static String toolsTypeUrlString = "handler/Handler_toolsType_Android.ashx";
	
	
	private static String gameUrlString = "handler/Handler_game_Android.ashx";
	private static String gamePromotionUrlString = "handler/Handler_gamesPromotion_Android.ashx";
	private static String gameImageUrlString = "index/images/games/";
	private static String gameTypeUrlString = "handler/Handler_gameType_Android.ashx";
	private static String gameThemeUrlString = "handler/Handler_gameTheme_Android.ashx";
	
	
	/**
	 * Read endpoints use handler/ and the matching write endpoints use handlerDB/. For example,
	 * supply data is read from handler/Handler_supply.ashx and posted to
	 * handlerDB/Handler_supply.ashx.
	 */
	private static String customerServiceUrlString = "handler/Handler_customerservice.ashx";
	private static String customerServicePostDataUrlString =  "handlerDB/Handler_customerservice.ashx";
	private static String enterpriseReplyUrlString = "handlerDB/Handler_letter_re.ashx";//企业互动-对话详情回复
	private static String enterpriseSupplyUrlString = "handler/Handler_supply.ashx";
	private static String enterpriseSupplyPostUrlString = "handlerDB/Handler_supply.ashx";
	private static String enterpriseBuyUrlString = "handler/Handler_buy.ashx";
	private static String enterpriseBuyPostUrlString = "handlerDB/Handler_buy.ashx";
	private static String enterpriseBuySupplySearchInfoUrlString = "handler/Handler_SupplyAndBuy_search.ashx";
	private static String enterprisePublishUrlString = "handler/Handler_letter.ashx";//企业互动-公告栏
	private static String enterprisePublishReplyUrlString = "handler/Handler_letter_userlist.ashx";
	private static String enterprisePublishReplyDeleteUrlString = "handlerDB/Handler_letter_delete.ashx";
	private static String enterprisePublishReplyDetailUrlString = "handler/Handler_letter_userletterlist.ashx";//企业互动-互动区-回复列表
	private static String enterpriseInvolveReplyDetailUrlString = "handler/Handler_letter_re_titleuserlist.ashx";//企业互动-公告栏-回复列表
	private static String enterpriseInvolveUrlString = "handler/Handler_letter_re_titlelist.ashx";//企业互动-互动区
	
	
	
	/**
	 * These names carry no subfolder because BASEURL already ends in /interface/.
	 */
	private static String accountLoginUrlString = "Handler_login.ashx";
	private static String accountChangePasswordUrlString = "Handler_changePassWord.ashx";
	private static String accountRegistrationUrlString = "Handler_registor.ashx";
		
	private static String mainSearchUrlString = "handlerPHP/Handler_companySearch_Net.ashx";
	private static String mainSearchImgUrlString = "index/images/company/";
	
	/**
	 * Same relative path as daldetoInfoUrlString, but it is joined to garrolioUrlString instead of
	 * hostUrlString.
	 */
	private static String applicationUrlString = "handler/Handler_news.ashx";
	
	/**
	 * This base already holds the first query parameter, so getVideoUrlString appends the rest
	 * with "&".
	 */
	private static String videoUrlString = "http://openapi.youku.com/v2/shows/by_category.json?" + "client_id=YOUR_CLIENT_ID";
	private static String videoCategoryUrlString = "http://openapi.youku.com/v2/schemas/show/category.json";
	
	/**
	 * Ends in "wd=", so the keyword is appended directly as that parameter's value.
	 */
	private static String searchUrlString = "http://www.baidu.com/s?wd=";
	
	// 搜索产品列表
	public static String getCompanyUrlString(){
		return hostUrlString + companyUrlString;
	}
	public static String getDaldetoInfoUrlString(){
		return hostUrlString +daldetoInfoUrlString;
	}
	
	public static String getNavigatorUrlString(){
		return hostUrlString +navigatorUrlString;
	}
	
	public static String getReadUrlString(){
		return hostUrlString + readUrlString;
	}
	
	// 产品的产品分类
	public static String getCompanyTypeUrlString(){
		return hostUrlString + companyTypeUrlString;
	}
	
	// 视频
	public static String getVideoUrlString(String categoryString, String orderByString, int page){
		return videoUrlString + getCategoryString(categoryString) + getOrderByString(orderByString) + getPageString(page);
	}
	// 视频分类参数
	public static String getCategoryString(String categoryString){
		return "&category=" + categoryString;
	}
	// 视频排序参数
	public static String getOrderByString(String orderByString){
		return "&orderby=" + orderByString;
	}
	// 视频翻页参数
	public static String getPageString(int page){
		return "&page=" + page;
	}
	
	// 携带关键字的搜索
	public static String getSearchUrlString(String keyword){
		return searchUrlString + keyword + "&ie=utf-8";
	}
	
	// 视频分类列表
	public static String getVideoCategoryUrlString(){
		return videoCategoryUrlString;
	}
	// 小工具列表
	public static String getToolsUrlString(){
		return hostUrlString + toolsUrlString;
	}
	
	// 小工具图片
	public static String getToolsImageUrlString(){
		return hostUrlString + toolsImageUrlString;
	}
	
	// 小工具分类
	public static String getToolsTypeUrlString(){
		return hostUrlString + toolsTypeUrlString;
	}
	// 游戏列表
	public static String getGameUrlString(){
		return hostUrlString + gameUrlString;
	}
	
	public static String getGamePromotionUrlString(){
		return hostUrlString + gamePromotionUrlString;
	}
	
	public static String getGameImageUrlString(){
		return hostUrlString + gameImageUrlString;
	}
	
	public static String getGameTypeUrlString(){
		return hostUrlString + gameTypeUrlString;
	}
	
	public static String getGameThemeUrlString(){
		return hostUrlString + gameThemeUrlString;
	}
	
	// 用户服务
	public static String getCustomerServiceUrlString(){
		return hostUrlString + customerServiceUrlString;
	}
	
	// 用户服务提交数据
	public static String getCustomerServicePostDataUrlString(){
		return hostUrlString + customerServicePostDataUrlString;
	}
	
	public static String getEnterpriseSupplyUrlString(){
		return hostUrlString + enterpriseSupplyUrlString;
	}
	
	public static String getEnterpriseSupplyPostUrlString(){
		return hostUrlString + enterpriseSupplyPostUrlString;
	}
	
	public static String getEnterpriseBuyUrlString(){
		return hostUrlString + enterpriseBuyUrlString;
	}
	
	public static String getEnterpriseBuyPostUrlString(){
		return hostUrlString + enterpriseBuyPostUrlString;
	}
	
	public static String getEnterpriseBuySupplySearchInfoUrlString(){
		return hostUrlString + enterpriseBuySupplySearchInfoUrlString;
	}
	
	/**
	 * The account getters join BASEURL rather than hostUrlString.
	 */
	public static String getAccountLoginUrlString(){
		return BASEURL+accountLoginUrlString;
	}
	
	public static String getAccountChangePasswordUrlString(){
		return BASEURL+accountChangePasswordUrlString;
	}
	
	public static String getAccountRegistrationUrlString(){
		return BASEURL+accountRegistrationUrlString;
	}
	
	public static String getEnterprisePublishUrlString(){
		return hostUrlString+enterprisePublishUrlString;
	}
	
	public static String getEnterprisePublishReplyUrlString(){
		return hostUrlString+enterprisePublishReplyUrlString;
	}
	
	// 删除公告回复
	public static String getEnterprisePublishReplyDeleteUrlString(){
		return hostUrlString+enterprisePublishReplyDeleteUrlString;
	}
	
	public static String getEnterprisePublishReplyDetailUrlString(){
		return hostUrlString+enterprisePublishReplyDetailUrlString;
	}
	
	public static String getEnterpriseInvolveUrlString(){
		return hostUrlString+enterpriseInvolveUrlString;
	} 
	
	public static String getEnterpriseInvolveReplyDetailUrlString(){
		return hostUrlString+enterpriseInvolveReplyDetailUrlString;
	}

	public static String getEnterpriseReplyUrlString(){
		return hostUrlString+enterpriseReplyUrlString;
	}
	
	public static String getMainSearchUrlString(){
		return hostUrlString+mainSearchUrlString;
	}
	
	public static String getMainSearchImgUrlString(){
		return hostUrlString+mainSearchImgUrlString;
	}
	
	
	public static String getApplicationUrlString(){
		return garrolioUrlString+applicationUrlString;
	}
}
