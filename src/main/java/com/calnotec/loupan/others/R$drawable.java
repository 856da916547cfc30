/*
 * Holds named int ids that callers can pass wherever an Android drawable resource id is expected,
 * grouped only by the prefixes of their names. The class keeps no state beyond static final int
 * fields, so lookups are plain static field reads with no call order to follow. Values rise along
 * the file in the same order as the names sort, and each prefix group takes one stretch of that
 * sequence. Most fields carry their value on the declaration, while a few take theirs from the
 * static block at the end.
 */
package com.calnotec.loupan.others;

/**
 * Final and built only from static members, so it is used through its name:
 * R$drawable.abc_vector_test yields 2131230805 without any object.
 */
public final class R$drawable {

    /**
     * Private and the only constructor, so no code outside can create an instance; together with
     * final this leaves the static fields as the class's sole use.
     */
    private R$drawable() {
    }

    /**
     * Because this value is a compile-time constant, javac copies 2131230727 into any class that
     * reads the field, so a changed value here reaches that class only after it is recompiled too.
     * The abc_ entries form one unbroken run of 79 fields, from 2131230727 here to 2131230805 at
     * abc_vector_test, each one above the one before.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    /**
     * The numeric suffixes in names carry no arithmetic meaning: the _000 and _015 variants get
     * 2131230732 and 2131230733, one apart, simply because they sort next to each other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    /**
     * Likewise _00001 and _00012 map to 2131230740 and 2131230741; the gap of eleven in the names
     * does not show up in the ids.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    public static final int abc_vector_test = 2131230805;

    /**
     * Follows abc_vector_test with the next value, 2131230806, since "ab" sorts before "ag".
     */
    public static final int agree_selector = 2131230806;

    public static final int article_bottom_dynamic_selector = 2131230807;

    public static final int article_bottom_thumbs_selector = 2131230808;

    /**
     * From article_bottom_thumbs_selector at 2131230808 the value jumps to 2131230814 here, so ids
     * are not contiguous across the class and one field must never be computed by adding an offset
     * to another. The authsdk_ run itself is contiguous: 12 fields ending at 2131230825.
     */
    public static final int authsdk_bg_loading_dialog = 2131230814;

    public static final int authsdk_checkbox_checked_bg = 2131230815;

    public static final int authsdk_checkbox_uncheck_bg = 2131230816;

    public static final int authsdk_dialog_login_btn_bg = 2131230817;

    public static final int authsdk_dialog_shape_corner = 2131230818;

    public static final int authsdk_load_dot_white = 2131230819;

    public static final int authsdk_privacy_btn = 2131230820;

    public static final int authsdk_privacy_btn_normal = 2131230821;

    public static final int authsdk_privacy_btn_press = 2131230822;

    public static final int authsdk_privacyclose_bg = 2131230823;

    public static final int authsdk_return_bg = 2131230824;

    public static final int authsdk_waiting_icon = 2131230825;

    public static final int avd_hide_password = 2131230826;

    public static final int avd_show_password = 2131230827;

    public static final int banner_shape_normal = 2131230828;

    public static final int banner_shape_selected = 2131230829;

    /**
     * The bd_ocr_ run is contiguous, 18 fields from 2131230830 to 2131230847.
     */
    public static final int bd_ocr_cancel = 2131230830;

    public static final int bd_ocr_close = 2131230831;

    public static final int bd_ocr_confirm = 2131230832;

    public static final int bd_ocr_gallery = 2131230833;

    public static final int bd_ocr_hint_align_bank_card = 2131230834;

    public static final int bd_ocr_hint_align_id_card = 2131230835;

    public static final int bd_ocr_hint_align_id_card_back = 2131230836;

    public static final int bd_ocr_id_card_locator_back = 2131230837;

    public static final int bd_ocr_id_card_locator_front = 2131230838;

    public static final int bd_ocr_light_off = 2131230839;

    public static final int bd_ocr_light_on = 2131230840;

    public static final int bd_ocr_passport_locator = 2131230841;

    public static final int bd_ocr_reset = 2131230842;

    public static final int bd_ocr_rotate = 2131230843;

    public static final int bd_ocr_round_corner = 2131230844;

