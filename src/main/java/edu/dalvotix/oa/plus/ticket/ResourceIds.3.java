package edu.dalvotix.oa.plus.ticket;

/**
 * Holder for named int ids, grouped in the nested class id. The class is final, so it cannot be
 * subclassed to add or hide entries. Every member is a static field, so no instance is needed to
 * read one.
 */
public final class ResourceIds {

    /**
     * Reached from outside as ResourceIds.id.name. This class also declares a field called id, and
     * Java reads an ambiguous simple name as a variable before a type. Inside this class,
     * id.anyKind therefore means the int field id, not this class, and will not compile. Write
     * ResourceIds.id.anyKind there instead.
     */
    public static final class id
    {
        /**
         * These fields are public static but not final. A read fetches the current value at run
         * time rather than having it copied into the caller. Any code can reassign a field, and a
         * field cannot be a switch case label because it is not a compile-time constant. Compare
         * with if/else, or copy the value into a final local first.
         */
        public static int annotationTitle =    2131296684;
        /**
         * Values rise with the ASCII order of the field names, but they are not contiguous.
         * annotationTitle is 2131296684 and anyKind is 2131296687, a gap of 3. No code may derive
         * one id from another by adding an offset.
         */
        public static int anyKind =  2131296687;
        public static int anyWhere = 2131296688;
        /**
         * ASCII order puts upper case before lower case. appName (the 'N' is 78) comes before
         * appbarLayout (the 'b' is 98), and 2131296689 is less than 2131296690. A new entry has to
         * follow this byte order, not a case-insensitive one, if the ascending pattern is to hold.
         */
        public static int appName = 2131296689;
        public static int appbarLayout = 2131296690;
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
         * bar_1 through bar_7 are consecutive, 2131296740 to 2131296746. This run is the one place
         * where adding the index to bar_1 gives the right field, and only for indexes 0 to 6. An
         * index of 7 would give 2131296747, which is bar_container.
         */
        public static int bar_1 = 2131296740;
        public static int bar_2 = 2131296741;
        public static int bar_3 = 2131296742;
        public static int bar_4 = 2131296743;
        public static int bar_5 = 2131296744;
        public static int bar_6 = 2131296745;
        public static int bar_7 = 2131296746;
        /**
         * '_' (95) sorts before 'c' (99), so bar_container (2131296747) sits before barcode
         * (2131296748). The underscore and the camel-case name are separate entries.
         */
        public static int bar_container = 2131296747;
        public static int barcode =        2131296748;
        public static int baseDataLayout = 2131296750;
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
        /**
         * 'V' (86) sorts before '_' (95), so calendarView (2131296806) precedes calendar_grid
         * (2131296807). Names are compared byte by byte, not by word.
         */
        public static int calendarView =    2131296806;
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
        public static int data1 = 2131296982;
        public static int data1Value = 2131296983;
        public static int dataList =  2131296985;
        public static int date =  2131296986;
        public static int datePicker = 2131296987;
        public static int datePickerHint =   2131296988;
        public static int datePickerLayout =  2131296989;
        public static int dateRangeOptionLayout =    2131296990;
        public static int day = 2131296992;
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
         * Suffixes are ordered as text, not as numbers. divider10 to divider14 (2131297048 to
         * 2131297052) come before divider2 (2131297053). Looping over "divider" + n with an
         * arithmetic step would pick the wrong field. divider1 is 2131297047, and divider1 + 1 is
         * divider10, not divider2.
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
        public static int dropDownIcon = 2131297079;
        /**
         * dropdownIcon (2131297080) and dropDownIcon (2131297079) differ only in case and hold
         * different values. Referring to one in place of the other compiles, but it names a
         * different id.
         */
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
        public static int guideLine =    2131297256;
        /**
         * guideline (2131297257) and guideLine (2131297256) are two distinct entries, not aliases.
         * A lookup by name must match the case exactly.
         */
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
        public static int icon =    2131297296;
        /**
         * This field has the same name as its enclosing class and holds 2131297299. From outside,
         * it is written ResourceIds.id.id.
         */
        public static int id =   2131297299;
        public static int idError =   2131297300;
        public static int idInput =   2131297301;
        public static int idInputLayout =   2131297302;
        public static int idNotice =   2131297303;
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
        public static int loadingText =     2131297382;
        public static int loadingView =     2131297383;
        /**
         * loading_text (2131297385) and loadingText (2131297382) are separate fields with separate
         * values. They differ by 3, with other entries between them.
         */
        public static int loading_text =     2131297385;
        public static int location =   2131297386;
        public static int locations =  2131297387;
        public static int loginButton =   2131297388;
        public static int logo =   2131297389;
        public static int logoSection =    2131297390;
        public static int love_code_input =   2131297392;
        /**
         * Names starting with m are plain static fields like the rest. The prefix carries no
         * meaning in this class.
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
        /**
         * mailAddressHint has the largest value, 2131297403. That leaves 2147483647 - 2131297403 =
         * 16186244 below Integer.MAX_VALUE, so arithmetic on these ids near that size can overflow
         * int.
         */
        public static int mailAddressHint =  2131297403;

    }

}
