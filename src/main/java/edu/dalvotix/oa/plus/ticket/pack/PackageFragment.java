/*
 * Runs the ticket-package purchase screen. It observes activity-scoped view models for package,
 * program, cart, binding and auth data. It opens an event sheet where a venue and event are
 * picked, either from a list or from a month calendar, then either navigates to a seat-map or
 * auto-select screen or opens a ticket sheet where a section and pricing plans are chosen and sent
 * to the cart. onCreate must run first to wire the observers, adapters and ticket sheet;
 * onCreateView supplies the binding that observers and listeners read; onViewCreated wires the
 * toolbar and count controls; and onResume requests package info, while each new program value
 * rebuilds and shows the event sheet. Plan choices collect in selectedPlans, which updateSummary
 * totals and the add-to-cart handlers turn into cart items; verification requests for coupons,
 * membership binding and disability first store a plan row index in a field, and the matching
 * observer reads that index to update that row.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import android.annotation.SuppressLint;
import android.app.Dialog;
import androidx.navigation.NavController;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.program.AddCartFailAdapter;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import android.widget.ToggleButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;
import com.google.firebase.analytics.FirebaseAnalytics;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;
import androidx.recyclerview.widget.GridLayoutManager;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import org.joda.time.DateTimeZone;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;


/**
 * mContext, the shared dialog slot and helpers such as showConfirmDialog, showBusyMask,
 * delayCloseBusyDialog, startCountdown and setItemCount are inherited from BaseCartFragment. The
 * single dialog field is reused for notices. Several handlers dismiss the previous notice before
 * assigning a new one, so only the latest notice is held in that field.
 */
public class PackageFragment extends BaseCartFragment {

    private static final String TAG = "PackageFragment";

    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    private PackageViewModel viewModel;
    private MainViewModel mainViewModel;
    private AuthViewModel authViewModel;
    private MemberViewModel memberViewModel;
    private BindingViewModel bindingViewModel;
    private PackageFragBinding binding;
    /**
     * Groups thousands with commas and drops fractions. For example, 12345 formats as "12,345".
     * updateSummary uses it to print the price total after a dollar sign.
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    /**
     * showPolicy is not read or written by the code here.
     */
    private boolean showPolicy = false;
    /**
     * Set to true just before a membership binding request is sent. The binding success observer
     * reads it, shows the success banner once, and then clears it. A binding failure status also
     * clears it, so a later success with no new request shows no banner.
     */
    private boolean showSuccessView = false;
    /**
     * Read from the navigation arguments in onCreate and never changed afterwards. When true, the
     * add-to-cart and direct-purchase buttons are hidden and the cart icon is made invisible. The
     * flag is also passed to every getValidEvents, getValidPlans and getDefaultValidSections call,
     * so preview mode can list a different set of items.
     */
    private boolean isPreview = false;
    /**
     * Holds one entry per chosen plan, keyed by plan id, so choosing the same plan again replaces
     * its entry instead of adding a second one. Because this is a TreeMap, the add-to-cart
     * handlers see the entries in ascending id order. Choosing a new section, dismissing the sheet
     * and sending a cart request all clear it.
     */
    private TreeMap<String, SelectedPlan> selectedPlans = new TreeMap<>();

    /**
     * Each of these four row indexes starts at -1, meaning no request is pending. A plan-row
     * callback stores the row's adapter position here before it starts an asynchronous request.
     * The observer that receives the reply then uses the stored index to find the PricingPlanDto
     * and the row view to update. An index is not reset after its reply is handled.
     */
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private int verifyCouponPlanIndex = -1;
    /**
     * Identifies the package combination the user is configuring. It is written only through the
     * static setter. It is compared with ticketPackageCombinations ids to refuse events whose
     * ticketPackageEnable is false, and it is sent in every seat-screen, auto-select and
     * add-to-cart request.
     */
    private String currentConfigCombineId = null;

    /**
     * Position of the month tab to select when the calendar grid is rebuilt. The month tab
     * listener updates it, so switching venues or reopening the sheet tries to return to the same
     * tab position.
     */
    private int currentCalenderTabIndex = 0;
    /**
     * The day last tapped in the calendar, or null. While setEventCalendar builds a month, a day
     * cell matching this date is marked selected, and that day's event list is shown again.
     */
    private Calendar currentSelectCalendar = null;
    /**
     * Passed to getEventListByDate when filtering events by day, and forwarded in the navigation
     * arguments for the seat and auto-select screens. It is set only through the static setter.
     */
    private PackageSelectEventDto currentProgramSelectEvent = null;
    /**
     * Applied to the selectEvent heading and the calendarEventList when the event sheet is built
     * with a current venue. Its value stays View.GONE unless something else changes it.
     */
    private int calendarEventListVisibility = View.GONE;

    private PhaseAdapter phaseAdapter;
    private SectionAdapter sectionAdapter;
    private PlanAdapter planAdapter;
    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;
    private EventCalendarAdapter eventCalendarAdapter;
    /**
     * Valid events of the venue last picked in the venue tag group. The month tab listener
     * rebuilds the calendar from this list rather than from the view model, so it has to be
     * refreshed whenever the venue changes.
     */
    private List<EventDto> tempEventList = Lists.newArrayList();
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    /**
     * Adds 20dp of bottom spacing; it is built in onCreate. Every list that uses it first removes
     * its decoration at index 0 when it has one, so rebuilding a list does not stack the spacing.
     */
    private RecyclerView.ItemDecoration adapterDecoration;
    private int offset = 0;
    private MaterialDialog policyDialog;
    private MaterialDialog addCartFailDialog;
    /**
     * Set to true when fetching disability info fails because the user is not signed in and the
     * screen moves to the sign-in flow. Nothing in this class reads it back.
     */
    private boolean disabilityAuthAfterSignIn = false;
    /**
     * Ids of sections whose notice the user chose not to see again. The list lives as long as this
     * fragment instance, so the notice comes back once the fragment is recreated.
     */
    private List<String> notShowNoticeSection = Lists.newArrayList();


    /**
     * Creates a new fail dialog each time program data arrives. The adapter starts empty and gets
     * the current program. The add-cart result observer later fills the list with the failed
     * results before it shows the dialog.
     */
    private void initAddCartFailDialog() {
        @SuppressLint("InflateParams") View dialogView = View.inflate(mContext, R.layout.opentix_fail_dialog, null);
        RecyclerView failList = dialogView.findViewById(R.id.failList);
        TextView confirm = dialogView.findViewById(R.id.confirm);
        AddCartFailAdapter addCartFailAdapter = new AddCartFailAdapter(Lists.newArrayList(), viewModel.getProgramLiveData().getValue());
        failList.setLayoutManager(new LinearLayoutManager(mContext));
        failList.setAdapter(addCartFailAdapter);
        // Turns off nested scrolling for the fail list so it does not hand scroll gestures up to
        // the dialog's own scrolling container.
        failList.setNestedScrollingEnabled(false);
        confirm.setOnClickListener(this::dismissAddCartFailDialog);
        addCartFailDialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .build();
    }

    // Builds the event configuration dialog: venue tags, event list, calendar and navigation actions.
    private void initEventConfigDialog() {
        // Clears any earlier venue, event or section choice before the sheet is rebuilt, so a
        // sheet built for a new program value starts empty.
        viewModel.resetChoice();
        // Selects the first venue when the program has any, or -1 when it has none. A value of -1
        // later skips the whole tag-selection and calendar setup block at the end of this method.
        viewModel.setCurrentVenueIndex(viewModel.getProgramLiveData().getValue().eventVenues.isEmpty() ? -1 : 0);

        // Creates a new sheet and view on every call. Any references to views of an older sheet
        // stop matching what is on screen.
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, R.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);

        eventConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(this::dismissEventConfigDialog);

