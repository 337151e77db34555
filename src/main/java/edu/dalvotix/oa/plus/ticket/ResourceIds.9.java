package edu.dalvotix.oa.plus.ticket;

// Holds the nested ID holders for strings, styles, styleable attributes and XML resources.
public final class ResourceIds {

  /**
   * String IDs, in ascending order by field name. The fields are static but not final, so Java
   * does not treat them as compile-time constants. They cannot be used as switch case labels, and
   * callers read the current value at run time instead of having it copied in when they are
   * compiled.
   */
  public static final class string {
    /**
     * Nothing in this file stops other code from reassigning these public fields, so treat every
     * field here as read-only. A changed value would be seen by every later reader.
     */
    public static int purchase_add_seat_fail_unknown = 2131952801;

    public static int purchase_add_seat_fail_wheel_chair_accompany_seat_amount_exceed = 2131952802;

    public static int purchase_add_seats_fail_dialog_title = 2131952803;

    public static int purchase_add_ticket_fail = 2131952804;

    public static int purchase_add_to_cart_success = 2131952805;

    public static int purchase_cart_notice = 2131952806;

    public static int purchase_choose_space = 2131952807;

    public static int purchase_close_seating_list = 2131952808;

    public static int purchase_coupon_verify_member_id_hint = 2131952809;

    public static int purchase_coupon_verify_title = 2131952810;

    public static int purchase_directly = 2131952811;

    public static int purchase_discount = 2131952812;

    public static int purchase_empty_seat_message = 2131952813;

    public static int purchase_get_seat_map_svg_fail = 2131952814;

    public static int purchase_get_seat_state_fail = 2131952815;

    public static int purchase_loading_message = 2131952816;

    public static int purchase_loading_message_5 = 2131952817;

    public static int purchase_open_seating_list = 2131952818;

    public static int purchase_plan_picker_title = 2131952819;

    public static int purchase_price = 2131952820;

    public static int purchase_pricing_plan = 2131952821;

    public static int purchase_recaptcha_get_audio_fail = 2131952822;

    public static int purchase_recaptcha_get_question_fail = 2131952823;

    public static int purchase_recaptcha_title = 2131952824;

    public static int purchase_recaptcha_wrong_code = 2131952825;

    public static int purchase_remain_count = 2131952826;

    public static int purchase_seat = 2131952827;

    public static int purchase_section = 2131952828;

    public static int purchase_section_notice_do_not_show_again = 2131952829;

    public static int purchase_select_plan_title = 2131952830;

    public static int purchase_select_seat_hint = 2131952831;

    public static int purchase_select_seat_plan_hint = 2131952832;

    public static int purchase_space = 2131952833;

    public static int purchase_spacial_pricing_planning_guide = 2131952834;

    public static int purchase_special_pricing_plan = 2131952835;

    public static int purchase_switch_section_title = 2131952836;

    public static int purchase_ticket_count = 2131952837;

    public static int purchase_ticket_section = 2131952838;

    public static int purchase_ticket_sold_out_dialog_message = 2131952839;

    public static int purchase_time = 2131952840;

    public static int purchase_title = 2131952841;

    public static int purchase_venue_preview = 2131952842;

    public static int qr_code_leave = 2131952843;

    public static int qr_code_scan_notice = 2131952844;

    public static int qr_code_wrong_preview_pattern_message = 2131952845;

    public static int qr_code_wrong_voucher_pattern_message = 2131952846;

    /**
     * The IDs are not contiguous, so never derive one ID from another by adding an offset. For
     * example, qr_code_wrong_voucher_pattern_message is 2131952846 but the next field, refund, is
     * 2131952848, a step of 2.
     */
    public static int refund = 2131952848;

    public static int refund_card_number = 2131952849;

    public static int refund_confirm_header = 2131952850;

    public static int refund_confirm_invoice_title = 2131952851;

    public static int refund_confirm_message = 2131952852;

    public static int refund_confirm_title = 2131952853;

    public static int refund_fail_title = 2131952854;

    public static int refund_final_return_point = 2131952855;

    public static int refund_final_return_point_value = 2131952856;

    public static int refund_invoice_not_complete_message = 2131952857;

    public static int refund_item_fee = 2131952858;

    public static int refund_item_section_price = 2131952859;

    public static int refund_item_total_price = 2131952860;

    public static int refund_not_owner_message = 2131952861;

    public static int refund_not_owner_title = 2131952862;

    public static int refund_payment_apple_pay = 2131952863;

