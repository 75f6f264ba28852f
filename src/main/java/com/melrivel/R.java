package com.melrivel;

public final class R {
    public static final class anim {
        public static final int qihoo_show_in=0x7f040000;
        public static final int qihoo_show_out=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int qihoo_line_down=0x7f050005;
        public static final int qihoo_line_left=0x7f050006;
        public static final int qihoo_text_content=0x7f050003;
        public static final int qihoo_text_loading_content=0x7f050004;
        public static final int qihoo_text_title=0x7f050002;
        public static final int qihoo_transparent=0x7f050001;
        public static final int qihoo_white=0x7f050000;
    }
    public static final class dimen {
        public static final int qihoo_activity_horizontal_margin=0x7f060000;
        public static final int qihoo_activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int app_logo_txt=0x7f020000;
        public static final int app_text=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int button=0x7f020003;
        public static final int ic_action_search=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int openstart=0x7f020006;
        public static final int qihoo_banner=0x7f020007;
        public static final int qihoo_banner_close=0x7f020008;
        public static final int qihoo_banner_h=0x7f020009;
        public static final int qihoo_btn_bottom_black_normal=0x7f02000a;
        public static final int qihoo_btn_bottom_black_pressed=0x7f02000b;
        public static final int qihoo_btn_cancle=0x7f02000c;
        public static final int qihoo_btn_download=0x7f02000d;
        public static final int qihoo_btn_net_config=0x7f02000e;
        public static final int qihoo_btn_retry=0x7f02000f;
        public static final int qihoo_btn_setup=0x7f020010;
        public static final int qihoo_ic_launcher=0x7f020011;
        public static final int qihoo_icon=0x7f020012;
        public static final int qihoo_loading=0x7f020013;
        public static final int qihoo_loading_icon=0x7f020014;
        public static final int qihoo_net_error=0x7f020015;
        public static final int qihoo_net_notify_bg=0x7f020016;
        public static final int qihoo_net_notify_line=0x7f020017;
        public static final int qihoo_no_data=0x7f020018;
        public static final int qihoo_refresh_normal=0x7f020019;
        public static final int qihoo_refresh_pressed=0x7f02001a;
        public static final int qihoo_title_bar_btn_normal=0x7f02001b;
        public static final int qihoo_title_bar_btn_pressed=0x7f02001c;
        public static final int qihoo_title_bar_set_btn_normal=0x7f02001d;
        public static final int qihoo_title_bar_set_btn_pressed=0x7f02001e;
        public static final int qihoo_title_bg=0x7f02001f;
        public static final int qihoo_topbar_btn=0x7f020020;
        public static final int startimg=0x7f020021;
        public static final int tit=0x7f020022;
        public static final int triplogo=0x7f020023;
        public static final int whatsnew_01=0x7f020024;
        public static final int whatsnew_02=0x7f020025;
        public static final int whatsnew_03=0x7f020026;
        public static final int whatsnew_04=0x7f020027;
        public static final int whatsnew_05=0x7f020028;
    }
    public static final class id {
        public static final int banner_layout=0x7f090001;
        public static final int img_banner=0x7f090002;
        public static final int img_banner_cloase=0x7f090003;
        public static final int notificationImage=0x7f090004;
        public static final int notificationPercent=0x7f090006;
        public static final int notificationProgress=0x7f090007;
        public static final int notificationTitle=0x7f090005;
        public static final int viewpager=0x7f090008;
        public static final int webView=0x7f090000;
        public static final int button=0x7f09000a;
        public static final int ll=0x7f090009;
        public static final int qihoo_item_app_name=0x7f09000c;
        public static final int qihoo_item_content=0x7f09000d;
        public static final int qihoo_item_download=0x7f09000f;
        public static final int qihoo_item_download_count=0x7f09000e;
        public static final int qihoo_item_img=0x7f09000b;
        public static final int qihoo_item_size=0x7f090011;
        public static final int qihoo_iv_devider=0x7f090010;
        public static final int qihoo_iv_download_appIcon=0x7f090013;
        public static final int qihoo_ll_download1=0x7f090012;
        public static final int qihoo_ll_download2=0x7f090015;
        public static final int qihoo_ll_download_notification=0x7f090016;
        public static final int qihoo_loading=0x7f09001a;
        public static final int qihoo_loading_text=0x7f090021;
        public static final int qihoo_net_config=0x7f09001e;
        public static final int qihoo_no_data=0x7f09001b;
        public static final int qihoo_no_net=0x7f09001d;
        public static final int qihoo_no_net_layout=0x7f09001c;
        public static final int qihoo_pb_download_progress_bar=0x7f090019;
        public static final int qihoo_progress_layout=0x7f09001f;
        public static final int qihoo_progressbar=0x7f090020;
        public static final int qihoo_top_bar_back=0x7f090023;
        public static final int qihoo_top_bar_layout=0x7f090022;
        public static final int qihoo_top_bar_title=0x7f090024;
        public static final int qihoo_topbar=0x7f090025;
        public static final int qihoo_tv_download_description=0x7f090018;
        public static final int qihoo_tv_download_progress_text=0x7f090014;
        public static final int qihoo_tv_download_title=0x7f090017;
        public static final int qihoo_union_app_lv=0x7f090026;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int main=0x7f030001;
        public static final int notification_item=0x7f030002;
        public static final int openactivity=0x7f030003;
        public static final int qihoo_app_item=0x7f030004;
        public static final int qihoo_download_notification=0x7f030005;
        public static final int qihoo_loading=0x7f030006;
        public static final int qihoo_top_bar=0x7f030007;
        public static final int qihoo_union_list=0x7f030008;
        public static final int startactivity=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f07000c;
        public static final int button=0x7f070010;
        public static final int hello_world=0x7f07000d;
        public static final int menu_settings=0x7f07000e;
        public static final int qihoo_action_settings=0x7f070001;
        public static final int qihoo_app_name=0x7f070000;
        public static final int qihoo_download_10_thousand=0x7f07000b;
        public static final int qihoo_download_count=0x7f07000a;
        public static final int qihoo_loading=0x7f070008;
        public static final int qihoo_loading_installed_all=0x7f070006;
        public static final int qihoo_loading_net_config=0x7f070009;
        public static final int qihoo_loading_no_data=0x7f070004;
        public static final int qihoo_loading_no_net=0x7f070007;
        public static final int qihoo_loading_not_in_union=0x7f070005;
        public static final int qihoo_title=0x7f070003;
        public static final int qihoo_title_back=0x7f070002;
        public static final int title_activity_main=0x7f07000f;
    }
    public static final class style {
        public static final int qihoo_AppBaseTheme=0x7f080000;
        public static final int qihoo_AppTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
    }
}
