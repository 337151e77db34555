package edu.dalvotix.oa.plus.ticket;

// Generated resource ids for the app's string resources.
public final class ResourceIds {

  /**
   * Ids are ordinary ints read at run time. The fields are public static but not final, so they
   * are not compile-time constants. They cannot serve as switch case labels, and any code with
   * access can reassign them.
   */
  public static final class string {
    /**
     * Entries are sorted by name using case-sensitive character order, and the ids rise with that
     * order. The first id here is 2131951790 and the last is 2131952242. Every value is positive
     * and distinct, so a field never holds 0 and any two names can serve as separate map keys.
     */
    public static int auth_send_reset_password_text = 2131951790;
    public static int auth_set_password_title = 2131951791;
    public static int auth_sign_in = 2131951792;
    public static int auth_sign_in_fail_message = 2131951793;
    public static int auth_sign_in_fail_title = 2131951794;
    public static int auth_sign_in_title = 2131951795;
    public static int auth_sign_up = 2131951796;
    public static int auth_sign_up_fail_black_list_country = 2131951797;
    public static int auth_sign_up_fail_foreign_ip = 2131951798;
    public static int auth_sign_up_fail_foreign_ip_block = 2131951799;
    public static int auth_sign_up_fail_foreign_register_limit_exceeded = 2131951800;
    public static int auth_sign_up_fail_invalid_reCAPTCHA_token = 2131951801;
    public static int auth_sign_up_title = 2131951802;
    public static int auth_signup_continue_fill = 2131951803;
    public static int auth_sms_no_credit_fail = 2131951804;
    public static int auth_sms_send_fail = 2131951805;
    public static int auth_terms_of_use = 2131951806;
    public static int auth_terms_of_use_message = 2131951807;
    public static int auth_token_expired_message = 2131951808;
    public static int auth_update_complete = 2131951809;
    public static int auth_update_profile_success = 2131951810;
    public static int auth_verify_code_resend_wait = 2131951811;
    public static int auth_verify_fail = 2131951812;
    public static int auth_verify_help = 2131951813;
    public static int auth_verify_help_message = 2131951814;
    public static int auth_verify_help_reset_forget_message = 2131951815;
    /**
     * Here auth_verify_help_subTilte (2131951816) comes before auth_verify_help_title
     * (2131951817). Uppercase 'T' sorts before lowercase 't', so mixed-case names follow
     * character-code order rather than dictionary order.
     */
    public static int auth_verify_help_subTilte = 2131951816;
    public static int auth_verify_help_title = 2131951817;
    public static int auth_verify_mail_code_resend = 2131951818;
    public static int auth_verify_mail_code_resend_message = 2131951819;
    public static int auth_verify_phone_code = 2131951820;
    public static int auto_select_go_manaual = 2131951821;
    public static int auto_select_notice = 2131951822;
    public static int auto_select_plan_title = 2131951823;
    public static int binding_verify_success_message = 2131951824;
    public static int bio_auth_device_not_available_message = 2131951825;
    public static int bio_auth_device_not_available_title = 2131951826;
    public static int bio_auth_disable_confirm = 2131951827;
    public static int bio_auth_disable_message = 2131951828;
    public static int bio_auth_disable_success = 2131951829;
    public static int bio_auth_disable_title = 2131951830;
    public static int bio_auth_enable_success = 2131951831;
    public static int bio_auth_not_active_message = 2131951832;
    public static int bio_auth_not_allow_message = 2131951833;
    public static int bio_auth_not_allow_title = 2131951834;
    public static int bio_auth_request_permission_message = 2131951835;
    public static int bio_auth_request_permission_title = 2131951836;
    public static int bio_auth_reset_confirm = 2131951837;
    public static int bio_auth_reset_message = 2131951838;
    public static int bio_auth_reset_notice = 2131951839;
    public static int bio_auth_reset_title = 2131951840;
    public static int bio_auth_subtitle = 2131951841;
    public static int bio_auth_title = 2131951842;
    public static int bottom_banner_open_notification_message = 2131951843;
    public static int bottom_banner_open_notification_order_message = 2131951844;
    public static int bottom_banner_open_notification_success = 2131951845;
    public static int bottom_banner_open_notification_ticket_message = 2131951846;
    /**
     * The sequence jumps here. bottom_banner_open_notification_ticket_message is 2131951846 and
     * bulletin_title is 2131951857, a step of 11. Counting entries between two names does not give
     * the difference between their ids.
     */
    public static int bulletin_title = 2131951857;
    public static int buy_with_googlepay_button_content_description = 2131951858;
    /**
     * Another gap: buy_with_googlepay_button_content_description is 2131951858 and
     * cart_add_expired_item is 2131951868, a step of 10.
     */
    public static int cart_add_expired_item = 2131951868;
    public static int cart_add_item_fail_message_separate_checkout = 2131951869;
    public static int cart_add_item_fail_message_separate_checkout_already_in_cart = 2131951870;
    public static int cart_add_ticket_fail_event_not_start_yet = 2131951871;
    public static int cart_back_to_explore = 2131951872;
    public static int cart_clear_deprecate_list = 2131951873;
    public static int cart_deprecate_list_message = 2131951874;
    public static int cart_deprecate_list_title = 2131951875;
    public static int cart_ecoupon_require_dialog_message = 2131951876;
    public static int cart_ecoupon_require_dialog_title = 2131951877;
    public static int cart_empty_guide_message = 2131951878;
    public static int cart_empty_message = 2131951879;
    public static int cart_go_checkout = 2131951880;
    public static int cart_go_config_package = 2131951881;
    public static int cart_has_not_finish_alert_message = 2131951882;
    public static int cart_has_not_finish_alert_title = 2131951883;
    public static int cart_item_product_title = 2131951884;
    public static int cart_item_quantity_title = 2131951885;
    public static int cart_item_seat_title = 2131951886;
    public static int cart_item_total_price_title = 2131951887;
    public static int cart_open_deprecate_list = 2131951888;
    public static int cart_package_discount = 2131951889;
    public static int cart_package_discount_none = 2131951890;
    public static int cart_package_discount_price = 2131951891;
    public static int cart_package_final_price = 2131951892;
    public static int cart_package_meet_condition_and_save_money_notice = 2131951893;
    public static int cart_package_meet_condition_notice = 2131951894;
    public static int cart_package_not_meet_condition_notice = 2131951895;
    public static int cart_package_save_price = 2131951896;
    public static int cart_package_ticket_department_product = 2131951897;
    public static int cart_package_ticket_department_program = 2131951898;
    public static int cart_package_ticket_department_voucher = 2131951899;
    public static int cart_plan_ecoupon_require_hint = 2131951900;
    public static int cart_product_list_header = 2131951901;
    public static int cart_remove = 2131951902;
    public static int cart_remove_event_confirm = 2131951903;
    public static int cart_remove_event_confirm_message = 2131951904;
    public static int cart_remove_event_confirm_title = 2131951905;
    public static int cart_seat_not_continue_alert = 2131951906;
    public static int cart_ticket_list_header = 2131951907;
    public static int cart_timeout_message = 2131951908;
    public static int cart_timeout_title = 2131951909;
    public static int cart_title = 2131951910;
    public static int cart_total_count = 2131951911;
    public static int cart_total_price = 2131951912;
    /**
     * The sequence skips from cart_total_price at 2131951912 to checkout_add_new_address at
     * 2131951916, a step of 4.
     */
    public static int checkout_add_new_address = 2131951916;
    public static int checkout_add_new_address_dialog_address_hint = 2131951917;
    public static int checkout_add_new_address_dialog_address_hint_error = 2131951918;
    public static int checkout_add_new_address_dialog_area_hint = 2131951919;
    public static int checkout_add_new_address_dialog_city_hint = 2131951920;
    public static int checkout_add_new_address_dialog_name_input_error = 2131951921;
    public static int checkout_add_new_address_dialog_phone_input_error = 2131951922;
    public static int checkout_add_new_address_dialog_phone_input_notice = 2131951923;
    public static int checkout_add_new_address_dialog_title = 2131951924;
    public static int checkout_adulthood_coin_confirm = 2131951925;
    public static int checkout_adulthood_coin_discount = 2131951926;
    public static int checkout_adulthood_coin_notice = 2131951927;
    public static int checkout_adulthood_point_selected = 2131951928;
    public static int checkout_adulthood_point_wait_for_select = 2131951929;
    public static int checkout_agreement = 2131951930;
    public static int checkout_agreement_postfix = 2131951931;
    public static int checkout_agreement_statement = 2131951932;
    /**
     * checkout_artFun (2131951933) sits before checkout_art_coin_error_message_exceed_order
     * (2131951934). 'F' has a lower character code than '_', which places it first. Adding a name
     * that differs only in case or underscore position can shift where it lands.
     */
    public static int checkout_artFun = 2131951933;
    public static int checkout_art_coin_error_message_exceed_order = 2131951934;
    public static int checkout_art_coin_input_notice = 2131951935;
    public static int checkout_art_coin_instruction = 2131951936;
    public static int checkout_art_coin_no_remain_dialog_message = 2131951937;
    public static int checkout_art_coin_no_remain_dialog_title = 2131951938;
    public static int checkout_art_fun_check = 2131951939;
    public static int checkout_art_fun_checkout_price = 2131951940;
    public static int checkout_art_fun_confirm = 2131951941;
    public static int checkout_art_fun_confirm_notice = 2131951942;
    public static int checkout_art_fun_discount = 2131951943;
    public static int checkout_art_fun_option_none = 2131951944;
    public static int checkout_art_fun_option_normal = 2131951945;
    public static int checkout_art_fun_option_normal_notice = 2131951946;
    public static int checkout_art_fun_option_normal_notice_old = 2131951947;
    public static int checkout_art_fun_option_student = 2131951948;
    public static int checkout_art_fun_option_student_notice = 2131951949;
    public static int checkout_art_fun_sub_title = 2131951950;
    public static int checkout_art_fun_total_price = 2131951951;
    public static int checkout_art_point_discount = 2131951952;
    public static int checkout_art_point_discount_message = 2131951953;
    public static int checkout_art_point_remain = 2131951954;
    public static int checkout_art_point_selected = 2131951955;
    public static int checkout_art_point_title = 2131951956;
    public static int checkout_art_point_wait_for_select = 2131951957;
    public static int checkout_atm_message = 2131951958;
    public static int checkout_atm_notice = 2131951959;
    public static int checkout_atm_order_account = 2131951960;
    public static int checkout_atm_order_bank_code = 2131951961;
    public static int checkout_atm_order_expiration = 2131951962;
    public static int checkout_atm_order_price = 2131951963;
    public static int checkout_atm_order_state = 2131951964;
    public static int checkout_atm_order_state_complete = 2131951965;
    public static int checkout_atm_order_state_fail = 2131951966;
    public static int checkout_atm_order_state_fail_need_support = 2131951967;
    public static int checkout_atm_order_state_wait_for_pay = 2131951968;
    public static int checkout_atm_title = 2131951969;
    public static int checkout_cart_item_is_different_with_server_error = 2131951970;
    public static int checkout_company_invoice_notice = 2131951971;
    public static int checkout_contain_not_use_adulthood_item_alert_message = 2131951972;
    public static int checkout_coupon_count_error = 2131951973;
    public static int checkout_credit_card_coupon_error = 2131951974;
    public static int checkout_data_not_complete_warning = 2131951975;
    public static int checkout_department_type_product = 2131951976;
    public static int checkout_department_type_voucher = 2131951977;
    public static int checkout_discount_limit_dialog_message_artfun = 2131951978;
    public static int checkout_discount_limit_dialog_message_point = 2131951979;
    public static int checkout_discount_limit_dialog_tilte = 2131951980;
    public static int checkout_discount_must_use_adulthood_coin = 2131951981;
    public static int checkout_discount_notice = 2131951982;
    public static int checkout_discount_without_adulthood_coin_notice = 2131951983;
    public static int checkout_error_ecoupon_invalid_account = 2131951984;
    public static int checkout_error_ecoupon_not_applicable = 2131951985;
    public static int checkout_error_ecoupon_occupied = 2131951986;
    public static int checkout_error_ecoupon_suspended = 2131951987;
    public static int checkout_error_ecoupon_wrong_state = 2131951988;
    public static int checkout_error_invalid_ecoupon = 2131951989;
    public static int checkout_fail = 2131951990;
    public static int checkout_fail_back_to_cart = 2131951991;
    public static int checkout_fail_hint = 2131951992;
    public static int checkout_fail_hint_2 = 2131951993;
    public static int checkout_invoicing_vehicle_company_invoice_number = 2131951994;
    public static int checkout_invoicing_vehicle_company_name_hint = 2131951995;
    public static int checkout_invoicing_vehicle_company_title = 2131951996;
    public static int checkout_invoicing_vehicle_donate_choose_unit = 2131951997;
    public static int checkout_invoicing_vehicle_donate_input_unit = 2131951998;
    public static int checkout_invoicing_vehicle_donate_input_unit_hint = 2131951999;
    public static int checkout_invoicing_vehicle_hint = 2131952000;
    public static int checkout_invoicing_vehicle_phone_hint = 2131952001;
    public static int checkout_invoicing_vehicle_phone_title = 2131952002;
    public static int checkout_invoicing_vehicle_save_company_invoice_number = 2131952003;
    public static int checkout_invoicing_vehicle_save_phone_barcode = 2131952004;
    public static int checkout_invoicing_vehicle_title = 2131952005;
    public static int checkout_item_can_not_use_adulthood_coin = 2131952006;
    public static int checkout_mail_address_guide = 2131952007;
    public static int checkout_mail_address_title = 2131952008;
    public static int checkout_mail_agreement = 2131952009;
    public static int checkout_mail_agreement_statement = 2131952010;
    public static int checkout_member_vehicle_guide = 2131952011;
    public static int checkout_member_vehicle_hint = 2131952012;
    public static int checkout_member_vehicle_title = 2131952013;
    public static int checkout_no_item_can_use_artcoin_error_message = 2131952014;
    public static int checkout_no_pickup_option = 2131952015;
    public static int checkout_package_discount = 2131952016;
    public static int checkout_pay = 2131952017;
    public static int checkout_payment_annotation_apple_pay_only = 2131952018;
    public static int checkout_payment_annotation_no_option = 2131952019;
    public static int checkout_payment_atm_error = 2131952020;
    public static int checkout_payment_atm_notice = 2131952021;
    public static int checkout_payment_notice = 2131952022;
    public static int checkout_payment_title = 2131952023;
    public static int checkout_product_agreement_statement = 2131952024;
    public static int checkout_product_item_type = 2131952025;
    public static int checkout_product_mail_note_input_hint = 2131952026;
    public static int checkout_product_mail_note_title = 2131952027;
    public static int checkout_product_pickup_type = 2131952028;
    public static int checkout_seat_not_continue_alert_message = 2131952029;
    public static int checkout_seat_not_continue_alert_title = 2131952030;
    public static int checkout_select_adulthood_coin_first_message = 2131952031;
    public static int checkout_state_unknown_message = 2131952032;
    public static int checkout_state_unknown_title = 2131952033;
    public static int checkout_subtotal_price = 2131952034;
    public static int checkout_success = 2131952035;
    public static int checkout_success_back_to_explore = 2131952036;
    public static int checkout_success_go_order_list = 2131952037;
    public static int checkout_success_hint = 2131952038;
    public static int checkout_ticket_type = 2131952039;
    public static int checkout_timeout_message = 2131952040;
    public static int checkout_title = 2131952041;
    public static int checkout_wrong_company_invoice_number_notice = 2131952042;
    public static int checkout_wrong_donate_unit_code_notice = 2131952043;
    public static int checkout_wrong_phone_barcode_notice = 2131952044;
    /**
     * Step of 2 here: checkout_wrong_phone_barcode_notice is 2131952044 and
     * collect_and_subscribe_search_hint is 2131952046.
     */
    public static int collect_and_subscribe_search_hint = 2131952046;
    public static int collect_and_subscribe_sub_category_article = 2131952047;
    public static int collect_and_subscribe_sub_category_flagship = 2131952048;
    public static int collect_and_subscribe_sub_category_product = 2131952049;
    public static int collect_and_subscribe_sub_category_program = 2131952050;
    public static int collect_and_subscribe_sub_category_tag = 2131952051;
    public static int collect_and_subscribe_tab_collect = 2131952052;
    public static int collect_and_subscribe_tab_subscribe = 2131952053;
    /**
     * collect_aritcle_read (2131952054) precedes collect_article_empty (2131952055) because 'i'
     * sorts before 't' at the fourth letter. Lookups by name must use the spelling exactly as
     * written.
     */
    public static int collect_aritcle_read = 2131952054;
    public static int collect_article_empty = 2131952055;
    public static int collect_article_title = 2131952056;
    public static int collect_product_title = 2131952057;
    public static int collect_program_empty = 2131952058;
    public static int collect_program_title = 2131952059;
    public static int collect_subscribe_recent_flagship = 2131952060;
    public static int collect_subscribe_recent_tag = 2131952061;
    public static int collect_subscribe_search_flagship_hint = 2131952062;
    public static int collect_subscribe_search_tag_hint = 2131952063;
    public static int collect_success = 2131952064;
    public static int collect_title = 2131952065;
    public static int colloect_and_subscribe_add_new_flagship = 2131952066;
    public static int colloect_and_subscribe_add_new_tag = 2131952067;
    public static int colloect_and_subscribe_search_flagship = 2131952068;
    public static int colloect_and_subscribe_search_tag = 2131952069;
    /**
     * This and default_web_client_id carry names that are not prefixed by an app screen. They are
     * still plain int fields in the same ascending sequence, with no special handling in this
     * class.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131952070;
    public static int common_add = 2131952071;
    public static int common_agree = 2131952072;
    public static int common_agree_agreement = 2131952073;
    public static int common_all = 2131952074;
    public static int common_allow = 2131952075;
    public static int common_app_name = 2131952076;
    public static int common_auth = 2131952077;
    public static int common_back = 2131952078;
    public static int common_block = 2131952079;
    public static int common_cancel = 2131952080;
    public static int common_choose = 2131952081;
    public static int common_close = 2131952082;
    public static int common_command_fail_message = 2131952083;
    public static int common_command_fail_title = 2131952084;
    public static int common_complete = 2131952085;
    public static int common_confirm = 2131952086;
    public static int common_confirm_countinue = 2131952087;
    public static int common_continue = 2131952088;
    public static int common_copy_finish = 2131952089;
    public static int common_create = 2131952090;
    public static int common_date = 2131952091;
    public static int common_decline = 2131952092;
    public static int common_disclaimer = 2131952093;
    public static int common_discount = 2131952094;
    public static int common_edit = 2131952095;
    public static int common_enter = 2131952096;
    public static int common_error = 2131952097;
    public static int common_error_dialog_title = 2131952098;
    public static int common_error_invalid_phone_format = 2131952099;
    public static int common_error_item_not_found = 2131952100;
    public static int common_error_link_fail = 2131952101;
    public static int common_error_message = 2131952102;
    public static int common_error_occur = 2131952103;
    public static int common_error_sign_up_phone_existed = 2131952104;
    public static int common_error_sign_up_phone_not_existed = 2131952105;
    public static int common_error_tilte = 2131952106;
    public static int common_error_time_out = 2131952107;
    public static int common_exchange = 2131952108;
    public static int common_finish = 2131952109;
    public static int common_free = 2131952110;
    public static int common_go_open = 2131952111;
    public static int common_go_setting = 2131952112;
    public static int common_go_to = 2131952113;
    /**
     * A large gap: common_go_to is 2131952113 and common_have is 2131952129, a step of 16. The ids
     * in between do not belong to any field shown here.
     */
    public static int common_have = 2131952129;
    public static int common_knew = 2131952130;
    public static int common_last_step = 2131952131;
    public static int common_loading_15_sec = 2131952132;
    public static int common_loading_30_sec = 2131952133;
    public static int common_loading_60_sec = 2131952134;
    public static int common_loading_message = 2131952135;
    public static int common_next_step = 2131952136;
    public static int common_no = 2131952137;
    public static int common_no_data = 2131952138;
    public static int common_no_internet_warning = 2131952139;
    public static int common_not_have = 2131952140;
    public static int common_not_use = 2131952141;
    public static int common_notice_title = 2131952142;
    public static int common_online = 2131952143;
    /**
     * Step of 2: common_online is 2131952143 and common_organizer is 2131952145.
     */
    public static int common_organizer = 2131952145;
    public static int common_other_organizer = 2131952146;
    public static int common_over = 2131952147;
    public static int common_package = 2131952148;
    public static int common_paging_footer = 2131952149;
    public static int common_price = 2131952150;
    public static int common_product = 2131952151;
    public static int common_program = 2131952152;
    public static int common_remove = 2131952153;
    public static int common_reset = 2131952154;
    public static int common_save = 2131952155;
    public static int common_save_change = 2131952156;
    public static int common_select = 2131952157;
    public static int common_select_all = 2131952158;
    public static int common_select_hint = 2131952159;
    public static int common_send = 2131952160;
    public static int common_server_side_error_message = 2131952161;
    public static int common_server_side_error_title = 2131952162;
    public static int common_share = 2131952163;
    public static int common_sign_out = 2131952164;
    /**
     * Step of 3: common_sign_out is 2131952164 and common_skip is 2131952167.
     */
    public static int common_skip = 2131952167;
    public static int common_think = 2131952168;
    public static int common_timeout_confirm = 2131952169;
    public static int common_timeout_message = 2131952170;
    public static int common_today = 2131952171;
    public static int common_try_again = 2131952172;
    public static int common_understand = 2131952173;
    public static int common_use = 2131952174;
    public static int common_voucher = 2131952175;
    public static int common_watch = 2131952176;
    public static int common_yes = 2131952177;
    public static int company_invoice_name_hint = 2131952178;
    public static int company_invoice_number_hint = 2131952179;
    public static int company_invoice_title = 2131952180;
    public static int contact_address_create_title = 2131952181;
    public static int contact_address_default = 2131952182;
    public static int contact_address_delete = 2131952183;
    public static int contact_address_edit_title = 2131952184;
    public static int contact_address_empty = 2131952185;
    public static int contact_address_hint = 2131952186;
    public static int contact_address_name_hint = 2131952187;
    public static int contact_address_phone_hint = 2131952188;
    public static int contact_address_title = 2131952189;
    /**
     * Step of 3: contact_address_title is 2131952189 and coupon_verify_success_message is
     * 2131952192.
     */
    public static int coupon_verify_success_message = 2131952192;
    /**
     * Like the entry above, this is an int id, not the value it names. Resolving it to text needs
     * the platform's resource lookup.
     */
    public static int default_web_client_id = 2131952193;
    public static int delete_account_agreement_title = 2131952194;
    public static int delete_account_already_fail_message = 2131952195;
    public static int delete_account_cancel_message = 2131952196;
    public static int delete_account_cancel_title = 2131952197;
    public static int delete_account_check_list_binding_member_message = 2131952198;
    public static int delete_account_check_list_binding_member_title = 2131952199;
    public static int delete_account_check_list_cart_item_empty = 2131952200;
    public static int delete_account_check_list_cart_item_message = 2131952201;
    public static int delete_account_check_list_cart_item_not_empty = 2131952202;
    public static int delete_account_check_list_cart_item_title = 2131952203;
    public static int delete_account_check_list_opentix_point_message = 2131952204;
    public static int delete_account_check_list_opentix_point_title = 2131952205;
    public static int delete_account_check_list_order_wait_for_pay_message = 2131952206;
    public static int delete_account_check_list_order_wait_for_pay_title = 2131952207;
    public static int delete_account_check_list_valid_ticket_product_message = 2131952208;
    public static int delete_account_check_list_valid_ticket_product_title = 2131952209;
    public static int delete_account_confrim = 2131952210;
    public static int delete_account_error_function_not_enable = 2131952211;
    public static int delete_account_input_wrong_verify_code = 2131952212;
    public static int delete_account_message = 2131952213;
    public static int delete_account_not_meet_criteria_message = 2131952214;
    public static int delete_account_notice = 2131952215;
    public static int delete_account_request_verify_code = 2131952216;
    public static int delete_account_request_verify_code_again = 2131952217;
    public static int delete_account_request_verify_code_again_notice = 2131952218;
    public static int delete_account_request_verify_code_agreement = 2131952219;
    public static int delete_account_request_verify_code_countdown = 2131952220;
    public static int delete_account_request_verify_code_countdown_without_mins = 2131952221;
    public static int delete_account_request_verify_code_help = 2131952222;
    public static int delete_account_request_verify_code_help_message = 2131952223;
    public static int delete_account_request_verify_code_help_title = 2131952224;
    public static int delete_account_request_verify_code_mail = 2131952225;
    public static int delete_account_request_verify_code_message = 2131952226;
    public static int delete_account_request_verify_code_phone = 2131952227;
    public static int delete_account_request_verify_code_title = 2131952228;
    public static int delete_account_success = 2131952229;
    public static int delete_account_success_notice = 2131952230;
    public static int delete_account_title = 2131952231;
    public static int description_add_member = 2131952232;
    public static int description_back_button = 2131952233;
    public static int description_bulletin = 2131952234;
    public static int description_cart_empty = 2131952235;
    public static int description_cart_has_item = 2131952236;
    public static int description_cart_with_item = 2131952237;
    public static int description_close_confirm_seat_list = 2131952238;
    public static int description_collect_program = 2131952239;
    public static int description_explore_search_icon = 2131952240;
    public static int description_open_map = 2131952241;
    /**
     * This is the highest id in the class at 2131952242, still well below Integer.MAX_VALUE of
     * 2147483647. A new name that sorts after this one would take a larger id, and names sorting
     * earlier would shift the ids after them.
     */
    public static int description_open_purchase_notice = 2131952242;
  }
}
