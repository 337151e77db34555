package edu.dalvotix.oa.plus.ticket.checkout;

import util.StringUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.NumberFormat;

/**
 * Checkout screen that keeps the user's choices in fields so onResume can redraw them after the
 * view comes back.
 */
public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {

    private CheckoutViewModel viewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private MainViewModel mainViewModel;
    private CheckoutFragBinding binding;

    private CheckoutListDto checkoutListDto;

    private NumberFormat formatter;

    private int currentPickupType;
    private int currentProductPickupType;

    private WelfareUnitAdapter welfareUnitAdapter;

    private int currentPaymentOption;

    private int vehicle = -1;
    private PickupOptionAdapter pickupOptionAdapter;
    private PickupOptionAdapter pickupProductOptionAdapter;

    private int useArtCoinAmount;

    private String mergeTransactionId;

    private boolean goCheckoutFail;

    private MaterialDialog adulthoodCoinConfirmDialog;

    private int currentScrollY;
    private NoticePopupFragment agreementPopupFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The agreement popup is attached here but hidden, so onNoticeConfirm only has to hide it
        // again and tick the agreement box.
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_frag, container, false);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        agreementPopupFragment = NoticePopupFragment.newInstance();
        ft.add(R.id.agreementPlaceHolder, agreementPopupFragment);
        ft.hide(agreementPopupFragment);
        ft.commit();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.disconnectToServer();
        viewModel.reset();
        mainViewModel.resetDataStatus();
        mainViewModel.clearErrorMessage();
        invoiceConfigViewModel.reset();
        invoiceConfigViewModel.resetMailContact();
        // The coin lock is released on teardown only when a merge transaction id exists and
        // checkout has not been flagged as failed; with a failed checkout the lock is left as is.
        if (!StringUtils.isEmpty(mergeTransactionId) && !goCheckoutFail) {
            viewModel.unLockAdulthoodCoin(mergeTransactionId);
        }
        if (dialogSafeToClose(adulthoodCoinConfirmDialog)) {
            adulthoodCoinConfirmDialog.dismiss();
        }
    }

    @Override
    public void onNoticeConfirm() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(agreementPopupFragment);
        ft.commit();
        binding.agreementCheck.setChecked(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.setAppInBackground(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setAppInBackground(false);
        startCountdown((CartDto) mainViewModel.getCartInfoLiveData().getValue(), false, this.binding.shoppingCart);
        invoiceConfigViewModel.getInvoiceSetting();
        // Maps the stored option to a radio button: 0 credit card, 1 AE card, 2 Google Pay, 3 ATM.
        // Any other value leaves the group's selection unchanged.
        switch (currentPaymentOption) {
            case 3:
                binding.paymentOptionList.check(R.id.optionATM);
                break;
            case 2:
                binding.paymentOptionList.check(R.id.optionGooglePay);
                break;
            case 1:
                binding.paymentOptionList.check(R.id.optionAECard);
                break;
            case 0:
                binding.paymentOptionList.check(R.id.optionCreditCard);
                break;
        }
        // checkoutListDto must already be set by the time onResume runs. Each pickup adapter is
        // restored only when its ticket list exists.
        if (checkoutListDto.ticketTypes != null) {
            pickupOptionAdapter.setSelectedValue(currentPickupType);
        }
        if (checkoutListDto.merchandiseTicketTypes != null) {
            pickupProductOptionAdapter.setSelectedValue(currentProductPickupType);
        }
        // The discount row is shown only for a positive coin amount; zero leaves the row as it is.
        if (useArtCoinAmount > 0) {
            binding.artPointDiscount.setText(String.format(getResources().getString(R.string.common_discount), formatter.format(useArtCoinAmount)));
            binding.pointSelectedLayout.setVisibility(View.VISIBLE);
        }
        binding.scrollView.scrollTo(0, currentScrollY);
        // -1 means no invoice vehicle chosen yet. Otherwise it indexes the VehicleAdapter data: 0
        // shows the member layout, 1 phone barcode, 2 donation, 3 company invoice.
        if (vehicle != -1) {
            binding.invoiceVehicle.setText(((VehicleAdapter) binding.vehicleList.getAdapter()).getData().get(vehicle));
            binding.memberVehicleLayout.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);
            binding.memberVehicleHint.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);
            binding.addAddressNotice.setVisibility(vehicle == 0 ? View.VISIBLE : View.GONE);
            binding.phoneBarcodeLayout.setVisibility(vehicle == 1 ? View.VISIBLE : View.GONE);
            binding.donateLayout.setVisibility(vehicle == 2 ? View.VISIBLE : View.GONE);
            binding.companyInvoiceLayout.setVisibility(vehicle == 3 ? View.VISIBLE : View.GONE);
            binding.invoiceVehicleTitle.setTextColor(getResources().getColor(R.color.checkout_text_primary, null));
            binding.invoiceVehicleLayout.setBackground(null);
            binding.invoiceVehicleLayout.setBackgroundColor(getResources().getColor(R.color.white));

            // For every vehicle except donation, the first welfare unit is reselected when the
            // list is non-empty.
            if (vehicle != 2) {
                if (welfareUnitAdapter != null && !welfareUnitAdapter.getData().isEmpty()) {
                    welfareUnitAdapter.setOnItemClick(binding.welfareList, 0);
                }
            }
        }
        // Coin info is requested again on every resume while a merge transaction id is held.
        if (!StringUtils.isEmpty(mergeTransactionId)) {
            viewModel.getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs
                    .fromBundle(getArguments())
                    .getMappingList()
                    .mappingList));
        }
    }
}
