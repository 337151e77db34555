package edu.dalvotix.oa.plus.ticket;

/** Generated Android resource identifiers. */
public final class ResourceIds {

  /**
   * View and other id values; every entry here has the form 0x7F09xxxx. For example, 2131297299 is
   * 0x7F090413: 0x7F in the top byte, type byte 0x09, and entry 0x0413. Because the type byte
   * differs from the one in layout (0x0C) and the one in menu (0x0E), no value in this class
   * equals a value in those classes. The fields are static but not final, so they are not
   * compile-time constants. They cannot be used as switch case labels, and each use reads the
   * field at run time instead of having the number copied into the caller.
   */
  public static final class id {
    /**
     * The private constructor stops instances from being created. The class only groups the static
     * fields under the name id.
     */
    private id() {}

    /**
     * This field has the same simple name as its enclosing class. Java resolves an ambiguous
     * simple name to the variable first, so inside this class, id.title would mean a member of the
     * int field and would not compile. Outside the class, write ResourceIds.id.id for this value
     * and ResourceIds.id.title for the others.
     */
    public static int id = 2131297299;
    /**
     * Throughout this class, values rise in the same order as the names in case-sensitive
     * character order. A name that sorts earlier always has the smaller number here.
     */
    public static int takeBackResult = 2131298172;
    public static int takeBackSuccessView = 2131298173;
    public static int taxCode = 2131298174;
    public static int taxCodeDescription = 2131298175;
    public static int taxNotice = 2131298176;
    /**
     * The jump from 2131298176 on the line above to 2131298179 shows that values are not
     * consecutive. Never get one identifier by adding an offset to another; always refer to the
     * named field.
     */
    public static int texCode = 2131298179;
    public static int texCodeIcon = 2131298180;
    public static int textList = 2131298184;
    public static int textPhoneFragment = 2131298185;
    public static int ticketBanner = 2131298203;
    public static int ticketConfigSection = 2131298204;
    public static int ticketConfigSelectEvent = 2131298205;
    public static int ticketConfigSelectVenue = 2131298206;
    public static int ticketConfigTitle = 2131298207;
    public static int ticketContentList = 2131298208;
    public static int ticketCount = 2131298209;
    public static int ticketCountValue = 2131298210;
    public static int ticketDataLayout = 2131298211;
    public static int ticketDownloadFragment = 2131298212;
    public static int ticketIndex = 2131298213;
    public static int ticketInfoFragment = 2131298214;
    public static int ticketInfoLayout = 2131298215;
    public static int ticketInfoPopupPlaceHolder = 2131298216;
    public static int ticketList = 2131298217;
    public static int ticketManageFragment = 2131298218;
    public static int ticketNoticeContent = 2131298219;
    public static int ticketNoticeFragment = 2131298220;
    public static int ticketNoticeSection = 2131298221;
    public static int ticketNoticeTitle = 2131298222;
    public static int ticketPrice = 2131298223;
    public static int ticketSectionList = 2131298224;
    public static int ticketSectionSelectorLayout = 2131298225;
    public static int ticketSectionSelectorTitle = 2131298226;
    public static int ticketState = 2131298227;
    public static int ticketTitle = 2131298228;
    public static int ticketType = 2131298229;
    public static int ticketTypeAndSeat = 2131298230;
    public static int ticketTypeBorder = 2131298231;
    public static int ticketTypeDivider = 2131298232;
    public static int ticketTypeIcon = 2131298233;
    public static int ticketTypeLayout = 2131298234;
    public static int ticketTypeList = 2131298235;
    public static int ticketTypeNote = 2131298236;
    public static int ticketTypeSelectorLayout = 2131298237;
    public static int ticketTypeSelectorTitle = 2131298238;
    public static int ticketTypeTitle = 2131298239;
    public static int ticketUsed = 2131298240;
    /**
     * til_address_details follows ticketUsed because 'c' sorts before 'l' at the fourth character.
     * The ordering compares characters, not word boundaries.
     */
    public static int til_address_details = 2131298241;
    public static int til_city = 2131298242;
    public static int til_district = 2131298243;
    public static int til_phone_number = 2131298244;
    public static int til_recipient_name = 2131298245;
    public static int title = 2131298247;
    public static int titleBarLayout = 2131298248;
    public static int titleCollapseLayout = 2131298249;
    public static int titleLayout = 2131298251;
    public static int titlePost = 2131298252;
    public static int todayTab = 2131298254;
    public static int toolbar = 2131298256;
    public static int toolbarLayout = 2131298257;
    public static int topic = 2131298260;
    public static int topicDescription = 2131298261;
    public static int topicFragment = 2131298262;
    public static int topicItemList = 2131298263;
    public static int topicList = 2131298264;
    public static int topicLoadMoreView = 2131298265;
    public static int totalCount = 2131298266;
    public static int totalCountValue = 2131298267;
    public static int totalList = 2131298268;
    public static int totalPrice = 2131298269;
    public static int totalPriceLabel = 2131298270;
    public static int totalPriceTitle = 2131298271;
    public static int totalPriceValue = 2131298272;
    public static int touchLayout = 2131298273;
    public static int track = 2131298275;
    public static int transfer = 2131298276;
    public static int transferButton = 2131298277;
    public static int transferIcon = 2131298278;
    public static int transferPopupPlaceHolder = 2131298279;
    public static int triangle = 2131298290;
    public static int tutorialLayout = 2131298292;
    public static int tv_dialog_message = 2131298294;
    public static int tv_prompt = 2131298295;
    public static int tv_section_title = 2131298296;
    public static int twitter = 2131298297;
    public static int type = 2131298298;
    public static int typeName = 2131298299;
    public static int typePrice = 2131298300;
    public static int typeValue = 2131298301;
    /**
     * Uppercase letters sort before lowercase ones in character order. That is why unPrintCount
     * (2131298302) and unSelectableNotice (2131298303) come before unavailable (2131298304). The
     * same rule places useTime and useVoucher ahead of used.
     */
    public static int unPrintCount = 2131298302;
    public static int unSelectableNotice = 2131298303;
    public static int unavailable = 2131298304;
    public static int unavailableList = 2131298305;
    public static int unitList = 2131298308;
    public static int upcomingTicketList = 2131298311;
    public static int upcomingUnprintedTicketList = 2131298312;
    public static int upcomingVoucherList = 2131298313;
    public static int useTime = 2131298315;
    public static int useVoucher = 2131298316;
    public static int used = 2131298317;
    public static int usedList = 2131298318;
    public static int usedMask = 2131298319;
    public static int userInfo = 2131298320;
    public static int userName = 2131298321;
    public static int vehicleList = 2131298322;
    public static int venue = 2131298323;
    public static int venueAddress = 2131298324;
    public static int venueAddressLayout = 2131298325;
    public static int venueList = 2131298326;
    public static int venueLocation = 2131298327;
    public static int venueLocationIcon = 2131298328;
    public static int verifyButton = 2131298329;
    public static int verifyCodeInput = 2131298330;
    public static int verifyLayout = 2131298331;
    public static int verifyNotice = 2131298332;
    public static int verifyPhone = 2131298333;
    public static int verifyPhoneFragment = 2131298334;
    public static int verifyTitle = 2131298335;
    public static int verifyViewPlaceHolder = 2131298336;
    public static int version = 2131298337;
    public static int vfilter = 2131298339;
    public static int view = 2131298340;
    public static int viewMapImage = 2131298341;
    public static int viewMapLayout = 2131298342;
    /**
     * view_pager comes after viewMapImage and viewMapLayout because '_' has a higher character
     * code than 'M'. As a result it gets the larger value, 2131298345.
     */
    public static int view_pager = 2131298345;
    public static int virtualEventFragment = 2131298350;
    public static int virtualPolicyFragment = 2131298351;
    public static int voucherLayout = 2131298354;
    public static int voucherName = 2131298355;
    public static int webFragment = 2131298356;
    public static int webView = 2131298357;
    public static int website = 2131298358;
    public static int websiteAndAboutLayout = 2131298359;
    public static int websiteIcon = 2131298360;
    public static int welfareList = 2131298363;
    public static int welfareUnit = 2131298364;
    public static int welfareUnitSelector = 2131298365;
    public static int whiteCircle = 2131298366;
    public static int youtube = 2131298375;
    public static int zoom = 2131298376;
    public static int zoomIcon = 2131298377;
    public static int zoomInButton = 2131298378;
    public static int zoomLayout = 2131298379;
    /**
     * The largest value in this class is 2131298380, which is 0x7F09084C. The type byte is still
     * 0x09, so every entry from 0x0413 to 0x084C stays inside the id type.
     */
    public static int zoomOutButton = 2131298380;
  }

