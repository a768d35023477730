package com.lanvotra.android.flash;

public final class R {
    public static final class attr {
        /** Type of antialiasing the surface should be rendered with.
         */
        public static final int antiAliasingType = 0x7f010008;
        /** Number of bits to set aside for the alpha channel of the color buffer
          * format.
         */
        public static final int bitsAlpha = 0x7f010005;
        /** Number of bits to set aside for the blue channel of the color buffer
          * format.
         */
        public static final int bitsBlue = 0x7f010004;
        /** Number of bits to set aside for the depth buffer format.
         */
        public static final int bitsDepth = 0x7f010006;
        /** Number of bits to set aside for the green channel of the color buffer
         * format.
         */
        public static final int bitsGreen = 0x7f010003;
        /** Number of bits to set aside for the red channel of the color buffer
          * format.
         */
        public static final int bitsRed = 0x7f010002;
        /** Desired frame rate of the GLSurfaceView.
         */
        public static final int frameRate = 0x7f010000;
        /** Whether or not the GLSurfaceView should be transparent.
         */
        public static final int isTransparent = 0x7f010001;
        /** If using multisampling antialiasing, the number of samples that should be taken.
         */
        public static final int multiSampleCount = 0x7f010007;
        public static final int renderMode = 0x7f010009;
    }
    public static final class color {
        public static final int umeng_socialize_color_group = 0x7f070001;
        public static final int umeng_socialize_comments_bg = 0x7f070000;
        public static final int umeng_socialize_divider = 0x7f070004;
        public static final int umeng_socialize_edit_bg = 0x7f07000b;
        public static final int umeng_socialize_grid_divider_line = 0x7f07000c;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f070003;
        public static final int umeng_socialize_list_item_textcolor = 0x7f070002;
        public static final int umeng_socialize_shareactivity = 0x7f07000e;
        public static final int umeng_socialize_shareactivitydefault = 0x7f07000f;
        public static final int umeng_socialize_text_friends_list = 0x7f070007;
        public static final int umeng_socialize_text_share_content = 0x7f070008;
        public static final int umeng_socialize_text_time = 0x7f070005;
        public static final int umeng_socialize_text_title = 0x7f070006;
        public static final int umeng_socialize_text_ucenter = 0x7f07000a;
        public static final int umeng_socialize_ucenter_bg = 0x7f070009;
        public static final int umeng_socialize_web_bg = 0x7f07000d;
    }
    public static final class drawable {
        public static final int appicon=0x7f020000;
        public static final int close1=0x7f020001;
        public static final int closenormal=0x7f020002;
        public static final int com_facebook_close=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int lock1=0x7f020005;
        public static final int music=0x7f020006;
        public static final int music_close=0x7f020007;
        public static final int sina_logo=0x7f020008;
        public static final int sina_web_default=0x7f020009;
        public static final int splash2=0x7f02000a;
        public static final int textview_style=0x7f02000b;
        public static final int tip_bg=0x7f02000c;
        public static final int title=0x7f02000d;
        public static final int umeng_common_gradient_green=0x7f02000e;
        public static final int umeng_common_gradient_orange=0x7f02000f;
        public static final int umeng_common_gradient_red=0x7f020010;
        public static final int umeng_socialize_alipay=0x7f020011;
        public static final int umeng_socialize_back_icon=0x7f020012;
        public static final int umeng_socialize_btn_bg=0x7f020013;
        public static final int umeng_socialize_delete=0x7f020014;
        public static final int umeng_socialize_douban=0x7f020015;
        public static final int umeng_socialize_edit_bg=0x7f020016;
        public static final int umeng_socialize_facebook=0x7f020017;
        public static final int umeng_socialize_fav=0x7f020018;
        public static final int umeng_socialize_file_copy=0x7f020019;
        public static final int umeng_socialize_gmail=0x7f02001a;
        public static final int umeng_socialize_instagram=0x7f02001b;
        public static final int umeng_socialize_menu_default=0x7f02001c;
        public static final int umeng_socialize_more=0x7f02001d;
        public static final int umeng_socialize_qq=0x7f02001e;
        public static final int umeng_socialize_qzone=0x7f02001f;
        public static final int umeng_socialize_renren=0x7f020020;
        public static final int umeng_socialize_share_music=0x7f020021;
        public static final int umeng_socialize_share_pic=0x7f020022;
        public static final int umeng_socialize_share_video=0x7f020023;
        public static final int umeng_socialize_share_web=0x7f020024;
        public static final int umeng_socialize_shareboard_item_background=0x7f020025;
        public static final int umeng_socialize_sina=0x7f020026;
        public static final int umeng_socialize_sms=0x7f020027;
        public static final int umeng_socialize_title_back_bt=0x7f020028;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020029;
        public static final int umeng_socialize_title_back_bt_selected=0x7f02002a;
        public static final int umeng_socialize_title_right_bt=0x7f02002b;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02002c;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02002d;
        public static final int umeng_socialize_twitter=0x7f02002e;
        public static final int umeng_socialize_tx=0x7f02002f;
        public static final int umeng_socialize_wechat=0x7f020030;
        public static final int umeng_socialize_window_shadow_pad=0x7f020031;
        public static final int umeng_socialize_wxcircle=0x7f020032;
        public static final int umeng_socialize_x_button=0x7f020033;
        public static final int videoicon=0x7f020034;
    }
    public static final class id {
        public static final int RENDER_CONTINUOUS=0x7f080002;
        public static final int RENDER_WHEN_DIRTY=0x7f080003;
        public static final int adid=0x7f08000c;
        public static final int adsRl=0x7f080014;
        public static final int com_facebook_fragment_container=0x7f08000f;
        public static final int com_facebook_login_activity_progress_bar=0x7f080010;
        public static final int container=0x7f080004;
        public static final int container11 = 0x7f080013;
        public static final int coverage=0x7f080000;
        public static final int f1=0x7f08000a;
        public static final int gggg = 0x7f080016;
        public static final int imageView1=0x7f080008;
        public static final int imgSource = 0x7f080015;
        public static final int multisample=0x7f080001;
        public static final int progress_bar_parent=0x7f080028;
        public static final int progress_indicator=0x7f080034;
        public static final int relativeLayout1=0x7f080006;
        public static final int relativeLayout1111=0x7f08000b;
        public static final int rlid=0x7f08000e;
        public static final int root=0x7f08002a;
        public static final int socialize_image_view=0x7f080011;
        public static final int socialize_text_view=0x7f080012;
        public static final int text_view1=0x7f08000d;
        public static final int tip_id=0x7f080018;
        public static final int tip_layout=0x7f080017;
        public static final int umeng_back=0x7f080023;
        public static final int umeng_common_icon_view=0x7f080019;
        public static final int umeng_common_notification=0x7f08001d;
        public static final int umeng_common_notification_controller=0x7f08001a;
        public static final int umeng_common_progress_bar=0x7f080020;
        public static final int umeng_common_progress_text=0x7f08001f;
        public static final int umeng_common_rich_notification_cancel=0x7f08001c;
        public static final int umeng_common_rich_notification_continue=0x7f08001b;
        public static final int umeng_common_title=0x7f08001e;
        public static final int umeng_del = 0x7f080031;
        public static final int umeng_image_edge=0x7f08002f;
        public static final int umeng_share_btn=0x7f080024;
        public static final int umeng_share_icon=0x7f080030;
        public static final int umeng_socialize_follow=0x7f080025;
        public static final int umeng_socialize_follow_check=0x7f080026;
        public static final int umeng_socialize_share_bottom_area=0x7f08002e;
        public static final int umeng_socialize_share_edittext=0x7f08002c;
        public static final int umeng_socialize_share_titlebar=0x7f08002b;
        public static final int umeng_socialize_share_word_num=0x7f08002d;
        public static final int umeng_socialize_shareboard_image=0x7f080032;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f080033;
        public static final int umeng_socialize_titlebar=0x7f080021;
        public static final int umeng_title=0x7f080022;
        public static final int video_landport=0x7f080007;
        public static final int video_view=0x7f080005;
        public static final int video_webview=0x7f080009;
        public static final int webView=0x7f080029;
        public static final int webView_container=0x7f080027;
    }

