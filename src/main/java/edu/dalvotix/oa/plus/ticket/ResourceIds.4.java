package edu.dalvotix.oa.plus.ticket;

// Resource identifiers; the nested id class lists the view and element ids.
public final class ResourceIds {

  /**
   * Every value is distinct and rises in declaration order, with gaps between some neighbours.
   * Keep them distinct, because two names sharing a value would resolve to the same element. The
   * fields are static but not final, so they are not constant expressions. They cannot serve as
   * switch case labels or annotation element values. Callers read the current value at run time
   * instead of inlining it. Any code can reassign a field, and every later lookup through that
   * name then gets the new id.
   */
  public static final class id {
    /**
     * Inside this class, a plain id in an expression resolves to this field, not to the enclosing
     * class name. From outside it is reached as ResourceIds.id.id. Renaming either the class or
     * the field changes every such reference.
     */
    public static int id = 2131297299;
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
    /**
     * This is a separate id from mainFragment above. The two differ only in spelling style and by
     * one in value (2131297422 and 2131297423), so choosing the wrong name silently targets the
     * other element.
     */
    public static int main_fragment = 2131297423;
    public static int maintainIcon = 2131297424;
    public static int maintainMessage = 2131297425;
    public static int maintainSection = 2131297426;
    public static int manualLayout = 2131297427;
    public static int manualSelect = 2131297428;
    public static int mapIcon = 2131297429;
    /**
     * The values jump here from 2131297429 to 2131297475. Nothing in this class fills that range,
     * so no name resolves to a value inside it.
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
    /**
     * The names minusButton and minusCountButton are two ids (2131297489 and 2131297490), as are
     * plusButton and plusCountButton further down. Each pair names two separate elements.
     */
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
     * The four notice lines are consecutive, running from 2131297579 to 2131297582. Any offset
     * taken from noticeLine1 reaches the others only while no id is placed between them.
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
    /**
     * The lowercase "tix" in this name is part of the identifier and must be matched exactly by
     * any reference to it.
     */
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
    public static int phase = 2131297730;
    /**
     * The name phase1 has no phase2 counterpart here; phase2Section follows phase1Section
     * directly. So phase1 and phase1Section are not a matched pair with the second phase.
     */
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
    /**
     * The names preSaleInfo and presaleInfo differ only in letter case and map to 2131297783 and
     * 2131297784. Java names are case-sensitive, so each is its own element.
     */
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
    /**
     * This name uses an underscore like main_fragment and rv_section_list, while most names here
     * use camel case. References must keep the spelling exactly as declared.
     */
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
    /**
     * The names selectIcon and selectIcon2 are adjacent values (2131298023 and 2131298024) but
     * remain two independent ids.
     */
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
    public static int spin_kit = 2131298091;
    /**
     * The names spin_kit and spinkit differ only by the underscore and hold distinct values
     * (2131298091 and 2131298092).
     */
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
     * This is the largest value listed. An int holds at most 2147483647, which leaves 2147483647 −
     * 2131298171 = 16185476 values of headroom above it. A literal beyond that limit would not
     * compile as an int.
     */
    public static int takeBackIcon = 2131298171;
  }
}