    public static final int bd_ocr_take_photo_highlight = 2131230845;

    public static final int bd_ocr_take_photo_normal = 2131230846;

    public static final int bd_ocr_take_photo_selector = 2131230847;

    public static final int bg_pmci = 2131230848;

    public static final int brvah_sample_footer_loading = 2131230849;

    public static final int brvah_sample_footer_loading_progress = 2131230850;

    /**
     * The btn_ run holds 10 fields, 2131230851 to 2131230860; btn_pmci_bg and btn_pmci_item fall
     * between the checkbox and radio names because "c" < "p" < "r".
     */
    public static final int btn_checkbox_checked_mtrl = 2131230851;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230852;

    public static final int btn_checkbox_unchecked_mtrl = 2131230853;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230854;

    public static final int btn_pmci_bg = 2131230855;

    public static final int btn_pmci_item = 2131230856;

    public static final int btn_radio_off_mtrl = 2131230857;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230858;

    public static final int btn_radio_on_mtrl = 2131230859;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230860;

    /**
     * The sequence jumps from 2131230860 to 2131230882 here, another place where neighbouring
     * fields are not one apart.
     */
    public static final int common_bmf_horizontal_text_default = 2131230882;

    public static final int common_bmf_horizontal_text_select = 2131230883;

    public static final int common_dialog_cancel = 2131230884;

    public static final int common_ic_arrow_selector = 2131230885;

    public static final int container_backgroud = 2131230886;

    public static final int design_fab_background = 2131230887;

    public static final int design_ic_visibility = 2131230888;

    public static final int design_ic_visibility_off = 2131230889;

    public static final int design_password_eye = 2131230890;

    public static final int design_snackbar_background = 2131230891;

    /**
     * Steps of two follow: 2131230891 to 2131230893, then 2131230894 to 2131230896 at drawable_bg.
     */
    public static final int dialog_background_drawable = 2131230893;

    public static final int dialog_shape = 2131230894;

    public static final int drawable_bg = 2131230896;

    public static final int drawable_dialog_room_detail_bg = 2131230897;

    public static final int drawable_disable_bg = 2131230898;

    /**
     * Jumps from drawable_disable_bg at 2131230898 to 2131230903.
     */
    public static final int drawable_fff = 2131230903;

    public static final int drawable_map_bottom_bg = 2131230904;

    public static final int drawable_share_bottom_bg = 2131230905;

    public static final int drawable_sign_bg = 2131230906;

    /**
     * A blank final: its value, 2131230907, is written in the static block, yet it still sits
     * between drawable_sign_bg's 2131230906 and the next field's 2131230908. Since it is not a
     * constant variable, it cannot serve as a case label in a switch, and another class reading it
     * fetches it at run time, which first triggers initialization of R$drawable.
     */
    public static final int drawable_watches_room_number_selected_bg;

    /**
     * The dtf_ run is contiguous, 18 fields from 2131230908 to 2131230925, counting the one
     * assigned in the static block.
     */
    public static final int dtf_alert_round_shape = 2131230908;

    public static final int dtf_but_radius = 2131230909;

    public static final int dtf_custom_toast_shape = 2131230910;

    public static final int dtf_nfc_anim_bg = 2131230911;

    public static final int dtf_nfc_anim_dialog_bg = 2131230912;

    /**
     * Another blank final; its value 2131230913 fills the step between dtf_nfc_anim_dialog_bg at
     * 2131230912 and dtf_nfc_btn_bg at 2131230914.
     */
    public static final int dtf_nfc_anim_gray_bg;

    public static final int dtf_nfc_btn_bg = 2131230914;

    public static final int dtf_nfc_dialog_bg = 2131230915;

    public static final int dtf_nfc_dialog_trans_bg = 2131230916;

    public static final int dtf_nfc_etext_bg = 2131230917;

    public static final int dtf_nfc_input_bg = 2131230918;

    public static final int dtf_nfc_read_anim_btn_bg = 2131230919;

    public static final int dtf_nfc_read_btn_disable = 2131230920;

    public static final int dtf_nfc_read_btn_enable = 2131230921;

    public static final int dtf_nfc_read_btn_selector = 2131230922;

