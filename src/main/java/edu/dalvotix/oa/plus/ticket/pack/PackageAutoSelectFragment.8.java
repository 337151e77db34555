package edu.dalvotix.oa.plus.ticket.pack;

import text.StringUtils;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageAutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

/**
 * Auto seat selection screen of the package flow. It shows the current event's sections and seat
 * reference map, hosts the event, plan and policy dialogs, and handles cart timeout.
 */
public class PackageAutoSelectFragment extends BaseCartFragment {

    private PackageAutoSelectFragBinding binding;
    private MainViewModel mainViewModel;
    private PackageViewModel viewModel;
    private PackageSelectEventDto currentProgramSelectEvent;
    private MaterialDialog policyDialog;
    private View planConfigDialogView;
    private boolean showPolicy = false;
    private PlanAdapter planAdapter;
    /**
     * Keyed by category name, then plan name. Both levels are TreeMaps, so the summary walks them
     * in key order. It is cleared whenever the plan list is rebuilt for a new section.
     */
    private TreeMap<String, TreeMap<String,SelectedPlan>> selectedPlans= new TreeMap<>();
    /**
     * -1 means no plan is being checked.
     */
    private int verifyCouponPlanIndex = -1;
    /**
     * Groups thousands with no decimals, e.g. 12345 is shown as "12,345".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private View eventConfigDialogView;
    private boolean isPreview = false;
    private boolean showSuccessView = false;
    private int currentCalenderTabIndex = 0;
    private EventCalendarAdapter eventCalendarAdapter;
    private List<EventDto> tempEventList = Lists.g();
    /**
     * Remembers the picked day across month tab switches, so a rebuilt calendar can mark it
     * selected again.
     */
    private Calendar currentSelectCalendar = null;
    private ProgramDto currentProgram = null;
    /**
     * Holds a program until initViewByPreloadData puts it back into the view model. It is used
     * once, then cleared.
     */
    private ProgramDto programBeforeToCart = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        initData();
        initEventConfigDialog();
        initPlanConfigDialog();
        initPolicyDialog();
        initAddCartFailDialog();
        initAction();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.package_auto_select_frag, container, false);
        currentProgramSelectEvent = PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getCurrentSelectEvent();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cart info is fetched again every time the screen comes back to the foreground.
        mainViewModel.getCartBriefInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleBackPressed() {
        super.handleBackPressed();
        // Package state is reset before leaving, so the package screen starts from a clean
        // selection.
        viewModel.reset();
        viewModel.resetEventIndex();
        viewModel.resetSection();
        viewModel.resetTicketTypeIndex();
        // The nav controller is only used while the fragment is still attached.
        if (isAdded())
            getNavController().popBackStack(ResourceIds.id.packageFragment, false);
    }

    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                getResources().getString(ResourceIds.string.common_server_side_error_message));
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Restores the program only when the view model has lost it. The backup is dropped
        // afterwards so it is not applied twice.
        if (viewModel.getProgramLiveData().getValue() == null) {
            viewModel.setProgram(programBeforeToCart);
            currentProgram = programBeforeToCart;
            programBeforeToCart = null;
        }
        // With no current event, nothing below is wired and the screen is left as it was.
        if (viewModel.getCurrentEvent(isPreview) == null)
            return;
        setupFloatPreviewButton();
        binding.cart.setOnClickListener(v -> onCartClick(v));
        // swallow touches so the views underneath the preview do not react
        binding.previewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.changeEvent.setOnClickListener(v -> onChangeEventClick(v));
        binding.backButton.setOnClickListener(v -> onBackButtonClick(v));
        binding.zoom.setOnClickListener(v -> onZoomClick(v));
        binding.closePreview.setOnClickListener(v -> onClosePreviewClick(v));
        // Like the preview layer, the sold-out overlay consumes every touch.
        binding.presaleSoldOutLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (currentProgram == null) {
            initData();
        }
        setUIData(currentProgram, viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
        OpenArtsUtil.getInstance().enablePreviewStatusBar(getActivity(), isPreview);
    }

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.NONE;
    }

    private void setupFloatPreviewButton() {
        binding.viewMapLayout.setOnClickListener(v -> onViewMapLayoutClick(v));
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> onScrollViewScrollChanged());
        // One-shot listener that removes itself on the first layout pass. Screen positions used by
        // updateFloatButtonVisibility are only meaningful once views are laid out.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updateFloatButtonVisibility();
                    }

                });
    }

    /**
     * Shows the floating map button only while the seat map is scrolled out of the scroll view.
     * Example: map at 100..400 and scroll view at 300..1500 overlap, so the button is hidden. Map
     * at -500..-200 does not overlap, so the button is shown. Edges that only touch count as not
     * visible.
     */
    private void updateFloatButtonVisibility() {
        if (binding.seatMapLayout.getVisibility() != View.VISIBLE) {
            binding.viewMapLayout.setVisibility(View.GONE);
            return;
        }
        int[] location1 = new int[2];
        binding.seatMapLayout.getLocationOnScreen(location1);
        int y1 = location1[1];
        int y2 = y1 + binding.seatMapLayout.getHeight();
        int[] location2 = new int[2];
        binding.scrollView.getLocationOnScreen(location2);
        int y3 = location2[1];
        int y4 = y3 + binding.scrollView.getHeight();

        boolean isVisibleOnScreen = (y2 > y3) && (y1 < y4);
        if (binding.viewMapLayout.getVisibility() == View.VISIBLE) {
            if (isVisibleOnScreen)
                binding.viewMapLayout.setVisibility(View.GONE);
        } else {
            if (!isVisibleOnScreen) {
                binding.viewMapLayout.setVisibility(View.VISIBLE);
                // The image is loaded only when the button turns visible. The memory cache is
                // skipped, so each showing loads it again.
                if (viewModel.getCurrentEvent(isPreview) != null && !StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl))
                    GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.b).into(binding.viewMapImage);
            }
        }
    }

    /**
     * Static accessors give same-package classes the fragment's fields. getSelectedPlans hands out
     * the live map itself.
     */
    static MaterialDialog getPolicyDialog(PackageAutoSelectFragment fragment) {
        return fragment.policyDialog;
    }

    static TreeMap getSelectedPlans(PackageAutoSelectFragment fragment) {
        return fragment.selectedPlans;
    }

    /**
     * A null plan list is treated as empty. The old selection and every plan's count are zeroed
     * before the adapter gets new data, so nothing carries over from the previous section.
     */
    private void updateConfigDialogPlanList(SectionDto newSection, List<PricingPlanDto> plans, int tierIndex) {
        if (plans == null)
            plans = Lists.g();
        selectedPlans.clear();
        for (PricingPlanDto plan : plans) {
            plan.selectCount = 0;
        }
        planAdapter.setNewData(viewModel.plansToMultiplePlanItems(newSection.id, plans, tierIndex));
        planAdapter.setSectionMaxTicketCount(viewModel.getCurrentSection().quantity.remainingQuantity);
        planAdapter.resetCursor();
        // Color.parseColor throws IllegalArgumentException when the section colour string is not a
        // recognised colour.
        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.b)
                .circleCrop()
                .into((ImageView)planConfigDialogView.findViewById(ResourceIds.id.sectionColor));
        ((TextView)planConfigDialogView.findViewById(ResourceIds.id.section)).setText(viewModel.getCurrentSection().name);
    }

    /**
     * Totals every selected plan across all categories. Example: 2 × 1200 plus 1 × 800 gives count
     * 3 and "$3,200". The info row is hidden while nothing is selected.
     */
    private void updateSummary() {
        View selectInfoLayout = planConfigDialogView.findViewById(ResourceIds.id.selectInfoLayout);
        selectInfoLayout.setVisibility(selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
        int totalCount = 0;
        int totalPrice = 0;
        for (String categoryName : selectedPlans.keySet()) {
            for (String planName : selectedPlans.get(categoryName).keySet()) {
                totalCount += selectedPlans.get(categoryName).get(planName).quantity;
                totalPrice = totalPrice +
                        (selectedPlans.get(categoryName).get(planName).quantity * selectedPlans.get(categoryName).get(planName).planDto.price);
            }
        }
        ((TextView)planConfigDialogView.findViewById(ResourceIds.id.ticketCountValue)).setText(Integer.toString(totalCount));
        ((TextView)planConfigDialogView.findViewById(ResourceIds.id.priceValue)).setText("$" + numberFormat.format(totalPrice));
    }

    static boolean isShowPolicy(PackageAutoSelectFragment fragment) {
        return fragment.showPolicy;
    }

    static boolean isShowSuccessView(PackageAutoSelectFragment fragment) {
        return fragment.showSuccessView;
    }

    static List getTempEventList(PackageAutoSelectFragment fragment) {
        return fragment.tempEventList;
    }

    static int getVerifyCouponPlanIndex(PackageAutoSelectFragment fragment) {
        return fragment.verifyCouponPlanIndex;
    }

    static PackageViewModel getViewModel(PackageAutoSelectFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    protected void showTimeOutConfirm() {
        // The cart is cleared before the dialog appears, whichever button is later used.
        mainViewModel.clearShoppingCart();
        // An existing dialog is dismissed only when dialogSafeToClose allows it.
        if (dialog != null && dialogSafeToClose(dialog))
            dialog.dismiss();
        dialog = new MaterialDialog.Builder(mContext)
                    .s(ResourceIds.string.cart_timeout_title)
                    .e(ResourceIds.string.cart_timeout_message)
                    .q(ResourceIds.string.common_confirm)
                    .p(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // After the token refresh, confirming reloads only the cart summary.
                            // Sign-in failure and the other callbacks do nothing.
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String accessToken) {
                                    mainViewModel.getCartBriefInfo();
                                }

                                @Override
                                public void signInFail(Exception ex) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception ex) {

                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {

                                }
                            }).updateAccessToken(mContext);
                        }
                    }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling also reloads seat state for the current event and
                            // section. This needs both to be non-null at that time.
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String accessToken) {
                                    mainViewModel.getCartBriefInfo();
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
                                }

                                @Override
                                public void signInFail(Exception ex) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception ex) {

                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {

                                }
                            }).updateAccessToken(mContext);
                        }
                    }).a();
        dialog.show();
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initTalkBack() {
    }

    /**
     * Builds one month grid: 7 header cells, blank lead-in cells, then one cell per day. Item
     * types: 0 header, 1 blank, 2 day with events, 3 day without events.
     */
    private void setEventCalendar(Calendar calendar, List<EventDto> events) {
        if (calendar == null)
            return;
        eventCalendarAdapter = new EventCalendarAdapter(Lists.g(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                for (MultipleCalendarItem item : eventCalendarAdapter.getData()) {
                    // The type check runs first, so headers and blank "" cells never reach
                    // parseInt. Only type 2 cells can be selected.
                    if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                        item.isSelected = true;
                        continue;
                    }
                    item.isSelected = false;
                }
                eventCalendarAdapter.notifyDataSetChanged();
                Calendar selectedDate = Calendar.getInstance();
                // Only year, month and day are set. The time of day stays at the moment the cell
                // was tapped.
                selectedDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                currentSelectCalendar = selectedDate;
                setCalendarEventList(selectedDate, events);
            }
        });
        // weekday headers, Sunday first
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u65e5"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e00"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e8c"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e09"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u56db"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e94"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u516d"));
        // empty cells before the first day of the month
        DateTime firstDay = new DateTime(calendar);
        // Blank count is the field value modulo 7, so a value of 7 adds none. The value is read
        // from the date held in calendar, so the grid lines up only when that date is the first of
        // the month.
        for (int i = 0; i < firstDay.get(DateTimeFieldType.e()) % 7; i++) {
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }
        // getActualMaximum yields 28 to 31 depending on the month.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            Calendar date = Calendar.getInstance();
            date.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i);
            MultipleCalendarItem item;
            // days without events are not selectable
            if (viewModel.getEventListByDate(date, events, null).isEmpty()) {
                item = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                item = new MultipleCalendarItem(2, String.valueOf(i));
                // On a rebuild, the remembered day is reselected and its event list shown again.
                if (currentSelectCalendar != null
                        && OpenArtsUtil.getInstance().isDateSame(date, currentSelectCalendar)) {
                    item.isSelected = true;
                    eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.VISIBLE);
                    eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar, events);
                }
            }
            eventCalendarAdapter.addData(item);
        }
        ((TabLayout)eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout)).A(currentCalenderTabIndex).n();
        RecyclerView calendarView = (RecyclerView)eventConfigDialogView.findViewById(ResourceIds.id.eventCalendar);
        // Seven columns match the seven header cells.
        calendarView.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Drops the decoration from the previous build so spacing does not stack on repeated
        // calls. Only index 0 is removed.
        if (calendarView.getItemDecorationCount() != 0)
            calendarView.removeItemDecorationAt(0);
        // 5dp spacing on every side.
        calendarView.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
        calendarView.setAdapter(eventCalendarAdapter);
    }

    /**
     * Rebuilds the month tabs from the view model's tags. A null event venue leaves the tabs
     * untouched.
     */
    private void setMonthTag(EventVenueDto eventVenue) {
        if (eventVenue == null)
            return;
        TabLayout tabLayout = (TabLayout)eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout);
        tabLayout.G();
        viewModel.getCalendarMonthTags(eventVenue, isPreview);
        for (String monthTag : viewModel.getCalendarMonthTags(eventVenue, isPreview)) {
            TabLayout.Tab tab = tabLayout.D();
            tab.r(monthTag);
            tabLayout.i(tab);
        }
        tabLayout.h(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setEventCalendar reads this value to select the same tab after a rebuild.
                currentCalenderTabIndex = tab.h();
                // The day's event list is hidden on month change until a day in the new month is
                // picked.
                eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
                eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
                // tempEventList is read when the tab is selected, not when the listener is added.
                setEventCalendar(viewModel.getCalendar(tab.k().toString()), tempEventList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Does nothing without an event. Past the section setup, newProgram and newVenue are used
     * unchecked.
     */
    private void setUIData(ProgramDto newProgram, VenueDto newVenue, EventDto newEvent) {
        if (newEvent == null)
            return;
        if (newEvent != null) {
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                // Group keys are ordered by compareGroupSectionKeys. Keys that compare equal
                // collapse into one TreeMap entry, with the later list replacing the earlier.
                Map<String, List<SectionDto>> sortedGroupSections = new TreeMap<>((o1, o2) -> compareGroupSectionKeys(o1, o2));
                sortedGroupSections.putAll(viewModel.getCurrentEvent(isPreview).groupSections);
                initSectionListAdapter(binding.sectionList ,sortedGroupSections);
            } else {
                initSectionAdapter(binding.sectionList, viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));
            }
        }
        // The same reference image fills the inline map and the floating button. The button's
        // visibility is then recomputed for the new map.
        if (!StringUtils.isEmpty(newEvent.sectionReferenceUrl)) {
            GlideApp.with(mContext).load(newEvent.sectionReferenceUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.b) .into(binding.seatMap);
            binding.seatMapLayout.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(newEvent.sectionReferenceUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.b) .into(binding.viewMapImage);
            updateFloatButtonVisibility();
        } else {
            binding.seatMapLayout.setVisibility(View.GONE);
            binding.viewMapLayout.setVisibility(View.GONE);
        }
        binding.programName.setText(newProgram.name);
        // The mode switch is offered only for seatingType 2.
        binding.switchMode.setVisibility(newEvent.seatingType == 2 ? View.VISIBLE : View.GONE);
        binding.venue.setText(newVenue.name);
        binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(newEvent.startDateTime.getTime(), newEvent.endDateTime.getTime(), true, null));
    }

    /**
     * The switch listener is taken from the mode. MULTI_SEAT offers the way back to auto
     * selection, while both auto modes offer manual selection. Any other mode leaves the texts
     * unchanged.
     */
    private void setUIMode(PackageViewModel.PackageAutoSelectMode mode) {
        binding.switchMode.setOnClickListener(getSwitchModeClickListener(mode));
        switch (mode) {
            case SINGLE_AUTO_SELECT:
                binding.switchModeText.setText(getResources().getString(ResourceIds.string.auto_select_go_manaual));
                binding.notice.setText(getResources().getString(ResourceIds.string.auto_select_notice));
                binding.previewNotice.setText(getResources().getString(ResourceIds.string.auto_select_notice));
                break;
            case MULTI_AUTO_SELECT:
                binding.switchModeText.setText(getResources().getString(ResourceIds.string.auto_select_go_manaual));
                binding.notice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                binding.previewNotice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                break;
            case MULTI_SEAT:
                binding.switchModeText.setText(getResources().getString(ResourceIds.string.seat_go_auto));
                binding.notice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                binding.previewNotice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                break;
        }
    }
}
