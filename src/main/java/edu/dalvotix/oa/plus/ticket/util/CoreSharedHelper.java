/*
 * Holds app-wide state for the ticket app in one shared instance. Some values are persisted in the
 * private "ART_TICKET" SharedPreferences file through savePref and getPref. Tokens, pending links,
 * navigation flags and coupon mappings live only in memory and are lost when the process ends. The
 * constructor must run once with a Context before getInstance is used, because it registers itself
 * as the shared instance and opens the file and one editor that every write reuses. Search history
 * and virtual ticket ids are kept as comma-joined strings that are split, edited and rewritten on
 * each add.
 */
package edu.dalvotix.oa.plus.ticket.util;


import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingDto;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.text.TextUtils;

/**
 * One object serves both as a static holder (network state, the shared instance) and as an
 * instance-level store. Instance members need the object built first, while the static network
 * members work even before construction.
 */
public class CoreSharedHelper {
  private final static String TAG = CoreSharedHelper.class.getCanonicalName();
  /**
   * Name of the preferences file opened in private mode. clearAll wipes every key in this file,
   * not just the keys declared below.
   */
  private static final String NAME = "ART_TICKET";
  
  /**
   * Set by each constructor call, so the most recently built object is the one getInstance
   * returns.
   */
  private static CoreSharedHelper instance;
  
  /**
   * Consecutive ids from 0 to 25, each a distinct value, so any two of them can sit side by side
   * as case labels in one switch.
   */
  public static final int PURCHASE = 0;
  public static final int CART = 1;
  public static final int TICKET_LIST = 2;
  public static final int CART_WITH_ITEM = 3;
  public static final int PROGRAM_LIST = 4;
  public static final int PROGRAM = 5;
  public static final int MEMBER = 6;
  public static final int ARTICLE = 7;
  public static final int SEAT = 8;
  public static final int NOTIFICATION = 9;
  public static final int PACKAGE = 10;
  public static final int PACKAGE_SEAT = 11;
  public static final int ART_FESTIVAL = 12;
  public static final int REFUND = 13;
  public static final int VIRTUAL = 14;
  public static final int FLAGSHIP_LIST = 15;
  public static final int FLAGSHIP = 16;
  public static final int INVOICE = 17;
  public static final int COLLECT = 18;
  public static final int ORDER = 19;
  public static final int ART_COIN = 20;
  public static final int MOVIE_PACKAGE = 21;
  public static final int ART_COIN_MISSION = 22;
  public static final int AUTO = 23;
  public static final int PROGRAM_TAG = 24;
  public static final int VERIFY_PHONE = 25;
  
  /**
   * Integer codes grouped by name for comparison against error results. The negative values lie
   * outside the positive ranges used by the other codes. Being static final primitives, they are
   * compile-time constants that can be read without an instance of the enclosing class.
   */
  public class ServerErrorCode {
    public static final int NO_INTERNET_ERROR = -1;
    public static final int SOCKET_TIMEOUT = -2;
    
    public static final int Unauthorized = 401;
    
    public static final int CodeReceived = 1927;
    public static final int AccountExistError = 1015;
    public static final int AccountNotExistError = 1016;
    public static final int NotFoundError = 1007;
    public static final int ProfileNotCompleteAuthError = 1481;
    public static final int CartItemSoldOut = 1501;
    public static final int CartItemIsCheckout = 1524;
    public static final int ConsumerOrderRefundSectionFriendlySeat = 1897;
    public static final int ConsumerOrderRefundSectionWheelchairSeat = 1874;
    public static final int ProgramIsNotPublicError = 1502;
    public static final int EventIsNotPublicError = 1503;
    public static final int EventOnlineTimeError = 1504;
    public static final int EventEndTimeError = 1505;
    public static final int PricePlanIsNotPublicError = 1506;
    public static final int PricePlanOnSaleTimeError = 1507;    //購買已逾時
    public static final int EventStatusNotNormalError = 1508;
    public static final int ProgramQuantityLimitError = 1509;
    public static final int ProgramTimeLimitError = 1510;
    public static final int EventQuantityLimitError = 1511;
    public static final int EventTimeLimitError = 1512;
    public static final int PricePlanQuantityLimitError = 1513;
    public static final int PricePlanTimeLimitError = 1514;
    public static final int QuantityMinimumPurchaseAmountError = 1515;
    public static final int QuantityIsMultiplePurchaseAmountError = 1516;
    public static final int CouponCodeNotPassedError = 1517;
    public static final int CouponCodeQuantityLimitError = 1518;
    public static final int CouponCodeTimeLimitError = 1519;
    public static final int DifferentCreditCardCouponInCart = 1520;
    public static final int SingleCartQuantityLimitError = 1521;
    public static final int SectionQuantityLimitError = 1522;
    public static final int CouponMembershipIsNotFound = 1532;
    public static final int CouponMembershipIsDisabled = 1533;
    public static final int CouponMembershipInvalidDuration = 1534;
    public static final int CouponMembershipQuantityLimitError = 1535;
    public static final int CouponMembershipTimeLimitError = 1536;
    public static final int NoAvailablePickupMethod = 1546;
    public static final int ACHIVE_SUBSCRIBE_FLAGSHIP_AMOUNT_LIMIT = 1569;
    