    public static final int dtf_ocr_info_notice = 2131230923;

    public static final int dtf_text_cursor_shape = 2131230924;

    public static final int dtf_toyger_exit_btn_bg = 2131230925;

    /**
     * The home_ run takes 2131230933 to 2131230936, after a jump from 2131230925.
     */
    public static final int home_drawable_me_status_bg = 2131230933;

    public static final int home_drawable_me_status_examining_bg = 2131230934;

    public static final int home_drawable_me_status_pass_bg = 2131230935;

    public static final int home_drawable_me_status_unpass_bg = 2131230936;

    /**
     * The ic_ run is the longest contiguous one: 113 fields from 2131230951 to 2131231063. Black
     * and white variants of an icon are not always adjacent. Here ic_add_circle_black_24
     * (2131230952) and ic_add_circle_white_24 (2131230953) sort between ic_add_black_24 and
     * ic_add_white_24 (2131230954), since "c" < "w".
     */
    public static final int ic_add_black_24 = 2131230951;

    public static final int ic_add_circle_black_24 = 2131230952;

    public static final int ic_add_circle_white_24 = 2131230953;

    public static final int ic_add_white_24 = 2131230954;

    public static final int ic_app_settings_black_24 = 2131230955;

    public static final int ic_app_settings_white_24 = 2131230956;

    public static final int ic_arrow_left_black_24 = 2131230957;

    public static final int ic_arrow_left_white_24 = 2131230958;

    public static final int ic_arrow_right_black_24 = 2131230959;

    /**
     * A name ending in "gray" sorts between "black" and "white", so this gets 2131230960, between
     * 2131230959 and 2131230961.
     */
    public static final int ic_arrow_right_gray = 2131230960;

    public static final int ic_arrow_right_white_24 = 2131230961;

    public static final int ic_baseline_close_24 = 2131230962;

    public static final int ic_call_telephone_black_24 = 2131230963;

    public static final int ic_call_telephone_white_24 = 2131230964;

    public static final int ic_camera_black_24 = 2131230965;

    public static final int ic_camera_white_24 = 2131230966;

    public static final int ic_cancel_black_24 = 2131230967;

    public static final int ic_cancel_white_24 = 2131230968;

    public static final int ic_check_circle_default_24 = 2131230969;

    public static final int ic_check_circle_selector_24 = 2131230970;

    public static final int ic_clock_black_24dp = 2131230971;

    public static final int ic_close_black_24 = 2131230972;

    public static final int ic_close_circle_black_24 = 2131230973;

    public static final int ic_close_circle_white_24 = 2131230974;

    public static final int ic_close_gray = 2131230975;

    public static final int ic_close_white_24 = 2131230976;

    public static final int ic_delete_black_24 = 2131230977;

    public static final int ic_delete_white_24 = 2131230978;

    public static final int ic_edit_black_24 = 2131230979;

    public static final int ic_edit_white_24 = 2131230980;

    public static final int ic_error_black_24 = 2131230981;

    public static final int ic_error_hollow_black_24 = 2131230982;

    public static final int ic_error_hollow_red_24 = 2131230983;

    public static final int ic_error_hollow_white_24 = 2131230984;

    public static final int ic_error_red_24 = 2131230985;

    public static final int ic_error_white_24 = 2131230986;

    public static final int ic_expand_less_black_24 = 2131230987;

    public static final int ic_expand_less_white_24 = 2131230988;

    public static final int ic_expand_more_black_24 = 2131230989;

    public static final int ic_expand_more_white_24 = 2131230990;

    public static final int ic_fingerprint_black_24 = 2131230991;

    public static final int ic_fingerprint_white_24 = 2131230992;

    public static final int ic_help_black_24 = 2131230993;

    public static final int ic_help_white_24 = 2131230994;

    public static final int ic_home_black_24 = 2131230995;

    public static final int ic_home_white_24 = 2131230996;

    public static final int ic_keyboard_black_24dp = 2131230997;

    public static final int ic_launcher_background = 2131230998;

    public static final int ic_launcher_foreground = 2131230999;

    public static final int ic_left_black_24 = 2131231000;

    public static final int ic_left_white_24 = 2131231001;

