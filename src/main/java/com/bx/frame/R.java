package com.bx.frame;

public final class R {
    public static final class anim {
        public static final int dd_mask_in = 2130771978;
        public static final int dd_mask_out = 2130771979;
        public static final int dd_menu_in = 2130771980;
        public static final int dd_menu_out = 2130771981;
    }

    public static final class attr {
        public static final int dddividerColor = 2130837602;
        public static final int ddmaskColor = 2130837603;
        public static final int ddmenuBackgroundColor = 2130837604;
        public static final int ddmenuSelectedIcon = 2130837605;
        public static final int ddmenuTextSize = 2130837606;
        public static final int ddmenuUnselectedIcon = 2130837607;
        public static final int ddtextSelectedColor = 2130837608;
        public static final int ddtextUnselectedColor = 2130837609;
        public static final int ddunderlineColor = 2130837610;
        public static final int font = 2130837631;
        public static final int fontProviderAuthority = 2130837633;
        public static final int fontProviderCerts = 2130837634;
        public static final int fontProviderFetchStrategy = 2130837635;
        public static final int fontProviderFetchTimeout = 2130837636;
        public static final int fontProviderPackage = 2130837637;
        public static final int fontProviderQuery = 2130837638;
        public static final int fontStyle = 2130837639;
        public static final int fontWeight = 2130837640;
        public static final int indicator = 2130837653;
        public static final int indicator_color = 2130837654;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int check_bg = 2130968618;
        public static final int city_item_pressed_bg = 2130968619;
        public static final int drop_down_selected = 2130968628;
        public static final int drop_down_unselected = 2130968629;
        public static final int gray = 2130968634;
        public static final int mask_color = 2130968638;
        public static final int mystyle = 2130968651;
        public static final int notification_action_color_filter = 2130968652;
        public static final int notification_icon_bg_color = 2130968653;
        public static final int notification_material_background_media_default_color = 2130968654;
        public static final int primary_text_default_material_dark = 2130968660;
        public static final int province_item_bg = 2130968664;
        public static final int ripple_material_light = 2130968667;
        public static final int secondary_text_default_material_dark = 2130968668;
        public static final int secondary_text_default_material_light = 2130968669;
        public static final int systemcolor = 2130968678;
        public static final int un_press_color = 2130968683;
        public static final int white = 2130968684;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034188;
        public static final int compat_button_inset_vertical_material = 2131034189;
        public static final int compat_button_padding_horizontal_material = 2131034190;
        public static final int compat_button_padding_vertical_material = 2131034191;
        public static final int compat_control_corner_material = 2131034192;
        public static final int notification_action_icon_size = 2131034209;
        public static final int notification_action_text_size = 2131034210;
        public static final int notification_big_circle_margin = 2131034211;
        public static final int notification_content_margin_start = 2131034212;
        public static final int notification_large_icon_height = 2131034213;
        public static final int notification_large_icon_width = 2131034214;
        public static final int notification_main_column_padding_top = 2131034215;
        public static final int notification_media_narrow_margin = 2131034216;
        public static final int notification_right_icon_size = 2131034217;
        public static final int notification_right_side_padding_top = 2131034218;
        public static final int notification_small_icon_background_padding = 2131034219;
        public static final int notification_small_icon_size_as_large = 2131034220;
        public static final int notification_subtext_size = 2131034221;
        public static final int notification_top_pad = 2131034222;
        public static final int notification_top_pad_large_text = 2131034223;
        public static final int textandiconmargin = 2131034225;
    }

    public static final class drawable {
        public static final int ic_loading_rotate = 2131099756;
        public static final int ic_pulltorefresh_arrow = 2131099758;
        public static final int loading_01 = 2131099765;
        public static final int loading_02 = 2131099766;
        public static final int loading_03 = 2131099767;
        public static final int loading_04 = 2131099768;
        public static final int loading_05 = 2131099769;
        public static final int loading_06 = 2131099770;
        public static final int loading_07 = 2131099771;
        public static final int loading_08 = 2131099772;
        public static final int loading_09 = 2131099773;
        public static final int loading_10 = 2131099774;
        public static final int loading_11 = 2131099775;
        public static final int loading_12 = 2131099776;
        public static final int notification_action_background = 2131099780;
        public static final int notification_bg = 2131099781;
        public static final int notification_bg_low = 2131099782;
        public static final int notification_bg_low_normal = 2131099783;
        public static final int notification_bg_low_pressed = 2131099784;
        public static final int notification_bg_normal = 2131099785;
        public static final int notification_bg_normal_pressed = 2131099786;
        public static final int notification_icon_background = 2131099787;
        public static final int notification_template_icon_bg = 2131099788;
        public static final int notification_template_icon_low_bg = 2131099789;
        public static final int notification_tile_bg = 2131099790;
        public static final int notify_panel_notification_icon_bg = 2131099791;
        public static final int progressbar = 2131099795;
        public static final int progressloading = 2131099796;
    }