    public static final int ACHIVE_SUBSCRIBE_TAG_AMOUNT_LIMIT = 1570;
    public static final int ACHIVE_SUBSCRIBE_FLAGSHIP_PIN_AMOUNT_LIMIT = 1571;
    public static final int AutoSeatingCartItemSoldOutOrOtherError = 1575;
    public static final int WheelchairSeatQuantityError = 1555;
    public static final int PackageTicketQuantityLimitExceed = 1552;
    public static final int PurchaseLimitLabellsNotMultipleEvents = 1554;
    public static final int NotSaleablePlan = 1550;
    public static final int FriendlySeatQuantityError = 1574;
    public static final int AllCartItemsNotSupportCulturalGift = 1938;
    public static final int CartItemIsDifferentWithServerError = 1904;
    
    public static final int TicketTransferCanceled = 1813;
    public static final int TicketTransferToSelf = 1812;
    public static final int TicketNotTransferring = 1816;
    public static final int TicketIsTransferring = 1821;
    public static final int TicketWrongOwnerError = 1815;
    public static final int TicketInvalidSignatureError = 1600;
    public static final int TicketAlreadyTransferred = 1811;
    
    public static final int ArgAssert = 2002;
    public static final int InvalidShareTicketContent = 2002;
    public static final int CartItemRequired = 2102;
    public static final int InvalidCartItemError = 2101;
    
    public static final int TokenExpiredError = 2301;
    
    //特殊
    public static final int NOT_VALID_VOUCHER_CODE = 1848;
    public static final int MemberbindingAgentIsDisabled = 1701;
    public static final int MemberbindingConsumerIsBound = 1702;
    public static final int MemberbindingMembershipIsUsedByOthers = 1703;
    public static final int MemberbindingBindingFailed = 1704;
    public static final int WrongMembershipLevel = 1705;
    public static final int CheckoutInvalidMember = 1910;
    public static final int ShoppingCartTypeIsSingleProgramError = 1564;
    public static final int AddCartItemCaptchaError = 1567;
    public static final int AddCartError = 1500;
    
    public static final int JWTTokenExpiredError = 1018;
    public static final int JWTInvalidTokenError = 1019;
    
    public static final int CreditCardCouponError = 1903;
    public static final int CouponCounterError = 1906;
    public static final int CheckoutEcouponIsDisabled = 1912;
    public static final int CheckoutEcouponError = 1911;
    public static final int CheckoutEcouponIsNotUnused = 1913;
    public static final int CheckoutEcouponIsUnavailable = 1915;
    public static final int CheckoutEcouponNotInUsedPeriodOfTime = 1914;
    public static final int CheckoutEcouponUpdateFailed = 1916;
  
    public static final int ProfileContactExceedMaximum = 2202;
    
    public static final int WrongCodeError = 1901;
    public static final int SMSCodeOverRetryCount = 1902;
    
    public static final int OverCodeRetry = 1926;
    public static final int codeNotCorrect = 1925;
    
    public static final int ART_FUN_NOT_OPEN = 1200;
    public static final int ART_FUN_NO_SUPPORT_ITEMS = 1924;
  
    public static final int FCMInvalidRegistrationTokenError = 1020;
    
    public static final int TaskIsStop = 1929;
    public static final int TaskStartTimeError = 1928;
  public static final int TaskEndTimeError = 1930;
  
  public static final int ForeignRegLimitExceeded = 1946;
  public static final int ReCaptchaInvalidToken = 1021;
  
  public static final int FUNCTION_NOT_ENABLE = 1941;
  public static final int DeleteAccountNotMeetCriteria = 1945;
  
