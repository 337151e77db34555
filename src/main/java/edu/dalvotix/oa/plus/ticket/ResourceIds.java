package edu.dalvotix.oa.plus.ticket;

/**
 * Groups int ids in nested classes. Each group sits in its own numeric band, and the bands rise in
 * file order: anim from 2130772019, array from 2130903040, attr from 2130968645, color from
 * 2131099677, dimen from 2131165275 and drawable from 2131230840. No value repeats anywhere in the
 * file, so a value identifies one field. Every value is positive and below Integer.MAX_VALUE
 * (2147483647), and none is 0. A caller can therefore use 0 or a negative number to mean "no id"
 * without matching any entry.
 */
public final class ResourceIds {
    /**
     * Private so the holder is never instantiated. Every member is reached statically, for example
     * ResourceIds.color.white.
     */
    private ResourceIds() {
    }

    /**
     * Every field in these groups is public static but not final, so none is a constant
     * expression. They cannot label a switch case. The compiler does not inline them into callers,
     * so each read fetches the value the field holds at run time. Any code can also assign them,
     * and every later reader sees the new number.
     */
    public static final class anim {
        /**
         * slide_down is 2130772019 and slide_up 2130772020, one apart and in the same order as the
         * names.
         */
        public static int slide_down = 2130772019;
        public static int slide_up = 2130772020;

        /**
         * Same rule as the outer constructor: no instances, static access only.
         */
        private anim() {
        }
    }

    /**
     * The only fully contiguous group besides anim: seven names from 2130903040 to 2130903046, one
     * apart in name order. For example, search_order_rule_option, the last name, is 2130903040 +
     * 6.
     */
    public static final class array {
        public static int calendar_short_weekdays = 2130903040;
        public static int gender_option = 2130903041;
        public static int invoice_vehicle_option = 2130903042;
        public static int member_option_sign_in = 2130903043;
        public static int member_option_sign_in_without_user_data = 2130903044;
        public static int member_option_sign_out = 2130903045;
        public static int search_order_rule_option = 2130903046;

        /**
         * No instances; the array ids are read only through the class name.
         */
        private array() {
        }
    }

    /**
     * Values here rise with the name order but are not contiguous. The atg_ entries fill
     * 2130968645 through 2130968663, which is nineteen ids one apart. After them, imgSrc jumps to
     * 2130969205 and tagGroupStyle to 2130969851. A gap does not show that a number inside it is
     * unused, so a new id cannot be made by adding one to the last entry.
     */
    public static final class attr {
        /**
         * All atg_ names sort together, and their values follow that sort. Inserting a name in the
         * middle of this run would not fit the one-apart pattern without shifting every later
         * value.
         */
        public static int atg_backgroundColor = 2130968645;
        public static int atg_borderColor = 2130968646;
        public static int atg_borderStrokeWidth = 2130968647;
        public static int atg_checkedBackgroundColor = 2130968648;
        public static int atg_checkedBorderColor = 2130968649;
        public static int atg_checkedMarkerColor = 2130968650;
        public static int atg_checkedTextColor = 2130968651;
        public static int atg_dashBorderColor = 2130968652;
        public static int atg_horizontalPadding = 2130968653;
        public static int atg_horizontalSpacing = 2130968654;
        public static int atg_inputHint = 2130968655;
        public static int atg_inputHintColor = 2130968656;
        public static int atg_inputTextColor = 2130968657;
        public static int atg_isAppendMode = 2130968658;
        public static int atg_pressedBackgroundColor = 2130968659;
        public static int atg_textColor = 2130968660;
        public static int atg_textSize = 2130968661;
        public static int atg_verticalPadding = 2130968662;
        public static int atg_verticalSpacing = 2130968663;
        public static int imgSrc = 2130969205;
        public static int tagGroupStyle = 2130969851;

        /**
         * No instances; the attr ids are read only through the class name.
         */
        private attr() {
        }
    }