    public static final class layout {
        public static final int ad_webview = 0x7f030000;
        public static final int adframelayout = 0x7f030001;
        public static final int cartoon_title_view = 0x7f030002;
        public static final int cartoon_view = 0x7f030003;
        public static final int com_facebook_activity_layout = 0x7f030004;
        public static final int com_facebook_login_fragment = 0x7f030005;
        public static final int socialize_share_menu_item = 0x7f030006;
        public static final int splash = 0x7f030007;
        public static final int tip_layout = 0x7f030008;
        public static final int umeng_common_download_notification = 0x7f030009;
        public static final int umeng_socialize_oauth_dialog = 0x7f03000a;
        public static final int umeng_socialize_share = 0x7f03000b;
        public static final int umeng_socialize_shareboard_item = 0x7f03000c;
        public static final int video_loading_progress = 0x7f03000d;
    }
    public static final class raw {
        public static final int blend_add_fragment_shader=0x7f040000;
        public static final int blend_screen_fragment_shader=0x7f040001;
        public static final int blur_fragment_shader=0x7f040002;
        public static final int color_threshold_shader=0x7f040003;
        public static final int copy_fragment_shader=0x7f040004;
        public static final int fog_fragment_shader=0x7f040005;
        public static final int grey_scale_fragment_shader=0x7f040006;
        public static final int minimal_vertex_shader=0x7f040007;
        public static final int sepia_fragment_shader=0x7f040008;
        public static final int vignette_fragment_shader=0x7f040009;
    }
    public static final class string {
        public static final int android_auto_update_dialog_btn_cancel=0x7f05001e;
        public static final int android_auto_update_dialog_btn_download=0x7f05001d;
        public static final int android_auto_update_dialog_checking=0x7f050021;
        public static final int android_auto_update_dialog_title=0x7f05001a;
        public static final int android_auto_update_download_progress=0x7f050020;
        public static final int android_auto_update_notify_content=0x7f05001c;
        public static final int android_auto_update_notify_ticker=0x7f05001b;
        public static final int android_auto_update_toast_no_new_update=0x7f05001f;
        public static final int app_name=0x7f050011;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f050031;
        public static final int com_facebook_image_download_unknown_error=0x7f05000d;
        public static final int com_facebook_internet_permission_error_message=0x7f05000b;
        public static final int com_facebook_internet_permission_error_title=0x7f05000a;
        public static final int com_facebook_like_button_liked=0x7f050001;
        public static final int com_facebook_like_button_not_liked=0x7f050000;
        public static final int com_facebook_loading=0x7f050009;
        public static final int com_facebook_loginview_cancel_action=0x7f050008;
        public static final int com_facebook_loginview_log_in_button=0x7f050003;
        public static final int com_facebook_loginview_log_in_button_long=0x7f050004;
        public static final int com_facebook_loginview_log_out_action=0x7f050007;
        public static final int com_facebook_loginview_log_out_button=0x7f050002;
        public static final int com_facebook_loginview_logged_in_as=0x7f050005;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f050006;
        public static final int com_facebook_requesterror_password_changed=0x7f050032;
        public static final int com_facebook_requesterror_permissions=0x7f050034;
        public static final int com_facebook_requesterror_reconnect=0x7f050033;
        public static final int com_facebook_send_button_text=0x7f05000f;
        public static final int com_facebook_share_button_text=0x7f05000e;
        public static final int com_facebook_tooltip_default=0x7f05000c;
        public static final int jump = 0x7f050018;
        public static final int loading=0x7f050017;
        public static final int loading_text=0x7f050012;
        public static final int locked = 0x7f050019;
        public static final int messenger_send_button_text=0x7f050010;
        public static final int read_failed = 0x7f050016;
        public static final int sd_un=0x7f050015;
        public static final int tip=0x7f050013;
        public static final int tip_desc=0x7f050014;
        public static final int umeng_common_action_cancel = 0x7f050026;
        public static final int umeng_common_action_continue = 0x7f050025;
        public static final int umeng_common_action_info_exist = 0x7f050022;
        public static final int umeng_common_action_pause = 0x7f050024;
        public static final int umeng_common_download_failed = 0x7f05002c;
        public static final int umeng_common_download_finish = 0x7f05002d;
        public static final int umeng_common_download_notification_prefix = 0x7f050027;
        public static final int umeng_common_icon = 0x7f050030;
        public static final int umeng_common_info_interrupt = 0x7f050023;
        public static final int umeng_common_network_break_alert = 0x7f05002b;
        public static final int umeng_common_patch_finish = 0x7f05002e;
        public static final int umeng_common_pause_notification_prefix = 0x7f050028;
        public static final int umeng_common_start_download_notification = 0x7f050029;
        public static final int umeng_common_start_patch_notification = 0x7f05002a;
        public static final int umeng_common_silent_download_finish = 0x7f05002f;
        public static final int umeng_example_home_btn_plus=0x7f050040;
        public static final int umeng_socialize_cancel_btn_str = 0x7f050043;
        public static final int umeng_socialize_content_hint = 0x7f050042;
        public static final int umeng_socialize_mail = 0x7f050046;
        public static final int umeng_socialize_send_btn_str = 0x7f050044;
        public static final int umeng_socialize_share = 0x7f050045;
        public static final int umeng_socialize_sina = 0x7f050048;
        public static final int umeng_socialize_sms = 0x7f050047;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f05003f;
        public static final int umeng_socialize_text_alipay_key = 0x7f050059;
        public static final int umeng_socialize_text_douban_key = 0x7f05003b;
        public static final int umeng_socialize_text_evernote_key = 0x7f05004c;
        public static final int umeng_socialize_text_facebook_key = 0x7f05004e;
        public static final int umeng_socialize_text_flickr_key = 0x7f050057;
        public static final int umeng_socialize_text_foursquare_key = 0x7f050054;
        public static final int umeng_socialize_text_googleplus_key = 0x7f05005b;
        public static final int umeng_socialize_text_instagram_key = 0x7f050050;
        public static final int umeng_socialize_text_kakao_key = 0x7f05005a;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f05004b;
        public static final int umeng_socialize_text_line_key = 0x7f050056;
        public static final int umeng_socialize_text_linkedin_key = 0x7f050053;
        public static final int umeng_socialize_text_more_key = 0x7f05005c;
        public static final int umeng_socialize_text_pinterest_key = 0x7f050051;
        public static final int umeng_socialize_text_pocket_key = 0x7f050052;
        public static final int umeng_socialize_text_qq_key = 0x7f050038;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f050039;
        public static final int umeng_socialize_text_renren_key = 0x7f05003a;
        public static final int umeng_socialize_text_sina_key = 0x7f050037;
        public static final int umeng_socialize_text_tencent_key = 0x7f050035;
        public static final int umeng_socialize_text_tumblr_key = 0x7f050058;
        public static final int umeng_socialize_text_twitter_key = 0x7f05004f;
        public static final int umeng_socialize_text_waitting_share = 0x7f050041;
        public static final int umeng_socialize_text_whatsapp_key = 0x7f050055;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f05003d;
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f05003e;
        public static final int umeng_socialize_text_weixin_key = 0x7f05003c;
        public static final int umeng_socialize_text_wenxin_fav = 0x7f050036;
        public static final int umeng_socialize_text_ydnote_key = 0x7f05004d;
        public static final int umeng_socialize_text_yixin_key = 0x7f050049;
        public static final int umeng_socialize_text_yixincircle_key = 0x7f05004a;
    }
    public static final class style {
        public static final int ACPLDialog = 0x7f060001;
        public static final int AppSplash=0x7f060000;
        public static final int Theme_UMDefault = 0x7f060007;
        public static final int Theme_UMDialog = 0x7f060006;
        public static final int umeng_socialize_action_bar_item_im = 0x7f060003;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f060004;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f060002;
        public static final int umeng_socialize_divider = 0x7f060008;
        public static final int umeng_socialize_edit_padding = 0x7f06000a;
        public static final int umeng_socialize_list_item = 0x7f060009;
        public static final int umeng_socialize_popup_dialog = 0x7f060005;
    }
    public static final class styleable {
      /** Attributes that can be used with a RajawaliSurfaceView.
       * <p>Includes the following attributes:</p>
       * <table>
       * <colgroup align="left" />
       * <colgroup align="left" />
       * <tr><th>Attribute</th><th>Description</th></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_antiAliasingType com.lanvotra.android.flash:antiAliasingType}</code></td><td>Type of antialiasing the surface should be rendered with.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_bitsAlpha com.lanvotra.android.flash:bitsAlpha}</code></td><td>Number of bits to set aside for the alpha channel of the color buffer format.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_bitsBlue com.lanvotra.android.flash:bitsBlue}</code></td><td>Number of bits to set aside for the blue channel of the color buffer format.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_bitsDepth com.lanvotra.android.flash:bitsDepth}</code></td><td>Number of bits to set aside for the depth buffer format.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_bitsGreen com.lanvotra.android.flash:bitsGreen}</code></td><td>Number of bits to set aside for the green channel of the color buffer format.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_bitsRed com.lanvotra.android.flash:bitsRed}</code></td><td>Number of bits to set aside for the red channel of the color buffer format.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_frameRate com.lanvotra.android.flash:frameRate}</code></td><td>Desired frame rate of the GLSurfaceView.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_isTransparent com.lanvotra.android.flash:isTransparent}</code></td><td>Whether or not the GLSurfaceView should be transparent.</td></tr>
       * <tr><td><code>{@link #RajawaliSurfaceView_multiSampleCount com.lanvotra.android.flash:multiSampleCount}</code></td><td>If using multisampling antialiasing, the number of samples that should be taken.</td></tr>
       * </table>
       * @see #RajawaliSurfaceView_antiAliasingType
       * @see #RajawaliSurfaceView_bitsAlpha
       * @see #RajawaliSurfaceView_bitsBlue
       * @see #RajawaliSurfaceView_bitsDepth
       * @see #RajawaliSurfaceView_bitsGreen
       * @see #RajawaliSurfaceView_bitsRed
       * @see #RajawaliSurfaceView_frameRate
       * @see #RajawaliSurfaceView_isTransparent
       * @see #RajawaliSurfaceView_multiSampleCount
       */
      public static final int[] RajawaliSurfaceView = {
          0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
          0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
          0x7f010008, 0x7f010009
      };
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#antiAliasingType}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:antiAliasingType
        */
      public static final int RajawaliSurfaceView_antiAliasingType = 8;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsAlpha}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:bitsAlpha
        */
      public static final int RajawaliSurfaceView_bitsAlpha = 5;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsBlue}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:bitsBlue
        */
      public static final int RajawaliSurfaceView_bitsBlue = 4;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsDepth}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:bitsDepth
        */
      public static final int RajawaliSurfaceView_bitsDepth = 6;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsGreen}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:bitsGreen
        */
      public static final int RajawaliSurfaceView_bitsGreen = 3;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsRed}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:bitsRed
        */
      public static final int RajawaliSurfaceView_bitsRed = 2;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#frameRate}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:frameRate
        */
      public static final int RajawaliSurfaceView_frameRate = 0;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#isTransparent}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:isTransparent
        */
      public static final int RajawaliSurfaceView_isTransparent = 1;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#multiSampleCount}
        * attribute's value can be found in the {@link #RajawaliSurfaceView} array.
        * @attr name com.lanvotra.android.flash:multiSampleCount
        */
      public static final int RajawaliSurfaceView_multiSampleCount = 7;
      public static final int RajawaliSurfaceView_renderMode = 9;
      public static final int[] RajawaliTextureView = {
          0x7f010000, 0x7f010002, 0x7f010003, 0x7f010004,
          0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
          0x7f010009
      };
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#antiAliasingType}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:antiAliasingType
        */
      public static final int RajawaliTextureView_antiAliasingType = 7;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsAlpha}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:bitsAlpha
        */
      public static final int RajawaliTextureView_bitsAlpha = 4;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsBlue}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:bitsBlue
        */
      public static final int RajawaliTextureView_bitsBlue = 3;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsDepth}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:bitsDepth
        */
      public static final int RajawaliTextureView_bitsDepth = 5;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsGreen}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:bitsGreen
        */
      public static final int RajawaliTextureView_bitsGreen = 2;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#bitsRed}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:bitsRed
        */
      public static final int RajawaliTextureView_bitsRed = 1;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#frameRate}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:frameRate
        */
      public static final int RajawaliTextureView_frameRate = 0;
      /**
        * <p>This symbol is the offset where the {@link com.lanvotra.android.flash.R.attr#multiSampleCount}
        * attribute's value can be found in the {@link #RajawaliTextureView} array.
        * @attr name com.lanvotra.android.flash:multiSampleCount
        */
      public static final int RajawaliTextureView_multiSampleCount = 6;
      public static final int RajawaliTextureView_renderMode = 8;
    };
};
