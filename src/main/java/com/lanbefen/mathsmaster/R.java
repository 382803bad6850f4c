package com.lanbefen.mathsmaster;

public final class R {

    public static final class anim {
        public static final int scaleanimation = 2130968576;
        public static final int translatebottomtotop = 2130968577;
        public static final int translatetoptobottom = 2130968578;
        public static final int wave_scale = 2130968579;
    }

    public static final class attr {
        public static final int vserv_abBackground = 2130771998;
        public static final int vserv_abBackgroundStacked = 2130771999;
        public static final int vserv_abCustomNavigationLayout = 2130772000;
        public static final int vserv_abDisplayOptions = 2130771990;
        public static final int vserv_abDivider = 2130771997;
        public static final int vserv_abHeight = 2130772001;
        public static final int vserv_abHomeLayout = 2130772002;
        public static final int vserv_abIcon = 2130771995;
        public static final int vserv_abIndeterminateProgressStyle = 2130772004;
        public static final int vserv_abItemPadding = 2130772006;
        public static final int vserv_abLogo = 2130771996;
        public static final int vserv_abNavigationMode = 2130771989;
        public static final int vserv_abProgressBarPadding = 2130772005;
        public static final int vserv_abProgressBarStyle = 2130772003;
        public static final int vserv_abSubtitle = 2130771992;
        public static final int vserv_abSubtitleTextStyle = 2130771994;
        public static final int vserv_abTitle = 2130771991;
        public static final int vserv_abTitleTextStyle = 2130771993;
        public static final int vserv_actionBarSize = 2130771975;
        public static final int vserv_actionBarTabBarStyle = 2130771971;
        public static final int vserv_actionBarTabStyle = 2130771970;
        public static final int vserv_actionBarTabTextStyle = 2130771972;
        public static final int vserv_actionButtonStyle = 2130771969;
        public static final int vserv_actionDropDownStyle = 2130771968;
        public static final int vserv_actionHomeButtonStyle = 2130771974;
        public static final int vserv_actionMenuTextAppearance = 2130771976;
        public static final int vserv_actionMenuTextColor = 2130771977;
        public static final int vserv_actionModeBackground = 2130771979;
        public static final int vserv_actionModeCloseButtonStyle = 2130771978;
        public static final int vserv_actionModeCloseDrawable = 2130771980;
        public static final int vserv_actionOverflowButtonStyle = 2130771973;
        public static final int vserv_actionSpinnerItemStyle = 2130771986;
        public static final int vserv_dropDownListViewStyle = 2130771983;
        public static final int vserv_dropdownListPreferredItemHeight = 2130771985;
        public static final int vserv_homeAsUpIndicator = 2130771981;
        public static final int vserv_popupMenuStyle = 2130771984;
        public static final int vserv_selectableItemBackground = 2130771982;
        public static final int vserv_windowActionBar = 2130771987;
        public static final int vserv_windowActionModeOverlay = 2130771988;
    }

    public static final class color {
        public static final int vserv_abs__item_bg = 2131230721;
        public static final int vserv_abs__item_focused = 2131230720;
        public static final int vserv_abs__tab_text_color_dark = 2131230722;
        public static final int vserv_abs__tab_text_color_light = 2131230723;
    }

