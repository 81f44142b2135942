package com.daldeto.benkeinfosysyundu;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_right_in=0x7f040002;
        public static final int push_right_out=0x7f040003;
    }
    public static final class attr {
        /** CircleFlowIndicator */
        public static final int activeColor=0x7f010001;
        /** CircleFlowIndicator */
        public static final int activeType=0x7f010008;
        /** CircleFlowIndicator */
        public static final int centered=0x7f010005;
        /** CircleFlowIndicator */
        public static final int fadeOut=0x7f010006;
        /** CircleFlowIndicator */
        public static final int inactiveColor=0x7f010002;
        /** CircleFlowIndicator */
        public static final int inactiveType=0x7f010007;
        /** CircleFlowIndicator */
        public static final int radius=0x7f010003;
        /** CircleFlowIndicator */
        public static final int snap=0x7f010009;
        /** CircleFlowIndicator */
        public static final int spacing=0x7f010004;
        /** ViewFlow */
        public static final int sidebuffer=0x7f010000;
        /** TitleFlowIndicator */
        public static final int clipPadding=0x7f01000b;
        /** TitleFlowIndicator */
        public static final int selectedBold=0x7f01000d;
        /** TitleFlowIndicator */
        public static final int selectedColor=0x7f01000c;
        /** TitleFlowIndicator */
        public static final int selectedSize=0x7f01000e;
        /** TitleFlowIndicator */
        public static final int textColor=0x7f01000f;
        /** TitleFlowIndicator */
        public static final int textSize=0x7f010010;
        /** TitleFlowIndicator */
        public static final int titlePadding=0x7f01000a;
        /** TitleFlowIndicator */
        public static final int footerColor=0x7f010012;
        /** TitleFlowIndicator */
        public static final int footerLineHeight=0x7f010011;
        /** TitleFlowIndicator */
        public static final int footerTriangleHeight=0x7f010013;
        /** TitleFlowIndicator */
        public static final int customTypeface=0x7f010014;
        /** Corner radius */
        public static final int corner_radius=0x7f010015;
        /** Width of border */
        public static final int border_width=0x7f010016;
        /** Color of border */
        public static final int border_color=0x7f010017;
        public static final int round_background=0x7f010018;
        public static final int is_oval=0x7f010019;
    }
    public static final class color {
        public static final int transparent=0x7f080000;
        public static final int silver=0x7f080001;
        public static final int lightGray=0x7f080002;
        public static final int gray=0x7f080003;
        public static final int orange=0x7f080007;
        public static final int skyBlue=0x7f080008;
        public static final int white=0x7f080006;
        public static final int red=0x7f080009;
        public static final int blue=0x7f08000e;
        public static final int black=0x7f080004;
        public static final int lightBlack=0x7f080005;
        public static final int textcolor=0x7f08000a;
        public static final int banner_bg=0x7f08000b;
        public static final int wirte=0x7f08000c;
        public static final int black2=0x7f08000d;
        public static final int blue2=0x7f08000f;
        public static final int blue3=0x7f080010;
        public static final int red2=0x7f080011;
        public static final int red3=0x7f080012;
        public static final int red4=0x7f080013;
        public static final int red5=0x7f080014;
        public static final int gray2=0x7f080015;
        public static final int gray3=0x7f080016;
        public static final int gray4=0x7f080017;
        public static final int mid_transparent=0x7f080018;
        public static final int dull=0x7f080019;
        public static final int font_bottom_wdg=0x7f08001a;
        public static final int title=0x7f08001b;
        public static final int bgcolor=0x7f08001c;
        public static final int text_color_big_title=0x7f08001d;
        public static final int text_color_item_info=0x7f08001e;
        public static final int bottom0=0x7f08001f;
        public static final int bottom1=0x7f080020;
        public static final int between_userbutton=0x7f080021;
        public static final int tvanduser_button=0x7f080022;
        public static final int moreandsetting_button=0x7f080023;
        public static final int content_dark=0x7f080024;
        public static final int content_light=0x7f080025;
        public static final int content_light_light=0x7f080026;
        public static final int register_back_color=0x7f080027;
        public static final int bg_light=0x7f080028;
        public static final int bg_dark=0x7f080029;
        public static final int about_button_text_color=0x7f08002a;
        public static final int bg_select_wdg=0x7f08002b;
        public static final int bg_pic_user=0x7f08002c;
        public static final int bg_pic_coach=0x7f08002d;
        public static final int bg_pic_star=0x7f08002e;
        public static final int bg_pic_prop=0x7f08002f;
        public static final int button_sns_text_color=0x7f080030;
        public static final int calendar_background=0x7f080031;
        public static final int calendar_zhe_day=0x7f080033;
        public static final int selection=0x7f080032;
        public static final int event_center=0x7f080034;
        public static final int noMonth=0x7f080035;
        public static final int title_text_6=0x7f080036;
        public static final int title_text_7=0x7f080037;
        public static final int text_6=0x7f080038;
        public static final int text_7=0x7f080039;
        public static final int tempColor=0x7f08003a;
        public static final int frame=0x7f08003b;
        public static final int forecast_point=0x7f08003c;
        public static final int br0=0x7f08003d;
        public static final int Text=0x7f08003e;
        public static final int ToDayText=0x7f08003f;
        public static final int Noteback=0x7f080040;
        public static final int contents_text=0x7f080041;
        public static final int encode_view=0x7f080042;
        public static final int help_button_view=0x7f080043;
        public static final int help_view=0x7f080044;
        public static final int possible_result_points=0x7f080045;
        public static final int result_image_border=0x7f080046;
        public static final int result_minor_text=0x7f080047;
        public static final int result_points=0x7f080048;
        public static final int result_text=0x7f080049;
        public static final int result_view=0x7f08004a;
        public static final int sbc_header_text=0x7f08004b;
        public static final int sbc_header_view=0x7f08004c;
        public static final int sbc_list_item=0x7f08004d;
        public static final int sbc_layout_view=0x7f08004e;
        public static final int sbc_page_number_text=0x7f08004f;
        public static final int sbc_snippet_text=0x7f080050;
        public static final int share_text=0x7f080051;
        public static final int share_view=0x7f080052;
        public static final int status_text=0x7f080054;
        public static final int status_view=0x7f080053;
        public static final int viewfinder_frame=0x7f080055;
        public static final int viewfinder_laser=0x7f080056;
        public static final int viewfinder_mask=0x7f080057;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int activity_menu_margin=0x7f090002;
        public static final int game_promotion_height=0x7f090003;
        public static final int tools_promotion_height=0x7f090004;
        public static final int slidingmenu_offset=0x7f090005;
        public static final int list_padding=0x7f090006;
        public static final int shadow_width=0x7f090007;
        public static final int left_menu_font_size=0x7f090008;
        public static final int unity_size11=0x7f090009;
        public static final int unity_size=0x7f09000a;
        public static final int unity_size13=0x7f09000b;
        public static final int unity_size14=0x7f09000c;
        public static final int unity_size16=0x7f09000d;
        public static final int common_button_font_size=0x7f09000e;
        public static final int common_list_title_font_size=0x7f09000f;
        public static final int common_list_sub_title_font_size=0x7f090010;
        public static final int userbutton_font_size=0x7f090011;
        public static final int common_top_bar_title_font_size=0x7f090012;
        public static final int common_custom_font_size=0x7f090013;
        public static final int common_custom_font_copysize=0x7f090014;
        public static final int common_custom_detailwebview_font_size=0x7f090015;
    }
    public static final class drawable {
        public static final int icon=0x7f02006d;
        public static final int account_btn_login_h=0x7f020000;
        public static final int account_btn_login_n=0x7f020001;
        public static final int account_btn_register_h=0x7f020002;
        public static final int account_btn_register_n=0x7f020003;
        public static final int account_content_bg_password=0x7f020004;
        public static final int account_content_bg_username=0x7f020005;
        public static final int account_detail_logo=0x7f020006;
        public static final int account_login_btn_remember_h=0x7f020007;
        public static final int account_login_btn_remember_n=0x7f020008;
        public static final int account_registration_content_bg_companyname=0x7f020009;
        public static final int account_registration_content_bg_email=0x7f02000a;
        public static final int app_detail_back=0x7f02000b;
        public static final int app_detail_load=0x7f02000c;
        public static final int app_detail_load_bt=0x7f02000d;
        public static final int app_detail_more0=0x7f02000e;
        public static final int app_detail_more1=0x7f02000f;
        public static final int app_detail_select=0x7f020010;
        public static final int app_detail_serch=0x7f020011;
        public static final int app_detail_share=0x7f020012;
        public static final int applicat_radiobtn_selector=0x7f020013;
        public static final int applicat_radiotext_color=0x7f020014;
        public static final int apptheme_edit_text_holo_light=0x7f020015;
        public static final int apptheme_rate_star_big_half_holo_light=0x7f020016;
        public static final int apptheme_rate_star_big_on_holo_light=0x7f020017;
        public static final int apptheme_textfield_activated_holo_light=0x7f020018;
        public static final int apptheme_textfield_default_holo_light=0x7f020019;
        public static final int apptheme_textfield_disabled_focused_holo_light=0x7f02001a;
        public static final int apptheme_textfield_disabled_holo_light=0x7f02001b;
        public static final int apptheme_textfield_focused_holo_light=0x7f02001c;
        public static final int arrow=0x7f02001d;
        public static final int arrow_up=0x7f02001e;
        public static final int assort_but_color=0x7f02001f;
        public static final int bcak_color=0x7f020020;
        public static final int bottom_app0=0x7f020021;
        public static final int bottom_app1=0x7f020022;
        public static final int bottom_game0=0x7f020023;
        public static final int bottom_game1=0x7f020024;
        public static final int bottom_home0=0x7f020025;
        public static final int bottom_home1=0x7f020026;
        public static final int bottom_garrolio0=0x7f020027;
        public static final int bottom_garrolio1=0x7f020028;
        public static final int browser_nav_bar_bg=0x7f020029;
        public static final int browser_nav_bar_next_h=0x7f02002a;
        public static final int browser_nav_bar_next_n=0x7f02002b;
        public static final int browser_nav_bar_pre_h=0x7f02002c;
        public static final int browser_nav_bar_pre_n=0x7f02002d;
        public static final int browser_nav_bar_refresh_h=0x7f02002e;
        public static final int browser_nav_bar_refresh_n=0x7f02002f;
        public static final int browser_nav_bar_stop_h=0x7f020030;
        public static final int browser_nav_bar_stop_n=0x7f020031;
        public static final int btn_account_h=0x7f020032;
        public static final int btn_account_n=0x7f020033;
        public static final int btn_addbook_h=0x7f020034;
        public static final int btn_addbook_n=0x7f020035;
        public static final int btn_back_h=0x7f020036;
        public static final int btn_back_n=0x7f020037;
        public static final int btn_benkeinfo_h=0x7f020038;
        public static final int btn_benkeinfo_n=0x7f020039;
        public static final int btn_booklist_h=0x7f02003a;
        public static final int btn_booklist_n=0x7f02003b;
        public static final int btn_call_h=0x7f02003c;
        public static final int btn_call_n=0x7f02003d;
        public static final int btn_category_h=0x7f02003e;
        public static final int btn_category_n=0x7f02003f;
        public static final int btn_changepassword_h=0x7f020040;
        public static final int btn_changepassword_n=0x7f020041;
        public static final int btn_chat_h=0x7f020042;
        public static final int btn_chat_n=0x7f020043;
        public static final int btn_confirm_h=0x7f020044;
        public static final int btn_confirm_n=0x7f020045;
        public static final int btn_download_h=0x7f020046;
        public static final int btn_download_n=0x7f020047;
        public static final int btn_logout_h=0x7f020048;
        public static final int btn_logout_n=0x7f020049;
        public static final int btn_message_h=0x7f02004a;
        public static final int btn_message_n=0x7f02004b;
        public static final int btn_more_n=0x7f02004c;
        public static final int btn_search_info_h=0x7f02004d;
        public static final int btn_search_info_n=0x7f02004e;
        public static final int btn_send_h=0x7f02004f;
        public static final int btn_send_n=0x7f020050;
        public static final int btn_submit_h=0x7f020051;
        public static final int btn_submit_n=0x7f020052;
        public static final int btn_write_h=0x7f020053;
        public static final int btn_write_n=0x7f020054;
        public static final int buttom_selector=0x7f020055;
        public static final int chat_footer_bg=0x7f020056;
        public static final int chat_send_btn=0x7f020057;
        public static final int chatfrom_bg=0x7f020058;
        public static final int chatfrom_bg_focused=0x7f020059;
        public static final int chatfrom_bg_normal=0x7f02005a;
        public static final int chatfrom_bg_pressed=0x7f02005b;
        public static final int chatto_bg=0x7f02005c;
        public static final int chatto_bg_focused=0x7f02005d;
        public static final int chatto_bg_normal=0x7f02005e;
        public static final int chatto_bg_pressed=0x7f02005f;
        public static final int common_topbar_bg=0x7f020060;
        public static final int customerservice_logo=0x7f020061;
        public static final int enterprise_publish_content_bg=0x7f020062;
        public static final int enterprise_publish_title_bg=0x7f020063;
        public static final int enterprise_reply_content_bg=0x7f020064;
        public static final int food_rating_bar_full=0x7f020065;
        public static final int fress_but_selector=0x7f020066;
        public static final int home_scroll_top_bg2x=0x7f020067;
        public static final int ic_launcher=0x7f020068;
        public static final int ic_pulltorefresh_arrow=0x7f020069;
        public static final int ic_pulltorefresh_arrow_up=0x7f02006a;
        public static final int ico_left=0x7f02006b;
        public static final int ico_right=0x7f02006c;
        public static final int icon_114=0x7f02006e;
        public static final int l_arrow=0x7f02006f;
        public static final int l_arrow_sel=0x7f020070;
        public static final int left_clean=0x7f020071;
        public static final int left_enterprise=0x7f020072;
        public static final int left_home=0x7f020073;
        public static final int left_news=0x7f020074;
        public static final int left_selector=0x7f020075;
        public static final int left_service=0x7f020076;
        public static final int left_setting=0x7f020077;
        public static final int list_item_color_bg=0x7f020078;
        public static final int login_edit_normal=0x7f020079;
        public static final int menu_bg=0x7f02007a;
        public static final int menu_inos_1_h=0x7f02007b;
        public static final int menu_inos_1_n=0x7f02007c;
        public static final int menu_inos_2_h=0x7f02007d;
        public static final int menu_inos_2_n=0x7f02007e;
        public static final int menu_inos_3_h=0x7f02007f;
        public static final int menu_inos_3_n=0x7f020080;
        public static final int menu_inos_4_h=0x7f020081;
        public static final int menu_inos_4_n=0x7f020082;
        public static final int menu_inos_5_h=0x7f020083;
        public static final int menu_inos_5_n=0x7f020084;
        public static final int menu_inos_6_h=0x7f020085;
        public static final int menu_inos_6_n=0x7f020086;
        public static final int menu_inos_7_h=0x7f020087;
        public static final int menu_inos_7_n=0x7f020088;
        public static final int menu_inos_8_h=0x7f020089;
        public static final int menu_inos_8_n=0x7f02008a;
        public static final int menu_inos_9_h=0x7f02008b;
        public static final int menu_inos_9_n=0x7f02008c;
        public static final int menu_title=0x7f02008d;
        public static final int mini_avatar_shadow=0x7f02008e;
        public static final int pic_background=0x7f02008f;
        public static final int pic_plank_among=0x7f020090;
        public static final int pic_plank_down=0x7f020091;
        public static final int pic_plank_up=0x7f020092;
        public static final int point_select=0x7f020093;
        public static final int point_selector=0x7f020094;
        public static final int point_unselect=0x7f020095;
        public static final int r_arrow=0x7f020096;
        public static final int r_arrow_sel=0x7f020097;
        public static final int radio_color=0x7f020098;
        public static final int radiobtn_selector=0x7f020099;
        public static final int radiogroup_selet_bg=0x7f02009a;
        public static final int ratingbar_bg_select=0x7f02009b;
        public static final int ratingbar_bg_unselect=0x7f02009c;
        public static final int ratingbar_drawable=0x7f02009d;
        public static final int right_application=0x7f02009e;
        public static final int right_cart=0x7f02009f;
        public static final int right_navigator=0x7f0200a0;
        public static final int right_read=0x7f0200a1;
        public static final int right_selector=0x7f0200a2;
        public static final int right_viod=0x7f0200a3;
        public static final int search_bar_btn_h=0x7f0200a4;
        public static final int search_bar_btn_n=0x7f0200a5;
        public static final int search_bar_left_part=0x7f0200a6;
        public static final int search_bar_right_part=0x7f0200a7;
        public static final int shadow=0x7f0200a8;
        public static final int tools_menu_bg=0x7f0200a9;
        public static final int top_serch=0x7f0200aa;
        public static final int view_color=0x7f0200ab;
        public static final int viewpager1=0x7f0200ac;
        public static final int viewpager2=0x7f0200ad;
        public static final int viewpager3=0x7f0200ae;
        public static final int viewpager4=0x7f0200af;
        public static final int voice_rcd_btn_nor=0x7f0200b0;
        public static final int voice_rcd_btn_pressed=0x7f0200b1;
        public static final int welcome_bg=0x7f0200b2;
        public static final int xlistview_arrow=0x7f0200b3;
        public static final int garrolio_logo=0x7f0200b4;
        public static final int darkgray=0x7f0200b5;
        public static final int white=0x7f0200b6;
        public static final int silver=0x7f0200b7;
    }
    public static final class id {
        public static final int action_settings=0x7f06020b;
        public static final int stroke=0x7f060000;
        public static final int fill=0x7f060001;
        public static final int activity_account_detail_topBarLayout=0x7f060002;
        public static final int activity_account_detail_backButton=0x7f060003;
        public static final int activity_account_detail_titleTextView=0x7f060004;
        public static final int activity_account_detail_companyImageView=0x7f060005;
        public static final int activity_account_detail_detailLayout=0x7f060006;
        public static final int activity_account_detail_userNameTitleTextView=0x7f060007;
        public static final int activity_account_detail_companyNameTitleTextView=0x7f060008;
        public static final int activity_account_detail_buttonLayout=0x7f060009;
        public static final int activity_account_detail_changePasswordButton=0x7f06000a;
        public static final int activity_account_detail_logoutButton=0x7f06000b;
        public static final int activity_account_login_topBarLayout=0x7f06000c;
        public static final int activity_account_login_backButton=0x7f06000d;
        public static final int activity_account_login_titleTextView=0x7f06000e;
        public static final int activity_account_login_userNameLayout=0x7f06000f;
        public static final int activity_account_login_userNameLabelTextView=0x7f060010;
        public static final int activity_account_login_userNameEditText=0x7f060011;
        public static final int activity_account_login_passwordLayout=0x7f060012;
        public static final int activity_account_login_passwordLabelTextView=0x7f060013;
        public static final int activity_account_login_passwordEditText=0x7f060014;
        public static final int activity_account_login_buttonLayout=0x7f060015;
        public static final int activity_account_login_registrationButton=0x7f060016;
        public static final int activity_account_login_loginButton=0x7f060017;
        public static final int activity_account_login_rememberButton=0x7f060018;
        public static final int activity_account_registration_topBarLayout=0x7f060019;
        public static final int activity_account_registration_backButton=0x7f06001a;
        public static final int activity_account_registration_titleTextView=0x7f06001b;
        public static final int activity_account_registration_normalWarningTextView=0x7f06001c;
        public static final int activity_account_registration_userNameLayout=0x7f06001d;
        public static final int activity_account_registration_userNameLabelTextView=0x7f06001e;
        public static final int activity_account_registration_userNameEditText=0x7f06001f;
        public static final int activity_account_registration_passwordLayout=0x7f060020;
        public static final int activity_account_registration_passwordLabelTextView=0x7f060021;
        public static final int activity_account_registration_passwordEditText=0x7f060022;
        public static final int activity_account_registration_emailWarningTextView=0x7f060023;
        public static final int activity_account_registration_emailLayout=0x7f060024;
        public static final int activity_account_registration_emailLabelTextView=0x7f060025;
        public static final int activity_account_registration_emailEditText=0x7f060026;
        public static final int activity_account_registration_companyNameLayout=0x7f060027;
        public static final int activity_account_registration_companyNameLabelTextView=0x7f060028;
        public static final int activity_account_registration_companyNameEditText=0x7f060029;
        public static final int activity_account_registration_submitButton=0x7f06002a;
        public static final int app_detail_linear=0x7f06002b;
        public static final int app_detail_icon=0x7f06002c;
        public static final int app_detail_titel=0x7f06002d;
        public static final int app_detail_ratingBar=0x7f06002e;
        public static final int app_detail_loadsize=0x7f06002f;
        public static final int detail_renzheng_linear=0x7f060030;
        public static final int app_bg_listview=0x7f060031;
        public static final int app_detail_version=0x7f060032;
        public static final int app_detail_size=0x7f060033;
        public static final int app_detail_time=0x7f060034;
        public static final int app_detail_language=0x7f060035;
        public static final int app_detail_subtitile=0x7f060036;
        public static final int app_detail_more=0x7f060037;
        public static final int app_detail_versiontext=0x7f060038;
        public static final int app_detail_btload=0x7f060039;
        public static final int app_detail_share=0x7f06003a;
        public static final int group_applicat=0x7f06003b;
        public static final int app_radio_Recommend=0x7f06003c;
        public static final int app_radio_Ranking=0x7f06003d;
        public static final int app_radio_Classification=0x7f06003e;
        public static final int applicat_viewpager=0x7f06003f;
        public static final int assortmore_pull=0x7f060040;
        public static final int assortmore_list=0x7f060041;
        public static final int activity_company_topBarLayout=0x7f060042;
        public static final int activity_company_backButton=0x7f060043;
        public static final int activity_company_titleTextView=0x7f060044;
        public static final int activity_company_menu_layout=0x7f060045;
        public static final int activity_company_companyListView=0x7f060046;
        public static final int activity_company_detail_topBarLayout=0x7f060047;
        public static final int activity_company_detail_backButton=0x7f060048;
        public static final int activity_company_detail_titleTextView=0x7f060049;
        public static final int activity_company_detail_downloadButton=0x7f06004a;
        public static final int activity_company_detail_webView=0x7f06004b;
        public static final int activity_customerservice_logoImageView=0x7f06004c;
        public static final int activity_customerservice_callButton=0x7f06004d;
        public static final int activity_customerservice_chat_topBarLayout=0x7f06004e;
        public static final int activity_customerservice_chat_backButton=0x7f06004f;
        public static final int activity_customerserivce_chat_chatTitleTextView=0x7f060050;
        public static final int activity_customerservice_chat_bottomBarLayout=0x7f060051;
        public static final int btn_send=0x7f060052;
        public static final int et_sendmessage=0x7f060053;
        public static final int activity_customerserivce_chat_chatListview=0x7f060054;
        public static final int enterpriseLayout=0x7f060055;
        public static final int activity_enterprise_menu_layout=0x7f060056;
        public static final int activity_enterprise_enterpriseListView=0x7f060057;
        public static final int activity_activity_enterprise_involve_reply_detail_topBarLayout=0x7f060058;
        public static final int activity_enterprise_involve_reply_detail_backButton=0x7f060059;
        public static final int activity_enterprise_involve_reply_detail_chatTitleTextView=0x7f06005a;
        public static final int activity_enterprise_involve_reply_detail_bottomBarLayout=0x7f06005b;
        public static final int activity_enterprise_involve_reply_detail_btn_send=0x7f06005c;
        public static final int activity_enterprise_involve_reply_detail_et_sendmessage=0x7f06005d;
        public static final int activity_enterprise_involve_reply_detail_chatListview=0x7f06005e;
        public static final int enterpriseMessageLayout=0x7f06005f;
        public static final int activity_enterprise_message_topBarLayout=0x7f060060;
        public static final int activity_enterprise_message_backButton=0x7f060061;
        public static final int activity_enterprise_message_titleTextView=0x7f060062;
        public static final int activity_enterprise_message_menu_layout=0x7f060063;
        public static final int activity_enterprise_message_messageListView=0x7f060064;
        public static final int activity_enterprise_publish_topBarLayout=0x7f060065;
        public static final int activity_enterprise_publish_backButton=0x7f060066;
        public static final int activity_enterprise_publish_titleTextView=0x7f060067;
        public static final int activity_enterprise_publish_topic_titleLayout=0x7f060068;
        public static final int activity_enterprise_publish_topicTitleTextView=0x7f060069;
        public static final int activity_enterprise_publish_topicTitleLayout=0x7f06006a;
        public static final int activity_enterprise_publish_topicTitleEditText=0x7f06006b;
        public static final int activity_enterprise_publish_topic_contentLayout=0x7f06006c;
        public static final int activity_enterprise_publish_topicContentTitleTextView=0x7f06006d;
        public static final int activity_enterprise_publish_topicContentLayout=0x7f06006e;
        public static final int activity_enterprise_publish_topicContentEditText=0x7f06006f;
        public static final int enterprise_publish_confirmButton=0x7f060070;
        public static final int activity_enterprise_publish_reply_replyTopBarLayout=0x7f060071;
        public static final int activity_enterprise_publish_reply_backButton=0x7f060072;
        public static final int activity_enterprise_publish_reply_titleTextView=0x7f060073;
        public static final int activity_enterprise_publish_reply_replyListView=0x7f060074;
        public static final int activity_activity_enterprise_publish_reply_detail_topBarLayout=0x7f060075;
        public static final int activity_enterprise_publish_reply_detail_backButton=0x7f060076;
        public static final int activity_enterprise_publish_reply_detail_chatTitleTextView=0x7f060077;
        public static final int activity_enterprise_publish_reply_detail_bottomBarLayout=0x7f060078;
        public static final int activity_enterprise_publish_reply_detail_btn_send=0x7f060079;
        public static final int activity_enterprise_publish_reply_detail_et_sendmessage=0x7f06007a;
        public static final int activity_enterprise_publish_reply_detail_chatListview=0x7f06007b;
        public static final int activity_enterprise_reply_topBarLayout=0x7f06007c;
        public static final int activity_enterprise_reply_backButton=0x7f06007d;
        public static final int activity_enterprise_reply_titleTextView=0x7f06007e;
        public static final int activity_enterprise_reply_sendButton=0x7f06007f;
        public static final int activity_enterprise_reply_contentLayout=0x7f060080;
        public static final int activity_enterprise_reply_contentTitleTextView=0x7f060081;
        public static final int activity_enterprise_reply_inputContentLayout=0x7f060082;
        public static final int activity_enterprise_reply_inputContentEditText=0x7f060083;
        public static final int activity_enterprise_search_result_topBarLayout=0x7f060084;
        public static final int activity_enterprise_search_result_backButton=0x7f060085;
        public static final int activity_enterprise_search_result_titleTextView=0x7f060086;
        public static final int activity_enterprise_search_result_menu_layout=0x7f060087;
        public static final int activity_enterprise_search_result_enterpriseListView=0x7f060088;
        public static final int activity_game_topBarLayout=0x7f060089;
        public static final int activity_game_backButton=0x7f06008a;
        public static final int activity_game_titleTextView=0x7f06008b;
        public static final int activity_game_promotionViewFlipper=0x7f06008c;
        public static final int game_menu_layout=0x7f06008d;
        public static final int activity_game_gameListView=0x7f06008e;
        public static final int activity_game_category_topBarLayout=0x7f06008f;
        public static final int activity_game_category_backButton=0x7f060090;
        public static final int activity_game_category_titleTextView=0x7f060091;
        public static final int activity_game_category_categoryListView=0x7f060092;
        public static final int activity_game_detail_topBarLayout=0x7f060093;
        public static final int activity_game_detail_backButton=0x7f060094;
        public static final int activity_game_detail_detailTitleTextView=0x7f060095;
        public static final int activity_game_detail_detailListView=0x7f060096;
        public static final int activity_game_theme_topBarLayout=0x7f060097;
        public static final int activity_game_theme_backButton=0x7f060098;
        public static final int activity_game_theme_titleTextView=0x7f060099;
        public static final int activity_game_theme_imageLayout=0x7f06009a;
        public static final int activity_game_theme_themeListView=0x7f06009b;
        public static final int home_top_bar=0x7f06009c;
        public static final int linear_home_rg=0x7f06009d;
        public static final int home_rg=0x7f06009e;
        public static final int tj_rb=0x7f06009f;
        public static final int xp_rb=0x7f0600a0;
        public static final int phb_rb=0x7f0600a1;
        public static final int fl_rb=0x7f0600a2;
        public static final int homeviewpager_vp=0x7f0600a3;
        public static final int mainLayout=0x7f0600a4;
        public static final int activity_main_searchBarLayout=0x7f0600a5;
        public static final int activity_main_searchBar_leftPartImageView=0x7f0600a6;
        public static final int activity_main_searchBar_searchButton=0x7f0600a7;
        public static final int activity_main_searchEditText=0x7f0600a8;
        public static final int activity_main_menuTitleImageView=0x7f0600a9;
        public static final int activity_main_bottomLayout=0x7f0600aa;
        public static final int activity_main_menuLayout=0x7f0600ab;
        public static final int activity_main_item_news=0x7f0600ac;
        public static final int activity_main_button_1=0x7f0600ad;
        public static final int activity_main_textView_1=0x7f0600ae;
        public static final int activity_main_item_navigator=0x7f0600af;
        public static final int activity_main_button_2=0x7f0600b0;
        public static final int activity_main_textView_2=0x7f0600b1;
        public static final int activity_main_item_tools=0x7f0600b2;
        public static final int activity_main_button_3=0x7f0600b3;
        public static final int activity_main_textView_3=0x7f0600b4;
        public static final int activity_main_item_company=0x7f0600b5;
        public static final int activity_main_button_4=0x7f0600b6;
        public static final int activity_main_textView_4=0x7f0600b7;
        public static final int activity_main_item_enterprise=0x7f0600b8;
        public static final int activity_main_button_5=0x7f0600b9;
        public static final int activity_main_textView_5=0x7f0600ba;
        public static final int activity_main_item_customerservice=0x7f0600bb;
        public static final int activity_main_button_6=0x7f0600bc;
        public static final int activity_main_textView_6=0x7f0600bd;
        public static final int activity_main_item_read=0x7f0600be;
        public static final int activity_main_button_7=0x7f0600bf;
        public static final int activity_main_textView_7=0x7f0600c0;
        public static final int activity_main_item_video=0x7f0600c1;
        public static final int activity_main_button_8=0x7f0600c2;
        public static final int activity_main_textView_8=0x7f0600c3;
        public static final int activity_main_item_game=0x7f0600c4;
        public static final int activity_main_button_9=0x7f0600c5;
        public static final int activity_main_textView_9=0x7f0600c6;
        public static final int activity_main_search_webView=0x7f0600c7;
        public static final int activity_main_search_topBarLayout_has_result=0x7f0600c8;
        public static final int activity_main_search_backButton=0x7f0600c9;
        public static final int activity_main_search_titleTextView=0x7f0600ca;
        public static final int activity_main_search_promotionLayout_has_result=0x7f0600cb;
        public static final int activity_main_search_webLayout_has_result=0x7f0600cc;
        public static final int activity_main_search_webImageView_has_result=0x7f0600cd;
        public static final int activity_main_search_appLayout_has_result=0x7f0600ce;
        public static final int activity_main_search_appImageView_has_result=0x7f0600cf;
        public static final int activity_main_search_webView_has_result=0x7f0600d0;
        public static final int activity_main_search_result_topBarLayout=0x7f0600d1;
        public static final int activity_main_search_result_backButton=0x7f0600d2;
        public static final int activity_main_search_result_webView=0x7f0600d3;
        public static final int activity_navigator_browserNavBarLayout=0x7f0600d4;
        public static final int activity_read_browserNavBar_pre=0x7f0600d5;
        public static final int activtiy_read_browserNavBar_next=0x7f0600d6;
        public static final int activity_read_browserNavBar_refresh=0x7f0600d7;
        public static final int activtiy_read_browserNavBar_stop=0x7f0600d8;
        public static final int activity_navigator_webView=0x7f0600d9;
        public static final int newsLayout=0x7f0600da;
        public static final int activity_news_newsListView=0x7f0600db;
        public static final int activity_news_daldetoInfo_topBarLayout=0x7f0600dc;
        public static final int activity_news_daldetoInfo_backButton=0x7f0600dd;
        public static final int activity_news_titleTextView=0x7f0600de;
        public static final int activity_news_daldetoInfo_ListView=0x7f0600df;
        public static final int activity_news_bookListTopBarLayout=0x7f0600e0;
        public static final int activity_news_bookListBackButton=0x7f0600e1;
        public static final int activity_news_bookListListView=0x7f0600e2;
        public static final int activity_news_detailTopBarLayout=0x7f0600e3;
        public static final int activity_news_detailBackButton=0x7f0600e4;
        public static final int activity_news_detailTitleImageView=0x7f0600e5;
        public static final int activity_news_detailWebView=0x7f0600e6;
        public static final int activity_read_browserNavBarLayout=0x7f0600e7;
        public static final int activity_read_webView=0x7f0600e8;
        public static final int serch_pull=0x7f0600e9;
        public static final int serch_list=0x7f0600ea;
        public static final int tab_bg=0x7f0600eb;
        public static final int tab_content=0x7f0600ec;
        public static final int relat_bottom=0x7f0600ed;
        public static final int tab_radio_gp=0x7f0600ee;
        public static final int activity_tools_topBarLayout=0x7f0600ef;
        public static final int activity_tools_backButton=0x7f0600f0;
        public static final int activity_tools_titleTextView=0x7f0600f1;
        public static final int activity_tools_promotionViewFlipper=0x7f0600f2;
        public static final int tools_menu_layout=0x7f0600f3;
        public static final int activity_tools_toolsListView=0x7f0600f4;
        public static final int activity_tools_category_topBarLayout=0x7f0600f5;
        public static final int activity_tools_category_backButton=0x7f0600f6;
        public static final int activity_tools_category_categoryTitleTextView=0x7f0600f7;
        public static final int activity_tools_category_categoryListView=0x7f0600f8;
        public static final int activity_tools_detail_topBarLayout=0x7f0600f9;
        public static final int activity_tools_detail_backButton=0x7f0600fa;
        public static final int activity_tools_detail_detailTitleTextView=0x7f0600fb;
        public static final int activity_tools_detail_detailListView=0x7f0600fc;
        public static final int videoLayout=0x7f0600fd;
        public static final int activity_video_topBarLayout=0x7f0600fe;
        public static final int activity_video_backButton=0x7f0600ff;
        public static final int activity_video_titleTextView=0x7f060100;
        public static final int activity_video_genreButton=0x7f060101;
        public static final int activity_video_videoListView=0x7f060102;
        public static final int activity_video_all_videoListView=0x7f060103;
        public static final int activity_video_category_topBarLayout=0x7f060104;
        public static final int activity_video_category_backButton=0x7f060105;
        public static final int activity_video_category_titleTextView=0x7f060106;
        public static final int activity_video_category_categoryListView=0x7f060107;
        public static final int activity_video_detail_topBarLayout=0x7f060108;
        public static final int activity_video_detail_backButton=0x7f060109;
        public static final int activity_video_detail_titleTextView=0x7f06010a;
        public static final int activity_video_detail_webView=0x7f06010b;
        public static final int adv_pagers=0x7f06010c;
        public static final int viewGroup=0x7f06010d;
        public static final int viewpeger_bt=0x7f06010e;
        public static final int garrolio_logo=0x7f06010f;
        public static final int group_ydapplicat=0x7f060110;
        public static final int yd_radio_Recommend=0x7f060111;
        public static final int yd_radio_Ranking=0x7f060112;
        public static final int yd_radio_Classification=0x7f060113;
        public static final int ydapplicat_viewpager=0x7f060114;
        public static final int group_game=0x7f060115;
        public static final int game_radio_Recommend=0x7f060116;
        public static final int game_radio_Ranking=0x7f060117;
        public static final int game_radio_Classification=0x7f060118;
        public static final int game_viewpager=0x7f060119;
        public static final int alertdialog_account_detail_changePwd=0x7f06011a;
        public static final int alertdialog_news_addbook=0x7f06011b;
        public static final int app_assrot_title_item=0x7f06011c;
        public static final int app_assrot_gv_item=0x7f06011d;
        public static final int app_linear_classi=0x7f06011e;
        public static final int app_linear2_classi=0x7f06011f;
        public static final int app_iamg_classi=0x7f060120;
        public static final int app_txet_classi_title=0x7f060121;
        public static final int app_pull_calssi=0x7f060122;
        public static final int app_grid_calssi=0x7f060123;
        public static final int gridview_iv=0x7f060124;
        public static final int app_grid=0x7f060125;
        public static final int app_deatil_list_iamge=0x7f060126;
        public static final int app_pull_reanking=0x7f060127;
        public static final int app_list_reanking=0x7f060128;
        public static final int linear_ranking=0x7f060129;
        public static final int iamg_ranking=0x7f06012a;
        public static final int app_linear_text_ranking=0x7f06012b;
        public static final int text_ranking_title=0x7f06012c;
        public static final int ratingBar_ranking=0x7f06012d;
        public static final int text_ranking_subtitle=0x7f06012e;
        public static final int relat_but_ranking=0x7f06012f;
        public static final int image_but_ranking=0x7f060130;
        public static final int linear_recomen=0x7f060131;
        public static final int iamg_recommen=0x7f060132;
        public static final int text_recommen_title=0x7f060133;
        public static final int ratingBar_recommen=0x7f060134;
        public static final int relat_but_recommen=0x7f060135;
        public static final int image_but_recommen=0x7f060136;
        public static final int app_pull_recommend=0x7f060137;
        public static final int app_grid_recommend=0x7f060138;
        public static final int tv_sendtime=0x7f060139;
        public static final int iv_userhead=0x7f06013a;
        public static final int tv_chatcontent=0x7f06013b;
        public static final int tv_username=0x7f06013c;
        public static final int top_bar_bg=0x7f06013d;
        public static final int backButton=0x7f06013e;
        public static final int btn_ListMenu_left=0x7f06013f;
        public static final int app_detail_back=0x7f060140;
        public static final int iamg=0x7f060141;
        public static final int tv_topBar_titles=0x7f060142;
        public static final int top_relat_serchbg=0x7f060143;
        public static final int edit_top_search=0x7f060144;
        public static final int btn_top_search=0x7f060145;
        public static final int btn_ListMenu_right=0x7f060146;
        public static final int app_detail_load=0x7f060147;
        public static final int app_detail_serch=0x7f060148;
        public static final int moreButton=0x7f060149;
        public static final int video_all_categoryButton=0x7f06014a;
        public static final int text_riges=0x7f06014b;
        public static final int game_assrot_title_item=0x7f06014c;
        public static final int game_assrot_gv_item=0x7f06014d;
        public static final int game_linear_classi=0x7f06014e;
        public static final int game_linear2_classi=0x7f06014f;
        public static final int game_iamg_classi=0x7f060150;
        public static final int game_txet_classi_title=0x7f060151;
        public static final int game_pull_calssi=0x7f060152;
        public static final int game_grid_calssi=0x7f060153;
        public static final int game_pull_reanking=0x7f060154;
        public static final int game_list_reanking=0x7f060155;
        public static final int game_linear_ranking=0x7f060156;
        public static final int game_iamg_ranking=0x7f060157;
        public static final int game_linear_text_ranking=0x7f060158;
        public static final int game_text_ranking_title=0x7f060159;
        public static final int game_ratingBar_ranking=0x7f06015a;
        public static final int game_text_ranking_subtitle=0x7f06015b;
        public static final int game_relat_but_ranking=0x7f06015c;
        public static final int game_image_but_ranking=0x7f06015d;
        public static final int game_linear_recomen=0x7f06015e;
        public static final int game_iamg_recommen=0x7f06015f;
        public static final int game_text_recommen_title=0x7f060160;
        public static final int game_ratingBar_recommen=0x7f060161;
        public static final int game_relat_but_recommen=0x7f060162;
        public static final int game_image_but_recommen=0x7f060163;
        public static final int game_pull_recommend=0x7f060164;
        public static final int game_grid_recommend=0x7f060165;
        public static final int home_assrot_title_item=0x7f060166;
        public static final int home_assrot_gv_item=0x7f060167;
        public static final int home_linear_classi=0x7f060168;
        public static final int home_linear2_classi=0x7f060169;
        public static final int home_iamg_classi=0x7f06016a;
        public static final int home_txet_classi_title=0x7f06016b;
        public static final int pull_assortment=0x7f06016c;
        public static final int assortment_list=0x7f06016d;
        public static final int home_linear_ranking=0x7f06016e;
        public static final int home_iamg_ranking=0x7f06016f;
        public static final int home_linear_text_ranking=0x7f060170;
        public static final int home_text_ranking_title=0x7f060171;
        public static final int home_ratingBar_ranking=0x7f060172;
        public static final int home_text_ranking_subtitle=0x7f060173;
        public static final int home_relat_but_ranking=0x7f060174;
        public static final int home_image_but_ranking=0x7f060175;
        public static final int pull_rangking=0x7f060176;
        public static final int rangking_lv=0x7f060177;
        public static final int homenews_linear_ranking=0x7f060178;
        public static final int homenews_iamg_ranking=0x7f060179;
        public static final int homenews_linear_text_ranking=0x7f06017a;
        public static final int homenews_text_ranking_title=0x7f06017b;
        public static final int homenews_ratingBar_ranking=0x7f06017c;
        public static final int homenews_text_ranking_subtitle=0x7f06017d;
        public static final int homenews_relat_but_ranking=0x7f06017e;
        public static final int homenews_image_but_ranking=0x7f06017f;
        public static final int pull_newproduct=0x7f060180;
        public static final int newproduct_lv=0x7f060181;
        public static final int home_linear_recomen=0x7f060182;
        public static final int home_iamg_recommen=0x7f060183;
        public static final int home_text_recommen_title=0x7f060184;
        public static final int home_ratingBar_recommen=0x7f060185;
        public static final int home_relat_but_recommen=0x7f060186;
        public static final int home_image_but_recommen=0x7f060187;
        public static final int pull_recommend=0x7f060188;
        public static final int recommend_gv=0x7f060189;
        public static final int sliding_left_menu_lv_item_img_icon=0x7f06018a;
        public static final int login_holle=0x7f06018b;
        public static final int sliding_left_menu_lv_item_tv_title=0x7f06018c;
        public static final int listview_news_topPartImageView=0x7f06018d;
        public static final int listview_news_middleLayout=0x7f06018e;
        public static final int listview_news_titleTextView=0x7f06018f;
        public static final int listview_news_contentTextView=0x7f060190;
        public static final int listview_news_bottomLayout=0x7f060191;
        public static final int listview_news_dateTextView=0x7f060192;
        public static final int listview_company_titleTextView=0x7f060193;
        public static final int listview_enterprise_topPartImageView=0x7f060194;
        public static final int listview_enterprise_middleLayout=0x7f060195;
        public static final int listview_enterprise_titleTextView=0x7f060196;
        public static final int listview_enterprise_contentTextView=0x7f060197;
        public static final int listview_enterprise_bottomLayout=0x7f060198;
        public static final int listview_enterprise_dateTextView=0x7f060199;
        public static final int listview_enterprise_message_topPartImageView=0x7f06019a;
        public static final int listview_enterprise_message_middleLayout=0x7f06019b;
        public static final int listview_enterprise_message_titleTextView=0x7f06019c;
        public static final int listview_enterprise_message_contentTextView=0x7f06019d;
        public static final int listview_enterprise_message_bottomLayout=0x7f06019e;
        public static final int listview_enterprise_message_dateTextView=0x7f06019f;
        public static final int listview_enterprise_publish_reply_userNameTextView=0x7f0601a0;
        public static final int listview_game_imageLayout=0x7f0601a1;
        public static final int listview_game_picImageView=0x7f0601a2;
        public static final int listview_game_textLayout=0x7f0601a3;
        public static final int listview_game_titleTextView=0x7f0601a4;
        public static final int listview_game_category_imageLayout=0x7f0601a5;
        public static final int listview_game_category_picImageView=0x7f0601a6;
        public static final int listview_game_category_textLayout=0x7f0601a7;
        public static final int listview_game_category_titleTextView=0x7f0601a8;
        public static final int listview_game_theme_picImageView=0x7f0601a9;
        public static final int listview_news_daldetoInfo_topPartImageView=0x7f0601aa;
        public static final int listview_news_daldetoInfo_middleLayout=0x7f0601ab;
        public static final int listview_news_daldetoInfo_titleTextView=0x7f0601ac;
        public static final int listview_news_daldetoInfo_contentTextView=0x7f0601ad;
        public static final int listview_news_daldetoInfo_bottomLayout=0x7f0601ae;
        public static final int listview_news_daldetoInfo_dateTextView=0x7f0601af;
        public static final int listview_news_booklist_titleTextView=0x7f0601b0;
        public static final int listview_tools_imageLayout=0x7f0601b1;
        public static final int listview_tools_picImageView=0x7f0601b2;
        public static final int listview_tools_textLayout=0x7f0601b3;
        public static final int listview_tools_titleTextView=0x7f0601b4;
        public static final int listview_tools_category_imageLayout=0x7f0601b5;
        public static final int listview_tools_category_picImageView=0x7f0601b6;
        public static final int listview_tools_category_textLayout=0x7f0601b7;
        public static final int listview_tools_category_titleTextView=0x7f0601b8;
        public static final int listview_video_thumbnailImageView=0x7f0601b9;
        public static final int listview_video_textLayout=0x7f0601ba;
        public static final int listview_video_videoNameTextView=0x7f0601bb;
        public static final int listview_video_scoreLabelTextView=0x7f0601bc;
        public static final int listview_video_scoreTextView=0x7f0601bd;
        public static final int listview_video_all_thumbnailImageView=0x7f0601be;
        public static final int listview_video_all_textLayout=0x7f0601bf;
        public static final int listview_video_all_videoNameTextView=0x7f0601c0;
        public static final int listview_video_all_scoreLabelTextView=0x7f0601c1;
        public static final int listview_video_all_scoreTextView=0x7f0601c2;
        public static final int listview_video_category_titleTextView=0x7f0601c3;
        public static final int listview_video_genre_titleTextView=0x7f0601c4;
        public static final int mHsv=0x7f0601c5;
        public static final int rl_nav=0x7f0601c6;
        public static final int rg_nav_content=0x7f0601c7;
        public static final int iv_nav_indicator=0x7f0601c8;
        public static final int iv_nav_left=0x7f0601c9;
        public static final int iv_nav_right=0x7f0601ca;
        public static final int popup_enterprise_writeButton=0x7f0601cb;
        public static final int popup_enterprise_messageButton=0x7f0601cc;
        public static final int popup_enterprise_searchInfoButton=0x7f0601cd;
        public static final int popup_news_bookListButton=0x7f0601ce;
        public static final int popup_news_addBookButton=0x7f0601cf;
        public static final int popup_news_benkeinfoButton=0x7f0601d0;
        public static final int popup_video_genreListView=0x7f0601d1;
        public static final int pull_to_refresh_header=0x7f0601d2;
        public static final int pull_to_load_progress=0x7f0601d3;
        public static final int pull_to_load_image=0x7f0601d4;
        public static final int pull_to_load_text=0x7f0601d5;
        public static final int pull_to_refresh_progress=0x7f0601d6;
        public static final int pull_to_refresh_image=0x7f0601d7;
        public static final int pull_to_refresh_text=0x7f0601d8;
        public static final int pull_to_refresh_updated_at=0x7f0601d9;
        public static final int sliding_lv_left_fristmenu=0x7f0601da;
        public static final int sliding_lv_left_menu=0x7f0601db;
        public static final int login_back=0x7f0601dc;
        public static final int sliding_lv_right_menu=0x7f0601dd;
        public static final int iamge_rightmenu=0x7f0601de;
        public static final int text_rightmenu=0x7f0601df;
        public static final int content2=0x7f0601e0;
        public static final int tools_item_image=0x7f0601e1;
        public static final int tools_item_label=0x7f0601e2;
        public static final int viewflow=0x7f0601e3;
        public static final int tv_viewflow_title=0x7f0601e4;
        public static final int viewflowindic=0x7f0601e5;
        public static final int img_item_viewflow_topadv=0x7f0601e6;
        public static final int tv_item_viewflow_topadv=0x7f0601e7;
        public static final int xlistview_footer_content=0x7f0601e8;
        public static final int xlistview_footer_progressbar=0x7f0601e9;
        public static final int xlistview_footer_hint_textview=0x7f0601ea;
        public static final int xlistview_header_content=0x7f0601eb;
        public static final int xlistview_header_text=0x7f0601ec;
        public static final int xlistview_header_hint_textview=0x7f0601ed;
        public static final int xlistview_header_time=0x7f0601ee;
        public static final int xlistview_header_arrow=0x7f0601ef;
        public static final int xlistview_header_progressbar=0x7f0601f0;
        public static final int yd_linear_classi=0x7f0601f1;
        public static final int yd_linear2_classi=0x7f0601f2;
        public static final int yd_iamg_classi=0x7f0601f3;
        public static final int yd_txet_classi_title=0x7f0601f4;
        public static final int yd_assrot_title_item=0x7f0601f5;
        public static final int yd_assrot_gv_item=0x7f0601f6;
        public static final int yd_pull_calssi=0x7f0601f7;
        public static final int yd_grid_calssi=0x7f0601f8;
        public static final int yd_pull_reanking=0x7f0601f9;
        public static final int yd_list_reanking=0x7f0601fa;
        public static final int yd_linear_ranking=0x7f0601fb;
        public static final int yd_iamg_ranking=0x7f0601fc;
        public static final int ydapp_linear_text_ranking=0x7f0601fd;
        public static final int yd_text_ranking_title=0x7f0601fe;
        public static final int yd_ratingBar_ranking=0x7f0601ff;
        public static final int yd_text_ranking_subtitle=0x7f060200;
        public static final int ydapp_relat_but_ranking=0x7f060201;
        public static final int yd_image_but_ranking=0x7f060202;
        public static final int yd_linear_recomen=0x7f060203;
        public static final int yd_iamg_recommen=0x7f060204;
        public static final int yd_text_recommen_title=0x7f060205;
        public static final int yd_ratingBar_recommen=0x7f060206;
        public static final int ydapp_relat_but_recommen=0x7f060207;
        public static final int yd_image_but_recommen=0x7f060208;
        public static final int yd_pull_recommend=0x7f060209;
        public static final int yd_grid_recommend=0x7f06020a;
    }
    public static final class integer {
        public static final int num_cols=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_account_detail=0x7f030000;
        public static final int activity_account_login=0x7f030001;
        public static final int activity_account_registration=0x7f030002;
        public static final int activity_appdetail=0x7f030003;
        public static final int activity_application=0x7f030004;
        public static final int activity_assortmore=0x7f030005;
        public static final int activity_company=0x7f030006;
        public static final int activity_company_detail=0x7f030007;
        public static final int activity_customerservice=0x7f030008;
        public static final int activity_customerservice_chat=0x7f030009;
        public static final int activity_enterprise=0x7f03000a;
        public static final int activity_enterprise_involve_reply_detail=0x7f03000b;
        public static final int activity_enterprise_message=0x7f03000c;
        public static final int activity_enterprise_publish=0x7f03000d;
        public static final int activity_enterprise_publish_reply=0x7f03000e;
        public static final int activity_enterprise_publish_reply_detail=0x7f03000f;
        public static final int activity_enterprise_reply=0x7f030010;
        public static final int activity_enterprise_search_result=0x7f030011;
        public static final int activity_game=0x7f030012;
        public static final int activity_game_category=0x7f030013;
        public static final int activity_game_detail=0x7f030014;
        public static final int activity_game_theme=0x7f030015;
        public static final int activity_home=0x7f030016;
        public static final int activity_main=0x7f030017;
        public static final int activity_main_search=0x7f030018;
        public static final int activity_main_search_has_result=0x7f030019;
        public static final int activity_main_search_result=0x7f03001a;
        public static final int activity_navigator=0x7f03001b;
        public static final int activity_news=0x7f03001c;
        public static final int activity_news_benkeinfo=0x7f03001d;
        public static final int activity_news_booklist=0x7f03001e;
        public static final int activity_news_detail=0x7f03001f;
        public static final int activity_read=0x7f030020;
        public static final int activity_serch=0x7f030021;
        public static final int activity_tab_main=0x7f030022;
        public static final int activity_tools=0x7f030023;
        public static final int activity_tools_category=0x7f030024;
        public static final int activity_tools_detail=0x7f030025;
        public static final int activity_video=0x7f030026;
        public static final int activity_video_all=0x7f030027;
        public static final int activity_video_category=0x7f030028;
        public static final int activity_video_detail=0x7f030029;
        public static final int activity_viewpager=0x7f03002a;
        public static final int activity_welcome=0x7f03002b;
        public static final int activity_ydapplication=0x7f03002c;
        public static final int activity_garrolio_game=0x7f03002d;
        public static final int alertdialog_account_detail_changepassword=0x7f03002e;
        public static final int alertdialog_news_addbook=0x7f03002f;
        public static final int app_calssi_lv_item=0x7f030030;
        public static final int app_class_grid_item=0x7f030031;
        public static final int app_classification_layout=0x7f030032;
        public static final int app_detail_grid_item=0x7f030033;
        public static final int app_detail_list_item=0x7f030034;
        public static final int app_ranking_layout=0x7f030035;
        public static final int app_ranking_lv_item=0x7f030036;
        public static final int app_recommen_lv_item=0x7f030037;
        public static final int app_recommend_layout=0x7f030038;
        public static final int chatting_item_msg_text_left=0x7f030039;
        public static final int chatting_item_msg_text_right=0x7f03003a;
        public static final int common_top_bar=0x7f03003b;
        public static final int game_calssi_lv_item=0x7f03003c;
        public static final int game_class_grid_item=0x7f03003d;
        public static final int game_classification_layout=0x7f03003e;
        public static final int game_ranking_layout=0x7f03003f;
        public static final int game_ranking_lv_item=0x7f030040;
        public static final int game_recommen_lv_item=0x7f030041;
        public static final int game_recommend_layout=0x7f030042;
        public static final int home_assort_grid_item=0x7f030043;
        public static final int homeassortment_grid_item=0x7f030044;
        public static final int homeassortmentlayout=0x7f030045;
        public static final int homecharts_list_item=0x7f030046;
        public static final int homechartslayout=0x7f030047;
        public static final int homenewproduct_list_item=0x7f030048;
        public static final int homenewproductlayout=0x7f030049;
        public static final int homerecommend_item=0x7f03004a;
        public static final int homerecommendlayout=0x7f03004b;
        public static final int layout1=0x7f03004c;
        public static final int layout2=0x7f03004d;
        public static final int layout3=0x7f03004e;
        public static final int layout4=0x7f03004f;
        public static final int leftfistmenu_item=0x7f030050;
        public static final int listivew_news=0x7f030051;
        public static final int listview_company=0x7f030052;
        public static final int listview_enterprise=0x7f030053;
        public static final int listview_enterprise_message=0x7f030054;
        public static final int listview_enterprise_publish_reply=0x7f030055;
        public static final int listview_game=0x7f030056;
        public static final int listview_game_category=0x7f030057;
        public static final int listview_game_theme=0x7f030058;
        public static final int listview_news_benkeinfo=0x7f030059;
        public static final int listview_news_booklist=0x7f03005a;
        public static final int listview_tools=0x7f03005b;
        public static final int listview_tools_category=0x7f03005c;
        public static final int listview_video=0x7f03005d;
        public static final int listview_video_all=0x7f03005e;
        public static final int listview_video_category=0x7f03005f;
        public static final int listview_video_genre=0x7f030060;
        public static final int nav_radiogrop_item=0x7f030061;
        public static final int nav_radiogroup=0x7f030062;
        public static final int popup_enterprise_more=0x7f030063;
        public static final int popup_news_more=0x7f030064;
        public static final int popup_video_genre=0x7f030065;
        public static final int refresh_footer=0x7f030066;
        public static final int refresh_header=0x7f030067;
        public static final int sliding_menu_left=0x7f030068;
        public static final int sliding_menu_left_lv_item=0x7f030069;
        public static final int sliding_menu_right=0x7f03006a;
        public static final int sliding_menu_right_lv_item=0x7f03006b;
        public static final int sliding_tab_home_content=0x7f03006c;
        public static final int tools_item=0x7f03006d;
        public static final int viewflow_topadv=0x7f03006e;
        public static final int viewflow_topadv_item=0x7f03006f;
        public static final int xlistview_footer=0x7f030070;
        public static final int xlistview_header=0x7f030071;
        public static final int yd_class_grid_item=0x7f030072;
        public static final int ydapp_calssi_lv_item=0x7f030073;
        public static final int ydapp_classification_layout=0x7f030074;
        public static final int ydapp_ranking_layout=0x7f030075;
        public static final int ydapp_ranking_lv_item=0x7f030076;
        public static final int ydapp_recommen_lv_item=0x7f030077;
        public static final int ydapp_recommend_layout=0x7f030078;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int action_settings=0x7f070002;
        public static final int hello=0x7f070000;
        public static final int desc=0x7f070003;
        public static final int free=0x7f070004;
        public static final int menu_recommend=0x7f070005;
        public static final int menu_newproduct=0x7f070006;
        public static final int menu_rangking=0x7f070007;
        public static final int menu_charts=0x7f070008;
        public static final int menu_search_title=0x7f070009;
        public static final int menu_news=0x7f07000b;
        public static final int menu_navigator=0x7f07000c;
        public static final int menu_tools=0x7f07000d;
        public static final int menu_company=0x7f07000e;
        public static final int menu_enterprise=0x7f07000f;
        public static final int menu_customerservice=0x7f070010;
        public static final int menu_read=0x7f070011;
        public static final int menu_video=0x7f070012;
        public static final int menu_game=0x7f070013;
        public static final int news_bookList_title=0x7f070014;
        public static final int news_daldetoInfo_title=0x7f070015;
        public static final int customerservice_chat_title=0x7f070016;
        public static final int send=0x7f070017;
        public static final int video_all_scorelabel=0x7f070018;
        public static final int video_category_title=0x7f070019;
        public static final int tools_category_title=0x7f07001a;
        public static final int game_category_title=0x7f07001b;
        public static final int game_theme_title=0x7f07001c;
        public static final int enterprise_reply_title=0x7f07001d;
        public static final int enterprise_reply_content_title=0x7f07001e;
        public static final int enterprise_message_title=0x7f07001f;
        public static final int enterprise_publish_title=0x7f070020;
        public static final int enterprise_publish_topic_title=0x7f070021;
        public static final int enterprise_publish_topic_content=0x7f070022;
        public static final int enterprise_publish_reply_title=0x7f070023;
        public static final int account_detail_title=0x7f070024;
        public static final int account_login_title=0x7f070025;
        public static final int account_registration_title=0x7f070026;
        public static final int account_username=0x7f070027;
        public static final int account_password=0x7f070028;
        public static final int account_registration_email=0x7f070029;
        public static final int account_registration_companyname=0x7f07002a;
        public static final int account_detail_username=0x7f07002b;
        public static final int account_detail_company=0x7f07002c;
        public static final int xlistview_header_hint_normal=0x7f07002d;
        public static final int xlistview_header_hint_ready=0x7f07002e;
        public static final int xlistview_header_hint_loading=0x7f07002f;
        public static final int xlistview_header_last_time=0x7f070030;
        public static final int xlistview_footer_hint_normal=0x7f070031;
        public static final int xlistview_footer_hint_ready=0x7f070032;
        public static final int pull_header_refresh_start=0x7f070033;
        public static final int pull_header_refresh_loading=0x7f070034;
        public static final int pull_footview_refresh_start=0x7f070035;
        public static final int pull_footview_refresh_loading=0x7f070036;
        public static final int pull_header_refresh_finish=0x7f070037;
        public static final int common_text_loading=0x7f070038;
        public static final int common_text_back=0x7f07000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int chat_text_date_style=0x7f0b0002;
        public static final int chat_content_date_style=0x7f0b0003;
        public static final int chat_text_name_style=0x7f0b0004;
        public static final int MyRatingBar=0x7f0b0005;
    }
    public static final class styleable {
        /** 
         Attributes that can be used with a CircleFlowIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CircleFlowIndicator_activeColor com.daldeto.benkeinfosysyundu:activeColor}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_activeType com.daldeto.benkeinfosysyundu:activeType}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_centered com.daldeto.benkeinfosysyundu:centered}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_fadeOut com.daldeto.benkeinfosysyundu:fadeOut}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_inactiveColor com.daldeto.benkeinfosysyundu:inactiveColor}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_inactiveType com.daldeto.benkeinfosysyundu:inactiveType}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_radius com.daldeto.benkeinfosysyundu:radius}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_snap com.daldeto.benkeinfosysyundu:snap}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleFlowIndicator_spacing com.daldeto.benkeinfosysyundu:spacing}</code></td><td></td></tr>
         </table>
         @see #CircleFlowIndicator_activeColor
         @see #CircleFlowIndicator_activeType
         @see #CircleFlowIndicator_centered
         @see #CircleFlowIndicator_fadeOut
         @see #CircleFlowIndicator_inactiveColor
         @see #CircleFlowIndicator_inactiveType
         @see #CircleFlowIndicator_radius
         @see #CircleFlowIndicator_snap
         @see #CircleFlowIndicator_spacing
        */
        public static final int[] CircleFlowIndicator = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:activeColor
        */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:activeType
        */
        public static final int CircleFlowIndicator_activeType = 7;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:centered
        */
        public static final int CircleFlowIndicator_centered = 4;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:fadeOut
        */
        public static final int CircleFlowIndicator_fadeOut = 5;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:inactiveColor
        */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:inactiveType
        */
        public static final int CircleFlowIndicator_inactiveType = 6;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:radius
        */
        public static final int CircleFlowIndicator_radius = 2;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#snap}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:snap
        */
        public static final int CircleFlowIndicator_snap = 8;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#spacing}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:spacing
        */
        public static final int CircleFlowIndicator_spacing = 3;
        /** 
             Attributes that can be used with a RoundedImageView.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #RoundedImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundedImageView_border_color com.daldeto.benkeinfosysyundu:border_color}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundedImageView_border_width com.daldeto.benkeinfosysyundu:border_width}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundedImageView_corner_radius com.daldeto.benkeinfosysyundu:corner_radius}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundedImageView_is_oval com.daldeto.benkeinfosysyundu:is_oval}</code></td><td></td></tr>
             <tr><td><code>{@link #RoundedImageView_round_background com.daldeto.benkeinfosysyundu:round_background}</code></td><td></td></tr>
             </table>
             @see #RoundedImageView_android_scaleType
             @see #RoundedImageView_border_color
             @see #RoundedImageView_border_width
             @see #RoundedImageView_corner_radius
             @see #RoundedImageView_is_oval
             @see #RoundedImageView_round_background
            */
        public static final int[] RoundedImageView = {
            0x0101011d, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#scaleType android.R.attr.scaleType}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name android:scaleType
        */
        public static final int RoundedImageView_android_scaleType = 0;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#border_color}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name com.daldeto.benkeinfosysyundu:border_color
        */
        public static final int RoundedImageView_border_color = 3;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#border_width}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name com.daldeto.benkeinfosysyundu:border_width
        */
        public static final int RoundedImageView_border_width = 2;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#corner_radius}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name com.daldeto.benkeinfosysyundu:corner_radius
        */
        public static final int RoundedImageView_corner_radius = 1;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#is_oval}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name com.daldeto.benkeinfosysyundu:is_oval
        */
        public static final int RoundedImageView_is_oval = 5;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#round_background}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name com.daldeto.benkeinfosysyundu:round_background
        */
        public static final int RoundedImageView_round_background = 4;
        public static final int[] TitleFlowIndicator = {
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#clipPadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:clipPadding
        */
        public static final int TitleFlowIndicator_clipPadding = 1;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#customTypeface}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:customTypeface
        */
        public static final int TitleFlowIndicator_customTypeface = 10;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#footerColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:footerColor
        */
        public static final int TitleFlowIndicator_footerColor = 8;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#footerLineHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:footerLineHeight
        */
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#footerTriangleHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:footerTriangleHeight
        */
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#selectedBold}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:selectedBold
        */
        public static final int TitleFlowIndicator_selectedBold = 3;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#selectedColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:selectedColor
        */
        public static final int TitleFlowIndicator_selectedColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#selectedSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:selectedSize
        */
        public static final int TitleFlowIndicator_selectedSize = 4;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#textColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:textColor
        */
        public static final int TitleFlowIndicator_textColor = 5;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#textSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:textSize
        */
        public static final int TitleFlowIndicator_textSize = 6;
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#titlePadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          @attr name com.daldeto.benkeinfosysyundu:titlePadding
        */
        public static final int TitleFlowIndicator_titlePadding = 0;
        /** 
         Attributes that can be used with a ViewFlow.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ViewFlow_sidebuffer com.daldeto.benkeinfosysyundu:sidebuffer}</code></td><td></td></tr>
         </table>
         @see #ViewFlow_sidebuffer
        */
        public static final int[] ViewFlow = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.daldeto.benkeinfosysyundu.R.attr#sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.
          @attr name com.daldeto.benkeinfosysyundu:sidebuffer
        */
        public static final int ViewFlow_sidebuffer = 0;
    }
    public static final class xml {
        public static final int account_detail_btn_changepassword=0x7f050000;
        public static final int account_detail_btn_logout=0x7f050001;
        public static final int account_login_btn_login=0x7f050002;
        public static final int account_login_btn_registration=0x7f050003;
        public static final int account_login_btn_remember=0x7f050004;
        public static final int account_registration_btn_submit=0x7f050005;
        public static final int btn_browser_next=0x7f050006;
        public static final int btn_browser_pre=0x7f050007;
        public static final int btn_browser_refresh=0x7f050008;
        public static final int btn_browser_stop=0x7f050009;
        public static final int btn_search_bar=0x7f05000a;
        public static final int common_btn_back=0x7f05000b;
        public static final int company_detail_btn_download=0x7f05000c;
        public static final int customerservice_btn_call=0x7f05000d;
        public static final int customerservice_btn_chat=0x7f05000e;
        public static final int enterprise_btn_account=0x7f05000f;
        public static final int enterprise_btn_confirm=0x7f050010;
        public static final int enterprise_btn_message=0x7f050011;
        public static final int enterprise_btn_search_info=0x7f050012;
        public static final int enterprise_btn_write=0x7f050013;
        public static final int enterprise_reply_btn_send=0x7f050014;
        public static final int menu_btn_company=0x7f050015;
        public static final int menu_btn_customerservice=0x7f050016;
        public static final int menu_btn_enterprise=0x7f050017;
        public static final int menu_btn_game=0x7f050018;
        public static final int menu_btn_navigator=0x7f050019;
        public static final int menu_btn_news=0x7f05001a;
        public static final int menu_btn_read=0x7f05001b;
        public static final int menu_btn_tools=0x7f05001c;
        public static final int menu_btn_video=0x7f05001d;
        public static final int news_btn_addbook=0x7f05001e;
        public static final int news_btn_benkeinfo=0x7f05001f;
        public static final int news_btn_booklist=0x7f050020;
        public static final int video_btn_category=0x7f050021;
    }
}
