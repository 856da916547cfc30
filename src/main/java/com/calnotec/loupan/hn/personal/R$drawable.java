/*
 * Maps drawable names to int resource ids, so code can refer to a drawable by a named constant
 * instead of a raw number. Every field is a public static final int. Most take a literal value,
 * while three feedback-status fields get theirs in the static initializer at the end. Across the
 * whole class the values rise strictly with the alphabetical order of the names, from 0x7f080007
 * up to 0x7f080253, and all share the upper half 0x7f08. Nothing here is mutable, and the class
 * can be neither instantiated nor extended.
 */
package com.calnotec.loupan.hn.personal;

/**
 * Declared final and given only a private constructor, so it works purely as a namespace. Callers
 * read its fields statically, for example R$drawable.ic_close_gray, and no subclass can add names
 * or hide these.
 */
public final class R$drawable {
  /**
   * This is a compile-time constant: it is static, final and set from a literal, so Java copies
   * 0x7f080007 into every class that reads it when that class is compiled. If this value changes,
   * classes compiled against the old value keep the old number until they are recompiled. In
   * decimal it is 2131230727 (0x7f000000 is 2130706432, plus 0x080007 is 524295), which helps when
   * matching ids printed in decimal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  /**
   * The abc_ names form one unbroken run of 79 ids, from 0x7f080007 up to abc_vector_test at
   * 0x7f080055, each one above the last. Inside this run, adding 1 to an id gives the next name.
   * That is not true across the whole class.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  public static final int abc_star_black_48dp = 0x7f080046;
  
  public static final int abc_star_half_black_48dp = 0x7f080047;
  
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * Ids keep rising with the string order of names across prefixes: abc_vector_test is 0x7f080055
   * and agree_selector is 0x7f080056. Sorting these names as strings therefore also sorts their
   * values. That holds for every field here, including the three that are assigned later.
   */
  public static final int agree_selector = 0x7f080056;
  
  public static final int article_bottom_dynamic_selector = 0x7f080057;
  
  /**
   * After this value, 0x7f080058, the next declared field, authsdk_bg_loading_dialog, is
   * 0x7f08005e, a step of 6. One id therefore cannot be derived from a neighbour by arithmetic;
   * read the named field instead.
   */
  public static final int article_bottom_thumbs_selector = 0x7f080058;
  
  /**
   * The authsdk_ names take 12 consecutive ids, 0x7f08005e through 0x7f080069. A range test
   * between the first and the last of them matches these twelve fields and no other field declared
   * here.
   */
  public static final int authsdk_bg_loading_dialog = 0x7f08005e;
  
  public static final int authsdk_checkbox_checked_bg = 0x7f08005f;
  
  public static final int authsdk_checkbox_uncheck_bg = 0x7f080060;
  
  public static final int authsdk_dialog_login_btn_bg = 0x7f080061;
  
  public static final int authsdk_dialog_shape_corner = 0x7f080062;
  
  public static final int authsdk_load_dot_white = 0x7f080063;
  
  public static final int authsdk_privacy_btn = 0x7f080064;
  
  public static final int authsdk_privacy_btn_normal = 0x7f080065;
  
  public static final int authsdk_privacy_btn_press = 0x7f080066;
  
  public static final int authsdk_privacyclose_bg = 0x7f080067;
  
  public static final int authsdk_return_bg = 0x7f080068;
  
  public static final int authsdk_waiting_icon = 0x7f080069;
  
  /**
   * The avd_ pair (0x7f08006a, 0x7f08006b) and the banner_ pair (0x7f08006c, 0x7f08006d) continue
   * the run straight on from authsdk_waiting_icon with no gap.
   */
  public static final int avd_hide_password = 0x7f08006a;
  
  public static final int avd_show_password = 0x7f08006b;
  
  public static final int banner_shape_normal = 0x7f08006c;
  
  public static final int banner_shape_selected = 0x7f08006d;
  
  /**
   * The bd_ocr_ block holds 18 ids, 0x7f08006e to 0x7f08007f, with no holes. The next value,
   * brvah_sample_footer_loading, is 0x7f080081, so 0x7f080080 belongs to no field here.
   */
  public static final int bd_ocr_cancel = 0x7f08006e;
  
  public static final int bd_ocr_close = 0x7f08006f;
  
  public static final int bd_ocr_confirm = 0x7f080070;
  
  public static final int bd_ocr_gallery = 0x7f080071;
  
  public static final int bd_ocr_hint_align_bank_card = 0x7f080072;
  
  public static final int bd_ocr_hint_align_id_card = 0x7f080073;
  