    public static final int ic_location_on_black_24 = 2131231002;

    public static final int ic_location_on_white_24 = 2131231003;

    public static final int ic_lock_black_24 = 2131231004;

    public static final int ic_lock_open_black_24 = 2131231005;

    public static final int ic_lock_open_white_24 = 2131231006;

    public static final int ic_lock_white_24 = 2131231007;

    public static final int ic_more_horiz_black_24 = 2131231008;

    public static final int ic_more_horiz_white_24 = 2131231009;

    /**
     * These ic_mtrl_ names stay inside the ic_ run, after ic_more_horiz_white_24 at 2131231009,
     * because "mo" < "mt".
     */
    public static final int ic_mtrl_checked_circle = 2131231010;

    public static final int ic_mtrl_chip_checked_black = 2131231011;

    public static final int ic_mtrl_chip_checked_circle = 2131231012;

    public static final int ic_mtrl_chip_close_circle = 2131231013;

    public static final int ic_navigate_left_black_24 = 2131231014;

    public static final int ic_navigate_left_white_24 = 2131231015;

    public static final int ic_navigate_right_black_24 = 2131231016;

    public static final int ic_navigate_right_white_24 = 2131231017;

    public static final int ic_notifications_black_24 = 2131231018;

    public static final int ic_notifications_white_24 = 2131231019;

    public static final int ic_person_black_24 = 2131231020;

    public static final int ic_person_white_24 = 2131231021;

    public static final int ic_phone_android_black_24 = 2131231022;

    public static final int ic_phone_android_white_24 = 2131231023;

    public static final int ic_phone_iphone_black_24 = 2131231024;

    public static final int ic_phone_iphone_white_24 = 2131231025;

    public static final int ic_pmc_inquiry_arrow = 2131231026;

    public static final int ic_pmc_inquiry_hint = 2131231027;

    public static final int ic_pmc_inquiry_list = 2131231028;

    public static final int ic_pmc_inquiry_top = 2131231029;

    public static final int ic_qr_code_black_24 = 2131231030;

    public static final int ic_qr_code_scanner_black_24 = 2131231031;

    public static final int ic_qr_code_scanner_white_24 = 2131231032;

    public static final int ic_qr_code_white_24 = 2131231033;

    public static final int ic_refresh_black_24 = 2131231034;

    public static final int ic_refresh_white_24 = 2131231035;

    public static final int ic_remove_circle_black_24 = 2131231036;

    public static final int ic_remove_circle_white_24 = 2131231037;

    public static final int ic_report_black_24 = 2131231038;

    public static final int ic_report_white_24 = 2131231039;

    public static final int ic_sd_card_black_24 = 2131231040;

    public static final int ic_sd_card_white_24 = 2131231041;

    public static final int ic_search_black_24 = 2131231042;

    public static final int ic_search_white_24 = 2131231043;

    public static final int ic_settings_black_24 = 2131231044;

    public static final int ic_settings_white_24 = 2131231045;

    public static final int ic_share_black_24 = 2131231046;

    public static final int ic_share_white_24 = 2131231047;

    public static final int ic_smile_black_24 = 2131231048;

    public static final int ic_smile_white_24 = 2131231049;

    public static final int ic_sms_black_24 = 2131231050;

    public static final int ic_sms_white_24 = 2131231051;

    public static final int ic_thumb_up_black_24 = 2131231052;

    public static final int ic_thumb_up_white_24 = 2131231053;

    public static final int ic_toggle_off_black_24 = 2131231054;

    public static final int ic_toggle_off_white_24 = 2131231055;

    public static final int ic_toggle_on_black_24 = 2131231056;

    public static final int ic_toggle_on_white_24 = 2131231057;

    public static final int ic_visibility_black_24 = 2131231058;

    public static final int ic_visibility_white_24 = 2131231059;

    public static final int ic_wifi_black_24 = 2131231060;

    public static final int ic_wifi_off_black_24 = 2131231061;

    public static final int ic_wifi_off_white_24 = 2131231062;

    public static final int ic_wifi_white_24 = 2131231063;