  public static final int DisabilityVerificationBindingError = 1947;
  public static final int DisabilityVerificationNotFoundError = 1949;
  public static final int DisabilityVerificationPlatformError = 1950;
  public static final int DisabilityVerificationDuplicateError = 1951;
  
  public static final int ForeignIpBlock = 1953;
  public static final int AccountRegionBlackListError = 1954;
  
  public static final int SentSmsFailed = 1023;
  public static final int SmsCreditError = 1022;
  
  public static final int WRONG_VERIFY_CODE = 1944;


  }
  
  /**
   * Payment progress states ordered by value, from 0 (not started) to 100 (complete), with failure
   * states at 50 and 51. Separate error values reuse HTTP-style numbers (400, 401, 500).
   */
  public class PaymentStatusCode{
    public static final int PAYMENT_STATE_NOT_PAY = 0;                                  //尚未前往付款畫面
    public static final int PAYMENT_STATE_ORDER_PROCESSING = 1;                         //訂單處理中
    public static final int PAYMENT_STATE_PAY_PROCESSING = 10;                          //付款處理中
    public static final int PAYMENT_STATE_FAIL = 50;                                    //金流付款失敗
    public static final int PAYMENT_STATE_TIMEOUT = 51;                                 //超過付款時間
    public static final int PAYMENT_STATE_COMPLETE = 100;                               //付款完成
    
    public static final int ERROR_BACKEND_UNKNOWN = 500;                                //未知之後台錯誤
    public static final int ERROR_WRONG_ACCESS_TOKEN = 401;                            //登入過期
    public static final int ERROR_WRONG_HASH = 400;                                     //獲取錯誤HASH碼
    
  }
  
  /**
   * The editor is created once in the constructor and shared by every write. Each put, remove or
   * clear is followed by commit, so changes are written synchronously and never left pending
   * between calls.
   */
  protected final SharedPreferences sharedPreferences;
  protected final SharedPreferences.Editor sharedPreferencesEditor;
  
  //Field
  private static MutableLiveData<Boolean> hasNetWork = new MutableLiveData<>();
  /**
   * Mirrors the LiveData value so code that is not observing can still read the latest state
   * synchronously. setHasInternetConnection updates both together.
   */
  private static boolean hasInternetConnection;
  
  private static final String SEARCH_RECORD = "SEARCH_RECORD";
  
  private static final String VIRTUAL_TICKET_ID = "VIRTUAL_TICKET_ID";
  
  /**
   * Kept in memory only, never written to preferences, so these start as null in every new
   * process.
   */
  private String token = null;
  private String password = null;
  private String searchRecord = null;
  
  private static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY";
  private static final String FCM_ACCESS = "FCM_ACCESS";
  private static final String CURRENT_AC = "CURRENT_AC";
  
  private static final String AGREE_BIO_AUTH = "AGREE_BIO_AUTH";
  
  private static final String SHOW_SEAT_TUTORIAL = "SHOW_SEAT_TUTORIAL";
  
  private static final String NEVER_SHOW_LEAVE_CART_CONFIRM_KEY = "NEVER_SHOW_LEAVE_CART_CONFIRM_KEY";
  
  private static final String AD_OPEN_TIME = "AD_OPEN_TIME";
  
  private static final String FORCE_UPDATE_COUNTDOWN_START_TIME_KEY = "FORCE_UPDATE_COUNTDOWN_START_TIME_KEY";
  
  /**
   * Registers this object as the shared instance before opening the file. Creating a second helper
   * replaces the instance that getInstance returns, and both objects then write to the same file.
   */
  public CoreSharedHelper(Context context) {
    instance = this;
    sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    sharedPreferencesEditor = sharedPreferences.edit();
  }
  
  /**
   * Fails fast with a NullPointerException rather than returning null when no helper has been
   * constructed yet. Callers unsure of startup order can check isInitialized first.
   */
  public static CoreSharedHelper getInstance() {
    if(instance == null) {
      throw new NullPointerException("CoreSharedHelper was not initialized!");
    }
    return instance;
  }
  
  public static MutableLiveData<Boolean> getNetworkLiveData() {
    return hasNetWork;
  }
  
  public static boolean isHasInternetConnection() {
    return hasInternetConnection;
  }
  
  public static boolean isInitialized() {
    return instance != null;
  }
  