    public static final class drawable {
        public static final int addtion = 2130837504;
        public static final int back = 2130837505;
        public static final int backward = 2130837506;
        public static final int buttonback = 2130837507;
        public static final int buttonback1 = 2130837508;
        public static final int divide = 2130837509;
        public static final int exit = 2130837510;
        public static final int facebook = 2130837511;
        public static final int findgreatersmaller = 2130837512;
        public static final int forward = 2130837513;
        public static final int highscore = 2130837514;
        public static final int ic_launcher = 2130837515;
        public static final int icon = 2130837516;
        public static final int insertcorrectsign = 2130837517;
        public static final int maths = 2130837518;
        public static final int multiplication = 2130837519;
        public static final int next = 2130837520;
        public static final int pari = 2130837521;
        public static final int reated = 2130837522;
        public static final int recharge = 2130837523;
        public static final int squareroot = 2130837524;
        public static final int start = 2130837525;
        public static final int sub = 2130837526;
        public static final int tables = 2130837527;
        public static final int twitter = 2130837528;
        public static final int vserv_abs__ab_stacked_transparent_dark_holo = 2130837529;
        public static final int vserv_abs__ab_stacked_transparent_light_holo = 2130837530;
        public static final int vserv_abs__action_item_divider = 2130837531;
        public static final int vserv_abs__cab_background_holo_dark = 2130837532;
        public static final int vserv_abs__cab_background_holo_light = 2130837533;
        public static final int vserv_abs__cab_ic_close_focused_holo = 2130837534;
        public static final int vserv_abs__cab_ic_close_holo = 2130837535;
        public static final int vserv_abs__cab_ic_close_normal_holo = 2130837536;
        public static final int vserv_abs__cab_ic_close_pressed_holo = 2130837537;
        public static final int vserv_abs__ic_ab_back_holo_dark = 2130837538;
        public static final int vserv_abs__ic_ab_back_holo_light = 2130837539;
        public static final int vserv_abs__item_background_holo_dark = 2130837540;
        public static final int vserv_abs__item_background_holo_light = 2130837541;
        public static final int vserv_abs__list_focused_holo = 2130837542;
        public static final int vserv_abs__list_longpressed_holo = 2130837543;
        public static final int vserv_abs__list_pressed_holo_dark = 2130837544;
        public static final int vserv_abs__list_pressed_holo_light = 2130837545;
        public static final int vserv_abs__list_selector_background_transition_holo_dark = 2130837546;
        public static final int vserv_abs__list_selector_background_transition_holo_light = 2130837547;
        public static final int vserv_abs__list_selector_disabled_holo_dark = 2130837548;
        public static final int vserv_abs__list_selector_disabled_holo_light = 2130837549;
        public static final int vserv_abs__spinner_background_holo_dark = 2130837550;
        public static final int vserv_abs__spinner_background_holo_light = 2130837551;
        public static final int vserv_abs__spinner_default_holo_dark = 2130837552;
        public static final int vserv_abs__spinner_default_holo_light = 2130837553;
        public static final int vserv_abs__spinner_disabled_holo_dark = 2130837554;
        public static final int vserv_abs__spinner_disabled_holo_light = 2130837555;
        public static final int vserv_abs__spinner_focused_holo_dark = 2130837556;
        public static final int vserv_abs__spinner_focused_holo_light = 2130837557;
        public static final int vserv_abs__spinner_pressed_holo_dark = 2130837558;
        public static final int vserv_abs__spinner_pressed_holo_light = 2130837559;
        public static final int vserv_abs__tab_indicator_holo = 2130837560;
        public static final int vserv_abs__tab_selected_focused_holo = 2130837561;
        public static final int vserv_abs__tab_selected_holo = 2130837562;
        public static final int vserv_abs__tab_selected_pressed_focused_holo = 2130837563;
        public static final int vserv_abs__tab_selected_pressed_holo = 2130837564;
        public static final int vserv_abs__tab_unselected_focused_holo = 2130837565;
        public static final int vserv_abs__tab_unselected_holo = 2130837566;
        public static final int vserv_abs__tab_unselected_pressed_focused_holo = 2130837567;
        public static final int vserv_abs__tab_unselected_pressed_holo = 2130837568;
        public static final int vserv_browser_bkgrnd = 2130837569;
        public static final int vserv_browser_close = 2130837570;
        public static final int vserv_browser_leftarrow = 2130837571;
        public static final int vserv_browser_refresh = 2130837572;
        public static final int vserv_browser_rightarrow = 2130837573;
        public static final int vserv_browser_unrightarrow = 2130837574;
        public static final int vserv_ic_menu_cancel = 2130837575;
        public static final int vserv_ic_menu_exit = 2130837576;
        public static final int vserv_ic_menu_skip = 2130837577;
    }

