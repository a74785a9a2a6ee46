package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int alpha = 0x7f030033;

    public static int coordinatorLayoutStyle = 0x7f03016d;

    public static int font = 0x7f03022b;

    public static int fontProviderAuthority = 0x7f03022d;

    public static int fontProviderCerts = 0x7f03022e;

    public static int fontProviderFetchStrategy = 0x7f030230;

    public static int fontProviderFetchTimeout = 0x7f030231;

    public static int fontProviderPackage = 0x7f030232;

    public static int fontProviderQuery = 0x7f030233;

    public static int fontStyle = 0x7f030235;

    public static int fontVariationSettings = 0x7f030236;

    public static int fontWeight = 0x7f030237;

    public static int keylines = 0x7f0302a6;

    public static int layout_anchor = 0x7f0302b3;

    public static int layout_anchorGravity = 0x7f0302b4;

    public static int layout_behavior = 0x7f0302b5;

    public static int layout_dodgeInsetEdges = 0x7f0302e6;

    public static int layout_insetEdge = 0x7f0302f3;

    public static int layout_keyline = 0x7f0302f4;

    public static int statusBarBackground = 0x7f0304ab;

    public static int ttcIndex = 0x7f03057a;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 0x7f0502fd;

    public static int notification_icon_bg_color = 0x7f0502fe;

    public static int ripple_material_light = 0x7f050308;

    public static int secondary_text_default_material_light = 0x7f05030a;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 0x7f060056;

    public static int compat_button_inset_vertical_material = 0x7f060057;

    public static int compat_button_padding_horizontal_material = 0x7f060058;

    public static int compat_button_padding_vertical_material = 0x7f060059;

    public static int compat_control_corner_material = 0x7f06005a;

    public static int compat_notification_large_icon_max_height = 0x7f06005b;

    public static int compat_notification_large_icon_max_width = 0x7f06005c;

    public static int notification_action_icon_size = 0x7f06030c;

    public static int notification_action_text_size = 0x7f06030d;

    public static int notification_big_circle_margin = 0x7f06030e;

    public static int notification_content_margin_start = 0x7f06030f;

    public static int notification_large_icon_height = 0x7f060310;

    public static int notification_large_icon_width = 0x7f060311;

    public static int notification_main_column_padding_top = 0x7f060312;

    public static int notification_media_narrow_margin = 0x7f060313;

    public static int notification_right_icon_size = 0x7f060314;

    public static int notification_right_side_padding_top = 0x7f060315;

    public static int notification_small_icon_background_padding = 0x7f060316;

    public static int notification_small_icon_size_as_large = 0x7f060317;

    public static int notification_subtext_size = 0x7f060318;

    public static int notification_top_pad = 0x7f060319;

    public static int notification_top_pad_large_text = 0x7f06031a;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 0x7f070156;

    public static int notification_bg = 0x7f070157;

    public static int notification_bg_low = 0x7f070158;

    public static int notification_bg_low_normal = 0x7f070159;

    public static int notification_bg_low_pressed = 0x7f07015a;

    public static int notification_bg_normal = 0x7f07015b;

    public static int notification_bg_normal_pressed = 0x7f07015c;

    public static int notification_icon_background = 0x7f07015d;

    public static int notification_template_icon_bg = 0x7f07015f;

    public static int notification_template_icon_low_bg = 0x7f070160;

    public static int notification_tile_bg = 0x7f070161;

    public static int notify_panel_notification_icon_bg = 0x7f070162;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_clickable_span = 0x7f090015;

    public static int accessibility_custom_action_0 = 0x7f090016;

    public static int accessibility_custom_action_1 = 0x7f090017;

    public static int accessibility_custom_action_10 = 0x7f090018;

    public static int accessibility_custom_action_11 = 0x7f090019;

    public static int accessibility_custom_action_12 = 0x7f09001a;

    public static int accessibility_custom_action_13 = 0x7f09001b;

    public static int accessibility_custom_action_14 = 0x7f09001c;

    public static int accessibility_custom_action_15 = 0x7f09001d;

    public static int accessibility_custom_action_16 = 0x7f09001e;

    public static int accessibility_custom_action_17 = 0x7f09001f;

    public static int accessibility_custom_action_18 = 0x7f090020;

    public static int accessibility_custom_action_19 = 0x7f090021;

    public static int accessibility_custom_action_2 = 0x7f090022;

    public static int accessibility_custom_action_20 = 0x7f090023;

    public static int accessibility_custom_action_21 = 0x7f090024;

    public static int accessibility_custom_action_22 = 0x7f090025;

    public static int accessibility_custom_action_23 = 0x7f090026;

    public static int accessibility_custom_action_24 = 0x7f090027;

    public static int accessibility_custom_action_25 = 0x7f090028;

    public static int accessibility_custom_action_26 = 0x7f090029;

    public static int accessibility_custom_action_27 = 0x7f09002a;

    public static int accessibility_custom_action_28 = 0x7f09002b;

    public static int accessibility_custom_action_29 = 0x7f09002c;

    public static int accessibility_custom_action_3 = 0x7f09002d;

    public static int accessibility_custom_action_30 = 0x7f09002e;

    public static int accessibility_custom_action_31 = 0x7f09002f;

    public static int accessibility_custom_action_4 = 0x7f090030;

    public static int accessibility_custom_action_5 = 0x7f090031;

    public static int accessibility_custom_action_6 = 0x7f090032;

    public static int accessibility_custom_action_7 = 0x7f090033;

    public static int accessibility_custom_action_8 = 0x7f090034;

    public static int accessibility_custom_action_9 = 0x7f090035;

    public static int action_container = 0x7f090043;

    public static int action_divider = 0x7f090045;

    public static int action_image = 0x7f090046;

    public static int action_text = 0x7f090051;

    public static int actions = 0x7f090053;

    public static int async = 0x7f09007b;

    public static int blocking = 0x7f09009b;

    public static int bottom = 0x7f09009c;

    public static int chronometer = 0x7f0900cf;

    public static int dialog_button = 0x7f090132;

    public static int end = 0x7f090166;

    public static int forever = 0x7f0901a6;

    public static int icon = 0x7f0901e8;

    public static int icon_group = 0x7f0901e9;

    public static int info = 0x7f090201;

    public static int italic = 0x7f090213;

    public static int left = 0x7f090227;

    public static int line1 = 0x7f090231;

    public static int line3 = 0x7f090233;

    public static int none = 0x7f0902b4;

    public static int normal = 0x7f0902b5;

    public static int notification_background = 0x7f0902b9;

    public static int notification_main_column = 0x7f0902ba;

    public static int notification_main_column_container = 0x7f0902bb;

    public static int right = 0x7f090350;

    public static int right_icon = 0x7f090354;

    public static int right_side = 0x7f090355;

    public static int start = 0x7f0903bd;

    public static int tag_accessibility_actions = 0x7f0903e2;

    public static int tag_accessibility_clickable_spans = 0x7f0903e3;

    public static int tag_accessibility_heading = 0x7f0903e4;

    public static int tag_accessibility_pane_title = 0x7f0903e5;

    public static int tag_screen_reader_focusable = 0x7f0903eb;

    public static int tag_transition_group = 0x7f0903ee;

    public static int tag_unhandled_key_event_manager = 0x7f0903ef;

    public static int tag_unhandled_key_listeners = 0x7f0903f0;

    public static int text = 0x7f0903f4;

    public static int text2 = 0x7f0903f6;

    public static int time = 0x7f09040a;

    public static int title = 0x7f090410;

    public static int top = 0x7f090417;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 0x7f0a0044;
  }

  public static final class layout {
    private layout() {}

    public static int custom_dialog = 0x7f0c0032;

    public static int notification_action = 0x7f0c009f;

    public static int notification_action_tombstone = 0x7f0c00a0;

    public static int notification_template_custom_big = 0x7f0c00a4;

    public static int notification_template_icon_group = 0x7f0c00a5;

    public static int notification_template_part_chronometer = 0x7f0c00a6;

    public static int notification_template_part_time = 0x7f0c00a7;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 0x7f110235;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 0x7f1201db;

    public static int TextAppearance_Compat_Notification_Info = 0x7f1201dc;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201dd;

    public static int TextAppearance_Compat_Notification_Time = 0x7f1201de;

    public static int TextAppearance_Compat_Notification_Title = 0x7f1201df;

    public static int Widget_Compat_NotificationActionContainer = 0x7f120348;

    public static int Widget_Compat_NotificationActionText = 0x7f120349;

    public static int Widget_Support_CoordinatorLayout = 0x7f12047e;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem = new int[] {
      0x010101a5,
      0x0101031f,
      0x01010647,
      0x7f030033,
      0x7f0302a7
    };

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] CoordinatorLayout = new int[] {
      0x7f0302a6,
      0x7f0304ab
    };

    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static int[] CoordinatorLayout_Layout = new int[] {
      0x010100b3,
      0x7f0302b3,
      0x7f0302b4,
      0x7f0302b5,
      0x7f0302e6,
      0x7f0302f3,
      0x7f0302f4
    };

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines = 0;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] FontFamily = new int[] {
      0x7f03022d,
      0x7f03022e,
      0x7f03022f,
      0x7f030230,
      0x7f030231,
      0x7f030232,
      0x7f030233,
      0x7f030234
    };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamilyFont = new int[] {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x0101056f,
      0x01010570,
      0x7f03022b,
      0x7f030235,
      0x7f030236,
      0x7f030237,
      0x7f03057a
    };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] GradientColor = new int[] {
      0x0101019d,
      0x0101019e,
      0x010101a1,
      0x010101a2,
      0x010101a3,
      0x010101a4,
      0x01010201,
      0x0101020b,
      0x01010510,
      0x01010511,
      0x01010512,
      0x01010513
    };

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] GradientColorItem = new int[] {
      0x010101a5,
      0x01010514
    };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;
  }
}