  public static final int bd_ocr_hint_align_id_card_back = 0x7f080074;
  
  public static final int bd_ocr_id_card_locator_back = 0x7f080075;
  
  public static final int bd_ocr_id_card_locator_front = 0x7f080076;
  
  public static final int bd_ocr_light_off = 0x7f080077;
  
  public static final int bd_ocr_light_on = 0x7f080078;
  
  public static final int bd_ocr_passport_locator = 0x7f080079;
  
  public static final int bd_ocr_reset = 0x7f08007a;
  
  public static final int bd_ocr_rotate = 0x7f08007b;
  
  public static final int bd_ocr_round_corner = 0x7f08007c;
  
  public static final int bd_ocr_take_photo_highlight = 0x7f08007d;
  
  public static final int bd_ocr_take_photo_normal = 0x7f08007e;
  
  public static final int bd_ocr_take_photo_selector = 0x7f08007f;
  
  public static final int brvah_sample_footer_loading = 0x7f080081;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f080082;
  
  /**
   * The four btn_checkbox_ ids run from 0x7f080083 to 0x7f080086, and the btn_radio_ ids resume at
   * 0x7f080089. The two groups sit next to each other in this list but are 3 apart in value.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080083;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080084;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080085;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080086;
  
  public static final int btn_radio_off_mtrl = 0x7f080089;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008a;
  
  public static final int btn_radio_on_mtrl = 0x7f08008b;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008c;
  
  /**
   * From btn_radio_on_to_off_mtrl_animation at 0x7f08008c the values jump to 0x7f0800a2 here, a
   * step of 22 (0xa2 minus 0x8c is 0x16). The order by name is still kept.
   */
  public static final int common_bmf_horizontal_text_default = 0x7f0800a2;
  
  public static final int common_bmf_horizontal_text_select = 0x7f0800a3;
  
  public static final int common_dialog_cancel = 0x7f0800a4;
  
  public static final int common_ic_arrow_selector = 0x7f0800a5;
  
  public static final int container_backgroud = 0x7f0800a6;
  
  /**
   * The design_ ids, 0x7f0800a7 to 0x7f0800ab, belong to one unbroken stretch. It starts at
   * common_bmf_horizontal_text_default (0x7f0800a2) and ends at dialog_shape (0x7f0800ae).
   */
  public static final int design_fab_background = 0x7f0800a7;
  
  public static final int design_ic_visibility = 0x7f0800a8;
  
  public static final int design_ic_visibility_off = 0x7f0800a9;
  
  public static final int design_password_eye = 0x7f0800aa;
  
  public static final int design_snackbar_background = 0x7f0800ab;
  
  public static final int detail_coupon_horizontal_line = 0x7f0800ac;
  
  public static final int dialog_background_drawable = 0x7f0800ad;
  
  public static final int dialog_shape = 0x7f0800ae;
  
  /**
   * After dialog_shape at 0x7f0800ae comes drawable_bg at 0x7f0800b0, then drawable_disable_bg at
   * 0x7f0800b2. No field here holds 0x7f0800af or 0x7f0800b1. If such a raw value reached
   * Resources.getDrawable, that call would throw Resources.NotFoundException.
   */
  public static final int drawable_bg = 0x7f0800b0;
  
  public static final int drawable_disable_bg = 0x7f0800b2;
  
  public static final int drawable_feedback_problem_bg = 0x7f0800b3;
  
  /**
   * This field is a blank final: it has no initializer, so Java requires the static block below to
   * assign it exactly once, or the class does not compile. Because it is not a compile-time
   * constant, its value is read at run time rather than copied into callers. It also cannot be
   * used as a switch case label or as an annotation element value, unlike the literal-valued
   * fields.
   */
  public static final int drawable_feedback_status_look_reply;
  
  /**
   * The same blank-final rule applies as for the field above. The static block gives this one
   * 0x7f0800b5, which sits between look_reply (0x7f0800b4) and no_reply (0x7f0800b6), so the
   * name-to-value order holds.
   */
  public static final int drawable_feedback_status_look_result;
  
  /**
   * Set to 0x7f0800b6 in the static block. With drawable_fff at 0x7f0800b7 following it, the three
   * assigned values exactly fill the span 0x7f0800b4 to 0x7f0800b6, left between
   * drawable_feedback_problem_bg (0x7f0800b3) and this literal.
   */
  public static final int drawable_feedback_status_no_reply;
  
  /**
   * Literal-valued again. From here to the end every field is a compile-time constant that callers
   * inline, so only the three names above depend on the class being initialised.
   */
  public static final int drawable_fff = 0x7f0800b7;
  