  /**
   * LiveData.setValue must be called on the main thread, so this setter carries the same
   * requirement. Observers receive the new value right away, and the plain flag is updated first
   * so both agree by then.
   */
  public static void setHasInternetConnection(boolean hasInternetConnection) {
    CoreSharedHelper.hasInternetConnection = hasInternetConnection;
    CoreSharedHelper.hasNetWork.setValue(hasInternetConnection);
  }
  
  /**
   * Clears any old value under the key first, which also lets the key change type, e.g. a String
   * value replaced by a Long. With a null value, only the removal happens, so saving null deletes
   * the key. An unsupported type throws after the removal has already been committed, leaving the
   * key absent.
   */
  protected void savePref(String key, Object value) {
    delete(key);
    
    if (value instanceof Boolean) {
      sharedPreferencesEditor.putBoolean(key, ((Boolean) value).booleanValue());
    } else if (value instanceof Integer) {
      sharedPreferencesEditor.putInt(key, ((Integer) value).intValue());
    } else if (value instanceof Float) {
      sharedPreferencesEditor.putFloat(key, ((Float) value).floatValue());
    } else if (value instanceof Long) {
      sharedPreferencesEditor.putLong(key, ((Long) value).longValue());
    } else if (value instanceof String) {
      sharedPreferencesEditor.putString(key, ((String) value));
    } else if (value instanceof Enum) {
      sharedPreferencesEditor.putString(key, value.toString());
    } else if (value instanceof Long) {
      sharedPreferencesEditor.putLong(key, ((Long) value).longValue());
    } else if (value != null) {
      throw new RuntimeException("Attempting to save non-primitive preference");
    }
    
    // Commits the put made above; the removal done by delete was already committed separately.
    sharedPreferencesEditor.commit();
  }
  
  /**
   * Removes and commits only when the key exists, so deleting an absent key writes nothing.
   */
  protected void delete(String key) {
    if (sharedPreferences.contains(key)) {
      sharedPreferencesEditor.remove(key).commit();
    }
  }
  
  /**
   * Reads from the full map snapshot returned by getAll, and the cast is unchecked. A stored type
   * that differs from T fails only where the caller uses the result, e.g. as a ClassCastException
   * on an unboxing cast. The default is returned only when the key is absent.
   */
  @SuppressWarnings("unchecked")
  protected <T> T getPref(String key, T defValue) {
    T returnValue = (T) sharedPreferences.getAll().get(key);
    return returnValue == null ? defValue : returnValue;
  }
  
  /**
   * Returns null for an absent key. Callers that unbox the result must handle that case
   * themselves.
   */
  @SuppressWarnings("unchecked")
  protected <T> T getPref(String key) {
    return (T) sharedPreferences.getAll().get(key);
  }
  
  /**
   * In-memory flag that starts as true (see the field below) and is not persisted.
   */
  public boolean getCheckIsNotificationEnable(){
    return this.isCheckNotificationPermission;
  }

  public void setCheckIsNotificationEnable(boolean isCheckNotificationPermission){
    this.isCheckNotificationPermission = isCheckNotificationPermission;
  }
  
  
  /**
   * Keeps a comma-joined list of unique ids with no size limit. The first id is saved without a
   * trailing comma, later rewrites end with one, and split drops that trailing empty piece.
   * Example: stored "a" plus id "b" gives "a,b,"; adding "a" again saves nothing.
   */
  public void addVirtualTickets(String id) {
    String tmpRecord = (String) getPref(VIRTUAL_TICKET_ID, null);
    if (TextUtils.isEmpty(tmpRecord)) {
      savePref(VIRTUAL_TICKET_ID, id);
      
    } else {
      StringBuilder strings = new StringBuilder();
      // split(",") discards trailing empty strings, so "a,b," yields [a, b]. An id that itself
      // contains a comma would come back as two entries.
      List<String> recordList = new ArrayList<>(Arrays.asList(tmpRecord.split(",")));
      if (!recordList.contains(id)) {
        recordList.add(id);
        for (String record : recordList) {
          strings.append(record).append(",");
        }
        savePref(VIRTUAL_TICKET_ID, strings.toString());
      }
    }
  }
  
  /**
   * Empties the whole preferences file, including search history, virtual tickets, the FCM token
   * and tutorial flags. In-memory fields such as the access token and links are untouched.
   */
  public void clearAll() {
    sharedPreferencesEditor.clear().commit();
  }
  