  /**
   * Menu resource values; every entry here has the form 0x7F0Exxxx. The fields are non-final for
   * the same reason as in id: they are read at run time and cannot be switch case labels.
   */
  public static final class menu {
    /**
     * The private constructor keeps this class as a namespace only, with no instances.
     */
    private menu() {}
    /**
     * 2131623936 is 0x7F0E0000, with type byte 0x0E and entry 0. It cannot equal any view id or
     * layout value shown here, because those use type bytes 0x09 and 0x0C.
     */
    public static int bottom_nav_list = 2131623936;
  }

  /**
   * Layout resource values; every entry here has the form 0x7F0Cxxxx. For example, 2131492892 is
   * 0x7F0C001C: type byte 0x0C and entry 0x001C. A layout value and a view id are both plain int,
   * so the compiler accepts one where the other is meant. Only the type byte tells them apart.
   */
  public static final class layout {
    /**
     * The private constructor keeps this class as a namespace only, with no instances.
     */
    private layout() {}

    /**
     * All values in this class lie between 2131492892 (0x7F0C001C) and 2131493310 (0x7F0C01BE).
     * The top byte 0x7F leaves the sign bit clear, so every value is a positive int.
     */
    public static int activity_main = 2131492892;
    public static int add_binging_header_view = 2131492893;
    public static int add_cart_fail_item = 2131492894;
    public static int add_new_address_dialog = 2131492895;
    public static int add_seat_fail_item = 2131492896;
    public static int add_seats_fail_dialog = 2131492897;
    public static int adulthood_coin_confirm_dialog = 2131492898;
    public static int agreement_sublist_item = 2131492899;
    public static int art_coin_checkout_dialog = 2131492900;
    public static int art_coin_content_header_sign_in = 2131492901;
    public static int art_coin_content_header_sign_out = 2131492902;
    public static int art_coin_frag = 2131492903;
    public static int art_coin_input_code_dialog = 2131492904;
    public static int art_coin_mission_frag = 2131492905;
    public static int art_coin_return_detail_dialog = 2131492906;
    public static int art_coin_return_item = 2131492907;
    public static int art_coin_track_empty_view = 2131492908;
    public static int art_coin_track_frag = 2131492909;
    public static int art_coin_track_item = 2131492910;
    public static int art_festival_frag = 2131492911;
    public static int art_fun_confirm_dialog = 2131492912;
    public static int art_fun_mission_item = 2131492913;
    public static int art_mission_empty_view = 2131492914;
    public static int article_frag = 2131492915;
    public static int article_item = 2131492916;
    public static int auth_frag = 2131492917;
    public static int auto_plan_config_dialog = 2131492918;
    public static int auto_select_frag = 2131492919;
    /**
     * The step from auto_select_frag (2131492919) to binding_detail_frag (2131492922) skips two
     * values. Values in this class are not consecutive either, so never compute one from another.
     */
    public static int binding_detail_frag = 2131492922;
    public static int binding_empty_view = 2131492923;
    public static int binding_frag = 2131492924;
    public static int binding_input_frag = 2131492925;
    public static int binding_item = 2131492926;
    public static int binding_option_frag = 2131492927;
    public static int binding_option_item = 2131492928;
    public static int bottom_banner_view = 2131492929;
    public static int bulletin_frag = 2131492933;
    public static int buy_with_googlepay_button = 2131492934;
    public static int buy_with_googlepay_button_no_shadow = 2131492935;
    public static int calendar_day_with_event = 2131492936;
    public static int calendar_day_without_event = 2131492937;
    public static int calendar_empty_item = 2131492938;
    public static int calendar_event_item = 2131492939;
    public static int calendar_week_item = 2131492941;
    public static int card_view_confirm_cancel_dialog = 2131492942;
    public static int card_view_confirm_dialog = 2131492943;
    public static int cart_close_confirm_popup_frag = 2131492944;
    public static int cart_empty_view = 2131492945;
    public static int cart_event_item = 2131492946;
    public static int cart_expired_list_empty_view = 2131492947;
    public static int cart_frag = 2131492948;
    public static int cart_header = 2131492949;
    public static int cart_item = 2131492950;
    public static int cart_package_event_item = 2131492951;
    public static int cart_package_item = 2131492952;
    public static int cart_package_tikcet_item = 2131492953;
    public static int cart_product_item = 2131492954;
    public static int cart_product_section_item = 2131492955;
    public static int category_picker_dialog = 2131492956;
    public static int checkout_atm_frag = 2131492957;
    public static int checkout_fail_frag = 2131492958;
    public static int checkout_frag = 2131492959;
    public static int checkout_item = 2131492960;
    public static int checkout_package_content_item = 2131492961;
    public static int checkout_package_item = 2131492962;
    public static int checkout_product_item = 2131492963;
    public static int checkout_success_frag = 2131492964;
    public static int city_area_item = 2131492965;
    public static int city_piker_dialog = 2131492966;
    public static int city_section = 2131492967;
    public static int city_section_header = 2131492968;
    public static int collect_article_item = 2131492969;
    public static int collect_frag = 2131492970;
    public static int collect_program_item = 2131492971;
    public static int collection_article_empty_view = 2131492972;
    public static int collection_program_empty_view = 2131492973;
    public static int common_dialog_busy_indictor = 2131492974;
    public static int common_empty_view = 2131492975;
    public static int common_text_only_empty_view = 2131492976;
    public static int common_text_round_10_gray_empty_view = 2131492977;
    public static int company_invoice_frag = 2131492978;
    public static int config_address_frag = 2131492979;
    public static int confirm_select_seat_item = 2131492980;
    public static int confirm_sign_out_popup_frag = 2131492981;
    public static int contact_address_empty_view = 2131492982;
    public static int contact_address_frag = 2131492983;
    public static int contact_address_item = 2131492984;
    public static int country_code_frag = 2131492985;
    public static int country_code_item = 2131492986;
    public static int country_code_item_header = 2131492987;
    public static int coupon_frag = 2131492988;
    public static int coupon_item = 2131492989;
    public static int coupon_item_available = 2131492990;
    public static int coupon_item_unavailable = 2131492991;
    public static int coupon_list_empty_view = 2131492992;
    public static int coupon_rule_frag = 2131492993;
    public static int coupon_verify_dialog = 2131492994;
    public static int date_picker = 2131492996;
    public static int date_piker_dialog = 2131492997;
    public static int delete_account_agreement_frag = 2131492998;
    public static int delete_account_agreement_item = 2131492999;
    public static int delete_account_check_list_item = 2131493000;
    public static int delete_account_frag = 2131493001;
    public static int delete_account_request_verify_code_frag = 2131493002;
    public static int delete_account_success_frag = 2131493003;
    public static int delete_account_verify_code_input_frag = 2131493004;
    public static int dialog_profile_required = 2131493020;
    public static int dialog_seat_map_loading = 2131493021;
    public static int disability_auth_frag = 2131493022;
    public static int eco_badge_dialog = 2131493023;
    public static int eco_badge_notice_footer = 2131493024;
    public static int ecoupon_item = 2131493025;
    public static int ecoupon_select_dialog = 2131493026;
    public static int ecoupon_select_view = 2131493027;
    public static int electronic_provided_dialog = 2131493028;
    public static int event_config_dialog = 2131493029;
    public static int event_item = 2131493030;
    public static int event_message_empty_view = 2131493031;
    public static int event_picker_dialog = 2131493032;
    public static int event_purchase_frag = 2131493033;
    public static int event_space_selector = 2131493034;
    public static int event_ticket_info_frag = 2131493035;
    public static int event_ticket_info_header = 2131493036;
    public static int event_ticket_item = 2131493037;
    public static int expired_cart_event_item = 2131493038;
    public static int expired_cart_item = 2131493039;
    public static int explore_category_item = 2131493040;
    public static int explore_frag = 2131493041;
    public static int explore_theme_view = 2131493042;
    public static int favorite_category_frag = 2131493043;
    public static int favorite_config_frag = 2131493044;
    public static int favorite_location_frag = 2131493045;
    public static int flagship_frag = 2131493046;
    public static int flagship_frag_header = 2131493047;
    public static int flagship_info_dialog = 2131493048;
    public static int flagship_list_frag = 2131493049;
    public static int flagship_search_frag = 2131493050;
    /**
     * flagsihp_item sorts after flagship_search_frag because 'i' follows 'h' at the seventh
     * character. It therefore gets the next value, 2131493051. Use the name exactly as it is
     * spelled here.
     */
    public static int flagsihp_item = 2131493051;
    public static int gender_item = 2131493052;
    public static int googlepay_button = 2131493053;
    public static int googlepay_button_no_shadow = 2131493054;
    public static int half_circle_left = 2131493055;
    public static int half_circle_left_active = 2131493056;
    public static int half_circle_right = 2131493057;
    public static int half_circle_right_active = 2131493058;
    public static int html_option_frag = 2131493059;
    public static int image_banner_layout = 2131493060;
    public static int image_item_layout = 2131493061;
    public static int invoice_config_frag = 2131493064;
    public static int invoice_vehicle_frag = 2131493065;
    public static int load_more_view = 2131493067;
    /**
     * The step from load_more_view (2131493067) to main_frag (2131493073) is another gap. Values
     * taken from the listing order alone cannot be trusted.
     */
    public static int main_frag = 2131493073;
    public static int member_attribute_frag = 2131493107;
    public static int member_attribute_sign_up_frag = 2131493108;
    public static int member_frag = 2131493109;
    public static int member_option_footer = 2131493110;
    public static int member_option_item = 2131493111;
    public static int month = 2131493112;
    public static int movie_festival_frag = 2131493113;
    public static int notice_frag = 2131493148;
    public static int notice_popup_frag = 2131493149;
    public static int notification_center_item = 2131493152;
    public static int notification_center_list_header = 2131493153;
    public static int notification_empty_view = 2131493154;
    public static int notification_frag = 2131493155;
    public static int opentix_confirm_cancel_dialog = 2131493169;
    public static int opentix_confirm_cancel_dialog_horizontal = 2131493170;
    public static int opentix_dialog = 2131493171;
    public static int opentix_fail_dialog = 2131493172;
    public static int opentix_image_view = 2131493173;
    public static int opentix_pos_neg_dialog = 2131493174;
    public static int opentix_round_dialog = 2131493175;
    public static int option_section_header = 2131493176;
    public static int order_detail_frag = 2131493177;
    public static int order_detail_item = 2131493178;
    public static int order_detail_list_item = 2131493179;
    public static int order_frag = 2131493180;
    public static int order_item = 2131493181;
    public static int order_list_empty_view = 2131493182;
    public static int order_rule_dialog = 2131493183;
    public static int order_rule_item = 2131493184;
    public static int order_search_frag = 2131493185;
    public static int order_search_list_header = 2131493186;
    public static int organizer_image_item = 2131493187;
    public static int organizer_text_item = 2131493188;
    public static int package_auto_select_frag = 2131493189;
    public static int package_frag = 2131493190;
    public static int package_item = 2131493191;
    public static int package_program_disable_view = 2131493192;
    public static int package_program_item = 2131493193;
    public static int package_seat_frag = 2131493194;
    public static int package_selected_item = 2131493195;
    public static int package_seleted_empty_view = 2131493196;
    public static int paging_footer = 2131493197;
    public static int pdf_option_frag = 2131493199;
    public static int phase_item = 2131493200;
    public static int pickup_option_item = 2131493201;
    public static int plan_config_dialog = 2131493202;
    public static int plan_item = 2131493203;
    public static int plan_picker_dialog = 2131493204;
    public static int policy_dialog = 2131493205;
    public static int policy_frag = 2131493206;
    public static int pricing_plan_item = 2131493207;
    public static int pricing_plan_popup_frag = 2131493208;
    public static int product_content_item = 2131493209;
    public static int product_item = 2131493210;
    public static int program_frag = 2131493211;
    public static int program_info_frag = 2131493212;
    public static int program_info_option = 2131493213;
    public static int program_item = 2131493214;
    public static int program_list_empty_view = 2131493215;
    public static int program_message_item = 2131493216;
    public static int purchase_event_item = 2131493217;
    public static int purchase_recaptcha_dialog = 2131493218;
    public static int purchase_space_item = 2131493219;
    public static int purchase_special_pricing_plan_item = 2131493220;
    public static int qrcode_frag = 2131493221;
    public static int receive_mail_notify_frag = 2131493222;
    public static int recommend_program_item = 2131493223;
    public static int refund_confirm_detail_item = 2131493224;
    public static int refund_confirm_detail_list_item = 2131493225;
    public static int refund_confirm_footer_view = 2131493226;
    public static int refund_confirm_frag = 2131493227;
    public static int refund_confrim_header_view = 2131493228;
    public static int refund_detail_item = 2131493229;
    public static int refund_detail_list_item = 2131493230;
    public static int refund_fail_item = 2131493231;
    public static int refund_policy_frag = 2131493232;
    public static int refund_select_frag = 2131493233;
    public static int refund_select_header_view = 2131493234;
    public static int reimburse_confirm_dialog = 2131493235;
    public static int reimburse_input_dialog = 2131493236;
    public static int reimburse_success_dialog = 2131493237;
    public static int relate_unit_item = 2131493238;
    public static int reset_password_input_mail_frag = 2131493239;
    public static int reset_password_success_frag = 2131493240;
    public static int return_invoice_frag = 2131493241;
    public static int search_frag = 2131493242;
    public static int search_list_empty_view = 2131493243;
    public static int search_order_empty_view = 2131493244;
    public static int search_organizer_item = 2131493245;
    public static int search_package_item = 2131493246;
    public static int search_program_item = 2131493247;
    public static int search_suggest_item = 2131493248;
    public static int seat_config_dialog = 2131493249;
    public static int seat_frag = 2131493250;
    public static int seat_guide_dialog = 2131493251;
    public static int section_item = 2131493252;
    public static int section_list_item = 2131493253;
    public static int service_frag = 2131493257;
    public static int share_ticket_item = 2131493258;
    public static int sign_in_frag = 2131493259;
    public static int sign_up_success_dialog = 2131493260;
    public static int skip_alert_popup_frag = 2131493261;
    public static int space_item = 2131493262;
    public static int subscribe_empty_view = 2131493264;
    public static int subscribe_flagship_item = 2131493265;
    public static int subscribe_option_dialog = 2131493266;
    public static int subscribe_search_frag = 2131493267;
    public static int subscribe_tag_item = 2131493268;
    public static int tag_frag = 2131493270;
    public static int tag_item = 2131493271;
    public static int tag_program_list_header = 2131493272;
    /**
     * The same ordering rule holds in this class: values rise with the names in case-sensitive
     * character order. That is how temp (2131493273) falls between tag_program_list_header and
     * text_phone_frag.
     */
    public static int temp = 2131493273;
    public static int text_phone_frag = 2131493274;
    public static int ticket_config_coupon_plan_item = 2131493275;
    public static int ticket_config_dialog = 2131493276;
    public static int ticket_config_disability_plan_item = 2131493277;
    public static int ticket_config_empty_view = 2131493278;
    public static int ticket_config_member_plan_item = 2131493279;
    public static int ticket_config_plan_item = 2131493280;
    public static int ticket_config_section_item = 2131493281;
    public static int ticket_content_item = 2131493282;
    public static int ticket_detail_dialog = 2131493283;
    public static int ticket_detail_frag = 2131493284;
    public static int ticket_detail_item = 2131493285;
    public static int ticket_download_frag = 2131493286;
    public static int ticket_info_card = 2131493287;
    public static int ticket_info_frag = 2131493288;
    public static int ticket_item = 2131493289;
    public static int ticket_manage_frag = 2131493290;
    public static int ticket_notice_fragment = 2131493291;
    public static int ticket_qrcode = 2131493292;
    public static int ticket_section_header = 2131493293;
    public static int ticket_section_item = 2131493294;
    public static int ticket_share_frag = 2131493295;
    public static int ticket_type_item = 2131493296;
    public static int topic_frag = 2131493297;
    public static int topic_frag_header = 2131493298;
    public static int topic_header = 2131493299;
    public static int topic_item = 2131493300;
    public static int topic_link_item = 2131493301;
    public static int topic_package_item = 2131493302;
    public static int topic_program_item = 2131493303;
    public static int transfer_popup_frag = 2131493304;
    public static int vehicle_item = 2131493305;
    public static int verify_phone_frag = 2131493306;
    public static int virtual_event_frag = 2131493307;
    public static int virtual_policy_frag = 2131493308;
    /**
     * The largest layout value here is 2131493310, which is 0x7F0C01BE. Its type byte is still
     * 0x0C, so it cannot collide with the id values, which start at 0x7F090413.
     */
    public static int web_frag = 2131493310;
  }
}
