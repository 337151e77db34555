package edu.dalvotix.oa.plus.ticket.program;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Fragment that shows a program and the bottom-sheet dialog where sections and pricing plans are
 * chosen and sent to the cart. In preview mode the dialog is view-only.
 */
public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {
    private View ticketConfigDialogView;
    private BottomSheetDialog ticketConfigDialog;
    private BottomSheetDialog electronicProvidedDialog;
    private MaterialDialog addCartFailDialog;
    private ProgramFragBinding binding;
    private ProgramViewModel viewModel;
    private SectionAdapter sectionAdapter;
    private PlanAdapter planAdapter;
    private boolean isPreview;
    private AuthViewModel authViewModel;
    private int verifyCouponPlanIndex;
    /**
     * Selections keyed by section id, then by plan id. At most one SelectedPlan exists per
     * section/plan pair, and a repeated put replaces the earlier one.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans;
/**
 * Builds the ticket config bottom sheet. sectionAdapter, planAdapter, viewModel and isPreview must
 * be set before this runs, because they are read here.
 */
private void initTicketConfigDialog() {
        ticketConfigDialog = new BottomSheetDialog(mContext);
        ticketConfigDialogView = View.inflate(mContext, ResourceIds.layout.ticket_config_dialog, null);
        ticketConfigDialog.setContentView(ticketConfigDialogView);

        // In preview, both purchase buttons are hidden, so the dialog can only be browsed.
        ticketConfigDialog.findViewById(ResourceIds.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        ticketConfigDialog.findViewById(ResourceIds.id.directPurchase).setVisibility( isPreview ? View.GONE : View.VISIBLE);
        // With no current program, the titles keep whatever text the layout supplies.
        if(viewModel.getCurrentProgram() != null) {
            switch (viewModel.getCurrentProgram().departmentId) {
                // Departments 1 and 3 use the product texts. Departments 0 and 2 use the
                // ticket/section texts.
                case 1:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                    break;
                case 2:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_select_section_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.program_total_ticket_count));
                    break;
                case 3:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                    break;
                case 0:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_select_section_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.program_total_ticket_count));
                    break;
                // Any other department id keeps the layout's own titles.
                default:
                    break;
            }
        }

        // Closing here goes through the dismiss listener below, like any other dismiss.
        ticketConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(v -> dismissTicketConfigDialog(v));

        ticketConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Returning here skips every reset below. While the privacy policy LiveData holds
                // a value, the selections, plan flags and choice survive the dismiss so they can
                // be picked up again afterwards.
                if(getMemberViewModel(ProgramFragment.this).getPrivacyPolicyLiveData().getValue() != null) {
                    return;
                }
                // The dialog is rebuilt on every dismiss, so the next show gets fresh views and
                // the listeners set in this method.
                callInitTicketConfigDialog(ProgramFragment.this);
                if(getViewModel(ProgramFragment.this).getCurrentSection() != null) {
                    // Each valid plan of the current section loses its verify UI, both verify
                    // hints and its selected flag, so no half-finished verification shows on the
                    // next opening. Nothing happens when there is no current section.
                    for (PricingPlanDto plan : getViewModel(ProgramFragment.this).getCurrentSection().getValidPlans(isPreview(ProgramFragment.this))) {
                        plan.showVerifyUI = false;
                        plan.verifyHint1 = null;
                        plan.verifyHint2 = null;
                        plan.selected = false;
                    }
                }
                // Selections are kept while items wait to be added after sign-in, because that
                // flow still reads them. Otherwise they are cleared so the next opening starts
                // empty.
                if (getItemsToAddAfterSignIn(ProgramFragment.this) == null) {
                    getSelectedPlans(ProgramFragment.this).clear();
                }
                // The section/plan choice is reset only when no pending flow needs it: no items
                // waiting for sign-in, no disability auth or member check after sign-in, and no
                // reload triggered by this dialog.
                if (getItemsToAddAfterSignIn(ProgramFragment.this) == null
                        && !isDisabilityAuthAfterSignIn(ProgramFragment.this)
                        && !isMemberAfterSignIn(ProgramFragment.this)
                        && !isReloadByTicketConfigDialog(ProgramFragment.this)) {
                    getViewModel(ProgramFragment.this).resetChoice();
                }
                // This runs on every dismiss that gets past the privacy-policy check, whatever the
                // pending flows are.
                getViewModel(ProgramFragment.this).resetAllPlan(isPreview(ProgramFragment.this));
            }
        });
        NestedScrollView scrollView = ticketConfigDialogView.findViewById(ResourceIds.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
                // The second int is the vertical scroll offset. It is stored so the plan dialog's
                // scroll position can be used later.
                setPlanDialogScrollY(ProgramFragment.this, i1);
            }
        });

        RecyclerView sectionListView = ticketConfigDialogView.findViewById(ResourceIds.id.sectionList);
        View.inflate(mContext, ResourceIds.layout.ticket_config_empty_view, null);
        // Both lists share the adapters held by the fragment, so rebuilding the dialog does not
        // lose adapter state.
        sectionListView.setAdapter(sectionAdapter);
        sectionListView.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView planListView = ticketConfigDialogView.findViewById(ResourceIds.id.planList);
        planListView.setAdapter(planAdapter);
        planListView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both buttons are wired even in preview, where they are hidden.
        ticketConfigDialogView.findViewById(ResourceIds.id.addToCart).setOnClickListener(v -> onAddToCartClick(v));
        ticketConfigDialogView.findViewById(ResourceIds.id.directPurchase).setOnClickListener(v -> dismissDirectPurchaseTarget(v));
    }
    /**
     * Returns true only if the package has a launch intent and at least one activity resolves it
     * with MATCH_DEFAULT_ONLY.
     */
    public static boolean isPackageInstalled(Context context,
                                             String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        // A package with no launcher activity counts as not installed, even if it is present on
        // the device.
        if (launchIntent == null)
            return false;
        List<ResolveInfo> apps = pm.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    // Accessors for the listeners and the other parts of this class.
    static MaterialDialog getAddCartFailDialog(ProgramFragment fragment) {
        return fragment.addCartFailDialog;
    }

    /**
     * Stores which plan's coupon is being verified.
     */
    static void setVerifyCouponPlanIndex(ProgramFragment fragment, int verifyCouponPlanIndex) {
        fragment.verifyCouponPlanIndex = verifyCouponPlanIndex;
    }

    static AuthViewModel getAuthViewModel(ProgramFragment fragment) {
        return fragment.authViewModel;
    }

    /**
     * Records the quantity of one plan in one section. The two strings are passed on unchanged to
     * addSelectedPlans.
     */
    static void callAddSelectedPlans(ProgramFragment fragment, String s, String s1, int quantity, SelectedPlan plan) {
        fragment.addSelectedPlans(s, s1, quantity, plan);
    }

    static ProgramFragBinding getBinding(ProgramFragment fragment) {
        return fragment.binding;
    }

    /**
     * Sends items to the cart through the instance method so anonymous listeners can reach it.
     */
    static void addItemsToCart2(ProgramFragment fragment, AddCartItems items) {
        fragment.addToCart(items);
    }

    /**
     * The View argument is unused. It lets these helpers serve directly as click handlers.
     */
    private void dismissAddCartFailDialog(View target) {
        addCartFailDialog.dismiss();
    }

    private void dismissElectronicProvidedDialog(View target) {
        electronicProvidedDialog.dismiss();
    }

    /**
     * Every dismiss, whatever triggers it, runs the listener set in initTicketConfigDialog.
     */
    private void dismissTicketConfigDialog(View target) {
        ticketConfigDialog.dismiss();
    }

    /**
     * Adds every selected plan to the cart for the current event. Precondition: the current
     * program and the current event must both be non-null, since both are dereferenced without a
     * check.
     */
    private void onAddToCartClick(View v) {
            // Both branches behave the same. Each notice type either asks for confirmation first
            // or, for NONE, adds directly.
            if (viewModel.getCurrentProgram().departmentId == 0) {
                // The three ending/refund notice types show a confirm dialog with their own
                // message. Cancel only closes it and leaves the selections as they are.
                switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                    case IS_ENDING_TODAY_AND_REFUND:
                        showConfirmCancelDialog( getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The selections are read when the confirm button is
                                        // pressed, not when the notice is shown. Any change made
                                        // in between is what gets sent.
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.g();
                                        // Both maps are TreeMaps, so items are built sorted by
                                        // section id, then by plan id within each section.
                                        for (String sectionId : (Set<String>) getSelectedPlans(ProgramFragment.this).keySet()) {
                                            for (String planId : ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).keySet()) {
                                                SelectedPlan sectionDto = ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                // The price is taken from planDto as it is at this
                                                // moment. Each plan entry becomes one item carrying
                                                // its quantity and its first and second codes.
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        // The first three constructor arguments are always null
                                        // here. The event id comes from the current event for the
                                        // same preview flag that chose the notice type.
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, items);
                                        addItemsToCart2(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_TODAY:
                        showConfirmCancelDialog( getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.g();
                                        for (String sectionId : (Set<String>) getSelectedPlans(ProgramFragment.this).keySet()) {
                                            for (String planId : ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).keySet()) {
                                                SelectedPlan sectionDto = ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, items);
                                        addItemsToCart2(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_REFUND:
                        showConfirmCancelDialog( getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.g();
                                        for (String sectionId : (Set<String>) getSelectedPlans(ProgramFragment.this).keySet()) {
                                            for (String planId : ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).keySet()) {
                                                SelectedPlan sectionDto = ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, items);
                                        addItemsToCart2(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case NONE:
                        // With no notice, the selections go to the cart straight away. If nothing
                        // is selected, an AddCartItems with an empty item list is still sent.
                        List<AddItemDto> items = Lists.g();
                        for (String sectionId : selectedPlans.keySet()) {
                            for (String planId : selectedPlans.get(sectionId).keySet()) {
                                SelectedPlan sectionDto = selectedPlans.get(sectionId).get(planId);
                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                        .append(sectionDto.planDto.id);
                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                        sectionDto.sectionId, sectionDto.quantity,
                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                items.add(addItemDto);
                            }
                        }
                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                viewModel.getCurrentEvent(isPreview).id, items);
                        addToCart(addCartItems);
                        break;
                    // Any other notice type does nothing, so nothing is added and no message is
                    // shown.
                    default:
                        break;
                }
            } else {
                // This switch matches the one above, message for message.
                switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                    case IS_ENDING_TODAY_AND_REFUND:
                        showConfirmCancelDialog(getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.g();
                                        for (String sectionId : (Set<String>) getSelectedPlans(ProgramFragment.this).keySet()) {
                                            for (String planId : ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).keySet()) {
                                                SelectedPlan sectionDto = ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, items);
                                        addItemsToCart2(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_TODAY:
                        showConfirmCancelDialog(getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.g();
                                        for (String sectionId : (Set<String>) getSelectedPlans(ProgramFragment.this).keySet()) {
                                            for (String planId : ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).keySet()) {
                                                SelectedPlan sectionDto = ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, items);
                                        addItemsToCart2(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_REFUND:
                        showConfirmCancelDialog(getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.g();
                                        for (String sectionId : (Set<String>) getSelectedPlans(ProgramFragment.this).keySet()) {
                                            for (String planId : ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).keySet()) {
                                                SelectedPlan sectionDto = ((TreeMap<String, SelectedPlan>) getSelectedPlans(ProgramFragment.this).get(sectionId)).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, items);
                                        addItemsToCart2(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case NONE:
                        List<AddItemDto> items = Lists.g();
                        for (String sectionId : selectedPlans.keySet()) {
                            for (String planId : selectedPlans.get(sectionId).keySet()) {
                                SelectedPlan sectionDto = selectedPlans.get(sectionId).get(planId);
                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                        .append(sectionDto.planDto.id);
                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                        sectionDto.sectionId, sectionDto.quantity,
                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                items.add(addItemDto);
                            }
                        }
                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                viewModel.getCurrentEvent(isPreview).id, items);
                        addToCart(addCartItems);
                        break;
                    default:
                        break;
                }
            }
    }
}