  /**
   * Returns a fresh mutable list on each call. Changing it does not write back; use
   * addVirtualTickets to persist an id.
   */
  public List<String> getVirtualTickets() {
    String tmpRecord = (String) getPref(VIRTUAL_TICKET_ID, null);
    if (TextUtils.isEmpty(tmpRecord)) {
      return Lists.newArrayList();
    } else {
      return new ArrayList<>(Arrays.asList(tmpRecord.split(",")));
    }
  }

  
  /**
   * Declared here but initialised before any constructor body runs, so the getter above sees true
   * until it is set.
   */
  private boolean isCheckNotificationPermission = true;

  public TicketManageFragment.DeprecateShareTicket getDeprecateShareTicket() {
    return deprecateShareTicket;
  }
  
  public void setDeprecateShareTicket(TicketManageFragment.DeprecateShareTicket deprecateShareTicket) {
    this.deprecateShareTicket = deprecateShareTicket;
  }
  
  /**
   * Held in memory only. The getter returns null until a value is set.
   */
  private TicketManageFragment.DeprecateShareTicket deprecateShareTicket = null;
  
  /**
   * Each link field below is an in-memory slot that starts as null and keeps its value until it is
   * overwritten. Nothing here clears a link after it is read, and no link survives a process
   * restart.
   */
  public Uri getArtCoinAppLinks() {
    return artCoinAppLinks;
  }
  
  public void setArtCoinAppLinks(Uri artCoinAppLinks) {
    this.artCoinAppLinks = artCoinAppLinks;
  }
  
  private Uri artCoinAppLinks = null;
  
  public boolean isPointEnable() {
    return pointEnable;
  }
  
  public void setPointEnable(boolean pointEnable) {
    this.pointEnable = pointEnable;
  }
  
  private boolean pointEnable = false;
  
  public Uri getPointMissionAppLinks() {
    return pointMissionAppLinks;
  }
  
  public void setPointMissionAppLinks(Uri pointMissionAppLinks) {
    this.pointMissionAppLinks = pointMissionAppLinks;
  }
  
  private Uri pointMissionAppLinks = null;
  
  public Uri getCoinTrackAppLinks() {
    return coinTrackAppLinks;
  }
  
  public void setCoinTrackAppLinks(Uri coinTrackAppLinks) {
    this.coinTrackAppLinks = coinTrackAppLinks;
  }
  
  private Uri coinTrackAppLinks = null;
  
  public void setAcceptTicketDeepLink(Uri uri) {
    this.acceptTicketDeepLink = uri;
  }
  
  public Uri getAcceptTicketDeepLink() {
    return this.acceptTicketDeepLink;
  }
  
  private Uri acceptTicketDeepLink = null;
  
  public Uri getOpenProgramDeepLink() {
    return openProgramDeepLink;
  }
  
  public void setOpenProgramDeepLink(Uri openProgramDeepLink) {
    this.openProgramDeepLink = openProgramDeepLink;
  }
  
  private Uri openProgramDeepLink = null;
  
  public Uri getOpenProgramAppLinks() {
    return openProgramAppLinks;
  }
  
  public void setOpenProgramAppLinks(Uri openProgramAppLinks) {
    this.openProgramAppLinks = openProgramAppLinks;
  }
  
  private Uri openProgramAppLinks = null;
  
  public Uri getOpenPreviewProgramAppLinks() {
    return openPreviewProgramAppLinks;
  }
  
  public void setOpenPreviewProgramAppLinks(Uri uri) {
    this.openPreviewProgramAppLinks = uri;
  }
  
  private Uri openPreviewProgramAppLinks = null;
  
  public Uri getOpenArticleDeepLink() {
    return openArticleDeepLink;
  }
  
  public void setOpenArticleDeepLink(Uri openArticleDeepLink) {
    this.openArticleDeepLink = openArticleDeepLink;
  }
  
  private Uri openArticleDeepLink = null;
  
  public Uri getOpenArticleAppLinks() {
    return openArticleAppLinks;
  }
  
  public void setOpenArticleAppLinks(Uri openArticleAppLinks) {
    this.openArticleAppLinks = openArticleAppLinks;
  }
  
  private Uri openArticleAppLinks = null;
  
  public Uri getOpenTopicAppLinks() {
    return openTopicAppLinks;
  }
  
  public void setOpenTopicAppLinks(Uri openTopicAppLinks) {
    this.openTopicAppLinks = openTopicAppLinks;
  }
  
  private Uri openTopicAppLinks = null;
  