    /**
     * Several names here also exist under drawable with a different value: common_gray_background,
     * confirm_seat_list_background, ic_launcher_background, member_sign_out_background,
     * search_option_background, ticket_online_tab_background, ticket_today_tab_background,
     * topic_type_link and common_button_gray_round_corner_background. Both copies are plain ints,
     * so going through the wrong group still compiles and quietly yields the other number.
     */
    public static final class color {
        public static int auth_active = 2131099677;
        public static int auth_cancel = 2131099678;
        public static int auth_country_code_background = 2131099679;
        public static int auth_country_code_toolbar = 2131099680;
        public static int auth_disable = 2131099681;
        public static int auth_not_active = 2131099682;
        public static int auth_sign_up_success_dialog_background = 2131099683;
        public static int auth_text_primary = 2131099684;
        public static int auth_text_secondary = 2131099685;
        public static int auth_title = 2131099686;
        public static int auth_title_background = 2131099687;
        public static int auth_verify = 2131099688;
        public static int binding_confirm_remove = 2131099697;
        public static int binding_not_valid_notice = 2131099698;
        public static int black = 2131099699;
        /**
         * The percent-suffixed names sort by character. The numbers in this run all have two
         * digits, so character order matches numeric order from black15Percent (2131099700) to
         * black90Percent (2131099711).
         */
        public static int black15Percent = 2131099700;
        public static int black20Percent = 2131099701;
        public static int black30Percent = 2131099702;
        public static int black35Percent = 2131099703;
        public static int black40Percent = 2131099704;
        public static int black50Percent = 2131099705;
        public static int black60Percent = 2131099706;
        public static int black65Percent = 2131099707;
        public static int black70Percent = 2131099708;
        public static int black80Percent = 2131099709;
        public static int black85Percent = 2131099710;
        public static int black90Percent = 2131099711;
        public static int calendar_range_middle_deactivated_bg = 2131099729;
        public static int calendar_range_middle_unavailable_bg = 2131099730;
        public static int calendar_selected_day_bg = 2131099731;
        public static int calendar_selected_range_bg = 2131099732;
        public static int calendar_unavailable_bg = 2131099738;
        public static int cart_active = 2131099745;
        public static int cart_background = 2131099746;
        public static int cart_deprecate_background = 2131099747;
        public static int cart_deprecate_title = 2131099748;
        public static int cart_ecoupon_available_background = 2131099749;
        public static int cart_ecoupon_discount_background = 2131099750;
        public static int cart_ecoupon_selected_background = 2131099751;
        public static int cart_ecoupon_unavailable_background = 2131099752;
        public static int cart_expired_ticket_background = 2131099753;
        public static int cart_item_background = 2131099754;
        public static int cart_item_deprecate_border = 2131099755;
        public static int cart_item_divider = 2131099756;
        public static int cart_text_primary = 2131099757;
        public static int cart_text_secondary = 2131099758;
        public static int cart_white_background = 2131099759;
        public static int checkout_certify_title_background = 2131099760;
        public static int checkout_divider = 2131099761;
        public static int checkout_invoice_notice_background = 2131099762;
        public static int checkout_invoice_notice_border = 2131099763;
        public static int checkout_not_selected = 2131099764;
        public static int checkout_pick_up_notice_background = 2131099765;
        public static int checkout_pick_up_notice_border = 2131099766;
        public static int checkout_text_primary = 2131099767;
        public static int checkout_text_secondary = 2131099768;
        public static int colorAccent = 2131099769;
        public static int colorPrimary = 2131099770;
        public static int colorPrimaryDark = 2131099771;
        public static int common_active = 2131099772;
        public static int common_active_secondary = 2131099773;
        public static int common_border = 2131099774;
        public static int common_button_gray_round_corner_background = 2131099775;
        public static int common_disable = 2131099776;
        public static int common_discount = 2131099777;
        public static int common_divider = 2131099778;
        public static int common_error = 2131099779;
        /**
         * The run breaks here: common_error is 2131099779 and this entry is 2131099791, a step of
         * 12. An entry's value cannot be worked out from its position in the list.
         */
        public static int common_gray_background = 2131099791;
        public static int common_green = 2131099792;
        public static int common_not_active = 2131099793;
        public static int common_rating_star = 2131099794;
        public static int common_ripple = 2131099795;
        public static int common_ripple_gray = 2131099796;
        public static int common_ripple_secondary = 2131099797;
        public static int common_ripple_third = 2131099798;
        public static int common_text_gray = 2131099799;
        public static int common_text_primary = 2131099800;
        public static int common_text_secondary = 2131099801;
        public static int common_text_third = 2131099802;
        public static int confirm_seat_list_background = 2131099803;
        public static int coupon_available_background = 2131099804;
        public static int coupon_notice_background = 2131099805;
        public static int coupon_notice_text_color = 2131099806;
        public static int coupon_unavailable_background = 2131099807;
        public static int dateTimeRangePickerStateDefault = 2131099811;
        public static int dateTimeRangePickerStateToday = 2131099813;
        public static int ecoupon_item_background = 2131099857;
        public static int event_additional_notice_background = 2131099860;
        public static int event_additional_notice_border = 2131099861;
        public static int event_additional_notice_title = 2131099862;
        public static int event_background = 2131099863;
        public static int event_browse_action_bar_background = 2131099864;
        public static int event_browse_text_primary = 2131099865;
        public static int event_divider = 2131099866;
        public static int event_expand_content = 2131099867;
        public static int event_go_purchase = 2131099868;
        public static int event_item_divider = 2131099869;
        public static int event_item_text_primary = 2131099870;
        public static int event_item_text_secondary = 2131099871;
        public static int event_notice_popup_confirm = 2131099872;
        public static int event_price = 2131099873;
        public static int event_pricing_plan_price = 2131099874;
        public static int event_section_background = 2131099875;
        public static int event_space_item_not_selected = 2131099876;
        public static int event_space_item_selected = 2131099877;
        public static int event_space_item_text_not_selected = 2131099878;
        public static int event_space_item_text_selected = 2131099879;
        public static int event_strike_through = 2131099880;
        public static int event_tag_background = 2131099881;
        public static int event_tag_text = 2131099882;
        public static int event_text_active = 2131099883;
        public static int event_text_not_active = 2131099884;
        public static int event_text_primary = 2131099885;
        public static int event_text_secondary = 2131099886;
        public static int event_title = 2131099887;
        public static int explore_bulletin_background = 2131099888;
        public static int explore_search_background = 2131099889;
        public static int flagship_list_background = 2131099890;
        /**
         * Names in this run are ordered by character code, so digits come before capital letters.
         * That puts gray9b (2131099898) before grayA6 (2131099899), and grayF9 (2131099903) before
         * grayFA (2131099904).
         */
        public static int gray63 = 2131099893;
        public static int gray6E = 2131099894;
        public static int gray8C = 2131099895;
        public static int gray90 = 2131099896;
        public static int gray94 = 2131099897;
        public static int gray9b = 2131099898;
        public static int grayA6 = 2131099899;
        public static int grayE1 = 2131099900;
        public static int grayE9 = 2131099901;
        public static int grayF4 = 2131099902;
        public static int grayF9 = 2131099903;
        public static int grayFA = 2131099904;
        public static int ic_launcher_background = 2131099907;
        public static int invoice_config_default = 2131099908;
        /**
         * A much larger step: invoice_config_default is 2131099908 and this entry is 2131100518, a
         * step of 610. Code that walks a range of values between two colors would cover numbers
         * that match no field here.
         */
        public static int member_info_background = 2131100518;
        public static int member_option_divider = 2131100519;
        public static int member_sign_out_background = 2131100520;
        public static int member_text_primary = 2131100521;
        public static int member_title_background = 2131100522;
        public static int normal_status_bar = 2131100578;
        public static int order_background = 2131100582;
        public static int order_divider = 2131100583;
        public static int order_gray_background = 2131100584;
        public static int order_search_list_empty_background = 2131100585;
        public static int order_status = 2131100586;
        public static int order_text_primary = 2131100587;
        public static int order_ticket_refund = 2131100588;
        public static int order_title = 2131100589;
        public static int order_title_background = 2131100590;
        public static int package_meet_condition = 2131100591;
        public static int package_not_meet_condition = 2131100592;
        public static int press_text_state_color = 2131100599;
        public static int preview_status_bar = 2131100600;
        public static int program_event_item_unavailable_background = 2131100609;
        public static int program_event_unavailable_text_color = 2131100610;
        public static int program_gray_background = 2131100611;
        public static int program_tag_check_background = 2131100612;
        public static int purchase_active = 2131100613;
        public static int purchase_add_to_cart = 2131100614;
        public static int purchase_can_not_buy = 2131100615;
        public static int purchase_not_active = 2131100616;
        public static int purchase_not_selected = 2131100617;
        public static int purchase_sale_state_normal = 2131100618;
        public static int purchase_select_plan_title = 2131100619;
        public static int purchase_selected = 2131100620;
        public static int purchase_session_background = 2131100621;
        public static int purchase_shadow = 2131100622;
        public static int purchase_spacial_planning_guide = 2131100623;
        public static int purchase_text_not_selected = 2131100624;
        public static int purchase_text_selected = 2131100625;
        public static int sale_state_sold_out = 2131100628;
        public static int search_bar_background = 2131100629;
        public static int search_divider = 2131100630;
        public static int search_filter_item_btn_selected_bg = 2131100631;
        public static int search_filter_text_color = 2131100632;
        public static int search_filterbtn_background_checked = 2131100633;
        public static int search_hint_text = 2131100634;
        public static int search_list_empty_background = 2131100635;
        public static int search_option_background = 2131100636;
        public static int search_tag_border = 2131100637;
        public static int search_text_primary = 2131100638;
        public static int search_text_secondary = 2131100639;
        public static int seat_selector_bottom_sheet_header_background = 2131100640;
        public static int select_seat_background = 2131100645;
        public static int share_ticket_not_selected = 2131100646;
        public static int text_input_box_stroke_color = 2131100653;
        public static int ticket_alert_message = 2131100654;
        public static int ticket_background = 2131100655;
        public static int ticket_background_disable = 2131100656;
        public static int ticket_config_option_select_background = 2131100657;
        public static int ticket_detail_divider = 2131100658;
        public static int ticket_detail_function_divider = 2131100659;
        public static int ticket_detail_toolbar_background = 2131100660;
        public static int ticket_download_hint_background = 2131100661;
        public static int ticket_downloading = 2131100662;
        public static int ticket_invalid_background = 2131100663;
        public static int ticket_item_text_primary = 2131100664;
        public static int ticket_item_text_secondary = 2131100665;
        public static int ticket_manage_active = 2131100666;
        public static int ticket_manage_background = 2131100667;
        public static int ticket_manage_not_active = 2131100668;
        public static int ticket_online_tab_background = 2131100669;
        public static int ticket_tax_notice_background = 2131100670;
        public static int ticket_text_disable = 2131100671;
        public static int ticket_today_tab_background = 2131100672;
        public static int ticket_type_electronic = 2131100673;
        public static int ticket_type_normal = 2131100674;
        public static int ticket_type_paper = 2131100675;
        public static int ticket_type_special = 2131100676;
        public static int ticket_valid_background = 2131100677;
        public static int ticket_verify_identity_background = 2131100678;
        public static int topic_item = 2131100681;
        public static int topic_type_link = 2131100682;
        public static int transparent = 2131100683;
        public static int white = 2131100700;
        public static int white20Percent = 2131100701;
        public static int white40Percent = 2131100702;
        public static int white60Percent = 2131100703;
        public static int white70Percent = 2131100704;
        public static int white80Percent = 2131100705;
        public static int white90Percent = 2131100706;