    public static final class id {
        public static final int HighScoreText = 2131165221;
        public static final int Highscore = 2131165222;
        public static final int ImageView01 = 2131165196;
        public static final int Logo = 2131165224;
        public static final int YourScore = 2131165220;
        public static final int abs__action_bar = 2131165253;
        public static final int abs__action_bar_container = 2131165252;
        public static final int abs__action_bar_subtitle = 2131165251;
        public static final int abs__action_bar_title = 2131165250;
        public static final int abs__actions = 2131165236;
        public static final int abs__content = 2131165254;
        public static final int abs__custom = 2131165239;
        public static final int abs__home = 2131165242;
        public static final int abs__home_wrapper = 2131165235;
        public static final int abs__iprogress = 2131165237;
        public static final int abs__item_custom = 2131165246;
        public static final int abs__item_icon = 2131165244;
        public static final int abs__item_text = 2131165245;
        public static final int abs__nav_list = 2131165238;
        public static final int abs__nav_tabs = 2131165240;
        public static final int abs__nav_tabs_layout = 2131165243;
        public static final int abs__tab = 2131165248;
        public static final int abs__tab_custom = 2131165249;
        public static final int abs__tab_icon = 2131165247;
        public static final int abs__up = 2131165241;
        public static final int addlayout = 2131165215;
        public static final int b1 = 2131165210;
        public static final int b2 = 2131165211;
        public static final int b3 = 2131165213;
        public static final int b4 = 2131165214;
        public static final int back = 2131165218;
        public static final int backhighscorescreen = 2131165195;
        public static final int backscorescreen = 2131165223;
        public static final int chronometer = 2131165203;
        public static final int coverflow = 2131165216;
        public static final int editText1 = 2131165231;
        public static final int exit = 2131165227;
        public static final int facebook = 2131165230;
        public static final int flag = 2131165233;
        public static final int forward = 2131165217;
        public static final int highscore = 2131165226;
        public static final int homeAsUp = 2131165190;
        public static final int imageView1 = 2131165257;
        public static final int l1 = 2131165197;
        public static final int l2 = 2131165198;
        public static final int l3 = 2131165208;
        public static final int l4 = 2131165209;
        public static final int l5 = 2131165212;
        public static final int listMode = 2131165186;
        public static final int menu_settings = 2131165258;
        public static final int menulist = 2131165232;
        public static final int normal = 2131165185;
        public static final int r1 = 2131165199;
        public static final int rated = 2131165228;
        public static final int relative = 2131165255;
        public static final int savetext = 2131165219;
        public static final int score = 2131165194;
        public static final int scoretext = 2131165193;
        public static final int showCustom = 2131165192;
        public static final int showHome = 2131165189;
        public static final int showTitle = 2131165191;
        public static final int start = 2131165225;
        public static final int t1 = 2131165204;
        public static final int t2 = 2131165206;
        public static final int t3 = 2131165205;
        public static final int t4 = 2131165207;
        public static final int tabMode = 2131165187;
        public static final int twitter = 2131165229;
        public static final int txt = 2131165234;
        public static final int txtname = 2131165201;
        public static final int txtscore = 2131165200;
        public static final int txttime = 2131165202;
        public static final int useLogo = 2131165188;
        public static final int webView1 = 2131165256;
        public static final int wrap_content = 2131165184;
    }

    public static final class integer {
        public static final int vserv_abs__max_action_buttons = 2131296256;
    }

    public static final class layout {
        public static final int activity_high_score = 2130903040;
        public static final int activity_logo_screen = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_main8 = 2130903043;
        public static final int activity_main9 = 2130903044;
        public static final int activity_menu = 2130903045;
        public static final int activity_scorescreen = 2130903046;
        public static final int activity_splash_screen = 2130903047;
        public static final int dialogview = 2130903048;
        public static final int listview_layout = 2130903049;
        public static final int vserv_abs__action_bar = 2130903050;
        public static final int vserv_abs__action_bar_home = 2130903051;
        public static final int vserv_abs__action_bar_inline = 2130903052;
        public static final int vserv_abs__action_bar_item_layout = 2130903053;
        public static final int vserv_abs__action_bar_tab_layout = 2130903054;
        public static final int vserv_abs__action_bar_title_item = 2130903055;
        public static final int vserv_abs__screen_action_bar = 2130903056;
        public static final int vserv_abs__screen_action_bar_inline = 2130903057;
        public static final int vserv_abs__screen_action_bar_inline_overlay = 2130903058;
        public static final int vserv_abs__screen_action_bar_overlay = 2130903059;
        public static final int vserv_abs__screen_simple = 2130903060;
        public static final int vserv_abs__simple_spinner_item = 2130903061;
        public static final int webpage = 2130903062;
    }