  public static final int drawable_map_bottom_bg = 0x7f0800b8;
  
  public static final int drawable_share_bottom_bg = 0x7f0800b9;
  
  public static final int drawable_sign_bg = 0x7f0800ba;
  
  public static final int drawable_watches_room_number_selected_bg = 0x7f0800bb;
  
  /**
   * The dtf_ names take 18 consecutive ids, 0x7f0800bc to 0x7f0800cd. Counting 0xcd minus 0xbc
   * gives 17 steps, plus the first entry.
   */
  public static final int dtf_alert_round_shape = 0x7f0800bc;
  
  public static final int dtf_but_radius = 0x7f0800bd;
  
  public static final int dtf_custom_toast_shape = 0x7f0800be;
  
  public static final int dtf_nfc_anim_bg = 0x7f0800bf;
  
  public static final int dtf_nfc_anim_dialog_bg = 0x7f0800c0;
  
  public static final int dtf_nfc_anim_gray_bg = 0x7f0800c1;
  
  public static final int dtf_nfc_btn_bg = 0x7f0800c2;
  
  public static final int dtf_nfc_dialog_bg = 0x7f0800c3;
  
  public static final int dtf_nfc_dialog_trans_bg = 0x7f0800c4;
  
  public static final int dtf_nfc_etext_bg = 0x7f0800c5;
  
  public static final int dtf_nfc_input_bg = 0x7f0800c6;
  
  public static final int dtf_nfc_read_anim_btn_bg = 0x7f0800c7;
  
  public static final int dtf_nfc_read_btn_disable = 0x7f0800c8;
  
  public static final int dtf_nfc_read_btn_enable = 0x7f0800c9;
  
  public static final int dtf_nfc_read_btn_selector = 0x7f0800ca;
  
  public static final int dtf_ocr_info_notice = 0x7f0800cb;
  
  public static final int dtf_text_cursor_shape = 0x7f0800cc;
  
  public static final int dtf_toyger_exit_btn_bg = 0x7f0800cd;
  
  /**
   * The four home_drawable_me_status_ ids run from 0x7f0800d5 to 0x7f0800d8. From
   * dtf_toyger_exit_btn_bg at 0x7f0800cd that is a step of 8, so prefixes that sit next to each
   * other are not always next to each other in value.
   */
  public static final int home_drawable_me_status_bg = 0x7f0800d5;
  
  public static final int home_drawable_me_status_examining_bg = 0x7f0800d6;
  
  public static final int home_drawable_me_status_pass_bg = 0x7f0800d7;
  
  public static final int home_drawable_me_status_unpass_bg = 0x7f0800d8;
  
  /**
   * ic_ is the largest block: 107 names between 0x7f0800e7 and 0x7f080157. That span covers 113
   * values, so six values inside it match no field here. These are 0x7f080116 to 0x7f080117, after
   * ic_keyboard_black_24dp, and 0x7f080132 to 0x7f080135, after ic_phone_iphone_white_24.
   */
  public static final int ic_add_black_24 = 0x7f0800e7;
  
  public static final int ic_add_circle_black_24 = 0x7f0800e8;
  
  public static final int ic_add_circle_white_24 = 0x7f0800e9;
  
  public static final int ic_add_white_24 = 0x7f0800ea;
  
  public static final int ic_app_settings_black_24 = 0x7f0800eb;
  
  public static final int ic_app_settings_white_24 = 0x7f0800ec;
  
  public static final int ic_arrow_left_black_24 = 0x7f0800ed;
  
  public static final int ic_arrow_left_white_24 = 0x7f0800ee;
  
  public static final int ic_arrow_right_black_24 = 0x7f0800ef;
  
  public static final int ic_arrow_right_gray = 0x7f0800f0;
  
  public static final int ic_arrow_right_white_24 = 0x7f0800f1;
  
  public static final int ic_baseline_close_24 = 0x7f0800f2;
  
  public static final int ic_call_telephone_black_24 = 0x7f0800f3;
  
  public static final int ic_call_telephone_white_24 = 0x7f0800f4;
  
  public static final int ic_camera_black_24 = 0x7f0800f5;
  
  public static final int ic_camera_white_24 = 0x7f0800f6;
  
  public static final int ic_cancel_black_24 = 0x7f0800f7;
  
  public static final int ic_cancel_white_24 = 0x7f0800f8;
  
  public static final int ic_check_circle_default_24 = 0x7f0800f9;
  
  public static final int ic_check_circle_selector_24 = 0x7f0800fa;
  
  public static final int ic_clock_black_24dp = 0x7f0800fb;
  
  public static final int ic_close_black_24 = 0x7f0800fc;
  
