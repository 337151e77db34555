/*
 * Maps resource names to integer identifiers. Each kind has its own static nested class (anim,
 * array, attr, color, dimen, drawable, id, menu, layout, mipmap, navigation, string, style,
 * styleable, xml), and no class declares a method. Callers read a value as
 * ResourceIds.<kind>.<name> and pass the int on; nothing in this file computes or changes a value
 * at run time. The kinds occupy separate numeric ranges, from 2130772019 in anim up to 2132148226
 * in xml, so any value shown here belongs to exactly one kind. The styleable class ties attr
 * values to index positions inside int arrays.
 */
package edu.dalvotix.oa.plus.ticket;

/**
 * Outer holder only: it is final, so it cannot be subclassed, and its nested classes are static,
 * so ResourceIds.color.black is reached without any instance of ResourceIds or of color.
 */
public final class ResourceIds {
    /**
     * A private constructor means no code outside this class can create a ResourceIds object. The
     * type is used purely as a namespace for its nested classes.
     */
    private ResourceIds() {
    }

    /**
     * Holds two values that differ by exactly 1: slide_down is 2130772019 and slide_up is
     * 2130772020. These are the smallest identifiers in the file. Values rise in the same order as
     * the names sort: "slide_down" sorts before "slide_up" because 'd' comes before 'u'.
     */
    public static final class anim {
        /**
         * These fields are static but not final, so Java does not treat them as constant
         * expressions. Every read fetches the field at run time, and a field such as this cannot
         * be a case label in a switch statement; compare against it with if/else instead.
         */
        public static int slide_down = 2130772019;
        public static int slide_up = 2130772020;

        /**
         * Blocks instantiation, so anim serves only as a container for its static fields.
         */
        private anim() {
        }
    }

    /**
     * The seven values run without a gap from 2130903040 (calendar_short_weekdays) to 2130903046
     * (search_order_rule_option). They follow the alphabetical order of the names.
     */
    public static final class array {
        public static int calendar_short_weekdays = 2130903040;
        public static int gender_option = 2130903041;
        public static int invoice_vehicle_option = 2130903042;
        /**
         * member_option_sign_in (2130903043) comes directly before
         * member_option_sign_in_without_user_data (2130903044), because a name that is a prefix of
         * another sorts first. The same holds for member_option_sign_out (2130903045), which
         * follows both.
         */
        public static int member_option_sign_in = 2130903043;
        public static int member_option_sign_in_without_user_data = 2130903044;
        public static int member_option_sign_out = 2130903045;
        public static int search_order_rule_option = 2130903046;

        private array() {
        }
    }

    /**
     * The nineteen atg_ fields form one unbroken run from 2130968645 to 2130968663 (663 - 645 + 1
     * = 19). styleable.TagGroup lists exactly these nineteen values in the same order, so each
     * field's offset from 2130968645 equals its TagGroup_ index. For example, atg_textSize is
     * 2130968661, offset 16, and styleable.TagGroup_atg_textSize is 16.
     */
    public static final class attr {
        /**
         * First of the run and element 0 of styleable.TagGroup. If a value in this run is changed,
         * the matching element of that array must change with it, or the two will no longer agree.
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
        /**
         * 2130968661 - 2130968645 = 16, which matches styleable.TagGroup_atg_textSize = 16 and
         * TagGroup[16].
         */
        public static int atg_textSize = 2130968661;
        public static int atg_verticalPadding = 2130968662;
        /**
         * Last of the run, at offset 18. This is why styleable.TagGroup has length 19 and
         * TagGroup_atg_verticalSpacing is 18.
         */
        public static int atg_verticalSpacing = 2130968663;
        /**
         * 2130969205 sits 542 above atg_verticalSpacing (2130969205 - 2130968663). It is also the
         * single element of styleable.OpentixImageView, whose index constant
         * OpentixImageView_imgSrc is 0.
         */
        public static int imgSrc = 2130969205;
        /**
         * 2130969851 is 646 above imgSrc. It is the single element of styleable.Themes, reached
         * with index Themes_tagGroupStyle = 0.
         */
        public static int tagGroupStyle = 2130969851;

        /**
         * Private, so attr is never instantiated; its values are read statically.
         */
        private attr() {
        }
    }

    /**
     * Values span 2131099677 to 2131100706 but leave many numbers unnamed. A lookup by number must
     * check for a match rather than assume the next integer is a field. Some names also appear in
     * drawable with a different value: common_gray_background is 2131099791 here but 2131230926 in
     * drawable. Passing the wrong class's field therefore yields a number from another kind's
     * range.
     */
    public static final class color {
        /**
         * The twelve auth_ fields run without a gap from 2131099677 to 2131099688, in the sorted
         * order of their names.
         */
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
        /**
         * After auth_verify (2131099688) the sequence jumps to 2131099697, so the eight numbers
         * 2131099689 to 2131099696 have no field in this class.
         */
        public static int binding_confirm_remove = 2131099697;
        public static int binding_not_valid_notice = 2131099698;
        /**
         * black (2131099699) comes right before black15Percent (2131099700), because a name that
         * is a prefix of another sorts first. The percentage names then follow in digit order up
         * to black90Percent at 2131099711.
         */
        public static int black = 2131099699;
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
        /**
         * After black90Percent (2131099711) the next value is 2131099729, so 2131099712 to
         * 2131099728 (17 numbers) are unnamed here.
         */
        public static int calendar_range_middle_deactivated_bg = 2131099729;
        public static int calendar_range_middle_unavailable_bg = 2131099730;
        public static int calendar_selected_day_bg = 2131099731;
        public static int calendar_selected_range_bg = 2131099732;
        /**
         * calendar_selected_range_bg is 2131099732 and calendar_unavailable_bg is 2131099738,
         * which leaves five numbers unnamed, 2131099733 to 2131099737.
         */
        public static int calendar_unavailable_bg = 2131099738;
        /**
         * The fifteen cart_ fields fill 2131099745 to 2131099759 with no gap (759 - 745 + 1 = 15).
         * 2131099739 to 2131099744 are skipped before them.
         */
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
        /**
         * The nine checkout_ fields continue directly from cart_white_background, running from
         * 2131099760 to 2131099768.
         */
        public static int checkout_certify_title_background = 2131099760;
        public static int checkout_divider = 2131099761;
        public static int checkout_invoice_notice_background = 2131099762;
        public static int checkout_invoice_notice_border = 2131099763;
        public static int checkout_not_selected = 2131099764;
        public static int checkout_pick_up_notice_background = 2131099765;
        public static int checkout_pick_up_notice_border = 2131099766;
        public static int checkout_text_primary = 2131099767;
        public static int checkout_text_secondary = 2131099768;
        /**
         * colorAccent (2131099769) follows checkout_text_secondary and precedes common_active
         * (2131099772). "col" sorts before "com" because 'l' comes before 'm', and the values keep
         * that order.
         */
        public static int colorAccent = 2131099769;
        public static int colorPrimary = 2131099770;
        public static int colorPrimaryDark = 2131099771;
        /**
         * common_active to common_error run from 2131099772 to 2131099779.
         */
        public static int common_active = 2131099772;
        public static int common_active_secondary = 2131099773;
        public static int common_border = 2131099774;
        public static int common_button_gray_round_corner_background = 2131099775;
        public static int common_disable = 2131099776;
        public static int common_discount = 2131099777;
        public static int common_divider = 2131099778;
        public static int common_error = 2131099779;
        /**
         * common_gray_background jumps to 2131099791, so the eleven numbers 2131099780 to
         * 2131099790 carry no name here. The same name in drawable has the value 2131230926.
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
        /**
         * dateTimeRangePickerStateDefault is 2131099811 and dateTimeRangePickerStateToday is
         * 2131099813; 2131099812 has no field between them.
         */
        public static int dateTimeRangePickerStateDefault = 2131099811;
        public static int dateTimeRangePickerStateToday = 2131099813;
        /**
         * After dateTimeRangePickerStateToday (2131099813) the next value is 2131099857, so the 43
         * numbers 2131099814 to 2131099856 are unnamed.
         */
        public static int ecoupon_item_background = 2131099857;
        public static int event_additional_notice_background = 2131099860;
        public static int event_additional_notice_border = 2131099861;
        public static int event_additional_notice_title = 2131099862;
        /**
         * The event_ fields run in name order from 2131099860 to 2131099887. The fields just
         * before this one, event_additional_notice_*, start the run at 2131099860.
         */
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
         * gray63 is 2131099893; 2131099891 and 2131099892 are skipped after
         * flagship_list_background (2131099890).
         */
        public static int gray63 = 2131099893;
        public static int gray6E = 2131099894;
        public static int gray8C = 2131099895;
        public static int gray90 = 2131099896;
        public static int gray94 = 2131099897;
        /**
         * The gray names sort by character code, and the values follow that order. gray9b
         * (2131099898) comes before grayA6 (2131099899) because '9' sorts before 'A', and
         * lowercase 'b' has no effect on that comparison.
         */
        public static int gray9b = 2131099898;
        public static int grayA6 = 2131099899;
        public static int grayE1 = 2131099900;
        public static int grayE9 = 2131099901;
        public static int grayF4 = 2131099902;
        public static int grayF9 = 2131099903;
        public static int grayFA = 2131099904;
        /**
         * ic_launcher_background is 2131099907, after grayFA at 2131099904, so 2131099905 and
         * 2131099906 are skipped. drawable also has an ic_launcher_background, with the value
         * 2131231022.
         */
        public static int ic_launcher_background = 2131099907;
        public static int invoice_config_default = 2131099908;
        /**
         * This is the largest gap in color. invoice_config_default is 2131099908 and
         * member_info_background is 2131100518, so 2131100518 - 2131099908 - 1 = 609 numbers
         * between them have no field here.
         */
        public static int member_info_background = 2131100518;
        public static int member_option_divider = 2131100519;
        public static int member_sign_out_background = 2131100520;
        public static int member_text_primary = 2131100521;
        public static int member_title_background = 2131100522;
        /**
         * normal_status_bar jumps from member_title_background (2131100522) to 2131100578, leaving
         * 55 numbers unnamed (2131100523 to 2131100577).
         */
        public static int normal_status_bar = 2131100578;
        /**
         * order_background starts at 2131100582, which skips 2131100579 to 2131100581. The order_
         * fields then run to 2131100590.
         */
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
        /**
         * press_text_state_color is 2131100599, after package_not_meet_condition at 2131100592.
         * preview_status_bar follows at 2131100600.
         */
        public static int press_text_state_color = 2131100599;
        public static int preview_status_bar = 2131100600;
        /**
         * program_event_item_unavailable_background starts at 2131100609, leaving 2131100601 to
         * 2131100608 unnamed. The purchase_ fields then continue without a gap from 2131100613 to
         * 2131100625.
         */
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
        /**
         * sale_state_sold_out (2131100628) skips 2131100626 and 2131100627. The search_ fields
         * then run from 2131100629 to 2131100639.
         */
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
        /**
         * select_seat_background is 2131100645, four numbers past
         * seat_selector_bottom_sheet_header_background (2131100640).
         */
        public static int select_seat_background = 2131100645;
        public static int share_ticket_not_selected = 2131100646;
        /**
         * text_input_box_stroke_color (2131100653) skips 2131100647 to 2131100652. The ticket_
         * fields then run from 2131100654 to 2131100678.
         */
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
        /**
         * ticket_online_tab_background is 2131100669 here and 2131231208 in drawable. The name
         * alone does not fix the value; the enclosing class does.
         */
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
        /**
         * transparent is 2131100683, and white jumps to 2131100700, so the sixteen numbers
         * 2131100684 to 2131100699 are unnamed.
         */
        public static int transparent = 2131100683;
        /**
         * white (2131100700) precedes white20Percent (2131100701) because a name that is a prefix
         * sorts first. The percentage variants continue to white90Percent at 2131100706, the
         * largest color value.
         */
        public static int white = 2131100700;
        public static int white20Percent = 2131100701;
        public static int white40Percent = 2131100702;
        public static int white60Percent = 2131100703;
        public static int white70Percent = 2131100704;
        public static int white80Percent = 2131100705;
        public static int white90Percent = 2131100706;

        /**
         * Private, so color holds only static values and cannot be instantiated.
         */
        private color() {
        }
    }

    /**
     * There are only six fields, in three clusters: 2131165275 to 2131165277, then 2131165754 and
     * 2131165755, then 2131166045. The gaps between clusters are 477 and 290.
     */
    public static final class dimen {
        /**
         * buy_button_height, buy_button_min_width and buy_button_width are consecutive:
         * 2131165275, 2131165276, 2131165277. "height" sorts before "min_width", which sorts
         * before "width".
         */
        public static int buy_button_height = 2131165275;
        public static int buy_button_min_width = 2131165276;
        public static int buy_button_width = 2131165277;
        public static int margin_large = 2131165754;
        public static int margin_xlarge = 2131165755;
        /**
         * padding_small (2131166045) is the largest dimen value.
         */
        public static int padding_small = 2131166045;

        /**
         * Private; dimen is a namespace only.
         */
        private dimen() {
        }
    }

    /**
     * Values span 2131230840 to 2131231226 with gaps. Several names repeat fields of other kinds
     * with different numbers: launch_page is 2131231047 here but 2131689769 in mipmap, and
     * tag_item is 2131231194 here but 2131493271 in layout.
     */
    public static final class drawable {
        public static int active_border_secondary_active_background = 2131230840;
        public static int active_round_background = 2131230841;
        public static int active_white_background = 2131230842;
        public static int add_address_button_background = 2131230843;
        public static int addition_notice_background = 2131230844;
        /**
         * auth_active_background is 2131230846, so 2131230845 is skipped after
         * addition_notice_background (2131230844).
         */
        public static int auth_active_background = 2131230846;
        public static int auth_not_active_background = 2131230847;
        /**
         * base_line (2131230850) skips 2131230848 and 2131230849. binding_light_btn then skips
         * 2131230851 and 2131230852.
         */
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
        /**
         * After bottom_sheet_header (2131230863) the next value is 2131230874, leaving ten
         * numbers, 2131230864 to 2131230873, unnamed.
         */
        public static int buy_with_googlepay_button_content = 2131230874;
        public static int cart_empyt_message_background = 2131230877;
        public static int cart_package_item_background = 2131230878;
        public static int cart_ticket_background = 2131230879;
        public static int cart_ticket_background_border = 2131230880;
        /**
         * The fifteen category_ fields run without a gap from 2131230881 to 2131230895.
         * category_seekbar_thumb, the last of them, sorts after category_product because 's' comes
         * after 'p'.
         */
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
        /**
         * common_button_gray_round_corner_background is 2131230903 here and 2131099775 in color.
         * The same name in two classes gives two unrelated numbers.
         */
        public static int common_button_gray_round_corner_background = 2131230903;
        public static int common_button_holo_background = 2131230904;
        public static int common_button_holo_disable_background = 2131230905;
        public static int common_button_holo_secondary_background = 2131230906;
        /**
         * common_gray_background (2131230926) leaves nineteen numbers unnamed, 2131230907 to
         * 2131230925, after common_button_holo_secondary_background. In color the same name is
         * 2131099791.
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
        /**
         * deprecate_cart_item_border is 2131230949, after day_text_color at 2131230944.
         * dialog_background then jumps to 2131230955.
         */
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
        /**
         * googlepay_button_background (2131230976) skips 2131230974 and 2131230975. The
         * googlepay_button_ fields then run to 2131230985.
         */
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
        public static int holo_ripple_change_color_dark = 2131231005;
        /**
         * ic_google_pay is 2131231019, thirteen numbers past holo_ripple_change_color_dark
         * (2131231005).
         */
        public static int ic_google_pay = 2131231019;
        public static int ic_google_pay_mark_800 = 2131231020;
        /**
         * ic_launcher_background (2131231022) skips 2131231021. It shares its name, but not its
         * value, with color.ic_launcher_background (2131099907).
         */
        public static int ic_launcher_background = 2131231022;
        public static int ic_launcher_foreground = 2131231023;
        public static int ic_location = 2131231024;
        /**
         * ic_minus (2131231028) and ic_plus (2131231034) are not adjacent. ic_location at
         * 2131231024 sits before them, and item_background_error follows at 2131231039.
         */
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
        /**
         * launch_page (2131231047) and loading (2131231048) are adjacent.
         * member_sign_out_background then jumps to 2131231085, leaving 36 numbers unnamed.
         */
        public static int launch_page = 2131231047;
        public static int loading = 2131231048;
        public static int member_sign_out_background = 2131231085;
        /**
         * notice_background is 2131231124 and oaplus_edit_text_cursor is 2131231138, so 2131231125
         * to 2131231137 are skipped between them.
         */
        public static int notice_background = 2131231124;
        public static int oaplus_edit_text_cursor = 2131231138;
        public static int option_hover_background = 2131231139;
        public static int option_not_select_background = 2131231140;
        public static int option_select_background = 2131231141;
        public static int package_unfinished_background = 2131231142;
        public static int password_visible = 2131231143;
        /**
         * pick_up_notice_background (2131231148) follows password_visible at 2131231143.
         */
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
        /**
         * state_range_first, state_range_last and state_range_middle are 2131231183 to 2131231185.
         * state_selected is 2131231188, so two numbers are skipped.
         */
        public static int state_range_first = 2131231183;
        public static int state_range_last = 2131231184;
        public static int state_range_middle = 2131231185;
        public static int state_selected = 2131231188;
        public static int stick_to_top = 2131231190;
        public static int switch_button = 2131231191;
        public static int switchable_dropdown = 2131231192;
        public static int tab_indicator = 2131231193;
        public static int tag_item = 2131231194;
        public static int tag_not_selected = 2131231195;
        public static int tag_selected = 2131231196;
        /**
         * ticket_config_dialog_background (2131231198) skips 2131231197 after tag_selected. The
         * ticket_ fields then run to 2131231214.
         */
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
        /**
         * top_round_background (2131231217) follows ticket_type_paper_background (2131231214)
         * after a gap of two.
         */
        public static int top_round_background = 2131231217;
        public static int topic_type_article = 2131231218;
        public static int topic_type_link = 2131231219;
        public static int topic_type_package = 2131231220;
        public static int vertical_dash_line = 2131231221;
        public static int welcom_page_background = 2131231222;
        public static int white_circle_background = 2131231223;
        public static int white_round_background = 2131231224;
        public static int white_round_radius_10_background = 2131231225;
        /**
         * white_round_radius_20_background (2131231226) is the largest drawable value.
         */
        public static int white_round_radius_20_background = 2131231226;