    /**
     * Takes 2131231064, straight after ic_wifi_white_24 at 2131231063: "_" sorts before "o" in
     * character order, so every ic_ name comes before every icon_ name.
     */
    public static final int icon_default_checked = 2131231064;

    public static final int icon_default_not_checked = 2131231065;

    public static final int icon_my_pmc_detail = 2131231066;

    /**
     * This field and the next are blank finals set in the static block to 2131231067 and
     * 2131231068, filling the steps between icon_my_pmc_detail at 2131231066 and
     * icon_pmc_detail_arrow at 2131231069.
     */
    public static final int icon_owners_vote_1;

    public static final int icon_owners_vote_2;

    public static final int icon_pmc_detail_arrow = 2131231069;

    public static final int icon_pmc_detail_jcjl = 2131231070;

    public static final int icon_pmc_detail_pxjl = 2131231071;

    public static final int icon_pmc_detail_syjl = 2131231072;

    public static final int icon_pmci_01 = 2131231073;

    public static final int icon_pmci_02 = 2131231074;

    public static final int icon_pmci_selector_notice = 2131231075;

    public static final int icon_pmci_selector_top_bg = 2131231076;

    public static final int icon_pmci_years_list = 2131231077;

    /**
     * The sequence jumps from 2131231077 to 2131231081; the jpush_ run then holds 8 contiguous
     * fields, up to 2131231088.
     */
    public static final int jpush_btn_bg_green_playable = 2131231081;

    public static final int jpush_ic_action_cancle = 2131231082;

    public static final int jpush_ic_action_close = 2131231083;

    public static final int jpush_ic_action_close2 = 2131231084;

    public static final int jpush_ic_richpush_actionbar_back = 2131231085;

    public static final int jpush_ic_richpush_actionbar_divider = 2131231086;

    public static final int jpush_richpush_btn_selector = 2131231087;

    public static final int jpush_richpush_progressbar = 2131231088;

    /**
     * Steps from 2131231088 to 2131231090, skipping one value.
     */
    public static final int material_cursor_drawable = 2131231090;

    public static final int material_ic_calendar_black_24dp = 2131231091;

    public static final int material_ic_clear_black_24dp = 2131231092;

    public static final int material_ic_edit_black_24dp = 2131231093;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231094;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231095;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231096;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231097;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231098;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231099;

    /**
     * The md_ run holds 19 fields, 2131231100 to 2131231118. md_btn_selected (2131231100) comes
     * before md_btn_selected_dark (2131231101) because a name that is a prefix of another sorts
     * first. Both come before md_btn_selector (2131231102) because "e" < "o".
     */
    public static final int md_btn_selected = 2131231100;

    public static final int md_btn_selected_dark = 2131231101;

    public static final int md_btn_selector = 2131231102;

    public static final int md_btn_selector_dark = 2131231103;

    public static final int md_btn_selector_ripple = 2131231104;

    public static final int md_btn_selector_ripple_dark = 2131231105;

    public static final int md_btn_shape = 2131231106;

    public static final int md_cancel_btn_bg = 2131231107;

    public static final int md_cancel_btn_default = 2131231108;

    public static final int md_cancel_btn_selector = 2131231109;

    public static final int md_confirm_btn_bg = 2131231110;

    public static final int md_confirm_btn_default = 2131231111;

    public static final int md_confirm_btn_selector = 2131231112;

    public static final int md_item_selected = 2131231113;

    public static final int md_item_selected_dark = 2131231114;

    public static final int md_nav_back = 2131231115;

    public static final int md_selector = 2131231116;

    public static final int md_selector_dark = 2131231117;

    public static final int md_transparent = 2131231118;

    /**
     * The mtrl_ run holds 10 fields, 2131231119 to 2131231128, and continues without a gap into
     * navigation_empty_icon.
     */
    public static final int mtrl_dialog_background = 2131231119;

    public static final int mtrl_dropdown_arrow = 2131231120;

    public static final int mtrl_ic_arrow_drop_down = 2131231121;

    public static final int mtrl_ic_arrow_drop_up = 2131231122;

    public static final int mtrl_ic_cancel = 2131231123;

    public static final int mtrl_ic_error = 2131231124;

    public static final int mtrl_navigation_bar_item_background = 2131231125;