        /**
         * No instances; the color ids are read only through the class name.
         */
        private color() {
        }
    }

    /**
     * Gap sizes vary widely inside one group. buy_button_height through buy_button_width are
     * 2131165275 to 2131165277, margin_large and margin_xlarge are the adjacent 2131165754 and
     * 2131165755, and padding_small is 2131166045.
     */
    public static final class dimen {
        public static int buy_button_height = 2131165275;
        public static int buy_button_min_width = 2131165276;
        public static int buy_button_width = 2131165277;
        public static int margin_large = 2131165754;
        public static int margin_xlarge = 2131165755;
        public static int padding_small = 2131166045;

        /**
         * No instances; the dimen ids are read only through the class name.
         */
        private dimen() {
        }
    }

    /**
     * The largest group, running from 2131230840 to 2131231226 with irregular gaps. For example,
     * ic_plus is 2131231034 while ic_minus is 2131231028. Each name here is a separate field from
     * any same-named color field, even where the names match exactly.
     */
    public static final class drawable {
        public static int active_border_secondary_active_background = 2131230840;
        public static int active_round_background = 2131230841;
        public static int active_white_background = 2131230842;
        public static int add_address_button_background = 2131230843;
        public static int addition_notice_background = 2131230844;
        public static int auth_active_background = 2131230846;
        public static int auth_not_active_background = 2131230847;
        public static int base_line = 2131230850;
        public static int binding_light_btn = 2131230853;
        public static int binding_overlay = 2131230854;
        public static int black_border_gray_background_10 = 2131230855;
        public static int blur_background = 2131230856;
        public static int bottom_banner_background = 2131230857;
        public static int bottom_nav_explore = 2131230858;
        public static int bottom_nav_foreground = 2131230859;
        public static int bottom_nav_member = 2131230860;
        public static int bottom_nav_ticket = 2131230861;
        public static int bottom_share_ticket = 2131230862;
        public static int bottom_sheet_header = 2131230863;
        public static int buy_with_googlepay_button_content = 2131230874;
        public static int cart_empyt_message_background = 2131230877;
        public static int cart_package_item_background = 2131230878;
        public static int cart_ticket_background = 2131230879;
        public static int cart_ticket_background_border = 2131230880;
        public static int category_activity = 2131230881;
        public static int category_art_festival = 2131230882;
        public static int category_concert = 2131230883;
        public static int category_dance = 2131230884;
        public static int category_drama = 2131230885;
        public static int category_exhibition = 2131230886;
        public static int category_flagship = 2131230887;
        public static int category_free = 2131230888;
        public static int category_movie = 2131230889;
        public static int category_music = 2131230890;
        public static int category_musical = 2131230891;
        public static int category_others = 2131230892;
        public static int category_parent_child = 2131230893;
        public static int category_product = 2131230894;
        public static int category_seekbar_thumb = 2131230895;
        public static int check_topic_button_background = 2131230896;
        public static int checkout_notice_background = 2131230897;
        public static int checkout_notice_border = 2131230898;
        public static int circle_background = 2131230899;
        public static int common_busy_indicator_container_shape = 2131230900;
        public static int common_button_background = 2131230901;
        public static int common_button_disable_background = 2131230902;
        public static int common_button_gray_round_corner_background = 2131230903;
        public static int common_button_holo_background = 2131230904;
        public static int common_button_holo_disable_background = 2131230905;
        public static int common_button_holo_secondary_background = 2131230906;
        /**
         * This common_gray_background is 2131230926, while color.common_gray_background is
         * 2131099791. Only the group name tells the two apart.
         */
        public static int common_gray_background = 2131230926;
        public static int common_gray_corner_background_10 = 2131230927;
        public static int common_green_round_backaground = 2131230928;
        public static int common_holo_active = 2131230929;
        public static int common_holo_active_15_background = 2131230930;
        public static int common_holo_active_20_background = 2131230931;
        public static int common_holo_active_background = 2131230932;
        public static int common_holo_not_active = 2131230933;
        public static int common_holo_round_background = 2131230934;
        public static int common_notice_background = 2131230935;
        public static int common_round_corner_active_background = 2131230936;
        public static int common_selectable_item = 2131230937;
        public static int config_seat_dialog_background = 2131230938;
        public static int config_seat_dialog_plan_background = 2131230939;
        public static int confirm_seat_list_background = 2131230940;
        public static int countdown_background = 2131230941;
        public static int credit_card_input_background = 2131230942;
        public static int dash_line = 2131230943;
        public static int day_text_color = 2131230944;
        public static int deprecate_cart_item_border = 2131230949;
        public static int dialog_background = 2131230955;
        public static int disable_round_background = 2131230956;
        public static int ecoupon_discount_background = 2131230958;
        public static int ecoupon_discount_unavailable_background = 2131230959;
        public static int ecoupon_info_available_background = 2131230960;
        public static int ecoupon_info_background = 2131230961;
        public static int ecoupon_info_seleted_background = 2131230962;
        public static int ecoupon_info_unavailable_background = 2131230963;
        public static int ecoupon_select_background = 2131230964;
        public static int ecoupon_selected_background = 2131230965;
        public static int electornic_ticket_badge_background = 2131230966;
        public static int enable_disable_button = 2131230967;
        public static int event_history_ticket_background = 2131230968;
        public static int event_incoming_ticket_background = 2131230969;
        public static int event_item_background = 2131230970;
        public static int event_item_background_available = 2131230971;
        public static int event_item_background_unavailable = 2131230972;
        public static int flagship_search_option_background = 2131230973;
        public static int googlepay_button_background = 2131230976;
        public static int googlepay_button_background_image = 2131230977;
        public static int googlepay_button_background_image_focused = 2131230978;
        public static int googlepay_button_background_image_pressed = 2131230979;
        public static int googlepay_button_content = 2131230980;
        public static int googlepay_button_no_shadow_background = 2131230981;
        public static int googlepay_button_no_shadow_background_image = 2131230982;
        public static int googlepay_button_no_shadow_background_image_focused = 2131230983;
        public static int googlepay_button_no_shadow_background_image_pressed = 2131230984;
        public static int googlepay_button_overlay = 2131230985;
        public static int gradient_blur_glass = 2131230988;
        public static int gray_background_with_active_border_10 = 2131230989;
        public static int gray_background_with_gray_border_10 = 2131230990;
        public static int gray_border_round10_background = 2131230991;
        public static int gray_e9_round_background_10 = 2131230992;
        public static int gray_e9_round_background_20 = 2131230993;
        public static int gray_round_15_background = 2131230994;
        public static int gray_round_background = 2131230995;
        public static int gray_round_background_20 = 2131230996;
        public static int gray_round_background_light = 2131230997;
        public static int grayf9_round_background_10 = 2131230998;
        public static int half_circle_active = 2131230999;
        public static int half_circle_gray = 2131231000;
        public static int half_circle_white = 2131231001;
        public static int holo_gray_background = 2131231002;
        public static int holo_gray_background_10 = 2131231003;
        public static int holo_ripple_change_color = 2131231004;
        /**
         * holo_ripple_change_color (2131231004) and holo_ripple_change_color_dark (2131231005) are
         * adjacent. The longer name sorts right after its prefix, which keeps variants of one base
         * name next to each other.
         */
        public static int holo_ripple_change_color_dark = 2131231005;
        public static int ic_google_pay = 2131231019;
        public static int ic_google_pay_mark_800 = 2131231020;
        public static int ic_launcher_background = 2131231022;
        public static int ic_launcher_foreground = 2131231023;
        public static int ic_location = 2131231024;
        public static int ic_minus = 2131231028;
        public static int ic_plus = 2131231034;
        public static int item_background_error = 2131231039;
        public static int item_background_not_selected = 2131231040;
        public static int item_background_not_selected_round = 2131231041;
        public static int item_background_selected = 2131231042;
        public static int item_background_selected_round = 2131231043;
        public static int item_common_gray_background = 2131231044;
        public static int item_disable = 2131231045;
        public static int item_ecoupon_background = 2131231046;
        public static int launch_page = 2131231047;
        public static int loading = 2131231048;
        public static int member_sign_out_background = 2131231085;
        public static int notice_background = 2131231124;
        public static int oaplus_edit_text_cursor = 2131231138;
        public static int option_hover_background = 2131231139;
        public static int option_not_select_background = 2131231140;
        public static int option_select_background = 2131231141;
        public static int package_unfinished_background = 2131231142;
        public static int password_visible = 2131231143;
        public static int pick_up_notice_background = 2131231148;
        public static int pricing_plan_item_background = 2131231149;
        public static int pricing_plan_item_background_not_selected = 2131231150;
        public static int refund_detail_ticket_item = 2131231151;
        public static int sale_state_sold_out_background = 2131231152;
        public static int search_cart_bg_circle = 2131231153;
        public static int search_filter_background_checked = 2131231154;
        public static int search_filter_btn_background = 2131231155;
        public static int search_filter_category = 2131231156;
        public static int search_filter_confirm_btn_background = 2131231157;
        public static int search_filter_date = 2131231158;
        public static int search_filter_dropdown = 2131231159;
        public static int search_filter_item_background_selected = 2131231160;
        public static int search_filter_location = 2131231161;
        public static int search_option_background = 2131231162;
        public static int search_option_background_round = 2131231163;
        public static int seat_config_confirm_button = 2131231164;
        public static int seat_tutorial_background = 2131231165;
        public static int second_active_background_10 = 2131231166;
        public static int section_background = 2131231167;
        public static int select_background = 2131231168;
        public static int selectable_active_button = 2131231169;
        public static int session_item_not_selected_background = 2131231171;
        public static int session_item_selected_background = 2131231172;
        public static int shadow = 2131231173;
        public static int share_ticket_radio_background = 2131231174;
        public static int share_ticket_radio_button_not_selected = 2131231175;
        public static int show_data_button = 2131231176;
        public static int solid_ripple_change_color = 2131231177;
        public static int solid_ripple_change_color_gray = 2131231178;
        public static int space_selector_background = 2131231179;
        public static int space_selector_cancel = 2131231180;
        public static int state_range_first = 2131231183;
        public static int state_range_last = 2131231184;
        public static int state_range_middle = 2131231185;
        /**
         * From state_range_last (2131231184) to state_selected (2131231188) the values skip by
         * four, another gap that no rule here accounts for.
         */
        public static int state_selected = 2131231188;
        public static int stick_to_top = 2131231190;
        public static int switch_button = 2131231191;
        public static int switchable_dropdown = 2131231192;
        public static int tab_indicator = 2131231193;
        public static int tag_item = 2131231194;
        public static int tag_not_selected = 2131231195;
        public static int tag_selected = 2131231196;
        public static int ticket_config_dialog_background = 2131231198;
        public static int ticket_config_dialog_option_background = 2131231199;
        public static int ticket_config_verify_background = 2131231200;
        public static int ticket_info_card_background = 2131231201;
        public static int ticket_info_dash = 2131231202;
        public static int ticket_info_dash_line = 2131231203;
        public static int ticket_info_popup_background = 2131231204;
        public static int ticket_info_semicircle = 2131231205;
        public static int ticket_list_item_background = 2131231206;
        public static int ticket_list_item_blur_background = 2131231207;
        public static int ticket_online_tab_background = 2131231208;
        public static int ticket_popup_confirm_button = 2131231209;
        public static int ticket_today_tab_background = 2131231210;
        public static int ticket_type_electronic_background = 2131231211;
        public static int ticket_type_invalid = 2131231212;
        public static int ticket_type_item_background = 2131231213;
        public static int ticket_type_paper_background = 2131231214;
        public static int top_round_background = 2131231217;
        public static int topic_type_article = 2131231218;
        public static int topic_type_link = 2131231219;
        public static int topic_type_package = 2131231220;
        public static int vertical_dash_line = 2131231221;
        public static int welcom_page_background = 2131231222;
        public static int white_circle_background = 2131231223;
        public static int white_round_background = 2131231224;
        public static int white_round_radius_10_background = 2131231225;
        public static int white_round_radius_20_background = 2131231226;

        /**
         * No instances; the drawable ids are read only through the class name.
         */
        private drawable() {
        }
    }
}