    public static int refund_payment_google_pay = 2131952864;

    public static int refund_policy_check = 2131952865;

    public static int refund_price = 2131952866;

    public static int refund_price_without_point = 2131952867;

    public static int refund_return_adulthood_coin = 2131952868;

    public static int refund_return_point = 2131952869;

    public static int refund_return_point_cotain_expired = 2131952870;

    public static int refund_select_count_limit_message = 2131952871;

    public static int refund_select_count_limit_title = 2131952872;

    public static int refund_select_header = 2131952873;

    public static int refund_select_header_post = 2131952874;

    public static int refund_selected_count = 2131952875;

    public static int refund_success_message = 2131952876;

    public static int refund_success_title = 2131952877;

    public static int refund_system_close_message = 2131952878;

    public static int refund_system_close_title = 2131952879;

    public static int refund_timeout_message = 2131952880;

    public static int refund_timeout_title = 2131952881;

    public static int refund_title = 2131952882;

    public static int refund_total_price = 2131952883;

    public static int refund_wheel_chair_seat_error_message = 2131952884;

    public static int request_permission_location_message = 2131952885;

    public static int request_permission_location_title = 2131952886;

    public static int sale_price_title = 2131952887;

    public static int sale_state_sale_over = 2131952888;

    public static int sale_state_sold_over = 2131952889;

    public static int sale_state_sold_pause = 2131952890;

    public static int search_category = 2131952891;

    public static int search_category_child = 2131952892;

    public static int search_category_dance = 2131952893;

    public static int search_category_drama = 2131952894;

    public static int search_category_movie = 2131952895;

    public static int search_category_multi = 2131952896;

    public static int search_category_music = 2131952897;

    public static int search_category_opera = 2131952898;

    public static int search_category_picker_any_kind = 2131952899;

    public static int search_category_picker_title = 2131952900;

    public static int search_category_pop_music = 2131952901;

    public static int search_city_picker_any_where = 2131952902;

    public static int search_city_picker_title = 2131952903;

    public static int search_count = 2131952904;

    public static int search_date = 2131952905;

    public static int search_date_picker_hint = 2131952906;

    public static int search_date_picker_range_30_days = 2131952907;

    public static int search_date_picker_range_7_days = 2131952908;

    public static int search_date_picker_range_clear = 2131952909;

    public static int search_date_picker_range_today = 2131952910;

    public static int search_date_picker_title = 2131952911;

    public static int search_highlight_city_prefix = 2131952912;

    public static int search_highlight_off = 2131952913;

    public static int search_highlight_on = 2131952914;

    public static int search_highlight_organizer_prefix = 2131952915;

    public static int search_highlight_tag_prefix = 2131952916;

    public static int search_highlight_venue_prefix = 2131952917;

    public static int search_hint = 2131952918;

    public static int search_hot_title = 2131952919;

    public static int search_input_hint = 2131952920;

    public static int search_list_empty = 2131952921;

    public static int search_location = 2131952922;

    public static int search_location_multi = 2131952923;

    /**
     * Another gap: search_location_multi is 2131952923 and search_multiple_date is 2131952925. An
     * offset from a neighbouring field would give 2131952924, which no field here holds.
     */
    public static int search_multiple_date = 2131952925;

    public static int search_order = 2131952926;

    public static int search_order_rule_picker_title = 2131952927;

    public static int search_recommend = 2131952928;

    public static int search_record = 2131952929;

    public static int search_record_clear = 2131952930;

    public static int search_sub_category_child_concert = 2131952931;

    public static int search_sub_category_concert = 2131952932;

    public static int search_sub_category_event_learn = 2131952933;

    public static int search_sub_category_exhibition = 2131952934;

    public static int search_sub_category_handicap = 2131952935;

    public static int search_sub_category_movie = 2131952936;

    public static int search_sub_category_opera = 2131952937;

    public static int search_sub_category_other = 2131952938;

    public static int search_sub_category_other_commodity = 2131952939;

    public static int search_sub_category_other_uncategorized = 2131952940;

    public static int search_sub_category_product = 2131952941;

    public static int search_timeout_message = 2131952942;

    public static int search_type_organizer = 2131952943;

    public static int search_type_package = 2131952944;

    public static int search_type_program_pruduct = 2131952945;

    /**
     * The step from search_type_program_pruduct at 2131952945 to seat_event_reload at 2131952949
     * is 4. This is a third place where neighbouring fields are not one apart.
     */
    public static int seat_event_reload = 2131952949;