        /**
         * Private; drawable is used only through its static fields.
         */
        private drawable() {
        }
    }



    /**
     * The largest class. Values run from 2131296277 (QRCodeFragment) to 2131298380
     * (zoomOutButton), but the source does not list them in value order everywhere. The extra
     * blank lines and the changes of indentation further down do not end the class; only the
     * closing brace after zoomOutButton does.
     */
    public static final class id {

        /**
         * This block, from address to annotationSection, sits here in the source but belongs later
         * by value. address (2131296638) follows additionalTicketNoticeLayout (2131296637), and
         * annotationSection (2131296683) is followed by annotationTitle (2131296684), where the
         * listing resumes. Anyone scanning for a number must search the whole class rather than
         * rely on source order.
         */
        public static int address = 2131296638;
        public static int addressDataLayout = 2131296639;
        public static int addressDetailError = 2131296640;
        public static int addressDetailsInput = 2131296641;
        public static int addressDivider1 = 2131296642;
        public static int addressEmptyLayout = 2131296643;
        public static int addressEmptyTitle = 2131296644;
        public static int addressHint = 2131296645;
        public static int addressInfoLayout = 2131296646;
        public static int addressLayout = 2131296647;
        public static int addressList = 2131296648;
        public static int addressTitle = 2131296649;
        public static int addressValue = 2131296650;
        /**
         * adulthoodCoin is 2131296653, two past addressValue (2131296650), so 2131296651 and
         * 2131296652 have no field.
         */
        public static int adulthoodCoin = 2131296653;
        public static int adulthoodCoinInfo = 2131296654;
        public static int adulthoodCoinLayout = 2131296655;
        public static int adulthoodCoinView = 2131296656;
        public static int adulthoodPointDiscount = 2131296657;
        public static int adulthoodPointDivider = 2131296658;
        public static int adulthoodPointNotSelectLayout = 2131296659;
        public static int adulthoodPointSelectedLayout = 2131296660;
        public static int ageRestriction = 2131296661;
        public static int agreeMailCheck = 2131296662;
        public static int agreeProductCheck = 2131296663;
        public static int agreement = 2131296664;
        public static int agreementCheck = 2131296665;
        public static int agreementCheckLayout = 2131296666;
        public static int agreementContent = 2131296667;
        public static int agreementLayout = 2131296668;
        public static int agreementPlaceHolder = 2131296669;
        public static int agreementPostfix = 2131296670;
        /**
         * allProgram (2131296674) skips 2131296671 to 2131296673 after agreementPostfix.
         * annotationContent then jumps to 2131296682.
         */
        public static int allProgram = 2131296674;
        public static int annotationContent = 2131296682;
        public static int annotationSection = 2131296683;
        /**
         * QRCodeFragment (2131296277) is the smallest id. Names starting with an uppercase letter
         * sort before lowercase ones by character code ('Q' is 81, 'a' is 97), so these two come
         * before "about".
         */
        public static int QRCodeFragment = 2131296277;
        public static int QRCodeLayout = 2131296278;
        /**
         * about (2131296291) follows QRCodeLayout (2131296278), leaving 2131296279 to 2131296290
         * unnamed.
         */
        public static int about = 2131296291;
        public static int aboutIcon = 2131296292;
        public static int acceptTicketSuccessView = 2131296295;
        /**
         * account jumps to 2131296329 from acceptTicketSuccessView (2131296295), so 33 numbers,
         * 2131296296 to 2131296328, are unnamed.
         */
        public static int account = 2131296329;
        public static int accountLayout = 2131296330;
        public static int accountTitle = 2131296331;
        public static int accountValue = 2131296332;
        /**
         * action is 2131296333 and actionBar is 2131296335, so 2131296334 is skipped between them.
         */
        public static int action = 2131296333;
        public static int actionBar = 2131296335;
        /**
         * The action_<source>_to_<target> fields start here at 2131296336 and end with
         * action_virtualPolicyFragment_to_virtualEventFragment at 2131296610. They are sorted
         * first by the part before "_to_" and then by the part after it.
         */
        public static int action_QRCodeFragment_to_programFragment = 2131296336;
        public static int action_QRCodeFragment_to_webFragment = 2131296337;
        public static int action_artCoinFragment_to_artCoinMissionFragment = 2131296338;
        public static int action_artCoinFragment_to_artCoinTrackFragment = 2131296339;
        public static int action_artCoinFragment_to_articleFragment = 2131296340;
        public static int action_artCoinFragment_to_authFragment = 2131296341;
        public static int action_artCoinFragment_to_memberAttributeSignUpFragment = 2131296342;
        public static int action_artCoinFragment_to_orderFragment = 2131296343;
        public static int action_artCoinMissionFragment_to_articleFragment = 2131296344;
        public static int action_artCoinMissionFragment_to_authFragment = 2131296345;
        public static int action_artCoinTrackFragment_to_articleFragment = 2131296346;
        public static int action_artCoinTrackFragment_to_orderDetailFragment = 2131296347;
        public static int action_artCoinTrackFragment_to_orderFragment = 2131296348;
        public static int action_artFestivalFragment_to_articleFragment = 2131296349;
        public static int action_artFestivalFragment_to_authFragment = 2131296350;
        public static int action_artFestivalFragment_to_cartFragment = 2131296351;
        public static int action_artFestivalFragment_to_packageFragment = 2131296352;
        public static int action_artFestivalFragment_to_programFragment = 2131296353;
        public static int action_artFestivalFragment_to_topicFragment = 2131296354;
        public static int action_artFestivalFragment_to_webFragment = 2131296355;
        public static int action_articleFragment_to_authFragment = 2131296356;
        public static int action_articleFragment_to_cartFragment = 2131296357;
        public static int action_authFragment_to_cartFragment = 2131296358;
        public static int action_authFragment_to_collectFragment = 2131296359;
        public static int action_authFragment_to_countryCodeFragment = 2131296360;
        public static int action_authFragment_to_invoiceConfigFragment = 2131296361;
        public static int action_authFragment_to_movieFestivalFragment = 2131296362;
        public static int action_authFragment_to_notificationFragment = 2131296363;
        public static int action_authFragment_to_orderFragment = 2131296364;
        public static int action_authFragment_to_textPhoneFragment = 2131296365;
        public static int action_autoSelectFragment_to_authFragment = 2131296366;
        public static int action_autoSelectFragment_to_cartFragment = 2131296367;
        public static int action_autoSelectFragment_to_memberAttributeSignUpFragment = 2131296368;
        public static int action_autoSelectFragment_to_seatFragment = 2131296369;
        /**
         * action_bindingDetailFragment_to_authFragment is 2131296377, so 2131296370 to 2131296376
         * fall between it and action_autoSelectFragment_to_seatFragment (2131296369).
         */
        public static int action_bindingDetailFragment_to_authFragment = 2131296377;
        public static int action_bindingDetailFragment_to_cartFragment = 2131296378;
        public static int action_bindingFragment_to_authFragment = 2131296379;
        public static int action_bindingFragment_to_bindingDetailFragment = 2131296380;
        public static int action_bindingFragment_to_bindingOptionFragment = 2131296381;
        public static int action_bindingFragment_to_cartFragment = 2131296382;
        public static int action_bindingOptionFragment_to_bindingInputFragment = 2131296383;
        /**
         * action_cartFragment_to_bindingInputFragment (2131296384) continues directly from
         * action_bindingOptionFragment_to_bindingInputFragment (2131296383) with no gap.
         */
        public static int action_cartFragment_to_bindingInputFragment = 2131296384;
        public static int action_cartFragment_to_checkoutFragment = 2131296385;
        public static int action_cartFragment_to_couponRuleFragment = 2131296386;
        public static int action_cartFragment_to_memberAttributeSignUpFragment = 2131296387;
        public static int action_cartFragment_to_packageFragment = 2131296388;
        public static int action_cartFragment_to_programFragment = 2131296389;
        public static int action_checkoutFragment_to_articleFragment = 2131296390;
        public static int action_checkoutFragment_to_bulletinFragment = 2131296391;
        public static int action_checkoutFragment_to_checkoutAtmFragment = 2131296392;
        public static int action_checkoutFragment_to_checkoutFailFragment = 2131296393;
        public static int action_checkoutFragment_to_checkoutSuccessFragment = 2131296394;
        public static int action_checkoutFragment_to_configAddressFragment = 2131296395;
        public static int action_checkoutFragment_to_contactAddressFragment = 2131296396;
        public static int action_checkoutFragment_to_notificationFragment = 2131296397;
        public static int action_checkoutFragment_to_orderFragment = 2131296398;
        public static int action_collectFragment_to_articleFragment = 2131296399;
        public static int action_collectFragment_to_flagshipFragment = 2131296400;
        public static int action_collectFragment_to_programFragment = 2131296401;
        public static int action_collectFragment_to_subscribeSearchFragment = 2131296402;
        public static int action_collectFragment_to_tagFragment = 2131296403;
        public static int action_contactAddressFragment_to_configAddressFragment = 2131296404;
        /**
         * action_couponFragment_to_couponRuleFragment is 2131296407, so 2131296405 and 2131296406
         * are skipped after the contactAddressFragment entry.
         */
        public static int action_couponFragment_to_couponRuleFragment = 2131296407;
        public static int action_couponFragment_to_memberAttributeSignUpFragment = 2131296408;
        public static int action_deleteAccountAgreementFragment_to_deleteAccountRequestVerifyCodeFragment = 2131296409;
        public static int action_deleteAccountFragment_to_artCoinFragment = 2131296410;
        public static int action_deleteAccountFragment_to_bindingFragment = 2131296411;
        public static int action_deleteAccountFragment_to_cartFragment = 2131296412;
        public static int action_deleteAccountFragment_to_deleteAccountAgreementFragment = 2131296413;
        public static int action_deleteAccountFragment_to_orderFragment = 2131296414;
        public static int action_deleteAccountRequestVerifyCodeFragment_to_deleteAccountVerifyCodeInputFragment = 2131296415;
        public static int action_deleteAccountVerifyCodeInputFragment_to_deleteAccountSuccessFragment = 2131296416;
        /**
         * action_eventTicketInfoFragment_to_QRCodeFragment (2131296418) skips 2131296417. Within
         * this source group, the target QRCodeFragment sorts first because of its uppercase
         * letter.
         */
        public static int action_eventTicketInfoFragment_to_QRCodeFragment = 2131296418;
        public static int action_eventTicketInfoFragment_to_cartFragment = 2131296419;
        public static int action_eventTicketInfoFragment_to_couponFragment = 2131296420;
        public static int action_eventTicketInfoFragment_to_htmlFragment = 2131296421;
        public static int action_eventTicketInfoFragment_to_orderDetailFragment = 2131296422;
        public static int action_eventTicketInfoFragment_to_packageFragment = 2131296423;
        public static int action_eventTicketInfoFragment_to_pdfFragment = 2131296424;
        public static int action_eventTicketInfoFragment_to_programFragment = 2131296425;
        public static int action_eventTicketInfoFragment_to_ticketNoticeFragment = 2131296426;
        public static int action_eventTicketInfoFragment_to_virtualEventFragment = 2131296427;
        public static int action_eventTicketInfoFragment_to_virtualPolicyFragment = 2131296428;
        public static int action_exploreFragment_to_artCoinFragment = 2131296429;
        public static int action_exploreFragment_to_artCoinMissionFragment = 2131296430;
        public static int action_exploreFragment_to_artCoinTrackFragment = 2131296431;
        public static int action_exploreFragment_to_artFestivalFragment = 2131296432;
        public static int action_exploreFragment_to_articleFragment = 2131296433;
        public static int action_exploreFragment_to_authFragment = 2131296434;
        public static int action_exploreFragment_to_bulletinFragment = 2131296435;
        public static int action_exploreFragment_to_cartFragment = 2131296436;
        public static int action_exploreFragment_to_couponFragment = 2131296437;
        public static int action_exploreFragment_to_flagshipFragment = 2131296438;
        public static int action_exploreFragment_to_flagshipListFragment = 2131296439;
        public static int action_exploreFragment_to_htmlFragment = 2131296440;
        public static int action_exploreFragment_to_memberAttributeFragment = 2131296441;
        public static int action_exploreFragment_to_memberAttributeSignUpFragment = 2131296442;
        public static int action_exploreFragment_to_movieFestivalFragment = 2131296443;
        public static int action_exploreFragment_to_notificationFragment = 2131296444;
        public static int action_exploreFragment_to_orderDetailFragment = 2131296445;
        public static int action_exploreFragment_to_orderFragment = 2131296446;
        public static int action_exploreFragment_to_packageFragment = 2131296447;
        public static int action_exploreFragment_to_pdfFragment = 2131296448;
        public static int action_exploreFragment_to_programFragment = 2131296449;
        public static int action_exploreFragment_to_searchFragment = 2131296450;
        public static int action_exploreFragment_to_serviceFragment = 2131296451;
        public static int action_exploreFragment_to_tagFragment = 2131296452;
        public static int action_exploreFragment_to_textPhoneFragment = 2131296453;
        public static int action_exploreFragment_to_topicFragment = 2131296454;
        public static int action_exploreFragment_to_webFragment = 2131296455;
        public static int action_favoriteConfigFragment_to_favoriteCategoryFragment = 2131296456;
        public static int action_favoriteConfigFragment_to_favoriteLocationFragment = 2131296457;
        public static int action_flagshipFragment_to_articleFragment = 2131296458;
        public static int action_flagshipFragment_to_authFragment = 2131296459;
        public static int action_flagshipFragment_to_cartFragment = 2131296460;
        public static int action_flagshipFragment_to_flagshipSearchFragment = 2131296461;
        public static int action_flagshipFragment_to_memberAttributeSignUpFragment = 2131296462;
        public static int action_flagshipFragment_to_packageFragment = 2131296463;
        public static int action_flagshipFragment_to_programFragment = 2131296464;
        public static int action_flagshipFragment_to_topicFragment = 2131296465;
        public static int action_flagshipListFragment_to_authFragment = 2131296466;
        public static int action_flagshipListFragment_to_cartFragment = 2131296467;
        public static int action_flagshipListFragment_to_flagshipFragment = 2131296468;
        public static int action_flagshipSearchFragment_to_articleFragment = 2131296469;
        public static int action_flagshipSearchFragment_to_authFragment = 2131296470;
        public static int action_flagshipSearchFragment_to_cartFragment = 2131296471;
        public static int action_flagshipSearchFragment_to_packageFragment = 2131296472;
        public static int action_flagshipSearchFragment_to_programFragment = 2131296473;
        public static int action_flagshipSearchFragment_to_topicFragment = 2131296474;
        public static int action_htmlFragment_to_movieFestivalFragment = 2131296475;
        /**
         * action_invoiceConfigFragment_to_companyInvoiceFragment (2131296477) skips 2131296476
         * after the htmlFragment entry.
         */
        public static int action_invoiceConfigFragment_to_companyInvoiceFragment = 2131296477;
        public static int action_invoiceConfigFragment_to_contactAddressFragment = 2131296478;
        public static int action_invoiceConfigFragment_to_invoiceVehicleFragment = 2131296479;
        public static int action_invoiceConfigFragment_to_returnInvoiceFragment = 2131296480;
        public static int action_mainFragment_to_exploreFragment = 2131296481;
        public static int action_memberAttributeFragment_to_articleFragment = 2131296482;
        public static int action_memberAttributeFragment_to_authFragment = 2131296483;
        public static int action_memberAttributeFragment_to_contactAddressFragment = 2131296484;
        public static int action_memberAttributeFragment_to_deleteAccountFragment = 2131296485;
        public static int action_memberAttributeFragment_to_disabilityAuthFragment = 2131296486;
        public static int action_memberAttributeFragment_to_textPhoneFragment = 2131296487;
        public static int action_memberAttributeSignUpFragment_to_articleFragment = 2131296488;
        public static int action_memberAttributeSignUpFragment_to_contactAddressFragment = 2131296489;
        public static int action_memberAttributeSignUpFragment_to_deleteAccountFragment = 2131296490;
        public static int action_memberAttributeSignUpFragment_to_disabilityAuthFragment = 2131296491;
        public static int action_memberAttributeSignUpFragment_to_textPhoneFragment = 2131296492;
        public static int action_memberFragment_to_QRCodeFragment = 2131296493;
        public static int action_memberFragment_to_artCoinFragment = 2131296494;
        public static int action_memberFragment_to_artCoinTrackFragment = 2131296495;
        public static int action_memberFragment_to_authFragment = 2131296496;
        public static int action_memberFragment_to_bindingFragment = 2131296497;
        public static int action_memberFragment_to_cartFragment = 2131296498;
        public static int action_memberFragment_to_collectFragment = 2131296499;
        public static int action_memberFragment_to_couponFragment = 2131296500;
        public static int action_memberFragment_to_favoriteConfigFragment = 2131296501;
        public static int action_memberFragment_to_invoiceConfigFragment = 2131296502;
        public static int action_memberFragment_to_memberAttributeFragment = 2131296503;
        public static int action_memberFragment_to_memberAttributeSignUpFragment = 2131296504;
        public static int action_memberFragment_to_notificationFragment = 2131296505;
        public static int action_memberFragment_to_orderFragment = 2131296506;
        public static int action_memberFragment_to_policyFragment = 2131296507;
        public static int action_memberFragment_to_serviceFragment = 2131296508;
        public static int action_memberFragment_to_webFragment = 2131296509;
        /**
         * action_movieFestivalFragment_to_couponFragment is 2131296515, so five numbers,
         * 2131296510 to 2131296514, are skipped after action_memberFragment_to_webFragment.
         */
        public static int action_movieFestivalFragment_to_couponFragment = 2131296515;
        public static int action_noticeFragment_to_memberAttributeSignUpFragment = 2131296516;
        public static int action_notificationFragment_to_artCoinTrackFragment = 2131296517;
        public static int action_notificationFragment_to_articleFragment = 2131296518;
        public static int action_notificationFragment_to_bulletinFragment = 2131296519;
        public static int action_notificationFragment_to_flagshipFragment = 2131296520;
        public static int action_notificationFragment_to_htmlFragment = 2131296521;
        public static int action_notificationFragment_to_memberAttributeSignUpFragment = 2131296522;
        public static int action_notificationFragment_to_orderDetailFragment = 2131296523;
        public static int action_notificationFragment_to_pdfFragment = 2131296524;
        public static int action_notificationFragment_to_tagFragment = 2131296525;
        public static int action_orderDetailFragment_to_artCoinTrackFragment = 2131296526;
        public static int action_orderDetailFragment_to_eventTicketInfoFragment = 2131296527;
        public static int action_orderDetailFragment_to_noticeFragment = 2131296528;
        public static int action_orderDetailFragment_to_packageFragment = 2131296529;
        public static int action_orderDetailFragment_to_programFragment = 2131296530;
        public static int action_orderDetailFragment_to_refundPolicyFragment = 2131296531;
        public static int action_orderFragment_to_authFragment = 2131296532;
        public static int action_orderFragment_to_memberAttributeSignUpFragment = 2131296533;
        public static int action_orderFragment_to_orderDetailFragment = 2131296534;
        public static int action_orderFragment_to_orderSearchFragment = 2131296535;
        public static int action_orderSearchFragment_to_orderDetailFragment = 2131296536;
        public static int action_packageAutoSelectFragment_to_authFragment = 2131296537;
        public static int action_packageAutoSelectFragment_to_cartFragment = 2131296538;
        public static int action_packageAutoSelectFragment_to_memberAttributeSignUpFragment = 2131296539;
        public static int action_packageAutoSelectFragment_to_packageSeatFragment = 2131296540;
        public static int action_packageFragment_to_authFragment = 2131296541;
        public static int action_packageFragment_to_cartFragment = 2131296542;
        public static int action_packageFragment_to_memberAttributeSignUpFragment = 2131296543;
        public static int action_packageFragment_to_packageAutoSelectFragment = 2131296544;
        public static int action_packageFragment_to_packageSeatFragment = 2131296545;
        public static int action_packageFragment_to_searchFragment = 2131296546;
        public static int action_packageFragment_to_seatFragment = 2131296547;
        public static int action_packageSeatFragment_to_authFragment = 2131296548;
        public static int action_packageSeatFragment_to_cartFragment = 2131296549;
        public static int action_packageSeatFragment_to_memberAttributeSignUpFragment = 2131296550;
        public static int action_packageSeatFragment_to_packageAutoSelectFragment = 2131296551;
        public static int action_programFragment_to_authFragment = 2131296552;
        public static int action_programFragment_to_autoSelectFragment = 2131296553;
        public static int action_programFragment_to_cartFragment = 2131296554;
        public static int action_programFragment_to_flagshipFragment = 2131296555;
        public static int action_programFragment_to_memberAttributeSignUpFragment = 2131296556;
        public static int action_programFragment_to_packageFragment = 2131296557;
        public static int action_programFragment_to_policyFragment = 2131296558;
        public static int action_programFragment_to_searchFragment = 2131296559;
        /**
         * action_programFragment_to_seatFragment (2131296560) and
         * action_programFragment_to_seatFragment2 (2131296561) are separate ids. The name with the
         * trailing "2" sorts right after the shorter name.
         */
        public static int action_programFragment_to_seatFragment = 2131296560;
        public static int action_programFragment_to_seatFragment2 = 2131296561;
        public static int action_programFragment_to_tagFragment = 2131296562;
        public static int action_refundConfirmFragment_to_authFragment = 2131296563;
        public static int action_refundConfirmFragment_to_cartFragment = 2131296564;
        public static int action_refundConfirmFragment_to_contactAddressFragment = 2131296565;
        public static int action_refundPolicyFragment_to_authFragment = 2131296566;
        public static int action_refundPolicyFragment_to_cartFragment = 2131296567;
        public static int action_refundPolicyFragment_to_policyFragment = 2131296568;
        public static int action_refundPolicyFragment_to_refundSelectFragment = 2131296569;
        public static int action_refundSelectFragment_to_authFragment = 2131296570;
        public static int action_refundSelectFragment_to_cartFragment = 2131296571;
        public static int action_refundSelectFragment_to_refundConfirmFragment = 2131296572;
        public static int action_searchFragment_to_articleFragment = 2131296573;
        public static int action_searchFragment_to_authFragment = 2131296574;
        public static int action_searchFragment_to_cartFragment = 2131296575;
        public static int action_searchFragment_to_flagshipFragment = 2131296576;
        public static int action_searchFragment_to_packageFragment = 2131296577;
        public static int action_searchFragment_to_programFragment = 2131296578;
        public static int action_searchFragment_to_topicFragment = 2131296579;
        public static int action_seatFragment_to_authFragment = 2131296580;
        public static int action_seatFragment_to_autoSelectFragment = 2131296581;
        public static int action_seatFragment_to_cartFragment = 2131296582;
        public static int action_seatFragment_to_memberAttributeSignUpFragment = 2131296583;
        public static int action_subscribeSearchFragment_to_flagshipFragment = 2131296584;
        public static int action_subscribeSearchFragment_to_tagFragment = 2131296585;
        public static int action_tagFragment_to_authFragment = 2131296586;
        public static int action_tagFragment_to_cartFragment = 2131296587;
        public static int action_tagFragment_to_programFragment = 2131296588;
        /**
         * action_textPhoneFragment_to_countryCodeFragment (2131296590) skips 2131296589 after the
         * tagFragment entries.
         */
        public static int action_textPhoneFragment_to_countryCodeFragment = 2131296590;
        public static int action_textPhoneFragment_to_verifyPhoneFragment = 2131296591;
        public static int action_ticketDownloadFragment_to_memberAttributeSignUpFragment = 2131296592;
        public static int action_ticketManageFragment_to_authFragment = 2131296593;
        public static int action_ticketManageFragment_to_cartFragment = 2131296594;
        public static int action_ticketManageFragment_to_eventTicketInfoFragment = 2131296595;
        public static int action_ticketManageFragment_to_memberAttributeSignUpFragment = 2131296596;
        public static int action_ticketManageFragment_to_searchFragment = 2131296597;
        public static int action_ticketManageFragment_to_ticketDownloadFragment = 2131296598;
        public static int action_topicFragment_to_articleFragment = 2131296599;
        public static int action_topicFragment_to_authFragment = 2131296600;
        public static int action_topicFragment_to_cartFragment = 2131296601;
        public static int action_topicFragment_to_packageFragment = 2131296602;
        public static int action_topicFragment_to_programFragment = 2131296603;
        public static int action_topicFragment_to_webFragment = 2131296604;
        public static int action_verifyPhoneFragment_to_authFragment = 2131296605;
        public static int action_verifyPhoneFragment_to_memberAttributeSignUpFragment = 2131296606;
        public static int action_virtualPolicyFragment_to_authFragment = 2131296607;
        public static int action_virtualPolicyFragment_to_cartFragment = 2131296608;
        public static int action_virtualPolicyFragment_to_policyFragment = 2131296609;
        public static int action_virtualPolicyFragment_to_virtualEventFragment = 2131296610;
        /**
         * activeCircle is 2131296612, just after the last action_ value (2131296610), with
         * 2131296611 skipped.
         */
        public static int activeCircle = 2131296612;
        public static int addAddressNotice = 2131296615;
        public static int addMember = 2131296616;
        public static int addNewAddress = 2131296617;
        public static int addNewMailAddress = 2131296618;
        public static int addNewProductMailAddress = 2131296619;
        public static int addNewSubscribe = 2131296620;
        public static int addToCalendar = 2131296621;
        public static int addToCart = 2131296622;
        /**
         * add_to_cart (2131296623) and addToCart (2131296622) are two distinct ids with similar
         * names. 'T' (84) sorts before '_' (95), so addToCart gets the lower number. Pick the
         * exact name carefully.
         */
        public static int add_to_cart = 2131296623;
        public static int additionNoticeTitle = 2131296624;
        public static int additionPriceNoticeTitle = 2131296625;
        public static int additionPurchaseNoticeTitle = 2131296626;
        public static int additionTicketNoticeTitle = 2131296627;
        public static int additionalNotice = 2131296628;
        public static int additionalNoticeContent = 2131296629;
        public static int additionalNoticeLayout = 2131296630;
        public static int additionalNoticeTitle = 2131296631;
        public static int additionalPriceNoticeContent = 2131296632;
        public static int additionalPriceNoticeLayout = 2131296633;
        public static int additionalPurchaseNoticeContent = 2131296634;
        public static int additionalPurchaseNoticeLayout = 2131296635;
        public static int additionalTicketNoticeContent = 2131296636;
        /**
         * additionalTicketNoticeLayout (2131296637) is the value that address, listed much
         * earlier, directly follows.
         */
        public static int additionalTicketNoticeLayout = 2131296637;
        /**
         * A field named id inside the class id is legal Java and is read as ResourceIds.id.id. Its
         * value, 2131297299, belongs between icon (2131297296) and idError (2131297300), far from
         * where it is declared.
         */
        public static int id = 2131297299;


    