  public Uri getOpenPackageAppLinks() {
    return openPackageAppLinks;
  }
  
  public void setOpenPackageAppLinks(Uri openPackageAppLinks) {
    this.openPackageAppLinks = openPackageAppLinks;
  }
  
  private Uri openPackageAppLinks = null;

  public Uri getPackagePreviewLinks() {
    return packagePreviewLinks;
  }

  public void setPackagePreviewLinks(Uri packagePreviewLinks) {
    this.packagePreviewLinks = packagePreviewLinks;
  }

  private Uri packagePreviewLinks = null;
  
  public Uri getOpenAnnouncementsAppLinks() {
    return openAnnouncementsAppLinks;
  }
  
  public void setOpenAnnouncementsAppLinks(Uri openAnnouncementsAppLinks) {
    this.openAnnouncementsAppLinks = openAnnouncementsAppLinks;
  }
  
  private Uri openAnnouncementsAppLinks = null;
  
  public Uri getOpenAnnouncementAppLinks() {
    return openAnnouncementAppLinks;
  }
  
  public void setOpenAnnouncementAppLinks(Uri openAnnouncementAppLinks) {
    this.openAnnouncementAppLinks = openAnnouncementAppLinks;
  }
  
  private Uri openAnnouncementAppLinks = null;
  
  public Uri getOpenArtFestivalAppLinks() {
    return openArtFestivalAppLinks;
  }
  
  public void setOpenArtFestivalAppLinks(Uri openArtFestivalAppLinks) {
    this.openArtFestivalAppLinks = openArtFestivalAppLinks;
  }
  
  private Uri openArtFestivalAppLinks = null;
  
  public Uri getOpenFlagshipAppLinks() {
    return openFlagshipAppLinks;
  }
  
  public void setOpenFlagshipAppLinks(Uri uri) {
    this.openFlagshipAppLinks = uri;
  }
  
  private Uri openFlagshipAppLinks = null;
  
  public Uri getOpenTagAppLinks() {
    return this.openTagAppLinks;
  }
  
  public void setOpenTagAppLinks(Uri uri) {
    this.openTagAppLinks = uri;
  }
  
  private Uri openTagAppLinks = null;
  
  public void setECouponAppLinks(Uri uri) {
    this.ecouponAppLinks = uri;
  }
  
  public Uri getEcouponAppLinks() {
    return this.ecouponAppLinks;
  }
  
  private Uri ecouponAppLinks = null;
  
  public void setReceiveTicketAppLinks(Uri uri) {
    this.receiveTicketAppLinks = uri;
  }
  
  public Uri getReceiveTicketAppLinks() {
    return this.receiveTicketAppLinks;
  }
  
  private Uri receiveTicketAppLinks = null;
  
  public void setMovieFestivalAppLinks(Uri uri) {
    this.movieFestivalAppLinks = uri;
  }
  
  public Uri getMovieFestivalAppLinks() {
    return this.movieFestivalAppLinks;
  }
  
  private Uri movieFestivalAppLinks = null;
  
  /**
   * Returns "" rather than null when the token is absent or empty. The preference map is read
   * twice, once for the check and once for the value.
   */
  public String getFCMToken() {
    return TextUtils.isEmpty((String) getPref(FCM_ACCESS)) ? "" : (String) getPref(FCM_ACCESS);
  }
  
  public void setFCMToken(String fcmToken) {
    savePref(FCM_ACCESS, fcmToken);
  }
  
  /**
   * The token lives only in memory, so this returns "" after a restart until setAccessToken is
   * called again.
   */
  public String getAccessToken() {
    return TextUtils.isEmpty(token) ? "" : token;
  }
  
  public void setAccessToken(String accessToken) {
    this.token = accessToken;
  }
  
  /**
   * Stored only in memory and returned as-is, so this can be null.
   */
  public String getPassword() {
    return password;
  }
  
  public void setPassword(String password) {
    this.password = password;
  }
  
  /**
   * Like getFCMToken, this maps a missing or empty stored value to "".
   */
  public String getCurrentAC() {
    return TextUtils.isEmpty((String) getPref(CURRENT_AC)) ? "" : (String) getPref(CURRENT_AC);
  }
  
  public void setCurrentAC(String currentAC) {
    savePref(CURRENT_AC, currentAC);
  }
  
  public void setAgreeBioAuth(Boolean bioAuth) {
    savePref(AGREE_BIO_AUTH, bioAuth);
  }
  