        // The calendar layout is shown only for programs whose showCalendar flag is set. The end
        // of this method sets the same visibility again after the venue tag has been clicked.
        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);

        eventConfigDialogView.findViewById(R.id.venueAddressLayout).setOnClickListener(this::onVenueAddressClick);

        // Add EventDto list
        RecyclerView eventList = eventConfigDialogView.findViewById(R.id.eventList);

        // Without a current venue the adapter gets an empty list, department id -1 and no
        // electronic flag. Otherwise it gets the venue's valid events for the current preview
        // mode.
        EventAdapter eventAdapter = null;
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview), viewModel.getProgramLiveData().getValue().departmentId, viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.newArrayList(), -1, false);
        }
        // A final copy is needed so the anonymous click listener below can capture the adapter.
        final EventAdapter finalEventAdapter = eventAdapter;
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row index in this adapter's list, that is, in the current
                // venue's valid events.
                EventDto event = finalEventAdapter.getData().get(position);
                // 方案組合購 不可選場次
                PackageCombineDto currentCombine = null;
                // Set to true when the tapped event is disabled for the current combination. The
                // innermost break only ends the scan of one program's events, but the flag stays
                // set, and the outer break stops after the matching combination. For example, if
                // combination A lists event E with ticketPackageEnable false, tapping E while
                // configuring A shows the dialog below and changes nothing.
                boolean isDisableTicketPackageEnable = false;
                for (PackageCombineDto combine : getViewModel(PackageFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
                    if (combine.id.equals(getCurrentConfigCombineId(PackageFragment.this))) {
                        currentCombine = combine;
                        for (PackageProgramDto packageProgram : currentCombine.programs) {
                            for (ProgramEventDto programEvent : packageProgram.events) {
                                if (programEvent.id.equals(event.id) && !programEvent.ticketPackageEnable) {
                                    isDisableTicketPackageEnable = true;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }

                // A refused event leaves the venue, event and section choice untouched and only
                // explains why in the shared dialog slot.
                if (isDisableTicketPackageEnable) {
                    dialog = new MaterialDialog.Builder(mContext)
                            .title(getResources().getString(R.string.pacakge_can_not_select_event_title))
                            .content(getResources().getString(R.string.pacakge_can_not_select_event_message))
                            .positiveText(R.string.common_understand)
                            .build();
                    dialog.show();
                    return;
                }

                // 切換場次
                for (EventVenueDto venue : getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues) {
                    List<EventDto> validEvents = venue.getValidEvents(isPreview);

                    for (EventDto otherEvent : validEvents) {
                        if (otherEvent.id.equals(event.id)) {
                            getViewModel(PackageFragment.this).setCurrentVenueIndex(getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(venue));
                        }
                    }
                }
                // The event index is the row position in this adapter. It lines up with the venue
                // chosen just above only while the adapter shows that venue's valid events.
                getViewModel(PackageFragment.this).setCurrentEventIndex(position);
                // Drops any section chosen for the previous event before the seat or section flow
                // starts.
                getViewModel(PackageFragment.this).resetSection();

                // The manual-select button leads to a seat map when the event shows seatings, and
                // to the section list in the ticket sheet otherwise.
                if (view.getId() == R.id.manualSelect) {
                    if (getViewModel(PackageFragment.this).getCurrentEvent(isPreview).showSeatings) {
                        // Events with several parent seating charts go to the auto-select screen
                        // in MULTI_SEAT mode, where the seat chart can be picked from a list. Both
                        // sheets are closed first so they do not stay over the next screen.
                        if (getViewModel(PackageFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            // 自動選位, 指作可下拉選座位圖
                            getEventConfigDialog(PackageFragment.this).dismiss();
                            getTicketConfigDialog(PackageFragment.this).dismiss();

                            viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);

                            // The ticket count is read from countInput only while phase1Section is
                            // visible, and is otherwise fixed at 1. With the section visible, the
                            // field must hold a number for the parse to succeed.
                            PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(
                                    isPreview,
                                    null,
                                    PackageFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                    getCurrentConfigCombineId(PackageFragment.this),
                                    getBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1,
                                    getCurrentProgramSelectEvent(PackageFragment.this)).build();
                            // This navigation is not wrapped in the isAdded and
                            // current-destination check used on the other paths.
                            getNavController().navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, packageAutoSelectFragmentArgs.toBundle());
                        } else {
                            // Navigates only while the fragment is attached and the navigation
                            // controller is still at this screen. A quick second tap after leaving
                            // would otherwise try an action that the new destination does not
                            // have, which NavController rejects with an exception.
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {

                                getEventConfigDialog(PackageFragment.this).dismiss();
                                getTicketConfigDialog(PackageFragment.this).dismiss();

                                // The seat-screen arguments read countInput even when
                                // phase1Section is hidden, and fall back to 1 only when the field
                                // is empty.
                                PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(
                                        isPreview,
                                        getCurrentConfigCombineId(PackageFragment.this),
                                        !TextUtils.isEmpty(getBinding(PackageFragment.this).countInput.getText().toString()) ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1,
                                        PackageFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                        getCurrentProgramSelectEvent(PackageFragment.this)).build();

                                // Clears member, coupon and policy results and any binding request
                                // data before leaving. Otherwise the observers here would still
                                // hold values from an earlier plan when this screen comes back.
                                getViewModel(PackageFragment.this).resetMember();
                                getViewModel(PackageFragment.this).resetCouponData();
                                getViewModel(PackageFragment.this).resetPolicyUrl();
                                getBindingViewModel(PackageFragment.this).resetMemberBindingRequestData();

                                getNavController().navigate(R.id.action_packageFragment_to_packageSeatFragment, args.toBundle());

                            }
                        }
                    } else {
                        // 手動選恃
                        PackageFragment.this.updateConfigDialogSectionList(getViewModel(PackageFragment.this).getCurrentEvent(isPreview).getDefaultValidSections(isPreview));
                        getEventConfigDialog(PackageFragment.this).dismiss();
                        getTicketConfigDialog(PackageFragment.this).show();
                        PackageFragment.this.updateTicketConfigDialogType(getTicketConfigDialogView(PackageFragment.this), getViewModel(PackageFragment.this).getProgramLiveData().getValue().departmentId);
                    }
                } else if (view.getId() == R.id.autoSelect) {
                    // 自動選位, 指作不可下拉選座位圖
                    getEventConfigDialog(PackageFragment.this).dismiss();
                    getTicketConfigDialog(PackageFragment.this).dismiss();

                    getViewModel(PackageFragment.this).resetMember();
                    getViewModel(PackageFragment.this).resetCouponData();
                    getViewModel(PackageFragment.this).resetPolicyUrl();
                    getBindingViewModel(PackageFragment.this).resetMemberBindingRequestData();

                    getViewModel(PackageFragment.this).setPackageAutoSelectMode(getViewModel(PackageFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
                            PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);

                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                        PackageAutoSelectFragmentArgs args = new PackageAutoSelectFragmentArgs.Builder(
                                isPreview,
                                null,
                                PackageFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                getCurrentConfigCombineId(PackageFragment.this),
                                getBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1,
                                getCurrentProgramSelectEvent(PackageFragment.this)).build();
                        getNavController().navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args.toBundle());
                    }
                }
            }
        });
        eventList.setAdapter(eventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(mContext));
        // Removes the decoration left from a previous build before adding the shared spacing, so
        // the gap does not grow on every rebuild.
        if (eventList.getItemDecorationCount() != 0) {
            eventList.removeItemDecorationAt(0);
        }
        eventList.addItemDecoration(adapterDecoration);

        // Tags follow the order of eventVenues, so tag index n is venue index n. The later
        // getTagAt(getCurrentVenueIndex()) calls depend on this.
        List<String> tags = Lists.newArrayList();
        for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
            tags.add(eventVenue.venue.name);
        }

        // Add venue list
        TagGroup tagGroup = eventConfigDialogView.findViewById(R.id.venueList);
        ToggleButton toggleButton = eventConfigDialogView.findViewById(R.id.venueAddress);

        // Tapping a venue tag looks up the venue by its displayed name. The first loop shows that
        // venue's address on the toggle. The second loop makes the venue current and rebuilds the
        // event list and calendar from its valid events. Two venues with the same name both
        // resolve to the first of them.
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tag) {
                for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        // The address text is city, area and address joined without separators and
                        // placed into the program_venue_address format. setTextOn, setTextOff and
                        // setText are all set, so the text stays the same whether the toggle is
                        // checked or not.
                        toggleButton.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        break;
                    }
                }

                for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        final int index = getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenue);
                        getViewModel(PackageFragment.this).setCurrentVenueIndex(index);
                        // Refreshes tempEventList so the month tab listener rebuilds the calendar
                        // from this venue's events instead of the previous venue's.
                        setTempEventList(PackageFragment.this, getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index).getValidEvents(isPreview));
                        if (getViewModel(PackageFragment.this).getProgramLiveData().getValue().showCalendar) {
                            PackageFragment.this.setMonthTag(getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index));
                            // When the venue has at least one month tab, the grid is built for the
                            // first tab's month and the calendar is shown. With no tabs, the
                            // calendar layout is hidden because there is no month to display.
                            if (((TabLayout) getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarTabLayout)).getTabCount() > 0) {
                                PackageFragment.this.setEventCalendar(
                                        getViewModel(PackageFragment.this).getCalendar(((TabLayout) getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarTabLayout)).getTabAt(0).getText().toString()),
                                        getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index).getValidEvents(isPreview));
                                getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        // Swaps the plain event list to the chosen venue's valid events, then
                        // notifies the adapter so the rows redraw.
                        finalEventAdapter.setNewData(getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index).getValidEvents(isPreview));
                        finalEventAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        tagGroup.setTags(tags);
        // Runs only when a venue exists. The click on the current venue's tag runs the listener
        // above, which fills the event list and calendar for that venue.
        if (viewModel.getCurrentVenueIndex() != -1) {
            if (tagGroup.getTags().length > 0) {
                tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();

                // Sets the address text again from the tag at the current venue index. It matches
                // what the simulated click already produced.
                for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
                    if (eventVenue.venue.name.equals(tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                        toggleButton.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        break;
                    }
                }

                // Gives the address toggle an accessibility description saying that it opens a
                // map.
                toggleButton.setContentDescription(mContext.getString(R.string.description_open_map));
                eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventListVisibility);
                eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventListVisibility);
            }

            // When the program uses a calendar and the current venue has month tags, the tabs and
            // the first month's grid are built again here.
            if (viewModel.getProgramLiveData().getValue().showCalendar && !viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                setMonthTag(viewModel.getCurrentEventVenue());
                setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(R.id.calendarTabLayout)).getTabAt(0).getText().toString()), viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            }

            // Calendar mode and list mode exclude each other. With showCalendar set, the plain
            // event list and its heading are hidden. Without it, the calendar layout is hidden and
            // the list is shown.
            eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);
            eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);
            eventConfigDialogView.findViewById(R.id.eventList).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);
        }

    }


    /**
     * The plan adapter's listener is how plan rows reach this fragment. Rows report selections,
     * policy prompts and verification requests here, and several of these callbacks store a row
     * index first and leave the reply to an observer in onCreate.
     */
    private void initPlanAdapter() {
        planAdapter = new PlanAdapter(Lists.newArrayList(), new PlanAdapter.PlanAdapterListener() {
            @Override
            public void selectPlan(PricingPlanDto plan, int position) {
                // A position value of 0 removes the plan's entry. Any other value stores a
                // SelectedPlan built from it, the current event and the current section, replacing
                // an earlier entry for the same plan id.
                if (position == 0) {
                    PackageFragment.getSelectedPlans(PackageFragment.this).remove(plan.id);
                } else {
                    //點選優惠代碼系列的plan，載入已驗證的折扣碼資料
                    if (!TextUtils.isEmpty(plan.couponCheckId)) {
                        CouponVerifyDto verify = PackageFragment.getViewModel(PackageFragment.this).getVerifiedCouponPlan(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, plan.id);
                        if (verify != null) {
                            PackageFragment.getSelectedPlans(PackageFragment.this).put(plan.id, new SelectedPlan(plan, position, PackageFragment.getViewModel(PackageFragment.this).getCurrentEvent(PackageFragment.isPreview(PackageFragment.this)).id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, verify.firstCode, verify.secondCode));
                        }
                    } else if ((TextUtils.isEmpty(plan.membershipCheckId) && (TextUtils.isEmpty(plan.agentCheckId)))) {
                        PackageFragment.getSelectedPlans(PackageFragment.this).put(plan.id, new SelectedPlan(plan, position, PackageFragment.getViewModel(PackageFragment.this).getCurrentEvent(PackageFragment.isPreview(PackageFragment.this)).id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, null, null));
                    } else {
                        PackageFragment.getSelectedPlans(PackageFragment.this).put(plan.id, new SelectedPlan(plan, position, PackageFragment.getViewModel(PackageFragment.this).getCurrentEvent(PackageFragment.isPreview(PackageFragment.this)).id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, null, null));
                    }
                }
                // Every selection change recomputes the ticket count and price shown in the sheet.
                PackageFragment.this.updateSummary();
            }

            @Override
            public void hideKeyboard(View v) {
                // Hides the soft keyboard for the row view that asked for it.
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), v);
            }

            @Override
            public void showPrivacyPolicy(String getUrl) {
                // Passes the URL to the view model's policy request. Nothing is shown directly
                // from this callback.
                PackageFragment.getViewModel(PackageFragment.this).getPolicyHtml(getUrl);
            }

            @Override
            public void showDisabilityAuthPolicy(int position) {
                // Shows the disability policy text. On confirmation, it finds the policy CheckBox
                // in that plan row and checks it, then closes the dialog.
                PackageFragment.this.showConfirmDialog(getResources().getString(R.string.disability_auth_policy_title), getResources().getString(R.string.disability_auth_notice_detail), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getViewByPosition looks the row up in the planList of the current ticket
                        // sheet view, so the row must be laid out for a view to be found.
                        View view = PackageFragment.getPlanAdapter(PackageFragment.this).getViewByPosition((RecyclerView) PackageFragment.getTicketConfigDialogView(PackageFragment.this).findViewById(R.id.planList), position, R.id.policyCheck);
                        ((CheckBox) view).setChecked(true);
                        PackageFragment.this.closeConfirmDialog();
                    }
                });
                // Changes the confirm button label to the agree text after the dialog is shown.
                PackageFragment.this.setConfirmText(getResources().getString(R.string.common_agree));
            }

            @Override
            public void verifyCoupon(int position, String code, String expiredAt, String agreePolicy) {
                // The row index is stored before the request so the coupon verify result observer
                // can mark the right row as verified. The plan is read from the current section's
                // valid plans at the same position, so this relies on row positions matching that
                // list.
                PackageFragment.setVerifyCouponPlanIndex(PackageFragment.this, position);
                PricingPlanDto plan = PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).get(position);
                PackageFragment.getViewModel(PackageFragment.this).verifyCoupon(new CouponVerifyDto(code, expiredAt), plan.couponCheckId, agreePolicy, PackageFragment.isPreview(PackageFragment.this));
            }

            @Override
            public void verifyDisabilityAuth(int position, String membershipId, String disabilityRegistrationId) {
                // The index is stored first; DATA_STATUS_VERIFY_DISABILITY_SUCCESS in the auth
                // status observer uses it to continue the verification chain for this row.
                PackageFragment.setDisabilityAuthPlanIndex(PackageFragment.this, position);
                PackageFragment.getAuthViewModel(PackageFragment.this).verifyDisability(new VerifyAuthBodyDto(membershipId, disabilityRegistrationId));
            }

            @Override
            public void getDisabilityInfo(int position) {
                // Stores the row index, then signs in from the cached session. On success it
                // fetches the user's disability info, and the disability info observer updates the
                // row at this index.
                PackageFragment.setDisabilityAuthInfoPlanIndex(PackageFragment.this, position);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        PackageFragment.getAuthViewModel(PackageFragment.this).getUserDisabilityInfo();
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    // Sign-in failures split two ways. A not-signed-in user sees the sheet close
                    // and, when still on this screen, goes to the sign-in screen. SSL or Cognito
                    // internal errors show one failure dialog unless a confirm dialog is already
                    // showing. Any other exception is ignored.
                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                PackageFragment.setDisabilityAuthAfterSignIn(PackageFragment.this, true);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }

            // Unlike the disability path, the coupon row index is stored only after sign-in
            // succeeds. A sign-in failure leaves any earlier index in place.
            @Override
            public void getVerifyCouponHint(int position, String couponCheckId) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        PackageFragment.setVerifyCouponPlanIndex(PackageFragment.this, position);
                        // Asks for the coupon check details. The coupon check observer puts the
                        // returned descriptions into the row as hints and shows the verify inputs.
                        PackageFragment.getViewModel(PackageFragment.this).getCouponCheck(couponCheckId);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                // Clears the busy mask before leaving for sign-in so it does not
                                // stay over the next screen.
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void bindingMembershipByAgent(int position, String agentCode, String memberId, String memberName) {
                // The banner flag is raised and the row index stored before sending the agent
                // binding. The binding success status reads both.
                PackageFragment.setShowSuccessView(PackageFragment.this, true);
                PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                PackageFragment.getBindingViewModel(PackageFragment.this).addMemberBindingByAgent(agentCode, new AddBindDataDto(memberId, memberName));
            }

            @Override
            public void bindingMembershipByMember(int position, String memberId, String memberName, String memberDayOfBirth) {
                PackageFragment.setShowSuccessView(PackageFragment.this, true);
                PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                // The member-based binding sends the member id as the request key and packs name
                // and birth date into AddBindDataDto. The agent path instead puts member id and
                // name into that DTO.
                PackageFragment.getBindingViewModel(PackageFragment.this).addMemberBindingByMember(memberId, new AddBindDataDto(memberName, memberDayOfBirth));
            }

            @Override
            public void getBindingHintByAgentCheckId(int position, String agentCheckId) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        // Stores the row index after sign-in, then looks the member up by agent
                        // check id. The member observer decides from the reply whether to ask for
                        // binding details or to mark the row verified.
                        PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                        PackageFragment.getViewModel(PackageFragment.this).getMemberByAgentId(agentCheckId);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void getBindingHintByMembershipCheckId(int position, String membershipCheckId) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        // Same as the agent hint path, except the lookup uses the plan's
                        // membership check id.
                        PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                        PackageFragment.getViewModel(PackageFragment.this).getMemberByMembershipId(membershipCheckId);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }
        }, 0);
    }

    /**
     * Handles a section tap. The tapped row is marked selected and every other row unselected, and
     * the tapped section becomes the view model's current section. Its plan list is then rebuilt
     * and selectedPlans is cleared. If the section has a notice the user has not turned off, the
     * rebuild waits until one of the notice buttons is pressed.
     */
    private void initSectionAdapter() {
        sectionAdapter = new SectionAdapter(Lists.newArrayList());
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        PackageFragment.getSectionAdapter(PackageFragment.this).getData().get(i).selected = true;
                        //設定目前選到的 Section
                        PackageFragment.getViewModel(PackageFragment.this).setCurrentSection(PackageFragment.getSectionAdapter(PackageFragment.this).getData().get(i));
                        //檢查 Section 是否要跳通知
                        if (!TextUtils.isEmpty(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().notice) && !PackageFragment.getNotShowNoticeSection(PackageFragment.this).contains(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id)) {
                            // Dismisses any notice still showing before the shared dialog slot is
                            // replaced, so the older dialog is not left open without a reference.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext).titleGravity(GravityEnum.CENTER)
                                    .title(mContext.getResources().getString(R.string.common_notice_title))
                                    .content(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().notice)
                                    .positiveText(R.string.common_knew)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Rebuilds the plan rows from the section's valid
                                            // plans, capped by the section's remaining quantity.
                                            // The plan area is hidden when there are no plans. Old
                                            // selections are cleared, because plans from another
                                            // section cannot be sent with this one.
                                            PackageFragment.this.updateConfigDialogPlanList(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)), PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().quantity.remainingQuantity);
                                            PackageFragment.getTicketConfigDialog(PackageFragment.this).findViewById(R.id.planListLayout).setVisibility(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).size() > 0 ? View.VISIBLE : View.GONE);
                                            PackageFragment.getSelectedPlans(PackageFragment.this).clear();
                                            PackageFragment.this.updateSummary();
                                        }
                                    })
                                    .negativeText(R.string.purchase_section_notice_do_not_show_again)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // "Do not show again" records the section id before
                                            // doing the same rebuild as the other button, so later
                                            // taps on this section skip the notice.
                                            PackageFragment.getNotShowNoticeSection(PackageFragment.this).add(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id);
                                            PackageFragment.this.updateConfigDialogPlanList(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)), PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().quantity.remainingQuantity);
                                            PackageFragment.getTicketConfigDialog(PackageFragment.this).findViewById(R.id.planListLayout).setVisibility(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).size() > 0 ? View.VISIBLE : View.GONE);
                                            PackageFragment.getSelectedPlans(PackageFragment.this).clear();
                                            PackageFragment.this.updateSummary();
                                        }
                                    }).build();
                            dialog.show();
                        } else {
                            PackageFragment.this.updateConfigDialogPlanList(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)), PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().quantity.remainingQuantity);
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).findViewById(R.id.planListLayout).setVisibility(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).size() > 0 ? View.VISIBLE : View.GONE);
                            PackageFragment.getSelectedPlans(PackageFragment.this).clear();
                            PackageFragment.this.updateSummary();
                        }
                    } else {
                        PackageFragment.getSectionAdapter(PackageFragment.this).getData().get(i).selected = false;
                    }
                }
                // One notify after the loop redraws both the newly selected row and the row that
                // lost its selection.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new ticket sheet and view. Purchase buttons are hidden in preview mode. The shared
     * section and plan adapters are attached to the new lists, so their data carries over until
     * the dismiss handler resets it.
     */
    private void initTicketConfigDialog() {
        ticketConfigDialog = new BottomSheetDialog(mContext);
        ticketConfigDialogView = View.inflate(mContext, ResourceIds.layout.ticket_config_dialog, null);
        ticketConfigDialog.setContentView(ticketConfigDialogView);

        ticketConfigDialog.findViewById(ResourceIds.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        ticketConfigDialog.findViewById(ResourceIds.id.directPurchase).setVisibility(isPreview ? View.GONE : View.VISIBLE);

        ticketConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(v -> dismissTicketConfigDialog(v));

        // When the sheet closes and no privacy policy value is pending in the member view model,
        // the sheet is rebuilt and the chosen plans lose their verify hints, verify UI and
        // selection. selectedPlans, the view model's choice and all plans are reset. A pending
        // privacy policy value returns early, keeping both the sheet and the selections.
        ticketConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getMemberViewModel(PackageFragment.this).getPrivacyPolicyLiveData().getValue() != null) {
                    return;
                }
                // Rebuilding inside the dismiss listener installs a fresh listener on the new
                // sheet, so the next dismissal is handled the same way.
                initTicketConfigDialog();

                if (viewModel.getCurrentSection() != null) {
                    List<PricingPlanDto> resetPlans = viewModel.getCurrentSection().getValidPlans(isPreview(PackageFragment.this));
                    for (PricingPlanDto plan : resetPlans) {
                        plan.showVerifyUI = false;
                        plan.verifyHint1 = null;
                        plan.verifyHint2 = null;
                        plan.selected = false;
                    }
                }
                getSelectedPlans(PackageFragment.this).clear();
                viewModel.resetChoice();
                viewModel.resetAllPlan(isPreview(PackageFragment.this));
            }
        });

        RecyclerView sectionListView = ticketConfigDialogView.findViewById(ResourceIds.id.sectionList);
        sectionListView.setAdapter(sectionAdapter);
        sectionListView.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView planListView = ticketConfigDialogView.findViewById(ResourceIds.id.planList);
        planListView.setAdapter(planAdapter);
        planListView.setLayoutManager(new LinearLayoutManager(mContext));

        // One item list per sheet build, shared by both purchase buttons of that sheet. A rebuilt
        // sheet starts with a new empty list.
        final List<AddItemDto> itemList = Lists.newArrayList();

        ticketConfigDialogView.findViewById(ResourceIds.id.addToCart).setOnClickListener(v -> onAddToCartClick(itemList, v));

        ticketConfigDialogView.findViewById(ResourceIds.id.directPurchase).setOnClickListener(v -> onDirectPurchaseClick(itemList, v));


    }

    /**
     * Returns false when the package has no launch intent. Otherwise it returns whether at least
     * one activity resolves that intent with MATCH_DEFAULT_ONLY.
     */
    public static boolean isPackageInstalled(Context context,String packagename){
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packagename);
        if(intent ==null){
            return false;
        }
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
        if(list.size()>0){
            return true;
        }else{
            return false;
        }
    }

    // Static accessors used by the anonymous listeners
    static boolean accessShowSuccessView(PackageFragment fragment) {
        return fragment.showSuccessView;
    }

    static List getTempEventList(PackageFragment fragment) {
        return fragment.tempEventList;
    }

    static BottomSheetDialog getTicketConfigDialog(PackageFragment fragment) {
        return fragment.ticketConfigDialog;
    }

    private void dismissAddCartFailDialog(View view) {
        addCartFailDialog.dismiss();
    }

    /**
     * Closing the event sheet also moves the current venue back to the first one.
     */
    private void dismissEventConfigDialog(View view) {
        eventConfigDialog.dismiss();
        viewModel.setCurrentVenueIndex(0);
    }

    /**
     * Uses the address text on the toggle as the map query. With the maps app installed, the query
     * is percent-encoded with Uri.encode and opened directly in the app's map activity. Otherwise
     * a toast asks the user to install it, and a web search with a URLEncoder-encoded query opens
     * in whatever app handles the link.
     */
    private void onVenueAddressClick(View view) {
        String url = ((ToggleButton) eventConfigDialogView.findViewById(ResourceIds.id.venueAddress)).getText().toString();

        // This string is built and never logged or returned.
        StringBuilder sb = new StringBuilder();
        sb.append("initEventConfigDialog: viewModel.getProgramLiveData().getValue().eventVenues size = ");
        sb.append(viewModel.getProgramLiveData().getValue().eventVenues.size());

        if(isPackageInstalled(mContext,"com.google.android.apps.maps"))
        {
            // The address is URL-encoded into the query parameter.
            String city = "&query="+Uri.encode(url);
            Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1"+city);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        }
        else
        {
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
            String urls = null;
            try {
                // UTF-8 is a charset every Java platform must support, so this exception is not
                // expected here. If it were raised, urls would stay null.
                urls = URLEncoder.encode(url,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri gmmIntentUri = Uri.parse("http://www.google.com/#q="+urls);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW,gmmIntentUri);
            startActivity(mapIntent);
        }

    }

    private void dismissTicketConfigDialog(View view) {
        ticketConfigDialog.dismiss();
    }

    /**
     * Signs in from the cached session before adding to the cart. On success, every selected plan
     * becomes one AddItemDto in TreeMap key order, holding plan id, section id, quantity, codes
     * and price, and selectedPlans is cleared before the request is sent. The add-cart result
     * observer handles the reply.
     */
    private void onAddToCartClick(List<AddItemDto> itemList, View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    ticketConfigDialog.dismiss();
                    // After a not-signed-in failure, the sheet is closed even when the fragment is
                    // detached or has already moved away. Only the navigation to sign-in depends
                    // on this check.
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                    getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    //check net work
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signInSuccess(String userIdentityId) {

                for (String planKey : getSelectedPlans(PackageFragment.this).keySet()
                ) {
                    SelectedPlan selectedPlan = getSelectedPlans(PackageFragment.this).get(planKey);
                    AddItemDto item = new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId, selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price);
                    itemList.add(item);
                }
                getSelectedPlans(PackageFragment.this).clear();
                // The request carries the package id, the combination id, the package count
                // (parsed from countInput while phase1Section is visible, otherwise 1), the
                // current event's id and the items. The final false is the only difference from
                // the direct-purchase request.
                viewModel.addItemsToCart(FirebaseAnalytics.getInstance(mContext), new AddCartItems(viewModel.getPackageInfoListLiveData().getValue().id, getCurrentConfigCombineId(PackageFragment.this), getBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1, viewModel.getCurrentEvent(isPreview(PackageFragment.this)).id, itemList), false);

            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);
    }

    /**
     * Same flow as add to cart, but the request ends with true. A
     * DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS status from the view model navigates to
     * the cart.
     */
    private void onDirectPurchaseClick(List<AddItemDto> itemList, View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    ticketConfigDialog.dismiss();
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                    getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    //check net work
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                for (String planKey : getSelectedPlans(PackageFragment.this).keySet()
                ) {
                    SelectedPlan selectedPlan = getSelectedPlans(PackageFragment.this).get(planKey);
                    AddItemDto item = new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId, selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price);
                    itemList.add(item);
                }
                getSelectedPlans(PackageFragment.this).clear();
                viewModel.addItemsToCart(FirebaseAnalytics.getInstance(mContext), new AddCartItems(viewModel.getPackageInfoListLiveData().getValue().id, getCurrentConfigCombineId(PackageFragment.this), getBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1, viewModel.getCurrentEvent(isPreview(PackageFragment.this)).id, itemList), true);
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);
    }

    /**
     * Resets the package, binding and member view models before leaving. Because they are
     * activity-scoped, their state would otherwise still be there on the next visit.
     */
    private void onBackClick(View view) {
        reset();
        if (isAdded()) {
            getNavController().popBackStack();
        }

    }

    /**
     * Going to the cart requires a signed-in session. Unlike the other sign-in redirects here,
     * this one passes CART as the first argument to AuthFragmentArgs. After sign-in succeeds, the
     * package view model is reset before navigating to the cart.
     */
    private void onCheckoutClick(View view) {

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PACKAGE, null).build();
                    getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    //check net work
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                    return;
                }
                viewModel.reset();

                CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                getNavController().navigate(ResourceIds.id.action_packageFragment_to_cartFragment, args.toBundle());
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);

    }

    /**
     * Any sign-in failure, not only a missing sign-in, sends the user to the sign-in screen. On
     * success, the package info is requested for the typed count plus one, or for 1 when the field
     * is empty; for example, "3" asks for 4. The text field itself is not changed here.
     */
    private void onIncreaseCountClick(View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                    return;
                }
                dismissBusyMask();
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                if (getBinding(PackageFragment.this).countInput.getText() == null || TextUtils.isEmpty(getBinding(PackageFragment.this).countInput.getText().toString())) {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), 1);
                } else {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) + 1);
                }
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);

    }

    /**
     * Asks for one package fewer only when the field holds a number greater than 1. For example,
     * "4" asks for 3, while "1" or an empty field sends nothing.
     */
    private void onDecreaseCountClick(View view) {

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                    return;
                }
                dismissBusyMask();
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                if (getBinding(PackageFragment.this).countInput.getText() != null && !TextUtils.isEmpty(getBinding(PackageFragment.this).countInput.getText().toString()) && Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) > 1) {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) - 1);
                }
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);


    }

    /**
     * Opens the cart only while attached and still at this screen. No sign-in check is made on
     * this path.
     */
    private void onViewCartClick(View view) {
        if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
            return;
        }
        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
        getNavController().navigate(ResourceIds.id.action_packageFragment_to_cartFragment, args.toBundle());
    }

    static View getTicketConfigDialogView(PackageFragment fragment) {
        return fragment.ticketConfigDialogView;
    }

    static int accessVerifyCouponPlanIndex(PackageFragment fragment) {
        return fragment.verifyCouponPlanIndex;
    }

    static PackageViewModel getViewModel(PackageFragment fragment) {
        return fragment.viewModel;
    }

    static void setBindingPlanIndex(PackageFragment fragment, int bindingPlanIndex) {
        fragment.bindingPlanIndex = bindingPlanIndex;
    }

    static void setCurrentCalenderTabIndex(PackageFragment fragment, int currentCalenderTabIndex) {
        fragment.currentCalenderTabIndex = currentCalenderTabIndex;
    }

    static void setCurrentConfigCombineId(PackageFragment fragment, String currentConfigCombineId) {
        fragment.currentConfigCombineId = currentConfigCombineId;
    }

    private void reset() {

        viewModel.reset();
        bindingViewModel.reset();
        memberViewModel.reset();

    }

    /**
     * Clears every row's select count before handing the rows to the adapter. The adapter's
     * per-section cap is the current section's remaining quantity, and its cursor is reset.
     */
    private void resetPlanAdapter(List<MultiplePlanItem> planItemList) {
        for (MultiplePlanItem item : planItemList
        ) {
            item.pricingPlanDto.selectCount = 0;
        }
        planAdapter.setNewData(planItemList);
        planAdapter.setSectionMaxTicketCount(viewModel.getCurrentSection().quantity.remainingQuantity);
        planAdapter.resetCursor();
    }

    static void setCurrentProgramSelectEvent(PackageFragment fragment, PackageSelectEventDto currentProgramSelectEvent) {
        fragment.currentProgramSelectEvent = currentProgramSelectEvent;
    }

    /**
     * Lists the events on the chosen day, filtered through getEventListByDate with the current
     * program select event, in a two-column grid. The header and list are hidden when the day has
     * none. Its handlers repeat the event-sheet flows, but they locate the event by looking it up
     * in the full events list, not by row position.
     */
    private void setCalendarEventList(Calendar calendar, List<EventDto> events) {
        final CalendarEventAdapter calendarEventAdapter =
            new CalendarEventAdapter(viewModel.getEventListByDate(calendar, events, currentProgramSelectEvent));
        calendarEventAdapter.setOnItemChildClickListener(
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.autoSelect) {
                        // getPositionByEvent turns the tapped calendar row into its index within
                        // events, because the calendar list holds only one day's subset of those
                        // events.
                        getViewModel().setCurrentEventIndex(getViewModel()
                            .getPositionByEvent(events,
                                calendarEventAdapter.getData().get(position)));
                        eventConfigDialog.dismiss();
                        ticketConfigDialog.dismiss();
                        getViewModel().resetMember();
                        getViewModel().resetCouponData();
                        getViewModel().resetPolicyUrl();
                        getBindingViewModel().resetMemberBindingRequestData();
                        if (getViewModel()
                            .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT);
                        } else {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                        }
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            PackageAutoSelectFragmentArgs args =
                                new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                    PackageFragmentArgs
                                        .fromBundle(getArguments())
                                        .getPackageId(),
                                    getCurrentConfigCombineId(),
                                    binding.phase1Section.getVisibility() == View.VISIBLE ?
                                        Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                    getCurrentProgramSelectEvent())
                                    .build();
                            getNavController()
                                .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                    .toBundle());
                        }
                    } else if (view.getId() == R.id.manualSelect) {
                        getViewModel().setCurrentEventIndex(getViewModel()
                            .getPositionByEvent(events,
                                calendarEventAdapter.getData().get(position)));
                        // safeToNavigation guards both seat-map paths here, while the auto-select
                        // button above uses the isAdded and current-destination check instead.
                        if (getViewModel().getCurrentEvent(isPreview()).showSeatings) {
                            if (safeToNavigation(R.id.packageFragment)) {
                                if (getViewModel()
                                    .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                                    PackageAutoSelectFragmentArgs args =
                                        new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                            PackageFragmentArgs
                                                .fromBundle(getArguments())
                                                .getPackageId(),
                                            getCurrentConfigCombineId(),
                                            binding.phase1Section.getVisibility() == View.VISIBLE ?
                                                Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                            getCurrentProgramSelectEvent())
                                            .build();
                                    getNavController()
                                        .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                            .toBundle());
                                } else {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    PackageSeatFragmentArgs args =
                                        new PackageSeatFragmentArgs.Builder(isPreview(),
                                            getCurrentConfigCombineId(),
                                            TextUtils.isEmpty(binding.countInput.getText().toString()) ?
                                                1 : Integer.parseInt(binding.countInput.getText().toString()),
                                            PackageFragmentArgs
                                                .fromBundle(getArguments())
                                                .getPackageId(),
                                            getCurrentProgramSelectEvent())
                                            .build();
                                    getViewModel().resetMember();
                                    getViewModel().resetCouponData();
                                    getViewModel().resetPolicyUrl();
                                    getBindingViewModel().resetMemberBindingRequestData();
                                    getNavController()
                                        .navigate(R.id.action_packageFragment_to_packageSeatFragment, args
                                            .toBundle());
                                }
                            }
                        } else {
                            // Without a seat map, the old section's selected flag is cleared
                            // before the section list is refilled. The ticket sheet is shown while
                            // the event sheet stays open.
                            if (getViewModel().getCurrentSection() != null) {
                                getViewModel().getCurrentSection().selected = false;
                            }
                            updateConfigDialogSectionList(
                                getViewModel()
                                    .getCurrentEvent(isPreview())
                                    .getDefaultValidSections(isPreview())
                            );
                            ticketConfigDialog.show();
                        }
                    }
                }
            });
        // A plain row tap first refuses events disabled for the current combination. Available and
        // presale events then start the flow matching their seating type. Sold-out events can
        // still open a seat map or the section list. Events in any other sale state do nothing.
        calendarEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventDto clickEvent = calendarEventAdapter.getData().get(position);
                // Refuse events that are disabled for the selected package combination
                for (PackageCombineDto packageCombineDto : getViewModel().getPackageInfoListLiveData()
                    .getValue().ticketPackageCombinations) {
                    if (packageCombineDto.id.equals(getCurrentConfigCombineId())) {
                        for (PackageProgramDto packageProgramDto : packageCombineDto.programs) {
                            for (ProgramEventDto programEventDto : packageProgramDto.events) {
                                if (programEventDto.id.equals(clickEvent.id)) {
                                    if (!programEventDto.ticketPackageEnable) {
                                        dialog = new MaterialDialog.Builder(mContext)
                                            .title(getResources().getString(
                                                R.string.pacakge_can_not_select_event_title))
                                            .content(getResources().getString(
                                                R.string.pacakge_can_not_select_event_message))
                                            .positiveText(R.string.common_understand)
                                            .build();
                                        dialog.show();
                                        // The return skips both the sale-state handling and the
                                        // venue change, so a refused event leaves the current
                                        // choice as it was.
                                        return;
                                    }
                                }
                            }
                        }
                        // Stops after the combination matching the current id, since only that
                        // combination's rules apply.
                        break;
                    }
                }
                if (clickEvent.getSaleState() ==  OpenArtsUtil.SaleState.AVAILABLE ||
                    clickEvent.getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
                    for (EventVenueDto eventVenueDto : getViewModel().getProgramLiveData().getValue().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(isPreview())) {
                            if (eventDto.id.equals(clickEvent.id)) {
                                getViewModel()
                                    .setCurrentVenueIndex(getViewModel().getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    getViewModel().setCurrentEventIndex(getViewModel()
                        .getPositionByEvent(events, clickEvent));
                    getViewModel().resetSection();
                    // Manual events open a seat map or the section list, and auto events go to
                    // auto-select. An event of any other seating type, such as
                    // SELECT_TYPE_MANUAL_AUTO, falls through both branches on a plain row tap,
                    // leaving only its child buttons to act.
                    if (clickEvent.seatingType == EventDto.SELECT_TYPE_MANUAL) {
                        if (clickEvent.showSeatings) {
                            if (safeToNavigation(R.id.packageFragment)) {
                                if (getViewModel()
                                    .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                                    // Checks safeToNavigation again just before navigating.
                                    if (isAdded() && safeToNavigation(R.id.packageFragment)) {
                                        PackageAutoSelectFragmentArgs args =
                                            new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                                PackageFragmentArgs
                                                    .fromBundle(getArguments())
                                                    .getPackageId(),
                                                getCurrentConfigCombineId(),
                                                binding.phase1Section.getVisibility() == View.VISIBLE ?
                                                    Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                                getCurrentProgramSelectEvent())
                                                .build();
                                        getNavController()
                                            .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                                .toBundle());
                                    }
                                } else {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    PackageSeatFragmentArgs args =
                                        new PackageSeatFragmentArgs.Builder(isPreview(),
                                            getCurrentConfigCombineId(),
                                            TextUtils.isEmpty(binding.countInput.getText().toString()) ?
                                                1 : Integer.parseInt(binding.countInput.getText().toString()),
                                            PackageFragmentArgs
                                                .fromBundle(getArguments())
                                                .getPackageId(),
                                            getCurrentProgramSelectEvent())
                                            .build();
                                    getViewModel().resetMember();
                                    getViewModel().resetCouponData();
                                    getViewModel().resetPolicyUrl();
                                    getBindingViewModel().resetMemberBindingRequestData();
                                    getNavController()
                                        .navigate(R.id.action_packageFragment_to_packageSeatFragment, args
                                            .toBundle());
                                }
                            }
                        } else {
                            updateConfigDialogSectionList(
                                clickEvent
                                    .getDefaultValidSections(isPreview())
                            );
                            eventConfigDialog.dismiss();
                            ticketConfigDialog.show();
                            updateTicketConfigDialogType(ticketConfigDialogView,
                                getViewModel().getProgramLiveData().getValue().departmentId);
                        }
                    } else if (clickEvent.seatingType == EventDto.SELECT_TYPE_AUTO) {
                        eventConfigDialog.dismiss();
                        ticketConfigDialog.dismiss();
                        getViewModel().resetMember();
                        getViewModel().resetCouponData();
                        getViewModel().resetPolicyUrl();
                        getBindingViewModel().resetMemberBindingRequestData();
                        if (getViewModel()
                            .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT);
                        } else {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                        }
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            PackageAutoSelectFragmentArgs args =
                                new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                    PackageFragmentArgs
                                        .fromBundle(getArguments())
                                        .getPackageId(),
                                    getCurrentConfigCombineId(),
                                    binding.phase1Section.getVisibility() == View.VISIBLE ?
                                        Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                    getCurrentProgramSelectEvent())
                                    .build();
                            getNavController()
                                .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                    .toBundle());
                        }
                    }
                } else if (clickEvent.getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
                    for (EventVenueDto eventVenueDto : getViewModel().getProgramLiveData().getValue().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(isPreview())) {
                            if (eventDto.id.equals(clickEvent.id)) {
                                getViewModel()
                                    .setCurrentVenueIndex(getViewModel().getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    getViewModel().setCurrentEventIndex(getViewModel()
                        .getPositionByEvent(events, clickEvent));
                    getViewModel().resetSection();
                    // A sold-out event still opens its seat map when it has seatings; otherwise it
                    // opens the section list.
                    if (clickEvent.showSeatings) {
                        if (safeToNavigation(R.id.packageFragment)) {
                            if (getViewModel()
                                .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                                getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                                PackageAutoSelectFragmentArgs args =
                                    new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                        PackageFragmentArgs
                                            .fromBundle(getArguments())
                                            .getPackageId(),
                                        getCurrentConfigCombineId(),
                                        binding.phase1Section.getVisibility() == View.VISIBLE ?
                                            Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                        getCurrentProgramSelectEvent())
                                        .build();
                                getNavController()
                                    .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                        .toBundle());
                            } else {
                                eventConfigDialog.dismiss();
                                ticketConfigDialog.dismiss();
                                PackageSeatFragmentArgs args =
                                    new PackageSeatFragmentArgs.Builder(isPreview(),
                                        getCurrentConfigCombineId(),
                                        TextUtils.isEmpty(binding.countInput.getText().toString()) ?
                                            1 : Integer.parseInt(binding.countInput.getText().toString()),
                                        PackageFragmentArgs
                                            .fromBundle(getArguments())
                                            .getPackageId(),
                                        getCurrentProgramSelectEvent())
                                        .build();
                                getViewModel().resetMember();
                                getViewModel().resetCouponData();
                                getViewModel().resetPolicyUrl();
                                getBindingViewModel().resetMemberBindingRequestData();
                                getNavController()
                                    .navigate(R.id.action_packageFragment_to_packageSeatFragment, args
                                        .toBundle());
                            }
                        }
                    } else {
                        updateConfigDialogSectionList(
                            clickEvent
                                .getDefaultValidSections(isPreview())
                        );
                        eventConfigDialog.dismiss();
                        ticketConfigDialog.show();
                        updateTicketConfigDialogType(ticketConfigDialogView,
                            getViewModel().getProgramLiveData().getValue().departmentId);
                    }
                }
            }
        });
        eventConfigDialogView.findViewById(R.id.selectEvent)
            .setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE :
                View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.calendarEventList)
            .setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE :
                View.VISIBLE);
        // Uses two columns, with each row's width chosen by the span lookup below.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // Events with a description, or of seating type 2 in a listed sale state, span the full row
            @Override
            public int getSpanSize(int position) {
                // An event with a description takes the full row width. A SELECT_TYPE_MANUAL_AUTO
                // event also takes the full row when it is available, sold out or in presale.
                // Everything else takes half a row. For example, a manual event with no
                // description sits two per row.
                if (!TextUtils
                    .isEmpty(calendarEventAdapter.getData().get(position).description)) {
                    return 2;
                } else if (calendarEventAdapter.getData()
                    .get(position).seatingType.intValue() == EventDto.SELECT_TYPE_MANUAL_AUTO) {
                    if (calendarEventAdapter.getData()
                        .get(position).getSaleState() ==
                        OpenArtsUtil.SaleState.AVAILABLE ||
                        calendarEventAdapter.getData()
                            .get(position).getSaleState() ==
                            OpenArtsUtil.SaleState.SOLD_OUT ||
                        calendarEventAdapter.getData()
                            .get(position).getSaleState() ==
                            OpenArtsUtil.SaleState.PRESALE) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }

        });
        // Replaces the old decoration with one that adds 5dp on each of the four sides, so
        // repeated calls do not add more space.
        if (((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
            .getItemDecorationCount() != 0) {
            ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
                .removeItemDecorationAt(
                    0);
        }
        ((RecyclerView)
            eventConfigDialogView.findViewById(R.id.calendarEventList))
            .addItemDecoration(
                new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 5))
            );
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
            .setAdapter(calendarEventAdapter);
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
            .setLayoutManager(manager);
    }
    @Override
    protected void initTalkBack() {

    }


    @Override
    public NavBarState getNavBarState() {
        // This screen hides the navigation bar.
        return NavBarState.HIDE;
    }

    /**
     * Builds the month grid for the given calendar. It adds seven weekday header cells (type 0),
     * blank cells (type 1) up to the first day's weekday, then one cell per day: type 2 when the
     * day has events and type 3 when it has none. A null calendar leaves the grid unchanged.
     */
    private void setEventCalendar(Calendar calendar, List<EventDto> events) {
        if (calendar == null) {
            return;
        }
        eventCalendarAdapter = new EventCalendarAdapter(Lists.newArrayList(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                // Only cells of type 2, that is days with events, can become selected; every other
                // cell is unselected. The chosen date is then stored and its event list is shown
                // below the grid.
                List<MultipleCalendarItem> dataList = PackageFragment.getEventCalendarAdapter(PackageFragment.this).getData();
                for (MultipleCalendarItem item : dataList) {
                    // only days that have events (type 2) can be selected
                    if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                        item.isSelected = true;
                    } else {
                        item.isSelected = false;
                    }
                }
                PackageFragment.getEventCalendarAdapter(PackageFragment.this).notifyDataSetChanged();
                Calendar c = Calendar.getInstance();
                // Calendar.set keeps the time of day from getInstance and sets only the year,
                // month and day. The result is kept as the selected day and used to filter events.
                c.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                PackageFragment.setCurrentSelectCalendar(PackageFragment.this, c);
                PackageFragment.this.setCalendarEventList(c, events);
            }
        });
        // weekday header cells
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
        org.joda.time.DateTime dateTime = new org.joda.time.DateTime(calendar);
        // Joda numbers weekdays Monday = 1 through Sunday = 7, and % 7 maps Sunday to 0 to match
        // the Sunday-first header. For example, a Wednesday gives 3 blank cells. The count comes
        // from the given calendar's own date, so the grid lines up only when that date is the
        // first of the month.
        int placeCount = dateTime.get(DateTimeFieldType.dayOfWeek()) % 7;
        // blank cells before the first day of the month
        for (int i = 0; i < placeCount; i++) {
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }
        // Runs from day 1 to the month's actual last day; a 30-day month gets 30 day cells.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DATE); i++) {
            Calendar calendarTemp = Calendar.getInstance();
            calendarTemp.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i);
            MultipleCalendarItem dayText;
            if (viewModel.getEventListByDate(calendarTemp, events, currentProgramSelectEvent).isEmpty()) {
                // day without events
                dayText = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                // day with events
                dayText = new MultipleCalendarItem(2, String.valueOf(i));
                // If the user had already selected this date, the cell is marked selected again
                // and that day's events are listed once more, so rebuilding a month keeps the
                // chosen day visible.
                if (currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(calendarTemp, currentSelectCalendar)) {
                    dayText.isSelected = true;
                    eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.VISIBLE);
                    eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar, events);
                }
            }
            eventCalendarAdapter.addData(dayText);
        }
        TabLayout tabLayout = (TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout);
        // Selecting a tab that is not already selected runs the month listener from setMonthTag,
        // which rebuilds this grid for that tab's month from tempEventList. Selecting the tab that
        // is already selected goes to the empty onTabReselected.
        TabLayout.Tab t = tabLayout.getTabAt(currentCalenderTabIndex);
        t.select();
        RecyclerView recyclerView = (RecyclerView) eventConfigDialogView.findViewById(ResourceIds.id.eventCalendar);
        // Uses seven columns, one per weekday, so every seven cells make one week row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
        recyclerView.setAdapter(eventCalendarAdapter);
    }

    /**
     * Rebuilds the month tabs for a venue, one tab per month tag from the view model. A null venue
     * leaves the tabs unchanged.
     */
    private void setMonthTag(EventVenueDto data) {
        if (data == null) {
            return;
        }

        TabLayout tabLayout = (TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout);

        tabLayout.removeAllTabs();
        viewModel.getCalendarMonthTags(data, isPreview);
        for (String t : viewModel.getCalendarMonthTags(data, isPreview)) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(t);
            tabLayout.addTab(tab);
        }
        // Each call adds another selection listener without removing the earlier ones. Any of
        // them, when it runs, stores the tab position, hides the day's event list, and rebuilds
        // the grid from the tab's text and tempEventList.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PackageFragment.setCurrentCalenderTabIndex(PackageFragment.this, tab.getPosition());
                PackageFragment.getEventConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
                PackageFragment.getEventConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
                PackageFragment fragment = PackageFragment.this;
                fragment.setEventCalendar(PackageFragment.getViewModel(fragment).getCalendar(tab.getText().toString()),
                        PackageFragment.getTempEventList(PackageFragment.this));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    static void setCurrentSelectCalendar(PackageFragment fragment, Calendar currentSelectCalendar) {
        fragment.currentSelectCalendar = currentSelectCalendar;
    }

    static void setDisabilityAuthAfterSignIn(PackageFragment fragment, boolean disabilityAuthAfterSignIn) {
        fragment.disabilityAuthAfterSignIn = disabilityAuthAfterSignIn;
    }

    /**
     * Refills the plan rows for a section. Null becomes an empty list, and an empty list only
     * hides the plan area. Otherwise the sheet is expanded, each plan's verify hints, verify UI
     * and selection are cleared, and the rows are rebuilt capped at maxSelectCount.
     */
    private void updateConfigDialogPlanList(String sectionId, List<PricingPlanDto> plans, int maxSelectCount) {
        if (plans == null) {
            plans = Lists.newArrayList();
        }

        if (plans.isEmpty()) {
            ticketConfigDialogView.findViewById(ResourceIds.id.planListLayout).setVisibility(View.GONE);
        } else {
            ticketConfigDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            for (PricingPlanDto plan : plans) {
                plan.showVerifyUI = false;
                plan.verifyHint1 = null;
                plan.verifyHint2 = null;
                plan.selected = false;

            }
            ticketConfigDialogView.findViewById(ResourceIds.id.planListLayout).setVisibility(View.VISIBLE);
            RecyclerView planListView = (RecyclerView) ticketConfigDialogView.findViewById(ResourceIds.id.planList);
            resetPlanAdapter(viewModel.plansToMultiplePlanItems(sectionId, plans, maxSelectCount));
            planAdapter.notifyDataSetChanged();
            if (planListView.getItemDecorationCount() != 0) {
                planListView.removeItemDecorationAt(0);
            }
            planListView.addItemDecoration(adapterDecoration);
            // scroll past the section list once the plan list has been laid out
            Completable.complete().delay(600L, TimeUnit.MILLISECONDS).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    NestedScrollView scrollView = (NestedScrollView) PackageFragment.getTicketConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.scrollView);
                    scrollView.smoothScrollTo(0, ((RecyclerView) PackageFragment.getTicketConfigDialogView(PackageFragment.this).findViewById(ResourceIds.id.sectionList)).getMeasuredHeight());
                }
            });
        }
    }

    /**
     * Null becomes an empty list. When a current section exists, each section's selected flag is
     * set by comparing ids, so the chosen section is still highlighted in a freshly loaded list.
     */
    private void updateConfigDialogSectionList(List<SectionDto> sections) {
        if (sections == null) {
            sections = Lists.newArrayList();
        }
        if (viewModel.getCurrentSection() != null) {
            for (int i = 0; i < sections.size(); i++) {
                sections.get(i).selected = sections.get(i).id.equals(viewModel.getCurrentSection().id);
            }
        }
        RecyclerView sectionListView = (RecyclerView) ticketConfigDialogView.findViewById(ResourceIds.id.sectionList);
        sectionAdapter.setNewData(sections);
        sectionAdapter.notifyDataSetChanged();
        if (sectionListView.getItemDecorationCount() != 0) {
            sectionListView.removeItemDecorationAt(0);
        }
        sectionListView.addItemDecoration(adapterDecoration);
    }

    /**
     * Shows the summary row only when at least one plan is chosen. It adds up quantities, and
     * quantity times price with the price truncated to an int. For example, 2 tickets at 1200 plus
     * 1 at 800 give count 3 and "$3,200".
     */
    private void updateSummary() {
        ticketConfigDialogView.findViewById(ResourceIds.id.selectInfoLayout).setVisibility(selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
        int qty = 0;
        int price = 0;
        for (String key : selectedPlans.keySet()) {
            qty += selectedPlans.get(key).quantity;
            price += selectedPlans.get(key).quantity * selectedPlans.get(key).planDto.price.intValue();
        }
        ((TextView) ticketConfigDialogView.findViewById(ResourceIds.id.ticketCountValue)).setText(Integer.toString(qty));
        ((TextView) ticketConfigDialogView.findViewById(ResourceIds.id.priceValue)).setText("$" + numberFormat.format(price));
    }

    /**
     * Sets the ticket sheet's title, section heading and count label from the department id:
     * ticket wording for 0 and 2, product wording for 1 and 3. Any other id leaves the labels as
     * they were, and a null view does nothing.
     */
    private void updateTicketConfigDialogType(View view, Integer departmentId) {
        // The builder is created and dropped without being used.
        new StringBuilder().append("updateTicketConfigDialogType: departmentId = ").append(departmentId);
        if (view == null) {
            return;
        }
        switch (departmentId) {
            case 0:
            case 2:
                ((TextView) view.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_title));
                ((TextView) view.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_select_section_title));
                ((TextView) view.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.program_total_ticket_count));
                break;
            case 1:
                ((TextView) view.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                ((TextView) view.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                ((TextView) view.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                break;
            case 3:
                ((TextView) view.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                ((TextView) view.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                ((TextView) view.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                break;
        }
    }

    static void setDisabilityAuthInfoPlanIndex(PackageFragment fragment, int disabilityAuthInfoPlanIndex) {
        fragment.disabilityAuthInfoPlanIndex = disabilityAuthInfoPlanIndex;
    }

    static void setDisabilityAuthPlanIndex(PackageFragment fragment, int disabilityAuthPlanIndex) {
        fragment.disabilityAuthPlanIndex = disabilityAuthPlanIndex;
    }

    static void setPhaseAdapter(PackageFragment fragment, PhaseAdapter phaseAdapter) {
        fragment.phaseAdapter = phaseAdapter;
    }

    static void setShowSuccessView(PackageFragment fragment, boolean showSuccessView) {
        fragment.showSuccessView = showSuccessView;
    }

    static void setTempEventList(PackageFragment fragment, List tempEventList) {
        fragment.tempEventList = tempEventList;
    }

    @Override
    protected void handleRequestTimeout() {
        // A request timeout shows the generic server-error dialog.
        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
    }

    /**
     * The view models come from the activity, so they are shared with the seat, auto-select,
     * sign-in and cart screens of that activity and outlive this fragment. Observers use the
     * fragment as lifecycle owner, so LiveData delivers values only while it is started, which is
     * after onCreateView has set binding. The adapters have to exist before initTicketConfigDialog
     * attaches them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapterDecoration = new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext,20));
        this.isPreview = PackageFragmentArgs.fromBundle(getArguments()).getIsPreview();
        this.viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        this.mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        this.memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        this.bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        this.authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        this.viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Dismissing the mask first means every status begins from no mask. Only the
                // processing status shows it again.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_PROCESSING_WITH_GIF: {
                        showAddCartGif();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    // The status is reset first so the same error is not handled twice. Pressing
                    // confirm repeats the package-info request that onResume makes: signed-in with
                    // the typed count, or null when the field is empty, and the signed-out request
                    // when cached sign-in fails.
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeConfirmDialog();

                                // 執行重新登入 & 抓個人資訊
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void signInSuccess(String type) {
                                        if (!TextUtils.isEmpty(binding.countInput.getText().toString())) {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                                        } else {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);
                                        }
                                    }

                                    @Override
                                    public void signOutSuccess() {

                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        viewModel.getSignOutPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId());
                                    }

                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {

                                    }

                                    @Override
                                    public void signOutFail(Exception exception) {

                                    }
                                }).signInByCache(mContext);
                            }
                        });
                        break;
                    }
                    case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT: {
                        viewModel.resetDataStatus();
                        // An add-cart error or timeout only resets the status and asks the base
                        // class to close the busy dialog after a delay of 5.
                        delayCloseBusyDialog(5);
                        break;
                    }
                    // After a direct purchase succeeds, package info is refreshed, both sheets are
                    // closed if they can safely be dismissed, and the venue and choice are reset.
                    // The screen then goes to the cart if it is still current.
                    case DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS: {
                        viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);

                        if (dialogSafeToClose(ticketConfigDialog)) {
                            ticketConfigDialog.dismiss();
                        }
                        if (dialogSafeToClose(eventConfigDialog)) {
                            eventConfigDialog.dismiss();
                        }
                        viewModel.setCurrentVenueIndex(0);
                        viewModel.resetChoice();

                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            // 一律導向購物車
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null,null).build();
                            getNavController().navigate(R.id.action_packageFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(final BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors without a code are ignored. They also skip clearErrorMessage at the end,
                // so an uncoded error stays in the LiveData.
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    // Unauthorized errors get no dialog here; they are still cleared below.
                    case ServerErrorCode.Unauthorized: {
                        break;
                    }
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    // An incomplete profile shows the server's message and, when navigation is
                    // safe, opens member attribute sign-up with empty arguments.
                    case ServerErrorCode.ProfileNotCompleteAuthError: {
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        if (safeToNavigation(R.id.packageFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("","","").build();
                            getNavController().navigate(R.id.action_packageFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    }
                    case ServerErrorCode.NotFoundError: {
                        if (dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }
                        // A missing package shows a dialog whose confirm button leaves this
                        // screen.
                        dialog = new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.common_error_item_not_found)).positiveText(R.string.common_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (isAdded()) {
                                    getNavController().popBackStack();
                                }
                            }
                        }).build();
                        dialog.show();
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                        break;
                    }
                }
                // Clearing the error after it is handled stops the same error from being shown
                // again when the observer gets the value anew.
                viewModel.clearErrorMessage();
            }
        });
        this.viewModel.getPackageInfoListLiveData().observe(this, new PackageInfoObserver(this));
        // Each new program value rebuilds the fail dialog and the event sheet and re-clicks the
        // current venue tag. It then shows the event sheet and sets its labels for the department:
        // program and coupon departments get event wording and the address row, product and
        // voucher departments get product wording without the address.
        this.viewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }
                initAddCartFailDialog();
                initEventConfigDialog();

                if (programDto.eventVenues != null && !programDto.eventVenues.isEmpty()) {
                    TagGroup venueListNavigationBar = eventConfigDialogView.findViewById(R.id.venueList);
                    // Re-clicks the tag only when tags exist and one is found at the current venue
                    // index.
                    if (venueListNavigationBar.getTags().length > 0 && venueListNavigationBar.getTagAt(viewModel.getCurrentVenueIndex()) != null) {
                        venueListNavigationBar.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
                    }
                }
                eventConfigDialog.show();

                switch (programDto.departmentId) {
                    case ProgramDto.DEPARTMENT_PROGRAM:
                    case ProgramDto.DEPARTMENT_COUPON: {
                        ((TextView) eventConfigDialog.findViewById(R.id.title)).setText(getResources().getString(R.string.event_config_dialog_title));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectVenueTitle)).setText(getResources().getString(R.string.event_config_dialog_select_venue_title));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectEvent)).setText(getResources().getString(R.string.program_config_ticket_select_event));
                        ((TextView) eventConfigDialog.findViewById(R.id.ticketConfigSelectEvent)).setText(getResources().getString(R.string.program_config_ticket_select_event));
                        eventConfigDialog.findViewById(R.id.venueAddressLayout).setVisibility(View.VISIBLE);
                        break;
                    }
                    case ProgramDto.DEPARTMENT_PRODUCT:
                    case ProgramDto.DEPARTMENT_VOUCHER: {
                        ((TextView) eventConfigDialog.findViewById(R.id.title)).setText(getResources().getString(R.string.product_info_title));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectVenueTitle)).setText(getResources().getString(R.string.product_select_type));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectEvent)).setText(getResources().getString(R.string.product_config_select_product));
                        ((TextView) eventConfigDialog.findViewById(R.id.ticketConfigSelectEvent)).setText(getResources().getString(R.string.product_config_select_product));
                        eventConfigDialog.findViewById(R.id.venueAddressLayout).setVisibility(View.GONE);
                        break;
                    }
                }
            }
        });
        // Each result list refreshes the cart badge first. The failure loop breaks at the first
        // failed result, so addCartFailList holds at most that one entry.
        this.viewModel.getAddCartResultLiveData().observe(this, new Observer<List<AddCartResultDto>>() {
            @Override
            public void onChanged(List<AddCartResultDto> addCartResultDtos) {
                if (addCartResultDtos == null) {
                    return;
                }
                 //update cart info
                mainViewModel.getCartBriefInfo();

                List<AddCartResultDto> addCartFailList = Lists.newArrayList();
                for (AddCartResultDto addCartResultDto: addCartResultDtos) {
                    if (!addCartResultDto.isSuccess) {
                        addCartFailList.add(addCartResultDto);
                        break;
                    }
                }

                if (!addCartFailList.isEmpty()) {
                    // If any result carries ShoppingCartTypeIsSingleProgramError, a
                    // confirm-or-cancel dialog asks the user to check out separately. Confirm
                    // closes the sheet and opens the cart; cancel only closes the dialog. When
                    // this applies, the failure list dialog is not shown.
                    boolean separateCheckout = false;
                    for (AddCartResultDto addCartResultDto : viewModel.getAddCartResultLiveData().getValue()) {
                        if (addCartResultDto.errorCode == CoreSharedHelper.ServerErrorCode.ShoppingCartTypeIsSingleProgramError) {
                            separateCheckout = true;
                            showConfirmCancelDialog(getResources().getString(R.string.add_cart_fail_title), getResources().getString(R.string.add_cart_fail_message_separate_checkout), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeConfirmCancelDialog();
                                    if (dialogSafeToClose(ticketConfigDialog)) {
                                        ticketConfigDialog.dismiss();
                                    }
                                    CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null,null).build();
                                    getNavController().navigate(R.id.action_packageFragment_to_cartFragment, cartFragmentArgs.toBundle());
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeConfirmCancelDialog();
                                }
                            });
                            break;
                        }
                    }
                    // 無須分開結帳時顯示加入失敗清單
                    if (!separateCheckout) {
                        ((AddCartFailAdapter) ((RecyclerView) addCartFailDialog.findViewById(R.id.failList)).getAdapter()).setNewData(addCartFailList);
                        addCartFailDialog.show();
                    }
                    //重置已填資料
                    //將驗證碼/證號重複綁定需重行驗證
                    List<MultiplePlanItem> planItemList = planAdapter.getData();
                    for (MultiplePlanItem planItem : planItemList) {
                        if (planItem.pricingPlanDto.keepVerify != null && !planItem.pricingPlanDto.keepVerify) {
                            planItem.pricingPlanDto.input1 = null;
                            planItem.pricingPlanDto.input2 = null;
                            planItem.pricingPlanDto.selected = false;
                            planItem.pricingPlanDto.couponVerifyDto = null;
                            planItem.pricingPlanDto.verified = false;
                            planItem.pricingPlanDto.showVerifyUI = false;
                            planItem.pricingPlanDto.selectCount = 0;
                            planItem.pricingPlanDto.memberEcouponAvailable = 2;
                        }
                    }
                    planAdapter.notifyDataSetChanged();

                    // While the sheet is open, its plan rows are rebuilt for the current section
                    // and chosen plans are dropped. The summary is updated either way.
                    if (ticketConfigDialog.isShowing()) {
                        updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), viewModel.getCurrentSection().quantity.remainingQuantity);
                        selectedPlans.clear();
                    }
                    updateSummary();

                } else {
                    if (dialogSafeToClose(ticketConfigDialog)) {
                        ticketConfigDialog.dismiss();
                    }
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);

                    if (dialogSafeToClose(eventConfigDialog)) {
                        eventConfigDialog.dismiss();
                    }
                    viewModel.setCurrentVenueIndex(0);
                    viewModel.resetChoice();
                }
            }
        });
        this.viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (couponCheckDto == null) {
                    return;
                }
                RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                //顯示驗證輸入框
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                pricingPlanDto.showVerifyUI = true;
                planAdapter.notifyDataSetChanged();
                viewModel.resetCouponCheck();
            }
        });
        this.viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (couponVerifyResultDto == null) {
                    return;
                }
                // A passed coupon marks the row verified and selected. After the next layout, the
                // row's plus button is clicked once to add one ticket through the normal selection
                // callback. The listener removes itself after that first run.
                if (couponVerifyResultDto.passed) {
                    final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                    //若通過驗證，將該quantity item選取
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    planAdapter.notifyDataSetChanged();
                    planList.setAdapter(planAdapter);

                    planList.getViewTreeObserver()  
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {  
                                @Override  
                                public void onGlobalLayout() {  
                                    // getChildAt counts laid-out child views, not adapter
                                    // positions, so the stored index finds the right row only
                                    // while the list starts at its first row.
                                    planList.getChildAt(verifyCouponPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                    planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }  
                            });

                    ((TextView) ticketConfigDialogView.findViewById(R.id.successMessage)).setText(getResources().getString(R.string.coupon_verify_success_message));
                    ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    // Shows the success banner for one second; the hide runs on the main thread
                    // because it touches views.
                    Completable.complete().delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A failed coupon replaces any showing notice with the verify-failure dialog.
                    // The result is reset either way.
                    if (dialog != null) {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    }
                    dialog = new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.puchase_cooupon_verify_fail)).positiveText(R.string.common_confirm).build();
                    dialog.show();
                }
                viewModel.resetCouponVerifyResult();
            }
        });
        this.viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (url == null) {
                    return;
                }
                // The policy page body is shown in the policy dialog by PackageWebContentObserver.
                new PackageWebContentObserver(PackageFragment.this).onChanged(url);

                // The value is reset so returning to this screen does not open the same page again.
                viewModel.resetPolicyUrl();
            }
        });

        //資格綁定
        this.bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Handles binding statuses the same way as the package statuses above, but the
                // server-error dialog closes any open confirm dialog first.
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
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        bindingViewModel.resetDataStatus();
                        closeConfirmDialog();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 執行重新登入 & 抓個人資訊
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {

                                    @Override
                                    public void signInSuccess(String type) {
                                        //執行取得成員資訊 & 活動資訊
                                        if (!TextUtils.isEmpty(binding.countInput.getText().toString())) {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                                        } else {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);
                                        }
                                    }

                                    @Override
                                    public void signOutSuccess() {

                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        //執行取得成員資訊 & 活動資訊
                                        viewModel.getSignOutPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId());
                                    }

                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {

                                    }

                                    @Override
                                    public void signOutFail(Exception exception) {

                                    }
                                }).signInByCache(mContext);
                            }
                        });
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS: {
                        // 將綁定的身分證明選為已選選項
                        final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                        // A successful binding marks the row at bindingPlanIndex verified and
                        // clicks its plus button at once, without waiting for layout as the coupon
                        // path does.
                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        planAdapter.notifyDataSetChanged();
                        planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton).callOnClick();

                        // The banner shows only when a binding request set the flag, and the flag
                        // is cleared so the next success without a request shows nothing.
                        if (showSuccessView) {
                            showSuccessView = false;
                            ((TextView) ticketConfigDialogView.findViewById(R.id.successMessage)).setText(getResources().getString(R.string.binding_verify_success_message));
                            ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                            Completable.complete().delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                        }
                        bindingViewModel.resetDataStatus();
                        break;
                    }
                    // Failure only clears the banner flag. The status is not reset here.
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL: {
                        showSuccessView = false;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(final BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized: {
                        break;
                    }
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case ServerErrorCode.NotFoundError: {
                        // These binding errors all show the same not-valid-member message with the
                        // error code filled into its format.
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case ServerErrorCode.MemberbindingAgentIsDisabled: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case ServerErrorCode.MemberbindingConsumerIsBound: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case ServerErrorCode.MemberbindingMembershipIsUsedByOthers: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case ServerErrorCode.MemberbindingBindingFailed: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case ServerErrorCode.WrongMembershipLevel: {
                        if (dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }
                        // A wrong membership level replaces any showing notice with its own
                        // message.
                        dialog = new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.member_binding_fail_wrong_level_message)).positiveText(R.string.common_confirm).build();
                        dialog.show();
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                        break;
                    }
                }
                bindingViewModel.clearErrorMessage();
            }
        });
        this.viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (memberDto == null) {
                    return;
                }
                // The current time is taken in the Asia/Shanghai zone and converted with toDate
                // for the start and expiry checks.
                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

                // A member record without an id comes from the agent lookup. The agent id is
                // stored on the row, and binding request details are fetched by agent id, or by
                // the plan's membership check id when it has one. The request-data observer below
                // then shows the verify inputs.
                if (TextUtils.isEmpty(memberDto.id)) {
                    RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;
                    if (TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        bindingViewModel.getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        bindingViewModel.getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }

                } else {
                    // A disabled member and a member outside the valid window each get the
                    // not-valid-member message, each with its own fixed code. A valid member marks
                    // the row verified and selected and, after the next layout, clicks its plus
                    // button once.
                    if (memberDto.isDisabled) {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                    } else if (OpenArtsUtil.getInstance().isStart(now.toDate(), memberDto.startDateTime) && !OpenArtsUtil.getInstance().isExpired(now.toDate(), memberDto.endDateTime)) {
                        //驗證綁定資格
                        // 驗證成功，將該綁定的票種選為已選選項
                        final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        pricingPlanDto.selected = true;
                        planAdapter.notifyDataSetChanged();

                        planList.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                    } else {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                        // 資格錯誤
                    }
                }
                // The member result is reset so returning to this screen does not reapply it.
                viewModel.resetMember();
            }
        });
        this.bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (memberBindingRequestDataDto == null) {
                    return;
                }

                //顯示驗證輸入框
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                pricingPlanDto.description = memberBindingRequestDataDto.description;
                pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                planAdapter.notifyDataSetChanged();
                bindingViewModel.resetMemberBindingRequestData();
            }
        });

        //身心障礙身分驗證
        this.authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(final UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }

                // 已廢卡
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_deprecate_message));
                } else {
                    final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto;
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;

                    if (userDisabilityInfoDto.status == 1) {
                        // For status 1, validDate is converted with getDateTimeFromROCDate. If it
                        // falls before the current event's start, a dialog explains the date
                        // problem. Otherwise the plan's next check runs: coupon check, member
                        // lookup by membership id, member lookup by agent id, or direct selection
                        // when the plan needs none.
                        DateTime disabilityAuthDateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        // 檢查活動日期有無超過身心障礙證明期限
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(disabilityAuthDateTime.toDate(), viewModel.getCurrentEvent(isPreview).startDateTime)) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            // 驗證 coupon ID
                            if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                // Before a follow-up check, the row's item type is switched (2 for
                                // coupon rows, 1 for binding rows), and the matching index field
                                // is pointed at this row, so that check's observer updates the
                                // same plan.
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 2;
                                verifyCouponPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                                // 驗證綁定ID  
                            } else if (pricingPlanDto.membershipCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (pricingPlanDto.agentCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                planAdapter.notifyDataSetChanged();
                                planList.setAdapter(planAdapter);

                                planList.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                planList.getChildAt(disabilityAuthInfoPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                                planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            }
                                        });
                            }
                        }
                    } else {
                        // Statuses other than 1 and 2 show the row's verify inputs so the user can
                        // enter details.
                        pricingPlanDto.showVerifyUI = true;
                        planAdapter.notifyDataSetChanged();
                    }
                }
                authViewModel.resetUserDisabilityInfo();
            }
        });
        this.authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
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
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        authViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    // After a successful verification, a one-second success banner shows. The row
                    // at disabilityAuthPlanIndex then follows the same chain as the info path, but
                    // these checks use TextUtils.isEmpty for every id. Without follow-up checks,
                    // the row is marked verified and its plus button is clicked at once.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS: {
                        // 驗證身心障礙證明成功
                        ((TextView) ticketConfigDialogView.findViewById(R.id.successMessage)).setText(getResources().getString(R.string.disability_auth_success_message));
                        ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete().delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                            }
                        });

                        final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(disabilityAuthPlanIndex).pricingPlanDto;
                        // 驗證 coupon ID  
                        if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 2;
                            verifyCouponPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                            // 驗證綁定ID  
                        } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            planAdapter.notifyDataSetChanged();
                            planList.getChildAt(disabilityAuthPlanIndex).findViewById(R.id.plusButton).callOnClick();
                        }
                        authViewModel.resetDataStatus();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(final BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Auth errors without a code are ignored. Those with a code are handled below and
                // then cleared.
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized: {
                        break;
                    }
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case ServerErrorCode.ProfileNotCompleteAuthError: {
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        if (safeToNavigation(R.id.packageFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("","","").build();
                            getNavController().navigate(R.id.action_packageFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    }
                    case ServerErrorCode.DisabilityVerificationNotFoundError: {
                        showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title), errorData.getErrorMessageDto().message);
                        break;
                    }
                    case ServerErrorCode.DisabilityVerificationDuplicateError: {
                        // The duplicate-binding dialog has a copy icon. Tapping it puts a fixed
                        // support mail address on the clipboard as plain text and confirms with a
                        // toast.
                        showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title), getResources().getString(R.string.auth_disablity_duplicate_binding_message), getResources().getDrawable(R.mipmap.copy, null), 73, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("mail", "service@mail.example"));
                                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    }
                    default: {
                        // Unlisted auth errors show the server's message when there is one, and
                        // the default error otherwise.
                        if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                            showDefaultErrorMessage();
                        } else {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), errorData.getErrorMessageDto().message);
                        }
                        break;
                    }
                }
                authViewModel.clearErrorMessage();
            }
        });
        this.mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // In preview mode the cart icon is made invisible whatever the cart holds.
                if (isPreview) {
                    binding.cart.setVisibility(View.INVISIBLE);
                    return;
                }
                // A non-null cart brief starts the countdown on the cart icon and updates the item
                // count badge. Null only sets the empty-cart description.
                if (cartBriefDto != null) {
                    startCountdown(cartBriefDto,true, binding.cart);
                    setItemCount(cartBriefDto,binding.itemCount);
                } else {
                    binding.cart.setContentDescription(getResources().getString(R.string.description_cart_empty));
                    binding.cart.setContentDescription(getResources().getString(R.string.description_cart_empty));
                }
            }
        });

        // The adapters must exist before the ticket sheet is built, because initTicketConfigDialog
        // attaches them to its lists.
        initSectionAdapter();
        initPlanAdapter();
        initTicketConfigDialog();

        // Built once per fragment. Its confirm button closes it when it can safely be dismissed.
        policyDialog = new MaterialDialog.Builder(mContext).customView(R.layout.policy_dialog, false).build();
        policyDialog.getCustomView().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSafeToClose(policyDialog)) {
                    policyDialog.dismiss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Data binding inflates the layout, and binding stays set for the rest of the fragment's
        // life. Observers and listeners read it without null checks.
        binding = DataBindingUtil.inflate(inflater, R.layout.package_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The view models are activity-scoped, so the package, program and package info state is
        // cleared here, and the flag that reopens the ticket sheet is lowered. Otherwise they
        // would stay for the next visit.
        super.onDestroy();
        viewModel.reset();
        viewModel.resetProgram();
        viewModel.resetPackageInfo();
        viewModel.openTicketConfigDialog = false;
        KeyboardVisibilityEvent.INSTANCE.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

            }
        }).unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the cart badge and asks for package info: signed-in with the typed
        // count (null when the field is empty), or the signed-out request when cached sign-in
        // fails.
        mainViewModel.getCartBriefInfo();

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String currentUser) {
                if(!TextUtils.isEmpty(binding.countInput.getText().toString())) {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                }else{
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);
                }
            }

            @Override
            public void signInFail(Exception exception) {
                viewModel.getSignOutPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId());
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception exception) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }
        }).signInByCache(mContext);

        // When the view model asks for the ticket sheet, it is reopened on the current event's
        // default sections. The labels are updated after show, so they apply to the sheet's
        // current view.
        if(viewModel.openTicketConfigDialog) {
            updateConfigDialogSectionList(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));
            ticketConfigDialog.show();
            updateTicketConfigDialogType(ticketConfigDialogView, viewModel.getProgramLiveData().getValue().departmentId);
        }
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Once the scroll passes the toolbar's height, the collapsed package name replaces the
        // logo. For example, with a 200px toolbar, scrollY 201 shows the name and 200 shows the
        // logo.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
               if(scrollY > binding.toolbarLayout.getHeight()) {
                   binding.packageNameCollapsed.setVisibility(View.VISIBLE);
                   binding.logo.setVisibility(View.INVISIBLE);
               }else{
                   binding.packageNameCollapsed.setVisibility(View.INVISIBLE);
                   binding.logo.setVisibility(View.VISIBLE);
               }
            }
        });

        binding.backButton.setOnClickListener( view1 -> onBackClick(view1));

        binding.cart.setOnClickListener( view1 -> onViewCartClick(view1));

        binding.countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is checked before package info has loaded.
                if (viewModel.getPackageInfoListLiveData().getValue() == null) return;
                // A number above the remaining count is replaced by that count with the cursor at
                // the end. For example, remaining 5 and typed "8" becomes "5". setText calls this
                // method again with "5", which is no longer above the limit.
                if(!TextUtils.isEmpty(s.toString())
                        && viewModel.getPackageInfoListLiveData().getValue().remaining != null
                        && Integer.parseInt(s.toString()) > viewModel.getPackageInfoListLiveData().getValue().remaining) {
                    binding.countInput.setText(viewModel.getPackageInfoListLiveData().getValue().remaining.toString());
                    binding.countInput.setSelection(viewModel.getPackageInfoListLiveData().getValue().remaining.toString().length());
                }

                // Plus stays enabled when the field is empty, when remaining is unknown, or when
                // the value is below remaining; "5" with 5 remaining disables it. Minus is enabled
                // only for values above 1.
                binding.plusButton.setEnabled((TextUtils.isEmpty(s.toString())
                        || viewModel.getPackageInfoListLiveData().getValue().remaining == null
                        || (Integer.parseInt(s.toString()) < viewModel.getPackageInfoListLiveData().getValue().remaining)));
                boolean canDecrease =  (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 1);
                new StringBuilder().append("onChanged: qqqqq a = ").append(canDecrease);
                binding.minusButton.setEnabled((!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 1));
            }
        });

        // Focus gained or lost both check the cached session. A failed sign-in sends the user to
        // the sign-in screen when the fragment is attached and still current.
        binding.countInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String currentUser) {

                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (!isAdded()) {
                            return;
                        }

                        if (getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            dismissBusyMask();
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                    CoreSharedHelper.PACKAGE,
                                    CoreSharedHelper.PACKAGE,
                                    null).build();
                            getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                }).signInByCache(mContext);
            }
        });

        binding.plusButton.setOnClickListener( view1 -> onIncreaseCountClick(view1));

        binding.minusButton.setOnClickListener( view1 -> onDecreaseCountClick(view1));

        binding.goCart.setOnClickListener( view1 -> onCheckoutClick(view1));


        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(final boolean visible) {
                // The keyboard callback is moved onto the main thread because it reads and updates
                // views.
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                new StringBuilder().append("onVisibilityChanged: KeyboardVisibilityEvent ").append(visible);
                                // When the keyboard hides, a typed count from 1 to remaining is
                                // sent as the new package count. Anything else, such as an empty
                                // field, 0 or a missing remaining value, sends the package info's
                                // numberOfTicketPackages instead. For example, with remaining 5,
                                // "3" sends 3 and "0" sends the stored number. Sign-in failures
                                // here do nothing.
                                if(!visible) {
                                    if(viewModel.getPackageInfoListLiveData().getValue() == null) return;
                                    String countText = binding.countInput.getText().toString();
                                    if(!TextUtils.isEmpty(countText) && Integer.parseInt(binding.countInput.getText().toString()) > 0 && viewModel.getPackageInfoListLiveData().getValue().remaining != null && Integer.parseInt(binding.countInput.getText().toString()) <= viewModel.getPackageInfoListLiveData().getValue().remaining) {
                                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                            @Override
                                            public void signInSuccess(String currentUser) {
                                                viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                                            }

                                            @Override
                                            public void signInFail(Exception exception) {

                                            }

                                            @Override
                                            public void signOutSuccess() {

                                            }

                                            @Override
                                            public void signOutFail(Exception exception) {

                                            }

                                            @Override
                                            public void needChangePassword(ChallengeContinuation continuation) {

                                            }
                                        }).signInByCache(mContext);
                                    }else{
                                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                            @Override
                                            public void signInSuccess(String currentUser) {
                                                viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), viewModel.getPackageInfoListLiveData().getValue().numberOfTicketPackages);
                                            }

                                            @Override
                                            public void signInFail(Exception exception) {

                                            }

                                            @Override
                                            public void signOutSuccess() {

                                            }

                                            @Override
                                            public void signOutFail(Exception exception) {

                                            }

                                            @Override
                                            public void needChangePassword(ChallengeContinuation continuation) {

                                            }
                                        }).signInByCache(mContext);
                                    }
                                }
                            }
                        });

            }
        });
    }

    /**
     * When the cart times out, it is cleared, any notice still showing is replaced with the
     * timeout dialog, and the item count badge is shown. Confirming or cancelling the dialog
     * refreshes the access token and then the cart brief.
     */
    @Override
    public void showTimeOutConfirm() {
        // clear shopping cart
        mainViewModel.clearShoppingCart();
        // handle dialog
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String currentUser) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }


                }).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String currentUser) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                }).build();
        dialog.show();

        binding.itemCount.setVisibility(View.VISIBLE);
        binding.itemCount.setVisibility(View.VISIBLE);
    }


    // Accessors called by the listeners and observers of this screen.
    // Redeclared so that the listener and observer classes of this package can reach them.
    @Override
    protected NavController getNavController() {
        return super.getNavController();
    }

    @Override
    protected boolean dialogSafeToClose(Dialog dialog) {
        return super.dialogSafeToClose(dialog);
    }

    @Override
    protected boolean isConfirmDialogShowing() {
        return super.isConfirmDialogShowing();
    }

    @Override
    protected void showConfirmDialog(String title, String message) {
        super.showConfirmDialog(title, message);
    }

    static AuthViewModel getAuthViewModel(PackageFragment fragment) {
        return fragment.authViewModel;
    }

    static PackageFragBinding getBinding(PackageFragment fragment) {
        return fragment.binding;
    }

    /**
     * The private form serves the calendar listeners, which are inner classes and can call it
     * directly. The static form below reads the same field for code that holds a fragment
     * reference.
     */
    private BindingViewModel getBindingViewModel() {
        return bindingViewModel;
    }

    static BindingViewModel getBindingViewModel(PackageFragment fragment) {
        return fragment.bindingViewModel;
    }

    private String getCurrentConfigCombineId() {
        return currentConfigCombineId;
    }

    static String getCurrentConfigCombineId(PackageFragment fragment) {
        return fragment.currentConfigCombineId;
    }

    private PackageSelectEventDto getCurrentProgramSelectEvent() {
        return currentProgramSelectEvent;
    }

    static PackageSelectEventDto getCurrentProgramSelectEvent(PackageFragment fragment) {
        return fragment.currentProgramSelectEvent;
    }

    static EventCalendarAdapter getEventCalendarAdapter(PackageFragment fragment) {
        return fragment.eventCalendarAdapter;
    }

    static BottomSheetDialog getEventConfigDialog(PackageFragment fragment) {
        return fragment.eventConfigDialog;
    }

    static View getEventConfigDialogView(PackageFragment fragment) {
        return fragment.eventConfigDialogView;
    }

    static MemberViewModel getMemberViewModel(PackageFragment fragment) {
        return fragment.memberViewModel;
    }

    static List<String> getNotShowNoticeSection(PackageFragment fragment) {
        return fragment.notShowNoticeSection;
    }

    static PhaseAdapter getPhaseAdapter(PackageFragment fragment) {
        return fragment.phaseAdapter;
    }

    static PlanAdapter getPlanAdapter(PackageFragment fragment) {
        return fragment.planAdapter;
    }

    static MaterialDialog getPolicyDialog(PackageFragment fragment) {
        return fragment.policyDialog;
    }

    static SectionAdapter getSectionAdapter(PackageFragment fragment) {
        return fragment.sectionAdapter;
    }

    /**
     * Returns the fragment's own map, not a copy, so callers' changes show up in the summary and
     * in the next cart request.
     */
    static TreeMap<String, SelectedPlan> getSelectedPlans(PackageFragment fragment) {
        return fragment.selectedPlans;
    }

    private PackageViewModel getViewModel() {
        return viewModel;
    }

    private boolean isPreview() {
        return isPreview;
    }

    static boolean isPreview(PackageFragment fragment) {
        return fragment.isPreview;
    }

    /**
     * Called before a coupon check or verification, so the coupon observers update the plan row at
     * this index.
     */
    static void setVerifyCouponPlanIndex(PackageFragment fragment, int verifyCouponPlanIndex) {
        fragment.verifyCouponPlanIndex = verifyCouponPlanIndex;
    }

    // Accessors called by the listeners and observers of this screen.
}