    public static final class menu {
        public static final int activity_high_score = 2131361792;
        public static final int activity_logo_screen = 2131361793;
        public static final int activity_menu_screen = 2131361794;
        public static final int activity_splash_screen = 2131361795;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int hello_world = 2131034113;
        public static final int menu_settings = 2131034114;
        public static final int title_activity_high_score = 2131034117;
        public static final int title_activity_logo_screen = 2131034115;
        public static final int title_activity_splash_screen = 2131034116;
        public static final int vserv_abs__tab_under_ab_tag = 2131034118;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int Vserv_Internal_Widget_Sherlock_ActionBar = 2131099678;
        public static final int Vserv_Internal_Widget_Sherlock_Light_ActionBar = 2131099679;
        public static final int Vserv_TextAppearance_Widget_Subtitle = 2131099677;
        public static final int Vserv_TextAppearance_Widget_Title = 2131099676;
        public static final int Vserv_Theme_Sherlock = 2131099650;
        public static final int Vserv_Theme_Sherlock_Light = 2131099663;
        public static final int Vserv_Widget_Sherlock_ActionBar_TabBar = 2131099651;
        public static final int Vserv_Widget_Sherlock_ActionBar_TabText = 2131099653;
        public static final int Vserv_Widget_Sherlock_ActionBar_TabView = 2131099652;
        public static final int Vserv_Widget_Sherlock_ActionButton = 2131099654;
        public static final int Vserv_Widget_Sherlock_ActionButton_CloseMode = 2131099656;
        public static final int Vserv_Widget_Sherlock_ActionButton_Home = 2131099657;
        public static final int Vserv_Widget_Sherlock_ActionButton_Overflow = 2131099658;
        public static final int Vserv_Widget_Sherlock_Light_ActionBar_TabBar = 2131099664;
        public static final int Vserv_Widget_Sherlock_Light_ActionBar_TabText = 2131099666;
        public static final int Vserv_Widget_Sherlock_Light_ActionBar_TabView = 2131099665;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton = 2131099667;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton_CloseMode = 2131099672;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton_Home = 2131099668;
        public static final int Vserv_Widget_Sherlock_Light_ActionButton_Overflow = 2131099669;
        public static final int Vserv_Widget_Sherlock_Light_ListPopupWindow = 2131099674;
        public static final int Vserv_Widget_Sherlock_Light_ListView_DropDown = 2131099673;
        public static final int Vserv_Widget_Sherlock_Light_PopupMenu = 2131099675;
        public static final int Vserv_Widget_Sherlock_Light_Spinner = 2131099671;
        public static final int Vserv_Widget_Sherlock_Light_TextView_SpinnerItem_ActionBar = 2131099670;
        public static final int Vserv_Widget_Sherlock_ListPopupWindow = 2131099660;
        public static final int Vserv_Widget_Sherlock_ListView_DropDown = 2131099661;
        public static final int Vserv_Widget_Sherlock_PopupMenu = 2131099662;
        public static final int Vserv_Widget_Sherlock_Spinner = 2131099655;
        public static final int Vserv_Widget_Sherlock_TextView_SpinnerItem_ActionBar = 2131099659;
    }

