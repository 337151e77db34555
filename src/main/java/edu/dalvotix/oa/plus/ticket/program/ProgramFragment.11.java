package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;

import perf.PerformanceMonitor;

import time.DateTimeBase;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel.ErrorData;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizersDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import schedulers.MainThreadScheduler;
import functions.RunnableAction;
import reactive.Observable;

/**
 * Program detail screen. It wires observers on six activity-scoped view models to drive the
 * program page, the ticket config dialog, plan verification flows, recaptcha and navigation to the
 * cart.
 */
public class ProgramFragment extends BaseCartFragment implements
        NoticePopupFragment.NoticePopupFragmentListener {
    private ProgramViewModel viewModel;
    private CollectViewModel collectViewModel;
    private MainViewModel mainViewModel;
    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;

    private boolean isCollected;
    private boolean isPreview;

    private MaterialDialog policyDialog;

    private Trace getProgramContentTrace;
    private Trace addToCartTrace;

    private RecyclerView.ItemDecoration adapterDecoration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models are scoped to the activity, so program, cart and binding state is shared
        // with other fragments and outlives this one. Observers bind to this fragment's lifecycle.
        viewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        // The item decoration only adds 20 dp of bottom spacing. It is built once so it can be
        // re-added after removal.
        adapterDecoration = new OAPlusItemDecoration(
                0,
                0,
                0,
                OpenArtsUtil.getInstance().dpToPx(mContext, 20));

        // Trace names are the keys the performance metrics are grouped by. Renaming them splits
        // the data.
        getProgramContentTrace = PerformanceMonitor.getInstance().newTrace("PROGRAM_GET_CONTENT");
        addToCartTrace = PerformanceMonitor.getInstance().newTrace("PROGRAM_ADD_TO_CART");
        // isPreview is passed to almost every view model query so that preview-only events,
        // sections and plans are included.
        isPreview = ProgramFragmentArgs.fromBundle(getArguments()).getPreview();
        isCollected = ProgramFragmentArgs.fromBundle(getArguments()).getIsCollected();

        if(isPreview) {
            Toast.makeText(mContext, getResources().getString(R.string.preview_notice), Toast.LENGTH_SHORT).show();
        }

        ProgramDto program = ProgramFragmentArgs.fromBundle(getArguments()).getProgram();
        // department stays empty when there are no organizers or none match. The first matching
        // organizer with at least one info entry wins, using that entry's first name.
        String department = "";

        if(program != null) {
            if(program.programOrganizers != null) {
                for(OrganizersDto dto : program.programOrganizers) {
                    if(dto.type.equals("主辦單位") && !dto.info.isEmpty()) {
                        department = dto.info.get(0).name;
                        break;
                    }
                }
            }
        }

        // departmentId picks the analytics item category: 0 program, 2 coupon, 1 and 3 product.
        // Other values log nothing.
        switch(program.departmentId) {
            case 0:
                viewModel.logViewItem(program.id, program.name, "program", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
            case 1:
                viewModel.logViewItem(program.id, program.name, "product", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
            case 2:
                viewModel.logViewItem(program.id, program.name, "coupon", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
            case 3:
                viewModel.logViewItem(program.id, program.name, "product", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
        }


        // Each status first clears any busy mask, so only DATA_STATUS_PROCESSING keeps one up.
        // Branches that end by calling resetDataStatus will not repeat their side effects when the
        // latest value is redelivered.
        viewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_PROCESSING_WITH_GIF:
                        showAddCartGif();
                        break;
                    case DATA_STATUS_RELOAD_PROGRAM_SUCCESS:
                        // Hopping through an empty completion onto the main thread runs the redraw
                        // after the current LiveData dispatch has returned.
                        Observable.complete()
                                .observeOn(MainThreadScheduler.mainThread())
                                .subscribe(new RunnableAction() {
                                    @Override
                                    public void run() throws Exception {
                                        // A reload started from the ticket config dialog only
                                        // refreshes that dialog's sections for the current event
                                        // and shows it again. The flag is cleared first, so the
                                        // next reload takes the full rebuild branch.
                                        if(isReloadByTicketConfigDialog) {
                                            isReloadByTicketConfigDialog = false;
                                            updateConfigDialogSections(viewModel
                                                    .getCurrentEvent(isPreview).
                                                            getDefaultValidSections(isPreview));

                                            ticketConfigDialog.show();
                                        }
                                        else {
                                            // The full rebuild repeats the setup steps run at the
                                            // end of onCreate, in the same order: UI data, then
                                            // the section, plan and ticket-config pieces, then the
                                            // electronic dialog and the package adapter.
                                            callSetUIData(viewModel.getCurrentProgram());
                                            invokeInitSectionAdapter();
                                            invokeInitPlanAdapter();
                                            callInitTicketConfigDialog();
                                            invokeInitElectronicProvidedDialog();
                                            invokeInitPackageAdapter();
                                        }
                                    }
                                });

                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    // Selections are cleared and the config dialog is closed before the cart
                    // summary is refreshed. resetDataStatus at the end stops a redelivered value
                    // from repeating the banner.
                    case DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS: {
                        selectedPlans.clear();
                        if (dialogSafeToClose(ticketConfigDialog)) {
                            ticketConfigDialog.dismiss();
                        }
                        mainViewModel.getCartBriefInfo();
                        closePurchaseRecaptchaDialog();
                        // The success banner appears about 2.5 s after the add succeeds and hides
                        // 1 s later, so it is gone about 3.5 s after this status arrives.
                        Observable.complete()
                                .delay(2500, TimeUnit.MILLISECONDS)
                                .observeOn(MainThreadScheduler.mainThread())
                                .andThen(Observable.fromAction(() -> {
                                    binding.successDialog.setVisibility(View.VISIBLE);
                                }))
                                .delay(1, TimeUnit.SECONDS)
                                .observeOn(MainThreadScheduler.mainThread())
                                .andThen(Observable.fromAction(() -> {
                                    binding.successDialog.setVisibility(View.GONE);
                                }))
                                .start();
                        viewModel.clearAlwaysVerifyCoupon(isPreview);
                        viewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_ADD_ITEMS_TO_CART_FAIL: {
                        viewModel.clearAlwaysVerifyCoupon(isPreview);
                        viewModel.resetDataStatus();
                        break;
                    }
                    // A direct add resets the binding, collection and program state before
                    // leaving, so coming back to a program starts with no stale selection or
                    // verification.
                    case DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS:
                        selectedPlans.clear();
                        if (dialogSafeToClose(ticketConfigDialog)) {
                            ticketConfigDialog.dismiss();
                        }
                        bindingViewModel.reset();
                        mainViewModel.getCartBriefInfo();
                        collectViewModel.reset();
                        viewModel.resetProgram();
                        closePurchaseRecaptchaDialog();

                        // Navigating by action from another destination makes NavController throw.
                        // This check keeps a late status from navigating after the user has
                        // already left this screen.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs
                                    .Builder(null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion())
                                    .build();
                            getNavController().navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                        break;
                    case DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS:
                        viewModel.resetDataStatus();
                        break;
                    // The recommended program is now the top of the program stack. The collected
                    // flag, tabs, choices and venue index are re-derived from it. A program with
                    // no venues gets index -1, and the event adapter is then not refilled.
                    case DATA_STATUS_GET_RECOMMEND_PROGRAM_BY_ID_SUCCESS:
                        isCollected = viewModel.getProgramStackTop().isCollected;
                        binding.tabLayout.G();
                        viewModel.resetDataStatus();
                        viewModel.resetChoice();
                        viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.isEmpty() ? -1 : 0);
                        callSetUIData(viewModel.getCurrentProgram());

                        // The event adapter is built lazily. The decoration at index 0 is removed
                        // before adding adapterDecoration, so repeated setup never stacks the 20
                        // dp spacing twice.
                        if (eventAdapter == null) {
                            invokeInitEventAdapter();
                            binding.eventList.setLayoutManager(new LinearLayoutManager(mContext));
                            binding.eventList.setAdapter(eventAdapter);
                            if (binding.eventList.getItemDecorationCount() != 0) {
                                binding.eventList.removeItemDecorationAt(0);
                            }
                            binding.eventList.addItemDecoration(adapterDecoration);
                        }

                        if (viewModel.getCurrentVenueIndex() != -1) {
                            eventAdapter.setNewData(viewModel.getCurrentEventVenue().getValidEvents(isPreview));
                            eventAdapter.setElectronicProvided(viewModel.getCurrentEventVenue().isElectronicProvided());
                        }
                        packageAdapter.setNewData(viewModel.getProgramStackTop().packageDtos);

                        // The recommend list has no adapter until a recommend list has arrived, so
                        // it may be null here.
                        RecommendProgramAdapter adapter = (RecommendProgramAdapter) binding.recommendList.getAdapter();
                        if(adapter != null) {
                            adapter.setNewData(viewModel.getProgramStackTop().recommendListDto.programs);
                        }

                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        // The status is reset before the dialog is shown, so the retry prompt
                        // appears once per failure.
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeConfirmDialog();
                                        // Retrying reloads the current program as a refresh,
                                        // keeping the same preview mode.
                                        viewModel.getProgramById(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                                        closeConfirmDialog();
                                    }
                                });
                        break;
                    case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        delayCloseBusyDialog(5);
                        break;
                    case DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL:
                        showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_question_fail));
                        break;
                    case DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL:
                        showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_audio_fail));
                        break;
                    default:
                        break;
                }
            }
        });

        // Errors with no message DTO or no code are ignored and not cleared. Code -1 shows the
        // generic dialog only if a confirm dialog is not already up, and 401 shows nothing here.
        // Every handled error is cleared afterwards so it is not handled again on redelivery.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1007:
                            // A 1007 from loading the program retries through
                            // getProgramWithoutLimit. A 1007 from any other request replaces
                            // whatever dialog is open with the item-not-found notice.
                            if (errorData.getDataStatus() == DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL) {
                                viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                            }
                            else {
                                if(dialog != null) {
                                    if(dialogSafeToClose(dialog)) {
                                        dialog.dismiss();
                                    }
                                }

                                dialog = new MaterialDialog.Builder(mContext)
                                        .g(getResources().getString(R.string.common_error_item_not_found))
                                        .q(R.string.common_confirm)
                                        .a();
                                dialog.show();
                            }
                            break;
                        // 1481 closes the recaptcha and config dialogs before moving to member
                        // attribute sign-up with three empty arguments. The move is skipped when
                        // this screen is no longer current.
                        case 1481: {
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            closePurchaseRecaptchaDialog();

                            if (dialogSafeToClose(ticketConfigDialog)) {
                                ticketConfigDialog.dismiss();
                            }
                            if (safeToNavigation(R.id.programFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_programFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        }
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getShareContentLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Empty share content is ignored. Otherwise the text is the program name, a
                // newline, then the content. The value is reset after the chooser starts so a
                // redelivery does not open it again.
                if (!StringUtils.isEmpty(string)) {
                    String shareContent = viewModel.getCurrentProgram().name + "\n" + string;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, shareContent);
                    startActivity(Intent.createChooser(share, ""));
                    viewModel.resetShareContent();
                }
            }
        });

        // This switch compares DataStatus ordinals, not constants, so any reorder, insertion or
        // removal in the DataStatus enum moves these numbers and silently changes which branch
        // runs. Case 1 shows the mask; 191 and 193 mark the program collected; 195 to 198 mark it
        // uncollected; 247 shows the maintain dialog; 248 resets the status and shows the server
        // error dialog.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                // the cases are DataStatus ordinals
                switch (dataStatus.ordinal()) {
                    case 1:
                        showBusyMask();
                        break;
                    case 247:
                        showMaintainDialog();
                        break;
                    case 191:
                    case 193:
                        isCollected = true;
                        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_on, null), null, null, null);
                        Toast.makeText(mContext, getResources().getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
                        break;
                    case 195:
                    case 196:
                    case 197:
                    case 198:
                        isCollected = false;
                        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_default, null), null, null, null);
                        Toast.makeText(mContext, getResources().getString(R.string.uncollected_success), Toast.LENGTH_SHORT).show();
                        break;
                    case 248: {
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message)
                        );
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // In preview the cart views are made INVISIBLE, not GONE, so they keep their
                // layout space.
                if(isPreview) {
                    binding.cartCollapse.setVisibility(View.INVISIBLE);
                    binding.cartExpand.setVisibility(View.INVISIBLE);
                }
                else {
                    // The countdown is started even when the brief is null, which means an empty
                    // cart. In that case only the empty-cart accessibility descriptions are set.
                    startCountdown(cartBriefDto, true, binding.cartCollapse, binding.cartExpand);

                    if (cartBriefDto != null) {
                        setItemCount(cartBriefDto, binding.itemCountCollapse, binding.itemCountExpand);
                    } else {
                        binding.cartExpand.setContentDescription(getResources().getString(R.string.description_cart_empty));
                        binding.cartCollapse.setContentDescription(getResources().getString(R.string.description_cart_empty));
                    }
                }
            }
        });

        viewModel.getAddCartResultLiveData().observe(this, new Observer<List<AddCartResultDto>>() {
            @Override
            public void onChanged(List<AddCartResultDto> addCartResultDtoList) {
                // Null means there is nothing to handle. The result is reset at once so a
                // redelivered list is not processed twice.
                if (addCartResultDtoList == null) {
                    return;
                }
                viewModel.resetAddCartResult();

                List<AddItemDto> addItemDtoList = Lists.g();
                for (String sectionKey : selectedPlans.keySet()) {
                    for (String planKey : selectedPlans.get(sectionKey).keySet()) {
                        SelectedPlan plan = selectedPlans.get(sectionKey).get(planKey);
                        addItemDtoList.add(new AddItemDto(
                                plan.planDto.id,
                                plan.sectionId,
                                plan.quantity,
                                plan.firstCode,
                                plan.secondCode,
                                plan.planDto.price
                        ));
                    }
                }

                List<AddCartResultDto> failList = Lists.g();
                boolean showPurchaseRecaptchaError = false;
                boolean showSeparateCheckout = false;
                for (AddCartResultDto addCartResultDto : addCartResultDtoList) {
                    if (!addCartResultDto.isSuccess) {
                        // A failed entry's plan is looked up in groupSections when the event uses
                        // a multiple-parent seating chart, and in the default valid sections
                        // otherwise. The fail list can then show plan details.
                        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            addCartResultDto.planDto = viewModel.findPlanById(
                                    viewModel.findSectionById(
                                            viewModel.getCurrentEvent(isPreview).groupSections,
                                            addCartResultDto.sectionId),
                                    addCartResultDto.pricePlanId,
                                    false
                            );
                        }
                        else {
                            addCartResultDto.planDto = viewModel.findPlanById(
                                    viewModel.findSectionById(
                                            viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview),
                                            addCartResultDto.sectionId),
                                    addCartResultDto.pricePlanId,
                                    false
                            );
                        }
                        failList.add(addCartResultDto);
                    }
                }
                if (!failList.isEmpty()) {
                    // Only the first failed result whose error code is 1564 or 1567 decides the
                    // outcome, and the loop stops there. 1564 opens the separate-checkout dialog.
                    // 1567 shows the wrong-code message, but only while the recaptcha dialog is
                    // open. In every other case, including 1567 with no recaptcha dialog, the
                    // fail-list dialog is shown.
                    for (AddCartResultDto resultDto : failList) {
                        if (resultDto.errorCode == 1564) {
                            showPurchaseRecaptchaError = false;
                            showSeparateCheckout = true;
                            break;
                        }
                        else if (resultDto.errorCode == 1567) {
                            showPurchaseRecaptchaError = true;
                            showSeparateCheckout = false;
                            break;
                        }
                    }

                    if (showPurchaseRecaptchaError && isPurchaseRecaptchaDialogShowing()) {
                        showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_wrong_code));
                    }
                    else if (showSeparateCheckout) {
                        if(dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }

                        View view = View.inflate(mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
                        TextView title = view.findViewById(R.id.title);
                        TextView message = view.findViewById(R.id.message);
                        TextView positiveButton = view.findViewById(R.id.positiveButton);
                        TextView negativeButton = view.findViewById(R.id.negativeButton);
                        positiveButton.setOnClickListener(view1 -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            if (dialogSafeToClose(ticketConfigDialog)) {
                                ticketConfigDialog.dismiss();
                            }

                            // This does the same reset as the direct-add path before moving to the
                            // cart. It is skipped if this screen is no longer the current
                            // destination.
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                                bindingViewModel.reset();
                                collectViewModel.reset();
                                viewModel.resetProgram();
                                CartFragmentArgs cartFragmentArgs = new CartFragmentArgs
                                        .Builder(null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion())
                                        .build();
                                getNavController().navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
                            }
                        });
                        negativeButton.setOnClickListener(view12 -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        });
                        // Any earlier dialog was dismissed above, because this field holds only
                        // one dialog at a time and a new assignment would leave the old one on
                        // screen.
                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(view, false)
                                .a();
                        dialog.show();
                        title.setText(getResources().getString(R.string.add_cart_fail_title));
                        message.setText(getResources().getString(R.string.add_cart_fail_message_separate_checkout));
                        positiveButton.setText(getResources().getString(R.string.add_cart_fail_separate_checkout_positive));
                        negativeButton.setText(getResources().getString(R.string.common_cancel));

                        closePurchaseRecaptchaDialog();
                    }
                    else {
                        closePurchaseRecaptchaDialog();
                        ((AddCartFailAdapter) ((RecyclerView) addCartFailDialog
                                .findViewById(R.id.failList)).getAdapter())
                                .setNewData(failList);
                        addCartFailDialog.show();

                        // After a failure every plan's count goes back to 0. Plans whose
                        // keepVerify is false also lose their codes, selection and verification.
                        // Plans whose keepVerify is null or true keep them.
                        for (MultiplePlanItem multiplePlanItem : planAdapter.getData()) {
                            if(multiplePlanItem.pricingPlanDto.keepVerify != null) {
                                if(!multiplePlanItem.pricingPlanDto.keepVerify) {
                                    multiplePlanItem.pricingPlanDto.input1 = null;
                                    multiplePlanItem.pricingPlanDto.input2 = null;

                                    multiplePlanItem.pricingPlanDto.selected = false;

                                    multiplePlanItem.pricingPlanDto.couponVerifyDto = null;
                                    multiplePlanItem.pricingPlanDto.verified = false;
                                    multiplePlanItem.pricingPlanDto.showVerifyUI = false;
                                    multiplePlanItem.pricingPlanDto.memberEcouponAvailable = 2;
                                }

                            }
                            multiplePlanItem.pricingPlanDto.selectCount = 0;


                        }
                        planAdapter.notifyDataSetChanged();


                    }
                    // Selections are always cleared after any failure. The config dialog's plan
                    // list is rebuilt for the current section at its saved scroll position, so it
                    // matches the empty selection.
                    selectedPlans.clear();
                    updateConfigDialogPlans(
                            viewModel.getCurrentSection().id,
                            viewModel.getCurrentSection().getValidPlans(isPreview),
                            viewModel.getCurrentSection().quantity.remainingQuantity,
                            getPlanDialogScrollY());

                    refreshSummary();
                }
            }
        });

        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }
                // Status 2 ends with the deprecation message. Status 1 is checked against the
                // event date. Any other status reopens the row's verify inputs.
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(
                            getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message)
                    );
                }
                else {
                    RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto;
                    planDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) {
                        // validDate is converted from an ROC-calendar date. A card valid only
                        // until before the event's start date is rejected.
                        DateTimeBase validDate = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(validDate.toDateString(), viewModel.getCurrentEvent(isPreview).startDateTime)) {
                            showConfirmDialog(
                                    getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message)
                            );
                        }
                        else {
                            // After disability checks pass, the plan may still need a coupon
                            // check, then a membership check, then an agent check, tried in that
                            // order. itemType and the matching index field tell the later
                            // callbacks which row to update.
                            if (!StringUtils.isEmpty(planDto.couponCheckId)) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 2;
                                verifyCouponPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getCouponCheck(planDto.couponCheckId);
                            }
                            else if (planDto.membershipCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByMembershipId(planDto.membershipCheckId);
                            }
                            else if (planDto.agentCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByAgentId(planDto.agentCheckId);
                            }
                            else {
                                // With no further check, the plan is marked verified and selected
                                // and one ticket is added.
                                planDto.verified = true;
                                planDto.showVerifyUI = false;
                                planDto.selected = true;
                                planAdapter.notifyDataSetChanged();
                                // setAdapter forces every row to rebind. The one-shot layout
                                // listener then waits for the rows to be laid out before clicking
                                // that row's plus button, which adds one ticket for the newly
                                // verified plan. getChildAt takes a visible-child index, so this
                                // relies on the plan index matching the row's on-screen child
                                // position.
                                planList.setAdapter(planAdapter);
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        View plusButton = planList.getChildAt(disabilityAuthInfoPlanIndex).findViewById(R.id.plusButton);
                                        plusButton.callOnClick();
                                        // The listener removes itself so the automatic plus click
                                        // happens once, not on every later layout.
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }
                    }
                    else {
                        planDto.showVerifyUI = true;
                        planAdapter.notifyDataSetChanged();
                    }
                }
                authViewModel.resetUserDisabilityInfo();

            }
        });

        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (couponCheckDto == null) {
                    return;
                }

                // verifyCouponPlanIndex must still point at the row that asked for the check. The
                // descriptions become the hints above the two code inputs.
                RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                PricingPlanDto planDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                planDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                planDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                planDto.showVerifyUI = true;

                planAdapter.notifyDataSetChanged();
                viewModel.resetCouponCheck();
            }
        });

        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (couponVerifyResultDto == null) {
                    return;
                }

                // Only a passed verification selects the plan and adds one ticket. A failure
                // replaces any open dialog with the verify-fail notice and keeps the row's state.
                if (couponVerifyResultDto.passed) {
                    RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                    planDto.verified = true;
                    planDto.showVerifyUI = false;
                    planDto.selected = true;
                    planAdapter.notifyDataSetChanged();
                    planList.setAdapter(planAdapter);
                    planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View plusButton = planList.getChildAt(verifyCouponPlanIndex).findViewById(R.id.plusButton);
                            plusButton.callOnClick();
                            planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    TextView successMessage = getTicketConfigDialogView().findViewById(R.id.successMessage);
                    successMessage.setText(getResources().getString(R.string.coupon_verify_success_message));
                    getTicketConfigDialogView().findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    // The in-dialog success banner hides itself after 1 s on the main thread.
                    Observable.complete()
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new RunnableAction() {
                                @Override
                                public void run() throws Exception {
                                    getTicketConfigDialogView().findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                }
                else {
                    if(dialog != null) {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    }

                    dialog = new MaterialDialog.Builder(mContext)
                            .g(getResources().getString(R.string.puchase_cooupon_verify_fail))
                            .q(R.string.common_confirm)
                            .a();
                    dialog.show();
                }
                viewModel.resetCouponVerifyResult();
            }
        });

        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (memberDto == null) {
                    return;
                }

                // The date is taken in the fixed Asia/Shanghai zone, so the membership start and
                // end checks do not depend on the device's time zone.
                DateTimeBase now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                // The agent id is saved on the plan before the request. The request goes by
                // membership when membershipCheckId is set and by agent otherwise.
                if (StringUtils.isEmpty(memberDto.id)) {
                    // no member id yet: fetch the binding request data
                    RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;

                    planDto.agentId = memberDto.agentId;

                    if(StringUtils.isEmpty(planDto.membershipCheckId)) {
                        bindingViewModel.getMemberBindingRequestDataByAgent(memberDto.agentId);
                    }
                    else {
                        bindingViewModel.getMemberBindingRequestDataByMember(planDto.membershipCheckId);
                    }

                }
                else if (memberDto.isDisabled) {
                    showConfirmDialog(
                            null,
                            String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533)
                    );
                }
                else if (!OpenArtsUtil.getInstance().isStart(now.toDateString(), memberDto.startDateTime)
                        || OpenArtsUtil.getInstance().isExpired(now.toDateString(), memberDto.endDateTime)) {
                    showConfirmDialog(
                            null,
                            String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534)
                    );
                }
                else {
                    RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                    planDto.verified = true;
                    planDto.showVerifyUI = false;
                    planDto.selected = true;
                    planAdapter.notifyDataSetChanged();
                    // No setAdapter call comes first here. The listener fires on the layout that
                    // notifyDataSetChanged triggers, then clicks the row's plus button once.
                    planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View plusButton = planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton);
                            plusButton.callOnClick();
                            planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                viewModel.resetMember();
            }
        });

        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS: {
                        RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                        PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                        planDto.verified = true;
                        planDto.showVerifyUI = false;
                        planAdapter.notifyDataSetChanged();
                        // Unlike the other verify paths, the plus button is clicked right away
                        // with no layout wait, so the row at bindingPlanIndex must already be a
                        // laid-out child of planList.
                        View plusButton = planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        // The success banner is shown at most once per flag set. A binding failure
                        // clears the flag without resetting the status.
                        if (isShowSuccessView) {
                            isShowSuccessView = false;
                            TextView successMessage = getTicketConfigDialogView().findViewById(R.id.successMessage);
                            successMessage.setText(getResources().getString(R.string.binding_verify_success_message));
                            getTicketConfigDialogView().findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                            Observable.complete()
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(MainThreadScheduler.mainThread())
                                    .subscribe(new RunnableAction() {
                                        @Override
                                        public void run() throws Exception {
                                            getTicketConfigDialogView().findViewById(R.id.successDialog).setVisibility(View.GONE);
                                        }
                                    });
                        }
                        bindingViewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL: {
                        isShowSuccessView = false;
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        bindingViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message)
                        );
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    // 1701 to 1704 and 1007 all use the not-valid-member template with their own
                    // code. 1705 has its own wrong-level dialog, which replaces any open dialog.
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1701: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1701)
                            );
                            break;
                        }
                        case 1702: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1702)
                            );
                            break;
                        }
                        case 1703: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1703)
                            );
                            break;
                        }
                        case 1704: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1704)
                            );
                            break;
                        }
                        case 1705: {
                            if(dialog != null) {
                                if(dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .g(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                    .q(R.string.common_confirm)
                                    .a();
                            dialog.show();
                            break;
                        }
                        case 1007: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007)
                            );
                            break;
                        }
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    bindingViewModel.clearErrorMessage();
                }
            }
        });

        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (memberBindingRequestDataDto == null) {
                    return;
                }

                // bindingPlanIndex must still point at the row being bound. The request data
                // supplies its description, input hints and policy link, then the verify inputs
                // are shown.
                PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                planDto.description = memberBindingRequestDataDto.description;
                planDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                planDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                planDto.showVerifyUI = true;
                planDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;

                planAdapter.notifyDataSetChanged();
                bindingViewModel.resetMemberBindingRequestData();
            }
        });

        memberViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        memberViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    memberViewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (StringUtils.isEmpty(url)) {
                    return;
                }

                // Any failure while decoding or loading leaves the policy dialog unshown, and the
                // observer returns with no message.
                try {
                    String decodeUrl = URLDecoder.decode(url, "UTF-8");
                    WebView webView = policyDialog.j().findViewById(R.id.content);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // Caching is turned off and the cache cleared on each value, so reopening the
                    // dialog always renders the latest policy text.
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.clearCache(true);

                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                    webView.getSettings().setGeolocationEnabled(true);
                    // The decoded value is used as HTML markup, not as an address to fetch. It is
                    // base64-encoded and passed to loadData with the "base64" encoding so that
                    // characters such as '#' or '%' in the markup survive.
                    webView.loadData(OpenArtsUtil.getInstance().encodeBase64(decodeUrl), "text/html", "base64");

                    policyDialog.show();
                } catch (Exception e) {

                }
            }
        });

        viewModel.getRecommendListLiveData().observe(this, new Observer<ProgramRecommendListDto>() {
            @Override
            public void onChanged(ProgramRecommendListDto programRecommendListDto) {
                // Null or empty hides the whole recommend section. Otherwise impressions are
                // logged and a new adapter replaces the old one on every value.
                if (programRecommendListDto == null || programRecommendListDto.programs.isEmpty()) {
                    binding.recommendSection.setVisibility(View.GONE);
                    return;
                }

                viewModel.logViewProgramRecommendItemList(programRecommendListDto.programs);

                binding.recommendSection.setVisibility(View.VISIBLE);
                RecommendProgramAdapter adapter = new RecommendProgramAdapter(programRecommendListDto.programs);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        viewModel.logSelectItem(((RecommendProgramAdapter) adapter).getData().get(position), position);
                        // The click log gets the current program, the clicked item, the full list
                        // and its modelId. The clicked program is then loaded as a recommendation
                        // in the same preview mode.
                        viewModel.logClickInRecommendation(viewModel.getCurrentProgram(), ((RecommendProgramAdapter) adapter).getData().get(position), viewModel.getRecommendListLiveData().getValue().programs, viewModel.getRecommendListLiveData().getValue().modelId);
                        viewModel.getProgramById(
                                ((RecommendProgramAdapter) adapter).getItem(position).id,
                                ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_RECOMMEND,
                                isPreview);
                    }
                });
                binding.recommendList.setAdapter(adapter);
                binding.recommendList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            }
        });

        viewModel.getQuestionLiveData().observe(this, new Observer<RecaptchaQuestionDto>() {
            @Override
            public void onChanged(RecaptchaQuestionDto recaptchaQuestionDto) {
                if (recaptchaQuestionDto == null) {
                    return;
                }

                Observable.complete()
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(new RunnableAction() {
                            @Override
                            public void run() throws Exception {
                                // img is split at its commas and only the second part is used. For
                                // example, "data:image/png;base64,<payload>" gives "<payload>". A
                                // value with no comma throws inside the main-thread action.
                                String base64Image = recaptchaQuestionDto.img.split(",")[1];
                                updatePurchaseRecaptchaImage(base64Image);
                            }
                        });
            }
        });

        viewModel.getQuestionAudioLiveData().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                // A missing file is skipped. The audio is reset before playing so a redelivery
                // does not play it again.
                if (file == null || !file.exists()) {
                    return;
                }

                viewModel.resetQuestionAudio();
                OpenArtsUtil.getInstance().playAudioFromFile(file);
            }
        });

        // This status observer clears the busy mask the same way the other status observers do
        // before handling each value.
        authViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS: {
                        TextView successMessage = getTicketConfigDialogView().findViewById(R.id.successMessage);
                        successMessage.setText(getResources().getString(R.string.disability_auth_success_message));
                        getTicketConfigDialogView().findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Observable.complete()
                                .delay(1000, TimeUnit.MILLISECONDS)
                                .observeOn(MainThreadScheduler.mainThread())
                                .subscribe(new RunnableAction() {
                                    @Override
                                    public void run() throws Exception {
                                        getTicketConfigDialogView().findViewById(R.id.successDialog).setVisibility(View.GONE);
                                    }
                                });

                        RecyclerView planList = getTicketConfigDialogView().findViewById(R.id.planList);
                        // This path uses disabilityAuthPlanIndex, not the
                        // disabilityAuthInfoPlanIndex used by the disability info observer. The
                        // same coupon, membership, agent order applies, but here an empty id
                        // counts as absent.
                        PricingPlanDto planDto = planAdapter.getData().get(disabilityAuthPlanIndex).pricingPlanDto;
                        if (!StringUtils.isEmpty(planDto.couponCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 2;
                            verifyCouponPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getCouponCheck(planDto.couponCheckId);
                        }
                        else if (!StringUtils.isEmpty(planDto.membershipCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByMembershipId(planDto.membershipCheckId);
                        }
                        else if (!StringUtils.isEmpty(planDto.agentCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByAgentId(planDto.agentCheckId);
                        }
                        else {
                            planDto.verified = true;
                            planDto.showVerifyUI = false;
                            planAdapter.notifyDataSetChanged();
                            View plusButton = planList.getChildAt(disabilityAuthPlanIndex).findViewById(R.id.plusButton);
                            plusButton.callOnClick();
                        }
                        // The status is reset after the follow-up request starts, so a redelivered
                        // success does not re-trigger the chain.
                        authViewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        authViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        authViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        // 1949 shows the server's message under the disability fail title. 1951
                        // shows a duplicate-binding dialog whose icon action copies the support
                        // mail address to the clipboard.
                        case 1949: {
                            showConfirmDialog(
                                    getResources().getString(R.string.disability_auth_fail_title),
                                    errorData.getErrorMessageDto().message
                            );
                            break;
                        }
                        case 1951: {
                            showConfirmDialog(
                                    getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                    getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                    getResources().getDrawable(R.mipmap.copy, null),
                                    73,
                                    view1 -> {
                                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboardManager.setPrimaryClip(ClipData.newPlainText("mail", "support@helpdesk.example"));
                                        Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                    }
                            );
                            break;
                        }
                        // The same 1481 handling as in the program error observer.
                        case 1481: {
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            closePurchaseRecaptchaDialog();

                            if (dialogSafeToClose(ticketConfigDialog)) {
                                ticketConfigDialog.dismiss();
                            }
                            if (safeToNavigation(R.id.programFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_programFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        }
                        default:
                            // Other codes show the server's message when it has one, and the
                            // default error otherwise.
                            if (StringUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            }
                            else {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message);
                            }
                            break;
                    }
                    authViewModel.clearErrorMessage();
                }
            }
        });

        // Adapters and dialogs are built after every observer is registered. This is still in
        // order, because LiveData only delivers to an observer once its owner is at least STARTED,
        // and during onCreate the fragment is only CREATED. So planAdapter, ticketConfigDialog and
        // the other fields these callbacks use exist before the first callback.
        initEventAdapter();
        initSectionAdapter();
        initPlanAdapter();
        initTicketConfigDialog();
        initElectronicProvidedDialog();
        initPackageAdapter();

        // The policy dialog is built once and reused by the policy observer. Its confirm button
        // only closes it.
        policyDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.policy_dialog, false)
                .a();
        policyDialog.j().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogSafeToClose(policyDialog)) {
                    policyDialog.dismiss();
                }
            }
        });

    }
}
