package edu.dalvotix.oa.plus.ticket.checkout;

import K0.k_2;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.PaymentTypeDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.NumberFormat;
import java.util.List;

public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {

    private CheckoutFragBinding binding;
    private CheckoutListDto checkoutListDto;

    private NumberFormat formatter;
    private int currentPaymentOption;
    private int currentPickupType;
    private int currentArtFunOption;
    private int currentProductPickupType;

    private ContactDto currentTicketContactDto;
    private ContactDto currentProductContactDto;
    private ContactDto currentInvoiceContactDto;

    // Fills the checkout views from the preloaded checkout data.
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        BaseQuickAdapter<CartTicketPackageDto, BaseViewHolder> checkoutPackageAdapter = new CheckoutPackageAdapter(checkoutListDto.ticketPackages);
        binding.shoppingPackageList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.shoppingPackageList.setAdapter(checkoutPackageAdapter);
        binding.shoppingPackageList.addItemDecoration(new OAPlusItemDecoration(0, 0, 0, 0));
        // Empty lists are hidden. The ticket subtotal and divider follow the ticket list's
        // emptiness.
        binding.shoppingPackageList.setVisibility(checkoutPackageAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        BaseQuickAdapter<CartEventDto, BaseViewHolder> checkoutListAdapter = new CheckoutListAdapter(checkoutListDto.events, checkoutListDto.ecoupons);
        binding.shoppingList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.shoppingList.setAdapter(checkoutListAdapter);
        binding.shoppingList.setVisibility(checkoutListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.subtotalLayout.setVisibility(checkoutListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.divider2.setVisibility(checkoutListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        BaseQuickAdapter<CartEventDto, BaseViewHolder> checkoutProductListAdapter = new CheckoutProductListAdapter(checkoutListDto.merchandiseEvents, checkoutListDto.ecoupons);
        binding.productList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.productList.setAdapter(checkoutProductListAdapter);
        binding.productList.setVisibility(checkoutProductListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.productSubtotalLayout.setVisibility(checkoutProductListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        binding.totalCountValue.setText(checkoutListDto.totalQuantity.toString());
        binding.finalPriceValue.setText("$" + formatter.format(checkoutListDto.totalPrice));
        // The invoice vehicle section appears when any item provides an invoice, or when pickup
        // type 2 is chosen even if none does.
        binding.invoiceVehicleLayout.setVisibility(checkoutListDto.totalIsProvideInvoice || currentPickupType == 2 ? View.VISIBLE : View.GONE);
        binding.subtotalValue.setText("$" + formatter.format(checkoutListDto.eventsTotalPrice));
        binding.productSubtotalValue.setText("$" + formatter.format(checkoutListDto.merchandiseEventsTotalPrice));
        List<TicketTypeDto> ticketTypes = checkoutListDto.ticketTypes;
        if (ticketTypes != null && ticketTypes.size() > 0) {
            updatePickupOptionList(checkoutListDto.ticketTypes, currentPickupType);
            binding.pickUpNotice.setWebChromeClient(new MyWebChromeClient(getActivity()));
            binding.pickUpNotice.getSettings().setLoadWithOverviewMode(true);
            binding.pickUpNotice.getSettings().setJavaScriptEnabled(true);
            // The cache is disabled and cleared, so the notice is rebuilt without cached resources
            // each time this screen is filled.
            binding.pickUpNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.pickUpNotice.clearCache(true);
            // A transparent background lets the surrounding layout show through the notice.
            binding.pickUpNotice.setBackgroundColor(getResources().getColor(R.color.transparent, null));
            binding.pickUpNotice.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Consuming the long click stops the WebView's own long-press handling, such as text
            // selection.
            binding.pickUpNotice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            binding.pickUpNotice.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Every link in the ticket pickup notice opens in an external app through
                    // ACTION_VIEW. Returning true stops the WebView from loading the page itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    startActivity(intent);
                    return true;
                }
            });

            // -1 means no pickup type is chosen, and then no notice is loaded. Otherwise the
            // notice comes from the ticket type that isCurrentPickupType matches.
            if (currentPickupType != -1) {
                TicketTypeDto curTicketType = checkoutListDto.ticketTypes.stream()
                        .filter(t -> isCurrentPickupType(t)).findFirst().orElse(null);

                if (k_2.a(curTicketType.detail)) {
                    binding.pickUpNotice.setVisibility(View.GONE);
                } else {
                    // The detail is wrapped with CSS asynchronously. showPickupNotice fills the
                    // WebView. Errors go to onPickupNoticeError instead of Rx's global error
                    // handler.
                    OpenArtsUtil.getHtmlContentWithCSS(getContext(), curTicketType.detail).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a())
                            .subscribe(html -> showPickupNotice(this, html),
                                    throwable -> onPickupNoticeError(throwable));
                }
            }
            // The "no pickup option" message shows only when the server sent no ticket types.
            binding.noPickupOption.setVisibility(View.GONE);
        } else {
            binding.noPickupOption.setVisibility(View.VISIBLE);
        }

        // A null flag counts as false, so Google Pay stays visible and the payment notice stays
        // hidden.
        if (checkoutListDto.totalHasCreditCardCheck != null && checkoutListDto.totalHasCreditCardCheck) {
            binding.optionGooglePay.setVisibility(View.GONE);
            binding.paymentNotice.setVisibility(View.VISIBLE);
        } else {
            binding.optionGooglePay.setVisibility(View.VISIBLE);
            binding.paymentNotice.setVisibility(View.GONE);
        }

        // The ATM notice appears only when payment option 3 is selected.
        binding.atmNotice.setVisibility(currentPaymentOption == 3 ? View.VISIBLE : View.GONE);

        List<TicketTypeDto> merchandiseTicketTypes = checkoutListDto.merchandiseTicketTypes;
        if (merchandiseTicketTypes != null && merchandiseTicketTypes.size() > 0) {

            updateProductPickupOptionList(checkoutListDto.merchandiseTicketTypes, currentProductPickupType);
            binding.productPickUpNotice.setWebChromeClient(new MyWebChromeClient(getActivity()));
            binding.productPickUpNotice.getSettings().setLoadWithOverviewMode(true);
            binding.productPickUpNotice.getSettings().setJavaScriptEnabled(true);
            binding.productPickUpNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.productPickUpNotice.clearCache(true);
            binding.productPickUpNotice.setBackgroundColor(getResources().getColor(R.color.transparent, null));
            binding.productPickUpNotice.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.productPickUpNotice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            binding.productPickUpNotice.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                // Unlike the ticket notice, this notice keeps one kind of link inside the app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Links to the order list open the order screen inside the app
                    if (request.getUrl().toString().contains("order-list")) {
                        new StringBuilder().append("shouldOverrideUrlLoading: ").append(request.getUrl().toString());
                        OrderFragmentArgs arguments = new OrderFragmentArgs.Builder(0).build();
                        // Navigation runs only while the fragment is attached and checkoutFragment
                        // is still the current destination. The action is defined from that
                        // destination, so NavController would reject it from anywhere else, for
                        // example after a second tap on the same link.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.checkoutFragment) {
                            getNavController().navigate(R.id.action_checkoutFragment_to_orderFragment, arguments.toBundle());
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        startActivity(intent);
                    }
                    return true;
                }
            });

            // Same rule as the ticket notice: -1 loads nothing, and otherwise the matching
            // merchandise type's detail is shown.
            if (currentProductPickupType != -1) {
                TicketTypeDto curTicketType = checkoutListDto.merchandiseTicketTypes.stream()
                        .filter(t -> isCurrentProductPickupType(t)).findFirst().orElse(null);

                if (k_2.a(curTicketType.detail)) {
                    binding.productPickUpNotice.setVisibility(View.GONE);
                } else {
                    OpenArtsUtil.getHtmlContentWithCSS(getContext(), curTicketType.detail).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a())
                            .subscribe(html -> showProductPickupNotice(this, html),
                                    throwable -> onProductPickupNoticeError(throwable));
                }
            }
        }

        // A null contact shows the empty placeholder in place of the contact data.
        if (currentTicketContactDto != null) {
            binding.mailAddressEmptyLayout.setVisibility(View.GONE);
            binding.mailContactDataLayout.setVisibility(View.VISIBLE);

            String name = currentTicketContactDto.name;
            binding.mailName.setText(OpenArtsUtil.getInstance().maskName(mContext, name));

            TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, currentTicketContactDto.zipCode);
            TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, currentTicketContactDto.zipCode);
            // The displayed address is city name, then area name, then street, all resolved from
            // the zip code before masking. The zip code must map to both a city and an area.
            String address = cityDto.cityName + areaDto.name + currentTicketContactDto.address;
            binding.mailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
            binding.mailPhone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, currentTicketContactDto.phoneNumber));
        } else {
            binding.mailAddressEmptyLayout.setVisibility(View.VISIBLE);
            binding.mailContactDataLayout.setVisibility(View.GONE);
        }

        if (currentProductContactDto != null) {
            binding.productMailAddressEmptyLayout.setVisibility(View.GONE);
            binding.productMailContactDataLayout.setVisibility(View.VISIBLE);

            String name = currentProductContactDto.name;
            binding.productMailName.setText(OpenArtsUtil.getInstance().maskName(mContext, name));

            TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, currentProductContactDto.zipCode);
            TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, currentProductContactDto.zipCode);
            String address = cityDto.cityName + areaDto.name + currentProductContactDto.address;
            binding.productMailAddress.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
            binding.productMailPhone.setText(OpenArtsUtil.getInstance().maskMail(mContext, currentProductContactDto.phoneNumber));
        } else {
            binding.productMailAddressEmptyLayout.setVisibility(View.VISIBLE);
            binding.productMailContactDataLayout.setVisibility(View.GONE);
        }

        if (currentInvoiceContactDto != null) {
            binding.contactDataEmptyLayout.setVisibility(View.GONE);
            binding.contactDataLayout.setVisibility(View.VISIBLE);

            String name = currentInvoiceContactDto.name;
            binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, name));

            TaiwanCityDto cityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, currentInvoiceContactDto.zipCode);
            TaiwanAreaDto areaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, cityDto, currentInvoiceContactDto.zipCode);
            String address = cityDto.cityName + areaDto.name + currentInvoiceContactDto.address;
            binding.address.setText(OpenArtsUtil.getInstance().maskAddress(mContext, address));
            binding.phone.setText(OpenArtsUtil.getInstance().maskPhone(mContext, currentInvoiceContactDto.phoneNumber));
        } else {
            binding.contactDataEmptyLayout.setVisibility(View.VISIBLE);
            binding.contactDataLayout.setVisibility(View.GONE);
        }

        // The ticket mail section appears only for pickup type 2. The product mail section and its
        // note appear only for product pickup type 0.
        binding.mailLayout.setVisibility(currentPickupType == 2 ? View.VISIBLE : View.GONE);
        binding.productMailLayout.setVisibility(currentProductPickupType==0 ? View.VISIBLE : View.GONE);
        binding.productMailNoteLayout.setVisibility(currentProductPickupType==0 ? View.VISIBLE : View.GONE);

        // Runs after the pickup type is known, because which payment options are offered depends
        // on it.
        setPaymentOptionVisibility(currentPickupType, checkoutListDto);

        // Only labels come from the server. Options with values other than 0, 1, 3 and 4 are
        // ignored. A missing list leaves the layout's default texts.
        if (checkoutListDto.paymentTypeInfo != null && checkoutListDto.paymentTypeInfo.options != null) {
            for (PaymentTypeDto option : checkoutListDto.paymentTypeInfo.options) {
                switch (option.value) {
                    case 0:
                        binding.optionCreditCard.setText(option.name);
                        break;
                    case 1:
                        binding.optionAECard.setText(option.name);
                        break;
                    case 3:
                        binding.optionGooglePay.setText(option.name);
                        break;
                    case 4:
                        binding.optionATM.setText(option.name);
                        break;
                }
            }
        }

        // The cultural gift flag controls whether the coin layout is shown and which discount
        // notice text is displayed.
        if (checkoutListDto.enableCulturalGift) {
            binding.adulthoodCoinLayout.setVisibility(View.VISIBLE);
            binding.coinInstruction.setText(getResources().getString(R.string.checkout_discount_notice));
        } else {
            binding.adulthoodCoinLayout.setVisibility(View.GONE);
            binding.coinInstruction.setText(getResources().getString(R.string.checkout_discount_without_adulthood_coin_notice));
        }

        // Any value outside 0 to 2 checks optionInvisible, so one radio button is always checked.
        switch (currentArtFunOption) {
            case 0:
                binding.optionNone.setChecked(true);
                break;
            case 1:
                binding.optionNormal.setChecked(true);
                break;
            case 2:
                binding.optionStudent.setChecked(true);
                break;
            default:
                binding.optionInvisible.setChecked(true);
                break;
        }

        // The subtitle depends on the navigation argument, not on the checkout data.
        binding.artFunSubTitle.setVisibility(CheckoutFragmentArgs.fromBundle(getArguments()).getUseNewArtFunUrl() ? View.VISIBLE : View.GONE);

        // Packages are scanned by department. Department 1 brings in the product sections.
        // Departments 0, 2 and 3 bring in the ticket sections. Each package's events list must be
        // non-null.
        boolean hasEvents = checkoutListDto.ticketPackages != null && !checkoutListDto.ticketPackages.isEmpty();
        boolean hasDepartmentOne = false;
        boolean hasDepartmentZeroTwoThree = false;
        if (hasEvents) {
            for(CartTicketPackageDto ticketPackageDto: checkoutListDto.ticketPackages) {
                for (CartEventDto eventDto : ticketPackageDto.events) {
                    if (eventDto.departmentId == 1) {
                        hasDepartmentOne = true;
                        // This break ends only the scan of the current package. The flag stays
                        // true.
                        break;
                    }
                }
            }
            for(CartTicketPackageDto ticketPackageDto: checkoutListDto.ticketPackages) {
                for (CartEventDto eventDto : ticketPackageDto.events) {
                    if (eventDto.departmentId == 0 || eventDto.departmentId == 2 || eventDto.departmentId == 3) {
                        hasDepartmentZeroTwoThree = true;
                        break;
                    }
                }
            }
        }
        boolean hasEvents2 = checkoutListDto.events != null && !checkoutListDto.events.isEmpty();
        boolean hasProductTickets = checkoutListDto.merchandiseEvents != null && !checkoutListDto.merchandiseEvents.isEmpty();

        // Ticket data shows for plain cart events or for packages with departments 0, 2 or 3.
        // Product data shows for merchandise events or for packages with department 1.
        binding.ticketDataLayout.setVisibility(hasEvents2 || hasDepartmentZeroTwoThree ? View.VISIBLE : View.GONE);
        binding.productDataLayout.setVisibility(hasProductTickets || hasDepartmentOne ? View.VISIBLE : View.GONE);
        binding.productTitle.setVisibility(hasProductTickets ? View.VISIBLE : View.GONE);
        binding.ticketTitle.setVisibility(checkoutListDto.events != null && !checkoutListDto.events.isEmpty() ? View.VISIBLE : View.GONE);
        binding.shoppingList.setVisibility(checkoutListDto.events != null && !checkoutListDto.events.isEmpty() ? View.VISIBLE : View.GONE);
        // The product agreement checkbox follows the same rule as the product data section.
        binding.agreeProductCheck.setVisibility(hasProductTickets || hasDepartmentOne ? View.VISIBLE : View.GONE);
        // Only an explicit false shows the alert. A null value hides it.
        binding.noContinueAlert.setVisibility(checkoutListDto.isContinuous != null && !checkoutListDto.isContinuous ? View.VISIBLE : View.GONE);
        // The subtitle needs both the cultural gift flag and a minimum coin amount above zero.
        binding.pointSubtitle.setVisibility(checkoutListDto.enableCulturalGift && checkoutListDto.getMinAdulthoodCoin() > 0 ? View.VISIBLE : View.GONE);

        // The last four characters of the statement act as the agreement link
        String agreeText = getResources().getString(R.string.checkout_mail_agreement_statement);
        SpannableString agreeStringBuilder = new SpannableString(agreeText);
        // The link covers the last four characters. For a 20-character statement, start is 16 and
        // end is 20, so indices 16 to 19 are coloured and clickable. The string resource must be
        // at least four characters long, or start goes negative and setSpan throws.
        int start = agreeText.length() - 4;
        int end = agreeText.length();
        agreeStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_active, null)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Popup content is replaced only when the view model holds agreement text.
                        // The popup is shown in either case, with whatever content it already had.
                        if (!k_2.a(getViewModel(CheckoutFragment.this).getShoppingAgreementLiveData().getValue())) {
                            getAgreementPopupFragment(CheckoutFragment.this).setContent(getResources().getString(R.string.checkout_agreement), getViewModel(CheckoutFragment.this).getShoppingAgreementLiveData().getValue(), null, getResources().getString(R.string.common_agree));
                        }
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        fragmentTransaction.show(getAgreementPopupFragment(CheckoutFragment.this));
                        fragmentTransaction.commit();
                    }

                    // ClickableSpan's default drawing applies the link style with an underline.
                    // This keeps the link colour but removes the underline.
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                },
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.agreeMailCheck.setText(agreeStringBuilder);
        binding.agreeMailCheck.setMovementMethod(LinkMovementMethod.getInstance());
        // A touch on the span opens the terms dialog and returns true, so that touch does not
        // toggle the checkbox. Only confirming the dialog checks the box. Touches elsewhere return
        // false, so the checkbox toggles normally.
        binding.agreeMailCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (hasTouchedSpan(CheckoutFragment.this, view, event)) {
                    showConfirmDialog(getResources().getString(R.string.auth_terms_of_use), getResources().getString(R.string.checkout_mail_agreement), v -> {
                        closeConfirmDialog();
                        getBinding(CheckoutFragment.this).agreeMailCheck.setChecked(true);
                    });
                    setConfirmText(getResources().getString(R.string.common_agree));
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

}