  public static final int ic_close_circle_black_24 = 0x7f0800fd;
  
  public static final int ic_close_circle_white_24 = 0x7f0800fe;
  
  public static final int ic_close_gray = 0x7f0800ff;
  
  public static final int ic_close_white_24 = 0x7f080100;
  
  public static final int ic_delete_black_24 = 0x7f080101;
  
  public static final int ic_delete_white_24 = 0x7f080102;
  
  public static final int ic_edit_black_24 = 0x7f080103;
  
  public static final int ic_edit_white_24 = 0x7f080104;
  
  public static final int ic_error_black_24 = 0x7f080105;
  
  public static final int ic_error_hollow_black_24 = 0x7f080106;
  
  public static final int ic_error_hollow_red_24 = 0x7f080107;
  
  public static final int ic_error_hollow_white_24 = 0x7f080108;
  
  public static final int ic_error_red_24 = 0x7f080109;
  
  public static final int ic_error_white_24 = 0x7f08010a;
  
  public static final int ic_expand_less_black_24 = 0x7f08010b;
  
  public static final int ic_expand_less_white_24 = 0x7f08010c;
  
  public static final int ic_expand_more_black_24 = 0x7f08010d;
  
  public static final int ic_expand_more_white_24 = 0x7f08010e;
  
  public static final int ic_fingerprint_black_24 = 0x7f08010f;
  
  public static final int ic_fingerprint_white_24 = 0x7f080110;
  
  public static final int ic_help_black_24 = 0x7f080111;
  
  public static final int ic_help_white_24 = 0x7f080112;
  
  public static final int ic_home_black_24 = 0x7f080113;
  
  public static final int ic_home_white_24 = 0x7f080114;
  
  public static final int ic_keyboard_black_24dp = 0x7f080115;
  
  /**
   * ic_left_black_24 resumes at 0x7f080118, three above ic_keyboard_black_24dp at 0x7f080115,
   * which is one of the two breaks inside the ic_ block.
   */
  public static final int ic_left_black_24 = 0x7f080118;
  
  public static final int ic_left_white_24 = 0x7f080119;
  
  public static final int ic_location_on_black_24 = 0x7f08011a;
  
  public static final int ic_location_on_white_24 = 0x7f08011b;
  
  public static final int ic_lock_black_24 = 0x7f08011c;
  
  public static final int ic_lock_open_black_24 = 0x7f08011d;
  
  public static final int ic_lock_open_white_24 = 0x7f08011e;
  
  public static final int ic_lock_white_24 = 0x7f08011f;
  
  public static final int ic_more_horiz_black_24 = 0x7f080120;
  
  public static final int ic_more_horiz_white_24 = 0x7f080121;
  
  public static final int ic_mtrl_checked_circle = 0x7f080122;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080123;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080124;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080125;
  
  public static final int ic_navigate_left_black_24 = 0x7f080126;
  
  public static final int ic_navigate_left_white_24 = 0x7f080127;
  
  public static final int ic_navigate_right_black_24 = 0x7f080128;
  
  public static final int ic_navigate_right_white_24 = 0x7f080129;
  
  public static final int ic_notifications_black_24 = 0x7f08012a;
  
  public static final int ic_notifications_white_24 = 0x7f08012b;
  
  public static final int ic_person_black_24 = 0x7f08012c;
  
  public static final int ic_person_white_24 = 0x7f08012d;
  
  public static final int ic_phone_android_black_24 = 0x7f08012e;
  
  public static final int ic_phone_android_white_24 = 0x7f08012f;
  
  public static final int ic_phone_iphone_black_24 = 0x7f080130;
  
  public static final int ic_phone_iphone_white_24 = 0x7f080131;
  
  /**
   * ic_qr_code_black_24 resumes at 0x7f080136, five above ic_phone_iphone_white_24 at 0x7f080131,
   * which is the second break inside the ic_ block.
   */
  public static final int ic_qr_code_black_24 = 0x7f080136;
  
  public static final int ic_qr_code_scanner_black_24 = 0x7f080137;
  
  public static final int ic_qr_code_scanner_white_24 = 0x7f080138;
  
  public static final int ic_qr_code_white_24 = 0x7f080139;
  
  public static final int ic_refresh_black_24 = 0x7f08013a;
  
  public static final int ic_refresh_white_24 = 0x7f08013b;
  
  public static final int ic_remove_circle_black_24 = 0x7f08013c;
  
  public static final int ic_remove_circle_white_24 = 0x7f08013d;
  
  public static final int ic_report_black_24 = 0x7f08013e;
  