    public static int seat_go_auto = 2131952950;

    public static int seat_loading_message = 2131952951;

    public static int seat_presale_message = 2131952952;

    public static int seat_presale_title = 2131952953;

    public static int seat_reset_section = 2131952954;

    public static int seat_state_guide = 2131952955;

    public static int seat_state_guide_check_selected = 2131952956;

    public static int seat_state_guide_check_selected_message = 2131952957;

    public static int seat_state_guide_check_selected_title = 2131952958;

    public static int seat_state_guide_in_cart = 2131952959;

    public static int seat_state_guide_multi = 2131952960;

    public static int seat_state_guide_selected = 2131952961;

    public static int seat_state_guide_title = 2131952962;

    public static int seat_state_guide_zoom_in = 2131952963;

    public static int seat_state_guide_zoom_out = 2131952964;

    public static int seat_state_guide_zoom_reset = 2131952965;

    public static int seat_state_guide_zoom_title = 2131952966;

    public static int seat_tutorial_message = 2131952967;

    public static int seat_tutorial_never_show_again = 2131952968;

    public static int seat_tutorial_show_guide = 2131952969;

    public static int seat_type_no_seat = 2131952970;

    public static int seat_un_selectable_notice = 2131952971;

    public static int seat_un_selectable_notice_multi = 2131952972;

    public static int seat_un_selectable_notice_outside = 2131952973;

    public static int section_list_group_name = 2131952974;

    public static int security_alert_message = 2131952975;

    public static int select_product = 2131952976;

    public static int select_seat_total_confirm_seat_count = 2131952977;

    public static int select_seat_total_confirm_seat_count_post = 2131952978;

    public static int select_seat_total_price = 2131952979;

    public static int select_seat_total_seat_count = 2131952980;

    public static int select_seat_total_seat_count_post = 2131952981;

    public static int subscribe_achive_flagship_amount_limit_message = 2131952985;

    public static int subscribe_achive_flagship_amount_limit_title = 2131952986;

    public static int subscribe_achive_flagship_pin_amount_limit_message = 2131952987;

    public static int subscribe_achive_flagship_pin_amount_limit_title = 2131952988;

    public static int subscribe_empty = 2131952989;

    public static int subscribe_open_notification_permission_message = 2131952990;

    public static int subscribe_open_notification_permission_title = 2131952991;

    public static int subscribe_option_not_notify = 2131952992;

    public static int subscribe_option_notify = 2131952993;

    public static int subscribe_option_title = 2131952994;

    public static int subscribe_option_unsubscribe = 2131952995;

    public static int subscribe_search_flagship_empty_message = 2131952996;

    public static int subscribe_search_popular_flagship_empty_message = 2131952997;

    public static int subscribe_search_popular_tag_empty_message = 2131952998;

    public static int subscribe_search_tag_empty_message = 2131952999;

    public static int subscribe_state_not_notify = 2131953000;

    public static int subscribe_state_not_pin = 2131953001;

    public static int subscribe_state_not_subscribe = 2131953002;

    public static int subscribe_state_notify = 2131953003;

    public static int subscribe_state_pin = 2131953004;

    public static int subscribe_state_subscribed = 2131953005;

    public static int subscribe_state_success = 2131953006;

    public static int subscribe_state_unsubscribe_success = 2131953007;

    public static int subscribe_unsubscribe_confirm_message = 2131953008;

    public static int tag_program_empty = 2131953009;

    public static int taiwan_city_area_info = 2131953010;

    public static int ticket_accept = 2131953011;

    public static int ticket_accept_complete = 2131953012;

    public static int ticket_accept_downloading = 2131953013;

    public static int ticket_accept_fail = 2131953014;

    public static int ticket_accept_fail_can_not_transfer_own_ticket = 2131953015;

    public static int ticket_accept_fail_has_been_took_back = 2131953016;

    public static int ticket_accept_fail_link_empty = 2131953017;

    public static int ticket_accept_message = 2131953018;

    public static int ticket_accept_title = 2131953019;

    public static int ticket_add_to_calendar = 2131953020;

    public static int ticket_already_used = 2131953021;

    public static int ticket_box = 2131953022;

    public static int ticket_cancel_transfer = 2131953023;

    public static int ticket_change = 2131953024;

    public static int ticket_config_dialog_add_to_cart = 2131953025;

    public static int ticket_config_dialog_binding_confirm = 2131953026;