    public static final class styleable {
        public static final int Vserv_SherlockTheme_vserv_abBackground = 30;
        public static final int Vserv_SherlockTheme_vserv_abBackgroundStacked = 31;
        public static final int Vserv_SherlockTheme_vserv_abCustomNavigationLayout = 32;
        public static final int Vserv_SherlockTheme_vserv_abDisplayOptions = 22;
        public static final int Vserv_SherlockTheme_vserv_abDivider = 29;
        public static final int Vserv_SherlockTheme_vserv_abHeight = 33;
        public static final int Vserv_SherlockTheme_vserv_abHomeLayout = 34;
        public static final int Vserv_SherlockTheme_vserv_abIcon = 27;
        public static final int Vserv_SherlockTheme_vserv_abIndeterminateProgressStyle = 36;
        public static final int Vserv_SherlockTheme_vserv_abItemPadding = 38;
        public static final int Vserv_SherlockTheme_vserv_abLogo = 28;
        public static final int Vserv_SherlockTheme_vserv_abNavigationMode = 21;
        public static final int Vserv_SherlockTheme_vserv_abProgressBarPadding = 37;
        public static final int Vserv_SherlockTheme_vserv_abProgressBarStyle = 35;
        public static final int Vserv_SherlockTheme_vserv_abSubtitle = 24;
        public static final int Vserv_SherlockTheme_vserv_abSubtitleTextStyle = 26;
        public static final int Vserv_SherlockTheme_vserv_abTitle = 23;
        public static final int Vserv_SherlockTheme_vserv_abTitleTextStyle = 25;
        public static final int Vserv_SherlockTheme_vserv_actionBarSize = 7;
        public static final int Vserv_SherlockTheme_vserv_actionBarTabBarStyle = 3;
        public static final int Vserv_SherlockTheme_vserv_actionBarTabStyle = 2;
        public static final int Vserv_SherlockTheme_vserv_actionBarTabTextStyle = 4;
        public static final int Vserv_SherlockTheme_vserv_actionButtonStyle = 1;
        public static final int Vserv_SherlockTheme_vserv_actionDropDownStyle = 0;
        public static final int Vserv_SherlockTheme_vserv_actionHomeButtonStyle = 6;
        public static final int Vserv_SherlockTheme_vserv_actionMenuTextAppearance = 8;
        public static final int Vserv_SherlockTheme_vserv_actionMenuTextColor = 9;
        public static final int Vserv_SherlockTheme_vserv_actionModeBackground = 11;
        public static final int Vserv_SherlockTheme_vserv_actionModeCloseButtonStyle = 10;
        public static final int Vserv_SherlockTheme_vserv_actionModeCloseDrawable = 12;
        public static final int Vserv_SherlockTheme_vserv_actionOverflowButtonStyle = 5;
        public static final int Vserv_SherlockTheme_vserv_actionSpinnerItemStyle = 18;
        public static final int Vserv_SherlockTheme_vserv_dropDownListViewStyle = 15;
        public static final int Vserv_SherlockTheme_vserv_dropdownListPreferredItemHeight = 17;
        public static final int Vserv_SherlockTheme_vserv_homeAsUpIndicator = 13;
        public static final int Vserv_SherlockTheme_vserv_popupMenuStyle = 16;
        public static final int Vserv_SherlockTheme_vserv_selectableItemBackground = 14;
        public static final int Vserv_SherlockTheme_vserv_windowActionBar = 19;
        public static final int Vserv_SherlockTheme_vserv_windowActionModeOverlay = 20;
        public static final int[] Vserv_SherlockTheme = {R.attr.vserv_actionDropDownStyle, R.attr.vserv_actionButtonStyle,
                R.attr.vserv_actionBarTabStyle, R.attr.vserv_actionBarTabBarStyle, R.attr.vserv_actionBarTabTextStyle,
                R.attr.vserv_actionOverflowButtonStyle, R.attr.vserv_actionHomeButtonStyle, R.attr.vserv_actionBarSize,
                R.attr.vserv_actionMenuTextAppearance, R.attr.vserv_actionMenuTextColor,
                R.attr.vserv_actionModeCloseButtonStyle, R.attr.vserv_actionModeBackground,
                R.attr.vserv_actionModeCloseDrawable, R.attr.vserv_homeAsUpIndicator,
                R.attr.vserv_selectableItemBackground, R.attr.vserv_dropDownListViewStyle,
                R.attr.vserv_popupMenuStyle, R.attr.vserv_dropdownListPreferredItemHeight,
                R.attr.vserv_actionSpinnerItemStyle, R.attr.vserv_windowActionBar,
                R.attr.vserv_windowActionModeOverlay, R.attr.vserv_abNavigationMode, R.attr.vserv_abDisplayOptions,
                R.attr.vserv_abTitle, R.attr.vserv_abSubtitle, R.attr.vserv_abTitleTextStyle,
                R.attr.vserv_abSubtitleTextStyle, R.attr.vserv_abIcon, R.attr.vserv_abLogo, R.attr.vserv_abDivider,
                R.attr.vserv_abBackground, R.attr.vserv_abBackgroundStacked, R.attr.vserv_abCustomNavigationLayout,
                R.attr.vserv_abHeight, R.attr.vserv_abHomeLayout, R.attr.vserv_abProgressBarStyle,
                R.attr.vserv_abIndeterminateProgressStyle, R.attr.vserv_abProgressBarPadding, R.attr.vserv_abItemPadding};
    }
}