  public static final int ic_report_white_24 = 0x7f08013f;
  
  public static final int ic_sd_card_black_24 = 0x7f080140;
  
  public static final int ic_sd_card_white_24 = 0x7f080141;
  
  public static final int ic_search_black_24 = 0x7f080142;
  
  public static final int ic_search_white_24 = 0x7f080143;
  
  public static final int ic_settings_black_24 = 0x7f080144;
  
  public static final int ic_settings_white_24 = 0x7f080145;
  
  public static final int ic_share_black_24 = 0x7f080146;
  
  public static final int ic_share_white_24 = 0x7f080147;
  
  public static final int ic_smile_black_24 = 0x7f080148;
  
  public static final int ic_smile_white_24 = 0x7f080149;
  
  public static final int ic_sms_black_24 = 0x7f08014a;
  
  public static final int ic_sms_white_24 = 0x7f08014b;
  
  public static final int ic_thumb_up_black_24 = 0x7f08014c;
  
  public static final int ic_thumb_up_white_24 = 0x7f08014d;
  
  public static final int ic_toggle_off_black_24 = 0x7f08014e;
  
  public static final int ic_toggle_off_white_24 = 0x7f08014f;
  
  public static final int ic_toggle_on_black_24 = 0x7f080150;
  
  public static final int ic_toggle_on_white_24 = 0x7f080151;
  
  public static final int ic_visibility_black_24 = 0x7f080152;
  
  public static final int ic_visibility_white_24 = 0x7f080153;
  
  public static final int ic_wifi_black_24 = 0x7f080154;
  
  public static final int ic_wifi_off_black_24 = 0x7f080155;
  
  public static final int ic_wifi_off_white_24 = 0x7f080156;
  
  public static final int ic_wifi_white_24 = 0x7f080157;
  
  /**
   * The jpush_ names take 8 ids, 0x7f080169 to 0x7f080170. From ic_wifi_white_24 at 0x7f080157
   * this is a step of 18 (0x12).
   */
  public static final int jpush_btn_bg_green_playable = 0x7f080169;
  
  public static final int jpush_ic_action_cancle = 0x7f08016a;
  
  public static final int jpush_ic_action_close = 0x7f08016b;
  
  public static final int jpush_ic_action_close2 = 0x7f08016c;
  
  public static final int jpush_ic_richpush_actionbar_back = 0x7f08016d;
  
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f08016e;
  
  public static final int jpush_richpush_btn_selector = 0x7f08016f;
  
  public static final int jpush_richpush_progressbar = 0x7f080170;
  
  /**
   * The material_ names take 10 ids, 0x7f080172 to 0x7f08017b. Only the single value 0x7f080171
   * separates them from jpush_richpush_progressbar.
   */
  public static final int material_cursor_drawable = 0x7f080172;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080173;
  
  public static final int material_ic_clear_black_24dp = 0x7f080174;
  
  public static final int material_ic_edit_black_24dp = 0x7f080175;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080176;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080177;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080178;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080179;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08017a;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08017b;
  
  /**
   * The md_ names take 19 consecutive ids, 0x7f08017c to 0x7f08018e. From here the values stay
   * unbroken through the mtrl_, navigation_, notification_, notify_, personal_ and picture_ names,
   * up to 0x7f080200.
   */
  public static final int md_btn_selected = 0x7f08017c;
  
  public static final int md_btn_selected_dark = 0x7f08017d;
  
  public static final int md_btn_selector = 0x7f08017e;
  
  public static final int md_btn_selector_dark = 0x7f08017f;
  
  public static final int md_btn_selector_ripple = 0x7f080180;
  
  public static final int md_btn_selector_ripple_dark = 0x7f080181;
  
  public static final int md_btn_shape = 0x7f080182;
  
  public static final int md_cancel_btn_bg = 0x7f080183;
  
  public static final int md_cancel_btn_default = 0x7f080184;
  
  public static final int md_cancel_btn_selector = 0x7f080185;
  
  public static final int md_confirm_btn_bg = 0x7f080186;
  
  public static final int md_confirm_btn_default = 0x7f080187;
  
  public static final int md_confirm_btn_selector = 0x7f080188;
  
  public static final int md_item_selected = 0x7f080189;
  
  public static final int md_item_selected_dark = 0x7f08018a;
  
  public static final int md_nav_back = 0x7f08018b;
  
  public static final int md_selector = 0x7f08018c;
  
  public static final int md_selector_dark = 0x7f08018d;
  
  public static final int md_transparent = 0x7f08018e;
  
