/*
 * Shows a refund summary for the chosen tickets, collects an invoice carrier when a processing fee
 * is charged, submits the refund and then polls for its outcome. onCreate reads the navigation
 * arguments, attaches observers to three activity-scoped view models and builds the failure
 * dialog. initViewByPreloadData then fills the list header, the footer totals and the invoice
 * controls. The confirm button runs checkoutInvoiceAvailable; a confirmation dialog then builds
 * the request and calls refund, and the observers on the refund result and query result lead to a
 * success or failure dialog. NotFoundError answers are retried after a delay, and the refunding
 * flag blocks back navigation while a refund is pending.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.checkout.VehicleAdapter;
import edu.dalvotix.oa.plus.ticket.checkout.WelfareUnitAdapter;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.RefundConfirmFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.ContactAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceDataDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundTicketDto;
import edu.dalvotix.oa.plus.ticket.model.QueryRefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RefundBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderProgramDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.google.common.base.Strings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Extends BaseCartFragment. The dialog field, mContext, disposables, the busy mask, the cart
 * countdown and the common dialogs used here are inherited from it, since none of them is declared
 * in this class.
 */
public class RefundConfirmFragment extends BaseCartFragment {
  private static final String TAG = "RefundConfirmFragment";
  /**
   * Activity-scoped refund view model. Its live data drives submission, result polling and the
   * outcome dialogs. Because it outlives this fragment, onDestroy calls its reset.
   */
  private RefundViewModel viewModel;
  private MainViewModel mainViewModel;
  /**
   * Confirm list taken from the navigation arguments in onCreate. It holds the programs with their
   * tickets, the money totals, the payment type and the card digits. The footer reads it, and so
   * does the request builder in confirmRefund.
   */
  private RefundConfirmListDto refundConfirmListDto;
  private RefundConfirmFragBinding binding;

  /**
   * Vehicle codes equal positions in the invoice_vehicle_option list, because the vehicle click
   * stores the tapped position directly. -1 means nothing has been picked. setInvoiceUI compares
   * against the literals 0 to 3, so reordering that array means changing these values and that
   * method together.
   */
  private final int VEHICLE_NO_SELECTED = -1;
  private final int VEHICLE_MEMBER = 0;
  private final int VEHICLE_PHONE = 1;
  private final int VEHICLE_DONATE = 2;
  private final int VEHICLE_COMPANY = 3;

  /**
   * Failure dialog, built once in onCreate around an empty list. The query result observer loads
   * the failed entries into its adapter and then shows it.
   */
  private MaterialDialog opetixFailDialog;
  /**
   * Groups thousands and keeps at most one fraction digit, rounding half-even. For example,
   * 1234.56 prints as 1,234.6 and 1200 prints as 1,200.
   */
  private NumberFormat formatter = new DecimalFormat("#,###.#");

  /**
   * Current vehicle code. The vehicle list click writes it; validation, the request builder and
   * onResume read it. It stays -1 until the user picks an option, and validation rejects -1
   * whenever a processing fee is charged.
   */
  private int vehicle = VEHICLE_NO_SELECTED;
  private InvoiceConfigViewModel invoiceConfigViewModel;
  /**
   * Invoice settings copied from the arguments in onCreate. Only checkContactAddress reads this
   * field; initViewByPreloadData reads its own local copy from the arguments.
   */
  private InvoiceConfigSettingDto invoiceConfigSettingDto;
  private List<WelfareUnitDto> welfareUnitDtos;
  /**
   * Welfare unit used when a donation goes to a listed unit. initViewByPreloadData sets it to the
   * first unit passed in, and tapping a row of the welfare list replaces it.
   */
  private WelfareUnitDto currentWelfareUnit = null;
  /**
   * Lets the saved barcode and company fields be prefilled only once per view. It is cleared after
   * the first fill and set back to true in onDestroyView, so a later run on the same view does not
   * overwrite text the user has typed.
   */
  private boolean initValue = true;
  /**
   * Counts delayed result queries made after NotFoundError answers. It is compared with the
   * server's pollingTimes and reset to 0 when the timeout dialog appears.
   */
  private int retryCount = 0;
  /**
   * Set to true when the refund is submitted. It is cleared by a server error, by any error code
   * except NotFoundError, when the failure list is shown and when the success dialog is confirmed.
   * While it is true, the back button and handleBackPressed do nothing.
   */
  private boolean refunding = false;

  /**
   * Static entry point used by ConfirmClickListener. It forwards the footer views unchanged to the
   * private confirmRefund; the last argument is the clicked button.
   */
  public static void showRefundConfirmDialog(
      RefundConfirmFragment refundConfirmFragment, RadioGroup donateOption,
      TextView invoiceVehicleTitle, View invoiceVehicleLayout, EditText phoneBarcodeInput,
      View phoneBarcodeInputErrorNotice, EditText loveCodeInput, View donateCodeInputErrorNotice,
      EditText companyNameInput, EditText companyInvoiceNumberInput,
      View companyInvoiceNumberInputErrorNotice, CheckBox savePhoneBarcode, RadioButton chooseUnit,
      CheckBox saveCompanyInvoiceNumber, View view) {
    refundConfirmFragment.confirmRefund(
        donateOption, invoiceVehicleTitle, invoiceVehicleLayout, phoneBarcodeInput,
        phoneBarcodeInputErrorNotice, loveCodeInput, donateCodeInputErrorNotice, companyNameInput,
        companyInvoiceNumberInput, companyInvoiceNumberInputErrorNotice, savePhoneBarcode,
        chooseUnit, saveCompanyInvoiceNumber, view);
  }

  private void initRefundFailDialog() {
    // Inflated without a parent because the view becomes the custom view of a MaterialDialog
    // rather than part of a layout.
    View failDialogView = View.inflate(mContext, R.layout.opentix_fail_dialog, null);
    RecyclerView failList = failDialogView.findViewById(R.id.failList);
    TextView confirmButton = failDialogView.findViewById(R.id.confirm);
    TextView title = failDialogView.findViewById(R.id.title);
    title.setText(getResources().getString(R.string.refund_fail_title));
    // Starts empty. The query result observer later calls setNewData with the tickets that failed.
    RefundFailAdapter failAdapter = new RefundFailAdapter(Lists.newArrayList());
    failList.setLayoutManager(new LinearLayoutManager(mContext));
    failList.setAdapter(failAdapter);
    failList.setNestedScrollingEnabled(false);
    confirmButton.setOnClickListener(
        v -> {
          // Confirming drops this screen and everything above orderDetailFragment, keeping that
          // destination because inclusive is false. The isAdded check skips navigation when the
          // fragment is no longer attached.
          opetixFailDialog.dismiss();
          if (isAdded()) {
            NavController navController = getNavController();
            navController.popBackStack(R.id.orderDetailFragment, false);
          }
        });
    // With cancelable false, back and outside taps do not close the dialog, so the user leaves it
    // through the confirm button and its navigation.
    opetixFailDialog = new MaterialDialog.Builder(mContext).customView(failDialogView, false).cancelable(false).build();
  }

