package edu.dalvotix.oa.plus.ticket.checkout;

import textutils.StringUtils;
import android.view.View;
import com.google.firebase.perf.metrics.Trace;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinDto;
import edu.dalvotix.oa.plus.ticket.model.ArtCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceDataDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.NumberFormat;
import java.util.Objects;

public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface  {
    private CheckoutViewModel viewModel;
    private CollectViewModel collectViewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private CheckoutFragBinding binding;

    private CheckoutListDto checkoutListDto;

    private int useArtCoinAmount;
    private NumberFormat coinFormatter;

    private int vehicle = -1; // -1 is no selected

    private int currentArtFunOption;
    private WelfareUnitDto currentWelfareUnit;
    private int currentProductPickupType;
    private int currentPickupType;
    private ContactDto currentProductContactDto;

    private ContactDto currentTicketContactDto;

    private String mergeTransactionId;

    private Trace checkoutTrace;

    /**
     * Only sections that are shown are checked, so a hidden section counts as valid. Both sections
     * are always checked, so each one gets its error or white background even when the other
     * fails.
     */
    private boolean checkoutPickUpAvailable() {
        boolean ticketValidate = true, productValidate = true;
        if (binding.ticketDataLayout.getVisibility() == View.VISIBLE) {
            // Ticket pickup types 0 and 1 need nothing more. Type 2 also needs a ticket contact.
            // Any other value, including -1 for none chosen, fails.
            switch (currentPickupType) {
                case 0:
                case 1:
                    ticketValidate = true;
                    binding.ticketTypeLayout.setBackgroundColor(getResources().getColor(ResourceIds.color.white, null));
                    break ;
                case 2:
                    ticketValidate = Objects.nonNull(currentTicketContactDto);
                    if (!ticketValidate) {
                        binding.ticketTypeLayout.setBackground(getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
                    } else {
                        binding.ticketTypeLayout.setBackgroundColor(getResources().getColor(ResourceIds.color.white, null));
                    }
                    break ;
                default:
                    binding.ticketTypeLayout.setBackground(getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
                    ticketValidate = false;
            }
        }

        if (binding.productDataLayout.getVisibility() == View.VISIBLE) {
            // For products, only pickup type 0 is accepted, and only when a contact is set. Every
            // other type fails and marks the layout.
            if (currentProductPickupType == 0) {
                productValidate = Objects.nonNull(currentProductContactDto);
                if (Objects.isNull(currentProductContactDto)) binding.productDeliverTypeLayout.setBackground(getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
                else binding.productDeliverTypeLayout.setBackgroundColor(getResources().getColor(ResourceIds.color.white, null));
            } else {
                binding.productDeliverTypeLayout.setBackground(getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
                productValidate = false;
            }
        }
        // True only when both sections pass.
        return !(!ticketValidate || !productValidate);
    }

    /**
     * Builds the invoice data from the chosen vehicle. If no vehicle is chosen (-1), or unit mode
     * is on with no welfare unit or love code, invoiceData stays null.
     */
    private void confirmCheckout() {
        InvoiceDataDto invoiceData = null;

        switch (vehicle) {
            case 0 :
                invoiceData = new InvoiceDataDto(null, null, null, null);
                break;
            case 1 :
                invoiceData = new InvoiceDataDto(null, null, binding.phoneBarcodeInput.getText().toString(), null);
                // The barcode is saved before the checkout request is made, so it stays saved even
                // if checkout later fails.
                if (binding.savePhoneBarcode.isChecked()) {
                    MobileBarcodeDto mobileBarcodeDto = new MobileBarcodeDto(binding.phoneBarcodeInput.getText().toString());
                    invoiceConfigViewModel.updateMobileBarcode(mobileBarcodeDto);
                }
                break;
            case 2 :
                if (!binding.chooseUnit.isChecked()) invoiceData = new InvoiceDataDto(null, null, null, binding.loveCodeInput.getText().toString());
                else if (Objects.nonNull(currentWelfareUnit) && (Objects.nonNull(currentWelfareUnit.loveCode))) invoiceData = new InvoiceDataDto(null, null, null, currentWelfareUnit.loveCode);
                break;
            case 3 :
                invoiceData = new InvoiceDataDto(binding.companyInvoiceNumberInput.getText().toString(), binding.companyNameInput.getText().toString(), null, null);
                if (binding.saveCompanyInvoiceNumber.isChecked()) {
                    CompanyInvoiceDto companyInvoiceDto = new CompanyInvoiceDto(binding.companyNameInput.getText().toString(), binding.companyInvoiceNumberInput.getText().toString());
                    invoiceConfigViewModel.updateCompanyInvoiceData(companyInvoiceDto);
                }
                break ;
        }

        // Stays 0 when no known payment option is checked, the same value as credit card.
        int paymentType = 0;
        if (binding.paymentOptionList.getCheckedRadioButtonId() == ResourceIds.id.optionCreditCard) {
            paymentType = 0;
        } else if (binding.paymentOptionList.getCheckedRadioButtonId() == ResourceIds.id.optionAECard) {
            paymentType = 1;
        } else if (binding.paymentOptionList.getCheckedRadioButtonId() == ResourceIds.id.optionATM) {
            paymentType = 4;
        }

        // With the normal or student option, only art fun info is requested here and no checkout
        // is sent. The trace is started only on the direct checkout branch.
        if (binding.artFunOption.getCheckedRadioButtonId() == ResourceIds.id.optionNormal || binding.artFunOption.getCheckedRadioButtonId() == ResourceIds.id.optionStudent) {
            viewModel.getArtFunInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        } else {
            viewModel.logConfirmCheckout();
            checkoutTrace.start();
            // Becomes 1 if any event in any package has department 1. The break ends only the
            // inner loop, but once set the value stays 1.
            int departmentId = 0;
            if (Objects.nonNull(checkoutListDto.ticketPackages)) {
                for (CartTicketPackageDto ticketPackage : checkoutListDto.ticketPackages) {
                    for (CartEventDto event : ticketPackage.events) {
                        if (event.departmentId == 1) {
                            departmentId = 1;
                            break;
                        }
                    }
                }
            }
            boolean isContainProduct = Objects.nonNull(checkoutListDto.merchandiseEvents) && !checkoutListDto.merchandiseEvents.isEmpty();
            ContactDto productContactDto = null;
            // The product contact is sent only when there is merchandise or a department 1 event,
            // a contact is chosen, and product pickup type is 0.
            if ((isContainProduct || departmentId == 1) && Objects.nonNull(currentProductContactDto) && currentProductPickupType == 0) {
                currentProductContactDto.note = StringUtils.isEmpty(currentProductContactDto.note) ? null : binding.productMailNote.getText().toString();
                productContactDto = currentProductContactDto;
            }
            // -1 pickup types are sent as null. The ticket contact is sent only for pickup type 2.
            viewModel.checkout(new CheckoutBodyDto(
                    checkoutListDto.confirmationCode,
                    viewModel.getIdempotencyKey(),
                    paymentType,
                    currentPickupType == -1 ? null : currentPickupType,
                    currentProductPickupType == -1 ? null : currentProductPickupType,
                    binding.agreeMailCheck.isChecked(),
                    CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                    invoiceData,
                    currentPickupType == 2 ? currentTicketContactDto : null,
                    productContactDto,
                    new AdulthoodCoinDto(this.mergeTransactionId),
                    new ArtCoinDto(this.useArtCoinAmount)
                    ,null));
        }
    }

    /**
     * Only saves the barcode or company data. No invoice data is built on this path. The button is
     * made unclickable before the request so a second tap does nothing, and this method never
     * makes it clickable again.
     */
    private void confirmGooglePay() {
        switch(vehicle) {
            case 1 :
                if (binding.savePhoneBarcode.isChecked()) {
                    MobileBarcodeDto mobileBarcodeDto = new MobileBarcodeDto(binding.phoneBarcodeInput.getText().toString());
                    invoiceConfigViewModel.updateMobileBarcode(mobileBarcodeDto);
                }
                break;
            case 3 :
                if (binding.saveCompanyInvoiceNumber.isChecked()) {
                    CompanyInvoiceDto companyInvoiceDto = new CompanyInvoiceDto(binding.companyNameInput.getText().toString(), binding.companyInvoiceNumberInput.getText().toString());
                    invoiceConfigViewModel.updateCompanyInvoiceData(companyInvoiceDto);
                }
                break ;
        }
        binding.googlepayButton.setClickable(false);
        if (binding.artFunOption.getCheckedRadioButtonId() == ResourceIds.id.optionNormal || binding.artFunOption.getCheckedRadioButtonId() == ResourceIds.id.optionStudent) {
            viewModel.getArtFunInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
        } else {
            viewModel.requestPayment(checkoutListDto);
        }
    }

    // Static accessors for the listeners and callbacks of this fragment
    static Trace getCheckoutTrace(CheckoutFragment fragment) {
        return fragment.checkoutTrace;
    }

    static boolean callCheckPayment(CheckoutFragment fragment) {
        return fragment.checkPayment();
    }

    static NumberFormat getCoinFormatter(CheckoutFragment fragment) {
        return fragment.coinFormatter;
    }

    static boolean callCheckPhoneBarcode(CheckoutFragment fragment) {
        return fragment.checkPhoneBarcode();
    }

    static CollectViewModel getCollectViewModel(CheckoutFragment fragment) {
        return fragment.collectViewModel;
    }

    static boolean callCheckoutAdulthoodCoinAvailable(CheckoutFragment fragment) {
        return fragment.checkoutAdulthoodCoinAvailable();
    }

    static int getCurrentArtFunOption(CheckoutFragment fragment) {
        return fragment.currentArtFunOption;
    }

    static boolean callCheckoutInvoiceAvailable(CheckoutFragment fragment) {
        return fragment.checkoutInvoiceAvailable();
    }

    /**
     * Checks run in order. First, art coin use without a merge transaction asks to drop the art
     * coin. Next, any item not open to the cultural gift asks for confirmation. Otherwise coin
     * info is fetched at once. Once mergeTransactionId is set, both prompts are skipped.
     */
    private View.OnClickListener getAdulthoodCoinOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isContainNotCulturalGift = false;
                // One item without the cultural gift flag is enough to trigger the notice below.
                for (CartEventDto eventDto : getCheckoutListDto(CheckoutFragment.this).events) {
                    if (!eventDto.isEnabledCulturalGift) isContainNotCulturalGift = true;
                }
                for (CartEventDto eventDto : getCheckoutListDto(CheckoutFragment.this).merchandiseEvents) {
                    if (!eventDto.isEnabledCulturalGift) isContainNotCulturalGift = true;
                }
                if (isUseArtCoin(CheckoutFragment.this) && StringUtils.isEmpty(getMergeTransactionId(CheckoutFragment.this))) {
                    showConfirmCancelDialog(CheckoutFragment.this.getResources().getString(ResourceIds.string.common_error_dialog_title), CheckoutFragment.this.getResources().getString(ResourceIds.string.checkout_select_adulthood_coin_first_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                            // Answering yes clears the art coin, swaps the point layouts back, and
                            // reloads the list.
                            setUseArtCoin(CheckoutFragment.this, false);
                            setUseArtCoinAmount(CheckoutFragment.this, 0);
                            getBinding(CheckoutFragment.this).pointSelectedLayout.setVisibility(View.GONE);
                            getBinding(CheckoutFragment.this).pointNotSelectLayout.setVisibility(View.VISIBLE);
                            // The amount is read after being set to 0, so totals are recalculated
                            // with no art coin. The flag is true only for ticket pickup type 2.
                            getViewModel(CheckoutFragment.this).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList,
                                    new ArtCoinInfoDto(getUseArtCoinAmount(CheckoutFragment.this)),
                                    getPickupType(CheckoutFragment.this) == 2));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                        }
                    });
                    // Relabels the buttons of the dialog just shown as yes and no.
                    setDialogConfirmCancelText(getResources().getString(ResourceIds.string.common_yes), getResources().getString(ResourceIds.string.common_no));
                    return;
                }
                // The adapters are told to show the notice before the dialog opens, so the notice
                // appears whichever button is pressed.
                if (isContainNotCulturalGift && StringUtils.isEmpty(getMergeTransactionId(CheckoutFragment.this))) {
                    ((CheckoutListAdapter) getBinding(CheckoutFragment.this).shoppingList.getAdapter()).setShowCanNotUseAdulthoodCoinNotice(true);
                    ((CheckoutProductListAdapter) getBinding(CheckoutFragment.this).productList.getAdapter()).setShowCanNotUseAdulthoodCoinNotice(true);
                    ((CheckoutPackageAdapter) getBinding(CheckoutFragment.this).shoppingPackageList.getAdapter()).setShowCanNotUseAdulthoodCoinNotice(true);
                    showConfirmCancelDialog(CheckoutFragment.this.getResources().getString(ResourceIds.string.program_additional_notice), CheckoutFragment.this.getResources().getString(ResourceIds.string.checkout_contain_not_use_adulthood_item_alert_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                            // Confirming goes on to the same coin info request as the direct path
                            // below.
                            getViewModel(CheckoutFragment.this).getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmCancelDialog();
                        }
                    });
                    setDialogConfirmCancelText(getResources().getString(ResourceIds.string.common_confirm), getResources().getString(ResourceIds.string.common_back));
                    return;
                }
                getViewModel(CheckoutFragment.this).getAdulthoodCoinInfo(new EcouponMappingBodyDto(CheckoutFragmentArgs.fromBundle(getArguments()).getMappingList().mappingList));
            }
        };
    }
}