  /**
   * The mtrl_ names take 10 ids, 0x7f08018f to 0x7f080198, and navigation_empty_icon follows at
   * 0x7f080199.
   */
  public static final int mtrl_dialog_background = 0x7f08018f;
  
  public static final int mtrl_dropdown_arrow = 0x7f080190;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080191;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080192;
  
  public static final int mtrl_ic_cancel = 0x7f080193;
  
  public static final int mtrl_ic_error = 0x7f080194;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f080195;
  
  public static final int mtrl_popupmenu_background = 0x7f080196;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f080197;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080198;
  
  public static final int navigation_empty_icon = 0x7f080199;
  
  /**
   * The notification_ names come before notify_panel_notification_icon_bg because they first
   * differ at the sixth letter, 'i' against 'y'. That puts notify_ at 0x7f0801a5, right after
   * notification_tile_bg at 0x7f0801a4.
   */
  public static final int notification_action_background = 0x7f08019a;
  
  public static final int notification_bg = 0x7f08019b;
  
  public static final int notification_bg_low = 0x7f08019c;
  
  public static final int notification_bg_low_normal = 0x7f08019d;
  
  public static final int notification_bg_low_pressed = 0x7f08019e;
  
  public static final int notification_bg_normal = 0x7f08019f;
  
  public static final int notification_bg_normal_pressed = 0x7f0801a0;
  
  public static final int notification_icon_background = 0x7f0801a1;
  
  public static final int notification_template_icon_bg = 0x7f0801a2;
  
  public static final int notification_template_icon_low_bg = 0x7f0801a3;
  
  public static final int notification_tile_bg = 0x7f0801a4;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0801a5;
  
  /**
   * The personal_ names take 10 ids, 0x7f0801a6 to 0x7f0801af. These sit inside the unbroken
   * stretch that began with md_.
   */
  public static final int personal_bg_dot_line = 0x7f0801a6;
  
  public static final int personal_bg_dot_line_bebebe = 0x7f0801a7;
  
  public static final int personal_bg_dot_line_white = 0x7f0801a8;
  
  public static final int personal_btn_arrow_item_selector = 0x7f0801a9;
  
  public static final int personal_btn_bg_clickable = 0x7f0801aa;
  
  public static final int personal_btn_bg_selector = 0x7f0801ab;
  
  public static final int personal_btn_bg_un_clickable = 0x7f0801ac;
  
  public static final int personal_jpush_selector = 0x7f0801ad;
  
  public static final int personal_text_selector = 0x7f0801ae;
  
  public static final int personal_white_area_click = 0x7f0801af;
  
  /**
   * The picture_ names take 81 consecutive ids, 0x7f0801b0 to 0x7f080200: 0x200 minus 0x1b0 is
   * 0x50, which is 80, plus one for the first entry.
   */
  public static final int picture_album_bg = 0x7f0801b0;
  
  public static final int picture_anim_progress = 0x7f0801b1;
  
  public static final int picture_audio_placeholder = 0x7f0801b2;
  
  public static final int picture_btn_bottom_selector = 0x7f0801b3;
  
  public static final int picture_btn_left_bottom_selector = 0x7f0801b4;
  
  public static final int picture_btn_left_false = 0x7f0801b5;
  
  public static final int picture_btn_left_true = 0x7f0801b6;
  
  public static final int picture_btn_music_shape = 0x7f0801b7;
  
  public static final int picture_btn_right_bottom_selector = 0x7f0801b8;
  
  public static final int picture_btn_right_false = 0x7f0801b9;
  
  public static final int picture_btn_right_true = 0x7f0801ba;
  
  public static final int picture_check_green = 0x7f0801bb;
  
  public static final int picture_checkbox_num_selector = 0x7f0801bc;
  
  public static final int picture_checkbox_selector = 0x7f0801bd;
  
  public static final int picture_dialog_custom_bg = 0x7f0801be;
  
  public static final int picture_dialog_shadow = 0x7f0801bf;
  
  public static final int picture_gif_tag = 0x7f0801c0;
  
  public static final int picture_ic_camera = 0x7f0801c1;
  
  public static final int picture_ic_flash_auto = 0x7f0801c2;
  
  public static final int picture_ic_flash_off = 0x7f0801c3;
  
  public static final int picture_ic_flash_on = 0x7f0801c4;
  
  public static final int picture_icon_arrow_down = 0x7f0801c5;
  
  public static final int picture_icon_arrow_up = 0x7f0801c6;
  
  public static final int picture_icon_audio = 0x7f0801c7;
  
  public static final int picture_icon_audio_bg = 0x7f0801c8;
  
  public static final int picture_icon_back = 0x7f0801c9;
  