        /**
         * annotationTitle (2131296684) resumes the value order right after annotationSection
         * (2131296683), which was declared earlier. The extra spaces before the number here and
         * below do not affect the value.
         */
        public static int annotationTitle =    2131296684;
        public static int anyKind =  2131296687;
        public static int anyWhere = 2131296688;
        public static int appName = 2131296689;
        public static int appbarLayout = 2131296690;
        /**
         * areaList (2131296692) skips 2131296691 after appbarLayout (2131296690).
         */
        public static int areaList =  2131296692;
        public static int artCoinFragment =  2131296693;
        public static int artCoinLayout =  2131296694;
        public static int artCoinMissionFragment = 2131296695;
        public static int artCoinTrackFragment = 2131296696;
        public static int artFestivalFragment = 2131296697;
        public static int artFunLayout =  2131296698;
        public static int artFunNotice = 2131296699;
        public static int artFunOption = 2131296700;
        public static int artFunSubTitle = 2131296701;
        public static int artFunTitle = 2131296702;
        public static int artFunView =  2131296703;
        public static int artPointDiscount = 2131296704;
        public static int articleFragment = 2131296705;
        public static int articleList = 2131296706;
        public static int atmInfoLayout = 2131296709;
        public static int atmNotice =    2131296710;
        public static int auth =  2131296711;
        public static int authComplete = 2131296712;
        public static int authContentLayout =  2131296713;
        public static int authDialogTitle =    2131296714;
        public static int authFragment =  2131296715;
        public static int authLayout = 2131296716;
        public static int authMessage =  2131296717;
        public static int authNotice = 2131296718;
        public static int authResult =  2131296719;
        public static int authSubtitle =   2131296720;
        public static int autoSelect = 2131296725;
        public static int autoSelectFragment = 2131296726;
        public static int available =   2131296727;
        public static int availableList = 2131296728;
        public static int backButton = 2131296729;
        public static int backButtonInvisible = 2131296730;
        public static int backToCart =     2131296731;
        public static int background = 2131296732;
        public static int badge =         2131296733;
        public static int bankCode =     2131296734;
        public static int banner =        2131296735;
        public static int bannerSection = 2131296737;
        /**
         * bar_1 to bar_7 are consecutive, 2131296740 to 2131296746, and bar_container follows at
         * 2131296747. The digit suffixes sort before "container".
         */
        public static int bar_1 = 2131296740;
        public static int bar_2 = 2131296741;
        public static int bar_3 = 2131296742;
        public static int bar_4 = 2131296743;
        public static int bar_5 = 2131296744;
        public static int bar_6 = 2131296745;
        public static int bar_7 = 2131296746;
        public static int bar_container = 2131296747;
        public static int barcode =        2131296748;
        public static int baseDataLayout = 2131296750;
        /**
         * bindingButton (2131296755) skips 2131296751 to 2131296754 after baseDataLayout.
         */
        public static int bindingButton = 2131296755;
        public static int bindingDetailFragment = 2131296756;
        public static int bindingFragment = 2131296757;
        public static int bindingImage =    2131296758;
        public static int bindingInfo = 2131296759;
        public static int bindingInputFragment = 2131296760;
        public static int bindingLayout =   2131296761;
        public static int bindingList =    2131296762;
        public static int bindingMessage =   2131296763;
        public static int bindingName = 2131296764;
        public static int bindingNotice = 2131296765;
        public static int bindingOptionFragment = 2131296766;
        public static int bioAuthLayout = 2131296767;
        public static int bioAuthSwitch =  2131296768;
        public static int bioAuthSwitchClickArea = 2131296769;
        public static int bioAuthTitle = 2131296770;
        public static int biometricButton =   2131296771;
        public static int birthdayError = 2131296772;
        public static int birthdayInput =   2131296773;
        public static int birthdayInputLayout = 2131296774;
        public static int birthdayNotice =   2131296775;
        public static int blur = 2131296777;
        public static int bottomBanner =    2131296781;
        public static int bottomBannerLayout = 2131296782;
        public static int bottomLine = 2131296783;
        public static int btn_add_address = 2131296790;
        public static int btn_close =   2131296791;
        public static int bulletin = 2131296792;
        public static int bulletinFragment =  2131296793;
        public static int bulletinLayout = 2131296794;
        public static int bulletinList = 2131296795;
        public static int buttonLayout =   2131296797;
        public static int calendarEventList = 2131296803;
        public static int calendarLayout =   2131296804;
        public static int calendarTabLayout =   2131296805;
        public static int calendarView =    2131296806;
        /**
         * calendar_grid (2131296807) comes after calendarView (2131296806) because 'V' (86) sorts
         * before '_' (95).
         */
        public static int calendar_grid = 2131296807;
        public static int cancel =   2131296808;
        public static int cancelAuth =   2131296809;
        public static int cancelButton =   2131296810;
        public static int cancelReturn =    2131296811;
        public static int cancelTransfer =    2131296812;
        public static int card = 2131296815;
        public static int cart =   2131296816;
        public static int cartCollapse = 2131296817;
        public static int cartCountDown =   2131296818;
        public static int cartEmptyView =  2131296819;
        public static int cartExpand =  2131296820;
        public static int cartFragment =   2131296821;
        public static int categories = 2131296822;
        public static int category =    2131296823;
        public static int categoryLayout = 2131296824;
        public static int categoryList =    2131296825;
        public static int categoryTabList = 2131296826;
        public static int centerOfCart =      2131296830;
        public static int centerOfCartCollapse = 2131296831;
        public static int centerOfCartExpand = 2131296832;
        public static int centerVertical =    2131296833;
        public static int changeEvent = 2131296838;
        public static int check = 2131296839;
        public static int checkList =  2131296840;
        public static int checkoutAtmFragment = 2131296843;
        public static int checkoutButton = 2131296844;
        public static int checkoutFailFragment =  2131296845;
        public static int checkoutFragment =   2131296846;
        public static int checkoutPrice = 2131296847;
        public static int checkoutSuccessFragment = 2131296848;
        public static int checkoutVerifyLayout = 2131296849;
        public static int checkoutVerifyTitleBar =    2131296850;
        public static int checkoutVerifyView =   2131296851;
        public static int checkout_success_icon = 2131296852;
        public static int checkout_success_message = 2131296853;
        public static int checkout_success_title = 2131296854;
        public static int chooseCoupon = 2131296855;
        public static int chooseUnit = 2131296856;
        public static int city = 2131296861;
        public static int cityList =    2131296862;
        public static int cityName =    2131296863;
        public static int clearDeprecateListButton =    2131296865;
        public static int clearSearch = 2131296866;
        public static int clearSearchRecord =   2131296867;
        public static int clock =   2131296871;
        public static int closeAd =    2131296873;
        public static int closeBulletin =    2131296874;
        public static int closeButton =  2131296875;
        public static int closeConfirmPopupPlaceHolder =  2131296876;
        public static int closeConfirmSeatList =    2131296877;
        public static int closeNotice =  2131296878;
        public static int closePreview =    2131296879;
        public static int closePreviewSeatMap =    2131296880;
        public static int closeQRCode =  2131296881;
        public static int closeSeatConfig =  2131296882;
        public static int closeTutorial =    2131296883;
        public static int closeVerify =    2131296884;
        public static int coinInstruction = 2131296885;
        public static int collapseBackButton = 2131296887;
        public static int collapseIcon = 2131296888;
        public static int collapseLayout =   2131296889;
        public static int collapseProgramTitle =    2131296890;
        public static int collapseTitle =  2131296891;
        public static int collect =   2131296892;
        public static int collectButon =  2131296893;
        public static int collectFragment =   2131296894;
        public static int collectShareLayout =   2131296895;
        public static int commonUseList = 2131296899;
        public static int companyDataLayout = 2131296900;
        public static int companyInvoice = 2131296901;
        public static int companyInvoiceFragment =  2131296902;
        public static int companyInvoiceLayout =  2131296903;
        public static int companyInvoiceNotice =    2131296904;
        public static int companyInvoiceNumberHint =    2131296905;
        public static int companyInvoiceNumberInput =   2131296906;
        public static int companyInvoiceNumberInputErrorNotice = 2131296907;
        public static int companyInvoiceValue = 2131296908;
        public static int companyInvoiceVehicleHint =  2131296909;
        public static int companyInvoiceVehicleTitle =    2131296910;
        public static int companyName =  2131296911;
        public static int companyNameHint =     2131296912;
        public static int companyNameInput =    2131296913;
        public static int companyNumberInput =  2131296914;
        public static int companyTitle = 2131296915;
        public static int completeList =  2131296916;
        public static int condition = 2131296918;
        public static int configAddressFragment =   2131296919;
        public static int configSeatDialogLayout = 2131296920;
        public static int confirm =     2131296921;
        public static int confirmAuth =  2131296922;
        public static int confirmButton =     2131296923;
        public static int confirmDialog =   2131296924;
        public static int confirmLayout =  2131296925;
        public static int confirmList =  2131296926;
        public static int confirmListLayout =     2131296927;
        public static int confirmPasswordInput =  2131296928;
        public static int confirmPasswordInputLayout =  2131296929;
        public static int confirmPasswordNotice =  2131296930;
        public static int confirmPasswordVisible =  2131296931;
        public static int confirmSelectCount =  2131296932;
        public static int confirmSelectCountPost =  2131296933;
        public static int confirmSelectCountValue =   2131296934;
        public static int contactAddressFragment =  2131296936;
        public static int contactDataEmptyLayout = 2131296937;
        public static int contactDataLayout =  2131296938;
        public static int content = 2131296940;
        public static int contentLayout =  2131296941;
        public static int contentList = 2131296942;
        public static int contentScrollView = 2131296944;
        public static int controlLayout =       2131296946;
        public static int copy = 2131296948;
        public static int copyAccount = 2131296949;
        public static int copyRight = 2131296950;
        public static int countInput =  2131296952;
        public static int countdownLayout = 2131296953;
        public static int countdownNoticeLayout =  2131296954;
        public static int country = 2131296956;
        public static int countryCode = 2131296957;
        public static int countryCodeFragment =  2131296958;
        public static int couponAgent =  2131296959;
        public static int couponAgentTitle =  2131296960;
        public static int couponDuration = 2131296961;
        public static int couponDurationTitle =    2131296962;
        public static int couponFragment = 2131296963;
        public static int couponInfoLayout = 2131296964;
        public static int couponInfoTitle = 2131296965;
        public static int couponInfoTitleLayout =  2131296966;
        public static int couponLayout =  2131296967;
        public static int couponName =  2131296968;
        public static int couponNameTitle =    2131296969;
        public static int couponRule = 2131296970;
        public static int couponRuleFragment =  2131296971;
        public static int couponRuleTitle =   2131296972;
        public static int cover = 2131296973;
        public static int coverAd =   2131296974;
        public static int coverImage =  2131296975;
        /**
         * data1 is 2131296982, after coverImage (2131296975), so 2131296976 to 2131296981 are
         * unnamed.
         */
        public static int data1 = 2131296982;
        public static int data1Value = 2131296983;
        public static int dataList =  2131296985;
        public static int date =  2131296986;
        public static int datePicker = 2131296987;
        public static int datePickerHint =   2131296988;
        public static int datePickerLayout =  2131296989;
        public static int dateRangeOptionLayout =    2131296990;
        public static int day = 2131296992;
        /**
         * deleteAccountAgreementFragment is 2131297000, after day (2131296992), so seven numbers
         * are skipped.
         */
        public static int deleteAccountAgreementFragment =    2131297000;
        public static int deleteAccountFragment =  2131297001;
        public static int deleteAccountLayout =  2131297002;
        public static int deleteAccountRequestVerifyCodeFragment =    2131297003;
        public static int deleteAccountSuccessFragment = 2131297004;
        public static int deleteAccountTitle =    2131297005;
        public static int deleteAccountVerifyCodeInputFragment =    2131297006;
        public static int deleteButton =   2131297007;
        public static int deleteEvent = 2131297008;
        public static int deletePackage =  2131297009;
        public static int departmentType = 2131297011;
        public static int deprecateListLayout =   2131297012;
        public static int deprecateListTitle =   2131297013;
        public static int deprecateTitleBar =  2131297014;
        public static int description = 2131297015;
        public static int detail =   2131297021;
        public static int detailList = 2131297022;
        public static int dialogLayout =  2131297023;
        public static int dialogMask =    2131297024;
        public static int dialogMessage = 2131297025;
        public static int dialogTitle = 2131297026;
        public static int dialog_container =    2131297028;
        public static int directPurchase =         2131297031;
        public static int disabilityAuthFragment =  2131297032;
        public static int disabilityAuthLayout =  2131297033;
        public static int disabilityAuthTitle =   2131297034;
        public static int disableMessage =   2131297036;
        public static int disableReason =   2131297038;
        public static int discount =   2131297040;
        public static int discountContent =  2131297041;
        public static int discountInfo =  2131297042;
        public static int discountInfoValue =   2131297043;
        public static int discountPrice =   2131297044;
        public static int divider =   2131297046;
        /**
         * The dividers sort as text, not as numbers. divider1 is 2131297047, then divider10 to
         * divider14 take 2131297048 to 2131297052, and only then does divider2 come at 2131297053.
         * divider9 ends the run at 2131297060.
         */
        public static int divider1 = 2131297047;
        public static int divider10 =  2131297048;
        public static int divider11 =  2131297049;
        public static int divider12 =  2131297050;
        public static int divider13 =  2131297051;
        public static int divider14 =  2131297052;
        public static int divider2 = 2131297053;
        public static int divider3 = 2131297054;
        public static int divider4 = 2131297055;
        public static int divider5 = 2131297056;
        public static int divider6 = 2131297057;
        public static int divider7 = 2131297058;
        public static int divider8 = 2131297059;
        public static int divider9 = 2131297060;
        public static int donateCodeInputErrorNotice =  2131297061;
        public static int donateLayout =  2131297062;
        public static int donateOption = 2131297063;
        public static int dot = 2131297066;
        public static int downloadDialog =  2131297067;
        public static int downloadInvoice =  2131297068;
        public static int downloadProof =   2131297069;
        public static int downloadTicket =  2131297070;
        public static int drop = 2131297077;
        public static int dropDown = 2131297078;
        /**
         * dropDownIcon (2131297079) and dropdownIcon (2131297080) differ only by the case of one
         * letter. They are separate ids, and the uppercase 'D' gives the lower value.
         */
        public static int dropDownIcon = 2131297079;
        public static int dropdownIcon = 2131297080;
        public static int dropdown_city =  2131297081;
        public static int dropdown_district = 2131297082;
        public static int duration =   2131297084;
        public static int durationHighLight =   2131297085;
        public static int ecoBadge =   2131297090;
        public static int ecoupon =   2131297091;
        public static int ecouponIcon =   2131297092;
        public static int ecouponInfo =   2131297093;
        public static int ecouponInfoValue =   2131297094;
        public static int ecouponLayout =   2131297095;
        public static int ecouponList =   2131297096;
        public static int ecouponName =   2131297097;
        public static int edit =  2131297099;
        public static int electornicNotice =  2131297103;
        public static int electronicProvided =  2131297104;
        public static int emergencyContent = 2131297106;
        public static int emptyIcon = 2131297107;
        public static int emptyMessage = 2131297108;
        public static int enterIcon =   2131297114;
        public static int enterVirtualEvent = 2131297115;
        public static int errorMessage = 2131297116;
        public static int event =  2131297118;
        public static int eventBaseInfoLayout =  2131297119;
        public static int eventBorder = 2131297120;
        public static int eventCalendar =  2131297121;
        public static int eventDate = 2131297122;
        public static int eventDateIcon = 2131297123;
        public static int eventEmptyView =  2131297124;
        public static int eventEnglishTitleHighLight =   2131297125;
        public static int eventHintWording =  2131297126;
        public static int eventImage = 2131297127;
        public static int eventImageHighLight = 2131297128;
        public static int eventInfo = 2131297129;
        public static int eventList = 2131297130;
        public static int eventListTitle =  2131297131;
        public static int eventNote =  2131297132;
        public static int eventSelectorTitle =   2131297133;
        public static int eventTicketInfoFragment =  2131297134;
        public static int eventTime =   2131297135;
        public static int eventTimeIcon =   2131297136;
        public static int eventTitle =    2131297137;
        public static int eventTitleHighLight =    2131297138;
        public static int eventVenue =    2131297139;
        public static int eventVenueIcon =    2131297140;
        public static int exchangeCoupon =    2131297141;
        public static int expandBackButton = 2131297143;
        public static int expandLayout =  2131297144;
        public static int expandProgramEnglishTitle =   2131297145;
        public static int expandProgramTitle =  2131297146;
        public static int expiration =   2131297149;
        public static int expireInfo =   2131297150;
        public static int expiredDateError =    2131297151;
        public static int expiredDateInput =    2131297152;
        public static int expiredDateInputLayout =    2131297153;
        public static int expiredDateNotice =    2131297154;
        public static int expiredList =   2131297155;
        public static int exploreFragment =    2131297156;
        public static int extraControlLayout =  2131297157;
        /**
         * facebook is 2131297158, after extraControlLayout (2131297157). failList then skips
         * 2131297159.
         */
        public static int facebook = 2131297158;
        public static int failList =   2131297160;
        public static int failMessage =  2131297161;
        public static int favoriteCategoryFragment =   2131297164;
        public static int favoriteCategoryLayout =  2131297165;
        public static int favoriteCategoryTitle =   2131297166;
        public static int favoriteConfigFragment =   2131297167;
        public static int favoriteLocationFragment =   2131297168;
        public static int favoriteLocationLayout =  2131297169;
        public static int favoriteLocationTitle =   2131297170;
        public static int fax =   2131297171;
        public static int fee =  2131297172;
        public static int filterLayout =      2131297177;
        public static int filterUnprint =      2131297178;
        public static int finalPrice =        2131297179;
        public static int finalPriceTitle =   2131297180;
        public static int finalPriceValue =     2131297181;
        public static int flagshipEnglishName =   2131297188;
        public static int flagshipFragment =   2131297189;
        public static int flagshipImage =   2131297190;
        public static int flagshipList =  2131297191;
        public static int flagshipListFragment =   2131297192;
        public static int flagshipName =   2131297193;
        public static int flagshipOption =   2131297194;
        public static int flagshipOptionList =  2131297195;
        public static int flagshipOptionName =   2131297196;
        public static int flagshipSearchFragment =   2131297197;
        public static int flagshipSearchOptionLayout = 2131297198;
        /**
         * footer (2131297204) skips 2131297199 to 2131297203 after flagshipSearchOptionLayout.
         */
        public static int footer =     2131297204;
        public static int forgetPassword =  2131297206;
        public static int functionComment =   2131297213;
        public static int functionEventInfo =  2131297214;
        public static int functionGift =  2131297215;
        public static int functionLayout =  2131297216;
        public static int functionTicketInfo =  2131297217;
        public static int gender =  2131297218;
        public static int genderInput =   2131297219;
        public static int genderInputLayout =   2131297220;
        public static int genderLayout =    2131297221;
        public static int genderList =  2131297222;
        public static int genderSelector =  2131297223;
        public static int goAddress =    2131297227;
        public static int goAuto =    2131297228;
        public static int goBack =    2131297229;
        public static int goBarcode = 2131297230;
        public static int goBinding =     2131297231;
        public static int goCart =    2131297232;
        public static int goCategory =    2131297233;
        public static int goCompany =    2131297234;
        public static int goExplore =     2131297235;
        public static int goInvoiceReturn =  2131297236;
        public static int goLocation =    2131297237;
        public static int goOrderList =   2131297238;
        public static int goPackage =    2131297239;
        public static int goRefund =    2131297240;
        public static int goSetting =    2131297241;
        public static int googlePay =    2131297244;
        public static int googlepay_button = 2131297248;
        public static int grayCircle =    2131297251;
        public static int guide =   2131297255;
        /**
         * guideLine (2131297256) and guideline (2131297257) are distinct ids that differ only by
         * case.
         */
        public static int guideLine =    2131297256;
        public static int guideline =    2131297257;
        public static int halfCircleActiveLeft =  2131297258;
        public static int halfCircleActiveRight =  2131297259;
        public static int halfCircleLeft =  2131297260;
        public static int halfCircleRight =  2131297261;
        public static int hasBarcode =  2131297262;
        public static int hasMessage = 2131297263;
        public static int hasNoBarcode =  2131297264;
        public static int hasNotify =  2131297265;
        public static int hasPaying = 2131297266;
        public static int hasToday = 2131297267;
        public static int header =  2131297268;
        public static int headerLayout =     2131297269;
        public static int help = 2131297271;
        public static int highLightDisableLayout =       2131297274;
        public static int highLightEnableLayout =       2131297275;
        public static int highlightSwitch =       2131297276;
        public static int hint =  2131297277;
        public static int historyGroup =   2131297278;
        public static int historyTabLayout =    2131297279;
        public static int historyTicketList =    2131297280;
        public static int historyVoucherList =    2131297281;
        public static int home = 2131297284;
        public static int horizontalCenter =    2131297288;
        public static int hotSearchLayout =    2131297289;
        public static int hotSearchList =   2131297290;
        public static int hotSearchTagGroup =     2131297291;
        public static int hotSearchTitle =   2131297292;
        public static int hotType =   2131297293;
        public static int htmlFragment =    2131297294;
        /**
         * icon (2131297296) is the nearest lower neighbour of id.id (2131297299), which is
         * declared elsewhere. 2131297297 and 2131297298 have no field.
         */
        public static int icon =    2131297296;
        public static int idError =   2131297300;
        public static int idInput =   2131297301;
        public static int idInputLayout =   2131297302;
        public static int idNotice =   2131297303;
        /**
         * image (2131297307) skips 2131297304 to 2131297306 after idNotice.
         */
        public static int image =  2131297307;
        public static int imageBackground =  2131297308;
        public static int imageLayout =   2131297309;
        public static int imageList = 2131297310;
        public static int image_view =    2131297311;
        public static int infoBackground =    2131297314;
        public static int infoLayout =    2131297315;
        public static int infoSection =    2131297316;
        public static int input1 =     2131297317;
        public static int input1Hint =  2131297318;
        public static int input2 =   2131297319;
        public static int input2Hint =  2131297320;
        public static int inputCode =   2131297321;
        public static int inputLayout =   2131297322;
        public static int inputLink =          2131297323;
        public static int inputMailMessage =   2131297324;
        public static int inputNameErrorNotice =   2131297325;
        public static int inputNumberErrorNotice = 2131297326;
        public static int inputPoint =   2131297327;
        public static int inputUnit =   2131297328;
        public static int inputVerifyCode = 2131297329;
        public static int input_layout =   2131297330;
        public static int inspectionCode = 2131297331;
        public static int instagram =    2131297332;
        public static int instruction =    2131297333;
        public static int internetWarning = 2131297334;
        public static int intervalSelector =    2131297335;
        public static int introContent =    2131297336;
        public static int introTitle =    2131297337;
        public static int invalidMask =   2131297338;
        public static int invoiceConfigFragment =    2131297340;
        public static int invoiceReturn =    2131297341;
        public static int invoiceReturnHint =    2131297342;
        public static int invoiceVehicle =    2131297343;
        public static int invoiceVehicleFragment =    2131297344;
        public static int invoiceVehicleLayout =    2131297345;
        public static int invoiceVehicleSelector =    2131297346;
        public static int invoiceVehicleTitle =    2131297347;
        public static int itemCount =   2131297350;
        public static int itemCountCollapse =   2131297351;
        public static int itemCountExpand =   2131297352;
        public static int itemList =   2131297353;
        public static int itemType =   2131297354;
        public static int iv_expand = 2131297357;
        /**
         * layout_section (2131297362) follows iv_expand (2131297357), and ll_section_header jumps
         * on to 2131297376.
         */
        public static int layout_section =    2131297362;
        public static int leave = 2131297363;
        public static int light =    2131297367;
        public static int line =    2131297368;
        public static int ll_section_header =    2131297376;
        public static int loadMoreTopic =              2131297377;
        public static int load_more_load_end_view =    2131297378;
        public static int load_more_load_fail_view =   2131297379;
        public static int load_more_loading_view =     2131297380;
        public static int loadingImage =     2131297381;
        /**
         * loadingText (2131297382) and loading_text (2131297385) are distinct ids with similar
         * names. loadingView (2131297383) comes between them, and 2131297384 is skipped.
         */
        public static int loadingText =     2131297382;
        public static int loadingView =     2131297383;
        public static int loading_text =     2131297385;
        public static int location =   2131297386;
        public static int locations =  2131297387;
        public static int loginButton =   2131297388;
        public static int logo =   2131297389;
        public static int logoSection =    2131297390;
        public static int love_code_input =   2131297392;
        /**
         * mIndicatorContainer (2131297394) sorts before mail (2131297400) because uppercase 'I'
         * sorts before lowercase 'a'.
         */
        public static int mIndicatorContainer =    2131297394;
        public static int mLoadingContainer =    2131297395;
        public static int mLoadingMessage =    2131297396;
        public static int mLottieContainer =    2131297397;
        public static int mLottieMessage = 2131297398;
        public static int mMessage = 2131297399;
        public static int mail =   2131297400;
        public static int mailAddress =  2131297401;
        public static int mailAddressEmptyLayout =  2131297402;
        public static int mailAddressHint =  2131297403;

  

