package com.zalroren.lib;

public final class R {
    public static final class anim {
        public static final int actionsheet_dialog_in=0x7f01000a;
        public static final int actionsheet_dialog_out=0x7f01000b;
    }
    public static final class color {
        public static final int action_sheet_blue=0x7f05001a;
        public static final int action_sheet_gray=0x7f05001b;
        public static final int action_sheet_red=0x7f05001c;
        public static final int app_bg=0x7f05001d;
        public static final int app_bg_color=0x7f05001e;
        public static final int app_bg_light_color=0x7f05001f;
        public static final int app_dark_color=0x7f050020;
        public static final int app_divider_color=0x7f050021;
        public static final int app_divider_color_deep=0x7f050022;
        public static final int app_main_color=0x7f050023;
        public static final int black=0x7f050028;
        public static final int blue=0x7f050029;
        public static final int colorGray=0x7f050037;
        public static final int gray=0x7f050041;
        public static final int gray_1=0x7f050042;
        public static final int gray_3=0x7f050043;
        public static final int gray_4=0x7f050044;
        public static final int gray_5=0x7f050045;
        public static final int gray_6=0x7f050046;
        public static final int gray_7=0x7f050047;
        public static final int gray_80=0x7f050048;
        public static final int gray_9=0x7f050049;
        public static final int gray_c=0x7f05004a;
        public static final int gray_d=0x7f05004b;
        public static final int green_pressed=0x7f05004c;
        public static final int light_gray=0x7f05004f;
        public static final int line=0x7f050050;
        public static final int mine_icon_bg=0x7f05005d;
        public static final int red=0x7f050072;
        public static final int tab_line=0x7f05007f;
        public static final int tab_text_check=0x7f050080;
        public static final int tab_text_normal=0x7f050081;
        public static final int text_black=0x7f050082;
        public static final int title_bg=0x7f050083;
        public static final int user_icon_bg=0x7f050086;
        public static final int user_icon_filter_bg=0x7f050087;
        public static final int white=0x7f050088;
        public static final int yellow_line_color=0x7f050089;
    }
    public static final class drawable {
        public static final int actionsheet_bottom_normal=0x7f070053;
        public static final int actionsheet_bottom_pressed=0x7f070054;
        public static final int actionsheet_bottom_selector=0x7f070055;
        public static final int actionsheet_middle_normal=0x7f070056;
        public static final int actionsheet_middle_pressed=0x7f070057;
        public static final int actionsheet_middle_selector=0x7f070058;
        public static final int actionsheet_single_normal=0x7f070059;
        public static final int actionsheet_single_pressed=0x7f07005a;
        public static final int actionsheet_single_selector=0x7f07005b;
        public static final int actionsheet_top_normal=0x7f07005c;
        public static final int actionsheet_top_pressed=0x7f07005d;
        public static final int actionsheet_top_selector=0x7f07005e;
        public static final int bg_business_license=0x7f07005f;
        public static final int bg_circle_user=0x7f070060;
        public static final int bg_code=0x7f070061;
        public static final int bg_code_true=0x7f070062;
        public static final int bg_identity_native=0x7f070063;
        public static final int bg_identity_positive=0x7f070064;
        public static final int bg_identity_sample=0x7f070065;
        public static final int business_license_sample=0x7f070066;
        public static final int clean_text=0x7f070067;
        public static final int icon_app=0x7f070068;
        public static final int icon_arrow_bg=0x7f070069;
        public static final int icon_arrow_down=0x7f07006a;
        public static final int icon_arrow_up=0x7f07006b;
        public static final int icon_back_yellow=0x7f07006c;
        public static final int icon_bg_corner=0x7f07006d;
        public static final int icon_bmap_bg=0x7f07006e;
        public static final int icon_checked=0x7f07006f;
        public static final int icon_credentials_tip=0x7f070070;
        public static final int icon_location=0x7f070071;
        public static final int icon_mark_show=0x7f070072;
        public static final int icon_photo_click=0x7f070073;
        public static final int icon_vdao_back=0x7f070074;
        public static final int launcher_img=0x7f070075;
        public static final int light_gray_edit_corner=0x7f070076;
        public static final int line_yellow_buttom=0x7f070077;
        public static final int list_divider_default=0x7f070078;
        public static final int pin=0x7f070085;
        public static final int search=0x7f070086;
        public static final int selector_app_dialog_bottom=0x7f070087;
        public static final int selector_app_dialog_negative=0x7f070088;
        public static final int selector_app_dialog_positive=0x7f070089;
        public static final int shape_app_radius=0x7f07008c;
        public static final int sidebar_background=0x7f07008d;
        public static final int user_default=0x7f070090;
        public static final int white_corner_solid=0x7f070091;
    }
    public static final class dimen {
        public static final int default_margin=0x7f060052;
        public static final int default_padding=0x7f060053;
        public static final int default_padding_small=0x7f060054;
        public static final int dynamic_divider=0x7f060057;
        public static final int line_size=0x7f060065;
        public static final int search=0x7f06007a;
        public static final int tab_height=0x7f06007b;
        public static final int tab_pager_icon_size=0x7f06007c;
        public static final int tab_pager_text_size=0x7f06007d;
        public static final int text_size_big=0x7f06007e;
        public static final int text_size_normal=0x7f06007f;
        public static final int text_size_small=0x7f060080;
        public static final int text_size_super_big=0x7f060081;
        public static final int text_size_title=0x7f060082;
        public static final int title_height=0x7f060083;
        public static final int title_icon_width=0x7f060084;
        public static final int title_left_text=0x7f060085;
        public static final int title_text=0x7f060086;
        public static final int user_icon_large=0x7f06008f;
        public static final int user_icon_normal=0x7f060090;
        public static final int user_icon_small=0x7f060091;
        public static final int user_icon_xlarge=0x7f060092;
    }
    public static final class layout {
        public static final int app_divider=0x7f0a0023;
        public static final int app_divider_deep=0x7f0a0024;
        public static final int line=0x7f0a003a;
    }
    public static final class string {
        public static final int app_name=0x7f0c001d;
    }
    public static final class style {
        public static final int ActionSheetDialogAnimation=0x7f0d0000;
        public static final int ActionSheetDialogStyle=0x7f0d0001;
        public static final int AlertDialogStyle=0x7f0d0004;
        public static final int app_title_level_four=0x7f0d016a;
        public static final int app_title_level_four_deep=0x7f0d016b;
        public static final int app_title_level_one=0x7f0d016c;
        public static final int app_title_level_three=0x7f0d016d;
        public static final int app_title_level_three_deep=0x7f0d016e;
        public static final int app_title_level_two=0x7f0d016f;
        public static final int app_title_level_two_light=0x7f0d0170;
        public static final int app_title_level_two_small=0x7f0d0171;
    }
}