  public static final int picture_icon_back_arrow = 0x7f0801ca;
  
  public static final int picture_icon_black_delete = 0x7f0801cb;
  
  public static final int picture_icon_blue_org_normal = 0x7f0801cc;
  
  public static final int picture_icon_camera = 0x7f0801cd;
  
  public static final int picture_icon_check = 0x7f0801ce;
  
  public static final int picture_icon_checked = 0x7f0801cf;
  
  public static final int picture_icon_close = 0x7f0801d0;
  
  public static final int picture_icon_data_error = 0x7f0801d1;
  
  public static final int picture_icon_def = 0x7f0801d2;
  
  public static final int picture_icon_def_qq = 0x7f0801d3;
  
  public static final int picture_icon_delete = 0x7f0801d4;
  
  public static final int picture_icon_delete_photo = 0x7f0801d5;
  
  public static final int picture_icon_editor = 0x7f0801d6;
  
  public static final int picture_icon_grey_org_normal = 0x7f0801d7;
  
  public static final int picture_icon_more = 0x7f0801d8;
  
  public static final int picture_icon_no_data = 0x7f0801d9;
  
  public static final int picture_icon_orange_arrow_down = 0x7f0801da;
  
  public static final int picture_icon_orange_arrow_up = 0x7f0801db;
  
  public static final int picture_icon_org_normal = 0x7f0801dc;
  
  public static final int picture_icon_org_selected = 0x7f0801dd;
  
  public static final int picture_icon_placeholder = 0x7f0801de;
  
  public static final int picture_icon_progress = 0x7f0801df;
  
  public static final int picture_icon_sel = 0x7f0801e0;
  
  public static final int picture_icon_sel_qq = 0x7f0801e1;
  
  public static final int picture_icon_shadow_bg = 0x7f0801e2;
  
  public static final int picture_icon_video = 0x7f0801e3;
  
  public static final int picture_icon_video_play = 0x7f0801e4;
  
  public static final int picture_icon_warning = 0x7f0801e5;
  
  public static final int picture_icon_wechat_check = 0x7f0801e6;
  
  public static final int picture_icon_wechat_down = 0x7f0801e7;
  
  public static final int picture_icon_wechat_up = 0x7f0801e8;
  
  public static final int picture_image_placeholder = 0x7f0801e9;
  
  public static final int picture_item_select_bg = 0x7f0801ea;
  
  public static final int picture_layer_progress = 0x7f0801eb;
  
  public static final int picture_num_oval = 0x7f0801ec;
  
  public static final int picture_num_oval_blue = 0x7f0801ed;
  
  public static final int picture_num_oval_blue_def = 0x7f0801ee;
  
  public static final int picture_orange_oval = 0x7f0801ef;
  
  public static final int picture_original_blue_checkbox = 0x7f0801f0;
  
  public static final int picture_original_checkbox = 0x7f0801f1;
  
  public static final int picture_original_wechat_checkbox = 0x7f0801f2;
  
  public static final int picture_original_wechat_normal = 0x7f0801f3;
  
  public static final int picture_original_wechat_selected = 0x7f0801f4;
  
  public static final int picture_preview_gallery_border_bg = 0x7f0801f5;
  
  public static final int picture_sb_thumb = 0x7f0801f6;
  
  public static final int picture_seek_bar_thumb_normal = 0x7f0801f7;
  
  public static final int picture_seek_bar_thumb_pressed = 0x7f0801f8;
  
  public static final int picture_send_button_bg = 0x7f0801f9;
  
  public static final int picture_send_button_default_bg = 0x7f0801fa;
  
  public static final int picture_view_normal = 0x7f0801fb;
  
  public static final int picture_view_press = 0x7f0801fc;
  
  public static final int picture_wechat_num_oval_normal = 0x7f0801fd;
  
  public static final int picture_wechat_num_oval_selected = 0x7f0801fe;
  
  public static final int picture_wechat_num_selector = 0x7f0801ff;
  
  public static final int picture_wechat_select_cb = 0x7f080200;
  
  /**
   * The po_seekbar_ ids start at 0x7f080202, after picture_wechat_select_cb at 0x7f080200, so
   * 0x7f080201 matches no field here. Their suffixes sort as error, move, success, the same order
   * used for thumb_ further down.
   */
  public static final int po_seekbar_error = 0x7f080202;
  
  public static final int po_seekbar_move = 0x7f080203;
  
  public static final int po_seekbar_success = 0x7f080204;
  
  /**
   * From ripple_white_item at 0x7f080205 to search_item_color_two at 0x7f080209 the ids are
   * consecutive. Because names sort as strings, color_one is 0x7f080207, color_three is 0x7f080208
   * and color_two is 0x7f080209, so the number words do not put the values in numeric order.
   */
  public static final int ripple_white_item = 0x7f080205;
  
