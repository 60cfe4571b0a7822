package androidx.core;

/**
 * Stand-in for the R class that an Android build generates for androidx.core (its AAR ships R.txt with
 * placeholder ids only): the ids are numbered as aapt numbers an app's resources (0x7f, one type byte per
 * resource type, an entry index), generated from core 1.16.0's R.txt. ViewCompat, which the libGDX backend's
 * keyboard height provider uses, reads R.id tags from it.
 */
public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int alpha = 0x7f010000;
        public static int font = 0x7f010001;
        public static int fontProviderAuthority = 0x7f010002;
        public static int fontProviderCerts = 0x7f010003;
        public static int fontProviderFallbackQuery = 0x7f010004;
        public static int fontProviderFetchStrategy = 0x7f010005;
        public static int fontProviderFetchTimeout = 0x7f010006;
        public static int fontProviderPackage = 0x7f010007;
        public static int fontProviderQuery = 0x7f010008;
        public static int fontProviderSystemFontFamily = 0x7f010009;
        public static int fontStyle = 0x7f01000a;
        public static int fontVariationSettings = 0x7f01000b;
        public static int fontWeight = 0x7f01000c;
        public static int lStar = 0x7f01000d;
        public static int nestedScrollViewStyle = 0x7f01000e;
        public static int queryPatterns = 0x7f01000f;
        public static int shortcutMatchRequired = 0x7f010010;
        public static int ttcIndex = 0x7f010011;
    }
    public static final class color {
        private color() {}
        public static int androidx_core_ripple_material_light = 0x7f020000;
        public static int androidx_core_secondary_text_default_material_light = 0x7f020001;
        public static int call_notification_answer_color = 0x7f020002;
        public static int call_notification_decline_color = 0x7f020003;
        public static int notification_action_color_filter = 0x7f020004;
        public static int notification_icon_bg_color = 0x7f020005;
    }
    public static final class dimen {
        private dimen() {}
        public static int compat_button_inset_horizontal_material = 0x7f030000;
        public static int compat_button_inset_vertical_material = 0x7f030001;
        public static int compat_button_padding_horizontal_material = 0x7f030002;
        public static int compat_button_padding_vertical_material = 0x7f030003;
        public static int compat_control_corner_material = 0x7f030004;
        public static int compat_notification_large_icon_max_height = 0x7f030005;
        public static int compat_notification_large_icon_max_width = 0x7f030006;
        public static int notification_action_icon_size = 0x7f030007;
        public static int notification_action_text_size = 0x7f030008;
        public static int notification_big_circle_margin = 0x7f030009;
        public static int notification_content_margin_start = 0x7f03000a;
        public static int notification_large_icon_height = 0x7f03000b;
        public static int notification_large_icon_width = 0x7f03000c;
        public static int notification_main_column_padding_top = 0x7f03000d;
        public static int notification_media_narrow_margin = 0x7f03000e;
        public static int notification_right_icon_size = 0x7f03000f;
        public static int notification_right_side_padding_top = 0x7f030010;
        public static int notification_small_icon_background_padding = 0x7f030011;
        public static int notification_small_icon_size_as_large = 0x7f030012;
        public static int notification_subtext_size = 0x7f030013;
        public static int notification_top_pad = 0x7f030014;
        public static int notification_top_pad_large_text = 0x7f030015;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_call_answer = 0x7f040000;
        public static int ic_call_answer_low = 0x7f040001;
        public static int ic_call_answer_video = 0x7f040002;
        public static int ic_call_answer_video_low = 0x7f040003;
        public static int ic_call_decline = 0x7f040004;
        public static int ic_call_decline_low = 0x7f040005;
        public static int notification_action_background = 0x7f040006;
        public static int notification_bg = 0x7f040007;
        public static int notification_bg_low = 0x7f040008;
        public static int notification_bg_low_normal = 0x7f040009;
        public static int notification_bg_low_pressed = 0x7f04000a;
        public static int notification_bg_normal = 0x7f04000b;
        public static int notification_bg_normal_pressed = 0x7f04000c;
        public static int notification_icon_background = 0x7f04000d;
        public static int notification_oversize_large_icon_bg = 0x7f04000e;
        public static int notification_template_icon_bg = 0x7f04000f;
        public static int notification_template_icon_low_bg = 0x7f040010;
        public static int notification_tile_bg = 0x7f040011;
        public static int notify_panel_notification_icon_bg = 0x7f040012;
    }
    public static final class id {
        private id() {}
        public static int accessibility_action_clickable_span = 0x7f050000;
        public static int accessibility_custom_action_0 = 0x7f050001;
        public static int accessibility_custom_action_1 = 0x7f050002;
        public static int accessibility_custom_action_10 = 0x7f050003;
        public static int accessibility_custom_action_11 = 0x7f050004;
        public static int accessibility_custom_action_12 = 0x7f050005;
        public static int accessibility_custom_action_13 = 0x7f050006;
        public static int accessibility_custom_action_14 = 0x7f050007;
        public static int accessibility_custom_action_15 = 0x7f050008;
        public static int accessibility_custom_action_16 = 0x7f050009;
        public static int accessibility_custom_action_17 = 0x7f05000a;
        public static int accessibility_custom_action_18 = 0x7f05000b;
        public static int accessibility_custom_action_19 = 0x7f05000c;
        public static int accessibility_custom_action_2 = 0x7f05000d;
        public static int accessibility_custom_action_20 = 0x7f05000e;
        public static int accessibility_custom_action_21 = 0x7f05000f;
        public static int accessibility_custom_action_22 = 0x7f050010;
        public static int accessibility_custom_action_23 = 0x7f050011;
        public static int accessibility_custom_action_24 = 0x7f050012;
        public static int accessibility_custom_action_25 = 0x7f050013;
        public static int accessibility_custom_action_26 = 0x7f050014;
        public static int accessibility_custom_action_27 = 0x7f050015;
        public static int accessibility_custom_action_28 = 0x7f050016;
        public static int accessibility_custom_action_29 = 0x7f050017;
        public static int accessibility_custom_action_3 = 0x7f050018;
        public static int accessibility_custom_action_30 = 0x7f050019;
        public static int accessibility_custom_action_31 = 0x7f05001a;
        public static int accessibility_custom_action_4 = 0x7f05001b;
        public static int accessibility_custom_action_5 = 0x7f05001c;
        public static int accessibility_custom_action_6 = 0x7f05001d;
        public static int accessibility_custom_action_7 = 0x7f05001e;
        public static int accessibility_custom_action_8 = 0x7f05001f;
        public static int accessibility_custom_action_9 = 0x7f050020;
        public static int action_container = 0x7f050021;
        public static int action_divider = 0x7f050022;
        public static int action_image = 0x7f050023;
        public static int action_text = 0x7f050024;
        public static int actions = 0x7f050025;
        public static int async = 0x7f050026;
        public static int blocking = 0x7f050027;
        public static int chronometer = 0x7f050028;
        public static int dialog_button = 0x7f050029;
        public static int edit_text_id = 0x7f05002a;
        public static int forever = 0x7f05002b;
        public static int hide_ime_id = 0x7f05002c;
        public static int icon = 0x7f05002d;
        public static int icon_group = 0x7f05002e;
        public static int info = 0x7f05002f;
        public static int italic = 0x7f050030;
        public static int line1 = 0x7f050031;
        public static int line3 = 0x7f050032;
        public static int normal = 0x7f050033;
        public static int notification_background = 0x7f050034;
        public static int notification_main_column = 0x7f050035;
        public static int notification_main_column_container = 0x7f050036;
        public static int right_icon = 0x7f050037;
        public static int right_side = 0x7f050038;
        public static int tag_accessibility_actions = 0x7f050039;
        public static int tag_accessibility_clickable_spans = 0x7f05003a;
        public static int tag_accessibility_heading = 0x7f05003b;
        public static int tag_accessibility_pane_title = 0x7f05003c;
        public static int tag_compat_insets_dispatch = 0x7f05003d;
        public static int tag_on_apply_window_listener = 0x7f05003e;
        public static int tag_on_receive_content_listener = 0x7f05003f;
        public static int tag_on_receive_content_mime_types = 0x7f050040;
        public static int tag_screen_reader_focusable = 0x7f050041;
        public static int tag_state_description = 0x7f050042;
        public static int tag_system_bar_state_monitor = 0x7f050043;
        public static int tag_transition_group = 0x7f050044;
        public static int tag_unhandled_key_event_manager = 0x7f050045;
        public static int tag_unhandled_key_listeners = 0x7f050046;
        public static int tag_window_insets_animation_callback = 0x7f050047;
        public static int text = 0x7f050048;
        public static int text2 = 0x7f050049;
        public static int time = 0x7f05004a;
        public static int title = 0x7f05004b;
    }
    public static final class integer {
        private integer() {}
        public static int status_bar_notification_info_maxnum = 0x7f060000;
    }
    public static final class layout {
        private layout() {}
        public static int custom_dialog = 0x7f070000;
        public static int ime_base_split_test_activity = 0x7f070001;
        public static int ime_secondary_split_test_activity = 0x7f070002;
        public static int notification_action = 0x7f070003;
        public static int notification_action_tombstone = 0x7f070004;
        public static int notification_template_custom_big = 0x7f070005;
        public static int notification_template_icon_group = 0x7f070006;
        public static int notification_template_part_chronometer = 0x7f070007;
        public static int notification_template_part_time = 0x7f070008;
    }
    public static final class string {
        private string() {}
        public static int call_notification_answer_action = 0x7f080000;
        public static int call_notification_answer_video_action = 0x7f080001;
        public static int call_notification_decline_action = 0x7f080002;
        public static int call_notification_hang_up_action = 0x7f080003;
        public static int call_notification_incoming_text = 0x7f080004;
        public static int call_notification_ongoing_text = 0x7f080005;
        public static int call_notification_screening_text = 0x7f080006;
        public static int status_bar_notification_info_overflow = 0x7f080007;
    }
    public static final class style {
        private style() {}
        public static int TextAppearance_Compat_Notification = 0x7f090000;
        public static int TextAppearance_Compat_Notification_Info = 0x7f090001;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f090002;
        public static int TextAppearance_Compat_Notification_Time = 0x7f090003;
        public static int TextAppearance_Compat_Notification_Title = 0x7f090004;
        public static int Widget_Compat_NotificationActionContainer = 0x7f090005;
        public static int Widget_Compat_NotificationActionText = 0x7f090006;
    }
    public static final class styleable {
        private styleable() {}
        public static int[] Capability = { 0x7f01000f, 0x7f010010 };
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = { 0x7f010000, 0x101031f, 0x10101a5, 0x1010647, 0x7f01000d };
        public static int ColorStateListItem_alpha = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 2;
        public static int ColorStateListItem_android_lStar = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = { 0x1010532, 0x101053f, 0x1010570, 0x1010533, 0x101056f, 0x7f010001, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f010011 };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 1;
        public static int FontFamilyFont_android_fontVariationSettings = 2;
        public static int FontFamilyFont_android_fontWeight = 3;
        public static int FontFamilyFont_android_ttcIndex = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = { 0x101020b, 0x10101a2, 0x10101a3, 0x101019e, 0x1010512, 0x1010513, 0x10101a4, 0x101019d, 0x1010510, 0x1010511, 0x1010201, 0x10101a1 };
        public static int GradientColor_android_centerColor = 0;
        public static int GradientColor_android_centerX = 1;
        public static int GradientColor_android_centerY = 2;
        public static int GradientColor_android_endColor = 3;
        public static int GradientColor_android_endX = 4;
        public static int GradientColor_android_endY = 5;
        public static int GradientColor_android_gradientRadius = 6;
        public static int GradientColor_android_startColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 10;
        public static int GradientColor_android_type = 11;
        public static int[] GradientColorItem = { 0x10101a5, 0x1010514 };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
    }
}