    /**
     * The indentation drops to four spaces here, but these fields are still members of id, because
     * no brace closes that class until after zoomOutButton. mailAddressTitle (2131297404)
     * continues directly from mailAddressHint (2131297403).
     */
    public static int mailAddressTitle = 2131297404;
    public static int mailContactDataLayout = 2131297405;
    public static int mailDetail = 2131297406;
    public static int mailError = 2131297407;
    public static int mailGoAddress = 2131297408;
    public static int mailInput = 2131297409;
    public static int mailInputLayout = 2131297410;
    public static int mailInquire = 2131297411;
    public static int mailLayout = 2131297412;
    public static int mailName = 2131297413;
    public static int mailNotice = 2131297414;
    public static int mailPhone = 2131297415;
    public static int mailSentMessage = 2131297416;
    public static int mailSerialNumber = 2131297417;
    public static int mailStatus = 2131297418;
    public static int mailType = 2131297419;
    public static int mailValue = 2131297420;
    public static int mainCategory = 2131297421;
    public static int mainFragment = 2131297422;
    public static int main_fragment = 2131297423;
    public static int maintainIcon = 2131297424;
    public static int maintainMessage = 2131297425;
    public static int maintainSection = 2131297426;
    public static int manualLayout = 2131297427;
    public static int manualSelect = 2131297428;
    public static int mapIcon = 2131297429;
    /**
     * memberAttributeFragment jumps to 2131297475 from mapIcon (2131297429), leaving 45 numbers
     * unnamed.
     */
    public static int memberAttributeFragment = 2131297475;
    public static int memberAttributeSignUpFragment = 2131297476;
    public static int memberFragment = 2131297477;
    public static int memberInfoIcon = 2131297478;
    public static int memberInfoLayout = 2131297479;
    public static int memberVehicleHint = 2131297480;
    public static int memberVehicleLayout = 2131297481;
    public static int memberVehicleTitle = 2131297482;
    public static int message = 2131297483;
    public static int messageIcon = 2131297484;
    public static int messageList = 2131297485;
    public static int messageListNotice = 2131297486;
    public static int minusButton = 2131297489;
    public static int minusCountButton = 2131297490;
    public static int missionContentTitle = 2131297491;
    public static int missionMessage = 2131297492;
    public static int missionSubTitle = 2131297493;
    public static int missionTitle = 2131297494;
    public static int mobileBarcode = 2131297496;
    public static int mobileBarcodeInput = 2131297497;
    public static int mobileBarcodeInputErrorNotice = 2131297498;
    public static int mobileBarcodeLayout = 2131297499;
    public static int mobileBarcodeTitle = 2131297500;
    public static int mobileBarcodeValue = 2131297501;
    public static int modifyProfileNotice = 2131297502;
    /**
     * movieFestivalFragment (2131297514) follows modifyProfileNotice (2131297502). name then jumps
     * to 2131297542, leaving 27 numbers unnamed.
     */
    public static int movieFestivalFragment = 2131297514;
    public static int name = 2131297542;
    public static int nameEn = 2131297543;
    public static int nameError = 2131297544;
    public static int nameInput = 2131297545;
    public static int nameInputLayout = 2131297546;
    public static int nameNotice = 2131297547;
    public static int nameSection = 2131297548;
    public static int navBar = 2131297549;
    public static int negativeButton = 2131297559;
    public static int neverShowAgain = 2131297561;
    public static int nextButton = 2131297563;
    public static int nextTime = 2131297564;
    public static int noContinueAlert = 2131297565;
    public static int noPickupOption = 2131297566;
    public static int nomeLayout = 2131297568;
    public static int normalEventLayout = 2131297571;
    public static int normalList = 2131297572;
    public static int notValidYet = 2131297573;
    public static int note = 2131297574;
    public static int notice = 2131297575;
    public static int noticeContent = 2131297576;
    public static int noticeFragment = 2131297577;
    public static int noticeLayout = 2131297578;
    /**
     * noticeLine1 to noticeLine4 are consecutive, 2131297579 to 2131297582.
     */
    public static int noticeLine1 = 2131297579;
    public static int noticeLine2 = 2131297580;
    public static int noticeLine3 = 2131297581;
    public static int noticeLine4 = 2131297582;
    public static int noticeSection = 2131297583;
    public static int noticeTitle = 2131297584;
    public static int notificationFragment = 2131297585;
    public static int notificationList = 2131297586;
    public static int notify = 2131297590;
    public static int official = 2131297593;
    public static int officialType = 2131297594;
    public static int onlineTab = 2131297598;
    public static int openConfirmList = 2131297599;
    public static int openDeprecateList = 2131297600;
    public static int openTicket = 2131297601;
    public static int openTopic = 2131297602;
    public static int opentixImageView = 2131297617;
    public static int option = 2131297618;
    public static int optionAECard = 2131297619;
    public static int optionATM = 2131297620;
    public static int optionCreditCard = 2131297621;
    public static int optionGooglePay = 2131297622;
    public static int optionImage = 2131297623;
    public static int optionInvisible = 2131297624;
    public static int optionLayout = 2131297625;
    public static int optionList = 2131297626;
    public static int optionNone = 2131297627;
    public static int optionNormal = 2131297628;
    public static int optionNotNotify = 2131297629;
    public static int optionNotNotifyButton = 2131297630;
    public static int optionNotify = 2131297631;
    public static int optionNotifyButton = 2131297632;
    public static int optionStudent = 2131297633;
    public static int optionUnsubscribe = 2131297634;
    public static int orderArtCoin = 2131297635;
    public static int orderCreateTime = 2131297636;
    public static int orderDetailFragment = 2131297637;
    public static int orderDetailList = 2131297638;
    public static int orderFragment = 2131297639;
    public static int orderId = 2131297640;
    public static int orderInfoLayout = 2131297641;
    public static int orderItemList = 2131297642;
    public static int orderList = 2131297643;
    public static int orderNumber = 2131297644;
    public static int orderNumberIcon = 2131297645;
    public static int orderPaymentType = 2131297646;
    public static int orderPickupType = 2131297647;
    public static int orderPrice = 2131297648;
    public static int orderProductPickupType = 2131297649;
    public static int orderSearchFragment = 2131297650;
    public static int orderSerial = 2131297651;
    public static int orderState = 2131297652;
    public static int orderStatus = 2131297653;
    public static int orderTabLayout = 2131297654;
    public static int orderTicketQuantity = 2131297655;
    public static int orderTime = 2131297656;
    public static int orderTimeIcon = 2131297657;
    public static int orderTitleLayout = 2131297658;
    public static int organizer = 2131297659;
    public static int organizerContent = 2131297660;
    public static int originalPrice = 2131297661;
    public static int originalPriceLayout = 2131297662;
    public static int originalPriceSection = 2131297663;
    public static int originalPriceTitle = 2131297664;
    public static int originalPriceValue = 2131297665;
    public static int over = 2131297670;
    public static int packageAutoSelectFragment = 2131297672;
    public static int packageContentList = 2131297673;
    public static int packageDescription = 2131297674;
    public static int packageDiscount = 2131297675;
    public static int packageDiscountValue = 2131297676;
    public static int packageDuration = 2131297677;
    public static int packageFragment = 2131297678;
    public static int packageImage = 2131297679;
    public static int packageImageHighLight = 2131297680;
    public static int packageInfo = 2131297681;
    public static int packageLayout = 2131297682;
    public static int packageList = 2131297683;
    public static int packageName = 2131297684;
    public static int packageNameCollapsed = 2131297685;
    public static int packageNameExpanded = 2131297686;
    public static int packageQuantityTitle = 2131297687;
    public static int packageSeatFragment = 2131297688;
    public static int packageSection = 2131297689;
    public static int packageState = 2131297690;
    public static int packageTitle = 2131297691;
    public static int packageTitleHighLight = 2131297692;
    public static int pageIndicator = 2131297694;
    public static int parent = 2131297696;
    public static int parkingInfo = 2131297700;
    public static int parkingInfoIcon = 2131297701;
    public static int password = 2131297702;
    public static int passwordInput = 2131297703;
    public static int passwordInputLayout = 2131297704;
    public static int passwordNotice = 2131297705;
    public static int passwordVisible = 2131297706;
    public static int pay = 2131297710;
    public static int payingCoin = 2131297713;
    public static int payingList = 2131297714;
    public static int payment = 2131297715;
    public static int paymentAnnotation = 2131297716;
    public static int paymentIcon = 2131297717;
    public static int paymentLayout = 2131297718;
    public static int paymentMethod = 2131297719;
    public static int paymentNotice = 2131297720;
    public static int paymentOptionList = 2131297721;
    public static int paymentTitle = 2131297722;
    public static int pdfBackButton = 2131297723;
    public static int pdfFragment = 2131297724;
    public static int pdfLayout = 2131297725;
    public static int pdfTitleLayout = 2131297726;
    public static int pdfView = 2131297727;
    /**
     * phase (2131297730), phase1 (2131297731), phase1Section (2131297732) and phase2Section
     * (2131297733) sort by character. There is no plain phase2 entry.
     */
    public static int phase = 2131297730;
    public static int phase1 = 2131297731;
    public static int phase1Section = 2131297732;
    public static int phase2Section = 2131297733;
    public static int phaseList = 2131297734;
    public static int phone = 2131297735;
    public static int phoneBarcodeInput = 2131297736;
    public static int phoneBarcodeInputErrorNotice = 2131297737;
    public static int phoneBarcodeLayout = 2131297738;
    public static int phoneBarcodeTitle = 2131297739;
    public static int phoneError = 2131297740;
    public static int phoneInput = 2131297741;
    public static int phoneInputLayout = 2131297742;
    public static int phoneNotice = 2131297743;
    public static int phoneNumber = 2131297744;
    public static int phoneValue = 2131297745;
    public static int pickUpNotice = 2131297746;
    public static int pickUpOptionList = 2131297747;
    public static int pickerHint = 2131297748;
    public static int pickupOption = 2131297749;
    public static int pickupType = 2131297750;
    public static int pin = 2131297751;
    public static int plan = 2131297752;
    public static int planDetail = 2131297753;
    public static int planDetailButton = 2131297754;
    public static int planInfo = 2131297755;
    public static int planList = 2131297756;
    public static int planListLayout = 2131297757;
    public static int planPrice = 2131297758;
    public static int planPriceValue = 2131297759;
    public static int planSelector = 2131297760;
    public static int plusButton = 2131297761;
    public static int plusCountButton = 2131297762;
    public static int point = 2131297763;
    public static int pointDivider = 2131297764;
    public static int pointIcon = 2131297765;
    public static int pointLayout = 2131297766;
    public static int pointNotSelectLayout = 2131297767;
    public static int pointSelectLayout = 2131297768;
    public static int pointSelectedLayout = 2131297769;
    public static int pointSubtitle = 2131297770;
    public static int pointTitle = 2131297771;
    public static int policyCheck = 2131297772;
    public static int policyCheckContent = 2131297773;
    public static int policyConfirm = 2131297774;
    public static int policyContent = 2131297775;
    public static int policyFragment = 2131297776;
    public static int policyLayout = 2131297777;
    public static int policyMessage = 2131297778;
    public static int policyPlaceHolder = 2131297779;
    public static int positiveButton = 2131297781;
    public static int preSaleInfo = 2131297783;
    public static int presaleInfo = 2131297784;
    public static int presaleSoldOutLayout = 2131297785;
    public static int presaleSoldOutMessage = 2131297786;
    public static int presaleSoldOutTitle = 2131297787;
    public static int preview = 2131297789;
    public static int previewImage = 2131297790;
    public static int previewLayout = 2131297791;
    public static int previewNotice = 2131297792;
    public static int previewSeatMapImage = 2131297793;
    public static int previewSeatMapLayout = 2131297794;
    public static int previousButton = 2131297796;
    public static int price = 2131297797;
    public static int priceIndicator = 2131297798;
    public static int pricePlanContent = 2131297799;
    public static int pricePlanLayout = 2131297800;
    public static int pricePlanSection = 2131297801;
    public static int pricePlanTitle = 2131297802;
    public static int priceRange = 2131297803;
    public static int priceTitle = 2131297804;
    public static int priceValue = 2131297805;
    public static int pricingPlanList = 2131297806;
    public static int pricingPlanName = 2131297807;
    public static int pricingPlanTitle = 2131297808;
    public static int printCode = 2131297809;
    public static int privacyPolicy = 2131297810;
    public static int productDataLayout = 2131297811;
    public static int productDeliverNoteTitle = 2131297812;
    public static int productDeliverOptionList = 2131297813;
    public static int productDeliverTypeDivider = 2131297814;
    public static int productDeliverTypeLayout = 2131297815;
    public static int productDeliverTypeTitle = 2131297816;
    public static int productLayout = 2131297817;
    public static int productList = 2131297818;
    public static int productListTitle = 2131297819;
    public static int productMailAddress = 2131297820;
    public static int productMailAddressEmptyLayout = 2131297821;
    public static int productMailAddressHint = 2131297822;
    public static int productMailAddressTitle = 2131297823;
    public static int productMailContactDataLayout = 2131297824;
    public static int productMailDetail = 2131297825;
    public static int productMailGoAddress = 2131297826;
    public static int productMailLayout = 2131297827;
    public static int productMailName = 2131297828;
    public static int productMailNote = 2131297829;
    public static int productMailNoteLayout = 2131297830;
    public static int productMailPhone = 2131297831;
    public static int productName = 2131297832;
    public static int productPickUpNotice = 2131297833;
    public static int productPickupType = 2131297834;
    public static int productSubtotalLayout = 2131297835;
    public static int productSubtotalTitle = 2131297836;
    public static int productSubtotalValue = 2131297837;
    public static int productTitle = 2131297838;
    public static int programDate = 2131297840;
    public static int programDuration = 2131297841;
    public static int programFragment = 2131297842;
    public static int programImage = 2131297843;
    public static int programInfoLayout = 2131297844;
    public static int programInfoSection = 2131297845;
    public static int programList = 2131297846;
    public static int programName = 2131297847;
    public static int programNameIcon = 2131297848;
    public static int programNames = 2131297849;
    public static int programNoticeSection = 2131297850;
    public static int programTime = 2131297851;
    public static int programTitle = 2131297852;
    public static int programTitleLayout = 2131297853;
    public static int programVenue = 2131297854;
    public static int programVenueIcon = 2131297855;
    public static int progressBar = 2131297856;
    public static int purchase = 2131297859;
    public static int purchaseLayout = 2131297860;
    public static int purchaseNotice = 2131297861;
    public static int purchaseNoticeContent = 2131297862;
    public static int purchaseNoticePlaceHolder = 2131297863;
    public static int purchaseNoticeSection = 2131297864;
    public static int purchaseNoticeTitle = 2131297865;
    public static int pushTime = 2131297866;
    public static int qrcode = 2131297867;
    public static int qrcodeReader = 2131297868;
    public static int quantity = 2131297869;
    public static int quantityTitle = 2131297870;
    public static int radioButton = 2131297872;
    public static int rating = 2131297874;
    public static int rating_layout = 2131297875;
    public static int reAddToCart = 2131297877;
    public static int readAll = 2131297878;
    public static int reason = 2131297879;
    public static int recaptchaImage = 2131297880;
    public static int recaptchaInput = 2131297881;
    public static int receiveInfoConfirm = 2131297882;
    public static int receiveTime = 2131297883;
    public static int recommendAge = 2131297884;
    public static int recommendList = 2131297885;
    public static int recommendSection = 2131297886;
    public static int recommendTitle = 2131297887;
    public static int recordList = 2131297888;
    public static int recordSection = 2131297889;
    public static int recordTitle = 2131297890;
    public static int refresh = 2131297892;
    public static int refund = 2131297893;
    public static int refundConfirmFragment = 2131297894;
    public static int refundContentList = 2131297895;
    public static int refundItemList = 2131297896;
    public static int refundNotice = 2131297897;
    public static int refundNoticeContent = 2131297898;
    public static int refundNoticeSection = 2131297899;
    public static int refundNoticeTitle = 2131297900;
    public static int refundPolicyFragment = 2131297901;
    public static int refundPolicyPlaceHolder = 2131297902;
    public static int refundSelectFragment = 2131297903;
    public static int refundStatus = 2131297904;
    public static int relateTitle = 2131297905;
    public static int relateUnitSection = 2131297906;
    public static int release = 2131297907;
    public static int reloadState = 2131297908;
    public static int remainCoin = 2131297909;
    public static int remainCount = 2131297910;
    public static int remove = 2131297911;
    public static int removeBinding = 2131297912;
    public static int resendVerifyCode = 2131297914;
    public static int resetPasswordLayout = 2131297915;
    public static int resetPasswordMessage = 2131297916;
    public static int resetPasswordTitle = 2131297917;
    public static int resetSection = 2131297918;
    public static int resetSectionLayout = 2131297919;
    public static int resetZoom = 2131297920;
    public static int returnAdulthoodCoin = 2131297921;
    public static int returnInvoiceFragment = 2131297922;
    public static int returnInvoiceLayout = 2131297923;
    public static int returnPoint = 2131297924;
    public static int reward = 2131297926;
    public static int rule = 2131297937;
    /**
     * rv_section_list (2131297938) follows rule (2131297937), because 'u' sorts before 'v'.
     */
    public static int rv_section_list = 2131297938;
    public static int salePrice = 2131297939;
    public static int salePricePlan = 2131297940;
    public static int salePricePlanValue = 2131297941;
    public static int salePriceTitle = 2131297942;
    public static int saleState = 2131297943;
    public static int saveCompanyInvoiceNumber = 2131297947;
    public static int savePhoneBarcode = 2131297948;
    public static int scanQRCode = 2131297954;
    public static int screenshotWarning = 2131297956;
    public static int scrollView = 2131297960;
    public static int scrollviewContent = 2131297962;
    public static int search = 2131297963;
    public static int searchBarLayout = 2131297964;
    public static int searchCount = 2131297965;
    public static int searchFlagship = 2131297966;
    public static int searchFragment = 2131297967;
    public static int searchHotKeywordLayout = 2131297968;
    public static int searchIcon = 2131297969;
    public static int searchInput = 2131297970;
    public static int searchLayout = 2131297971;
    public static int searchList = 2131297972;
    public static int searchListLayout = 2131297973;
    public static int searchOption = 2131297974;
    public static int searchRecommendLayout = 2131297975;
    public static int searchRecordLayout = 2131297976;
    public static int searchRecordTagGroup = 2131297977;
    public static int searchRecordTitle = 2131297978;
    public static int searchResultLayout = 2131297979;
    public static int searchView = 2131297980;
    public static int seat = 2131297991;
    public static int seatConfigDialogPlaceHolder = 2131297992;
    public static int seatCount = 2131297993;
    public static int seatFragment = 2131297994;
    public static int seatIcon = 2131297995;
    public static int seatInfoLayout = 2131297996;
    public static int seatMap = 2131297997;
    public static int seatMapLayout = 2131297998;
    public static int seatSelector = 2131297999;
    public static int seatStateGuide = 2131298000;
    public static int seatTitle = 2131298001;
    public static int seatValue = 2131298002;
    public static int section = 2131298003;
    public static int sectionBorder = 2131298004;
    public static int sectionColor = 2131298005;
    public static int sectionColorInfo = 2131298006;
    public static int sectionInfo = 2131298007;
    public static int sectionList = 2131298008;
    public static int sectionName = 2131298009;
    public static int sectionNote = 2131298010;
    public static int sectionPrice = 2131298011;
    public static int sectionPriceValue = 2131298012;
    public static int sectionScrollView = 2131298013;
    public static int sectionState = 2131298014;
    public static int sectionStateGuide = 2131298015;
    public static int seekbar = 2131298016;
    public static int selectAll = 2131298017;
    public static int selectDate = 2131298018;
    public static int selectECouponHint = 2131298019;
    public static int selectEvent = 2131298020;
    public static int selectEventList = 2131298021;
    public static int selectEventSection = 2131298022;
    public static int selectIcon = 2131298023;
    public static int selectIcon2 = 2131298024;
    public static int selectInfoLayout = 2131298025;
    public static int selectPlanTitle = 2131298026;
    public static int selectProgram = 2131298027;
    public static int selectSeatLabel = 2131298028;
    public static int selectSectionTitle = 2131298029;
    public static int selectVenueTitle = 2131298030;
    public static int selectedAdulthoodPoint = 2131298033;
    public static int selectedPoint = 2131298034;
    public static int selectorIcon = 2131298037;
    public static int selectorIconInvisible = 2131298038;
    public static int selectorTitle = 2131298039;
    public static int sentRestMail = 2131298040;
    public static int separateCheckout = 2131298041;
    public static int serialNumber = 2131298042;
    public static int serialNumberAndStatus = 2131298043;
    public static int serviceFragment = 2131298044;
    public static int sessionSelectorLayout = 2131298045;
    public static int share = 2131298046;
    public static int shareTicketList = 2131298047;
    public static int shoppingCart = 2131298048;
    public static int shoppingList = 2131298049;
    public static int shoppingPackageList = 2131298050;
    public static int showAccount = 2131298052;
    public static int showCoupon = 2131298053;
    public static int showCouponButton = 2131298054;
    public static int showExpiredQRCode = 2131298056;
    public static int showGuide = 2131298057;
    public static int showName = 2131298059;
    public static int showNotice = 2131298060;
    public static int showQRCode = 2131298061;
    public static int signInButton = 2131298063;
    public static int signOut = 2131298064;
    public static int signUpButton = 2131298065;
    public static int singleAdView = 2131298068;
    public static int skip = 2131298069;
    public static int skipPopupPlaceHolder = 2131298071;
    public static int sound = 2131298077;
    public static int space = 2131298078;
    public static int spaceCity = 2131298079;
    public static int spaceList = 2131298080;
    public static int spaceName = 2131298081;
    public static int spaceSelector = 2131298082;
    public static int spaceSelectorLayout = 2131298083;
    public static int spaceSelectorPlaceHolder = 2131298084;
    public static int spaceTitle = 2131298085;
    /**
     * spin_kit (2131298091) and spinkit (2131298092) are separate ids; '_' sorts before 'k'.
     */
    public static int spin_kit = 2131298091;
    public static int spinkit = 2131298092;
    public static int stamp = 2131298101;
    public static int star = 2131298103;
    public static int startTime = 2131298106;
    public static int state = 2131298109;
    public static int stateLayout = 2131298110;
    public static int status = 2131298113;
    public static int statusLayout = 2131298114;
    public static int subCategoryList = 2131298120;
    public static int subTitle = 2131298121;
    public static int sublist = 2131298122;
    public static int submit_button = 2131298125;
    public static int subscribeAndAddMemberLayout = 2131298126;
    public static int subscribeButton = 2131298127;
    public static int subscribeIcon = 2131298128;
    public static int subscribeOptionLayout = 2131298129;
    public static int subscribeSearchFragment = 2131298130;
    public static int subscribeState = 2131298131;
    public static int subtotalLayout = 2131298132;
    public static int subtotalTitle = 2131298133;
    public static int subtotalValue = 2131298134;
    public static int successDialog = 2131298135;
    public static int successIcon = 2131298136;
    public static int successMessage = 2131298137;
    public static int successPopupPlaceHolder = 2131298138;
    public static int suggest = 2131298139;
    public static int suggestList = 2131298140;
    public static int suggestTitle = 2131298141;
    public static int summarizeSection = 2131298142;
    public static int swipeRefreshLayout = 2131298145;
    public static int switchMode = 2131298146;
    public static int switchModeText = 2131298147;
    public static int tabIcon = 2131298148;
    public static int tabLayout = 2131298149;
    public static int tag = 2131298151;
    public static int tagFragment = 2131298152;
    public static int tagGroup = 2131298153;
    public static int tagLayout = 2131298154;
    public static int tagList = 2131298155;
    public static int tagTextView = 2131298156;
    public static int takeBackButton = 2131298170;
    /**
     * takeBackIcon is 2131298171. The doc comment that follows is placed directly before
     * takeBackResult (2131298172), so it is attached to that field only.
     */
    public static int takeBackIcon = 2131298171;

/** Generated Android resource identifiers. */

  