    public static final int mtrl_popupmenu_background = 2131231126;

    public static final int mtrl_popupmenu_background_dark = 2131231127;

    public static final int mtrl_tabs_default_indicator = 2131231128;

    public static final int navigation_empty_icon = 2131231129;

    /**
     * The notification_ run takes 11 fields, 2131231130 to 2131231140.
     * notify_panel_notification_icon_bg follows at 2131231141 because "notifi" < "notify".
     */
    public static final int notification_action_background = 2131231130;

    public static final int notification_bg = 2131231131;

    public static final int notification_bg_low = 2131231132;

    public static final int notification_bg_low_normal = 2131231133;

    public static final int notification_bg_low_pressed = 2131231134;

    public static final int notification_bg_normal = 2131231135;

    public static final int notification_bg_normal_pressed = 2131231136;

    public static final int notification_icon_background = 2131231137;

    public static final int notification_template_icon_bg = 2131231138;

    public static final int notification_template_icon_low_bg = 2131231139;

    public static final int notification_tile_bg = 2131231140;

    public static final int notify_panel_notification_icon_bg = 2131231141;

    /**
     * Jumps from 2131231141 to 2131231152; the picture_ run then holds 81 contiguous fields, up to
     * 2131231232.
     */
    public static final int picture_album_bg = 2131231152;

    public static final int picture_anim_progress = 2131231153;

    public static final int picture_audio_placeholder = 2131231154;

    public static final int picture_btn_bottom_selector = 2131231155;

    public static final int picture_btn_left_bottom_selector = 2131231156;

    public static final int picture_btn_left_false = 2131231157;

    public static final int picture_btn_left_true = 2131231158;

    public static final int picture_btn_music_shape = 2131231159;

    public static final int picture_btn_right_bottom_selector = 2131231160;

    public static final int picture_btn_right_false = 2131231161;

    public static final int picture_btn_right_true = 2131231162;

    public static final int picture_check_green = 2131231163;

    public static final int picture_checkbox_num_selector = 2131231164;

    public static final int picture_checkbox_selector = 2131231165;

    public static final int picture_dialog_custom_bg = 2131231166;

    public static final int picture_dialog_shadow = 2131231167;

    public static final int picture_gif_tag = 2131231168;

    public static final int picture_ic_camera = 2131231169;

    public static final int picture_ic_flash_auto = 2131231170;

    public static final int picture_ic_flash_off = 2131231171;

    public static final int picture_ic_flash_on = 2131231172;

    public static final int picture_icon_arrow_down = 2131231173;

    public static final int picture_icon_arrow_up = 2131231174;

    public static final int picture_icon_audio = 2131231175;

    public static final int picture_icon_audio_bg = 2131231176;

    public static final int picture_icon_back = 2131231177;

    public static final int picture_icon_back_arrow = 2131231178;

    public static final int picture_icon_black_delete = 2131231179;

    public static final int picture_icon_blue_org_normal = 2131231180;

    public static final int picture_icon_camera = 2131231181;

    public static final int picture_icon_check = 2131231182;

    public static final int picture_icon_checked = 2131231183;

    public static final int picture_icon_close = 2131231184;

    public static final int picture_icon_data_error = 2131231185;

    /**
     * picture_icon_def (2131231186) precedes picture_icon_def_qq (2131231187), which precedes
     * picture_icon_delete (2131231188), because "def" is a prefix and "f" < "l".
     */
    public static final int picture_icon_def = 2131231186;

    public static final int picture_icon_def_qq = 2131231187;

    public static final int picture_icon_delete = 2131231188;

    public static final int picture_icon_delete_photo = 2131231189;

    public static final int picture_icon_editor = 2131231190;

    public static final int picture_icon_grey_org_normal = 2131231191;

    public static final int picture_icon_more = 2131231192;

    public static final int picture_icon_no_data = 2131231193;

    public static final int picture_icon_orange_arrow_down = 2131231194;

    public static final int picture_icon_orange_arrow_up = 2131231195;

    public static final int picture_icon_org_normal = 2131231196;

    public static final int picture_icon_org_selected = 2131231197;

    public static final int picture_icon_placeholder = 2131231198;

    public static final int picture_icon_progress = 2131231199;

