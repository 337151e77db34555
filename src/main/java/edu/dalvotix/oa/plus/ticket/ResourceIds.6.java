package edu.dalvotix.oa.plus.ticket;

/**
 * Integer ids grouped by resource type, one nested class per type. The fields are public static
 * int but not final, so they are not compile-time constants. Java will not accept them as switch
 * case labels. Other classes read them at run time rather than copying the number in when they are
 * compiled, so a changed value reaches every caller without rebuilding that caller. Making them
 * final would let callers compiled earlier keep the old number.
 */
public final class ResourceIds {

    /**
     * Ids for mipmap resources. The values rise in the same order as the names sort
     * alphabetically, and no two entries share a number.
     */
    public static final class mipmap {
        /**
         * Private constructor so this holder of constants cannot be instantiated.
         */
        private mipmap() {}
        
        /**
         * First id in the run: 2131689472 is 0x7F0F0000. Every mipmap id shares the upper half
         * 0x7F0F, and only the low 16 bits differ from entry to entry.
         */
        public static int american_express                         = 2131689472;
        public static int android_status_bar_icon                  = 2131689473;
        public static int app_icon                                 = 2131689474;
        public static int app_icon_dev                             = 2131689475;
        public static int app_icon_sx                              = 2131689476;
        public static int app_icon_trial                           = 2131689477;
        /**
         * The run skips 2131689478 (0x7F0F0006) between app_icon_trial and btn_cart_countdown. It
         * is the only unused number in this run, so a new name slotted in alphabetically can take
         * a free number only there without moving its neighbours.
         */
        public static int btn_cart_countdown                       = 2131689479;
        public static int btn_cart_countdown_white                 = 2131689480;
        public static int btn_cart_empty                           = 2131689481;
        public static int btn_cart_white                           = 2131689482;
        public static int btn_check                                = 2131689483;
        public static int btn_clean                                = 2131689484;
        public static int btn_clean_searching                      = 2131689485;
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
         * icn_offical_web and icn_official_web are two separate entries with distinct ids
         * (2131689662 and 2131689663). Code that refers to one does not get the other's resource.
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
         * Last id in the run: 2131689786 is 0x7F0F013A. From 0x0000 to 0x013A there are 315
         * numbers for the 314 names above, and the single gap accounts for the difference. Any
         * value added after this must stay below 0x7F100000, because that number is already the
         * navigation id.
         */
        public static int visa_card                                = 2131689786;
    }
    
    /**
     * Ids for navigation resources, a single entry here.
     */
    public static final class navigation {
        /**
         * Private constructor so this holder of constants cannot be instantiated.
         */
        private navigation() {}
    
        /**
         * 2131755008 is 0x7F100000. The upper half 0x7F10 sits directly above the mipmap block
         * (0x7F0F), so the two types never overlap, and the low half starts at 0.
         */
        public static int navigation_main                          = 2131755008;
    }
    
    /**
     * Ids for string resources. They rise with the names in alphabetical order, and none repeats a
     * number used in the mipmap or navigation classes.
     */
    public static final class string {
        /**
         * First id in this run: 2131951643 is 0x7F13001B. The upper half is 0x7F13, and the low
         * half starts at 0x001B (27) rather than 0.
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
         * The numbers on either side of app_name are unused. 2131951653 falls between
         * address_title and app_name, and 2131951655 falls between app_name and
         * art_coin_code_error_invalid. These two are the only free numbers inside this run for
         * names that sort into those positions.
         */
        public static int app_name                                 = 2131951654;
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
        /**
         * Last id in this run: 2131951789 is 0x7F1300AD, which is 0x001B + 146. The run spans 147
         * numbers, and the two skipped ones leave 145 names.
         */
        public static int auth_reset_password_title                = 2131951789;
    }
}
