package edu.dalvotix.oa.plus.ticket;

/**
 * Holds resource ids as plain int fields grouped under nested classes. Nothing here is computed;
 * every value is a literal that has to match the ids the rest of the program uses for the same
 * names.
 */
public final class ResourceIds {

    /**
     * The class is named id and also declares a field named id, which Java allows. A reference to
     * the field reads ResourceIds.id.id.
     */
    public static final class id {

        /**
         * The fields are public static but not final. Their values are therefore not compile-time
         * constants: they cannot serve as case labels in a switch, and any code can reassign them
         * at run time. Compare with if/else or equals, not switch.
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
         * No field in this class holds 2131296651 or 2131296652, so the run jumps from
         * addressValue = 2131296650 to adulthoodCoin = 2131296653. The other unused spans are
         * 2131296334, 2131296370 to 2131296376, 2131296405 to 2131296406, 2131296417, 2131296476,
         * 2131296510 to 2131296514, 2131296589, 2131296611 and 2131296613 to 2131296614.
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
         * 2131296674, four above agreementPostfix = 2131296670.
         */
        public static int allProgram = 2131296674;
        /**
         * annotationContent and annotationSection take 2131296682 and 2131296683, eight above
         * allProgram.
         */
        public static int annotationContent = 2131296682;
        public static int annotationSection = 2131296683;
        /**
         * Sorted by value, the ids rise in the character-code order of the field names. Upper-case
         * letters sort before lower-case ones, so QRCodeFragment = 2131296277 is the smallest
         * value even though it appears mid-file. This order also places actionBar (335) before
         * action_QRCodeFragment_to_programFragment (336), since 'B' sorts before '_'.
         */
        public static int QRCodeFragment = 2131296277;
        public static int QRCodeLayout = 2131296278;
        /**
         * 2131296291, a jump from QRCodeLayout = 2131296278. The values between them belong to no
         * field here.
         */
        public static int about = 2131296291;
        public static int aboutIcon = 2131296292;
        public static int acceptTicketSuccessView = 2131296295;
        /**
         * account, accountLayout, accountTitle and accountValue take 2131296329 to 2131296332 in
         * that order.
         */
        public static int account = 2131296329;
        public static int accountLayout = 2131296330;
        public static int accountTitle = 2131296331;
        public static int accountValue = 2131296332;
        /**
         * 2131296333. actionBar skips 2131296334 and takes 2131296335.
         */
        public static int action = 2131296333;
        public static int actionBar = 2131296335;
        /**
         * Each action field is named sourceFragment_to_targetFragment. The prefix lists the
         * screens it leaves from and the suffix the screen it reaches. Renaming a field does not
         * change its value, so any code that looks the id up by name must be renamed with it.
         */
        public static int action_QRCodeFragment_to_programFragment = 2131296336;
        public static int action_QRCodeFragment_to_webFragment = 2131296337;
        /**
         * The artCoinFragment actions run 2131296338 to 2131296343, one per target, in name order
         * of the target.
         */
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
         * The bindingDetailFragment actions start at 2131296377. Nothing in this class holds
         * 2131296370 to 2131296376, the values after the autoSelectFragment actions end at
         * 2131296369.
         */
        public static int action_bindingDetailFragment_to_authFragment = 2131296377;
        public static int action_bindingDetailFragment_to_cartFragment = 2131296378;
        public static int action_bindingFragment_to_authFragment = 2131296379;
        public static int action_bindingFragment_to_bindingDetailFragment = 2131296380;
        public static int action_bindingFragment_to_bindingOptionFragment = 2131296381;
        public static int action_bindingFragment_to_cartFragment = 2131296382;
        public static int action_bindingOptionFragment_to_bindingInputFragment = 2131296383;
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
         * The couponFragment actions start at 2131296407, two above the contactAddressFragment
         * action at 2131296404.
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
         * The eventTicketInfoFragment actions start at 2131296418. No field uses 2131296417, the
         * value just after the deleteAccount actions end at 2131296416.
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
         * movieFestivalFragment_to_couponFragment is 2131296515. The values 2131296510 to
         * 2131296514, after the memberFragment actions end at 2131296509, are not held by any
         * field here.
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
        public static int action_programFragment_to_seatFragment = 2131296560;
        /**
         * This field has a different value from action_programFragment_to_seatFragment
         * (2131296560). The trailing 2 makes it a separate id, not an alias, so the two are not
         * interchangeable.
         */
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
         * The textPhoneFragment actions start at 2131296590, leaving 2131296589 unused after
         * tagFragment_to_programFragment at 2131296588.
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
         * 2131296612 follows the last action id, 2131296610, with one value between them unused.
         * The plain view ids then pick up again in name order.
         */
        public static int activeCircle = 2131296612;
        /**
         * The run from addAddressNotice (2131296615) to additionalTicketNoticeLayout (2131296637)
         * has no holes. It continues with address = 2131296638 at the top of the class.
         */
        public static int addAddressNotice = 2131296615;
        public static int addMember = 2131296616;
        public static int addNewAddress = 2131296617;
        public static int addNewMailAddress = 2131296618;
        public static int addNewProductMailAddress = 2131296619;
        public static int addNewSubscribe = 2131296620;
        public static int addToCalendar = 2131296621;
        /**
         * Value 2131296622 comes directly before add_to_cart's 2131296623 on the next line.
         */
        public static int addToCart = 2131296622;
        /**
         * add_to_cart (2131296623) and addToCart (2131296622) are two separate ids, one apart
         * because 'T' sorts before '_'. Code that refers to one does not match the other.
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
        public static int additionalTicketNoticeLayout = 2131296637;
        /**
         * Largest value in the class, 616 above annotationSection = 2131296683. Every value lies
         * between 2131296277 and 2131297299, so all fit in a positive int with room to spare.
         */
        public static int id = 2131297299;
    }
}