  /**
   * Returns Boolean rather than boolean, giving three states: null when never answered, otherwise
   * the saved choice.
   */
  public Boolean getAgreeBioAuth() {
    return getPref(AGREE_BIO_AUTH, null);
  }
  
  public void setShowSeatTutorial(boolean willShow) {
    savePref(SHOW_SEAT_TUTORIAL, willShow);
  }
  
  /**
   * Defaults to true, so the tutorial is shown until setShowSeatTutorial(false) has been saved.
   */
  public boolean isShowSeatTutorial() {
    return (boolean) getPref(SHOW_SEAT_TUTORIAL, true);
  }
  
  public void setNavBackStackId(int id) {
    this.navBackStackId = id;
  }
  
  public int getNavBackStackId() {
    return this.navBackStackId;
  }
  
  /**
   * Starts at ResourceIds.id.exploreFragment until setNavBackStackId changes it. The value is not
   * persisted.
   */
  private int navBackStackId = ResourceIds.id.exploreFragment;
  
  public void setOrderListAppLinks(Uri uri) {
    this.orderListAppLinks = uri;
  }
  
  public Uri getOrderListAppLinks() {
    return this.orderListAppLinks;
  }
  
  private Uri orderListAppLinks = null;
  
  public void setContactAppLinks(Uri uri) {
    this.contactAppLinks = uri;
  }
  
  public Uri getContactAppLinks() {
    return this.contactAppLinks;
  }
  
  private Uri contactAppLinks = null;
  
  public void setProfileAppLinks(Uri profileAppLinks) {
    this.profileAppLinks = profileAppLinks;
  }
  
  public Uri getProfileAppLinks() {
    return this.profileAppLinks;
  }
  
  private Uri profileAppLinks = null;
  
  public void setRegisterAppLinks(Uri registerAppLinks) {
    this.registerAppLinks = registerAppLinks;
  }
  
  public Uri getRegisterAppLinks() {
    return this.registerAppLinks;
  }
  
  private Uri registerAppLinks = null;
  
  public void setSoldOutAppLinks(Uri soldOutAppLinks) {
    this.soldOutAppLinks = soldOutAppLinks;
  }
  
  public Uri getSoldOutAppLinks() {
    return this.soldOutAppLinks;
  }
  
  private Uri soldOutAppLinks = null;
  
  /**
   * Keeps at most five unique search terms, oldest first, in a comma-joined string. A new term is
   * appended and the oldest dropped once there are more than five. Example: stored "a,b,c,d,e,"
   * plus "f" gives six items, and indices 1 to 5 are kept, saving "b,c,d,e,f,". A repeated term is
   * moved to the end instead of duplicated.
   */
  public void addSearchRecord(String record) {
    String tmpRecord = (String) getPref(SEARCH_RECORD, null);
    if (TextUtils.isEmpty(tmpRecord)) {
      savePref(SEARCH_RECORD, record);
      
    } else {
      StringBuilder strings = new StringBuilder();
      List<String> recordList = new ArrayList<>(Arrays.asList(tmpRecord.split(",")));
      if (!recordList.contains(record)) {
        recordList.add(record);
        // Only reachable with exactly six items here, because each save keeps five at most.
        // Starting at index 1 therefore drops just the oldest entry.
        if (recordList.size() > 5) {
          for (int i = 1; i <= 5; i++) {
            strings.append(recordList.get(i)).append(",");
          }
        } else {
          for (String s : recordList) {
            strings.append(s).append(",");
          }
        }
        savePref(SEARCH_RECORD, strings.toString());
      } else {
        //已有的紀錄移到最新的位置
        recordList.add(recordList.remove(recordList.indexOf(record)));
        // The repeated term has been removed and re-appended, so the size is unchanged. Example:
        // "a,b,c," plus "a" becomes [b, c, a] and is saved as "b,c,a,".
        if (recordList.size() > 5) {
          for (int i = 1; i <= 5; i++) {
            strings.append(recordList.get(i)).append(",");
          }
        } else {
          for (String s : recordList) {
            strings.append(s).append(",");
          }
        }
        savePref(SEARCH_RECORD, strings.toString());
      }
    }
  }
  
  /**
   * Passing null makes savePref remove the key, so the next getSearchRecord returns an empty list.
   */
  public void clearSearchRecord() {
    savePref(SEARCH_RECORD, null);
  }
  