    public static int takeBackResult = 2131298172;
    /**
     * takeBackSuccessView (2131298173) continues the run from takeBackResult.
     */
    public static int takeBackSuccessView = 2131298173;
    public static int taxCode = 2131298174;
    public static int taxCodeDescription = 2131298175;
    public static int taxNotice = 2131298176;
    public static int texCode = 2131298179;
    public static int texCodeIcon = 2131298180;
    public static int textList = 2131298184;
    public static int textPhoneFragment = 2131298185;
    /**
     * ticketBanner jumps to 2131298203 from textPhoneFragment (2131298185), so 2131298186 to
     * 2131298202 are unnamed.
     */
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
     * zoomOutButton (2131298380) is the largest value in id, and the brace after it closes the
     * class.
     */
    public static int zoomOutButton = 2131298380;
}


  /**
   * menu is declared before layout, yet its only value, 2131623936, is larger than any layout
   * value (the largest is 2131493310). Source order of the nested classes does not follow their
   * numeric ranges.
   */
  public static final class menu {
    /**
     * The private constructor is placed before the field here, which changes nothing in Java; it
     * still stops menu from being instantiated.
     */
    private menu() {}
    public static int bottom_nav_list = 2131623936;
  }


  /**
   * Values span 2131492892 (activity_main) to 2131493310 (web_frag), with gaps.
   */
  public static final class layout {
    private layout() {}