    public static int ticket_config_dialog_binding_notice = 2131953027;

    public static int ticket_config_dialog_coupon_confirm = 2131953028;

    public static int ticket_config_dialog_coupon_notice = 2131953029;

    public static int ticket_config_dialog_direct_add = 2131953030;

    public static int ticket_config_dialog_disability_notice = 2131953031;

    public static int ticket_config_dialog_disability_verify_title = 2131953032;

    public static int ticket_config_dialog_ecoupon_notice = 2131953033;

    public static int ticket_config_dialog_privacy_policy = 2131953034;

    public static int ticket_config_dialog_select_plan_title = 2131953035;

    public static int ticket_config_dialog_select_section_title = 2131953036;

    public static int ticket_config_dialog_ticket_price = 2131953037;

    public static int ticket_config_dialog_title = 2131953038;

    public static int ticket_confirm_transfer_message = 2131953039;

    public static int ticket_confirm_transfer_title = 2131953040;

    public static int ticket_detail_ecoupon = 2131953041;

    public static int ticket_detail_function_comment = 2131953042;

    public static int ticket_detail_function_discount = 2131953043;

    public static int ticket_detail_function_event_info = 2131953044;

    public static int ticket_detail_function_gift = 2131953045;

    public static int ticket_detail_function_ticket_info = 2131953046;

    public static int ticket_detail_notice = 2131953047;

    public static int ticket_detail_order_number = 2131953048;

    public static int ticket_detail_package = 2131953049;

    public static int ticket_detail_pickup_type_electronic = 2131953050;

    public static int ticket_detail_pickup_type_mail = 2131953051;

    public static int ticket_detail_pickup_type_paper = 2131953052;

    public static int ticket_detail_plan = 2131953053;

    public static int ticket_detail_price = 2131953054;

    public static int ticket_detail_seat = 2131953055;

    public static int ticket_detail_section_price = 2131953056;

    public static int ticket_detail_tax_code = 2131953057;

    public static int ticket_download = 2131953058;

    public static int ticket_download_hint = 2131953059;

    public static int ticket_download_invalid_content_message = 2131953060;

    public static int ticket_download_invalid_content_title = 2131953061;

    public static int ticket_download_message = 2131953062;

    public static int ticket_download_title = 2131953063;

    public static int ticket_event_message_empty_notice = 2131953064;

    public static int ticket_exchange_coupon_message = 2131953065;

    public static int ticket_exchange_coupon_title = 2131953066;

    public static int ticket_exchange_duration_notice = 2131953067;

    public static int ticket_exchange_success_message = 2131953068;

    public static int ticket_exchange_success_title = 2131953069;

    public static int ticket_filter_hint = 2131953070;

    public static int ticket_go_refund = 2131953071;

    public static int ticket_info_increase_screen_light = 2131953072;

    public static int ticket_info_tab_program_message = 2131953073;

    public static int ticket_info_tab_ticket_list = 2131953074;

    public static int ticket_info_tax_code = 2131953075;

    public static int ticket_info_title = 2131953076;

    public static int ticket_input_reimburse_code = 2131953077;

    public static int ticket_input_reimburse_code_hint = 2131953078;

    public static int ticket_input_reimburse_code_notice = 2131953079;

    public static int ticket_input_reimburse_confirm = 2131953080;

    public static int ticket_input_reimburse_confirm_title = 2131953081;

    public static int ticket_input_reimburse_error_message = 2131953082;

    public static int ticket_input_reimburse_success_sub_title = 2131953083;

    public static int ticket_input_reimburse_success_title = 2131953084;

    public static int ticket_input_reimburse_too_many_times_error_message = 2131953085;

    public static int ticket_intent_chooser_title = 2131953086;

    public static int ticket_invalid_expired = 2131953087;

    public static int ticket_invalid_used = 2131953088;

    public static int ticket_manage_empty_guide = 2131953089;

    public static int ticket_manage_has_message = 2131953090;

    public static int ticket_manage_history = 2131953091;

    public static int ticket_manage_history_ticket_empty_message = 2131953092;

    public static int ticket_manage_history_voucher_empty_message = 2131953093;

    public static int ticket_manage_ready_to_start = 2131953094;

    public static int ticket_manage_upcoming_ticket_empty_message = 2131953095;

    public static int ticket_manage_upcoming_unprint_ticket_empty_message = 2131953096;

    public static int ticket_manage_upcoming_voucher_empty_message = 2131953097;

    public static int ticket_manage_voucher = 2131953098;

