package edu.dalvotix.oa.plus.ticket;

/**
 * Maps string resource names to the integer IDs in the packaged resource table. Each value must
 * equal the ID the resource compiler assigned to that name. If it doesn't, a lookup either
 * resolves to a different string or throws Resources.NotFoundException. The class is final and has
 * no instances; it only holds the ID fields.
 */
public final class ResourceIds {
    /**
     * Lower-case nested class, so call sites read ResourceIds.string.name, the same shape as
     * Android's generated R.string. The fields are public static but not final. They are therefore
     * not compile-time constants: readers load the current value at run time, and they cannot
     * appear as case labels in a switch. Any code with access could also reassign them.
     */
    public static final class string {
        /**
         * IDs rise in the same order as the names sorted alphabetically. The resource compiler
         * hands out consecutive entries in that order, so adding or removing a resource can shift
         * every ID after it. Take a new or changed value from the built resource table, never by
         * adding one to a neighbour. Each field name must match its resource entry name character
         * for character, because the name is the only link between this table and the string XML.
         */
        public static int description_open_refund_notice = 2131952243;
        public static int description_release_seat = 2131952244;
        public static int description_share_program = 2131952245;
        public static int description_tag = 2131952246;
        public static int disability_auth_dialog_title = 2131952247;
        public static int disability_auth_expired_date_input_error = 2131952248;
        public static int disability_auth_expired_date_input_hint = 2131952249;
        public static int disability_auth_expired_date_input_notice = 2131952250;
        public static int disability_auth_fail = 2131952251;
        public static int disability_auth_fail_deprecate_message = 2131952252;
        public static int disability_auth_fail_duplicate_title = 2131952253;
        public static int disability_auth_fail_event_date_not_valid_message = 2131952254;
        public static int disability_auth_fail_title = 2131952255;
        public static int disability_auth_file_not_complete_notice = 2131952256;
        public static int disability_auth_id_input_error = 2131952257;
        public static int disability_auth_id_input_hint = 2131952258;
        public static int disability_auth_id_input_notice = 2131952259;
        public static int disability_auth_info_message = 2131952260;
        public static int disability_auth_maintain_title = 2131952261;
        public static int disability_auth_notice = 2131952262;
        public static int disability_auth_notice_detail = 2131952263;
        public static int disability_auth_policy_confirm = 2131952264;
        public static int disability_auth_policy_message = 2131952265;
        public static int disability_auth_policy_title = 2131952266;
        public static int disability_auth_subtitle = 2131952267;
        public static int disability_auth_success = 2131952268;
        public static int disability_auth_success_message = 2131952269;
        public static int distribution_contact_method = 2131952270;
        public static int distribution_mail = 2131952271;
        public static int distribution_phone = 2131952272;
        public static int distribution_title = 2131952273;
        public static int do_not_have_own_invoice_barcode = 2131952274;
        public static int eco_badge_dialog_message = 2131952280;
        public static int eco_badge_dialog_subtitle = 2131952281;
        public static int eco_badge_dialog_title = 2131952282;
        public static int ecoupon_agent_title = 2131952283;
        public static int ecoupon_already_selected = 2131952284;
        public static int ecoupon_avialable_list_empty = 2131952285;
        public static int ecoupon_can_not_select_more_ecoupon_message = 2131952286;
        public static int ecoupon_cart_item_title = 2131952287;
        public static int ecoupon_choose = 2131952288;
        public static int ecoupon_discount_all = 2131952289;
        public static int ecoupon_duration = 2131952290;
        public static int ecoupon_duration_title = 2131952291;
        public static int ecoupon_frag_title = 2131952292;
        public static int ecoupon_info_title = 2131952293;
        public static int ecoupon_list_title_available = 2131952294;
        public static int ecoupon_list_title_expired = 2131952295;
        public static int ecoupon_list_title_used = 2131952296;
        public static int ecoupon_name_title = 2131952297;
        public static int ecoupon_rule_title = 2131952298;
        public static int ecoupon_select_available = 2131952299;
        public static int ecoupon_select_hint = 2131952300;
        public static int ecoupon_select_notice = 2131952301;
        public static int ecoupon_select_unavailable = 2131952302;
        public static int ecoupon_select_unavialable_list_empty = 2131952303;
        public static int ecoupon_status_cancel = 2131952304;
        public static int ecoupon_status_disable = 2131952305;
        public static int ecoupon_status_expired = 2131952306;
        public static int ecoupon_status_unavailable = 2131952307;
        public static int ecoupon_status_used = 2131952308;
        public static int ecoupon_title = 2131952309;
        public static int ecoupon_unavailable = 2131952310;
        public static int ecoupon_unavialable_list_empty = 2131952311;
        public static int ecoupon_use_rule = 2131952312;
        public static int ecoupon_used_list_empty = 2131952313;
        public static int electronic_notice_footer = 2131952314;
        public static int event_browse_search_date_picker_hint = 2131952317;
        public static int event_browse_search_date_picker_one_month = 2131952318;
        public static int event_browse_search_date_picker_one_year = 2131952319;
        public static int event_browse_search_date_picker_three_months = 2131952320;
        public static int event_browse_search_date_picker_title = 2131952321;
        public static int event_browse_title = 2131952322;
        public static int event_config_dialog_select_venue_title = 2131952323;
        public static int event_config_dialog_title = 2131952324;
        public static int event_expand_description = 2131952325;
        public static int event_expired = 2131952326;
        public static int event_go_purchase = 2131952327;
        public static int event_map = 2131952328;
        public static int event_more_pricing_plan = 2131952329;
        public static int event_official_website = 2131952330;
        public static int event_pricing_plan = 2131952331;
        public static int event_pricing_plan_detail = 2131952332;
        public static int event_provide_electronic_ticket = 2131952333;
        public static int event_provide_electronic_ticket_message = 2131952334;
        public static int event_status_cancel = 2131952335;
        public static int event_status_pause = 2131952336;
        public static int event_status_performer_change = 2131952337;
        public static int event_status_postpone = 2131952338;
        public static int event_ticket_price_and_plan = 2131952339;
        public static int event_website = 2131952340;
        /**
         * Referenced by this exact name. Renaming the field alone leaves the resource entry with
         * its old name, so the two stop matching; change both together.
         */
        public static int exlpore_check_toptic = 2131952341;
        public static int explore_category_art_festival = 2131952342;
        public static int explore_category_child = 2131952343;
        public static int explore_category_concert = 2131952344;
        public static int explore_category_dance = 2131952345;
        public static int explore_category_drama = 2131952346;
        public static int explore_category_exhibition = 2131952347;
        public static int explore_category_flagship = 2131952348;
        public static int explore_category_handicap = 2131952349;
        public static int explore_category_learn = 2131952350;
        public static int explore_category_movie = 2131952351;
        public static int explore_category_music = 2131952352;
        public static int explore_category_opera = 2131952353;
        public static int explore_category_other = 2131952354;
        public static int explore_category_product = 2131952355;
        public static int explore_more_topic = 2131952356;
        public static int explore_suggest_title = 2131952357;
        public static int favorite_add_category_title = 2131952364;
        public static int favorite_add_confirm = 2131952365;
        public static int favorite_add_location_title = 2131952366;
        public static int favorite_category_hint = 2131952367;
        public static int favorite_category_message = 2131952368;
        public static int favorite_category_title = 2131952369;
        public static int favorite_config_title = 2131952370;
        public static int favorite_location_hint = 2131952371;
        public static int favorite_location_title = 2131952372;
        /**
         * firebase_database_url, gcm_defaultSenderId, google_api_key, google_app_id,
         * google_crash_reporting_api_key, google_storage_bucket and project_id are the resource
         * names that Firebase initialisation looks up by name at run time. The IDs here are for
         * code that reads them directly, but the names themselves must stay exactly as they are.
         * If one is renamed, Firebase fails to find that setting when it starts.
         */
        public static int firebase_database_url = 2131952374;
        public static int flagship_about = 2131952375;
        public static int flagship_add_member = 2131952376;
        public static int flagship_list_title = 2131952377;
        public static int flagship_program_list_empty_view = 2131952378;
        public static int flagship_program_list_title = 2131952379;
        public static int flagship_search = 2131952380;
        public static int force_update_confirm_cancelable = 2131952381;
        public static int force_update_confirm_uncancelable = 2131952382;
        public static int force_update_message_cancelable = 2131952383;
        public static int force_update_message_uncancelable = 2131952384;
        public static int force_update_title_cancelable = 2131952385;
        public static int force_update_title_uncancelable = 2131952386;
        /**
         * Part of the Firebase configuration group. The mixed-case name has to stay as written,
         * because the lookup by name is case-sensitive.
         */
        public static int gcm_defaultSenderId = 2131952387;
        /**
         * The value behind this ID is a configuration string, not user-facing text. Keep it out of
         * any translated resource folders, so that one value applies to every locale.
         */
        public static int google_api_key = 2131952388;
        public static int google_app_id = 2131952389;
        public static int google_crash_reporting_api_key = 2131952390;
        public static int google_storage_bucket = 2131952391;
        public static int googlepay_button_content_description = 2131952392;
        public static int have_own_invoice_barcode = 2131952394;
        /**
         * Only the ID of this resource is held here. The character pool itself lives in the
         * resource table, so changing it means editing the resource, and this field stays the
         * same. Any code that relies on that exact set of characters reads it through this ID.
         */
        public static int idempotency_char_pool = 2131952397;
        public static int invoice_config_address_hint = 2131952398;
        public static int invoice_config_address_title = 2131952399;
        public static int invoice_config_company_hint = 2131952400;
        public static int invoice_config_company_name_notice = 2131952401;
        public static int invoice_config_company_title = 2131952402;
        public static int invoice_config_invoice_return_title = 2131952403;
        public static int invoice_config_mobile_barcode_hint = 2131952404;
        public static int invoice_config_mobile_barcode_title = 2131952405;
        public static int invoice_config_remove = 2131952406;
        public static int invoicing_vehicle_phone_hint = 2131952407;
        public static int maintain = 2131952425;
        public static int member_binding_add_new = 2131952448;
        public static int member_binding_confirm_remove = 2131952449;
        public static int member_binding_duration = 2131952450;
        public static int member_binding_empty_message = 2131952451;
        public static int member_binding_fail_agent_suspend_message = 2131952452;
        public static int member_binding_fail_multiple_message = 2131952453;
        public static int member_binding_fail_occupied_message = 2131952454;
        public static int member_binding_fail_unknown_message = 2131952455;
        public static int member_binding_fail_wrong_level_message = 2131952456;
        public static int member_binding_list = 2131952457;
        public static int member_binding_not_valid_member = 2131952458;
        public static int member_binding_not_valid_member_without_error_code = 2131952459;
        public static int member_binding_notice = 2131952460;
        public static int member_binding_policy_confirm_message = 2131952461;
        public static int member_binding_remove = 2131952462;
        public static int member_binding_remove_message = 2131952463;
        public static int member_binding_require_message = 2131952464;
        public static int member_binding_success = 2131952465;
        public static int member_change_password = 2131952466;
        public static int member_confirm_sign_out = 2131952467;
        public static int member_copy_right = 2131952468;
        public static int member_detail = 2131952469;
        public static int member_edit_attribute = 2131952470;
        public static int member_edit_profile = 2131952471;
        public static int member_name = 2131952472;
        public static int member_no_name_message = 2131952473;
        public static int member_option_art_coin = 2131952474;
        public static int member_option_collection = 2131952475;
        public static int member_option_collection_and_subscribe = 2131952476;
        public static int member_option_contact = 2131952477;
        public static int member_option_coupon = 2131952478;
        public static int member_option_favorite = 2131952479;
        public static int member_option_invoice = 2131952480;
        public static int member_option_member = 2131952481;
        public static int member_option_notification_and_bulletin = 2131952482;
        public static int member_option_order_distribution = 2131952483;
        public static int member_option_policy = 2131952484;
        public static int member_option_profile = 2131952485;
        public static int member_option_record = 2131952486;
        public static int member_option_scan = 2131952487;
        public static int member_option_section_account = 2131952488;
        public static int member_option_section_mine = 2131952489;
        public static int member_option_section_system = 2131952490;
        public static int member_option_service = 2131952491;
        public static int member_option_version = 2131952492;
        public static int member_phone_notice = 2131952493;
        public static int member_screenshot_alert = 2131952494;
        public static int member_service_center_title = 2131952495;
        public static int member_suggest_finish_sign_up = 2131952496;
        public static int member_suggest_sign_in = 2131952497;
        public static int member_version = 2131952498;
        public static int mobile_barcode_hint = 2131952499;
        public static int mobile_barcode_title = 2131952500;
        public static int movie_festival_error_transfering = 2131952501;
        public static int movie_festival_exchange_error_unknown = 2131952502;
        public static int movie_festival_select_package_title = 2131952503;
        /**
         * Values are not contiguous with the field before this one. The gap holds IDs assigned to
         * resources not listed in this class, so the numbering does not show how many strings
         * exist in total.
         */
        public static int multi_seat_map_preview_image_notice = 2131952566;
        public static int nav_bar_explore = 2131952569;
        public static int nav_bar_member = 2131952570;
        public static int nav_bar_ticket = 2131952571;
        public static int notification_center_option_bulletin = 2131952573;
        public static int notification_center_option_message = 2131952574;
        public static int notification_center_option_notification = 2131952575;
        public static int notification_center_read_all = 2131952576;
        public static int notification_disclaimer_message = 2131952577;
        public static int notification_empty_bulletin = 2131952578;
        public static int notification_empty_message = 2131952579;
        public static int notification_empty_notification = 2131952580;
        public static int notification_item_not_fund_message = 2131952581;
        public static int notification_not_order_origin_owner_message = 2131952582;
        public static int opentix_electronic_ticket = 2131952583;
        public static int order_adulthood_coin_discount = 2131952584;
        public static int order_art_coin_discount = 2131952585;
        public static int order_art_coin_discount_without_point_track = 2131952586;
        public static int order_art_coin_discount_zero = 2131952587;
        public static int order_book_time = 2131952588;
        public static int order_complete_empty = 2131952589;
        public static int order_create_time = 2131952590;
        public static int order_detail_title = 2131952591;
        public static int order_empty = 2131952592;
        public static int order_fail_empty = 2131952593;
        public static int order_id = 2131952594;
        public static int order_invoice_detail = 2131952595;
        public static int order_invoice_error_message = 2131952596;
        public static int order_invoice_error_title = 2131952597;
        public static int order_list_order_id = 2131952598;
        public static int order_list_order_id_type_product = 2131952599;
        public static int order_list_order_id_type_program = 2131952600;
        public static int order_list_title = 2131952601;
        public static int order_mail_detail = 2131952602;
        public static int order_mail_detail_content = 2131952603;
        public static int order_open_ticket = 2131952604;
        public static int order_over_ticket_notice = 2131952605;
        public static int order_paying_empty = 2131952606;
        public static int order_payment_type = 2131952607;
        public static int order_pick_up_type = 2131952608;
        public static int order_pick_up_type_mail = 2131952609;
        public static int order_pick_up_type_paper = 2131952610;
        public static int order_pick_up_type_paper_over_8 = 2131952611;
        public static int order_price = 2131952612;
        public static int order_product_item_category = 2131952613;
        public static int order_product_mail_detail = 2131952614;
        public static int order_product_mail_detail_content = 2131952615;
        public static int order_product_mail_detail_content_with_note = 2131952616;
        public static int order_product_mail_inquire = 2131952617;
        public static int order_product_mail_serial_number = 2131952618;
        public static int order_product_mail_status = 2131952619;
        public static int order_product_mail_type = 2131952620;
        public static int order_product_pick_up_type = 2131952621;
        public static int order_purchase_evidence = 2131952622;
        public static int order_refund_detail_adulthood_coin = 2131952623;
        public static int order_refund_detail_fee = 2131952624;
        public static int order_refund_detail_invoice = 2131952625;
        public static int order_refund_detail_money = 2131952626;
        public static int order_refund_detail_point = 2131952627;
        public static int order_refund_detail_point_with_expired = 2131952628;
        public static int order_refund_detail_staff = 2131952629;
        public static int order_refund_detail_title = 2131952630;
        public static int order_search_date_exceed_one_year = 2131952631;
        public static int order_search_date_picker_range_30_days = 2131952632;
        public static int order_search_date_picker_range_90_days = 2131952633;
        public static int order_search_date_picker_range_any_time = 2131952634;
        public static int order_search_date_picker_range_one_year = 2131952635;
        public static int order_search_date_select = 2131952636;
        public static int order_search_hint = 2131952637;
        public static int order_seat = 2131952638;
        public static int order_serial_number = 2131952639;
        public static int order_tab_complete = 2131952640;
        public static int order_tab_fail = 2131952641;
        public static int order_tab_paying = 2131952642;
        public static int order_tab_total = 2131952643;
        public static int order_tax_code = 2131952644;
        public static int order_ticket_adulthood_coin_discount = 2131952645;
        public static int order_ticket_count = 2131952646;
        public static int order_ticket_detail_seat = 2131952647;
        public static int order_ticket_ecoupon = 2131952648;
        public static int order_ticket_ecoupon_info = 2131952649;
        public static int order_ticket_list_section_price = 2131952650;
        public static int order_ticket_package = 2131952651;
        public static int order_ticket_plan = 2131952652;
        public static int order_ticket_price = 2131952653;
        public static int order_ticket_refund_notice = 2131952654;
        public static int order_ticket_refund_notice_message = 2131952655;
        public static int order_ticket_sale_price = 2131952656;
        public static int order_ticket_state = 2131952657;
        public static int order_ticket_state_abandon = 2131952658;
        public static int order_ticket_state_refund = 2131952659;
        public static int order_ticket_state_transferd = 2131952660;
        public static int order_ticket_state_transfering = 2131952661;
        public static int order_ticket_state_unused = 2131952662;
        public static int order_ticket_state_used = 2131952663;
        public static int order_ticket_status = 2131952664;
        public static int order_ticket_tax_code = 2131952665;
        public static int order_ticket_type = 2131952666;
        public static int order_ticket_type_electronic = 2131952667;
        public static int order_time = 2131952668;
        public static int order_total_price = 2131952669;
        public static int order_total_ticket_count = 2131952670;
        public static int original_price_title = 2131952671;
        public static int pacakge_can_not_select_event_message = 2131952672;
        public static int pacakge_can_not_select_event_title = 2131952673;
        public static int package_already_select_ticket_count = 2131952674;
        public static int package_check_cart = 2131952675;
        public static int package_condition_type_event = 2131952676;
        public static int package_condition_type_program = 2131952677;
        public static int package_condition_type_ticket = 2131952678;
        public static int package_duration = 2131952679;
        public static int package_error_exceed_ticket_quantity_limit = 2131952680;
        public static int package_finish = 2131952681;
        public static int package_meet_upper_bound_alert = 2131952682;
        public static int package_not_finish = 2131952683;
        public static int package_phase = 2131952684;
        public static int package_phase1_hint = 2131952685;
        public static int package_phase2_hint_type_program = 2131952686;
        public static int package_phase_condition = 2131952687;
        public static int package_phase_condition_over = 2131952688;
        public static int package_phase_notice = 2131952689;
        public static int package_quantity_title = 2131952690;
        public static int package_selected_empty = 2131952691;
        public static int package_selected_event = 2131952692;
        public static int package_selected_event_quantity = 2131952693;
        public static int package_selected_event_quantity_no_denominator = 2131952694;
        public static int package_selected_product = 2131952695;
        public static int preview_leave_confirm = 2131952702;
        public static int preview_notice = 2131952703;
        public static int price_title = 2131952705;
        public static int product_all_over = 2131952706;
        public static int product_config_dialog_select_type_title = 2131952707;
        public static int product_config_dialog_title = 2131952708;
        public static int product_config_select_product = 2131952709;
        public static int product_empty_category_message = 2131952710;
        public static int product_info_title = 2131952711;
        public static int product_intro_title = 2131952712;
        public static int product_notice_title = 2131952713;
        public static int product_purchase_notice = 2131952714;
        public static int product_sectin_state_prefix = 2131952715;
        public static int product_select_type = 2131952716;
        public static int product_suggest_title = 2131952717;
        public static int product_total_count = 2131952718;
        public static int program_add_to_calendar_title = 2131952719;
        /**
         * Despite the _url suffix, this is still a string resource read through
         * Resources.getString. Any placeholder formatting happens where it is used, not in the
         * stored ID.
         */
        public static int program_add_to_calendar_url = 2131952720;
        public static int program_additional_notice = 2131952721;
        public static int program_all_over = 2131952722;
        public static int program_annotation_title = 2131952723;
        public static int program_can_not_refund_notice_message = 2131952724;
        public static int program_config_package_title = 2131952725;
        public static int program_config_ticket_select_event = 2131952726;
        public static int program_config_ticket_select_venue = 2131952727;
        public static int program_config_ticket_title = 2131952728;
        public static int program_empty_event_message = 2131952729;
        public static int program_event_already_start_can_not_refund_notice_message = 2131952730;
        public static int program_event_already_start_notice = 2131952731;
        public static int program_event_already_start_notice_message = 2131952732;
        public static int program_intro_title = 2131952733;
        public static int program_notice_check = 2131952734;
        public static int program_notice_title = 2131952735;
        public static int program_official_website = 2131952736;
        public static int program_organizer_type_flagship = 2131952737;
        public static int program_organizer_type_normal = 2131952738;
        public static int program_package_duration = 2131952739;
        public static int program_package_title = 2131952740;
        public static int program_plan_exceed_auto_select_max_amount = 2131952741;
        public static int program_plan_exceed_max_amount = 2131952742;
        public static int program_plan_exceed_remain_amount = 2131952743;
        public static int program_plan_exceed_section_max_amount = 2131952744;
        public static int program_plan_need_min_adulthood_coin = 2131952745;
        public static int program_plan_need_min_adulthood_coin_multiple = 2131952746;
        public static int program_price_full_ticket = 2131952747;
        public static int program_price_plan_title = 2131952748;
        public static int program_price_special = 2131952749;
        public static int program_purchase = 2131952750;
        public static int program_purchase_notice = 2131952751;
        public static int program_recommend_age = 2131952752;
        public static int program_record_title = 2131952753;
        public static int program_refund_notice = 2131952754;
        public static int program_relate_unit = 2131952755;
        public static int program_remain = 2131952756;
        public static int program_sale_state_presale = 2131952757;
        public static int program_sale_state_preview = 2131952758;
        public static int program_sale_state_sold_cancel = 2131952759;
        public static int program_sale_state_sold_out = 2131952760;
        public static int program_sectin_state_prefix = 2131952761;
        public static int program_select_auto = 2131952762;
        public static int program_select_date = 2131952763;
        public static int program_select_free = 2131952764;
        public static int program_select_manual = 2131952765;
        public static int program_select_seat = 2131952766;
        public static int program_separate_checkout = 2131952767;
        public static int program_suggest_title = 2131952768;
        public static int program_tab_important_notice = 2131952769;
        public static int program_ticket_config_empty_message = 2131952770;
        public static int program_total_ticket_count = 2131952771;
        public static int program_venue_address = 2131952772;
        public static int programm_add_cart_fail_dialog_title = 2131952773;
        /**
         * Belongs to the Firebase configuration group listed above. The project_id name is looked
         * up by name at run time, so it must stay unchanged even though it sorts apart from the
         * others.
         */
        public static int project_id = 2131952774;
        public static int provide_electronic_ticket = 2131952775;
        public static int puchase_cooupon_verify_fail = 2131952776;
        public static int purchase_add_cart_fail_exceed_limit_quantity = 2131952777;
        public static int purchase_add_cart_fail_exceed_limit_times = 2131952778;
        public static int purchase_add_seat_coupon_fail = 2131952779;
        public static int purchase_add_seat_fail_amount_multiple_not_valid = 2131952780;
        public static int purchase_add_seat_fail_can_not_cross_event = 2131952781;
        public static int purchase_add_seat_fail_coupon_code_error = 2131952782;
        public static int purchase_add_seat_fail_differnt_credit_card_discount = 2131952783;
        public static int purchase_add_seat_fail_event_not_available = 2131952784;
        public static int purchase_add_seat_fail_exceed_coupon_quantity_limit = 2131952785;
        public static int purchase_add_seat_fail_exceed_coupon_usage_limit = 2131952786;
        public static int purchase_add_seat_fail_exceed_limit_quantity = 2131952787;
        public static int purchase_add_seat_fail_exceed_limit_times = 2131952788;
        public static int purchase_add_seat_fail_exceed_member_usage_limit = 2131952789;
        public static int purchase_add_seat_fail_exceed_member_valid_amount = 2131952790;
        public static int purchase_add_seat_fail_exceed_section_limit_times = 2131952791;
        public static int purchase_add_seat_fail_exceed_system_valid_amount = 2131952792;
        public static int purchase_add_seat_fail_friendly_seat_quantity_error = 2131952793;
        public static int purchase_add_seat_fail_invalid_data = 2131952794;
        public static int purchase_add_seat_fail_lower_than_minimum_quantity = 2131952795;
        public static int purchase_add_seat_fail_member_disable = 2131952796;
        public static int purchase_add_seat_fail_member_not_valid_duration = 2131952797;
        public static int purchase_add_seat_fail_not_valid_member = 2131952798;
        public static int purchase_add_seat_fail_section_soldout_error = 2131952799;
        /**
         * Last entry of this range. Appending a field here requires an ID that actually exists in
         * the resource table; taking the next integer is not enough. An ID with no resource behind
         * it throws when it is looked up.
         */
        public static int purchase_add_seat_fail_soldout = 2131952800;
    }
}