    /**
     * activity_main (2131492892) is the smallest layout value.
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
     * binding_detail_frag (2131492922) skips 2131492920 and 2131492921 after auto_select_frag.
     */
    public static int binding_detail_frag = 2131492922;
    public static int binding_empty_view = 2131492923;
    public static int binding_frag = 2131492924;
    public static int binding_input_frag = 2131492925;
    public static int binding_item = 2131492926;
    public static int binding_option_frag = 2131492927;
    public static int binding_option_item = 2131492928;
    public static int bottom_banner_view = 2131492929;
    /**
     * bulletin_frag (2131492933) skips 2131492930 to 2131492932 after bottom_banner_view.
     */
    public static int bulletin_frag = 2131492933;
    public static int buy_with_googlepay_button = 2131492934;
    public static int buy_with_googlepay_button_no_shadow = 2131492935;
    public static int calendar_day_with_event = 2131492936;
    public static int calendar_day_without_event = 2131492937;
    public static int calendar_empty_item = 2131492938;
    public static int calendar_event_item = 2131492939;
    /**
     * calendar_week_item is 2131492941, so 2131492940 is skipped after calendar_event_item.
     */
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
    /**
     * dialog_profile_required is 2131493020, so fifteen numbers, 2131493005 to 2131493019, fall
     * between it and delete_account_verify_code_input_frag.
     */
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
    public static int flagsihp_item = 2131493051;
    public static int gender_item = 2131493052;
    /**
     * googlepay_button here (2131493053) and id.googlepay_button (2131297248) share a name but are
     * different numbers from different kinds.
     */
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
     * main_frag (2131493073) follows load_more_view (2131493067). member_attribute_frag then jumps
     * to 2131493107.
     */
    public static int main_frag = 2131493073;
    public static int member_attribute_frag = 2131493107;
    public static int member_attribute_sign_up_frag = 2131493108;
    public static int member_frag = 2131493109;
    public static int member_option_footer = 2131493110;
    public static int member_option_item = 2131493111;
    public static int month = 2131493112;
    public static int movie_festival_frag = 2131493113;
    /**
     * notice_frag is 2131493148, after movie_festival_frag (2131493113), leaving 34 numbers
     * unnamed.
     */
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
    /**
     * tag_item here is 2131493271, while drawable.tag_item is 2131231194.
     */
    public static int tag_item = 2131493271;
    public static int tag_program_list_header = 2131493272;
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
     * web_frag (2131493310) skips 2131493309 and is the largest layout value.
     */
    public static int web_frag = 2131493310;
  }



    /**
     * Values span 2131689472 to 2131689786, with a few gaps.
     */
    public static final class mipmap {
        private mipmap() {}
        