    public static final class id {
        public static final int action0 = 2131165218;
        public static final int action_container = 2131165226;
        public static final int action_divider = 2131165228;
        public static final int action_image = 2131165229;
        public static final int action_text = 2131165235;
        public static final int actions = 2131165236;
        public static final int async = 2131165241;
        public static final int blocking = 2131165243;
        public static final int cancel_action = 2131165249;
        public static final int chronometer = 2131165259;
        public static final int end_padder = 2131165272;
        public static final int forever = 2131165289;
        public static final int head_arrowImageView = 2131165296;
        public static final int head_contentLayout = 2131165297;
        public static final int head_lastUpdatedTextView = 2131165298;
        public static final int head_progressBar = 2131165299;
        public static final int head_tipsTextView = 2131165300;
        public static final int icon = 2131165303;
        public static final int icon_group = 2131165304;
        public static final int info = 2131165313;
        public static final int italic = 2131165314;
        public static final int last_refresh_time = 2131165318;
        public static final int line1 = 2131165321;
        public static final int line3 = 2131165322;
        public static final int listview_foot_more = 2131165325;
        public static final int listview_foot_progress = 2131165326;
        public static final int listview_header_arrow = 2131165327;
        public static final int listview_header_content = 2131165328;
        public static final int listview_header_progressbar = 2131165329;
        public static final int listview_header_text = 2131165330;
        public static final int media_actions = 2131165342;
        public static final int normal = 2131165351;
        public static final int notification_background = 2131165352;
        public static final int notification_main_column = 2131165353;
        public static final int notification_main_column_container = 2131165354;
        public static final int refresh_status_textview = 2131165376;
        public static final int right_icon = 2131165377;
        public static final int right_side = 2131165378;
        public static final int status_bar_latest_event_content = 2131165413;
        public static final int tag_transition_group = 2131165417;
        public static final int text = 2131165418;
        public static final int text2 = 2131165419;
        public static final int time = 2131165422;
        public static final int title = 2131165423;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {
        public static final int listview_footer = 2131296306;
        public static final int listview_header = 2131296307;
        public static final int notification_action = 2131296308;
        public static final int notification_action_tombstone = 2131296309;
        public static final int notification_media_action = 2131296310;
        public static final int notification_media_cancel_action = 2131296311;
        public static final int notification_template_big_media = 2131296312;
        public static final int notification_template_big_media_custom = 2131296313;
        public static final int notification_template_big_media_narrow = 2131296314;
        public static final int notification_template_big_media_narrow_custom = 2131296315;
        public static final int notification_template_custom_big = 2131296316;
        public static final int notification_template_icon_group = 2131296317;
        public static final int notification_template_lines_media = 2131296318;
        public static final int notification_template_media = 2131296319;
        public static final int notification_template_media_custom = 2131296320;
        public static final int notification_template_part_chronometer = 2131296321;
        public static final int notification_template_part_time = 2131296322;
        public static final int pull_to_refresh_head = 2131296324;
    }

    public static final class string {
        public static final int app_name = 2131427358;
        public static final int listview_header_hint_normal = 2131427360;
        public static final int listview_header_hint_release = 2131427361;
        public static final int listview_header_last_time = 2131427362;
        public static final int listview_loading = 2131427363;
        public static final int nomore_loading = 2131427366;
        public static final int refresh_done = 2131427375;
        public static final int refreshing = 2131427376;
        public static final int status_bar_notification_info_overflow = 2131427378;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493105;
        public static final int TextAppearance_Compat_Notification_Info = 2131493106;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493107;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493108;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493109;
        public static final int TextAppearance_Compat_Notification_Media = 2131493110;
        public static final int TextAppearance_Compat_Notification_Time = 2131493111;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493112;
        public static final int TextAppearance_Compat_Notification_Title = 2131493113;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493114;
        public static final int Widget_Compat_NotificationActionContainer = 2131493218;
        public static final int Widget_Compat_NotificationActionText = 2131493219;
    }

    public static final class styleable {
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
        public static final int[] AVLoadingIndicatorView = new int[]{2130837653, 2130837654};
        public static final int DropDownMenu_dddividerColor = 0;
        public static final int DropDownMenu_ddmaskColor = 1;
        public static final int DropDownMenu_ddmenuBackgroundColor = 2;
        public static final int DropDownMenu_ddmenuSelectedIcon = 3;
        public static final int DropDownMenu_ddmenuTextSize = 4;
        public static final int DropDownMenu_ddmenuUnselectedIcon = 5;
        public static final int DropDownMenu_ddtextSelectedColor = 6;
        public static final int DropDownMenu_ddtextUnselectedColor = 7;
        public static final int DropDownMenu_ddunderlineColor = 8;
        public static final int[] DropDownMenu = new int[]{2130837602, 2130837603, 2130837604, 2130837605, 2130837606, 2130837607, 2130837608, 2130837609, 2130837610};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130837633, 2130837634, 2130837635, 2130837636, 2130837637, 2130837638};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837631, 2130837639, 2130837640};
    }
}