    public static final int picture_icon_sel = 2131231200;

    public static final int picture_icon_sel_qq = 2131231201;

    public static final int picture_icon_shadow_bg = 2131231202;

    public static final int picture_icon_video = 2131231203;

    public static final int picture_icon_video_play = 2131231204;

    public static final int picture_icon_warning = 2131231205;

    public static final int picture_icon_wechat_check = 2131231206;

    public static final int picture_icon_wechat_down = 2131231207;

    public static final int picture_icon_wechat_up = 2131231208;

    public static final int picture_image_placeholder = 2131231209;

    public static final int picture_item_select_bg = 2131231210;

    public static final int picture_layer_progress = 2131231211;

    public static final int picture_num_oval = 2131231212;

    public static final int picture_num_oval_blue = 2131231213;

    public static final int picture_num_oval_blue_def = 2131231214;

    public static final int picture_orange_oval = 2131231215;

    public static final int picture_original_blue_checkbox = 2131231216;

    public static final int picture_original_checkbox = 2131231217;

    public static final int picture_original_wechat_checkbox = 2131231218;

    public static final int picture_original_wechat_normal = 2131231219;

    public static final int picture_original_wechat_selected = 2131231220;

    public static final int picture_preview_gallery_border_bg = 2131231221;

    public static final int picture_sb_thumb = 2131231222;

    public static final int picture_seek_bar_thumb_normal = 2131231223;

    public static final int picture_seek_bar_thumb_pressed = 2131231224;

    public static final int picture_send_button_bg = 2131231225;

    public static final int picture_send_button_default_bg = 2131231226;

    public static final int picture_view_normal = 2131231227;

    public static final int picture_view_press = 2131231228;

    public static final int picture_wechat_num_oval_normal = 2131231229;

    public static final int picture_wechat_num_oval_selected = 2131231230;

    public static final int picture_wechat_num_selector = 2131231231;

    public static final int picture_wechat_select_cb = 2131231232;

    /**
     * Continues the picture_ run without a gap at 2131231233.
     */
    public static final int pmc_detail_tablayout_indicator = 2131231233;

    public static final int po_seekbar_error = 2131231234;

    public static final int po_seekbar_move = 2131231235;

    public static final int po_seekbar_success = 2131231236;

    /**
     * After a jump from 2131231236, the three search_item_color_ ids follow character order rather
     * than counting order. "one" gets 2131231239, "three" 2131231240 and "two" 2131231241, since
     * "th" < "tw".
     */
    public static final int search_item_color_one = 2131231239;

    public static final int search_item_color_three = 2131231240;

    public static final int search_item_color_two = 2131231241;

    /**
     * This field and the next are blank finals set to 2131231242 and 2131231243 in the static
     * block; as with the others, they cannot be switch case labels.
     */
    public static final int selector_checkbox_disable_bgn;

    public static final int selector_checkbox_enable_bgn;

    /**
     * Continues at 2131231244 after the two checkbox values, since "selector_c" < "selector_i".
     */
    public static final int selector_ic_checkbox_disable = 2131231244;

    public static final int selector_ic_checkbox_selected = 2131231245;

    public static final int selector_pmci_bg = 2131231246;

    public static final int selector_pmci_input_bg = 2131231247;

    public static final int selector_pmci_result_text_bg = 2131231248;

    public static final int selector_pmci_text_bg = 2131231249;

    public static final int test_custom_background = 2131231250;

    /**
     * The suffixes error, move and success sort the same way here (2131231251 to 2131231253) as in
     * the po_seekbar_ names (2131231234 to 2131231236).
     */
    public static final int thumb_error = 2131231251;

    public static final int thumb_move = 2131231252;

    public static final int thumb_success = 2131231253;

    public static final int title_function_bg = 2131231254;

    public static final int title_selector = 2131231255;

    public static final int title_transparent = 2131231256;

    public static final int toast_bg = 2131231257;

    public static final int tooltip_frame_dark = 2131231258;

    public static final int tooltip_frame_light = 2131231259;

    /**
     * The trade_ run holds 13 contiguous fields, 2131231260 to 2131231272.
     */
    public static final int trade_confirm_btn_bg = 2131231260;

