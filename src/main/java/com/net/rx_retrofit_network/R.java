package com.net.rx_retrofit_network;

public final class R {
    public static final class attr {
        public static final int font = 2130903168;
        public static final int fontProviderAuthority = 2130903170;
        public static final int fontProviderCerts = 2130903171;
        public static final int fontProviderFetchStrategy = 2130903172;
        public static final int fontProviderFetchTimeout = 2130903173;
        public static final int fontProviderPackage = 2130903174;
        public static final int fontProviderQuery = 2130903175;
        public static final int fontStyle = 2130903176;
        public static final int fontWeight = 2130903177;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034206;
        public static final int notification_icon_bg_color = 2131034207;
        public static final int notification_material_background_media_default_color = 2131034208;
        public static final int primary_text_default_material_dark = 2131034222;
        public static final int ripple_material_light = 2131034228;
        public static final int secondary_text_default_material_dark = 2131034229;
        public static final int secondary_text_default_material_light = 2131034230;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099725;
        public static final int compat_button_inset_vertical_material = 2131099726;
        public static final int compat_button_padding_horizontal_material = 2131099727;
        public static final int compat_button_padding_vertical_material = 2131099728;
        public static final int compat_control_corner_material = 2131099729;
        public static final int notification_action_icon_size = 2131099750;
        public static final int notification_action_text_size = 2131099751;
        public static final int notification_big_circle_margin = 2131099752;
        public static final int notification_content_margin_start = 2131099753;
        public static final int notification_large_icon_height = 2131099754;
        public static final int notification_large_icon_width = 2131099755;
        public static final int notification_main_column_padding_top = 2131099756;
        public static final int notification_media_narrow_margin = 2131099757;
        public static final int notification_right_icon_size = 2131099758;
        public static final int notification_right_side_padding_top = 2131099759;
        public static final int notification_small_icon_background_padding = 2131099760;
        public static final int notification_small_icon_size_as_large = 2131099761;
        public static final int notification_subtext_size = 2131099762;
        public static final int notification_top_pad = 2131099763;
        public static final int notification_top_pad_large_text = 2131099764;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165305;
        public static final int notification_bg = 2131165306;
        public static final int notification_bg_low = 2131165307;
        public static final int notification_bg_low_normal = 2131165308;
        public static final int notification_bg_low_pressed = 2131165309;
        public static final int notification_bg_normal = 2131165310;
        public static final int notification_bg_normal_pressed = 2131165311;
        public static final int notification_icon_background = 2131165312;
        public static final int notification_template_icon_bg = 2131165313;
        public static final int notification_template_icon_low_bg = 2131165314;
        public static final int notification_tile_bg = 2131165315;
        public static final int notify_panel_notification_icon_bg = 2131165316;
    }

    public static final class id {
        public static final int action0 = 2131230731;
        public static final int action_container = 2131230739;
        public static final int action_divider = 2131230741;
        public static final int action_image = 2131230742;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230759;
        public static final int blocking = 2131230763;
        public static final int cancel_action = 2131230775;
        public static final int chronometer = 2131230780;
        public static final int end_padder = 2131230801;
        public static final int forever = 2131230807;
        public static final int icon = 2131230819;
        public static final int icon_group = 2131230820;
        public static final int info = 2131230832;
        public static final int italic = 2131230833;
        public static final int line1 = 2131230853;
        public static final int line3 = 2131230854;
        public static final int media_actions = 2131230860;
        public static final int normal = 2131230868;
        public static final int notification_background = 2131230873;
        public static final int notification_main_column = 2131230874;
        public static final int notification_main_column_container = 2131230875;
        public static final int right_icon = 2131230894;
        public static final int right_side = 2131230895;
        public static final int status_bar_latest_event_content = 2131230926;
        public static final int tag_transition_group = 2131230935;
        public static final int text = 2131230938;
        public static final int text2 = 2131230939;
        public static final int time = 2131230943;
        public static final int title = 2131230945;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296259;
        public static final int status_bar_notification_info_maxnum = 2131296261;
    }

    public static final class layout {
        public static final int notification_action = 2131361851;
        public static final int notification_action_tombstone = 2131361852;
        public static final int notification_media_action = 2131361853;
        public static final int notification_media_cancel_action = 2131361854;
        public static final int notification_template_big_media = 2131361855;
        public static final int notification_template_big_media_custom = 2131361856;
        public static final int notification_template_big_media_narrow = 2131361857;
        public static final int notification_template_big_media_narrow_custom = 2131361858;
        public static final int notification_template_custom_big = 2131361859;
        public static final int notification_template_icon_group = 2131361860;
        public static final int notification_template_lines_media = 2131361861;
        public static final int notification_template_media = 2131361862;
        public static final int notification_template_media_custom = 2131361863;
        public static final int notification_template_part_chronometer = 2131361864;
        public static final int notification_template_part_time = 2131361865;
    }

    public static final class string {
        public static final int app_name = 2131492893;
        public static final int status_bar_notification_info_overflow = 2131492915;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558647;
        public static final int TextAppearance_Compat_Notification_Info = 2131558648;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558649;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558650;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558651;
        public static final int TextAppearance_Compat_Notification_Media = 2131558652;
        public static final int TextAppearance_Compat_Notification_Time = 2131558653;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558654;
        public static final int TextAppearance_Compat_Notification_Title = 2131558655;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558656;
        public static final int Widget_Compat_NotificationActionContainer = 2131558760;
        public static final int Widget_Compat_NotificationActionText = 2131558761;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903168, 2130903176, 2130903177};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