    public static int ticket_message_notice = 2131953099;

    public static int ticket_next = 2131953100;

    public static int ticket_notice_paper = 2131953101;

    public static int ticket_notice_title = 2131953102;

    public static int ticket_parking_info = 2131953103;

    public static int ticket_plan_info = 2131953104;

    public static int ticket_previous = 2131953105;

    public static int ticket_program_info_list_option_introduction = 2131953106;

    public static int ticket_sale_price_info = 2131953107;

    public static int ticket_scan_qr_code = 2131953108;

    public static int ticket_screenshot_alert = 2131953109;

    public static int ticket_screenshot_warning = 2131953110;

    public static int ticket_section_info = 2131953111;

    public static int ticket_share_link_prefix = 2131953112;

    public static int ticket_share_take_back = 2131953113;

    public static int ticket_share_title = 2131953114;

    public static int ticket_show_coupon = 2131953115;

    public static int ticket_show_expired_qr_code = 2131953116;

    public static int ticket_show_qrcode = 2131953117;

    public static int ticket_start_time = 2131953118;

    public static int ticket_state_abandum = 2131953119;

    public static int ticket_state_available = 2131953120;

    public static int ticket_state_electronic_picked = 2131953121;

    public static int ticket_state_electronic_used = 2131953122;

    public static int ticket_state_mail = 2131953123;

    public static int ticket_state_not_picked = 2131953124;

    public static int ticket_state_not_print_yet = 2131953125;

    public static int ticket_state_paper_picked = 2131953126;

    public static int ticket_state_refund = 2131953127;

    public static int ticket_state_transfered = 2131953128;

    public static int ticket_state_transfering = 2131953129;

    public static int ticket_take_back = 2131953130;

    public static int ticket_take_back_confirm_message = 2131953131;

    public static int ticket_take_back_confirm_title = 2131953132;

    public static int ticket_take_back_error_not_been_transfer = 2131953133;

    public static int ticket_take_back_error_not_owner = 2131953134;

    public static int ticket_take_back_fail_already_took = 2131953135;

    public static int ticket_take_back_fail_title = 2131953136;

    public static int ticket_take_back_success = 2131953137;

    public static int ticket_total_count = 2131953138;

    public static int ticket_transfer = 2131953139;

    public static int ticket_transfer_message = 2131953140;

    public static int ticket_type_electronic = 2131953141;

    public static int ticket_type_paper = 2131953142;

    public static int ticket_unprint_ticket_count = 2131953143;

    public static int ticket_used_message = 2131953144;

    public static int ticket_watch_duration_notice = 2131953145;

    public static int topic_item_article = 2131953147;

    public static int topic_item_link = 2131953148;

    public static int topic_item_open_link = 2131953149;

    public static int topic_item_package = 2131953150;

    public static int topic_item_program = 2131953151;

    public static int topic_open_ticket = 2131953152;

    public static int topic_read_article = 2131953153;

    public static int topic_title = 2131953154;

    public static int uncollected_success = 2131953155;

    public static int user_data_not_complete = 2131953156;

    public static int virtual_can_not_enter_title = 2131953157;

    public static int virtual_can_not_enter_transfered_message = 2131953158;

    public static int virtual_can_not_enter_transfered_title = 2131953159;

    public static int virtual_can_not_watch_title = 2131953160;

    public static int virtual_event_not_start_yet_notice = 2131953161;

    public static int virtual_event_not_start_yet_title = 2131953162;

    public static int virtual_event_over_notice = 2131953163;

    public static int virtual_event_over_title = 2131953164;

    public static int virtual_multi_watching_message = 2131953165;

    public static int virtual_policy_title = 2131953166;

    public static int virtual_policy_tool_bar = 2131953167;

    public static int virtual_video_over_message = 2131953168;

    public static int voucher_confirm_inspection_code = 2131953169;

    public static int voucher_confirm_order_serial = 2131953170;

    public static int voucher_confirm_product_name = 2131953171;

    public static int voucher_confirm_voucher_name = 2131953172;

    public static int voucher_info_list_option_introduction = 2131953173;

    public static int voucher_info_tab_voucher_message = 2131953174;

    public static int voucher_notice_title = 2131953175;

    public static int voucher_refund_notice = 2131953176;

    public static int voucher_share_link_prefix = 2131953177;

    public static int voucher_success_use_time = 2131953178;

    public static int voucher_usage_notice = 2131953179;

    public static int voucher_use = 2131953180;