  /**
   * Returns terms oldest first, as a new mutable list each time. An empty or missing record gives
   * an empty list, not null.
   */
  public List<String> getSearchRecord() {
    String tmpRecord = (String) getPref(SEARCH_RECORD, null);
    if (TextUtils.isEmpty(tmpRecord)) {
      return Lists.newArrayList();
    } else {
      return new ArrayList<>(Arrays.asList(tmpRecord.split(",")));
    }
  }
  
  public void setSearchAppLinks(Uri searchAppLinks) {
    this.searchAppLinks = searchAppLinks;
  }
  
  public Uri getSearchAppLinks() {
    return this.searchAppLinks;
  }
  
  private Uri searchAppLinks = null;
  
  public void setAboutAppLinks(Uri aboutAppLinks) {
    this.aboutAppLinks = aboutAppLinks;
  }
  
  public Uri getAboutAppLinks() {
    return this.aboutAppLinks;
  }
  
  private Uri aboutAppLinks = null;
  
  public void setDistributionAppLinks(Uri distributionAppLinks) {
    this.distributionAppLinks = distributionAppLinks;
  }
  
  public Uri getDistributionAppLinks() {
    return this.distributionAppLinks;
  }
  
  private Uri distributionAppLinks = null;
  
  /**
   * In-memory list with no duplicate checks, so the same cart item can be mapped more than once.
   * removeCouponMapping removes only the first match.
   */
  private List<ECouponMappingDto> couponMapping = Lists.newArrayList();
  
  public void addCouponMapping(ECouponMappingDto dto) {
    couponMapping.add(dto);
  }
  
  public void clearCouponMapping() {
    couponMapping.clear();
  }
  
  /**
   * Stops right after the first removal, so the for-each iterator never advances over the changed
   * list. Advancing would throw ConcurrentModificationException. Every stored dto must have a
   * non-null cartItemId, since equals is called on it.
   */
  public void removeCouponMapping(String cartItemId) {
    for (ECouponMappingDto dto : couponMapping) {
      if (dto.cartItemId.equals(cartItemId)) {
        couponMapping.remove(dto);
        break;
      }
    }
  }
  
  /**
   * Returns the held list itself, so changes made by the caller alter the mapping seen by every
   * other user of this helper.
   */
  public List<ECouponMappingDto> getCouponMapping() {
    return couponMapping;
  }

  /**
   * A Long is stored with putLong, while null removes the key through savePref.
   */
  public void updateAdOpenTime(Long time){
    savePref(AD_OPEN_TIME,time);
  }
  
  /**
   * Returns null when no time has been saved, so unboxing the result needs a null check.
   */
  public Long getAdOpenTime(){
    return (Long)getPref(AD_OPEN_TIME);
  }

  /**
   * In-memory navigation flags, each false until set and never persisted.
   */
  private boolean goOrderList = false;
  private boolean goCoin = false;
  private boolean openVoucher = false;
  private boolean openTicket = false;
  
  public boolean isGoOrderList() {
    return goOrderList;
  }
  
  public void setGoOrderList(boolean goOrderList) {
    this.goOrderList = goOrderList;
  }
  
  public boolean isGoCoin() {
    return goCoin;
  }
  
  public void setGoCoin(boolean goCoin) {
    this.goCoin = goCoin;
  }
  
  public boolean isOpenVoucher() {
    return openVoucher;
  }
  
  public void setOpenVoucher(boolean openVoucher) {
    this.openVoucher = openVoucher;
  }
  
  public boolean isOpenTicket() {
    return openTicket;
  }
  
  public void setOpenTicket(boolean openTicket) {
    this.openTicket = openTicket;
  }
  
  public void setNeverShowCartConfirm(boolean neverShow) {
    savePref(NEVER_SHOW_LEAVE_CART_CONFIRM_KEY, neverShow);
  }
  
  /**
   * Defaults to false, so the leave-cart confirmation appears until the user opts out.
   */
  public boolean isNeverShowCartConfirm() {
    return (boolean) getPref(NEVER_SHOW_LEAVE_CART_CONFIRM_KEY, false);
  }
  
  public void setForceUpdateCountdownStartTime(Long time){
    savePref(FORCE_UPDATE_COUNTDOWN_START_TIME_KEY,time);
  }
  
  /**
   * Null means no countdown start has been saved, or it was cleared by saving null.
   */
  public Long getForceUpdateCountdownStartTime() {
    return getPref(FORCE_UPDATE_COUNTDOWN_START_TIME_KEY, null);
  }
}