  public static final int rounded_white_corners = 0x7f080206;
  
  public static final int search_item_color_one = 0x7f080207;
  
  public static final int search_item_color_three = 0x7f080208;
  
  public static final int search_item_color_two = 0x7f080209;
  
  /**
   * test_custom_background is 0x7f080212, nine above search_item_color_two at 0x7f080209.
   */
  public static final int test_custom_background = 0x7f080212;
  
  /**
   * The thumb_ suffixes error, move and success get 0x7f080213 to 0x7f080215, in the same order as
   * the po_seekbar_ names.
   */
  public static final int thumb_error = 0x7f080213;
  
  public static final int thumb_move = 0x7f080214;
  
  public static final int thumb_success = 0x7f080215;
  
  public static final int title_function_bg = 0x7f080216;
  
  public static final int title_selector = 0x7f080217;
  
  public static final int title_transparent = 0x7f080218;
  
  public static final int toast_bg = 0x7f080219;
  
  public static final int tooltip_frame_dark = 0x7f08021a;
  
  public static final int tooltip_frame_light = 0x7f08021b;
  
  /**
   * transparent_ripple is 0x7f080229, fourteen above tooltip_frame_light at 0x7f08021b.
   */
  public static final int transparent_ripple = 0x7f080229;
  
  /**
   * The ucrop_ names take 22 consecutive ids, 0x7f08022a to 0x7f08023f.
   */
  public static final int ucrop_crop = 0x7f08022a;
  
  public static final int ucrop_gif_bg = 0x7f08022b;
  
  public static final int ucrop_ic_angle = 0x7f08022c;
  
  public static final int ucrop_ic_crop = 0x7f08022d;
  
  public static final int ucrop_ic_crop_unselected = 0x7f08022e;
  
  public static final int ucrop_ic_cross = 0x7f08022f;
  
  public static final int ucrop_ic_default_video = 0x7f080230;
  
  public static final int ucrop_ic_done = 0x7f080231;
  
  public static final int ucrop_ic_next = 0x7f080232;
  
  public static final int ucrop_ic_reset = 0x7f080233;
  
  public static final int ucrop_ic_rotate = 0x7f080234;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f080235;
  
  public static final int ucrop_ic_scale = 0x7f080236;
  
  public static final int ucrop_ic_scale_unselected = 0x7f080237;
  
  public static final int ucrop_oval_true = 0x7f080238;
  
  public static final int ucrop_rotate = 0x7f080239;
  
  public static final int ucrop_scale = 0x7f08023a;
  
  public static final int ucrop_shadow_upside = 0x7f08023b;
  
  public static final int ucrop_vector_ic_crop = 0x7f08023c;
  
  public static final int ucrop_vector_loader = 0x7f08023d;
  
  public static final int ucrop_vector_loader_animated = 0x7f08023e;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f08023f;
  
  /**
   * watches_item_text_selector is 0x7f08024e, fifteen above ucrop_wrapper_controls_shape at
   * 0x7f08023f. The last six names then run without a break to 0x7f080253.
   */
  public static final int watches_item_text_selector = 0x7f08024e;
  
  public static final int white_area_default = 0x7f08024f;
  
  public static final int white_area_select = 0x7f080250;
  
  public static final int white_ripple = 0x7f080251;
  
  public static final int white_title_bg = 0x7f080252;
  
  /**
   * This is the highest value in the class, 0x7f080253, or 2131231315 in decimal (2130706432 +
   * 524288 + 595). Every id here lies between 0x7f080007 and this value. Each one is a positive
   * int, because the top byte 0x7f is below 0x80, so no id here equals 0 and none is negative.
   */
  public static final int white_title_gradient = 0x7f080253;
  
  static {
    // Runs once, when the JVM initialises the class on first active use, such as the first read of
    // one of these three fields. Reading a literal-valued field elsewhere does not trigger it,
    // because such reads are inlined constants.
    drawable_feedback_status_look_reply = 0x7f0800b4;
    // The order of these three assignments does not affect the result, because none of them reads
    // another field.
    drawable_feedback_status_look_result = 0x7f0800b5;
    // Once this line runs, every blank final in the class has its single assigned value, and none
    // can change afterwards.
    drawable_feedback_status_no_reply = 0x7f0800b6;
  }
  
  /**
   * Private and empty, so no instance can be created outside this class. Together with final, this
   * leaves the class as a holder for its static fields only.
   */
  private R$drawable() {}
}