        /**
         * american_express (2131689472) is the smallest mipmap value. The aligned spacing before
         * each "=" has no effect on the value.
         */
        public static int american_express                         = 2131689472;
        public static int android_status_bar_icon                  = 2131689473;
        public static int app_icon                                 = 2131689474;
        public static int app_icon_dev                             = 2131689475;
        public static int app_icon_sx                              = 2131689476;
        public static int app_icon_trial                           = 2131689477;
        /**
         * btn_cart_countdown (2131689479) skips 2131689478 after app_icon_trial.
         */
        public static int btn_cart_countdown                       = 2131689479;
        public static int btn_cart_countdown_white                 = 2131689480;
        public static int btn_cart_empty                           = 2131689481;
        public static int btn_cart_white                           = 2131689482;
        public static int btn_check                                = 2131689483;
        public static int btn_clean                                = 2131689484;
        public static int btn_clean_searching                      = 2131689485;
        /**
         * btn_close here (2131689486) and id.btn_close (2131296791) are separate values of
         * different kinds.
         */
        public static int btn_close                                = 2131689486;
        public static int btn_close_black                          = 2131689487;
        public static int btn_close_small                          = 2131689488;
        public static int btn_delete_item                          = 2131689489;
        public static int btn_discounts                            = 2131689490;
        public static int btn_down                                 = 2131689491;
        public static int btn_event_info                           = 2131689492;
        public static int btn_explore                              = 2131689493;
        public static int btn_explore_on                           = 2131689494;
        public static int btn_feedback                             = 2131689495;
        public static int btn_high_light                           = 2131689496;
        public static int btn_hilight_off                          = 2131689497;
        public static int btn_like_default_blue                    = 2131689498;
        public static int btn_like_default_white                   = 2131689499;
        public static int btn_like_on_blue                         = 2131689500;
        public static int btn_like_on_white                        = 2131689501;
        public static int btn_minus                                = 2131689502;
        public static int btn_minus_disable                        = 2131689503;
        public static int btn_myticket                             = 2131689504;
        public static int btn_myticket_on                          = 2131689505;
        public static int btn_next_ticket                          = 2131689506;
        public static int btn_notification_center_blue             = 2131689507;
        public static int btn_plus                                 = 2131689508;
        public static int btn_plus_disable                         = 2131689509;
        public static int btn_pre_ticket                           = 2131689510;
        public static int btn_release                              = 2131689511;
        public static int btn_screen_highlight                     = 2131689512;
        public static int btn_selected                             = 2131689513;
        public static int btn_share_blue                           = 2131689514;
        public static int btn_share_ticket_disable                 = 2131689515;
        public static int btn_share_white                          = 2131689516;
        public static int btn_shareticket                          = 2131689517;
        public static int btn_take_back                            = 2131689518;
        public static int btn_take_back_outline                    = 2131689519;
        public static int btn_ticket_info                          = 2131689520;
        public static int btn_userpage                             = 2131689521;
        public static int btn_userpage_on                          = 2131689522;
        public static int cancel_white                             = 2131689523;
        /**
         * check (2131689524) shares its name with id.check (2131296839), but the two are unrelated
         * numbers.
         */
        public static int check                                    = 2131689524;
        public static int checkout_success                         = 2131689525;
        public static int copy                                     = 2131689526;
        public static int deprecate_timer                          = 2131689527;
        public static int direct_disable                           = 2131689528;
        public static int direct_enable                            = 2131689529;
        public static int download                                 = 2131689530;
        public static int google_pay                               = 2131689531;
        public static int googlepay_button_background_image        = 2131689532;
        public static int googlepay_button_no_shadow_background_image = 2131689533;
        public static int group                                    = 2131689534;
        public static int hide_password                            = 2131689535;
        public static int ic_co                                    = 2131689536;
        public static int ic_eticket                               = 2131689537;
        public static int ic_info                                  = 2131689538;
        public static int ic_launcher                              = 2131689539;
        public static int ic_launcher_foreground                   = 2131689540;
        public static int ic_launcher_round                        = 2131689541;
        public static int icn_about_the_store                      = 2131689542;
        public static int icn_activity                             = 2131689543;
        public static int icn_activity_on                          = 2131689544;
        public static int icn_add                                  = 2131689545;
        public static int icn_add_disable                          = 2131689546;
        public static int icn_add_memberships                      = 2131689547;
        public static int icn_add_to_calendar                      = 2131689548;
        public static int icn_address                              = 2131689549;
        public static int icn_address_bgclean_on                   = 2131689550;
        public static int icn_address_on                           = 2131689551;
        public static int icn_alert                                = 2131689552;
        public static int icn_art_festival                         = 2131689553;
        public static int icn_art_festival_on                      = 2131689554;
        public static int icn_article                              = 2131689555;
        public static int icn_back_android                         = 2131689556;
        public static int icn_branch                               = 2131689557;
        public static int icn_branches                             = 2131689558;
        public static int icn_calender                             = 2131689559;
        public static int icn_cancel_black                         = 2131689560;
        public static int icn_cart                                 = 2131689561;
        public static int icn_cart_gray                            = 2131689562;
        public static int icn_cart_white                           = 2131689563;
        public static int icn_caution                              = 2131689564;
        public static int icn_clean_input                          = 2131689565;
        public static int icn_close                                = 2131689566;
        public static int icn_concert                              = 2131689567;
        public static int icn_concert_on                           = 2131689568;
        public static int icn_contact                              = 2131689569;
        public static int icn_coupon                               = 2131689570;
        public static int icn_coupon_list_empty                    = 2131689571;
        public static int icn_coupon_using                         = 2131689572;
        public static int icn_coupons_default                      = 2131689573;
        public static int icn_coupons_on                           = 2131689574;
        public static int icn_culture                              = 2131689575;
        public static int icn_dance                                = 2131689576;
        public static int icn_dance_on                             = 2131689577;
        public static int icn_date                                 = 2131689578;
        public static int icn_deduct                               = 2131689579;
        public static int icn_deduct_disable                       = 2131689580;
        public static int icn_disable_ticket                       = 2131689581;
        public static int icn_disable_ticket_s                     = 2131689582;
        public static int icn_download                             = 2131689583;
        public static int icn_download_ticket                      = 2131689584;
        public static int icn_drama                                = 2131689585;
        public static int icn_drama_on                             = 2131689586;
        public static int icn_dropdown_dark                        = 2131689587;
        public static int icn_dropdown_disable                     = 2131689588;
        public static int icn_dropdown_light                       = 2131689589;
        public static int icn_dropdown_up_dark                     = 2131689590;
        public static int icn_dropdown_up_light                    = 2131689591;
        public static int icn_edit                                 = 2131689592;
        public static int icn_enter                                = 2131689593;
        public static int icn_enter_2                              = 2131689594;
        public static int icn_enter_next_page                      = 2131689595;
        public static int icn_error                                = 2131689596;
        public static int icn_exhibition                           = 2131689597;
        public static int icn_exhibition_on                        = 2131689598;
        public static int icn_expired_q_rcode                      = 2131689599;
        public static int icn_eye_off                              = 2131689600;
        public static int icn_eye_on                               = 2131689601;
        public static int icn_faceid                               = 2131689602;
        public static int icn_fail                                 = 2131689603;
        public static int icn_favorite_settings                    = 2131689604;
        public static int icn_fax                                  = 2131689605;
        public static int icn_filter                               = 2131689606;
        public static int icn_fingerprint                          = 2131689607;
        public static int icn_flagship_store                       = 2131689608;
        public static int icn_flagship_store_hover_on              = 2131689609;
        public static int icn_flagship_store_in_event              = 2131689610;
        public static int icn_follow_default                       = 2131689611;
        public static int icn_free                                 = 2131689612;
        public static int icn_free_on                              = 2131689613;
        public static int icn_help_center                          = 2131689614;
        public static int icn_help_center_ci                       = 2131689615;
        public static int icn_highlight                            = 2131689616;
        public static int icn_home_default                         = 2131689617;
        public static int icn_home_on                              = 2131689618;
        public static int icn_invoice                              = 2131689619;
        public static int icn_invoice_default                      = 2131689620;
        public static int icn_item_selected                        = 2131689621;
        public static int icn_item_unselected                      = 2131689622;
        public static int icn_keep_list                            = 2131689623;
        public static int icn_keep_list_empty                      = 2131689624;
        public static int icn_like_default                         = 2131689625;
        public static int icn_like_default_ci                      = 2131689626;
        public static int icn_like_on                              = 2131689627;
        public static int icn_load_more                            = 2131689628;
        public static int icn_location                             = 2131689629;
        public static int icn_location_on                          = 2131689630;
        public static int icn_location_white                       = 2131689631;
        public static int icn_mail                                 = 2131689632;
        public static int icn_map                                  = 2131689633;
        public static int icn_map_ci                               = 2131689634;
        public static int icn_member_default                       = 2131689635;
        public static int icn_member_head                          = 2131689636;
        public static int icn_member_list                          = 2131689637;
        public static int icn_member_list_empty                    = 2131689638;
        public static int icn_member_on                            = 2131689639;
        public static int icn_memberships                          = 2131689640;
        public static int icn_message_center_empty                 = 2131689641;
        public static int icn_movie                                = 2131689642;
        public static int icn_movie_on                             = 2131689643;
        public static int icn_music                                = 2131689644;
        public static int icn_music_on                             = 2131689645;
        public static int icn_musical                              = 2131689646;
        public static int icn_musical_on                           = 2131689647;
        public static int icn_my_coupon_list                       = 2131689648;
        public static int icn_my_profile                           = 2131689649;
        public static int icn_mytickets_default                    = 2131689650;
        public static int icn_mytickets_on                         = 2131689651;
        public static int icn_noimage                              = 2131689652;
        public static int icn_nomal_store_in_event                 = 2131689653;
        public static int icn_not_add                              = 2131689654;
        public static int icn_notice                               = 2131689655;
        public static int icn_notification_active                  = 2131689656;
        public static int icn_notification_active_selected         = 2131689657;
        public static int icn_notification_center                  = 2131689658;
        public static int icn_notification_default                 = 2131689659;
        public static int icn_notification_off                     = 2131689660;
        public static int icn_notification_off_selected            = 2131689661;
        /**
         * icn_offical_web (2131689662) and icn_official_web (2131689663) are two distinct ids
         * whose names differ by one letter.
         */
        public static int icn_offical_web                          = 2131689662;
        public static int icn_official_web                         = 2131689663;
        public static int icn_order_list                           = 2131689664;
        public static int icn_order_num                            = 2131689665;
        public static int icn_order_time                           = 2131689666;
        public static int icn_orderlist_default                    = 2131689667;
        public static int icn_ot_list                              = 2131689668;
        public static int icn_others                               = 2131689669;
        public static int icn_others_on                            = 2131689670;
        public static int icn_otlive_hover_on                      = 2131689671;
        public static int icn_overview                             = 2131689672;
        public static int icn_parent_child                         = 2131689673;
        public static int icn_parent_child_on                      = 2131689674;
        public static int icn_parking_info                         = 2131689675;
        public static int icn_passcode                             = 2131689676;
        public static int icn_payment                              = 2131689677;
        public static int icn_pin_active                           = 2131689678;
        public static int icn_pin_default                          = 2131689679;
        public static int icn_place                                = 2131689680;
        public static int icn_play                                 = 2131689681;
        public static int icn_point                                = 2131689682;
        public static int icn_point_color                          = 2131689683;
        public static int icn_point_history                        = 2131689684;
        public static int icn_point_on                             = 2131689685;
        public static int icn_post_address_empty                   = 2131689686;
        public static int icn_product                              = 2131689687;
        public static int icn_product_hover                        = 2131689688;
        public static int icn_product_hover_on                     = 2131689689;
        public static int icn_q_rcode                              = 2131689690;
        public static int icn_question                             = 2131689691;
        public static int icn_reload                               = 2131689692;
        public static int icn_scan                                 = 2131689693;
        public static int icn_scan_ci                              = 2131689694;
        public static int icn_search                               = 2131689695;
        public static int icn_search_order                         = 2131689696;
        public static int icn_search_order_on                      = 2131689697;
        public static int icn_seat_num                             = 2131689698;
        public static int icn_send_from                            = 2131689699;
        public static int icn_share_android                        = 2131689700;
        public static int icn_share_android_default                = 2131689701;
        public static int icn_sharp                                = 2131689702;
        public static int icn_show_name                            = 2131689703;
        public static int icn_social_fb                            = 2131689704;
        public static int icn_social_ig                            = 2131689705;
        public static int icn_social_line                          = 2131689706;
        public static int icn_social_twitter                       = 2131689707;
        public static int icn_social_youtube                       = 2131689708;
        public static int icn_sound                                = 2131689709;
        public static int icn_stamp                                = 2131689710;
        public static int icn_star_white                           = 2131689711;
        public static int icn_star_yellow                          = 2131689712;
        public static int icn_stars                                = 2131689713;
        public static int icn_sublist_blue                         = 2131689714;
        public static int icn_sublist_gray                         = 2131689715;
        public static int icn_succeed                              = 2131689716;
        public static int icn_success                              = 2131689717;
        public static int icn_take_back                            = 2131689718;
        public static int icn_tax_code                             = 2131689719;
        public static int icn_tel                                  = 2131689720;
        public static int icn_terms                                = 2131689721;
        public static int icn_terms_ci                             = 2131689722;
        public static int icn_ticket_link                          = 2131689723;
        public static int icn_ticket_notice                        = 2131689724;
        public static int icn_ticket_type                          = 2131689725;
        public static int icn_time                                 = 2131689726;
        public static int icn_trashcan                             = 2131689727;
        public static int icn_unfollow_default                     = 2131689728;
        public static int icn_version                              = 2131689729;
        public static int icn_voucher                              = 2131689730;
        public static int icn_zoom_in                              = 2131689731;
        public static int icn_zoom_out                             = 2131689732;
        public static int img_ae                                   = 2131689733;
        public static int img_back_white                           = 2131689734;
        public static int img_bg_triangle                          = 2131689735;
        public static int img_date                                 = 2131689736;
        public static int img_date_gray                            = 2131689737;
        public static int img_default_group                        = 2131689738;
        public static int img_dropdown_blue                        = 2131689739;
        public static int img_dropdown_gray                        = 2131689740;
        public static int img_explore_loading                      = 2131689741;
        public static int img_flagship_under_construction          = 2131689742;
        public static int img_jcb                                  = 2131689743;
        public static int img_launching_view                       = 2131689744;
        public static int img_location_black                       = 2131689745;
        public static int img_location_blue                        = 2131689746;
        public static int img_location_gray                        = 2131689747;
        public static int img_logo_launching_white                 = 2131689748;
        public static int img_mastercard                           = 2131689749;
        public static int img_multiple_program                     = 2131689750;
        public static int img_ot_logo                              = 2131689751;
        public static int img_purchase_done                        = 2131689752;
        public static int img_purchase_fail                        = 2131689753;
        public static int img_search                               = 2131689754;
        public static int img_search_blue                          = 2131689755;
        public static int img_search_gray                          = 2131689756;
        public static int img_seat_in_cart                         = 2131689757;
        public static int img_seat_in_list                         = 2131689758;
        public static int img_seatcolors                           = 2131689759;
        public static int img_selected                             = 2131689760;
        public static int img_shopping_bag                         = 2131689761;
        public static int img_sorting                              = 2131689762;
        public static int img_sorting_gray                         = 2131689763;
        public static int img_ticket_sharing                       = 2131689764;
        public static int img_unpickable                           = 2131689765;
        public static int img_visa                                 = 2131689766;
        public static int img_vmj                                  = 2131689767;
        public static int jcb_card                                 = 2131689768;
        /**
         * launch_page is 2131689769 here and 2131231047 in drawable.
         */
        public static int launch_page                              = 2131689769;
        public static int location_white                           = 2131689770;
        public static int master_card                              = 2131689771;
        public static int order_empty                              = 2131689772;
        public static int pin_left_gray                            = 2131689773;
        public static int pin_left_white                           = 2131689774;
        public static int pin_right_small                          = 2131689775;
        public static int qr_scan                                  = 2131689776;
        public static int rounded_checkbox                         = 2131689777;
        public static int selector_black                           = 2131689778;
        public static int selector_enable                          = 2131689779;
        public static int shopping_cart_enable                     = 2131689780;
        public static int show_password                            = 2131689781;
        public static int slice                                    = 2131689782;
        public static int subtraction_7                            = 2131689783;
        public static int ticket_list_empty                        = 2131689784;
        public static int triangle                                 = 2131689785;
        /**
         * visa_card (2131689786) is the largest mipmap value.
         */
        public static int visa_card                                = 2131689786;
    }

    
    /**
     * Has a single field. Its value, 2131755008, lies between mipmap's range and string's range.
     */
    public static final class navigation {
        private navigation() {}
    
