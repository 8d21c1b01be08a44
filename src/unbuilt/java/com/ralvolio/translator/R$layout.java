/*
 * Maps each layout name to an int resource identifier, one public static final constant per
 * layout, so code can name a layout by symbol rather than by number. Names appear in alphabetical
 * order and values rise strictly with that order, so no two constants share a value. Java inlines
 * compile-time constants into the classes that read them, so a changed number takes effect there
 * only after those classes are rebuilt.
 */
package com.ralvolio.translator;

/**
 * Final with only a private constructor, so it serves purely as a namespace for the constants and
 * can neither be instantiated nor subclassed.
 */
public final class R$layout {
    /**
     * Smallest value in the class. Names with the activity_ prefix run from here to
     * activity_wx_login at 2131492943 without mixing with other prefixes.
     */
    public static final int activity_about_us = 2131492892;
    public static final int activity_accessible_course_layout = 2131492893;
    public static final int activity_ad_faker_splash = 2131492894;
    public static final int activity_ad_interstitial = 2131492895;
    /**
     * The value jumps from 2131492895 to 2131492897 here, so neighbouring names need not have
     * neighbouring values; never derive one layout id by adding an offset to another.
     */
    public static final int activity_bind_account = 2131492897;
    public static final int activity_camera_result = 2131492898;
    public static final int activity_camera_translation = 2131492899;
    public static final int activity_collect_and_history_result = 2131492900;
    public static final int activity_complaint = 2131492901;
    public static final int activity_debug = 2131492902;
    public static final int activity_document_trans = 2131492903;
    public static final int activity_document_trans_result = 2131492904;
    /**
     * activity_document_trans_result precedes this name because the underscore sorts before l
     * after the shared prefix, giving 2131492904 and 2131492905.
     */
    public static final int activity_document_translation_history_layout = 2131492905;
    public static final int activity_edit_result = 2131492906;
    public static final int activity_experience_plan = 2131492908;
    public static final int activity_float_window_desc = 2131492909;
    public static final int activity_fuction_guide_layout = 2131492910;
    public static final int activity_full_screen_show = 2131492911;
    public static final int activity_logout_layout = 2131492912;
    public static final int activity_main = 2131492913;
    public static final int activity_manage_auto_renewal = 2131492914;
    public static final int activity_msg_detail = 2131492917;
    public static final int activity_multi_camera_layout = 2131492919;
    public static final int activity_multiple_product = 2131492920;
    public static final int activity_note_code = 2131492921;
    public static final int activity_notice_center = 2131492922;
    public static final int activity_pay_vip_user_info = 2131492923;
    public static final int activity_renewal_manager = 2131492927;
    public static final int activity_screen_translate_layout = 2131492928;
    public static final int activity_setting = 2131492929;
    public static final int activity_simultaneous = 2131492930;
    public static final int activity_splash = 2131492932;
    public static final int activity_sub_multi_productes_layout = 2131492933;
    public static final int activity_sub_renewal_manager = 2131492934;
    public static final int activity_text_translation_history_layout = 2131492936;
    public static final int activity_vip_info = 2131492937;
    public static final int activity_vip_notices = 2131492938;
    public static final int activity_vip_single_item = 2131492939;
    public static final int activity_voice_translation = 2131492940;
    public static final int activity_web_client = 2131492941;
    public static final int activity_webpage_trans = 2131492942;
    public static final int activity_wx_login = 2131492943;
    /**
     * First dialog_ constant, 2131492963, twenty above activity_wx_login; the dialog_ names
     * continue in order through dialog_wx_login_layout at 2131492994.
     */
    public static final int dialog_acc_bind_layout = 2131492963;
    public static final int dialog_auto_sub_info_layout = 2131492965;
    public static final int dialog_auto_vip_buy_sunccess_layout = 2131492966;
    public static final int dialog_camera_result_export_layout = 2131492967;
    public static final int dialog_cancel_auto_renewal_layout = 2131492968;
    public static final int dialog_confirm = 2131492969;
    public static final int dialog_disable_auto_renewal = 2131492970;
    public static final int dialog_forever_vip_buy_sunccess_layout = 2131492971;
    public static final int dialog_guide_anim_layout = 2131492972;
    public static final int dialog_language_layout = 2131492973;
    public static final int dialog_login_bind = 2131492975;
    public static final int dialog_logout_layout = 2131492977;
    public static final int dialog_multiple_take_photo_exit_layout = 2131492979;
    public static final int dialog_online_custom_layout = 2131492980;
    public static final int dialog_pay_auto_renewal_notice = 2131492981;
    public static final int dialog_pay_success = 2131492982;
    public static final int dialog_permission_custom_layout = 2131492983;
    public static final int dialog_permission_dec_layout = 2131492984;
    public static final int dialog_privacy_layout = 2131492985;
    public static final int dialog_recent_history = 2131492986;
    public static final int dialog_renewal_protocol = 2131492987;
    public static final int dialog_screen_info_layout = 2131492988;
    public static final int dialog_verify_login_layout = 2131492989;
    public static final int dialog_vip_agree_layout = 2131492990;
    public static final int dialog_voice_listening_layout = 2131492992;
    public static final int dialog_warn_layout = 2131492993;
    public static final int dialog_wx_login_layout = 2131492994;
    /**
     * Ordering is by whole name rather than by prefix, so document_, float_ and frag_ constants
     * fall between the dialog_ and fragment_ groups, taking 2131492995 through 2131493003.
     */
    public static final int document_download_dialog_layout = 2131492995;
    public static final int float_button_layout = 2131492996;
    public static final int float_dran_trans_guide_anim_layout = 2131492997;
    public static final int float_full_translate_layout = 2131492998;
    public static final int float_window_translate_dialog_layout = 2131492999;
    /**
     * frag_ sorts before fragment_ because the underscore (code 95) comes before the letter m
     * (code 109) at the fifth character, so frag_input_phone_layout gets 2131493001 and
     * fragment_ad_interstitial 2131493004.
     */
    public static final int frag_input_phone_layout = 2131493001;
    public static final int frag_input_verify_layout = 2131493002;
    public static final int frag_multi_album_result_layout = 2131493003;
    public static final int fragment_ad_interstitial = 2131493004;
    public static final int fragment_auto_renewal_layout = 2131493005;
    public static final int fragment_camera_translation_layout = 2131493006;
    public static final int fragment_complaint = 2131493007;
    public static final int fragment_document_translation_layout = 2131493008;
    public static final int fragment_open_record_layout = 2131493011;
    public static final int fragment_simultaneous_translation_layout = 2131493013;
    /**
     * This constant (2131493016) precedes fragment_sub_multi_products_plan_two_layout (2131493017)
     * because l comes before p after the shared prefix fragment_sub_multi_products_.
     */
    public static final int fragment_sub_multi_products_layout = 2131493016;
    public static final int fragment_sub_multi_products_plan_two_layout = 2131493017;
    public static final int fragment_text_translation_layout = 2131493018;
    public static final int fragment_voice_translation_layout = 2131493020;
    /**
     * item_ constants start at 2131493033, a step of 13 past fragment_voice_translation_layout at
     * 2131493020, and end with item_voice_right_layout at 2131493051.
     */
    public static final int item_add_image = 2131493033;
    public static final int item_doc_trans_record = 2131493034;
    public static final int item_home_history_layout = 2131493035;
    public static final int item_image = 2131493036;
    public static final int item_layout_dialog_language = 2131493037;
    public static final int item_layout_document_translation_result = 2131493038;
    public static final int item_layout_notice = 2131493039;
    public static final int item_layout_text_translation_result = 2131493040;
    public static final int item_msg_centre_layout = 2131493041;
    public static final int item_msg_customer_layout = 2131493042;
    public static final int item_open_record_layout = 2131493043;
    public static final int item_pay_way_layout = 2131493044;
    /**
     * A name sorts after any name it extends, so item_pay_way_layout_new takes 2131493045, exactly
     * one above item_pay_way_layout; the same holds for layout_one_key_login_has_alipay after
     * layout_one_key_login.
     */
    public static final int item_pay_way_layout_new = 2131493045;
    public static final int item_sim_layout = 2131493046;
    public static final int item_sub_page_good_layout = 2131493047;
    public static final int item_sub_page_vip_feature_layout = 2131493048;
    public static final int item_vip_single_comment = 2131493049;
    public static final int item_voice_left_layout = 2131493050;
    public static final int item_voice_right_layout = 2131493051;
    /**
     * layout_ constants fill 2131493052 through 2131493076, continuing straight on from the last
     * item_ value.
     */
    public static final int layout_camera_translator_preview = 2131493052;
    public static final int layout_camera_translator_result = 2131493053;
    public static final int layout_header_view_all_language = 2131493056;
    public static final int layout_header_view_recent_list_container = 2131493057;
    public static final int layout_home_vip_count_time_end = 2131493058;
    public static final int layout_home_vip_timing = 2131493059;
    public static final int layout_mirror_net_err = 2131493063;
    public static final int layout_one_key_login = 2131493064;
    public static final int layout_one_key_login_has_alipay = 2131493065;
    public static final int layout_sim_edit_bottom = 2131493070;
    public static final int layout_sms_login = 2131493072;
    public static final int layout_sub_banner_item = 2131493073;
    public static final int layout_sub_product_item = 2131493074;
    public static final int layout_sub_product_plan_two_first_item = 2131493075;
    public static final int layout_sub_product_plan_two_item = 2131493076;
    public static final int loading_dialog_layout = 2131493078;
    /**
     * loading_dialog_layout (2131493078) and this constant (2131493126) are 48 apart, the widest
     * step between neighbours in the class.
     */
    public static final int net_retry_dialog_layout = 2131493126;
    public static final int popup_voice_trans_layout = 2131493148;
    public static final int popup_webpage_trans_warn = 2131493149;
    public static final int seekbar_indicator = 2131493150;
    public static final int vip_exit_detainment_dialog_layout = 2131493182;
    public static final int voice_speech_trans_empty_view = 2131493183;
    public static final int window_float_boll_to_left_layout = 2131493187;
    /**
     * Largest value here, 2131493188, which is 296 above activity_about_us, so the 131 constants
     * are spread thinly over that span rather than packed.
     */
    public static final int window_float_boll_to_right_layout = 2131493188;

    /**
     * Private so R$layout cannot be instantiated; callers read members statically, as in
     * R$layout.activity_main.
     */
    private R$layout() {
    }
}