    public static final int trade_draw_area_bg = 2131231261;

    public static final int trade_draw_sign_bg = 2131231262;

    public static final int trade_draw_sign_cancel_bg = 2131231263;

    public static final int trade_draw_sign_input_bg = 2131231264;

    public static final int trade_menu_item_selector = 2131231265;

    public static final int trade_sign_btn_bg = 2131231266;

    public static final int trade_sign_dialog_parent_bg = 2131231267;

    public static final int trade_sign_edit_bg = 2131231268;

    public static final int trade_sign_menu_selector = 2131231269;

    public static final int trade_sign_open_selector = 2131231270;

    public static final int trade_submit_bg = 2131231271;

    public static final int trade_transaction_status_bg = 2131231272;

    public static final int transparent_ripple = 2131231273;

    /**
     * The ucrop_ run holds 22 contiguous fields, 2131231274 to 2131231295.
     */
    public static final int ucrop_crop = 2131231274;

    public static final int ucrop_gif_bg = 2131231275;

    public static final int ucrop_ic_angle = 2131231276;

    public static final int ucrop_ic_crop = 2131231277;

    public static final int ucrop_ic_crop_unselected = 2131231278;

    public static final int ucrop_ic_cross = 2131231279;

    public static final int ucrop_ic_default_video = 2131231280;

    public static final int ucrop_ic_done = 2131231281;

    public static final int ucrop_ic_next = 2131231282;

    public static final int ucrop_ic_reset = 2131231283;

    public static final int ucrop_ic_rotate = 2131231284;

    public static final int ucrop_ic_rotate_unselected = 2131231285;

    public static final int ucrop_ic_scale = 2131231286;

    public static final int ucrop_ic_scale_unselected = 2131231287;

    public static final int ucrop_oval_true = 2131231288;

    public static final int ucrop_rotate = 2131231289;

    public static final int ucrop_scale = 2131231290;

    public static final int ucrop_shadow_upside = 2131231291;

    public static final int ucrop_vector_ic_crop = 2131231292;

    public static final int ucrop_vector_loader = 2131231293;

    public static final int ucrop_vector_loader_animated = 2131231294;

    public static final int ucrop_wrapper_controls_shape = 2131231295;

    /**
     * The vote_ run holds 14 contiguous fields, 2131231296 to 2131231309.
     */
    public static final int vote_detail_gray = 2131231296;

    public static final int vote_info = 2131231297;

    public static final int vote_info_item = 2131231298;

    public static final int vote_item = 2131231299;

    public static final int vote_item_gray = 2131231300;

    public static final int vote_item_yellow = 2131231301;

    public static final int vote_name = 2131231302;

    public static final int vote_ok_white = 2131231303;

    public static final int vote_over = 2131231304;

    public static final int vote_round_right = 2131231305;

    public static final int vote_selector_click = 2131231306;

    public static final int vote_selector_gray = 2131231307;

    public static final int vote_selector_yellow = 2131231308;

    public static final int vote_users = 2131231309;

    public static final int watches_item_text_selector = 2131231310;

    /**
     * Jumps from watches_item_text_selector at 2131231310 to 2131231313.
     */
    public static final int white_ripple = 2131231313;

    public static final int white_title_bg = 2131231314;

    public static final int white_title_gradient = 2131231315;

    /**
     * At 2131231316, the largest value in the class; together with 2131230727 at the top, it
     * bounds every id declared here.
     */
    public static final int years_pmci_text_bg = 2131231316;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // These assignments run once, during class initialization and before any of the six blank
        // finals can be read; none depends on another, so their order does not matter. Each value
        // still slots into the sequence at its field's declared position.
        drawable_watches_room_number_selected_bg = 2131230907;
        dtf_nfc_anim_gray_bg = 2131230913;
        icon_owners_vote_1 = 2131231067;
        icon_owners_vote_2 = 2131231068;
        // 2131231242 and 2131231243 fill the steps between search_item_color_two at 2131231241 and
        // selector_ic_checkbox_disable at 2131231244.
        selector_checkbox_disable_bgn = 2131231242;
        selector_checkbox_enable_bgn = 2131231243;
    }

}
