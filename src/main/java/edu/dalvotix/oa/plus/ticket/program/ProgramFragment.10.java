package edu.dalvotix.oa.plus.ticket.program;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.OrganizerDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizersDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Program detail screen. It also holds a bottom-sheet ticket configuration dialog, where the user
 * picks a section and then pricing plans within it.
 */
public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {
    private static final String TAG = "ProgramFragment";

    private boolean isCollected;
    private boolean isPreview;

    private ProgramFragBinding binding;
    private EventAdapter eventAdapter;
    private PackageAdapter packageAdapter;
    private NumberFormat numberFormat;

    private BottomSheetDialog ticketConfigDialog;
    private BottomSheetDialog electronicProvidedDialog;
    private View ticketConfigDialogView;
    private ProgramViewModel viewModel;
    private MainViewModel mainViewModel;
    private BindingViewModel bindingViewModel;
    private CollectViewModel collectViewModel;
    private SectionAdapter sectionAdapter;
    private PlanAdapter planAdapter;
    /**
     * Keyed by section id, then by plan key. updateSummary totals every entry across all sections,
     * so a section stays counted until its entry is removed.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans;
    private boolean disableScroll;
    private EventCalendarAdapter eventCalendarAdapter;
    private MemberViewModel memberViewModel;

    private int disabilityAuthPlanIndex;

    /**
     * One decoration instance is shared by the section list and the plan list.
     */
    private RecyclerView.ItemDecoration adapterDecoration;

    /**
     * Rebuilds the plan list for one section. A null plan list is treated as empty, and an empty
     * list only hides the plan layout. A null scrollY means scroll past the section list after 600
     * ms. Otherwise the given offset is restored after 1500 ms.
     */
    private void updateConfigDialogPlanList(final String sectionId, List<PricingPlanDto> pricingPlanDtos, int cartItemCount, final Integer scrollY) {
        List<PricingPlanDto> pricingPlanDtos2 = pricingPlanDtos == null ? Lists.g() : pricingPlanDtos;
        if (pricingPlanDtos2.isEmpty()) {
            this.ticketConfigDialogView.findViewById(R.id.planListLayout).setVisibility(View.GONE);
        } else {
            int i2;
            this.ticketConfigDialog.getBehavior().s0(3);
            for (PricingPlanDto pricingPlanDto : pricingPlanDtos2) {
                if (this.selectedPlans.containsKey(sectionId)) {
                    for (String str : this.selectedPlans.get(sectionId).keySet()) {
                        if (str.contains(pricingPlanDto.id)) {
                            PricingPlanDto planDto = this.selectedPlans.get(sectionId).get(pricingPlanDto.id).planDto;
                            break;
                        }
                    }
                }
            }
            this.ticketConfigDialogView.findViewById(R.id.planListLayout).setVisibility(View.VISIBLE);
            RecyclerView planList = (RecyclerView) this.ticketConfigDialogView.findViewById(R.id.planList);
            // Items are built with the current section's show-remain flag and the current time.
            this.planAdapter.setNewData(this.viewModel.plansToMultiplePlanItems(sectionId, pricingPlanDtos2, cartItemCount, this.viewModel.getCurrentSection().isShowRemain(), new DateTime().j()));
            // The ticket limit comes from the current section's remaining quantity, not from any
            // single plan.
            this.planAdapter.setSectionMaxTicketCount(this.viewModel.getCurrentSection().quantity.remainingQuantity);
            this.planAdapter.resetCursor();
            for (i2 = 0; i2 < planList.getItemDecorationCount(); i2++) {
                planList.removeItemDecorationAt(i2);
            }
            // No divider on an empty list. Otherwise any decoration left at index 0 is removed
            // first, so repeated calls do not stack the shared one.
            if (this.planAdapter.getData().isEmpty()) {
                planList.removeItemDecoration(this.adapterDecoration);
            } else {
                if (planList.getItemDecorationCount() != 0) {
                    planList.removeItemDecorationAt(0);
                }
                planList.addItemDecoration(this.adapterDecoration);
            }
            // Scroll the dialog once the plan list has been laid out
            y3.a_2.d()
                    .f((long) (scrollY == null ? 600 : 1500), TimeUnit.MILLISECONDS)
                    .p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            // Scroll so the plan list below the sections comes into view.
                            if (scrollY == null) {
                                ((NestedScrollView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.scrollView)).smoothScrollTo(0, ((RecyclerView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.sectionList)).getMeasuredHeight());
                                return;
                            }
                            NestedScrollView sectionScrollView = (NestedScrollView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.scrollView);
                            RecyclerView sectionList = (RecyclerView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.sectionList);
                            sectionScrollView.scrollTo(0, scrollY.intValue());
                        }
                    });
        }
    }

    /**
     * Rebuilds the section list. A null list is treated as empty, and the title is hidden when
     * there are no sections. Each section's selected flag is set only if its id matches the
     * current section.
     */
    private void updateConfigDialogSectionList(List<SectionDto> sectionDtos) {
        int i;
        int i2 = 0;
        if (sectionDtos == null) {
            sectionDtos = Lists.g();
        }
        if (this.viewModel.getCurrentSection() != null) {
            while (i2 < sectionDtos.size()) {
                ((SectionDto) sectionDtos.get(i2)).selected = ((SectionDto) sectionDtos.get(i2)).id.equals(this.viewModel.getCurrentSection().id);
                i2++;
            }
        }
        RecyclerView sectionList = (RecyclerView) this.ticketConfigDialogView.findViewById(R.id.sectionList);
        this.ticketConfigDialogView.findViewById(R.id.selectSectionTitle).setVisibility(sectionDtos.isEmpty() ? View.GONE : View.VISIBLE);
        // The empty view is attached before the data, so an empty list shows the placeholder
        // layout.
        initSectionAdapter();
        View sectionListEmptyView = View.inflate(this.mContext, R.layout.ticket_config_empty_view, null);
        this.sectionAdapter.setEmptyView(setSectionEmptyView(sectionListEmptyView));
        this.sectionAdapter.setNewData(sectionDtos);
        sectionList.setAdapter(this.sectionAdapter);
        for (i = 0; i < sectionList.getItemDecorationCount(); i++) {
            sectionList.removeItemDecorationAt(i);
        }
        if (this.sectionAdapter.getData().isEmpty()) {
            sectionList.removeItemDecoration(this.adapterDecoration);
            return;
        }
        if (sectionList.getItemDecorationCount() != 0) {
            sectionList.removeItemDecorationAt(0);
        }
        sectionList.addItemDecoration(this.adapterDecoration);
    }

    /**
     * Shows the total ticket count and price over all selected plans. For example, 2 tickets at
     * 500 plus 1 at 800 gives a count of 3 and a price of 1800, formatted with numberFormat. The
     * summary layout is shown while selectedPlans has any section key, even one with no plans.
     */
    private void updateSummary() {
        int totalPrice = 0;
        this.ticketConfigDialogView.findViewById(R.id.selectInfoLayout).setVisibility(this.selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
        Iterator it = this.selectedPlans.keySet().iterator();
        int totalTicketCount = 0;
        while (it.hasNext()) {
            String sectionId = (String) it.next();
            Iterator it2 = ((TreeMap) this.selectedPlans.get(sectionId)).keySet().iterator();
            while (it2.hasNext()) {
                String key = (String) it2.next();
                totalTicketCount += ((SelectedPlan) ((TreeMap) this.selectedPlans.get(sectionId)).get(key)).quantity;
                totalPrice += ((SelectedPlan) ((TreeMap) this.selectedPlans.get(sectionId)).get(key)).quantity * ((SelectedPlan) ((TreeMap) this.selectedPlans.get(sectionId)).get(key)).planDto.price.intValue();
            }
        }
        ((TextView) this.ticketConfigDialogView.findViewById(R.id.ticketCountValue)).setText(Integer.toString(totalTicketCount));
        ((TextView) this.ticketConfigDialogView.findViewById(R.id.priceValue)).setText("$" + this.numberFormat.format((long) totalPrice));
    }

    @Override
    protected void handleRequestTimeout() {
        // A timeout is reported with the same dialog as a server-side error.
        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Re-renders only when a program is already loaded in the view model.
        if (this.viewModel.getCurrentProgram() != null) {
            setUIData(this.viewModel.getCurrentProgram());
        }
    }

    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    /**
     * Each organizer group adds ceil(logos / 3) rows, plus ceil(entries with a name, website or
     * phone / 3) rows, at 35 dp per row. For example, 4 logos and 2 info entries give 2 + 1 = 3
     * rows, or 105 dp. An empty list gives 0.
     */
    public int getRecyclerViewHeight(List<OrganizersDto> organizersDtos) {
        int rowCount = 0;
        for (OrganizersDto organizersDto : organizersDtos) {
            int logoCount = 0;
            for (OrganizerDto organizerDto : organizersDto.info) {
                if (organizerDto.logoUrl != null) {
                    logoCount++;
                }
            }
            int rowsWithLogos = rowCount + (int) Math.ceil(logoCount / 3.0);
            int infoCount = 0;
            for (OrganizerDto organizerDto : organizersDto.info) {
                if (organizerDto.name == null && organizerDto.websiteUrl == null && organizerDto.telephoneNumber == null) {
                    continue;
                }
                infoCount++;
            }
            rowCount = rowsWithLogos + (int) Math.ceil(infoCount / 3.0);
        }
        return rowCount * OpenArtsUtil.getInstance().dpToPx(this.mContext, 35);
    }

    @Override
    public void handleBackPressed() {
        super.handleBackPressed();
        // All view models drop their data status before any navigation decision.
        this.viewModel.resetDataStatus();
        this.mainViewModel.resetDataStatus();
        this.bindingViewModel.resetDataStatus();
        this.collectViewModel.resetDataStatus();
        this.memberViewModel.resetDataStatus();
        // A preview whose program stack holds exactly one entry asks for confirmation instead of
        // leaving directly.
        if (!this.isPreview || this.viewModel.getProgramStackSize() != 1) {
            this.viewModel.reset();
            // With no stack top or no type, nothing happens after the reset.
            if (this.viewModel.getProgramStackTop() != null && this.viewModel.getProgramStackTop().type != null) {
                switch (this.viewModel.getProgramStackTop().type) {
                    // These origins leave this screen by popping the navigation stack.
                    case EXPLORE:
                    case SEARCH:
                    case TOPIC:
                    case PROGRAM_REFRESH:
                    case CART:
                    case TICKET:
                    case FLAGSHIP:
                    case FLAGSHIP_TOPIC:
                    case FLAGSHIP_SEARCH:
                    case ORDER:
                    case QRCODE:
                    case COLLECT:
                    case ART_FESTIVAL:
                    case TAG:
                        this.viewModel.leaveCurrentProgram();
                        getNavController().popBackStack();
                        return;
                    // Coming from a recommendation, the screen stays and shows the previous
                    // program from the stack again, rebuilding tabs, events, packages and
                    // recommendations.
                    case PROGRAM_RECOMMEND:
                        this.binding.tabLayout.G();
                        this.viewModel.leaveCurrentProgram();
                        // Read after leaving, so this is the flag of the program now shown.
                        this.isCollected = this.viewModel.getProgramStackTop().isCollected;
                        setUIData(this.viewModel.getCurrentProgram());
                        this.viewModel.resetDataStatus();
                        this.viewModel.resetChoice();
                        // -1 marks a program with no venues. Events are loaded only when a venue
                        // exists.
                        this.viewModel.setCurrentVenueIndex(this.viewModel.getCurrentProgram().eventVenues.isEmpty() ? -1 : 0);
                        if (this.viewModel.getCurrentVenueIndex() != -1) {
                            this.eventAdapter.setNewData(this.viewModel.getCurrentEventVenue().getValidEvents(isPreview));
                            eventAdapter.setElectronicProvided(this.viewModel.getCurrentEventVenue().isElectronicProvided());
                        }
                        this.packageAdapter.setNewData(this.viewModel.getProgramStackTop().packageDtos);
                        RecyclerView recyclerView = this.binding.recommendList;
                        RecommendProgramAdapter recommendAdapter = (RecommendProgramAdapter) recyclerView.getAdapter();
                        // The recommend list may have no adapter yet.
                        if (recommendAdapter != null) {
                            recommendAdapter.setNewData(this.viewModel.getProgramStackTop().recommendListDto.programs);
                        }
                        return;
                    default:
                        break;
                }
            }
            return;
        }
        // Confirmation for leaving a preview.
        dialog = new MaterialDialog.Builder(this.mContext).e(R.string.preview_leave_confirm)
                .q(R.string.common_confirm)
                .p(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        ProgramFragment.this.viewModel.reset();
                        ProgramFragment.this.viewModel.leaveCurrentProgram();
                        // Tries to pop back past the QR code screen. If the fragment is not added,
                        // or that destination is not on the back stack, it falls back to a single
                        // pop.
                        if (!ProgramFragment.this.isAdded() || !ProgramFragment.this.getNavController().popBackStack(R.id.QRCodeFragment, true)) {
                            ProgramFragment.this.getNavController().popBackStack();
                        }
                    }
                })
                .m(R.string.common_cancel)
                .a();
        dialog.show();
    }
}