    public static int voucher_used_duration_notice = 2131953181;

    public static int webView_css = 2131953183;

    /**
     * The private constructor keeps this holder from being instantiated, so its IDs are reached
     * only through the static fields.
     */
    private string() {}
  }

  /**
   * Style IDs, in ascending order by field name. Like the string IDs, they are non-final, so they
   * cannot appear in switch case labels. They are also not consecutive: AppTheme is 2132017163 and
   * BusyIndicator is 2132017446.
   */
  public static final class style {
    public static int AppTheme = 2132017163;

    public static int BusyIndicator = 2132017446;

    public static int DialogAnimation = 2132017455;

    public static int MySpinnerDatePicker = 2132017496;

    public static int MySpinnerDatePickerStyle = 2132017497;

    public static int NumberPickerStyle = 2132017498;

    public static int OARatingBar = 2132017499;

    public static int OASwitch = 2132017500;

    public static int RoundedCornersDialog = 2132017518;

    public static int SplashTheme = 2132017646;

    /**
     * Prevents instantiation; this class only groups static fields.
     */
    private style() {}
  }

  /**
   * Attribute-set arrays, each paired with plain int fields named ArrayName_attribute. The int
   * fields are positions inside the matching array, not resource IDs. On Android, the array is the
   * set of attributes to resolve, and the position selects the resolved value from the result.
   */
  public static final class styleable {
    /**
     * A one-element array, so its only valid position is 0. The array is public and not final, so
     * both the reference and its contents can be changed by any caller. Neither should be altered.
     */
    public static int[] OpentixImageView = { 2130969205 };

    /**
     * Position 0 selects 2130969205, the single entry of OpentixImageView.
     */
    public static int OpentixImageView_imgSrc = 0;

    /**
     * Holds 19 attribute IDs, so TagGroup positions run from 0 to 18. The entries rise by one from
     * 2130968645 to 2130968663. Adding, removing or reordering entries without renumbering every
     * TagGroup_ position below would make each position select the wrong attribute.
     */
    public static int[] TagGroup = { 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663 };

    /**
     * The first TagGroup position; index 0 selects 2130968645.
     */
    public static int TagGroup_atg_backgroundColor = 0;

    public static int TagGroup_atg_borderColor = 1;

    public static int TagGroup_atg_borderStrokeWidth = 2;

    public static int TagGroup_atg_checkedBackgroundColor = 3;

    public static int TagGroup_atg_checkedBorderColor = 4;

    public static int TagGroup_atg_checkedMarkerColor = 5;

    public static int TagGroup_atg_checkedTextColor = 6;

    public static int TagGroup_atg_dashBorderColor = 7;

    public static int TagGroup_atg_horizontalPadding = 8;

    public static int TagGroup_atg_horizontalSpacing = 9;

    public static int TagGroup_atg_inputHint = 10;

    public static int TagGroup_atg_inputHintColor = 11;

    public static int TagGroup_atg_inputTextColor = 12;

    public static int TagGroup_atg_isAppendMode = 13;

    public static int TagGroup_atg_pressedBackgroundColor = 14;

    /**
     * Positions follow the field names in ascending order. Index 15 selects 2130968645 + 15 =
     * 2130968660.
     */
    public static int TagGroup_atg_textColor = 15;

    /**
     * Worked example: index 16 selects 2130968645 + 16 = 2130968661, the 17th entry.
     */
    public static int TagGroup_atg_textSize = 16;

    public static int TagGroup_atg_verticalPadding = 17;

    /**
     * The last valid position, 18, selects 2130968663. Any TagGroup position of 19 or more would
     * fall outside the array.
     */
    public static int TagGroup_atg_verticalSpacing = 18;

    /**
     * A one-element array; only position 0 is valid for Themes.
     */
    public static int[] Themes = { 2130969851 };

    /**
     * Position 0 selects 2130969851, the single entry of Themes. The position is only meaningful
     * together with the Themes array, not with TagGroup.
     */
    public static int Themes_tagGroupStyle = 0;

    /**
     * Prevents instantiation of the attribute holder.
     */
    private styleable() {}
  }

  /**
   * The XML resource ID, kept in its own holder so it is reached as xml.network_security_config.
   * Like the other fields, it is non-final, so it is read at run time rather than fixed into
   * callers.
   */
  public static final class xml {
    public static int network_security_config = 2132148226;

    /**
     * Prevents instantiation; the XML holder only exposes its static field.
     */
    private xml() {}
  }
}