  /**
   * Validates first, so error styling appears even when the incomplete-data message is shown. It
   * then replaces any open dialog with either the confirmation prompt or that message; the refund
   * is sent only from the prompt's positive button.
   */
  private void confirmRefund(
      RadioGroup donateOption, TextView invoiceVehicleTitle, View invoiceVehicleLayout,
      EditText phoneBarcodeInput, View phoneBarcodeInputErrorNotice, EditText loveCodeInput,
      View donateCodeInputErrorNotice, EditText companyNameInput,
      EditText companyInvoiceNumberInput, View companyInvoiceNumberInputErrorNotice,
      CheckBox savePhoneBarcode, RadioButton chooseUnit, CheckBox saveCompanyInvoiceNumber,
      View view) {
    // Checks the fields of the chosen vehicle and marks errors on screen. When there is no
    // processing fee it returns true without checking anything.
    boolean available =
        checkoutInvoiceAvailable(
            donateOption, invoiceVehicleTitle, invoiceVehicleLayout, phoneBarcodeInput,
            phoneBarcodeInputErrorNotice, loveCodeInput, donateCodeInputErrorNotice, companyNameInput,
            companyInvoiceNumberInput, companyInvoiceNumberInputErrorNotice);
    // Only one dialog is held in the inherited dialog field, so the old one is dismissed before
    // the field is overwritten. Otherwise it would stay on screen with no reference left to close
    // it.
    if (dialog != null && dialogSafeToClose(dialog)) {
      dialog.dismiss();
    }

    if (available) {
      dialog = new MaterialDialog.Builder(mContext)
          .title(getResources().getString(R.string.refund_confirm_title))
          .content(getResources().getString(R.string.refund_confirm_message))
          .positiveText(R.string.common_confirm)
          .onPositive(
              new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(
                    @NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  // Maps the chosen vehicle to InvoiceDataDto. Its four arguments are, in order,
                  // the company invoice number, the company name, the phone barcode and the love
                  // code, as the company, phone and donation cases below pass them.
                  InvoiceDataDto invoiceDataDto;
                  switch (vehicle) {
                    // No vehicle can reach this point only when there is no fee, because
                    // validation rejects -1 otherwise. Both this case and the member carrier send
                    // all four fields as null.
                    case VEHICLE_NO_SELECTED:
                    case VEHICLE_MEMBER:
                      invoiceDataDto = new InvoiceDataDto(null, null, null, null);
                      break;
                    case VEHICLE_PHONE:
                      invoiceDataDto =
                          new InvoiceDataDto(
                              null, null, phoneBarcodeInput.getText().toString(), null);
                      // Stores the barcode in the member's invoice settings only when the box is
                      // ticked. The update is issued on confirm, just before the refund call, and
                      // the refund does not wait for it.
                      if (savePhoneBarcode.isChecked()) {
                        invoiceConfigViewModel.updateMobileBarcode(
                            new MobileBarcodeDto(phoneBarcodeInput.getText().toString()));
                      }
                      break;
                    case VEHICLE_DONATE:
                      // A listed unit sends its love code. When no unit or no code is present, the
                      // whole invoice data is null rather than an object with null fields.
                      if (chooseUnit.isChecked()) {
                        if (currentWelfareUnit != null && currentWelfareUnit.loveCode != null) {
                          invoiceDataDto =
                              new InvoiceDataDto(null, null, null, currentWelfareUnit.loveCode);
                        } else {
                          invoiceDataDto = null;
                        }
                      } else {
                        // Typed love code, already checked by checkDonateCode during validation
                        // because the input option was selected.
                        invoiceDataDto =
                            new InvoiceDataDto(null, null, null, loveCodeInput.getText().toString());
                      }
                      break;
                    case VEHICLE_COMPANY:
                      invoiceDataDto =
                          new InvoiceDataDto(
                              companyInvoiceNumberInput.getText().toString(),
                              companyNameInput.getText().toString(), null, null);
                      // Saves the company name and number as the member's company invoice data,
                      // but only when the save box is ticked.
                      if (saveCompanyInvoiceNumber.isChecked()) {
                        invoiceConfigViewModel.updateCompanyInvoiceData(
                            new CompanyInvoiceDto(
                                companyNameInput.getText().toString(),
                                companyInvoiceNumberInput.getText().toString()));
                      }
                      break;
                    default:
                      invoiceDataDto = new InvoiceDataDto(null, null, null, null);
                      break;
                  }
                  // Collects the subNumber of every ticket across all programs into a raw list.
                  // For example, two programs with 2 and 1 tickets give three entries in program
                  // order.
                  List tickets = Lists.newArrayList();
                  if (refundConfirmListDto.orderData != null) {
                    for (RefundOrderProgramDto order : refundConfirmListDto.orderData) {
                      for (OrderRefundTicketDto ticket : order.tickets) {
                        tickets.add(ticket.subNumber);
                      }
                    }
                  }
                  RefundBodyDto refundBodyDto = new RefundBodyDto(tickets, invoiceDataDto);
                  // Set before the call, so back navigation is blocked as soon as the request is
                  // sent and stays blocked until an outcome or error clears it.
                  refunding = true;
                  // The request uses the order id of the first ticket of the first program,
                  // together with every collected subNumber.
                  viewModel.refund(
                      refundConfirmListDto.orderData.get(0).tickets.get(0).orderId, refundBodyDto);
                }
              })
          .negativeText(R.string.common_think)
          .build();
      dialog.show();
    } else {
    // Invoice data incomplete. A plain message dialog appears, while the field styling set by
    // validation shows what needs fixing.
    dialog = new MaterialDialog.Builder(mContext)
        .content(R.string.refund_invoice_not_complete_message)
        .positiveText(R.string.common_confirm)
        .build();
    dialog.show();
    }
  }

  /**
   * Applies a vehicle choice to the footer: it writes the option text, collapses the list, shows
   * only the matching sub-layout and resets the error styling. It runs from the vehicle click and
   * from onResume, so the choice is redrawn when the user returns to this screen.
   */
  private void setInvoiceUI(int which) {
    // Reaches the footer through the list adapter, so initViewByPreloadData must already have set
    // that adapter.
    RefundConfirmDetailListAdapter refundConfirmDetailListAdapter =
        (RefundConfirmDetailListAdapter) binding.refundContentList.getAdapter();
    View footerLayout = refundConfirmDetailListAdapter.getFooterLayout();
    TextView invoiceVehicle = footerLayout.findViewById(R.id.invoiceVehicle);
    RecyclerView vehicleList = footerLayout.findViewById(R.id.vehicleList);
    RecyclerView welfareList = footerLayout.findViewById(R.id.welfareList);
    View memberVehicleLayout = footerLayout.findViewById(R.id.memberVehicleLayout);
    View phoneBarcodeLayout = footerLayout.findViewById(R.id.phoneBarcodeLayout);
    View donateLayout = footerLayout.findViewById(R.id.donateLayout);
    View companyInvoiceLayout = footerLayout.findViewById(R.id.companyInvoiceLayout);
    TextView invoiceVehicleTitle = footerLayout.findViewById(R.id.invoiceVehicleTitle);
    View invoiceVehicleLayout = footerLayout.findViewById(R.id.invoiceVehicleLayout);

    VehicleAdapter vehicleAdapter = (VehicleAdapter) vehicleList.getAdapter();
    WelfareUnitAdapter welfareUnitAdapter = (WelfareUnitAdapter) welfareList.getAdapter();
    // which indexes the option strings. For example, 2 shows the third option's text and makes
    // only donateLayout visible.
    invoiceVehicle.setText(vehicleAdapter.getData().get(which));
    vehicleList.setVisibility(View.GONE);
    memberVehicleLayout.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
    phoneBarcodeLayout.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
    donateLayout.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
    companyInvoiceLayout.setVisibility(which == 3 ? View.VISIBLE : View.GONE);
    // Puts back the normal title color in case a failed validation turned it to the error color.
    invoiceVehicleTitle.setTextColor(
        getResources().getColor(R.color.checkout_text_primary, null));

    // Removes any error drawable left by validation, then paints the selector white.
    invoiceVehicleLayout.setBackground(null);
    invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R.color.white));

    // Stops here when the vehicle is donation or when there are no welfare units. Otherwise it
    // passes position 0 to the welfare adapter's setOnItemClick.
    if (vehicle == VEHICLE_DONATE || welfareUnitAdapter == null || welfareUnitAdapter.getData().isEmpty()) {
      return;
    }

    welfareUnitAdapter.setOnItemClick(welfareList, 0);
  }

  @Override
  protected NavBarState getNavBarState() {
    return BaseFragment.NavBarState.HIDE;
  }

  @Override
  public void handleBackPressed() {
    // System back is ignored while a refund is in progress.
    if (isAdded() && !refunding) {
      NavController navController = getNavController();
      navController.popBackStack();
    }
  }

  @Override
  protected void initTalkBack() {

  }

  @Override
  protected void initViewByPreloadData() {
    super.initViewByPreloadData();
    // One row per program from the confirm list. The header and footer are inflated separately;
    // the footer holds the totals, the payment method and all invoice controls.
    BaseQuickAdapter<RefundOrderProgramDto, BaseViewHolder> refundConfirmDetailListAdapter =
        new RefundConfirmDetailListAdapter(refundConfirmListDto.orderData);

    View headerLayout = View.inflate(mContext, R.layout.refund_confrim_header_view, null);
    refundConfirmDetailListAdapter.addHeaderView(headerLayout);
    View footerLayout = View.inflate(mContext, R.layout.refund_confirm_footer_view, null);
    refundConfirmDetailListAdapter.addFooterView(footerLayout);
    // Passes 10 dp, converted to pixels, as the last spacing argument of OAPlusItemDecoration.
    binding.refundContentList.addItemDecoration(
        new OAPlusItemDecoration(
            0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
    binding.refundContentList.setLayoutManager(new LinearLayoutManager(mContext));
    binding.refundContentList.setAdapter(refundConfirmDetailListAdapter);

    TextView price = footerLayout.findViewById(R.id.price);
    // Fills the localized total template with the formatted amount. For example, a totalPrice of
    // 2400 inserts 2,400.
    price.setText(
        String.format(
            mContext.getResources().getString(R.string.refund_item_total_price),
            formatter.format(refundConfirmListDto.totalPrice)));

    TextView fee = footerLayout.findViewById(R.id.fee);
    fee.setText(
        String.format(
            mContext.getResources().getString(R.string.refund_item_fee),
            formatter.format(refundConfirmListDto.totalProcessingFee)));
    // The cultural gift row is shown only for amounts above 0. A null or 0 amount leaves the row
    // with the visibility set in the layout.
    if (refundConfirmListDto.totalRefundCulturalGift != null
        && refundConfirmListDto.totalRefundCulturalGift > 0) {
      TextView returnAdulthoodCoin = footerLayout.findViewById(R.id.returnAdulthoodCoin);
      returnAdulthoodCoin.setText(
          String.format(
              mContext.getResources().getString(R.string.refund_return_adulthood_coin),
              formatter.format(refundConfirmListDto.totalRefundCulturalGift)));
      footerLayout.findViewById(R.id.returnAdulthoodCoin).setVisibility(View.VISIBLE);
    }

    if (refundConfirmListDto.totalRefundCultureCoins != null
        && refundConfirmListDto.totalRefundCultureCoins > 0) {
      // When some coins expired, the two-number template is used. For example, 500 returned with
      // 100 expired inserts 500 and 100; otherwise only the returned amount is inserted.
      if (refundConfirmListDto.totalExpiredCultureCoins != null
          && refundConfirmListDto.totalExpiredCultureCoins != 0) {
        TextView point = footerLayout.findViewById(R.id.returnPoint);
        point.setText(
            String.format(
                mContext.getResources()
                    .getString(R.string.refund_return_point_cotain_expired),
                formatter.format(refundConfirmListDto.totalRefundCultureCoins),
                formatter.format(refundConfirmListDto.totalExpiredCultureCoins)));
      } else {
        TextView point = footerLayout.findViewById(R.id.returnPoint);
        point.setText(
            String.format(
                mContext.getResources().getString(R.string.refund_return_point),
                formatter.format(refundConfirmListDto.totalRefundCultureCoins)));
      }
    }
    // Visibility is set apart from the text, so a null or non-positive coin total hides the row
    // even though no text was set for it.
    footerLayout
        .findViewById(R.id.returnPoint)
        .setVisibility(
            refundConfirmListDto.totalRefundCultureCoins != null
                && refundConfirmListDto.totalRefundCultureCoins > 0
                ? View.VISIBLE
                : View.GONE);

    // Types 3 and 2 show a wallet label. Types 0 and 1 either show the card's last four digits or
    // hide the row, depending on Strings.isNullOrEmpty for those digits. Any other type hides the row.
    switch (refundConfirmListDto.paymentType) {
      case 3:
        TextView paymentGooglePay = footerLayout.findViewById(R.id.paymentMethod);
        paymentGooglePay.setText(getResources().getString(R.string.refund_payment_google_pay));
        break;
      case 2:
        TextView paymentApplePay = footerLayout.findViewById(R.id.paymentMethod);
        paymentApplePay.setText(getResources().getString(R.string.refund_payment_apple_pay));
        break;
      case 1:
      case 0:
        if (Strings.isNullOrEmpty(refundConfirmListDto.creditCardLast4Digits)) {
          footerLayout.findViewById(R.id.paymentMethod).setVisibility(View.GONE);
        } else {
          TextView paymentCard = footerLayout.findViewById(R.id.paymentMethod);
          paymentCard.setText(
              String.format(
                  getResources().getString(R.string.refund_card_number),
                  refundConfirmListDto.creditCardLast4Digits));
          footerLayout.findViewById(R.id.paymentMethod).setVisibility(View.VISIBLE);
        }
        break;
      default:
        footerLayout.findViewById(R.id.paymentMethod).setVisibility(View.GONE);
        break;
    }

    // Total ticket count shown in the bottom bar, taken from the server total rather than counted
    // from the list.
    binding.totalCountValue.setText(String.valueOf(refundConfirmListDto.totalRefundQuantity));

    // Every view below lives in the footer. The lookups are made once here and passed to the
    // listeners and to ConfirmClickListener.
    View invoiceVehicleSelector = footerLayout.findViewById(R.id.invoiceVehicleSelector);

    View memberVehicleLayout = footerLayout.findViewById(R.id.memberVehicleLayout);
    View phoneBarcodeLayout = footerLayout.findViewById(R.id.phoneBarcodeLayout);
    View donateLayout = footerLayout.findViewById(R.id.donateLayout);
    View companyInvoiceLayout = footerLayout.findViewById(R.id.companyInvoiceLayout);
    View invoiceVehicleLayout = footerLayout.findViewById(R.id.invoiceVehicleLayout);
    View contactDataEmptyLayout = footerLayout.findViewById(R.id.contactDataEmptyLayout);
    View contactDataLayout = footerLayout.findViewById(R.id.contactDataLayout);
    View addNewAddress = footerLayout.findViewById(R.id.addNewAddress);
    View donateCodeInputErrorNotice = footerLayout.findViewById(R.id.donateCodeInputErrorNotice);
    View companyInvoiceNumberInputErrorNotice =
        footerLayout.findViewById(R.id.companyInvoiceNumberInputErrorNotice);
    View phoneBarcodeInputErrorNotice = footerLayout.findViewById(R.id.phoneBarcodeInputErrorNotice);
    View welfareUnitSelector = footerLayout.findViewById(R.id.welfareUnitSelector);
    View companyNameHint = footerLayout.findViewById(R.id.companyNameHint);
    View companyInvoiceNumberHint = footerLayout.findViewById(R.id.companyInvoiceNumberHint);
    RecyclerView vehicleList = footerLayout.findViewById(R.id.vehicleList);
    RecyclerView welfareList = footerLayout.findViewById(R.id.welfareList);
    TextView invoiceVehicle = footerLayout.findViewById(R.id.invoiceVehicle);
    TextView invoiceVehicleTitle = footerLayout.findViewById(R.id.invoiceVehicleTitle);
    TextView welfareUnit = footerLayout.findViewById(R.id.welfareUnit);
    TextView nameText = footerLayout.findViewById(R.id.name);
    TextView addressText = footerLayout.findViewById(R.id.address);
    TextView phoneText = footerLayout.findViewById(R.id.phone);
    CheckBox savePhoneBarcode = footerLayout.findViewById(R.id.savePhoneBarcode);
    CheckBox saveCompanyInvoiceNumber = footerLayout.findViewById(R.id.saveCompanyInvoiceNumber);
    EditText companyNameInput = footerLayout.findViewById(R.id.companyNameInput);
    EditText companyInvoiceNumberInput = footerLayout.findViewById(R.id.companyInvoiceNumberInput);
    EditText loveCodeInput = footerLayout.findViewById(R.id.love_code_input);
    EditText phoneBarcodeInput = footerLayout.findViewById(R.id.phoneBarcodeInput);
    RadioGroup donateOption = footerLayout.findViewById(R.id.donateOption);
    RadioButton chooseUnit = footerLayout.findViewById(R.id.chooseUnit);
    RadioButton inputUnit = footerLayout.findViewById(R.id.inputUnit);

    // A null or 0 fee needs no invoice, so the carrier block is hidden. checkoutInvoiceAvailable
    // skips validation under the same condition.
    if (refundConfirmListDto.totalProcessingFee == null
        || refundConfirmListDto.totalProcessingFee == 0) {
      invoiceVehicleLayout.setVisibility(View.GONE);
    }

    binding.data1.setText(getResources().getString(R.string.refund_total_price));
    // Prefixes the formatted refund total with a dollar sign. For example, 1500 shows as $1,500.
    binding.data1Value.setText("$" + formatter.format(refundConfirmListDto.totalRefundPrice));

    // The adapter is built from the welfare list in the arguments, the same list onCreate stored
    // in welfareUnitDtos.
    WelfareUnitAdapter welfareUnitAdapter =
        new WelfareUnitAdapter(
            RefundConfirmFragmentArgs.fromBundle(getArguments()).getWelfares().welfareUnitDtos);
    // Defaults to the first unit when the list is non-empty. With a null or empty list,
    // currentWelfareUnit keeps its previous value.
    if (welfareUnitDtos != null && welfareUnitDtos.size() > 0) {
      currentWelfareUnit = welfareUnitDtos.get(0);
      welfareUnit.setText(welfareUnitDtos.get(0).name);
    }
    // Tapping a unit makes it the donation target, shows its name in the selector and collapses
    // the list.
    welfareUnitAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            currentWelfareUnit = (WelfareUnitDto) adapter.getData().get(position);
            welfareUnit.setText(currentWelfareUnit.name);
            welfareList.setVisibility(View.GONE);
          }
        });
    welfareList.setLayoutManager(new LinearLayoutManager(mContext));
    welfareList.setAdapter(welfareUnitAdapter);

    // The option strings come from the invoice_vehicle_option array. Their positions are the
    // vehicle codes, which the click below stores as they are.
    VehicleAdapter vehicleAdapter = new VehicleAdapter(
        Lists.newArrayList(getResources().getStringArray(R.array.invoice_vehicle_option)));
    vehicleAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            vehicle = position;
            setInvoiceUI(vehicle);
          }
        });
    vehicleList.setLayoutManager(new LinearLayoutManager(mContext));
    vehicleList.setAdapter(vehicleAdapter);
    // Local copy read again from the arguments. It hides the field of the same name inside this
    // method.
    InvoiceConfigSettingDto invoiceConfigSettingDto =
        RefundConfirmFragmentArgs.fromBundle(getArguments()).getInvoiceConfig();
    // Without settings, or later without a contact, the empty prompt is shown in place of the
    // contact details.
    if (invoiceConfigSettingDto == null) {
      contactDataEmptyLayout.setVisibility(View.VISIBLE);
      contactDataLayout.setVisibility(View.GONE);
    } else {
      if (invoiceConfigSettingDto.contact == null) {
        contactDataEmptyLayout.setVisibility(View.VISIBLE);
        contactDataLayout.setVisibility(View.GONE);
      } else {
        contactDataEmptyLayout.setVisibility(View.GONE);
        contactDataLayout.setVisibility(View.VISIBLE);
        nameText.setText(
            OpenArtsUtil.getInstance().maskName(mContext, invoiceConfigSettingDto.contact.name));
        // The zip code resolves to a city and then to an area in that city. The address is the
        // city name, the area name and the street text joined without separators, and it is masked
        // before display.
        TaiwanCityDto taiwanCityDto =
            OpenArtsUtil.getInstance()
                .getCityByZipCode(mContext, invoiceConfigSettingDto.contact.zipCode);
        TaiwanAreaDto taiwanAreaDto =
            OpenArtsUtil.getInstance()
                .getAreaFromCity(mContext, taiwanCityDto, invoiceConfigSettingDto.contact.zipCode);
        String address =
            taiwanCityDto.cityName
                + taiwanAreaDto.name
                + invoiceConfigSettingDto.contact.address;
        addressText.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
        phoneText.setText(
            OpenArtsUtil.getInstance().maskPhone(mContext, invoiceConfigSettingDto.contact.phoneNumber));
      }
      // A saved barcode is prefilled and its save box ticked, so confirming with the phone vehicle
      // saves it again unless the user unticks the box.
      String mobileBarcode = invoiceConfigSettingDto.mobileBarcode;
      if (mobileBarcode != null && initValue) {
        phoneBarcodeInput.setText(mobileBarcode);
        savePhoneBarcode.setChecked(true);
      }
      CompanyInvoiceDto company = invoiceConfigSettingDto.company;
      // A saved company fills the name from letterhead and the number from taxId, and ticks its
      // save box.
      if (company != null && initValue) {
        companyNameInput.setText(company.letterhead);
        companyInvoiceNumberInput.setText(invoiceConfigSettingDto.company.taxId);
        saveCompanyInvoiceNumber.setChecked(true);
      }
      // Cleared only when settings exist. Without settings, a later run would still try to prefill
      // the fields.
      initValue = false;
    }

    invoiceVehicleSelector.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Hides the keyboard first, so it does not cover the list that is about to open.
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            vehicleList.setVisibility(
                vehicleList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // When the list opens with a choice already made, the radio buttons are ticked only
            // after the next layout pass. The row views read through getChildAt exist only after
            // the list has been laid out.
            if (vehicleList.getVisibility() == View.VISIBLE && vehicle != -1) {
              final VehicleAdapter adapter = (VehicleAdapter) vehicleList.getAdapter();
              new StringBuilder()
                  .append("onClick:  couunt = ")
                  .append(vehicleList.getChildCount());
              vehicleList
                  .getViewTreeObserver()
                  .addOnGlobalLayoutListener(
                      new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                          // Assumes one laid-out child view per option at the same index, and
                          // ticks only the radio of the stored vehicle code.
                          for (int i = 0; i < adapter.getData().size(); i++) {
                            RadioButton radioButton =
                                vehicleList.getChildAt(i).findViewById(R.id.radioButton);
                            radioButton.setChecked(i == vehicle);
                          }

                          // Removes itself, so the ticking runs once per opening rather than on
                          // every later layout.
                          vehicleList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                      });
            }
          }
        });

    // Both the contact details and the add-address link open the contact address screen with the
    // same arguments.
    contactDataLayout.setOnClickListener(
        v -> {
          if (isAdded()) {
            NavController navController = getNavController();
            // Taps that arrive after navigation has already left this destination are ignored, so
            // the action is fired only from the screen that defines it.
            if (navController.getCurrentDestination().getId() != R.id.refundConfirmFragment) {
              return;
            }
            ContactAddressFragmentArgs contactAddressFragmentArgs =
                new ContactAddressFragmentArgs.Builder(true).build();
            navController.navigate(
                R.id.action_refundConfirmFragment_to_contactAddressFragment,
                contactAddressFragmentArgs.toBundle());
          }
        });

    addNewAddress.setOnClickListener(
        v -> {
          if (isAdded()) {
            NavController navController = getNavController();
            // Same destination guard as the contact details, so a quick second tap does not fire
            // the action from another screen.
            if (navController.getCurrentDestination().getId() != R.id.refundConfirmFragment) {
              return;
            }
            ContactAddressFragmentArgs contactAddressFragmentArgs =
                new ContactAddressFragmentArgs.Builder(true).build();
            navController.navigate(
                R.id.action_refundConfirmFragment_to_contactAddressFragment,
                contactAddressFragmentArgs.toBundle());
          }
        });

    // Pressing Done on the barcode field validates it and hides the keyboard. Returning true
    // consumes the action, and other actions return false so the default handling runs.
    phoneBarcodeInput.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              checkPhoneBarcode(phoneBarcodeInput, phoneBarcodeInputErrorNotice);
              OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
              return true;
            }
            return false;
          }
        });
    // Pressing Done on the love code field validates it against isDonateUnitValid and updates its
    // error notice.
    loveCodeInput.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              checkDonateCode(loveCodeInput, donateCodeInputErrorNotice);
              OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
              return true;
            }
            return false;
          }
        });
    // Pressing Done on the company number field validates both the name and the number together.
    companyInvoiceNumberInput.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              checkCompanyInvoiceCode(
                  companyNameInput, companyInvoiceNumberInput, companyInvoiceNumberInputErrorNotice);
              OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
              return true;
            }
            return false;
          }
        });

    // Checked before the listener below is attached, so this initial check does not run it. The
    // initial visibility of the unit selector and code field comes from the layout.
    chooseUnit.setChecked(true);

    if (currentWelfareUnit != null) {
      welfareUnit.setText(currentWelfareUnit.name);
    }

    donateOption.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Switching back to a listed unit clears the typed code's error notice and styling,
            // because that field is hidden from now on.
            if (checkedId == chooseUnit.getId()) {
              donateCodeInputErrorNotice.setVisibility(View.GONE);
              loveCodeInput.setBackground(
                  getResources()
                      .getDrawable(R.drawable.item_background_not_selected, null));
            }
            // Exactly one of the unit selector and the love code field is visible, following the
            // checked option.
            welfareUnitSelector.setVisibility(
                checkedId == chooseUnit.getId() ? View.VISIBLE : View.GONE);
            loveCodeInput.setVisibility(
                checkedId == inputUnit.getId() ? View.VISIBLE : View.GONE);
          }
        });
    // Toggles the welfare list open or closed, hiding the keyboard first.
    welfareUnitSelector.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            welfareList.setVisibility(
                welfareList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
          }
        });

    // The label above each company field is shown only while the field has text. For example,
    // clearing the name hides its label again.
    companyNameInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            companyNameHint.setVisibility(
                Strings.isNullOrEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
          }
        });

    companyInvoiceNumberInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            companyInvoiceNumberHint.setVisibility(
                Strings.isNullOrEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
          }
        });

    // ConfirmClickListener holds these footer views, so the confirm button can hand them to
    // validation and to the request builder.
    binding.confirm.setOnClickListener(
        new RefundConfirmFragment.ConfirmClickListener(
            this, donateOption, invoiceVehicleTitle, invoiceVehicleLayout, phoneBarcodeInput,
            phoneBarcodeInputErrorNotice, loveCodeInput, donateCodeInputErrorNotice, companyNameInput,
            companyInvoiceNumberInput, companyInvoiceNumberInputErrorNotice, savePhoneBarcode,
            chooseUnit, saveCompanyInvoiceNumber));
  }

  /**
   * Member carrier check. It returns false without touching any styling when there are no
   * settings; otherwise the result is whether a contact exists, and the selector background is set
   * to match.
   */
  private boolean checkContactAddress(View invoiceVehicleLayout) {
    if (invoiceConfigSettingDto == null) {
      return false;
    }
    boolean available = invoiceConfigSettingDto.contact != null;
    if (available) {
      invoiceVehicleLayout.setBackground(
          getResources().getDrawable(R.drawable.item_background_not_selected, null));
    } else {
      invoiceVehicleLayout.setBackground(
          getResources().getDrawable(R.drawable.item_background_error, null));
    }
    return available;
  }

  /**
   * Passes the barcode text to isPhoneBarcodeValid. The field background and the error notice
   * follow the result, which is returned to the caller.
   */
  private boolean checkPhoneBarcode(EditText phoneBarcodeInput, View phoneBarcodeInputErrorNotice) {
    boolean available =
        OpenArtsUtil.getInstance().isPhoneBarcodeValid(phoneBarcodeInput.getText().toString());
    if (available) {
      phoneBarcodeInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_not_selected, null));
    } else {
      phoneBarcodeInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_error, null));
    }
    phoneBarcodeInputErrorNotice.setVisibility(available ? View.GONE : View.VISIBLE);
    return available;
  }

  /**
   * Passes the love code text to isDonateUnitValid, then styles the field and its notice from the
   * result.
   */
  private boolean checkDonateCode(EditText loveCodeInput, View donateCodeInputErrorNotice) {
    boolean available =
        OpenArtsUtil.getInstance().isDonateUnitValid(loveCodeInput.getText().toString());
    if (available) {
      loveCodeInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_not_selected, null));
    } else {
      loveCodeInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_error, null));
    }
    donateCodeInputErrorNotice.setVisibility(available ? View.GONE : View.VISIBLE);
    return available;
  }

  /**
   * Both checks always run, so each field shows its own state. For example, an empty name with a
   * valid number marks only the name and returns false.
   */
  private boolean checkCompanyInvoiceCode(
      EditText companyNameInput,
      EditText companyInvoiceNumberInput,
      View companyInvoiceNumberInputErrorNotice) {
    boolean available = true;
    if (companyNameInput.getText().length() == 0) {
      available = false;
      companyNameInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_error, null));
    } else {
      companyNameInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_not_selected, null));
    }
    if (OpenArtsUtil.getInstance()
        .isCompanyInvoiceNumberValid(companyInvoiceNumberInput.getText().toString())) {
      companyInvoiceNumberInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_not_selected, null));
      companyInvoiceNumberInputErrorNotice.setVisibility(View.GONE);
    } else {
      available = false;
      companyInvoiceNumberInput.setBackground(
          getResources().getDrawable(R.drawable.item_background_error, null));
      companyInvoiceNumberInputErrorNotice.setVisibility(View.VISIBLE);
    }
    return available;
  }

  private boolean checkoutInvoiceAvailable(
      RadioGroup donateOption, TextView invoiceVehicleTitle, View invoiceVehicleLayout,
      EditText phoneBarcodeInput, View phoneBarcodeInputErrorNotice, EditText loveCodeInput,
      View donateCodeInputErrorNotice, EditText companyNameInput,
      EditText companyInvoiceNumberInput, View companyInvoiceNumberInputErrorNotice) {
    // The vehicle is validated only when a fee is charged. For example, a fee of 20 with vehicle
    // -1 falls to the default case, returns false and marks the selector red.
    if (refundConfirmListDto.totalProcessingFee != null
        && refundConfirmListDto.totalProcessingFee != 0) {
      boolean invoiceAvailable;
      switch (vehicle) {
        case VEHICLE_PHONE:
          // 手機條碼
          invoiceAvailable = checkPhoneBarcode(phoneBarcodeInput, phoneBarcodeInputErrorNotice);
          break;
        case VEHICLE_DONATE:
          // 捐贈發票
          if (donateOption.getCheckedRadioButtonId() == R.id.inputUnit) {
            invoiceAvailable =
                checkDonateCode(loveCodeInput, donateCodeInputErrorNotice);
          } else {
            // A listed unit is valid whenever one is selected. The typed-code check runs only when
            // the input option is checked.
            invoiceAvailable = currentWelfareUnit != null;
          }
          break;
        case VEHICLE_COMPANY:
          // 二聯式、三聯式
          invoiceAvailable =
              checkCompanyInvoiceCode(
                  companyNameInput, companyInvoiceNumberInput, companyInvoiceNumberInputErrorNotice);
          break;
        case VEHICLE_MEMBER:
          // 會員載具
          invoiceAvailable = checkContactAddress(invoiceVehicleLayout);
          break;
        default:
          invoiceAvailable = false;
          break;
      }
      // Repaints the selector title and block from the result, overriding any background set by
      // checkContactAddress.
      if (invoiceAvailable) {
        invoiceVehicleTitle.setTextColor(
            getResources().getColor(R.color.checkout_text_primary, null));
        invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R.color.white, null));
      } else {
        invoiceVehicleTitle.setTextColor(getResources().getColor(R.color.common_error, null));
        invoiceVehicleLayout.setBackground(
            getResources().getDrawable(R.drawable.item_background_error, null));
      }
      return invoiceAvailable;
    }
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All three arguments are read here and kept in fields, before any view exists.
    refundConfirmListDto = RefundConfirmFragmentArgs.fromBundle(getArguments()).getConfirmList();
    invoiceConfigSettingDto =
        RefundConfirmFragmentArgs.fromBundle(getArguments()).getInvoiceConfig();
    welfareUnitDtos =
        RefundConfirmFragmentArgs.fromBundle(getArguments()).getWelfares().welfareUnitDtos;

    // Scoped to the activity, so these view models are shared with other fragments of the same
    // activity.
    viewModel = ViewModelProviders.of(getActivity()).get(RefundViewModel.class);
    mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
    invoiceConfigViewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);
    // Each status first removes the busy mask, and only PROCESSING shows it again, so the mask is
    // visible only while work is in progress.
    viewModel
        .getDataStatusLiveData()
        .observe(
            this,
            new Observer<OpenArtsTicketCacheService.DataStatus>() {
              @Override
              public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                  case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                  case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                  case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    // Resets the status so it is not handled again, and clears refunding so the
                    // user can leave after the error.
                    viewModel.resetDataStatus();
                    refunding = false;

                    showConfirmDialog(
                        getResources().getString(R.string.common_server_side_error_title),
                        getResources().getString(R.string.common_server_side_error_message));
                    break;
                  default:
                    break;
                }
              }
            });
    viewModel
        .getErrorMessageLiveData()
        .observe(
            this,
            new Observer<BaseViewModel.ErrorData>() {
              @Override
              public void onChanged(BaseViewModel.ErrorData errorData) {
                // Errors with no message object or no code are ignored.
                if (errorData == null || errorData.getErrorMessageDto() == null) {
                  return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                  return;
                }
                // Every code except NotFoundError ends the refund attempt and unblocks navigation.
                // NotFoundError keeps refunding true while the result is being polled.
                if (errorData.getErrorMessageDto().code != ServerErrorCode.NotFoundError) {
                  refunding = false;
                }
                switch (errorData.getErrorMessageDto().code) {
                  case ServerErrorCode.Unauthorized:
                    dismissBusyMask();
                    break;
                  case ServerErrorCode.NotFoundError:
                    // Retries while the count is at most pollingTimes. For example, with
                    // pollingTimes 3 the counts 0 to 3 each schedule a query, so four retries run,
                    // and the fifth NotFoundError shows the timeout dialog.
                    if (retryCount
                        <= viewModel.getRefundResultLiveData().getValue().pollingTimes) {
                      retryCount++;
                      showBusyMask();
                      // The delay runs on RxJava's default computation scheduler, and the query is
                      // switched back to the main thread. The subscription is kept in the
                      // inherited disposables.
                      disposables.add(
                          Completable.complete()
                              .delay(
                                  viewModel.getRefundResultLiveData().getValue().pollingInterval,
                                  TimeUnit.MILLISECONDS)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(
                                  new Action() {
                                    @Override
                                    public void run() throws Exception {
                                      viewModel.getRefundResultById(
                                          viewModel.getRefundResultLiveData().getValue().queryId);
                                    }
                                  }));
                    } else {
                      // Retries are used up, so the counter returns to 0. Try again queries the
                      // same queryId, which starts a new round of counted polling if the result is
                      // still missing.
                      dismissBusyMask();
                      retryCount = 0;
                      if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                      }

                      dialog = new MaterialDialog.Builder(mContext)
                          .title(getResources().getString(R.string.refund_timeout_title))
                          .content(getResources().getString(R.string.refund_timeout_message))
                          .positiveText(R.string.common_try_again)
                          .onPositive(
                              new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(
                                    @NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                                  viewModel.getRefundResultById(
                                      viewModel.getRefundResultLiveData().getValue().queryId);
                                }
                              })
                          .build();
                      dialog.show();
                    }
                    break;
                  case ServerErrorCode.NO_INTERNET_ERROR:
                    dismissBusyMask();
                    // Shows the connection dialog only when a confirm dialog is not already on
                    // screen, so repeated failures do not stack dialogs.
                    if (!isConfirmDialogShowing()) {
                      showConfirmDialog(
                          getResources().getString(R.string.common_command_fail_title),
                          getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                  default:
                    dismissBusyMask();
                    // A server message is shown as is, replacing any open dialog. Without one, the
                    // inherited default error message is used.
                    if (errorData.getErrorMessageDto() != null
                        && !Strings.isNullOrEmpty(errorData.getErrorMessageDto().message)) {
                      if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                      }

                      dialog = new MaterialDialog.Builder(mContext)
                          .title(getResources().getString(R.string.common_notice_title))
                          .content(errorData.getErrorMessageDto().message)
                          .positiveText(R.string.common_confirm)
                          .build();
                      dialog.show();
                    } else {
                      showDefaultErrorMessage();
                    }
                    break;
                }
                viewModel.clearErrorMessage();
              }
            });
    // Each non-null refund result starts a status query with its queryId. A null value is skipped.
    viewModel
        .getRefundResultLiveData()
        .observe(
            this,
            new Observer<RefundResultDto>() {
              @Override
              public void onChanged(RefundResultDto refundResultDto) {
                if (refundResultDto == null) {
                  return;
                }
                viewModel.getRefundResultById(refundResultDto.queryId);
              }
            });
    viewModel
        .getQueryRefundResultLiveData()
        .observe(
            this,
            new Observer<List<QueryRefundResultDto>>() {
              @Override
              public void onChanged(List<QueryRefundResultDto> queryRefundResultDtos) {
                if (queryRefundResultDtos == null) {
                  return;
                }
                // Collects the entries whose isSuccess is false. An empty collection means every
                // ticket was refunded.
                List<QueryRefundResultDto> fail = Lists.newArrayList();
                for (QueryRefundResultDto queryRefundResultDto : queryRefundResultDtos) {
                  if (!queryRefundResultDto.isSuccess) {
                    fail.add(queryRefundResultDto);
                  }
                }
                if (dialog != null && dialogSafeToClose(dialog)) {
                  dialog.dismiss();
                }

                if (fail.isEmpty()) {
                  // All tickets succeeded. The dialog cannot be cancelled, and confirming clears
                  // refunding and returns to the order detail.
                  dialog = new MaterialDialog.Builder(mContext)
                      .title(getResources().getString(R.string.refund_success_title))
                      .content(getResources().getString(R.string.refund_success_message))
                      .cancelable(false)
                      .positiveText(R.string.common_confirm)
                      .onPositive(
                          new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(
                                @NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                              refunding = false;
                              if (isAdded()) {
                                NavController navController = getNavController();
                                navController.popBackStack(R.id.orderDetailFragment, false);
                              }
                            }
                          })
                      .build();
                  dialog.show();
                } else {
                  // Some tickets failed. The prebuilt failure dialog's list receives only the
                  // failed entries; its confirm button returns to the order detail.
                  RecyclerView failList = (RecyclerView) opetixFailDialog.findViewById(R.id.failList);
                  RefundFailAdapter refundFailAdapter =
                      (RefundFailAdapter) failList.getAdapter();
                  refundFailAdapter.setNewData(fail);
                  opetixFailDialog.show();
                  refunding = false;
                }
              }
            });
    // Same status handling as the refund view model, but this one leaves refunding untouched.
    mainViewModel
        .getDataStatusLiveData()
        .observe(
            this,
            new Observer<OpenArtsTicketCacheService.DataStatus>() {
              @Override
              public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                  case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                  case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                  case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    mainViewModel.resetDataStatus();

                    showConfirmDialog(
                        getResources().getString(R.string.common_server_side_error_title),
                        getResources().getString(R.string.common_server_side_error_message));
                    break;
                  default:
                    break;
                }
              }
            });
    mainViewModel
        .getCartBriefInfoLiveData()
        .observe(
            this,
            new Observer<CartBriefDto>() {
              @Override
              public void onChanged(CartBriefDto cartBriefDto) {
                // Each cart summary restarts the inherited countdown on the cart button and
                // updates the item badge.
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
              }
            });
    mainViewModel
        .getErrorMessageLiveData()
        .observe(
            this,
            new Observer<BaseViewModel.ErrorData>() {
              @Override
              public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData == null || errorData.getErrorMessageDto() == null) {
                  return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                  return;
                }
                switch (errorData.getErrorMessageDto().code) {
                  // Unauthorized and ProfileNotCompleteAuthError are dropped without a dialog; the
                  // error is still cleared below.
                  case ServerErrorCode.Unauthorized:
                  case ServerErrorCode.ProfileNotCompleteAuthError:
                    break;
                  case ServerErrorCode.NO_INTERNET_ERROR:
                    if (!isConfirmDialogShowing()) {
                      showConfirmDialog(
                          getResources().getString(R.string.common_command_fail_title),
                          getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                  default:
                    showDefaultErrorMessage();
                    break;
                }
                mainViewModel.clearErrorMessage();
              }
            });
    // Status and error handling for the invoice setting updates issued when a save box is ticked
    // on confirm.
    invoiceConfigViewModel
        .getDataStatusLiveData()
        .observe(
            this,
            new Observer<OpenArtsTicketCacheService.DataStatus>() {
              @Override
              public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                  case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                  case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                  case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    invoiceConfigViewModel.resetDataStatus();

                    showConfirmDialog(
                        getResources().getString(R.string.common_server_side_error_title),
                        getResources().getString(R.string.common_server_side_error_message));
                    break;
                  default:
                    break;
                }
              }
            });
    invoiceConfigViewModel
        .getErrorMessageLiveData()
        .observe(
            this,
            new Observer<BaseSensitiveViewModel.ErrorData>() {
              @Override
              public void onChanged(BaseSensitiveViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null || errorData.getErrorMessageDto() == null) {
                  return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                  return;
                }
                switch (errorData.getErrorMessageDto().code) {
                  case ServerErrorCode.Unauthorized:
                    break;
                  case ServerErrorCode.NO_INTERNET_ERROR:
                    if (!isConfirmDialogShowing()) {
                      showConfirmDialog(
                          getResources().getString(R.string.common_command_fail_title),
                          getResources().getString(R.string.common_command_fail_message));
                    }
                    break;
                  default:
                    showDefaultErrorMessage();
                    break;
                }
                invoiceConfigViewModel.clearErrorMessage();
              }
            });
    // Built in onCreate, after the observers are attached and before the query result observer can
    // use it.
    initRefundFailDialog();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned root view to the
    // container itself.
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.refund_confirm_frag, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The activity-scoped refund view model outlives this fragment, so it is reset when the
    // fragment is destroyed.
    viewModel.reset();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A new view gets the saved barcode and company prefilled again.
    initValue = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the cart summary, which restarts the countdown through the cart observer.
    mainViewModel.getCartBriefInfo();
    // Redraws the chosen vehicle's footer section, for example after returning from the contact
    // address screen.
    if (vehicle != -1) {
      setInvoiceUI(vehicle);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The on-screen back button follows the same refunding guard as system back.
    binding.backButton.setOnClickListener(
        v -> {
          if (isAdded() && !refunding) {
            NavController navController = getNavController();
            navController.popBackStack();
          }
        });
    binding.cart.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CognitoServiceUtil cognitoServiceUtil =
                CognitoServiceUtil.newInstance(
                    new CognitoServiceUtil.CognitoServiceUtilListener() {
                      @Override
                      public void signInSuccess(String name) {
                        if (isAdded() && getNavController().getCurrentDestination().getId()
                            == R.id.refundPolicyFragment && isAdded()) {
                          CartFragmentArgs cartFragmentArgs =
                              new CartFragmentArgs.Builder(null, null).build();
                          getNavController().navigate(
                              R.id.action_refundPolicyFragment_to_cartFragment,
                              cartFragmentArgs.toBundle());
                        }
                      }

                      @Override
                      public void signInFail(Exception e) {
                        if (isAdded() && getNavController()
                            .getCurrentDestination()
                            .getId()
                            == R.id.refundPolicyFragment) {
                          dismissBusyMask();
                          AuthFragmentArgs authFragmentArgs =
                              new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.ART_FESTIVAL, null).build();
                          getNavController().navigate(R.id.action_refundPolicyFragment_to_authFragment,
                              authFragmentArgs.toBundle());
                        }
                      }

                      @Override
                      public void signOutSuccess() {}

                      @Override
                      public void signOutFail(Exception e) {}

                      @Override
                      public void needChangePassword(ChallengeContinuation challengeContinuation) {}
                    });
            cognitoServiceUtil.signInByCache(mContext);
          }
        });

    binding.cancel.setOnClickListener(
        v -> {
          // Cancel pops this screen whenever the fragment is attached.
          if (isAdded()) {
            NavController navController = getNavController();
            navController.popBackStack();
          }
        });
    // Tapping the cart first signs in from the cached session. On success it opens the cart; on
    // failure it opens the auth screen with the REFUND source. Both paths run only if this screen
    // is still the current destination.
    binding.cart.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CognitoServiceUtil cognitoServiceUtil =
                CognitoServiceUtil.newInstance(
                    new CognitoServiceUtil.CognitoServiceUtilListener() {
                      @Override
                      public void signInSuccess(String name) {
                        if (isAdded() && getNavController().getCurrentDestination().getId()
                            == R.id.refundConfirmFragment) {
                          CartFragmentArgs cartFragmentArgs =
                              new CartFragmentArgs.Builder(null, null).build();
                          getNavController().navigate(
                              R.id.action_refundConfirmFragment_to_cartFragment,
                              cartFragmentArgs.toBundle());
                        }
                      }

                      @Override
                      public void signInFail(Exception e) {
                        if (isAdded() && getNavController()
                            .getCurrentDestination()
                            .getId()
                            == R.id.refundConfirmFragment) {
                          dismissBusyMask();
                          AuthFragmentArgs authFragmentArgs =
                              new AuthFragmentArgs.Builder(CoreSharedHelper.REFUND, CoreSharedHelper.REFUND, null).build();
                          getNavController().navigate(R.id.action_refundConfirmFragment_to_authFragment,
                              authFragmentArgs.toBundle());
                        }
                      }

                      @Override
                      public void signOutSuccess() {}

                      @Override
                      public void signOutFail(Exception e) {}

                      @Override
                      public void needChangePassword(ChallengeContinuation challengeContinuation) {}
                    });
            cognitoServiceUtil.signInByCache(mContext);
          }
        });
  }

  /**
   * Cart timeout dialog. Confirming it or cancelling it refreshes the access token, and a
   * successful refresh reloads the cart summary, which restarts the countdown through the cart
   * observer.
   */
  @Override
  protected void showTimeOutConfirm() {
    if (dialog != null && dialogSafeToClose(dialog)) {
      dialog.dismiss();
    }

    dialog = new MaterialDialog.Builder(mContext)
        .title(R.string.cart_timeout_title)
        .content(R.string.cart_timeout_message)
        .positiveText(R.string.common_confirm)
        .onPositive(
            new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                CognitoServiceUtil.newInstance(
                    new CognitoServiceUtil.CognitoServiceUtilListener() {
                      @Override
                      public void signInSuccess(String name) {
                        mainViewModel.getCartBriefInfo();
                      }

                      @Override
                      public void signInFail(Exception e) {}

                      @Override
                      public void signOutSuccess() {}

                      @Override
                      public void signOutFail(Exception e) {}

                      @Override
                      public void needChangePassword(ChallengeContinuation challengeContinuation) {}
                    }).updateAccessToken(mContext);
              }
            })
        .cancelListener(
            new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {
                CognitoServiceUtil.newInstance(
                    new CognitoServiceUtil.CognitoServiceUtilListener() {
                      @Override
                      public void signInSuccess(String name) {
                        mainViewModel.getCartBriefInfo();
                      }

                      @Override
                      public void signInFail(Exception e) {
                      }

                      @Override
                      public void signOutSuccess() {
                      }

                      @Override
                      public void signOutFail(Exception e) {
                      }

                      @Override
                      public void needChangePassword(ChallengeContinuation challengeContinuation) {

                      }
                    }
                ).updateAccessToken(mContext);
              }
            })
        .build();
    dialog.show();
  }

  /**
   * Keeps the footer views found in initViewByPreloadData, so a click on the confirm button can
   * pass them to showRefundConfirmDialog.
   */
  private class ConfirmClickListener implements View.OnClickListener {
    private RefundConfirmFragment refundConfirmFragment;
    private RadioGroup donateOption;
    private TextView invoiceVehicleTitle;
    private View invoiceVehicleLayout;
    private EditText phoneBarcodeInput;
    private View phoneBarcodeInputErrorNotice;
    private EditText loveCodeInput;
    private View donateCodeInputErrorNotice;
    private EditText companyNameInput;
    private EditText companyInvoiceNumberInput;
    private View companyInvoiceNumberInputErrorNotice;
    private CheckBox savePhoneBarcode;
    private RadioButton chooseUnit;
    private CheckBox saveCompanyInvoiceNumber;

    public ConfirmClickListener(
        RefundConfirmFragment refundConfirmFragment,
        RadioGroup donateOption,
        TextView invoiceVehicleTitle,
        View invoiceVehicleLayout,
        EditText phoneBarcodeInput,
        View phoneBarcodeInputErrorNotice,
        EditText loveCodeInput,
        View donateCodeInputErrorNotice,
        EditText companyNameInput,
        EditText companyInvoiceNumberInput,
        View companyInvoiceNumberInputErrorNotice,
        CheckBox savePhoneBarcode,
        RadioButton chooseUnit,
        CheckBox saveCompanyInvoiceNumber) {
      this.refundConfirmFragment = refundConfirmFragment;
      this.donateOption = donateOption;
      this.invoiceVehicleTitle = invoiceVehicleTitle;
      this.invoiceVehicleLayout = invoiceVehicleLayout;
      this.phoneBarcodeInput = phoneBarcodeInput;
      this.phoneBarcodeInputErrorNotice = phoneBarcodeInputErrorNotice;
      this.loveCodeInput = loveCodeInput;
      this.donateCodeInputErrorNotice = donateCodeInputErrorNotice;
      this.companyNameInput = companyNameInput;
      this.companyInvoiceNumberInput = companyInvoiceNumberInput;
      this.companyInvoiceNumberInputErrorNotice = companyInvoiceNumberInputErrorNotice;
      this.savePhoneBarcode = savePhoneBarcode;
      this.chooseUnit = chooseUnit;
      this.saveCompanyInvoiceNumber = saveCompanyInvoiceNumber;
    }

    /**
     * Forwards the stored views and the clicked view to the static entry point, which runs
     * validation and then the confirmation flow.
     */
    public void onClick(View view) {
      RefundConfirmFragment.showRefundConfirmDialog(
          refundConfirmFragment, donateOption, invoiceVehicleTitle, invoiceVehicleLayout,
          phoneBarcodeInput, phoneBarcodeInputErrorNotice, loveCodeInput, donateCodeInputErrorNotice,
          companyNameInput, companyInvoiceNumberInput, companyInvoiceNumberInputErrorNotice,
          savePhoneBarcode, chooseUnit, saveCompanyInvoiceNumber, view);
    }
  }
}
