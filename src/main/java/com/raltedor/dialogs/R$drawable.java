/*
 * Gives each drawable name in the com.raltedor.dialogs package a fixed int value, and has no
 * methods, so callers only read the fields by class name. Most fields are constant expressions,
 * which the Java compiler copies into every class that reads them. A change to one of those values
 * therefore reaches a caller only after that caller is recompiled. The two fields md_cancel_btn_bg
 * and md_confirm_btn_bg are blank finals filled in by the static initializer instead, so a read of
 * either one goes through this class at run time. Every value starts with 0x7f08, and the values
 * rise strictly from the first field to the last, so no two fields hold the same number.
 */
package com.raltedor.dialogs;

/**
 * This class holds only static int drawable IDs for the com.raltedor.dialogs package. It is final,
 * so it cannot be subclassed, and it keeps no state other than these fields.
 */
public final class R$drawable {

	/**
	 * This is the lowest value in the table, 0x7f080007. Each later field is larger than the one
	 * above it, and that rising order is what keeps every value distinct. A field added anywhere
	 * in the list keeps that guarantee only if its value stays between its neighbours.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha	= 0x7f080007;
	public static final int abc_action_bar_item_background_material	= 0x7f080008;
	public static final int abc_btn_borderless_material	= 0x7f080009;
	public static final int abc_btn_check_material	= 0x7f08000a;
	public static final int abc_btn_check_material_anim	= 0x7f08000b;
	public static final int abc_btn_check_to_on_mtrl_000	= 0x7f08000c;
	public static final int abc_btn_check_to_on_mtrl_015	= 0x7f08000d;
	public static final int abc_btn_colored_material	= 0x7f08000e;
	public static final int abc_btn_default_mtrl_shape	= 0x7f08000f;
	public static final int abc_btn_radio_material	= 0x7f080010;
	public static final int abc_btn_radio_material_anim	= 0x7f080011;
	public static final int abc_btn_radio_to_on_mtrl_000	= 0x7f080012;
	public static final int abc_btn_radio_to_on_mtrl_015	= 0x7f080013;
	public static final int abc_btn_switch_to_on_mtrl_00001	= 0x7f080014;
	public static final int abc_btn_switch_to_on_mtrl_00012	= 0x7f080015;
	public static final int abc_cab_background_internal_bg	= 0x7f080016;
	public static final int abc_cab_background_top_material	= 0x7f080017;
	public static final int abc_cab_background_top_mtrl_alpha	= 0x7f080018;
	public static final int abc_control_background_material	= 0x7f080019;
	public static final int abc_dialog_material_background	= 0x7f08001a;
	public static final int abc_edit_text_material	= 0x7f08001b;
	public static final int abc_ic_ab_back_material	= 0x7f08001c;
	public static final int abc_ic_arrow_drop_right_black_24dp	= 0x7f08001d;
	public static final int abc_ic_clear_material	= 0x7f08001e;
	public static final int abc_ic_commit_search_api_mtrl_alpha	= 0x7f08001f;
	public static final int abc_ic_go_search_api_material	= 0x7f080020;
	public static final int abc_ic_menu_copy_mtrl_am_alpha	= 0x7f080021;
	public static final int abc_ic_menu_cut_mtrl_alpha	= 0x7f080022;
	public static final int abc_ic_menu_overflow_material	= 0x7f080023;
	public static final int abc_ic_menu_paste_mtrl_am_alpha	= 0x7f080024;
	public static final int abc_ic_menu_selectall_mtrl_alpha	= 0x7f080025;
	public static final int abc_ic_menu_share_mtrl_alpha	= 0x7f080026;
	public static final int abc_ic_search_api_material	= 0x7f080027;
	public static final int abc_ic_voice_search_api_material	= 0x7f080028;
	public static final int abc_item_background_holo_dark	= 0x7f080029;
	public static final int abc_item_background_holo_light	= 0x7f08002a;
	public static final int abc_list_divider_material	= 0x7f08002b;
	public static final int abc_list_divider_mtrl_alpha	= 0x7f08002c;
	public static final int abc_list_focused_holo	= 0x7f08002d;
	public static final int abc_list_longpressed_holo	= 0x7f08002e;
	public static final int abc_list_pressed_holo_dark	= 0x7f08002f;
	public static final int abc_list_pressed_holo_light	= 0x7f080030;
	public static final int abc_list_selector_background_transition_holo_dark	= 0x7f080031;
	public static final int abc_list_selector_background_transition_holo_light	= 0x7f080032;
	public static final int abc_list_selector_disabled_holo_dark	= 0x7f080033;
	public static final int abc_list_selector_disabled_holo_light	= 0x7f080034;
	public static final int abc_list_selector_holo_dark	= 0x7f080035;
	public static final int abc_list_selector_holo_light	= 0x7f080036;
	public static final int abc_menu_hardkey_panel_mtrl_mult	= 0x7f080037;
	public static final int abc_popup_background_mtrl_mult	= 0x7f080038;
	public static final int abc_ratingbar_indicator_material	= 0x7f080039;
	public static final int abc_ratingbar_material	= 0x7f08003a;
	public static final int abc_ratingbar_small_material	= 0x7f08003b;
	public static final int abc_scrubber_control_off_mtrl_alpha	= 0x7f08003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_000	= 0x7f08003d;
	public static final int abc_scrubber_control_to_pressed_mtrl_005	= 0x7f08003e;
	public static final int abc_scrubber_primary_mtrl_alpha	= 0x7f08003f;
	public static final int abc_scrubber_track_mtrl_alpha	= 0x7f080040;
	public static final int abc_seekbar_thumb_material	= 0x7f080041;
	public static final int abc_seekbar_tick_mark_material	= 0x7f080042;
	public static final int abc_seekbar_track_material	= 0x7f080043;
	public static final int abc_spinner_mtrl_am_alpha	= 0x7f080044;
	public static final int abc_spinner_textfield_background_material	= 0x7f080045;
	/**
	 * The value jumps here from 0x7f080045 to 0x7f080048, so 0x7f080046 and 0x7f080047 belong to
	 * no field. Neighbouring fields are not always one apart, which means a field's value cannot
	 * be worked out by adding one to the field above it.
	 */
	public static final int abc_switch_thumb_material	= 0x7f080048;
	public static final int abc_switch_track_mtrl_alpha	= 0x7f080049;
	public static final int abc_tab_indicator_material	= 0x7f08004a;
	public static final int abc_tab_indicator_mtrl_alpha	= 0x7f08004b;
	public static final int abc_text_cursor_material	= 0x7f08004c;
	/**
	 * This is another gap: after 0x7f08004c the next value is 0x7f080050, so the three values
	 * 0x7f08004d to 0x7f08004f are unused.
	 */
	public static final int abc_textfield_activated_mtrl_alpha	= 0x7f080050;
	public static final int abc_textfield_default_mtrl_alpha	= 0x7f080051;
	public static final int abc_textfield_search_activated_mtrl_alpha	= 0x7f080052;
	public static final int abc_textfield_search_default_mtrl_alpha	= 0x7f080053;
	public static final int abc_textfield_search_material	= 0x7f080054;
	public static final int abc_vector_test	= 0x7f080055;
	/**
	 * The step from 0x7f080055 to 0x7f08006a is 0x6a minus 0x55, which is 21, so 20 values lie
	 * unused between these two fields.
	 */
	public static final int avd_hide_password	= 0x7f08006a;
	public static final int avd_show_password	= 0x7f08006b;
	public static final int banner_shape_normal	= 0x7f08006c;
	public static final int banner_shape_selected	= 0x7f08006d;
	/**
	 * From 0x7f08006d the values jump to 0x7f080083, which is 131 minus 109 in decimal, so 21
	 * values are skipped here.
	 */
	public static final int btn_checkbox_checked_mtrl	= 0x7f080083;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation	= 0x7f080084;
	public static final int btn_checkbox_unchecked_mtrl	= 0x7f080085;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation	= 0x7f080086;
	/**
	 * The values skip from 0x7f080086 to 0x7f080089, so 0x7f080087 and 0x7f080088 have no field.
	 */
	public static final int btn_radio_off_mtrl	= 0x7f080089;
	public static final int btn_radio_off_to_on_mtrl_animation	= 0x7f08008a;
	public static final int btn_radio_on_mtrl	= 0x7f08008b;
	public static final int btn_radio_on_to_off_mtrl_animation	= 0x7f08008c;
	/**
	 * The jump from 0x7f08008c to 0x7f0800a7 is 167 minus 140, which is 27, so 26 values are left
	 * unused before this group.
	 */
	public static final int design_fab_background	= 0x7f0800a7;
	public static final int design_ic_visibility	= 0x7f0800a8;
	public static final int design_ic_visibility_off	= 0x7f0800a9;
	public static final int design_password_eye	= 0x7f0800aa;
	public static final int design_snackbar_background	= 0x7f0800ab;
	/**
	 * Only 0x7f0800ac is missing between the field above and this one.
	 */
	public static final int dialog_background_drawable	= 0x7f0800ad;
	/**
	 * From 0x7f0800ad the values jump to 0x7f0800e7, which is 231 minus 173, so 57 values are
	 * skipped. After that, the ic_ fields that follow mostly step by one.
	 */
	public static final int ic_add_black_24	= 0x7f0800e7;
	public static final int ic_add_circle_black_24	= 0x7f0800e8;
	public static final int ic_add_circle_white_24	= 0x7f0800e9;
	public static final int ic_add_white_24	= 0x7f0800ea;
	public static final int ic_app_settings_black_24	= 0x7f0800eb;
	public static final int ic_app_settings_white_24	= 0x7f0800ec;
	public static final int ic_arrow_left_black_24	= 0x7f0800ed;
	public static final int ic_arrow_left_white_24	= 0x7f0800ee;
	public static final int ic_arrow_right_black_24	= 0x7f0800ef;
	/**
	 * This value is 0x7f0800f1, not 0x7f0800f0, even though it directly follows 0x7f0800ef.
	 */
	public static final int ic_arrow_right_white_24	= 0x7f0800f1;
	public static final int ic_call_telephone_black_24	= 0x7f0800f3;
	public static final int ic_call_telephone_white_24	= 0x7f0800f4;
	public static final int ic_camera_black_24	= 0x7f0800f5;
	public static final int ic_camera_white_24	= 0x7f0800f6;
	public static final int ic_cancel_black_24	= 0x7f0800f7;
	public static final int ic_cancel_white_24	= 0x7f0800f8;
	public static final int ic_check_circle_default_24	= 0x7f0800f9;
	public static final int ic_check_circle_selector_24	= 0x7f0800fa;
	public static final int ic_clock_black_24dp	= 0x7f0800fb;
	public static final int ic_close_black_24	= 0x7f0800fc;
	public static final int ic_close_circle_black_24	= 0x7f0800fd;
	public static final int ic_close_circle_white_24	= 0x7f0800fe;
	/**
	 * The values step from 0x7f0800fe to 0x7f080100, skipping 0x7f0800ff and carrying into the
	 * next byte of the low half. Whole-int comparison still keeps the rising order.
	 */
	public static final int ic_close_white_24	= 0x7f080100;
	public static final int ic_delete_black_24	= 0x7f080101;
	public static final int ic_delete_white_24	= 0x7f080102;
	public static final int ic_edit_black_24	= 0x7f080103;
	public static final int ic_edit_white_24	= 0x7f080104;
	public static final int ic_error_black_24	= 0x7f080105;
	public static final int ic_error_hollow_black_24	= 0x7f080106;
	public static final int ic_error_hollow_red_24	= 0x7f080107;
	public static final int ic_error_hollow_white_24	= 0x7f080108;
	public static final int ic_error_red_24	= 0x7f080109;
	public static final int ic_error_white_24	= 0x7f08010a;
	public static final int ic_expand_less_black_24	= 0x7f08010b;
	public static final int ic_expand_less_white_24	= 0x7f08010c;
	public static final int ic_expand_more_black_24	= 0x7f08010d;
	public static final int ic_expand_more_white_24	= 0x7f08010e;
	public static final int ic_fingerprint_black_24	= 0x7f08010f;
	public static final int ic_fingerprint_white_24	= 0x7f080110;
	public static final int ic_help_black_24	= 0x7f080111;
	public static final int ic_help_white_24	= 0x7f080112;
	public static final int ic_home_black_24	= 0x7f080113;
	public static final int ic_home_white_24	= 0x7f080114;
	public static final int ic_keyboard_black_24dp	= 0x7f080115;
	/**
	 * Here 0x7f080116 and 0x7f080117 are unused, between 0x7f080115 above and 0x7f080118.
	 */
	public static final int ic_left_black_24	= 0x7f080118;
	public static final int ic_left_white_24	= 0x7f080119;
	public static final int ic_location_on_black_24	= 0x7f08011a;
	public static final int ic_location_on_white_24	= 0x7f08011b;
	public static final int ic_lock_black_24	= 0x7f08011c;
	public static final int ic_lock_open_black_24	= 0x7f08011d;
	public static final int ic_lock_open_white_24	= 0x7f08011e;
	public static final int ic_lock_white_24	= 0x7f08011f;
	public static final int ic_more_horiz_black_24	= 0x7f080120;
	public static final int ic_more_horiz_white_24	= 0x7f080121;
	public static final int ic_mtrl_checked_circle	= 0x7f080122;
	public static final int ic_mtrl_chip_checked_black	= 0x7f080123;
	public static final int ic_mtrl_chip_checked_circle	= 0x7f080124;
	public static final int ic_mtrl_chip_close_circle	= 0x7f080125;
	public static final int ic_navigate_left_black_24	= 0x7f080126;
	public static final int ic_navigate_left_white_24	= 0x7f080127;
	public static final int ic_navigate_right_black_24	= 0x7f080128;
	public static final int ic_navigate_right_white_24	= 0x7f080129;
	public static final int ic_notifications_black_24	= 0x7f08012a;
	public static final int ic_notifications_white_24	= 0x7f08012b;
	public static final int ic_person_black_24	= 0x7f08012c;
	public static final int ic_person_white_24	= 0x7f08012d;
	public static final int ic_phone_android_black_24	= 0x7f08012e;
	public static final int ic_phone_android_white_24	= 0x7f08012f;
	public static final int ic_phone_iphone_black_24	= 0x7f080130;
	public static final int ic_phone_iphone_white_24	= 0x7f080131;
	/**
	 * Four values, 0x7f080132 to 0x7f080135, are skipped between 0x7f080131 and 0x7f080136.
	 */
	public static final int ic_qr_code_black_24	= 0x7f080136;
	public static final int ic_qr_code_scanner_black_24	= 0x7f080137;
	public static final int ic_qr_code_scanner_white_24	= 0x7f080138;
	public static final int ic_qr_code_white_24	= 0x7f080139;
	public static final int ic_refresh_black_24	= 0x7f08013a;
	public static final int ic_refresh_white_24	= 0x7f08013b;
	public static final int ic_remove_circle_black_24	= 0x7f08013c;
	public static final int ic_remove_circle_white_24	= 0x7f08013d;
	public static final int ic_report_black_24	= 0x7f08013e;
	public static final int ic_report_white_24	= 0x7f08013f;
	public static final int ic_sd_card_black_24	= 0x7f080140;
	public static final int ic_sd_card_white_24	= 0x7f080141;
	public static final int ic_search_black_24	= 0x7f080142;
	public static final int ic_search_white_24	= 0x7f080143;
	public static final int ic_settings_black_24	= 0x7f080144;
	public static final int ic_settings_white_24	= 0x7f080145;
	public static final int ic_share_black_24	= 0x7f080146;
	public static final int ic_share_white_24	= 0x7f080147;
	public static final int ic_smile_black_24	= 0x7f080148;
	public static final int ic_smile_white_24	= 0x7f080149;
	public static final int ic_sms_black_24	= 0x7f08014a;
	public static final int ic_sms_white_24	= 0x7f08014b;
	public static final int ic_thumb_up_black_24	= 0x7f08014c;
	public static final int ic_thumb_up_white_24	= 0x7f08014d;
	public static final int ic_toggle_off_black_24	= 0x7f08014e;
	public static final int ic_toggle_off_white_24	= 0x7f08014f;
	public static final int ic_toggle_on_black_24	= 0x7f080150;
	public static final int ic_toggle_on_white_24	= 0x7f080151;
	public static final int ic_visibility_black_24	= 0x7f080152;
	public static final int ic_visibility_white_24	= 0x7f080153;
	public static final int ic_wifi_black_24	= 0x7f080154;
	public static final int ic_wifi_off_black_24	= 0x7f080155;
	public static final int ic_wifi_off_white_24	= 0x7f080156;
	public static final int ic_wifi_white_24	= 0x7f080157;
	/**
	 * The jump from 0x7f080157 to 0x7f080172 is 370 minus 343 in decimal, which is 27, so 26
	 * values are unused.
	 */
	public static final int material_cursor_drawable	= 0x7f080172;
	public static final int material_ic_calendar_black_24dp	= 0x7f080173;
	public static final int material_ic_clear_black_24dp	= 0x7f080174;
	public static final int material_ic_edit_black_24dp	= 0x7f080175;
	public static final int material_ic_keyboard_arrow_left_black_24dp	= 0x7f080176;
	public static final int material_ic_keyboard_arrow_next_black_24dp	= 0x7f080177;
	public static final int material_ic_keyboard_arrow_previous_black_24dp	= 0x7f080178;
	public static final int material_ic_keyboard_arrow_right_black_24dp	= 0x7f080179;
	public static final int material_ic_menu_arrow_down_black_24dp	= 0x7f08017a;
	public static final int material_ic_menu_arrow_up_black_24dp	= 0x7f08017b;
	/**
	 * Numbering runs without a gap from 0x7f08017c up to 0x7f080188. That run includes the two
	 * values given out in the static block below.
	 */
	public static final int md_btn_selected	= 0x7f08017c;
	public static final int md_btn_selected_dark	= 0x7f08017d;
	public static final int md_btn_selector	= 0x7f08017e;
	public static final int md_btn_selector_dark	= 0x7f08017f;
	public static final int md_btn_selector_ripple	= 0x7f080180;
	public static final int md_btn_selector_ripple_dark	= 0x7f080181;
	public static final int md_btn_shape	= 0x7f080182;
	/**
	 * This field has no initializer, so it is a blank final whose value, 0x7f080183, is set in the
	 * static block. That value falls exactly between md_btn_shape at 0x7f080182 and
	 * md_cancel_btn_default at 0x7f080184, which keeps the rising order. Because it is not a
	 * constant expression, it cannot serve as a switch case label or as an annotation element
	 * value.
	 */
	public static final int md_cancel_btn_bg;
	public static final int md_cancel_btn_default	= 0x7f080184;
	public static final int md_cancel_btn_selector	= 0x7f080185;
	/**
	 * This field is also a blank final, filled with 0x7f080186 in the static block. That value
	 * sits exactly between md_cancel_btn_selector at 0x7f080185 and md_confirm_btn_default at
	 * 0x7f080187. It carries the same limits as md_cancel_btn_bg: it cannot be a case label or an
	 * annotation value.
	 */
	public static final int md_confirm_btn_bg;
	public static final int md_confirm_btn_default	= 0x7f080187;
	public static final int md_confirm_btn_selector	= 0x7f080188;
	public static final int md_item_selected	= 0x7f080189;
	public static final int md_item_selected_dark	= 0x7f08018a;
	public static final int md_nav_back	= 0x7f08018b;
	public static final int md_selector	= 0x7f08018c;
	public static final int md_selector_dark	= 0x7f08018d;
	public static final int md_transparent	= 0x7f08018e;
	public static final int mtrl_dialog_background	= 0x7f08018f;
	public static final int mtrl_dropdown_arrow	= 0x7f080190;
	public static final int mtrl_ic_arrow_drop_down	= 0x7f080191;
	public static final int mtrl_ic_arrow_drop_up	= 0x7f080192;
	public static final int mtrl_ic_cancel	= 0x7f080193;
	public static final int mtrl_ic_error	= 0x7f080194;
	/**
	 * Only 0x7f080195 is skipped, between mtrl_ic_error at 0x7f080194 and this field.
	 */
	public static final int mtrl_popupmenu_background	= 0x7f080196;
	public static final int mtrl_popupmenu_background_dark	= 0x7f080197;
	public static final int mtrl_tabs_default_indicator	= 0x7f080198;
	public static final int navigation_empty_icon	= 0x7f080199;
	public static final int notification_action_background	= 0x7f08019a;
	public static final int notification_bg	= 0x7f08019b;
	public static final int notification_bg_low	= 0x7f08019c;
	public static final int notification_bg_low_normal	= 0x7f08019d;
	public static final int notification_bg_low_pressed	= 0x7f08019e;
	public static final int notification_bg_normal	= 0x7f08019f;
	public static final int notification_bg_normal_pressed	= 0x7f0801a0;
	public static final int notification_icon_background	= 0x7f0801a1;
	public static final int notification_template_icon_bg	= 0x7f0801a2;
	public static final int notification_template_icon_low_bg	= 0x7f0801a3;
	public static final int notification_tile_bg	= 0x7f0801a4;
	public static final int notify_panel_notification_icon_bg	= 0x7f0801a5;
	/**
	 * The largest gap in the table is here. From 0x7f0801a5 to 0x7f080212 is 530 minus 421, which
	 * is 109, so 108 values have no field.
	 */
	public static final int test_custom_background	= 0x7f080212;
	/**
	 * This skips seven values, 0x7f080213 to 0x7f080219. The next field, 0x7f08021b, is the
	 * highest in the table.
	 */
	public static final int tooltip_frame_dark	= 0x7f08021a;
	public static final int tooltip_frame_light	= 0x7f08021b;

	// Assigned at class init, so these are not compile-time constants
	static {
		// Java requires each blank final static to be assigned exactly once in a static
		// initializer, so removing or duplicating either assignment stops compilation. This block
		// runs on the first read of either blank final. Reading one of the constant-expression
		// fields from another class does not run it, because that value is already copied into the
		// caller.
		md_cancel_btn_bg = 0x7f080183;
		// Neither assignment reads the other field, so the order of these two lines does not
		// change either value.
		md_confirm_btn_bg = 0x7f080186;
	}
	
	/**
	 * Being private, the constructor lets no code outside this class create an instance, and the
	 * empty body does nothing. Together with the final modifier, this leaves the static fields,
	 * read through the class name, as the only way to use the class.
	 */
	private R$drawable()
    {
    }

}
