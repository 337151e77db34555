package edu.dalvotix.oa.plus.ticket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.databinding.ActivityMainBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ArtCoinFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ArtCoinMissionFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ArtCoinTrackFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ArtFestivalFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ArticleFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.AuthFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.AutoSelectFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.BindingDetailFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.BindingFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.BindingInputFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.BindingOptionFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.BulletinFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CartCloseConfirmPopupFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CartFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutAtmFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFailFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutSuccessFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CollectFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CompanyInvoiceFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ConfigAddressFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ConfirmSignOutPopupFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ContactAddressFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CountryCodeFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CouponFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.CouponRuleFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountAgreementFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountRequestVerifyCodeFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountSuccessFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountVerifyCodeInputFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.DisabilityAuthFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.EventPurchaseFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.EventSpaceSelectorBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.EventTicketInfoFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ExploreFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ExploreThemeViewBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FavoriteCategoryFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FavoriteConfigFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FavoriteLocationFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipFragHeaderBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipListFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipSearchFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.HtmlOptionFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.InvoiceConfigFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.InvoiceVehicleFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.MainFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.MemberAttributeFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.MemberAttributeSignUpFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.MemberFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.MovieFestivalFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.NoticeFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.NoticePopupFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.NotificationFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.OrderDetailFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.OrderFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.OrderSearchFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PackageAutoSelectFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PackageFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PdfOptionFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PricingPlanPopupFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramInfoFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.PurchaseSpaceItemBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.QrcodeFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ReceiveMailNotifyFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.RefundConfirmFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.RefundPolicyFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.RefundSelectFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ResetPasswordInputMailFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ResetPasswordSuccessFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ReturnInvoiceFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SearchFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SeatConfigDialogBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.ServiceFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SignInFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SignUpSuccessDialogBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SkipAlertPopupFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SpaceItemBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.SubscribeSearchFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TagFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TempBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TextPhoneFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TicketDetailFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TicketDownloadFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TicketInfoFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TicketManageFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TicketNoticeFragmentBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TicketShareFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TopicFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TopicFragHeaderBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.TransferPopupFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.VerifyPhoneFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.VirtualEventFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.VirtualPolicyFragBindingImpl;
import edu.dalvotix.oa.plus.ticket.databinding.WebFragBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id plus its inflated root view into the matching binding class, and
 * turns a root view tag back into a layout id. Four tables describe the same 101 layouts and must
 * stay aligned: the LAYOUT_ constants, the puts into INTERNAL_LAYOUT_ID_LOOKUP, the cases in
 * getDataBinder, and the tag entries in InnerLayoutIdLookup. Adding or renaming a layout means
 * editing all four. A mismatch between the tag literal in a case and the key in
 * InnerLayoutIdLookup makes getLayoutId succeed and getDataBinder then throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 101, one per layout, used only as switch labels inside this class. They
   * start at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key. Two layouts
   * given the same number would produce duplicate case labels and fail to compile. A number that
   * is put into the lookup but has no case in getDataBinder makes that layout return null without
   * any error.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ARTCOINFRAG = 2;

  private static final int LAYOUT_ARTCOINMISSIONFRAG = 3;

  private static final int LAYOUT_ARTCOINTRACKFRAG = 4;

  private static final int LAYOUT_ARTFESTIVALFRAG = 5;

  private static final int LAYOUT_ARTICLEFRAG = 6;

  private static final int LAYOUT_AUTHFRAG = 7;

  private static final int LAYOUT_AUTOSELECTFRAG = 8;

  private static final int LAYOUT_BINDINGDETAILFRAG = 9;

  private static final int LAYOUT_BINDINGFRAG = 10;

  private static final int LAYOUT_BINDINGINPUTFRAG = 11;

  private static final int LAYOUT_BINDINGOPTIONFRAG = 12;

  private static final int LAYOUT_BULLETINFRAG = 13;

  private static final int LAYOUT_CARTCLOSECONFIRMPOPUPFRAG = 14;

  private static final int LAYOUT_CARTFRAG = 15;

  private static final int LAYOUT_CHECKOUTATMFRAG = 16;

  private static final int LAYOUT_CHECKOUTFAILFRAG = 17;

  private static final int LAYOUT_CHECKOUTFRAG = 18;

  private static final int LAYOUT_CHECKOUTSUCCESSFRAG = 19;

  private static final int LAYOUT_COLLECTFRAG = 20;

  private static final int LAYOUT_COMPANYINVOICEFRAG = 21;

  private static final int LAYOUT_CONFIGADDRESSFRAG = 22;

  private static final int LAYOUT_CONFIRMSIGNOUTPOPUPFRAG = 23;

  private static final int LAYOUT_CONTACTADDRESSFRAG = 24;

  private static final int LAYOUT_COUNTRYCODEFRAG = 25;

  private static final int LAYOUT_COUPONFRAG = 26;

  private static final int LAYOUT_COUPONRULEFRAG = 27;

  private static final int LAYOUT_DELETEACCOUNTAGREEMENTFRAG = 28;

  private static final int LAYOUT_DELETEACCOUNTFRAG = 29;

  private static final int LAYOUT_DELETEACCOUNTREQUESTVERIFYCODEFRAG = 30;

  private static final int LAYOUT_DELETEACCOUNTSUCCESSFRAG = 31;

  private static final int LAYOUT_DELETEACCOUNTVERIFYCODEINPUTFRAG = 32;

  private static final int LAYOUT_DISABILITYAUTHFRAG = 33;

  private static final int LAYOUT_EVENTPURCHASEFRAG = 34;

  private static final int LAYOUT_EVENTSPACESELECTOR = 35;

  private static final int LAYOUT_EVENTTICKETINFOFRAG = 36;

  private static final int LAYOUT_EXPLOREFRAG = 37;

  private static final int LAYOUT_EXPLORETHEMEVIEW = 38;

  private static final int LAYOUT_FAVORITECATEGORYFRAG = 39;

  private static final int LAYOUT_FAVORITECONFIGFRAG = 40;

  private static final int LAYOUT_FAVORITELOCATIONFRAG = 41;

  private static final int LAYOUT_FLAGSHIPFRAG = 42;

  private static final int LAYOUT_FLAGSHIPFRAGHEADER = 43;

  private static final int LAYOUT_FLAGSHIPLISTFRAG = 44;

  private static final int LAYOUT_FLAGSHIPSEARCHFRAG = 45;

  private static final int LAYOUT_HTMLOPTIONFRAG = 46;

  private static final int LAYOUT_INVOICECONFIGFRAG = 47;

  private static final int LAYOUT_INVOICEVEHICLEFRAG = 48;

  private static final int LAYOUT_MAINFRAG = 49;

  private static final int LAYOUT_MEMBERATTRIBUTEFRAG = 50;

  private static final int LAYOUT_MEMBERATTRIBUTESIGNUPFRAG = 51;

  private static final int LAYOUT_MEMBERFRAG = 52;

  private static final int LAYOUT_MOVIEFESTIVALFRAG = 53;

  private static final int LAYOUT_NOTICEFRAG = 54;

  private static final int LAYOUT_NOTICEPOPUPFRAG = 55;

  private static final int LAYOUT_NOTIFICATIONFRAG = 56;

  private static final int LAYOUT_ORDERDETAILFRAG = 57;

  private static final int LAYOUT_ORDERFRAG = 58;

  private static final int LAYOUT_ORDERSEARCHFRAG = 59;

  private static final int LAYOUT_PACKAGEAUTOSELECTFRAG = 60;

  private static final int LAYOUT_PACKAGEFRAG = 61;

  private static final int LAYOUT_PACKAGESEATFRAG = 62;

  private static final int LAYOUT_PDFOPTIONFRAG = 63;

  private static final int LAYOUT_POLICYFRAG = 64;

  private static final int LAYOUT_PRICINGPLANPOPUPFRAG = 65;

  private static final int LAYOUT_PROGRAMFRAG = 66;

  private static final int LAYOUT_PROGRAMINFOFRAG = 67;

  private static final int LAYOUT_PURCHASESPACEITEM = 68;

  private static final int LAYOUT_QRCODEFRAG = 69;

  private static final int LAYOUT_RECEIVEMAILNOTIFYFRAG = 70;

  private static final int LAYOUT_REFUNDCONFIRMFRAG = 71;

  private static final int LAYOUT_REFUNDPOLICYFRAG = 72;

  private static final int LAYOUT_REFUNDSELECTFRAG = 73;

  private static final int LAYOUT_RESETPASSWORDINPUTMAILFRAG = 74;

  private static final int LAYOUT_RESETPASSWORDSUCCESSFRAG = 75;

  private static final int LAYOUT_RETURNINVOICEFRAG = 76;

  private static final int LAYOUT_SEARCHFRAG = 77;

  private static final int LAYOUT_SEATCONFIGDIALOG = 78;

  private static final int LAYOUT_SEATFRAG = 79;

  private static final int LAYOUT_SERVICEFRAG = 80;

  private static final int LAYOUT_SIGNINFRAG = 81;

  private static final int LAYOUT_SIGNUPSUCCESSDIALOG = 82;

  private static final int LAYOUT_SKIPALERTPOPUPFRAG = 83;

  private static final int LAYOUT_SPACEITEM = 84;

  private static final int LAYOUT_SUBSCRIBESEARCHFRAG = 85;

  private static final int LAYOUT_TAGFRAG = 86;

  private static final int LAYOUT_TEMP = 87;

  private static final int LAYOUT_TEXTPHONEFRAG = 88;

  private static final int LAYOUT_TICKETDETAILFRAG = 89;

  private static final int LAYOUT_TICKETDOWNLOADFRAG = 90;

  private static final int LAYOUT_TICKETINFOFRAG = 91;

  private static final int LAYOUT_TICKETMANAGEFRAG = 92;

  private static final int LAYOUT_TICKETNOTICEFRAGMENT = 93;

  private static final int LAYOUT_TICKETSHAREFRAG = 94;

  private static final int LAYOUT_TOPICFRAG = 95;

  private static final int LAYOUT_TOPICFRAGHEADER = 96;

  private static final int LAYOUT_TRANSFERPOPUPFRAG = 97;

  private static final int LAYOUT_VERIFYPHONEFRAG = 98;

  private static final int LAYOUT_VIRTUALEVENTFRAG = 99;

  private static final int LAYOUT_VIRTUALPOLICYFRAG = 100;

  private static final int LAYOUT_WEBFRAG = 101;

  /**
   * The initial capacity of 101 matches the number of puts in the static block. SparseIntArray
   * keeps keys sorted and binary-searches them, so the order of the puts has no effect on lookups.
   * If two ResourceIds.layout fields held the same value, the later put would replace the earlier
   * mapping and one layout would become unreachable.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // Key is the resource id passed to getDataBinder; value is the local switch number. The static
    // block runs once, when DataBinderMapperImpl is initialized, so the table is complete before
    // either getDataBinder overload can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.art_coin_frag, LAYOUT_ARTCOINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.art_coin_mission_frag, LAYOUT_ARTCOINMISSIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.art_coin_track_frag, LAYOUT_ARTCOINTRACKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.art_festival_frag, LAYOUT_ARTFESTIVALFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.article_frag, LAYOUT_ARTICLEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.auth_frag, LAYOUT_AUTHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.auto_select_frag, LAYOUT_AUTOSELECTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.binding_detail_frag, LAYOUT_BINDINGDETAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.binding_frag, LAYOUT_BINDINGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.binding_input_frag, LAYOUT_BINDINGINPUTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.binding_option_frag, LAYOUT_BINDINGOPTIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.bulletin_frag, LAYOUT_BULLETINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.cart_close_confirm_popup_frag, LAYOUT_CARTCLOSECONFIRMPOPUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.cart_frag, LAYOUT_CARTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.checkout_atm_frag, LAYOUT_CHECKOUTATMFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.checkout_fail_frag, LAYOUT_CHECKOUTFAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.checkout_frag, LAYOUT_CHECKOUTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.checkout_success_frag, LAYOUT_CHECKOUTSUCCESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.collect_frag, LAYOUT_COLLECTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.company_invoice_frag, LAYOUT_COMPANYINVOICEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.config_address_frag, LAYOUT_CONFIGADDRESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.confirm_sign_out_popup_frag, LAYOUT_CONFIRMSIGNOUTPOPUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.contact_address_frag, LAYOUT_CONTACTADDRESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.country_code_frag, LAYOUT_COUNTRYCODEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.coupon_frag, LAYOUT_COUPONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.coupon_rule_frag, LAYOUT_COUPONRULEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.delete_account_agreement_frag, LAYOUT_DELETEACCOUNTAGREEMENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.delete_account_frag, LAYOUT_DELETEACCOUNTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.delete_account_request_verify_code_frag, LAYOUT_DELETEACCOUNTREQUESTVERIFYCODEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.delete_account_success_frag, LAYOUT_DELETEACCOUNTSUCCESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.delete_account_verify_code_input_frag, LAYOUT_DELETEACCOUNTVERIFYCODEINPUTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.disability_auth_frag, LAYOUT_DISABILITYAUTHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.event_purchase_frag, LAYOUT_EVENTPURCHASEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.event_space_selector, LAYOUT_EVENTSPACESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.event_ticket_info_frag, LAYOUT_EVENTTICKETINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.explore_frag, LAYOUT_EXPLOREFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.explore_theme_view, LAYOUT_EXPLORETHEMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.favorite_category_frag, LAYOUT_FAVORITECATEGORYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.favorite_config_frag, LAYOUT_FAVORITECONFIGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.favorite_location_frag, LAYOUT_FAVORITELOCATIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.flagship_frag, LAYOUT_FLAGSHIPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.flagship_frag_header, LAYOUT_FLAGSHIPFRAGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.flagship_list_frag, LAYOUT_FLAGSHIPLISTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.flagship_search_frag, LAYOUT_FLAGSHIPSEARCHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.html_option_frag, LAYOUT_HTMLOPTIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.invoice_config_frag, LAYOUT_INVOICECONFIGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.invoice_vehicle_frag, LAYOUT_INVOICEVEHICLEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.main_frag, LAYOUT_MAINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.member_attribute_frag, LAYOUT_MEMBERATTRIBUTEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.member_attribute_sign_up_frag, LAYOUT_MEMBERATTRIBUTESIGNUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.member_frag, LAYOUT_MEMBERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.movie_festival_frag, LAYOUT_MOVIEFESTIVALFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.notice_frag, LAYOUT_NOTICEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.notice_popup_frag, LAYOUT_NOTICEPOPUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.notification_frag, LAYOUT_NOTIFICATIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.order_detail_frag, LAYOUT_ORDERDETAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.order_frag, LAYOUT_ORDERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.order_search_frag, LAYOUT_ORDERSEARCHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.package_auto_select_frag, LAYOUT_PACKAGEAUTOSELECTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.package_frag, LAYOUT_PACKAGEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.package_seat_frag, LAYOUT_PACKAGESEATFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.pdf_option_frag, LAYOUT_PDFOPTIONFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.policy_frag, LAYOUT_POLICYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.pricing_plan_popup_frag, LAYOUT_PRICINGPLANPOPUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.program_frag, LAYOUT_PROGRAMFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.program_info_frag, LAYOUT_PROGRAMINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.purchase_space_item, LAYOUT_PURCHASESPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.qrcode_frag, LAYOUT_QRCODEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.receive_mail_notify_frag, LAYOUT_RECEIVEMAILNOTIFYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.refund_confirm_frag, LAYOUT_REFUNDCONFIRMFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.refund_policy_frag, LAYOUT_REFUNDPOLICYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.refund_select_frag, LAYOUT_REFUNDSELECTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.reset_password_input_mail_frag, LAYOUT_RESETPASSWORDINPUTMAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.reset_password_success_frag, LAYOUT_RESETPASSWORDSUCCESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.return_invoice_frag, LAYOUT_RETURNINVOICEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.search_frag, LAYOUT_SEARCHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.seat_config_dialog, LAYOUT_SEATCONFIGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.seat_frag, LAYOUT_SEATFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.service_frag, LAYOUT_SERVICEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.sign_in_frag, LAYOUT_SIGNINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.sign_up_success_dialog, LAYOUT_SIGNUPSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.skip_alert_popup_frag, LAYOUT_SKIPALERTPOPUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.space_item, LAYOUT_SPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.subscribe_search_frag, LAYOUT_SUBSCRIBESEARCHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.tag_frag, LAYOUT_TAGFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.temp, LAYOUT_TEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.text_phone_frag, LAYOUT_TEXTPHONEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.ticket_detail_frag, LAYOUT_TICKETDETAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.ticket_download_frag, LAYOUT_TICKETDOWNLOADFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.ticket_info_frag, LAYOUT_TICKETINFOFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.ticket_manage_frag, LAYOUT_TICKETMANAGEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.ticket_notice_fragment, LAYOUT_TICKETNOTICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.ticket_share_frag, LAYOUT_TICKETSHAREFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.topic_frag, LAYOUT_TOPICFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.topic_frag_header, LAYOUT_TOPICFRAGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.transfer_popup_frag, LAYOUT_TRANSFERPOPUPFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.verify_phone_frag, LAYOUT_VERIFYPHONEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.virtual_event_frag, LAYOUT_VIRTUALEVENTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.virtual_policy_frag, LAYOUT_VIRTUALPOLICYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.web_frag, LAYOUT_WEBFRAG);
  }

  /**
   * Builds the binding for a layout with a single root view. It has three outcomes for a known id:
   * a new binding instance on every call (nothing is cached here), a RuntimeException when the
   * root has no tag, or an IllegalArgumentException when the tag names another layout. For an id
   * not in INTERNAL_LAYOUT_ID_LOOKUP it returns null and never touches the view, so a null view
   * only throws for known ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not a layout of this
    // mapper", and every LAYOUT_ constant must stay above 0. An unknown layoutId skips the tag
    // checks entirely and ends in the null return at the bottom, even when the view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged root is treated as an error, not as "not mine". The
      // exception is thrown before the switch, so the message is the same for every layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local number, not the resource id. There is no default branch, so a
      // positive number without a case falls out of the switch to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only this exact string is accepted. Calling equals on the literal means a tag of
          // another type, for example an Integer set by other code, fails the comparison and
          // reaches the throw instead of causing a ClassCastException. The "_0" suffix is the only
          // variant listed for any layout here, so each layout maps to exactly one binding class.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Reached when the id is known but the root carries another tag. This happens, for
          // instance, when the view came from a different layout file, or when setTag was called
          // on the root after inflation and replaced the tag. The received tag is put into the
          // message through string concatenation, so it shows that object's toString.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTCOINFRAG: {
          if ("layout/art_coin_frag_0".equals(tag)) {
            return new ArtCoinFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for art_coin_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTCOINMISSIONFRAG: {
          if ("layout/art_coin_mission_frag_0".equals(tag)) {
            return new ArtCoinMissionFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for art_coin_mission_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTCOINTRACKFRAG: {
          if ("layout/art_coin_track_frag_0".equals(tag)) {
            return new ArtCoinTrackFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for art_coin_track_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTFESTIVALFRAG: {
          if ("layout/art_festival_frag_0".equals(tag)) {
            return new ArtFestivalFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for art_festival_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEFRAG: {
          if ("layout/article_frag_0".equals(tag)) {
            return new ArticleFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHFRAG: {
          if ("layout/auth_frag_0".equals(tag)) {
            return new AuthFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOSELECTFRAG: {
          if ("layout/auto_select_frag_0".equals(tag)) {
            return new AutoSelectFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_select_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGDETAILFRAG: {
          if ("layout/binding_detail_frag_0".equals(tag)) {
            return new BindingDetailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_detail_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGFRAG: {
          if ("layout/binding_frag_0".equals(tag)) {
            return new BindingFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGINPUTFRAG: {
          if ("layout/binding_input_frag_0".equals(tag)) {
            return new BindingInputFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_input_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGOPTIONFRAG: {
          if ("layout/binding_option_frag_0".equals(tag)) {
            return new BindingOptionFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_option_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_BULLETINFRAG: {
          if ("layout/bulletin_frag_0".equals(tag)) {
            return new BulletinFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bulletin_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTCLOSECONFIRMPOPUPFRAG: {
          if ("layout/cart_close_confirm_popup_frag_0".equals(tag)) {
            return new CartCloseConfirmPopupFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_close_confirm_popup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTFRAG: {
          if ("layout/cart_frag_0".equals(tag)) {
            return new CartFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTATMFRAG: {
          if ("layout/checkout_atm_frag_0".equals(tag)) {
            return new CheckoutAtmFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_atm_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTFAILFRAG: {
          if ("layout/checkout_fail_frag_0".equals(tag)) {
            return new CheckoutFailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_fail_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTFRAG: {
          if ("layout/checkout_frag_0".equals(tag)) {
            return new CheckoutFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTSUCCESSFRAG: {
          if ("layout/checkout_success_frag_0".equals(tag)) {
            return new CheckoutSuccessFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_success_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTFRAG: {
          if ("layout/collect_frag_0".equals(tag)) {
            return new CollectFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYINVOICEFRAG: {
          if ("layout/company_invoice_frag_0".equals(tag)) {
            return new CompanyInvoiceFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for company_invoice_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGADDRESSFRAG: {
          if ("layout/config_address_frag_0".equals(tag)) {
            return new ConfigAddressFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for config_address_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMSIGNOUTPOPUPFRAG: {
          if ("layout/confirm_sign_out_popup_frag_0".equals(tag)) {
            return new ConfirmSignOutPopupFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_sign_out_popup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTADDRESSFRAG: {
          if ("layout/contact_address_frag_0".equals(tag)) {
            return new ContactAddressFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_address_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYCODEFRAG: {
          if ("layout/country_code_frag_0".equals(tag)) {
            return new CountryCodeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_code_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONFRAG: {
          if ("layout/coupon_frag_0".equals(tag)) {
            return new CouponFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONRULEFRAG: {
          if ("layout/coupon_rule_frag_0".equals(tag)) {
            return new CouponRuleFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_rule_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTAGREEMENTFRAG: {
          if ("layout/delete_account_agreement_frag_0".equals(tag)) {
            return new DeleteAccountAgreementFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_agreement_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTFRAG: {
          if ("layout/delete_account_frag_0".equals(tag)) {
            return new DeleteAccountFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTREQUESTVERIFYCODEFRAG: {
          if ("layout/delete_account_request_verify_code_frag_0".equals(tag)) {
            return new DeleteAccountRequestVerifyCodeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_request_verify_code_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTSUCCESSFRAG: {
          if ("layout/delete_account_success_frag_0".equals(tag)) {
            return new DeleteAccountSuccessFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_success_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTVERIFYCODEINPUTFRAG: {
          if ("layout/delete_account_verify_code_input_frag_0".equals(tag)) {
            return new DeleteAccountVerifyCodeInputFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_verify_code_input_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_DISABILITYAUTHFRAG: {
          if ("layout/disability_auth_frag_0".equals(tag)) {
            return new DisabilityAuthFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disability_auth_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTPURCHASEFRAG: {
          if ("layout/event_purchase_frag_0".equals(tag)) {
            return new EventPurchaseFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_purchase_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSPACESELECTOR: {
          if ("layout/event_space_selector_0".equals(tag)) {
            return new EventSpaceSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_space_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTTICKETINFOFRAG: {
          if ("layout/event_ticket_info_frag_0".equals(tag)) {
            return new EventTicketInfoFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_ticket_info_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAG: {
          if ("layout/explore_frag_0".equals(tag)) {
            return new ExploreFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLORETHEMEVIEW: {
          if ("layout/explore_theme_view_0".equals(tag)) {
            return new ExploreThemeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_theme_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITECATEGORYFRAG: {
          if ("layout/favorite_category_frag_0".equals(tag)) {
            return new FavoriteCategoryFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_category_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITECONFIGFRAG: {
          if ("layout/favorite_config_frag_0".equals(tag)) {
            return new FavoriteConfigFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_config_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITELOCATIONFRAG: {
          if ("layout/favorite_location_frag_0".equals(tag)) {
            return new FavoriteLocationFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_location_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_FLAGSHIPFRAG: {
          if ("layout/flagship_frag_0".equals(tag)) {
            return new FlagshipFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flagship_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_FLAGSHIPFRAGHEADER: {
          if ("layout/flagship_frag_header_0".equals(tag)) {
            return new FlagshipFragHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flagship_frag_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FLAGSHIPLISTFRAG: {
          if ("layout/flagship_list_frag_0".equals(tag)) {
            return new FlagshipListFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flagship_list_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_FLAGSHIPSEARCHFRAG: {
          if ("layout/flagship_search_frag_0".equals(tag)) {
            return new FlagshipSearchFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flagship_search_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_HTMLOPTIONFRAG: {
          if ("layout/html_option_frag_0".equals(tag)) {
            return new HtmlOptionFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for html_option_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICECONFIGFRAG: {
          if ("layout/invoice_config_frag_0".equals(tag)) {
            return new InvoiceConfigFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_config_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEVEHICLEFRAG: {
          if ("layout/invoice_vehicle_frag_0".equals(tag)) {
            return new InvoiceVehicleFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_vehicle_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAG: {
          if ("layout/main_frag_0".equals(tag)) {
            return new MainFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERATTRIBUTEFRAG: {
          if ("layout/member_attribute_frag_0".equals(tag)) {
            return new MemberAttributeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_attribute_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERATTRIBUTESIGNUPFRAG: {
          if ("layout/member_attribute_sign_up_frag_0".equals(tag)) {
            return new MemberAttributeSignUpFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_attribute_sign_up_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERFRAG: {
          if ("layout/member_frag_0".equals(tag)) {
            return new MemberFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEFESTIVALFRAG: {
          if ("layout/movie_festival_frag_0".equals(tag)) {
            return new MovieFestivalFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_festival_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEFRAG: {
          if ("layout/notice_frag_0".equals(tag)) {
            return new NoticeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEPOPUPFRAG: {
          if ("layout/notice_popup_frag_0".equals(tag)) {
            return new NoticePopupFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_popup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONFRAG: {
          if ("layout/notification_frag_0".equals(tag)) {
            return new NotificationFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILFRAG: {
          if ("layout/order_detail_frag_0".equals(tag)) {
            return new OrderDetailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAG: {
          if ("layout/order_frag_0".equals(tag)) {
            return new OrderFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSEARCHFRAG: {
          if ("layout/order_search_frag_0".equals(tag)) {
            return new OrderSearchFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_search_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEAUTOSELECTFRAG: {
          if ("layout/package_auto_select_frag_0".equals(tag)) {
            return new PackageAutoSelectFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_auto_select_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEFRAG: {
          if ("layout/package_frag_0".equals(tag)) {
            return new PackageFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGESEATFRAG: {
          if ("layout/package_seat_frag_0".equals(tag)) {
            return new PackageSeatFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_seat_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFOPTIONFRAG: {
          if ("layout/pdf_option_frag_0".equals(tag)) {
            return new PdfOptionFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_option_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_POLICYFRAG: {
          if ("layout/policy_frag_0".equals(tag)) {
            return new PolicyFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for policy_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGPLANPOPUPFRAG: {
          if ("layout/pricing_plan_popup_frag_0".equals(tag)) {
            return new PricingPlanPopupFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_plan_popup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMFRAG: {
          if ("layout/program_frag_0".equals(tag)) {
            return new ProgramFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMINFOFRAG: {
          if ("layout/program_info_frag_0".equals(tag)) {
            return new ProgramInfoFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_info_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASESPACEITEM: {
          if ("layout/purchase_space_item_0".equals(tag)) {
            return new PurchaseSpaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_space_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEFRAG: {
          if ("layout/qrcode_frag_0".equals(tag)) {
            return new QrcodeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qrcode_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIVEMAILNOTIFYFRAG: {
          if ("layout/receive_mail_notify_frag_0".equals(tag)) {
            return new ReceiveMailNotifyFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_mail_notify_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDCONFIRMFRAG: {
          if ("layout/refund_confirm_frag_0".equals(tag)) {
            return new RefundConfirmFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_confirm_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDPOLICYFRAG: {
          if ("layout/refund_policy_frag_0".equals(tag)) {
            return new RefundPolicyFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_policy_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDSELECTFRAG: {
          if ("layout/refund_select_frag_0".equals(tag)) {
            return new RefundSelectFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_select_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDINPUTMAILFRAG: {
          if ("layout/reset_password_input_mail_frag_0".equals(tag)) {
            return new ResetPasswordInputMailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_input_mail_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDSUCCESSFRAG: {
          if ("layout/reset_password_success_frag_0".equals(tag)) {
            return new ResetPasswordSuccessFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_success_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_RETURNINVOICEFRAG: {
          if ("layout/return_invoice_frag_0".equals(tag)) {
            return new ReturnInvoiceFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for return_invoice_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAG: {
          if ("layout/search_frag_0".equals(tag)) {
            return new SearchFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SEATCONFIGDIALOG: {
          if ("layout/seat_config_dialog_0".equals(tag)) {
            return new SeatConfigDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seat_config_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEATFRAG: {
          if ("layout/seat_frag_0".equals(tag)) {
            return new SeatFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seat_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEFRAG: {
          if ("layout/service_frag_0".equals(tag)) {
            return new ServiceFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAG: {
          if ("layout/sign_in_frag_0".equals(tag)) {
            return new SignInFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPSUCCESSDIALOG: {
          if ("layout/sign_up_success_dialog_0".equals(tag)) {
            return new SignUpSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SKIPALERTPOPUPFRAG: {
          if ("layout/skip_alert_popup_frag_0".equals(tag)) {
            return new SkipAlertPopupFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skip_alert_popup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SPACEITEM: {
          if ("layout/space_item_0".equals(tag)) {
            return new SpaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for space_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBESEARCHFRAG: {
          if ("layout/subscribe_search_frag_0".equals(tag)) {
            return new SubscribeSearchFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_search_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGFRAG: {
          if ("layout/tag_frag_0".equals(tag)) {
            return new TagFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMP: {
          if ("layout/temp_0".equals(tag)) {
            return new TempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for temp is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTPHONEFRAG: {
          if ("layout/text_phone_frag_0".equals(tag)) {
            return new TextPhoneFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_phone_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDETAILFRAG: {
          if ("layout/ticket_detail_frag_0".equals(tag)) {
            return new TicketDetailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_detail_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDOWNLOADFRAG: {
          if ("layout/ticket_download_frag_0".equals(tag)) {
            return new TicketDownloadFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_download_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETINFOFRAG: {
          if ("layout/ticket_info_frag_0".equals(tag)) {
            return new TicketInfoFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_info_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETMANAGEFRAG: {
          if ("layout/ticket_manage_frag_0".equals(tag)) {
            return new TicketManageFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_manage_frag is invalid. Received: " + tag);
        }
        // This layout file ends in "fragment" rather than "frag". The constant, the binding class
        // and the tag "layout/ticket_notice_fragment_0" all follow the file name, and the key in
        // InnerLayoutIdLookup must use the same spelling.
        case  LAYOUT_TICKETNOTICEFRAGMENT: {
          if ("layout/ticket_notice_fragment_0".equals(tag)) {
            return new TicketNoticeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_notice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSHAREFRAG: {
          if ("layout/ticket_share_frag_0".equals(tag)) {
            return new TicketShareFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_share_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICFRAG: {
          if ("layout/topic_frag_0".equals(tag)) {
            return new TopicFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICFRAGHEADER: {
          if ("layout/topic_frag_header_0".equals(tag)) {
            return new TopicFragHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_frag_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFERPOPUPFRAG: {
          if ("layout/transfer_popup_frag_0".equals(tag)) {
            return new TransferPopupFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_popup_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYPHONEFRAG: {
          if ("layout/verify_phone_frag_0".equals(tag)) {
            return new VerifyPhoneFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_phone_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALEVENTFRAG: {
          if ("layout/virtual_event_frag_0".equals(tag)) {
            return new VirtualEventFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_event_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALPOLICYFRAG: {
          if ("layout/virtual_policy_frag_0".equals(tag)) {
            return new VirtualPolicyFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_policy_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAG: {
          if ("layout/web_frag_0".equals(tag)) {
            return new WebFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_frag is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP and for any positive local
    // number lacking a case. Every case above either returns or throws, so no known, handled
    // layout gets here.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. Unlike the single-view
   * overload, it guards against a missing or empty array before indexing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read. A null or zero-length array returns null rather than
    // throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not looked at.
      // A null element at index 0 would throw here for a known layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a case here. For a known id whose first view is tagged, this
      // overload therefore returns null. An untagged first view still throws just above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it returns the ResourceIds.layout value for a root
   * view tag, or 0 when the tag is null or not one of the keys listed in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never triggers the initialization of InnerLayoutIdLookup.
    // HashMap would accept a null key, but 0 is returned directly either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that holder's static block, so the
    // 101-entry map is built on the first call that gets past the null check, not when
    // DataBinderMapperImpl loads. Class initialization runs once and is visible to all threads, so
    // concurrent first calls do not build the map twice.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The null check comes before unboxing, so the
    // caller gets 0, the same "no layout" value as for a null tag, rather than a
    // NullPointerException. A non-zero result is a ResourceIds.layout value that getDataBinder
    // accepts.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId, or null for any id not listed in InnerBrLookup.
   * SparseArray.get yields null for a missing key, and this method passes that null straight
   * through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. The ArrayList is sized for exactly the
   * one mapper added, and a new list and mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 equals the number of entries added below, so the list does not grow
    // before it is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is the single dependency. Layout ids this
    // mapper answers with null are not resolved by anything else listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazy holder: its static block runs on the first convertBrIdToString call, not when the outer
   * class loads. The ids 0 to 3 are contiguous. A capacity of 4 equals the number of entries, so
   * the array never grows.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 holds ids 0 to 3 without growing. Adding an id means adding a put below, and the
     * capacity is only a starting size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are the int ids given to convertBrIdToString, and values are returned as they are.
      // Changing a key here changes which name an id resolves to. A repeated key would overwrite
      // the earlier name, since SparseArray.put replaces existing entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * Lazy holder for tag → layout id, used only by getLayoutId. Each key must be
   * character-for-character equal to the literal tested in the matching case of getDataBinder.
   * Otherwise a tag resolves to an id that getDataBinder then rejects with
   * IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, new HashMap(101) rounds the table up to 128 buckets
     * with a resize threshold of 96. The 97th put therefore doubles the table to 256 once during
     * the static block. After that no further growth happens, because nothing is added outside
     * this block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(101);

    static {
      // Each value is the ResourceIds.layout field for the same file named in the key. So
      // getLayoutId(tag) followed by getDataBinder(component, view, id) arrives at the case whose
      // literal equals that tag. If two keys mapped to the same value, both tags would resolve,
      // but only one of them could pass the check in getDataBinder.
      sKeys.put("layout/activity_main_0", ResourceIds.layout.activity_main);
      sKeys.put("layout/art_coin_frag_0", ResourceIds.layout.art_coin_frag);
      sKeys.put("layout/art_coin_mission_frag_0", ResourceIds.layout.art_coin_mission_frag);
      sKeys.put("layout/art_coin_track_frag_0", ResourceIds.layout.art_coin_track_frag);
      sKeys.put("layout/art_festival_frag_0", ResourceIds.layout.art_festival_frag);
      sKeys.put("layout/article_frag_0", ResourceIds.layout.article_frag);
      sKeys.put("layout/auth_frag_0", ResourceIds.layout.auth_frag);
      sKeys.put("layout/auto_select_frag_0", ResourceIds.layout.auto_select_frag);
      sKeys.put("layout/binding_detail_frag_0", ResourceIds.layout.binding_detail_frag);
      sKeys.put("layout/binding_frag_0", ResourceIds.layout.binding_frag);
      sKeys.put("layout/binding_input_frag_0", ResourceIds.layout.binding_input_frag);
      sKeys.put("layout/binding_option_frag_0", ResourceIds.layout.binding_option_frag);
      sKeys.put("layout/bulletin_frag_0", ResourceIds.layout.bulletin_frag);
      sKeys.put("layout/cart_close_confirm_popup_frag_0", ResourceIds.layout.cart_close_confirm_popup_frag);
      sKeys.put("layout/cart_frag_0", ResourceIds.layout.cart_frag);
      sKeys.put("layout/checkout_atm_frag_0", ResourceIds.layout.checkout_atm_frag);
      sKeys.put("layout/checkout_fail_frag_0", ResourceIds.layout.checkout_fail_frag);
      sKeys.put("layout/checkout_frag_0", ResourceIds.layout.checkout_frag);
      sKeys.put("layout/checkout_success_frag_0", ResourceIds.layout.checkout_success_frag);
      sKeys.put("layout/collect_frag_0", ResourceIds.layout.collect_frag);
      sKeys.put("layout/company_invoice_frag_0", ResourceIds.layout.company_invoice_frag);
      sKeys.put("layout/config_address_frag_0", ResourceIds.layout.config_address_frag);
      sKeys.put("layout/confirm_sign_out_popup_frag_0", ResourceIds.layout.confirm_sign_out_popup_frag);
      sKeys.put("layout/contact_address_frag_0", ResourceIds.layout.contact_address_frag);
      sKeys.put("layout/country_code_frag_0", ResourceIds.layout.country_code_frag);
      sKeys.put("layout/coupon_frag_0", ResourceIds.layout.coupon_frag);
      sKeys.put("layout/coupon_rule_frag_0", ResourceIds.layout.coupon_rule_frag);
      sKeys.put("layout/delete_account_agreement_frag_0", ResourceIds.layout.delete_account_agreement_frag);
      sKeys.put("layout/delete_account_frag_0", ResourceIds.layout.delete_account_frag);
      sKeys.put("layout/delete_account_request_verify_code_frag_0", ResourceIds.layout.delete_account_request_verify_code_frag);
      sKeys.put("layout/delete_account_success_frag_0", ResourceIds.layout.delete_account_success_frag);
      sKeys.put("layout/delete_account_verify_code_input_frag_0", ResourceIds.layout.delete_account_verify_code_input_frag);
      sKeys.put("layout/disability_auth_frag_0", ResourceIds.layout.disability_auth_frag);
      sKeys.put("layout/event_purchase_frag_0", ResourceIds.layout.event_purchase_frag);
      sKeys.put("layout/event_space_selector_0", ResourceIds.layout.event_space_selector);
      sKeys.put("layout/event_ticket_info_frag_0", ResourceIds.layout.event_ticket_info_frag);
      sKeys.put("layout/explore_frag_0", ResourceIds.layout.explore_frag);
      sKeys.put("layout/explore_theme_view_0", ResourceIds.layout.explore_theme_view);
      sKeys.put("layout/favorite_category_frag_0", ResourceIds.layout.favorite_category_frag);
      sKeys.put("layout/favorite_config_frag_0", ResourceIds.layout.favorite_config_frag);
      sKeys.put("layout/favorite_location_frag_0", ResourceIds.layout.favorite_location_frag);
      sKeys.put("layout/flagship_frag_0", ResourceIds.layout.flagship_frag);
      sKeys.put("layout/flagship_frag_header_0", ResourceIds.layout.flagship_frag_header);
      sKeys.put("layout/flagship_list_frag_0", ResourceIds.layout.flagship_list_frag);
      sKeys.put("layout/flagship_search_frag_0", ResourceIds.layout.flagship_search_frag);
      sKeys.put("layout/html_option_frag_0", ResourceIds.layout.html_option_frag);
      sKeys.put("layout/invoice_config_frag_0", ResourceIds.layout.invoice_config_frag);
      sKeys.put("layout/invoice_vehicle_frag_0", ResourceIds.layout.invoice_vehicle_frag);
      sKeys.put("layout/main_frag_0", ResourceIds.layout.main_frag);
      sKeys.put("layout/member_attribute_frag_0", ResourceIds.layout.member_attribute_frag);
      sKeys.put("layout/member_attribute_sign_up_frag_0", ResourceIds.layout.member_attribute_sign_up_frag);
      sKeys.put("layout/member_frag_0", ResourceIds.layout.member_frag);
      sKeys.put("layout/movie_festival_frag_0", ResourceIds.layout.movie_festival_frag);
      sKeys.put("layout/notice_frag_0", ResourceIds.layout.notice_frag);
      sKeys.put("layout/notice_popup_frag_0", ResourceIds.layout.notice_popup_frag);
      sKeys.put("layout/notification_frag_0", ResourceIds.layout.notification_frag);
      sKeys.put("layout/order_detail_frag_0", ResourceIds.layout.order_detail_frag);
      sKeys.put("layout/order_frag_0", ResourceIds.layout.order_frag);
      sKeys.put("layout/order_search_frag_0", ResourceIds.layout.order_search_frag);
      sKeys.put("layout/package_auto_select_frag_0", ResourceIds.layout.package_auto_select_frag);
      sKeys.put("layout/package_frag_0", ResourceIds.layout.package_frag);
      sKeys.put("layout/package_seat_frag_0", ResourceIds.layout.package_seat_frag);
      sKeys.put("layout/pdf_option_frag_0", ResourceIds.layout.pdf_option_frag);
      sKeys.put("layout/policy_frag_0", ResourceIds.layout.policy_frag);
      sKeys.put("layout/pricing_plan_popup_frag_0", ResourceIds.layout.pricing_plan_popup_frag);
      sKeys.put("layout/program_frag_0", ResourceIds.layout.program_frag);
      sKeys.put("layout/program_info_frag_0", ResourceIds.layout.program_info_frag);
      sKeys.put("layout/purchase_space_item_0", ResourceIds.layout.purchase_space_item);
      sKeys.put("layout/qrcode_frag_0", ResourceIds.layout.qrcode_frag);
      sKeys.put("layout/receive_mail_notify_frag_0", ResourceIds.layout.receive_mail_notify_frag);
      sKeys.put("layout/refund_confirm_frag_0", ResourceIds.layout.refund_confirm_frag);
      sKeys.put("layout/refund_policy_frag_0", ResourceIds.layout.refund_policy_frag);
      sKeys.put("layout/refund_select_frag_0", ResourceIds.layout.refund_select_frag);
      sKeys.put("layout/reset_password_input_mail_frag_0", ResourceIds.layout.reset_password_input_mail_frag);
      sKeys.put("layout/reset_password_success_frag_0", ResourceIds.layout.reset_password_success_frag);
      sKeys.put("layout/return_invoice_frag_0", ResourceIds.layout.return_invoice_frag);
      sKeys.put("layout/search_frag_0", ResourceIds.layout.search_frag);
      sKeys.put("layout/seat_config_dialog_0", ResourceIds.layout.seat_config_dialog);
      sKeys.put("layout/seat_frag_0", ResourceIds.layout.seat_frag);
      sKeys.put("layout/service_frag_0", ResourceIds.layout.service_frag);
      sKeys.put("layout/sign_in_frag_0", ResourceIds.layout.sign_in_frag);
      sKeys.put("layout/sign_up_success_dialog_0", ResourceIds.layout.sign_up_success_dialog);
      sKeys.put("layout/skip_alert_popup_frag_0", ResourceIds.layout.skip_alert_popup_frag);
      sKeys.put("layout/space_item_0", ResourceIds.layout.space_item);
      sKeys.put("layout/subscribe_search_frag_0", ResourceIds.layout.subscribe_search_frag);
      sKeys.put("layout/tag_frag_0", ResourceIds.layout.tag_frag);
      sKeys.put("layout/temp_0", ResourceIds.layout.temp);
      sKeys.put("layout/text_phone_frag_0", ResourceIds.layout.text_phone_frag);
      sKeys.put("layout/ticket_detail_frag_0", ResourceIds.layout.ticket_detail_frag);
      sKeys.put("layout/ticket_download_frag_0", ResourceIds.layout.ticket_download_frag);
      sKeys.put("layout/ticket_info_frag_0", ResourceIds.layout.ticket_info_frag);
      sKeys.put("layout/ticket_manage_frag_0", ResourceIds.layout.ticket_manage_frag);
      sKeys.put("layout/ticket_notice_fragment_0", ResourceIds.layout.ticket_notice_fragment);
      sKeys.put("layout/ticket_share_frag_0", ResourceIds.layout.ticket_share_frag);
      sKeys.put("layout/topic_frag_0", ResourceIds.layout.topic_frag);
      sKeys.put("layout/topic_frag_header_0", ResourceIds.layout.topic_frag_header);
      sKeys.put("layout/transfer_popup_frag_0", ResourceIds.layout.transfer_popup_frag);
      sKeys.put("layout/verify_phone_frag_0", ResourceIds.layout.verify_phone_frag);
      sKeys.put("layout/virtual_event_frag_0", ResourceIds.layout.virtual_event_frag);
      sKeys.put("layout/virtual_policy_frag_0", ResourceIds.layout.virtual_policy_frag);
      sKeys.put("layout/web_frag_0", ResourceIds.layout.web_frag);
    }
  }
}