        public static int navigation_main                          = 2131755008;
    }

    
    /**
     * Values span 2131951643 to 2131953183. Each field holds only an int identifier; no text is
     * stored in this class. The indentation changes several times below, but the class closes only
     * at the brace after webView_css.
     */
    public static final class string {
        /**
         * add_cart_fail_message_separate_checkout (2131951643) is the smallest string value.
         */
        public static int add_cart_fail_message_separate_checkout  = 2131951643;
        public static int add_cart_fail_no_available_pickup_method = 2131951644;
        public static int add_cart_fail_not_sale_duration          = 2131951645;
        public static int add_cart_fail_not_saleable_plan          = 2131951646;
        public static int add_cart_fail_program_not_public         = 2131951647;
        public static int add_cart_fail_separate_checkout_positive = 2131951648;
        public static int add_cart_fail_title                      = 2131951649;
        public static int add_cart_readd_fail_message              = 2131951650;
        public static int address_hint                             = 2131951651;
        public static int address_title                            = 2131951652;
        /**
         * app_name (2131951654) skips 2131951653 after address_title.
         */
        public static int app_name                                 = 2131951654;
        /**
         * art_coin_code_error_invalid (2131951656) skips 2131951655. The art_coin_ fields then run
         * to 2131951701.
         */
        public static int art_coin_code_error_invalid              = 2131951656;
        public static int art_coin_code_error_lock                 = 2131951657;
        public static int art_coin_code_error_not_start_yet        = 2131951658;
        public static int art_coin_code_error_over                 = 2131951659;
        public static int art_coin_code_error_suspend              = 2131951660;
        public static int art_coin_code_error_used                 = 2131951661;
        public static int art_coin_code_success_message            = 2131951662;
        public static int art_coin_code_success_title              = 2131951663;
        public static int art_coin_expired_message                 = 2131951664;
        public static int art_coin_input_code                      = 2131951665;
        public static int art_coin_input_hint                      = 2131951666;
        public static int art_coin_input_notice                    = 2131951667;
        public static int art_coin_instruction                     = 2131951668;
        public static int art_coin_mission                         = 2131951669;
        public static int art_coin_mission_in_progress             = 2131951670;
        public static int art_coin_mission_instruction_title       = 2131951671;
        public static int art_coin_mission_list_state_complete     = 2131951672;
        public static int art_coin_mission_list_state_not_open     = 2131951673;
        public static int art_coin_mission_share_content           = 2131951674;
        public static int art_coin_mission_share_mission_content   = 2131951675;
        public static int art_coin_mission_state_complete          = 2131951676;
        public static int art_coin_mission_state_expired           = 2131951677;
        public static int art_coin_mission_state_full              = 2131951678;
        public static int art_coin_mission_state_full_message      = 2131951679;
        public static int art_coin_mission_state_input_code        = 2131951680;
        public static int art_coin_mission_state_not_complete      = 2131951681;
        public static int art_coin_mission_state_not_complete_message = 2131951682;
        public static int art_coin_mission_state_not_open          = 2131951683;
        public static int art_coin_mission_state_pause             = 2131951684;
        public static int art_coin_mission_state_pause_message     = 2131951685;
        public static int art_coin_mission_state_pause_title       = 2131951686;
        public static int art_coin_mission_state_wait_for_you      = 2131951687;
        public static int art_coin_mission_track                   = 2131951688;
        public static int art_coin_mission_track_tab_all           = 2131951689;
        public static int art_coin_mission_track_tab_got           = 2131951690;
        public static int art_coin_mission_track_tab_used          = 2131951691;
        public static int art_coin_mission_track_type_expired      = 2131951692;
        public static int art_coin_mission_track_type_order_discount = 2131951693;
        public static int art_coin_mission_track_type_order_ticket_refund = 2131951694;
        public static int art_coin_my_mission_track                = 2131951695;
        public static int art_coin_paying_point                    = 2131951696;
        public static int art_coin_record_duration                 = 2131951697;
        public static int art_coin_record_empty                    = 2131951698;
        public static int art_coin_return_detail                   = 2131951699;
        public static int art_coin_sign_in                         = 2131951700;
        public static int art_coin_state_not_start_yet             = 2131951701;
        public static int art_festival_title                       = 2131951702;
        public static int article_title                            = 2131951703;
        public static int auth_account_hint                        = 2131951704;
        public static int auth_account_suspend                     = 2131951705;
        public static int auth_agree_privacy                       = 2131951706;
        public static int auth_agree_privacy_title                 = 2131951707;
        public static int auth_app_name                            = 2131951708;
        public static int auth_auto_sign_in_fail_message           = 2131951709;
        public static int auth_auto_sign_in_fail_title             = 2131951710;
        public static int auth_auto_sign_in_input_password_hint    = 2131951711;
        public static int auth_bio_switch                          = 2131951712;
        public static int auth_biometric_sign_in                   = 2131951713;
        public static int auth_biometric_sign_in_fail_message      = 2131951714;
        public static int auth_change_old_password_hint            = 2131951715;
        public static int auth_change_password_title               = 2131951716;
        public static int auth_check_new_password_hint             = 2131951717;
        public static int auth_check_new_password_not_same_notice  = 2131951718;
        public static int auth_check_password_hint                 = 2131951719;
        public static int auth_close_confirm_leave                 = 2131951720;
        public static int auth_close_confirm_message               = 2131951721;
        public static int auth_close_confirm_never_show_again      = 2131951722;
        public static int auth_close_confirm_title                 = 2131951723;
        public static int auth_common_country_code                 = 2131951724;
        public static int auth_complete                            = 2131951725;
        public static int auth_complete_profile                    = 2131951726;
        public static int auth_complete_verify                     = 2131951727;
        public static int auth_country_code_title                  = 2131951728;
        public static int auth_disability_auth_title               = 2131951729;
        public static int auth_disablity_duplicate_binding_message = 2131951730;
        public static int auth_fill_attribute_birthday_date_selector_title = 2131951731;
        public static int auth_fill_attribute_birthday_hint        = 2131951732;
        public static int auth_fill_attribute_birthday_incorrect_format = 2131951733;
        public static int auth_fill_attribute_birthday_notice      = 2131951734;
        public static int auth_fill_attribute_check_password_notice = 2131951735;
        public static int auth_fill_attribute_gender_hint          = 2131951736;
        public static int auth_fill_attribute_identity_incorrect_format = 2131951737;
        public static int auth_fill_attribute_mail_hint            = 2131951738;
        public static int auth_fill_attribute_mail_incorrect_format = 2131951739;
        public static int auth_fill_attribute_mail_notice          = 2131951740;
        public static int auth_fill_attribute_message              = 2131951741;
        public static int auth_fill_attribute_name_hint            = 2131951742;
        public static int auth_fill_attribute_name_identity        = 2131951743;
        public static int auth_fill_attribute_name_incorrect_format = 2131951744;
        public static int auth_fill_attribute_name_notice          = 2131951745;
        public static int auth_fill_attribute_next_time            = 2131951746;
        public static int auth_fill_attribute_password_hint        = 2131951747;
        public static int auth_fill_attribute_phone_hint           = 2131951748;
        public static int auth_fill_attribute_phone_notice         = 2131951749;
        public static int auth_fill_attribute_title                = 2131951750;
        public static int auth_forget_password                     = 2131951751;
        public static int auth_go_sign_in                          = 2131951752;
        public static int auth_has_been_confirmed                  = 2131951753;
        public static int auth_has_not_been_confirmed              = 2131951754;
        public static int auth_input_new_password                  = 2131951755;
        public static int auth_invalid_verify_code_title           = 2131951756;
        public static int auth_mail_already_exist                  = 2131951757;
        public static int auth_mail_wrong_verify_code_message      = 2131951758;
        public static int auth_member_attribute_account_title      = 2131951759;
        public static int auth_member_attribute_birthday_hint      = 2131951760;
        public static int auth_member_attribute_gender_title       = 2131951761;
        public static int auth_member_attribute_mail_hint          = 2131951762;
        public static int auth_member_attribute_name_hint          = 2131951763;
        public static int auth_member_attribute_name_title         = 2131951764;
        public static int auth_member_attribute_not_complete_message = 2131951765;
        public static int auth_member_attribute_not_complete_title = 2131951766;
        public static int auth_member_attribute_title              = 2131951767;
        public static int auth_modify_profile_notice               = 2131951768;
        public static int auth_normal_country_code                 = 2131951769;
        public static int auth_password_hint                       = 2131951770;
        public static int auth_phone_input_hint                    = 2131951771;
        public static int auth_phone_number                        = 2131951772;
        public static int auth_phone_number_title                  = 2131951773;
        public static int auth_recaptcha_fail_message              = 2131951774;
        public static int auth_recaptcha_fail_no_client_message    = 2131951775;
        public static int auth_receive_info_confirm_message        = 2131951776;
        public static int auth_remove_account                      = 2131951777;
        public static int auth_resent_verify_code                  = 2131951778;
        public static int auth_reset_password_bio_auth_reset_message = 2131951779;
        public static int auth_reset_password_code_expired         = 2131951780;
        public static int auth_reset_password_fail_message         = 2131951781;
        public static int auth_reset_password_fail_title           = 2131951782;
        public static int auth_reset_password_input_mail           = 2131951783;
        public static int auth_reset_password_input_mail_message   = 2131951784;
        public static int auth_reset_password_mail_sent_message    = 2131951785;
        public static int auth_reset_password_message              = 2131951786;
        public static int auth_reset_password_send_reset_mail      = 2131951787;
        public static int auth_reset_password_success_message      = 2131951788;
        public static int auth_reset_password_title                = 2131951789;

  

    /**
     * The indentation drops to four spaces, but auth_send_reset_password_text (2131951790) is
     * still in string and continues from auth_reset_password_title (2131951789).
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
     * bulletin_title (2131951857) follows bottom_banner_open_notification_ticket_message
     * (2131951846), leaving ten numbers unnamed.
     */
    public static int bulletin_title = 2131951857;
    public static int buy_with_googlepay_button_content_description = 2131951858;
    /**
     * cart_add_expired_item (2131951868) skips 2131951859 to 2131951867 after
     * buy_with_googlepay_button_content_description.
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
     * checkout_add_new_address (2131951916) skips 2131951913 to 2131951915 after cart_total_price.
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
    public static int collect_and_subscribe_search_hint = 2131952046;
    public static int collect_and_subscribe_sub_category_article = 2131952047;
    public static int collect_and_subscribe_sub_category_flagship = 2131952048;
    public static int collect_and_subscribe_sub_category_product = 2131952049;
    public static int collect_and_subscribe_sub_category_program = 2131952050;
    public static int collect_and_subscribe_sub_category_tag = 2131952051;
    public static int collect_and_subscribe_tab_collect = 2131952052;
    public static int collect_and_subscribe_tab_subscribe = 2131952053;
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
     * common_have (2131952129) jumps from common_go_to (2131952113), so fifteen numbers are
     * unnamed.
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
     * common_skip (2131952167) skips 2131952165 and 2131952166 after common_sign_out.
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
     * coupon_verify_success_message (2131952192) skips 2131952190 and 2131952191 after
     * contact_address_title.
     */
    public static int coupon_verify_success_message = 2131952192;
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
    public static int description_open_purchase_notice = 2131952242;


    

        /**
         * The indentation returns to eight spaces, and this is still the string class.
         * description_open_refund_notice (2131952243) follows description_open_purchase_notice
         * (2131952242).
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
        /**
         * eco_badge_dialog_message (2131952280) skips 2131952275 to 2131952279 after
         * do_not_have_own_invoice_barcode.
         */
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
        /**
         * favorite_add_category_title (2131952364) follows explore_suggest_title (2131952357)
         * after a gap of six.
         */
        public static int favorite_add_category_title = 2131952364;
        public static int favorite_add_confirm = 2131952365;
        public static int favorite_add_location_title = 2131952366;
        public static int favorite_category_hint = 2131952367;
        public static int favorite_category_message = 2131952368;
        public static int favorite_category_title = 2131952369;
        public static int favorite_config_title = 2131952370;
        public static int favorite_location_hint = 2131952371;
        public static int favorite_location_title = 2131952372;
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
        public static int gcm_defaultSenderId = 2131952387;
        /**
         * Like every field in this class, this holds an int identifier only; its text is not part
         * of this file.
         */
        public static int google_api_key = 2131952388;
        public static int google_app_id = 2131952389;
        public static int google_crash_reporting_api_key = 2131952390;
        public static int google_storage_bucket = 2131952391;
        public static int googlepay_button_content_description = 2131952392;
        public static int have_own_invoice_barcode = 2131952394;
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
        /**
         * maintain (2131952425) leaves seventeen numbers unnamed after
         * invoicing_vehicle_phone_hint (2131952407). member_binding_add_new then jumps to
         * 2131952448.
         */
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
         * multi_seat_map_preview_image_notice is 2131952566, after
         * movie_festival_select_package_title (2131952503), leaving 62 numbers unnamed.
         */
        public static int multi_seat_map_preview_image_notice = 2131952566;
        /**
         * nav_bar_explore (2131952569) skips 2131952567 and 2131952568.
         */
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
        /**
         * preview_leave_confirm (2131952702) skips six numbers after package_selected_product
         * (2131952695).
         */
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
        public static int purchase_add_seat_fail_soldout = 2131952800;

  

    /**
     * The indentation changes again and blank lines separate the fields, but they remain members
     * of string. purchase_add_seat_fail_unknown (2131952801) continues from
     * purchase_add_seat_fail_soldout (2131952800).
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
     * refund (2131952848) skips 2131952847. The shorter name sorts before refund_card_number
     * (2131952849).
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
     * search_multiple_date (2131952925) skips 2131952924 after search_location_multi.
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
     * seat_event_reload (2131952949) skips 2131952946 to 2131952948 after
     * search_type_program_pruduct.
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

    /**
     * subscribe_achive_flagship_amount_limit_message (2131952985) skips 2131952982 to 2131952984.
     */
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

    /**
     * topic_item_article (2131953147) skips 2131953146 after ticket_watch_duration_notice.
     */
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

    /**
     * webView_css (2131953183) is the largest string value, with 2131953182 skipped before it. The
     * brace that follows closes string.
     */
    public static int webView_css = 2131953183;
}


  /**
   * Ten fields from 2132017163 to 2132017646. Names here start with uppercase letters and still
   * sort by character code.
   */
  public static final class style {
    /**
     * AppTheme (2132017163) is the smallest style value.
     */
    public static int AppTheme = 2132017163;

    public static int BusyIndicator = 2132017446;

    public static int DialogAnimation = 2132017455;

    public static int MySpinnerDatePicker = 2132017496;

    /**
     * MySpinnerDatePicker (2132017496) comes before MySpinnerDatePickerStyle (2132017497) because
     * a prefix sorts first.
     */
    public static int MySpinnerDatePickerStyle = 2132017497;

    public static int NumberPickerStyle = 2132017498;

    /**
     * OARatingBar (2132017499) comes before OASwitch (2132017500) because 'R' sorts before 'S'.
     */
    public static int OARatingBar = 2132017499;

    public static int OASwitch = 2132017500;

    public static int RoundedCornersDialog = 2132017518;

    public static int SplashTheme = 2132017646;

    /**
     * Placed after the fields; it still blocks instantiation of style.
     */
    private style() {}
  }


  /**
   * Pairs each int array of attr values with index constants named <Array>_<attr name>. Each index
   * is the position of that attr value inside the array, so Array[Array_name] equals attr.name.
   */
  public static final class styleable {
    /**
     * One element, equal to attr.imgSrc (2130969205).
     */
    public static int[] OpentixImageView = { 2130969205 };

    /**
     * Index 0: OpentixImageView[0] is 2130969205, the value of attr.imgSrc.
     */
    public static int OpentixImageView_imgSrc = 0;

    /**
     * Nineteen elements, equal to attr.atg_backgroundColor through attr.atg_verticalSpacing in the
     * same order. The valid indexes are 0 to 18; TagGroup[19] would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] TagGroup = { 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663 };

    /**
     * Index 0: TagGroup[0] is 2130968645, the value of attr.atg_backgroundColor.
     */
    public static int TagGroup_atg_backgroundColor = 0;

    /**
     * Index 1: TagGroup[1] is 2130968646, the value of attr.atg_borderColor.
     */
    public static int TagGroup_atg_borderColor = 1;

    /**
     * Index 2: TagGroup[2] is 2130968647, the value of attr.atg_borderStrokeWidth.
     */
    public static int TagGroup_atg_borderStrokeWidth = 2;

    /**
     * Index 3: TagGroup[3] is 2130968648, the value of attr.atg_checkedBackgroundColor.
     */
    public static int TagGroup_atg_checkedBackgroundColor = 3;

    /**
     * Index 4: TagGroup[4] is 2130968649, the value of attr.atg_checkedBorderColor.
     */
    public static int TagGroup_atg_checkedBorderColor = 4;

    /**
     * Index 5: TagGroup[5] is 2130968650, the value of attr.atg_checkedMarkerColor.
     */
    public static int TagGroup_atg_checkedMarkerColor = 5;

    /**
     * Index 6: TagGroup[6] is 2130968651, the value of attr.atg_checkedTextColor.
     */
    public static int TagGroup_atg_checkedTextColor = 6;

    /**
     * Index 7: TagGroup[7] is 2130968652, the value of attr.atg_dashBorderColor.
     */
    public static int TagGroup_atg_dashBorderColor = 7;

    /**
     * Index 8: TagGroup[8] is 2130968653, the value of attr.atg_horizontalPadding.
     */
    public static int TagGroup_atg_horizontalPadding = 8;

    /**
     * Index 9: TagGroup[9] is 2130968654, the value of attr.atg_horizontalSpacing.
     */
    public static int TagGroup_atg_horizontalSpacing = 9;

    /**
     * Index 10: TagGroup[10] is 2130968655, the value of attr.atg_inputHint.
     */
    public static int TagGroup_atg_inputHint = 10;

    /**
     * Index 11: TagGroup[11] is 2130968656, the value of attr.atg_inputHintColor.
     */
    public static int TagGroup_atg_inputHintColor = 11;

    /**
     * Index 12: TagGroup[12] is 2130968657, the value of attr.atg_inputTextColor.
     */
    public static int TagGroup_atg_inputTextColor = 12;

    /**
     * Index 13: TagGroup[13] is 2130968658, the value of attr.atg_isAppendMode.
     */
    public static int TagGroup_atg_isAppendMode = 13;

    /**
     * Index 14: TagGroup[14] is 2130968659, the value of attr.atg_pressedBackgroundColor.
     */
    public static int TagGroup_atg_pressedBackgroundColor = 14;

    /**
     * Index 15: TagGroup[15] is 2130968660, the value of attr.atg_textColor.
     */
    public static int TagGroup_atg_textColor = 15;

    /**
     * Index 16: TagGroup[16] is 2130968661, the value of attr.atg_textSize.
     */
    public static int TagGroup_atg_textSize = 16;

    /**
     * Index 17: TagGroup[17] is 2130968662, the value of attr.atg_verticalPadding.
     */
    public static int TagGroup_atg_verticalPadding = 17;

    /**
     * Index 18, the last valid position: TagGroup[18] is 2130968663, the value of
     * attr.atg_verticalSpacing.
     */
    public static int TagGroup_atg_verticalSpacing = 18;

    /**
     * One element, equal to attr.tagGroupStyle (2130969851).
     */
    public static int[] Themes = { 2130969851 };

    /**
     * Index 0: Themes[0] is 2130969851, the value of attr.tagGroupStyle.
     */
    public static int Themes_tagGroupStyle = 0;

    /**
     * Private; styleable is only a holder for its arrays and index constants.
     */
    private styleable() {}
  }


  /**
   * Has a single field. network_security_config (2132148226) is the largest value in the file and
   * stays 15335421 below Integer.MAX_VALUE (2147483647), so it fits in an int as a positive
   * number.
   */
  public static final class xml {
    public static int network_security_config = 2132148226;

    private xml() {}
  }
}
