/*
 * Drives a package-ticket seat screen. A WebView draws the seat map through JavaScript calls, and
 * seats tapped there come back through a script bridge. Each seat gets a pricing plan in a bottom
 * sheet before the list goes to the cart. Activity-scoped view models hold the program, event,
 * section, plan and seat, while the fragment keeps picked seats in seatingList and the last plan
 * in lastPlan. Loading runs in order: seat state, then the SVG address, then a server-time sale
 * check, then initSeatMap, which waits until the page is ready. Plan checks return through
 * LiveData observers that find the plan again by stored row index fields.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import java.net.URLDecoder;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Consumer;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.BaseIdDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.seat.AddSeatFailAdapter;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import android.widget.ToggleButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import android.content.DialogInterface;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import edu.dalvotix.oa.plus.ticket.seat.SeatSelectorInterface;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import com.google.firebase.analytics.FirebaseAnalytics;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import androidx.recyclerview.widget.GridLayoutManager;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import android.view.LayoutInflater;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import android.webkit.ValueCallback;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.google.gson.Gson;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.SeatListDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import org.joda.time.DateTimeZone;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.databinding.DataBindingUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import org.json.JSONObject;
import android.view.MotionEvent;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;


/**
 * Seat map commands such as selectSeat, showSection and zoomIn each send one JavaScript call to
 * the seat WebView. Plan row callbacks such as verifyCoupon or bindingMembershipByMember start
 * checks whose results come back through the observers registered in onCreate. Much of the state
 * below is read and written from anonymous listeners and nested observer classes through the
 * static accessors near the end of the class.
 */
public class PackageSeatFragment extends BaseCartFragment
    implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

  public static final String SEAT_MAP_INTERFACE = "test";
  private static final String TAG = "SeatFragment";

  /**
   * Activity-scoped view model for disability checks. verifyDisabilityAuth and the disability plan
   * tap send requests through it, and its LiveData observers in onCreate handle the answers, busy
   * states and errors.
   */
  private AuthViewModel authViewModel;

  /**
   * Activity-scoped view model that holds the cart. Its cart LiveData feeds the cart badge and
   * countdown, and supplies the seats already in the cart, which are sent to the seat map as JSON.
   */
  private MainViewModel mainViewModel;
  /**
   * Supplies the privacy policy text that covers the screen, along with its own busy and error
   * states. reset clears it together with the other view models.
   */
  private MemberViewModel memberViewModel;

  /**
   * Activity-scoped, so the program, event, venue, section and plan chosen on earlier package
   * screens are read here. Changes made here, such as a new event index, are seen by those screens
   * after navigating back.
   */
  private PackageViewModel viewModel;
  /**
   * Replaced in each onCreateView. Code that runs later, such as delayed Completables or WebView
   * callbacks, reads whichever binding is current when it runs, not the one that existed when it
   * was scheduled.
   */
  private PackageSeatFragBinding binding;

  /**
   * Month grid adapter, replaced by each setEventCalendar call. Its day listener reads the adapter
   * back through the static accessor, so it always updates the grid that is currently shown.
   */
  private EventCalendarAdapter eventCalendarAdapter;
  /**
   * Shows seatingList in the confirm list. It is created once in initConfirmList, and after each
   * change to the picks it is handed seatingList again through setNewData.
   */
  private PackageConfirmSeletSeatAdapter confirmSelectSeatAdapter;

  /**
   * Read from the navigation arguments in onCreateView. It is passed on unchanged to the
   * auto-select screen and to getEventListByDate when the calendar lists a day's events.
   */
  private PackageSelectEventDto currentProgramSelectEvent;

  /**
   * Groups thousands with commas and shows no decimals. A total of 12345 appears as 12,345, and a
   * section price of 800 appears as 800.
   */
  private NumberFormat numberFormat = new DecimalFormat("#,###");

  /**
   * Bottom sheet that lists the current section's plans for one seat. Its own dismiss listener
   * rebuilds it from scratch unless the privacy policy page is showing.
   */
  private BottomSheetDialog planConfigDialog;
  /**
   * Event picker bottom sheet, built once in onCreate and opened by the change-event button. The
   * handlers that pick an event close it before moving on.
   */
  private BottomSheetDialog eventConfigDialog;

  /**
   * Set from the navigation arguments in onCreate. In preview mode the add-to-cart and direct
   * purchase buttons are hidden, the cart badge is made invisible, and both add-to-cart handlers
   * return at once.
   */
  private boolean isPreview = false;

  /**
   * Content view of the plan sheet. It is replaced together with the dialog on each rebuild, so
   * row lookups go through this field when they run instead of keeping an older view.
   */
  private View planConfigDialogView;
  /**
   * Content view of the event dialog. It holds the venue tags, the address toggle, the event list,
   * the month tabs, the calendar grid and the day's event list.
   */
  private View eventConfigDialogView;

  /**
   * One decoration with 20 dp bottom spacing, built in onCreate before the dialogs that attach it.
   * The event list and every rebuilt plan list share this one instance.
   */
  private RecyclerView.ItemDecoration adapterDecoration;

  /**
   * Handles member binding: request data for the binding form, adding a binding, and the result
   * that starts a new member lookup for the plan at bindingPlanIndex.
   */
  private BindingViewModel bindingViewModel;
  /**
   * Dialog that shows a policy page in a WebView. It is built in onViewCreated, and
   * PackageSeatFragmentPolicyObserver fills it and shows it.
   */
  private MaterialDialog policyDialog;
  /**
   * Lists seats that failed to be added to the cart. It is built empty in initAddSeatFailDialog
   * and filled by the partial-failure status.
   */
  private MaterialDialog addSeatFailDialog;

  /**
   * Plan of the previously picked seat. While it is set, the next tapped seat in the same section
   * is added at once with the current plan, without opening the plan sheet. It is null after a
   * section change, a filter reset, an event change, showAllSection, and after choosing a plan
   * whose keepVerify is set.
   */
  private PricingPlanDto lastPlan = null;

  /**
   * Seats picked during this visit, in the order they were picked. Each entry carries its section,
   * plan id, price and preview id. The list size feeds the count labels and its plans feed
   * updateSummarize. It is cleared on an event change, after a cart add and in onDestroyView.
   */
  private List<SeatingItemDto> seatingList = Lists.newArrayList();

  /**
   * Section ids whose notice the user chose not to see again. Seats in these sections skip the
   * notice dialog; the list lives only as long as this fragment instance.
   */
  private List<String> notShowNoticeSection = Lists.newArrayList();

  private PricingPlanDto memberPlan = null;
  private boolean memberPlanChange = false;

  /**
   * Plan sheet row waiting for a member or agent lookup or a binding. The member, binding result,
   * binding status and binding request observers all update the plan at this row. It stays -1
   * until a lookup starts.
   */
  private int bindingPlanIndex = -1;

  /**
   * Row of the plan whose coupon is being checked or verified. The coupon check and coupon verify
   * observers update the plan at this row, and the disability paths also set it when a disability
   * plan also needs a coupon.
   */
  private int verifyCouponPlanIndex = -1;

  /**
   * Row of the disability plan tapped before the stored disability record is fetched. The
   * disability info observer reads it to find the plan to update.
   */
  private int disabilityAuthInfoPlanIndex = -1;

  /**
   * Row given to verifyDisabilityAuth. The DATA_STATUS_VERIFY_DISABILITY_SUCCESS branch reads it
   * to finish that plan.
   */
  private int disabilityAuthPlanIndex = -1;
  /**
   * True while the privacy policy page covers the screen. The plan sheet's dismiss listener then
   * keeps the sheet and the entered data instead of rebuilding. The policy back button sets it
   * false again.
   */
  private boolean showPolicy = false;
  /**
   * Preview id from the fourth field of the last seat message, or null when the message has only
   * three fields. The preview button is shown only when this is not empty, and
   * onReloadSeatPreviewClick requests that preview.
   */
  private String currentPreviewId = null;

  /**
   * Month tab to select when the calendar grid is rebuilt. The tab listener updates it, and
   * setEventCalendar selects that tab again after redrawing.
   */
  private int currentCalenderTabIndex = 0;

  /**
   * Day picked in the calendar. When the grid for its month is rebuilt, setEventCalendar marks
   * that day again and lists its events once more.
   */
  private Calendar currentSelectCalendar = null;

  /**
   * Visibility given to the calendar's select-event header and event list when the event dialog
   * opens with a venue already chosen. It starts as GONE.
   */
  private int calendarEventListVisibility = View.GONE;

  /**
   * Valid events of the venue last tapped in the venue tags. Month tab changes rebuild the
   * calendar grid from this list.
   */
  private List<EventDto> tempEventList = Lists.newArrayList();

  /**
   * Loading dialog that cannot be cancelled. It is shown from onCreate until the map is drawn or a
   * load step fails. While it is showing, the PROCESSING states skip the busy mask so the two
   * indicators do not stack.
   */
  private AlertDialog seatMapLoadingDialog;

  /**
   * Program saved just before navigating to the cart. initViewByPreloadData puts it back into the
   * view model if the program there is null on return, then sets this field to null.
   */
  private ProgramDto programBeforeToCart = null;

  /**
   * Set true by the seat page's onPageFinished, and set false whenever a new page load starts.
   * initSeatMap runs its drawing script only while this is true and otherwise retries.
   */
  private boolean isSeatMapReady = false;
  /**
   * Bottom sheet with the seat map guide. It opens from the guide button and from the tutorial
   * overlay's guide link.
   */
  private BottomSheetDialog guideDialog;

  private boolean disabilityAuthAfterSignIn = false;
  private PricingPlanDto planToVerify;

  /**
   * Closes the seat map loading dialog if it was built and is showing. Calling it again, or before
   * the dialog exists, does nothing. Failure statuses of the load chain and the finish of
   * initSeatMap's script call it.
   */
  private void dismissSeatMapLoadingDialog() {
    if (seatMapLoadingDialog != null && seatMapLoadingDialog.isShowing()) {
      seatMapLoadingDialog.dismiss();
    }
  }

  /**
   * Reads the section rows from the layout in child order. setSectionList adds one row per valid
   * section in the order of getDefaultValidSections, so index i here lines up with index i of that
   * list. showSection relies on this when it highlights a row.
   */
  private List<View> getSectionOptions() {

    List<View> viewList = Lists.newArrayList();

    for (int i = 0; i < binding.sectionList.getChildCount(); i++) {
      viewList.add(binding.sectionList.getChildAt(i));
    }

    return viewList;
  }

  /**
   * Builds the add-to-cart failure dialog once per view, with an empty list. The partial-failure
   * branch of the data status observer fills its adapter and shows it.
   */
  private void initAddSeatFailDialog() {

    // Inflated without a parent, so the root's layout params are not applied until the dialog
    // hosts the view.
    final View failDialog = View.inflate(mContext, R.layout.add_seats_fail_dialog, null);

    RecyclerView failList = failDialog.findViewById(R.id.failList);
    TextView confirm = failDialog.findViewById(R.id.confirm);
    AddSeatFailAdapter failAdapter = new AddSeatFailAdapter(com.google.common.collect.Lists.newArrayList());

    failList.setLayoutManager(new LinearLayoutManager(mContext));
    failList.setAdapter(failAdapter);

    failList.setNestedScrollingEnabled(false);

    // The listener reads addSeatFailDialog only when clicked. It works even though the field is
    // assigned after this line.
    confirm.setOnClickListener(v -> addSeatFailDialog.dismiss());

    addSeatFailDialog = new MaterialDialog.Builder(mContext).customView(failDialog, false).build();
  }

  /**
   * Sets up the confirm list once. The early return keeps one adapter for the fragment's life even
   * when onViewCreated runs again after navigating back; onResume then attaches that adapter to
   * the new RecyclerView.
   */
  private void initConfirmList() {

    if (confirmSelectSeatAdapter != null) return;

    // Created with an empty list, the view model and the preview flag. Rows come from seatingList
    // through setNewData whenever the picks change.
    confirmSelectSeatAdapter =
        new PackageConfirmSeletSeatAdapter(Lists.newArrayList(), viewModel, isPreview);

    // onPreview and onRelease are called from buttons inside each confirm row, with the section id
    // or the row position.
    confirmSelectSeatAdapter.setListener(new PackageConfirmSeletSeatAdapter.PackageConfirmSeletSeatAdapterListener() {
                                          @Override
                                          public void onPreview(String sectionId) {

                                            // Requests the preview for the row's section. The
                                            // answer arrives in the seat preview observer, which
                                            // either shows an image or opens the link in another
                                            // app.
                                            viewModel.getSeatPreviewInfo(sectionId);
                                          }
                                          @Override
                                          public void onRelease(int i) {

                                            // Removes the seat by position, so i must be the row
                                            // index in the confirm list. The adapter holds
                                            // seatingList itself, so the two indexes agree.
                                            BaseSeatDto released = seatingList.remove(i);

                                            // Passes the same list object again, so the adapter
                                            // redraws from the updated contents.
                                            confirmSelectSeatAdapter.setNewData(seatingList);

                                            // The count label follows the list size after the
                                            // removal; with three seats and one released it shows
                                            // 2.
                                            binding.confirmSelectCountValue.setText(String.valueOf(seatingList.size()));

                                            // seat key is "floor-row-number"
                                            unselectSeat(released.floorId + "-" + released.rowId + "-" + released.number);

                                            // Recalculates the count, the total price and the
                                            // footer visibility, so the released seat's price
                                            // leaves the total.
                                            updateSummarize();
                                          }

                                        });

    // Tapping a confirmed seat opens the plan sheet for that seat. The seat becomes current, its
    // section's plans load, its stored plan is marked, and the seat label and section colour are
    // set before the sheet shows.
    confirmSelectSeatAdapter.setOnItemClickListener(
        (baseQuickAdapter, view, i) -> {
                // Must come first: setPlanSelected and the coupon checks read the current seat to
                // know which picked seat to change.
                viewModel.setCurrentSeatDto(seatingList.get(i));
            // The row data is the same list as seatingList, so this is the section of the tapped
            // seat.
            String sectionId = confirmSelectSeatAdapter.getData().get(i).sectionId;
            // The list is looked up again on each click, because initPlanConfigDialog replaces
            // planConfigDialogView after a dismiss.
            RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
            SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
            List<PricingPlanDto> prices;
            // A multiple-parent chart shows only the view model's current section, so that
            // section's plans are used directly. Otherwise the seat's own section is looked up by
            // id among the event's valid sections.
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
              prices = viewModel.getCurrentSection().pricePlans;

              planAdapter.setNewData(viewModel
                      .plansToMultiplePlanItems(viewModel.getCurrentSection().id, prices, viewModel.getCurrentSection().quantity.remainingQuantity));
            } else {
              // If no section matches sectionId, the adapter keeps the rows it already had.
              for (SectionDto section : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                if (section.id.equals(sectionId)) {
                  prices = section.pricePlans;
                  planAdapter.setNewData(viewModel
                          .plansToMultiplePlanItems(section.id, prices, section.quantity.remainingQuantity));
                  break;
                }
              }
            }

            // Looks up the seat's stored plan by its id within its section, so the matching row
            // can be marked below.
            BaseIdDto currentSelectPlan;
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
              currentSelectPlan = viewModel.findPlanById(viewModel
                        .findSectionById(viewModel.getCurrentEvent(isPreview).groupSections, sectionId)
                        , confirmSelectSeatAdapter.getData().get(i).pricingPlanId, false);
            } else {
              currentSelectPlan = viewModel.findPlanById(
                      viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), sectionId)
                      , confirmSelectSeatAdapter.getData().get(i).pricingPlanId, false);
            }

            // prices is looked up again because the loop above assigns it only on a match. The
            // value is the same plan list that filled the rows.
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
              prices = viewModel.getCurrentSection().pricePlans;
            } else {
              prices = viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), confirmSelectSeatAdapter.getData().get(i).sectionId).pricePlans;
            }

            // mark the seat's current plan as the selected one
            for (PricingPlanDto plan : prices) {
              // Uses the plan's position in prices as the row index, so the rows and prices line
              // up one to one. With plans A, B and C and the seat on B, rows 0, 1 and 2 become
              // false, true and false.
              planAdapter.getData().get(prices.indexOf(plan)).pricingPlanDto.selected = plan.id.equals(currentSelectPlan.id);
            }
            // Needed because the selected flags were changed directly on the row objects, which
            // the adapter does not notice on its own.
            planAdapter.notifyDataSetChanged();
            // The sheet's seat label and colour dot come from the tapped row, not from the view
            // model's current seat.
            SeatingItemDto seat = confirmSelectSeatAdapter.getData().get(i);

            ((TextView) planConfigDialogView.findViewById(R.id.seat))
                .setText(
                    String.format(
                        getResources().getString(R.string.purchase_seat),
                        seat.floorId,
                        seat.rowId,
                        seat.number));

            // The section colour string is parsed by Color.parseColor, which throws
            // IllegalArgumentException for an unknown format. It is drawn as a circle by
            // circleCrop.
            GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(seat.sectionColor)))
                .circleCrop()
                .into(
                    (ImageView)
                            planConfigDialogView.findViewById(
                                    R.id.sectionColor));

            // Shown after the rows, label and colour are set. A plan tap then reaches
            // setPlanSelected with dismiss true if the confirm list is open.
            planConfigDialog.show();

    });

    // Linear vertical layout. The same adapter is attached again in onResume after the view is
    // recreated.
    binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
    binding.confirmList.setAdapter(confirmSelectSeatAdapter);
  }

  /**
   * Map search base, app package and activity names. onVenueAddressClick writes the same values
   * inline.
   */
  private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
  private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
  private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";

    /**
     * Builds the event dialog: a row of venue tags, the venue address button, an event list for
     * programs without a calendar, and a month calendar for programs with one. It must run after
     * viewModel and adapterDecoration are set in onCreate, and it reads the program LiveData
     * value, which must not be null.
     */
    private void initEventConfigDialog() {
        eventConfigDialog = new BottomSheetDialog(mContext);

        eventConfigDialogView = View.inflate(mContext, R.layout.event_config_dialog, null);

        eventConfigDialog.setContentView(eventConfigDialogView);

        // Closes the dialog without changing the event.
        eventConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(v -> PackageSeatFragment.this.onEventConfigDialogCloseClick(v));

        // Set here and again at the end of the method; the last call decides the visibility.
        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);

        // Opens the shown venue address in a map app or a web search.
        eventConfigDialogView.findViewById(R.id.venueAddressLayout).setOnClickListener((v) -> PackageSeatFragment.this.onVenueAddressClick(v));

        RecyclerView eventList = eventConfigDialogView.findViewById(R.id.eventList);

        EventAdapter eventAdapter;

        // Without a current venue, the list starts empty with department id -1, and the
        // select-event header and list are hidden below.
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview),
                                            viewModel.getProgramLiveData().getValue().departmentId,
                                            viewModel.getCurrentEventVenue().isElectronicProvided());
        }
        else {
            eventAdapter = new EventAdapter(Lists.newArrayList(), -1, false);
        }

        // With no events, the header and list are hidden so the dialog does not show an empty
        // list.
        if (eventAdapter.getData().isEmpty()) {
            eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);

            eventConfigDialogView.findViewById(R.id.eventList).setVisibility(View.GONE);
        }

        // Handles the two buttons on each event row. manualSelect picks seats on the map and
        // autoSelect opens the auto-select screen. Both first refuse an event that is disabled in
        // the current package combination.
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.manualSelect) {
                    // The event comes from the adapter row at the tapped position.
                    EventDto eventDto = eventAdapter.getData().get(i);

                    // 判斷該 event 是否可以被選取
                    for (PackageCombineDto ticketPackageCombinationDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
                        if (ticketPackageCombinationDto.id.equals(PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId())) {
                            for (PackageProgramDto ticketProgramDto : ticketPackageCombinationDto.programs) {
                                for (ProgramEventDto ticketEventDto : ticketProgramDto.events) {
                                    if (ticketEventDto.id.equals(eventDto.id) && !ticketEventDto.ticketPackageEnable) {
                                        // Kept in the shared dialog field, so the next dialog
                                        // built on this screen can close it first.
                                        dialog = new MaterialDialog.Builder(mContext)
                                                .title(getResources().getString(R.string.pacakge_can_not_select_event_title))
                                                .content(getResources().getString(R.string.pacakge_can_not_select_event_message))
                                                .positiveText(R.string.common_understand)
                                                .build();

                                        dialog.show();

                                        // Leaves the whole click handler, so the venue, event and
                                        // section stay unchanged for a blocked event.
                                        return;
                                    }
                                }
                            }

                            break;
                        }
                    }

                    // Finds the venue that holds the tapped event and makes it current, using its
                    // position in the program's venue list. With no match, the venue index stays
                    // as it was.
                    for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                        for (EventDto innerEvent : eventVenueDto.getValidEvents(PackageSeatFragment.isInPreview(PackageSeatFragment.this))) {
                            if (innerEvent.id.equals(eventDto.id)) {
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentVenueIndex(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }

                    // Uses the row position as the event index, so the adapter rows must follow
                    // the order of the current venue's valid events.
                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentEventIndex(i);

                    // Drops the old section so no section of the previous event is used for the
                    // new one.
                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetSection();

                    // 手選
                    if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).showSeatings) {
                        // The auto button shows only for events that allow both manual and
                        // automatic selection.
                        PackageSeatFragment.getBinding(PackageSeatFragment.this).goAuto.setVisibility(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO ? View.VISIBLE : View.GONE);

                        // The add-to-cart button is hidden while the event is in presale, and the
                        // presale label is shown instead.
                        PackageSeatFragment.getBinding(PackageSeatFragment.this).addToCart.setVisibility(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.GONE : View.VISIBLE);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).preSaleInfo.setText(
                                String.format(mContext.getResources().getString(R.string.program_sale_state_presale), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).onSaleEndDateTime.getTime(), PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).onSaleEndDateTime.getTime(), true, null))
                        );

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).preSaleInfo.setVisibility(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);

                        // Plans and picks of the old event must not carry over, so lastPlan,
                        // seatingList and the summary are cleared before the new map loads.
                        PackageSeatFragment.setLastPlan(PackageSeatFragment.this, null);

                        // Single charts list their sections at once. Multiple-parent charts go on
                        // to the auto-select screen below instead.
                        if (!PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart)
                            setSectionList();

                        PackageSeatFragment.getSeatingList(PackageSeatFragment.this).clear();

                        PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(PackageSeatFragment.getSeatingList(PackageSeatFragment.this));

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(PackageSeatFragment.this).size()));

                        PackageSeatFragment.this.updateSummarize();

                        // Closes the seat panel and the plan sheet, since both still describe a
                        // seat of the old event.
                        PackageSeatFragment.getBinding(PackageSeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);

                        PackageSeatFragment.getPlanConfigDialog(PackageSeatFragment.this).dismiss();

                        // The header shows the venue and time range of the new event.
                        PackageSeatFragment.getBinding(PackageSeatFragment.this).venue.setText(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentVenue().name);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).startDateTime.getTime(), PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).endDateTime.getTime(), true, null));

                        // Marks the map not ready before loading the page again. An initSeatMap
                        // call that arrives before onPageFinished then waits and retries.
                        PackageSeatFragment.setSeatMapReady(PackageSeatFragment.this, false);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).seatSelector.loadUrl("https://seats.ticketing.example");

                        PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                        // A multiple-parent chart needs a section first, so the user goes to the
                        // auto-select screen in MULTI_SEAT mode instead of loading seat state
                        // here. Member, coupon and binding request data are reset before leaving.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                            PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(PackageSeatFragment.isInPreview(PackageSeatFragment.this),
                                            null,
                                            PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                            PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                            PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                            PackageSeatFragment.getCurrentProgramSelectEvent(PackageSeatFragment.this))
                                    .build();

                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetMember();

                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetCouponData();

                            PackageSeatFragment.getBindingViewModel(PackageSeatFragment.this).resetMemberBindingRequestData();

                            PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);

                            // Navigates only while the fragment is attached; a click that arrives
                            // after detaching does nothing.
                            if (isAdded())
                                getNavController().navigate(R.id.action_packageSeatFragment_to_packageAutoSelectFragment, packageAutoSelectFragmentArgs.toBundle());
                        }
                        else {
                            // For a single chart, seat state is requested with no section. The
                            // data status observer then fetches the SVG, checks the sale time and
                            // draws the map.
                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).getSeatStateInfo(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id, null, false);
                        }
                    }
                    // 指定位置
                    else {
                        // An event without a seat map sends the user back to the package screen
                        // with openTicketConfigDialog set, after reset clears plans, coupons and
                        // member data.
                        PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).openTicketConfigDialog = true;

                        PackageSeatFragment.this.reset();

                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetSection();

                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetTicketTypeIndex();

                        // popBackStack with inclusive false keeps the package screen and removes
                        // everything above it.
                        if (isAdded())
                            getNavController().popBackStack(R.id.packageFragment, false);
                    }
                }
                else if (view.getId() == R.id.autoSelect) {
                    // Applies the same event lock and venue lookup as the manual branch, then goes
                    // to auto-select. The mode depends on the chart type.
                    EventDto eventDto = eventAdapter.getData().get(i);

                    // 判斷該 event 是否可以被選取
                    for (PackageCombineDto ticketPackageCombinationDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
                        if (ticketPackageCombinationDto.id.equals(PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId())) {
                            for (PackageProgramDto ticketProgramDto : ticketPackageCombinationDto.programs) {
                                for (ProgramEventDto ticketEventDto : ticketProgramDto.events) {
                                    if (ticketEventDto.id.equals(eventDto.id) && !ticketEventDto.ticketPackageEnable) {
                                        dialog = new MaterialDialog.Builder(mContext)
                                                .title(getResources().getString(R.string.pacakge_can_not_select_event_title))
                                                .content(getResources().getString(R.string.pacakge_can_not_select_event_message))
                                                .positiveText(R.string.common_understand)
                                                .build();

                                        dialog.show();

                                        return;
                                    }
                                }
                            }

                            break;
                        }
                    }

                    for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                        for (EventDto innerEvent : eventVenueDto.getValidEvents(PackageSeatFragment.isInPreview(PackageSeatFragment.this))) {
                            if (innerEvent.id.equals(eventDto.id)) {
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentVenueIndex(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentEventIndex(i);

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetSection();

                    // The arguments carry the preview flag, the package id, the combination id,
                    // the package number and the current program event. The second value is null.
                    PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(PackageSeatFragment.isInPreview(PackageSeatFragment.this),
                                    null,
                                    PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                    PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                    PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                    PackageSeatFragment.getCurrentProgramSelectEvent(PackageSeatFragment.this))
                            .build();

                    // Member, coupon and binding request data from this screen are cleared so the
                    // auto-select screen starts without them.
                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetMember();

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetCouponData();

                    PackageSeatFragment.getBindingViewModel(PackageSeatFragment.this).resetMemberBindingRequestData();

                    PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                    // MULTI_AUTO_SELECT for multiple-parent charts, SINGLE_AUTO_SELECT otherwise.
                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).setPackageAutoSelectMode(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                            ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                            : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);

                    // Navigation is guarded by safeToNavigation with this screen's id, not by
                    // isAdded as in the manual branch.
                    if (PackageSeatFragment.this.safeToNavigation(R.id.packageSeatFragment))
                        getNavController().navigate(R.id.action_packageSeatFragment_to_packageAutoSelectFragment, packageAutoSelectFragmentArgs.toBundle());
                }
            }
        });

        // The adapter is attached after its click listener is set, so the first taps are already
        // handled.
        eventList.setAdapter(eventAdapter);

        eventList.setLayoutManager(new LinearLayoutManager(mContext));

        // Keeps at most one decoration on the list, so the spacing is not added twice.
        if (eventList.getItemDecorationCount() != 0)
            eventList.removeItemDecorationAt(0);

        eventList.addItemDecoration(adapterDecoration);

        // One tag per venue, in venue order, so the tag position equals the venue index. The tag
        // click matches venues by name, so when two venues share a name the first one wins.
        List<String> tags = Lists.newArrayList();

        for (EventVenueDto eventVenueDto : viewModel.getProgramLiveData().getValue().eventVenues)
            tags.add(eventVenueDto.venue.name);

        TagGroup tagGroup = eventConfigDialogView.findViewById(R.id.venueList);

        ToggleButton venueAddress = eventConfigDialogView.findViewById(R.id.venueAddress);

        // Tapping a venue tag updates the address button, swaps in that venue's valid events and,
        // when the calendar is on, rebuilds the month tabs and the first month's grid.
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        // The same text is set for the on, off and current states, so the toggle
                        // shows the address in whichever state it is in.
                        venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                        venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                        venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                        break;
                    }
                }

                // A second pass over the venues, again matched by name, fills the event list and
                // calendar for the tapped venue.
                for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        // The venue's position in the program list, used for the event lists
                        // below.
                        int venueIndex = PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto);

                        // Saved so later month tab changes build the grid from this venue's
                        // events.
                        PackageSeatFragment.setTempEventList(PackageSeatFragment.this, PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex).getValidEvents(PackageSeatFragment.isInPreview(PackageSeatFragment.this)));

                        // When the calendar is on, the month tabs are rebuilt for this venue and
                        // the grid shows the first month, or the whole calendar hides when the
                        // venue has no months.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().showCalendar) {
                            PackageSeatFragment.this.setMonthTag(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex));

                            TabLayout calendarTabLayout = PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarTabLayout);

                            // The grid is built from the first tab's text, turned back into a
                            // Calendar by getCalendar.
                            if (calendarTabLayout.getTabCount() > 0) {
                                PackageSeatFragment.this.setEventCalendar(
                                                       PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCalendar(calendarTabLayout.getTabAt(0).getText().toString()),
                                                       PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex).getValidEvents(PackageSeatFragment.isInPreview(PackageSeatFragment.this)));

                                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.VISIBLE);
                            }
                            else {
                                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }

                        // The plain event list is refreshed as well, whether or not the calendar
                        // is on.
                        eventAdapter.setNewData(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex).getValidEvents(PackageSeatFragment.isInPreview(PackageSeatFragment.this)));

                        eventAdapter.notifyDataSetChanged();

                        // A venue without valid events hides the select-event header and the list.
                        if (eventAdapter.getData().isEmpty()) {
                            PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);

                            PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.eventList).setVisibility(View.GONE);
                        }

                        break;
                    }
                }
            }
        });

        // Tags are set after the click listener, so the callOnClick below reaches it.
        tagGroup.setTags(tags);

        // 更新被選取日期資訊
        if (viewModel.getCurrentVenueIndex() != -1) {
            // Simulates a tap on the current venue's tag so the list, address and calendar fill as
            // if the user chose it. A venue index of -1 skips this block.
            tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();

            // Sets the address again for the tag at the current venue index, matched by name.
            for (EventVenueDto eventVenueDto : viewModel.getProgramLiveData().getValue().eventVenues) {
                if (eventVenueDto.venue.name.equals(tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                    venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                    venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                    venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                    break;
                }
            }

            // Gives the address toggle a spoken description for screen readers.
            venueAddress.setContentDescription(mContext.getString(R.string.description_open_map));

            // The calendar's day list starts with the visibility kept in
            // calendarEventListVisibility.
            eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventListVisibility);

            eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventListVisibility);
        }

        // 有開啟 Calendar 功能
        if (viewModel.getProgramLiveData().getValue().showCalendar) {
            // 依序完成有演出資訊的日期
            if (!viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                // Builds tabs only when the current venue has months with events, then draws the
                // first month.
                setMonthTag(viewModel.getCurrentEventVenue());

                // The first tab's text is turned back into a Calendar by getCalendar, and the grid
                // uses the current venue's valid events.
                setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(R.id.calendarTabLayout)).getTabAt(0).getText().toString()), viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            }
        }

        // With the calendar on, the plain event list and its header hide; without it they show and
        // the calendar hides. These lines run last, so they override the choices made by the venue
        // tag click above.
        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);

        eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);

        eventConfigDialogView.findViewById(R.id.eventList).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the guide sheet once per view; its close button only dismisses it.
     */
    private void initGuideDialog() {
        guideDialog = new BottomSheetDialog(mContext);
        View view = View.inflate(mContext, R.layout.seat_guide_dialog, null);
        guideDialog.setContentView(view);
        view.findViewById(R.id.closeButton).setOnClickListener(this::onGuideDialogCloseClick);
    }

    /**
     * Builds the plan sheet and its row click handler. The dismiss listener calls this method
     * again, so each close replaces the dialog and its view with new ones and clears the verify
     * hints on the current section's plans. When showPolicy is set, that reset is skipped.
     */
    private void initPlanConfigDialog() {
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, R.layout.plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);
        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the policy page closed the sheet, the entered data must remain, so nothing
                // is rebuilt.
                if (!showPolicy) {
                    initPlanConfigDialog();
                    // The plan objects live in the section and remain after the rebuild, so their
                    // verify form state is cleared here by hand.
                    if (viewModel.getCurrentSection() != null) {
                        for (PricingPlanDto p : viewModel.getCurrentSection().pricePlans
                        ) {
                            // Hides the verify form and its hints, so reopening the sheet starts
                            // without an open form.
                            p.showVerifyUI = false;
                            p.verifyHint1 = null;
                            p.verifyHint2 = null;
                        }
                    }
                }
            }
        });
        // Closing the sheet also runs the dismiss listener above, which rebuilds it.
        planConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(this::onPlanConfigDialogCloseClick);
        RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
        // The adapter gets this fragment as its listener, so binding, coupon and disability forms
        // in the rows call back into it.
        SeatPlanAdapter adapter = new SeatPlanAdapter(Lists.newArrayList(), this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose plan is not on sale ignore taps.
                PricingPlanDto pricingPlanDto = ((SeatPlanAdapter) adapter).getData().get(position).pricingPlanDto;
                if (pricingPlanDto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE) {
                    return;
                }
                // The row type decides what a tap does: NORMAL applies at once, while MEMBER,
                // COUPON and DISABILITY first need a verification unless already verified.
                switch (((SeatPlanAdapter) adapter).getData().get(position).getItemType()) {
                    // plain plan
                    case MultiplePlanItem.NORMAL: {
                        // With the confirm list open, the tap changes the plan of a seat already
                        // listed (dismiss true). Otherwise it adds the seat or updates its plan
                        // and shows the seat panel.
                        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                            setPlanSelected(position, true);
                        } else {
                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                            // The preview is hidden when currentPreviewId is null or empty.
                            binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId) ? View.GONE : View.VISIBLE);
                            // Adds the current seat with this plan or changes its plan, and marks
                            // the seat on the map.
                            setPlanSelected(position, false);
                        }
                        break;
                    }
                    // membership or agent plan, needs sign-in before checking
                    case MultiplePlanItem.MEMBER: {
                        // A verified member plan acts like a normal plan.
                        if (pricingPlanDto.verified) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                setPlanSelected(position, true);
                            } else {
                                setPlanSelected(position, false);
                            }
                        } else {
                            // Plans without an agentCheckId are checked by membership id, and
                            // plans with one by agent id. Both sign in from the cache first.
                            if (TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void signInSuccess(String userName) {
                                        // bindingPlanIndex is set before the lookup, so the member
                                        // observer knows which row to update.
                                        bindingPlanIndex = position;
                                        viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        // When not signed in, the sheet closes and the auth screen
                                        // opens with PACKAGE_SEAT as source and target, but only
                                        // if this screen is still the current destination. TLS and
                                        // Cognito internal errors show a command-fail dialog if
                                        // none is showing; other exceptions are ignored.
                                        if (exception instanceof UserNotSignInException) {
                                            planConfigDialog.dismiss();
                                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                                                dismissBusyMask();
                                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                                        CoreSharedHelper.PACKAGE_SEAT,
                                                        CoreSharedHelper.PACKAGE_SEAT,
                                                        null).build();
                                                getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
                                            }
                                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                                            if (!isConfirmDialogShowing()){
                                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                            }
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
                            } else {
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void signInSuccess(String userName) {
                                        bindingPlanIndex = position;
                                        // Same as the membership path, except that the lookup uses
                                        // the plan's agentCheckId.
                                        viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        // Same sign-in failure handling as the membership path.
                                        if (exception instanceof UserNotSignInException) {
                                            planConfigDialog.dismiss();
                                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                                                dismissBusyMask();
                                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                                        CoreSharedHelper.PACKAGE_SEAT,
                                                        CoreSharedHelper.PACKAGE_SEAT,
                                                        null).build();
                                                getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
                                            }
                                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                                            if (!isConfirmDialogShowing()){
                                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                            }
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
                        }
                        break;
                    }
                    // coupon plan
                    case MultiplePlanItem.COUPON: {
                        // The seat key for coupon records joins floor, row and number without
                        // separators, unlike the dashed key sent to the map. For floor 1, row A,
                        // number 12 it is 1A12.
                        String seatId = (viewModel.getCurrentSeatDto().floorId) + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number;
                        // A coupon plan counts as verified only if this seat has a stored coupon
                        // for it. Otherwise the coupon form is requested for the row.
                        if (pricingPlanDto.verified && viewModel.getVerifiedSeatCouponDto(viewModel.getCurrentSection().id, seatId, pricingPlanDto.id) != null) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                setPlanSelected(position, true);
                            } else {
                                setPlanSelected(position, false);
                            }
                        } else {
                            // The row is stored before the request, so the coupon check observer
                            // fills that row's form.
                            verifyCouponPlanIndex = position;
                            viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        break;
                    }
                    // disability plan
                    case MultiplePlanItem.DISABILITY: {
                        // A verified disability plan acts like a normal plan.
                        if (pricingPlanDto.verified) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                setPlanSelected(position, true);
                            } else {
                                setPlanSelected(position, false);
                            }
                        } else {
                            // The row is stored before signing in, so the disability info observer
                            // finds the plan.
                            disabilityAuthInfoPlanIndex = position;
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String userName) {
                                    // Asks for the stored disability record. The answer arrives in
                                    // the user disability info observer.
                                    getAuthViewModel().getUserDisabilityInfo();
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    // Not signed in: closes the sheet, marks
                                    // disabilityAuthAfterSignIn and opens the auth screen with
                                    // PACKAGE as source and target, but only if this screen is
                                    // still current.
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                                            disabilityAuthAfterSignIn = true;
                                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                                    CoreSharedHelper.PACKAGE,
                                                    CoreSharedHelper.PACKAGE,
                                                    null).build();
                                            getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()){
                                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                        }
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
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // The plan list uses a linear layout and the shared 20 dp bottom decoration.
        planList.setAdapter(adapter);
        planList.setLayoutManager(new LinearLayoutManager(mContext));
        // Keeps at most one decoration on the rebuilt list.
        if (planList.getItemDecorationCount() != 0) {
            planList.removeItemDecorationAt(0);
        }
        planList.addItemDecoration(adapterDecoration);
    }

    /**
     * Sets up the seat WebView: JavaScript on, no cache, the bridge object for seat events, then
     * the seat page load and the ready flag.
     */
    private void initSeatSelector() {
        // The seat page draws and reports seats through JavaScript, so the map does not work
        // without this.
        binding.seatSelector.getSettings().setJavaScriptEnabled(true);
        // No-cache mode together with clearing the cache makes each load fetch the seat page
        // again.
        binding.seatSelector.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.seatSelector.clearCache(true);

        // Calls from the page's script arrive on the WebView bridge thread, so each handler below
        // moves its view work to the main thread with Completable.observeOn.
        binding.seatSelector.addJavascriptInterface(new SeatSelectorInterface(new SeatSelectorInterface.SeatSelectorInterfaceListener() {
            @Override
            public void seatSelected(String seatSelected) {
                // only builds the debug message; nothing is logged
                new StringBuilder().append("seatSelected: seatSelected = ").append(seatSelected);
                // format: floor-row-number,sectionId,selected[,previewId]
                String floorId = seatSelected.split(",")[0].split("-")[0];
                // For the message 3-B-7,S1,false,P9 this gives floor 3, row B, number 7, section
                // S1, not selected and preview P9. A seat key with fewer than three dash parts, or
                // a message with fewer than three comma fields, throws
                // ArrayIndexOutOfBoundsException here.
                String rowId = seatSelected.split(",")[0].split("-")[1];
                String number = seatSelected.split(",")[0].split("-")[2];
                String sectionId = seatSelected.split(",")[1];
                // Boolean.parseBoolean treats any text other than true, in any letter case, as
                // false.
                boolean isSelected = Boolean.parseBoolean(seatSelected.split(",")[2]);
                // A fourth field is optional; without it the preview button hides for this seat.
                currentPreviewId = seatSelected.split(",").length > 3? seatSelected.split(",")[3] : null;
                // Runs on the bridge thread, before the main-thread work below reads the current
                // seat.
                getViewModel().setCurrentSeatDto(new BaseSeatDto(floorId, rowId, number));
                // A tap on a seat that is already selected removes it: the map mark is cleared and
                // the first matching entry in seatingList is dropped.
                if (isSelected) {
                    Completable
                            .complete()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    unselectSeat(floorId + "-" + rowId + "-" + number);
                                    // The iterator's remove lets the list change during the walk,
                                    // and the break stops at the first match.
                                    Iterator<SeatingItemDto> iterator = getSeatingList().iterator();
                                    while (iterator.hasNext()) {
                                        SeatingItemDto baseSeatDto = iterator.next();
                                        if (baseSeatDto.floorId.equals(floorId) &&
                                                baseSeatDto.rowId.equals(rowId) &&
                                                baseSeatDto.number.equals(number)) {
                                            iterator.remove();
                                            getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(getSeatingList());
                                            binding.confirmSelectCountValue.setText(String.valueOf(getSeatingList().size()));
                                            updateSummarize();
                                            break;
                                        }
                                    }
                                }
                            });
                } else {
                    // A tap on a free seat either opens the plan choice or, with a remembered
                    // plan, adds the seat at once.
                    Completable
                            .complete()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // A seat in another section drops lastPlan, because a plan of
                                    // one section cannot price a seat in another.
                                    if (getViewModel().getCurrentSection() != null && !getViewModel().getCurrentSection().id.equals(sectionId)) {
                                        new StringBuilder().append("run: old section name = ").append(getViewModel().getCurrentSection().name);
                                        lastPlan = null;
                                    }
                                    // On single charts the message's section becomes current.
                                    // Multiple-parent charts keep the section picked earlier.
                                    if (!getViewModel().getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                                        SectionDto sectionDto = getViewModel().getCurrentEvent(isPreview)
                                                .getDefaultValidSections(isPreview)
                                                .stream()
                                                .filter(s -> s.id.equals(sectionId))
                                                .findFirst()
                                                .orElse(null);
                                        // An unknown section id leaves the current section
                                        // unchanged.
                                        if (sectionDto != null) {
                                            getViewModel().setCurrentSection(sectionDto);
                                            new StringBuilder().append("run: new section name = ").append(sectionDto.name);
                                        }
                                    }
                                    // No remembered plan: the plan sheet must be used, preceded by
                                    // the section notice when there is one.
                                    if (lastPlan == null) {
                                        // The notice shows only when the section has one and the
                                        // user has not asked to skip it.
                                        if (getViewModel().getCurrentSection() != null &&
                                                !TextUtils.isEmpty(getViewModel().getCurrentSection().notice) &&
                                                !getNotShowNoticeSection(PackageSeatFragment.this).contains(sectionId)) {
                                            // Closes an earlier dialog, if it can be closed,
                                            // before the notice replaces it.
                                            if (dialog != null && dialogSafeToClose(dialog)) {
                                                dialog.dismiss();
                                            }
                                            // Both buttons then fill and open the plan sheet for
                                            // this seat. The negative button also remembers the
                                            // section, so its notice is skipped next time, and it
                                            // resets plans whose verification must not be kept.
                                            dialog = new MaterialDialog.Builder(mContext)
                                                    .titleGravity(GravityEnum.CENTER)
                                                    .title(mContext.getResources().getString(R.string.common_notice_title))
                                                    .content(getViewModel().getCurrentSection().notice)
                                                    .positiveText(R.string.common_knew)
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // Shows the seat panel with the preview button only
                                                            // when a preview id exists.
                                                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                                                            binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId)? View.GONE : View.VISIBLE);
                                                            binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                                    getAdapter();
                                                            // Fills the rows from the current section's plans
                                                            // and its remaining quantity.
                                                            planAdapter.setNewData(getViewModel().plansToMultiplePlanItems(
                                                                    getViewModel().getCurrentSection().id,
                                                                    getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                                            .getCurrentSection().quantity.remainingQuantity));
                                                            planAdapter.notifyDataSetChanged();
                                                            ((TextView) getPlanConfigDialogView().findViewById(R.id.seat))
                                                                    .setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            GlideApp.with(mContext)
                                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                                    .circleCrop()
                                                                    .into(((ImageView) getPlanConfigDialogView().findViewById(R.id.sectionColor)));
                                                            getPlanConfigDialog(PackageSeatFragment.this).show();

                                                        }
                                                    })
                                                    .negativeText(R.string.purchase_section_notice_do_not_show_again)
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // Later seats in this section skip the notice during
                                                            // this visit.
                                                            getNotShowNoticeSection(PackageSeatFragment.this).add(sectionId);
                                                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                                                            binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId)? View.GONE : View.VISIBLE);
                                                            binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                                    getAdapter();
                                                            List<MultiplePlanItem> plans = getViewModel().plansToMultiplePlanItems(
                                                                    getViewModel().getCurrentSection().id,
                                                                    getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                                            .getCurrentSection().quantity.remainingQuantity);
                                                            // Plans with keepVerify false lose their entered
                                                            // codes, verification and coupon, and
                                                            // memberEcouponAvailable goes back to 2. If such a
                                                            // plan was selected, it is unselected and its coupon
                                                            // form is requested again. Plans with keepVerify
                                                            // null are left as they are.
                                                            for (MultiplePlanItem item : plans) {
                                                                if (item.pricingPlanDto.keepVerify != null && !item.pricingPlanDto.keepVerify) {
                                                                    item.pricingPlanDto.input1 = null;
                                                                    item.pricingPlanDto.input2 = null;
                                                                    item.pricingPlanDto.memberEcouponAvailable = 2;
                                                                    item.pricingPlanDto.verified = false;
                                                                    if (item.pricingPlanDto.selected) {
                                                                        item.pricingPlanDto.selected = false;
                                                                        getViewModel().getCouponCheck(item.pricingPlanDto.couponCheckId);
                                                                    }
                                                                    item.pricingPlanDto.couponVerifyDto = null;
                                                                }
                                                            }
                                                            planAdapter.setNewData(plans);
                                                            planAdapter.notifyDataSetChanged();

                                                            ((TextView) getPlanConfigDialogView().findViewById(R.id.seat))
                                                                    .setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            GlideApp.with(mContext)
                                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                                    .circleCrop()
                                                                    .into(((ImageView) getPlanConfigDialogView().findViewById(R.id.sectionColor)));
                                                            getPlanConfigDialog(PackageSeatFragment.this).show();

                                                        }
                                                    })
                                                    .build();
                                            dialog.show();
                                        } else {
                                            // Without a notice the sheet opens at once, after the
                                            // same keepVerify reset as the notice's negative
                                            // button.
                                            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                    getAdapter();
                                            List<MultiplePlanItem> plans = getViewModel().plansToMultiplePlanItems(
                                                    getViewModel().getCurrentSection().id,
                                                    getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                            .getCurrentSection().quantity.remainingQuantity);
                                            // Same reset rule as above: only plans with keepVerify
                                            // false are cleared.
                                            for (MultiplePlanItem item : plans) {
                                                if (item.pricingPlanDto.keepVerify != null && !item.pricingPlanDto.keepVerify) {
                                                    item.pricingPlanDto.input1 = null;
                                                    item.pricingPlanDto.input2 = null;
                                                    item.pricingPlanDto.memberEcouponAvailable = 2;
                                                    item.pricingPlanDto.verified = false;
                                                    if (item.pricingPlanDto.selected) {
                                                        item.pricingPlanDto.selected = false;
                                                        getViewModel().getCouponCheck(item.pricingPlanDto.couponCheckId);
                                                    }
                                                    item.pricingPlanDto.couponVerifyDto = null;
                                                }
                                            }
                                            planAdapter.setNewData(plans);
                                            planAdapter.notifyDataSetChanged();


                                            // The sheet is shown before the labels are set; the
                                            // labels update in place.
                                            getPlanConfigDialog(PackageSeatFragment.this).show();
                                            binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                            // Sets the colour dot both in the seat panel and in
                                            // the sheet.
                                            GlideApp.with(mContext)
                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                    .circleCrop()
                                                    .into(binding.sectionColor);
                                            ((TextView) getPlanConfigDialogView().findViewById(R.id.seat))
                                                    .setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                            GlideApp.with(mContext)
                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                    .circleCrop()
                                                    .into(((ImageView) getPlanConfigDialogView().findViewById(R.id.sectionColor)));

                                            // The seat panel asks for a plan until one is chosen
                                            // in the sheet.
                                            binding.plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));

                                        }

                                    } else {
                                        // With a remembered plan, the seat panel is hidden and
                                        // shown again 300 ms later, and the seat is added at once
                                        // with the current plan.
                                        Completable.create(new CompletableOnSubscribe() {
                                            @Override
                                            public void subscribe(CompletableEmitter emitter) throws Exception {
                                                binding.configSeatDialogLayout.setVisibility(View.GONE);
                                                emitter.onComplete();
                                            }
                                        }).delay(300L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).
                                                subscribe(new Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                                                        binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId)? View.GONE : View.VISIBLE);
                                                    }
                                                });
                                        // The rows are refreshed so the sheet matches the new seat
                                        // if it is opened from the panel.
                                        SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                getAdapter();
                                        planAdapter.setNewData(getViewModel().plansToMultiplePlanItems(
                                                getViewModel().getCurrentSection().id,
                                                getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                        .getCurrentSection().quantity.remainingQuantity));
                                        planAdapter.notifyDataSetChanged();

                                        binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                        // lastPlan is not null in this branch, so its name can be
                                        // shown.
                                        binding.plan.setText(lastPlan.name);
                                        // A seat already in seatingList is not added twice.
                                        if (!getViewModel().isSeatAdded(getSeatingList(), new BaseSeatDto(floorId, rowId, number))) {
                                            Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                                                @Override
                                                public void run() throws Exception {
                                                    // The price is the current plan's price cut to an
                                                    // int by intValue, so 1200.5 becomes 1200.
                                                    getSeatingList().add(new SeatingItemDto(getViewModel().getCurrentSection().color,
                                                            getViewModel().getCurrentSection().id,
                                                            getViewModel().getCurrentPlan(isPreview).id,
                                                            getViewModel().getCurrentSeatDto().floorId,
                                                            getViewModel().getCurrentSeatDto().rowId,
                                                            getViewModel().getCurrentSeatDto().number,
                                                            getViewModel().getCurrentPlan(isPreview).price.intValue(),
                                                            currentPreviewId));
                                                    // Coupon plans store the verified coupon under the
                                                    // joined seat key, so a later coupon check for this
                                                    // seat finds it.
                                                    if (!TextUtils.isEmpty(lastPlan.couponCheckId)) {
                                                        getViewModel().addVerifiedSeatCoupon(getViewModel().getCurrentSection().id,
                                                                floorId + rowId + number,
                                                                lastPlan.id, lastPlan.couponVerifyDto);
                                                    }
                                                    // Refreshes the confirm list and count, marks the
                                                    // seat on the map and updates the total.
                                                    getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(getSeatingList());
                                                    binding.confirmSelectCountValue.setText(String.valueOf(getSeatingList().size()));
                                                    selectSeat(getViewModel().getCurrentSeatDto().floorId + "-" +
                                                            getViewModel().getCurrentSeatDto().rowId + "-" +
                                                            getViewModel().getCurrentSeatDto().number);
                                                    updateSummarize();
                                                }
                                            });

                                        }
                                    }


                                }
                            });

                }


            }

            // The page reset its filter: lastPlan is dropped, the seat and plan labels are cleared
            // and no section stays highlighted.
            @Override
            public void filterReset() {
                Completable
                        .complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Without this, the next seat would reuse a plan from before the
                                // reset.
                                lastPlan = null;
                                resetSeatPlanConfig();
                                unSelectAllSection();
                            }
                        });

            }

            // The page reports that nothing is selected, so the seat panel hides.
            @Override
            public void selectNone() {
                Completable
                        .complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                binding.configSeatDialogLayout.setVisibility(View.GONE);
                            }
                        });
            }
        }), "test");
        // Lets the page's script open windows without a user gesture.
        binding.seatSelector.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Set false before the load, so initSeatMap waits for this page.
        isSeatMapReady = false;
        // Starts loading the seat page. Drawing happens later through initSeatMap once the client
        // below reports the page finished.
        binding.seatSelector.loadUrl("https://seats.tickets.example");
        binding.seatSelector.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // This client replaces the one set just above. It marks the map ready when the page
        // finishes, which initSeatMap checks before running its script.
        binding.seatSelector.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isSeatMapReady = true;
            }
        });


        // Tapping the plan line in the seat panel reopens the plan sheet.
        binding.planSelector.setOnClickListener(this::onSeatSelectorClick);

    }

    /**
     * Returns true only when the package has a launch intent and at least one activity resolves it
     * with MATCH_DEFAULT_ONLY. A missing package has no launch intent, so the result is false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packagename);
        if (launchIntent == null) {
            return false;
        }
        List<ResolveInfo> apps = pm.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    /**
     * Row index of the plan waiting for a member lookup, read by the member and binding observers.
     */
    static int getBindingPlanIndex(PackageSeatFragment fragment) {
        return fragment.bindingPlanIndex;
    }

    /**
     * Used by the auto-select paths to clear member binding request data before leaving.
     */
    static BindingViewModel getBindingViewModel(PackageSeatFragment fragment) {
        return fragment.bindingViewModel;
    }

    /**
     * The listeners reach the confirm list adapter through this accessor.
     */
    static PackageConfirmSeletSeatAdapter getConfirmSelectSeatAdapter(PackageSeatFragment fragment) {
        return fragment.confirmSelectSeatAdapter;
    }

    private void onAddSeatFailDialogCloseClick(View v) {
        addSeatFailDialog.dismiss();
    }

    /**
     * Closes the event dialog without picking an event.
     */
    private void onEventConfigDialogCloseClick(View v) {
        eventConfigDialog.dismiss();
    }

    /**
     * Opens the venue address in Google Maps, or falls back to a web search when Maps is not installed.
     */
    private void onVenueAddressClick(View v) {
        // Uses the toggle's current text, which is the whole formatted address string and not only
        // the raw address.
        String address = ((ToggleButton) eventConfigDialogView.findViewById(R.id.venueAddress)).getText().toString();
        // Checks for the Maps app by its package name.
        if (isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            // Uri.encode escapes spaces and reserved characters, so the address stays one query
            // value.
            String query = "&query=" + Uri.encode(address);
            Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1" + query);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Targets the Maps activity directly instead of letting the system choose an app.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } else {
            // Shows a short toast, then opens a web search for the address in whichever app
            // handles the link.
            Toast.makeText(mContext, "\u8acb\u5b89\u88ddGoogle Map", Toast.LENGTH_SHORT).show();
            String encodedAddress;
            try {
                // URLEncoder turns spaces into plus signs. Every Java runtime supports UTF-8, so
                // the catch does not run in practice.
                encodedAddress = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedAddress = null;
            }
            // The encoded address goes after the fragment marker of the search link.
            Uri uri = Uri.parse("http://www.google.com/#q=" + encodedAddress);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Closes the guide sheet.
     */
    private void onGuideDialogCloseClick(View v) {
        guideDialog.dismiss();
    }

    /**
     * Closing the plan sheet runs its dismiss listener, which rebuilds the sheet unless the policy
     * page is showing.
     */
    private void onPlanConfigDialogCloseClick(View v) {
        planConfigDialog.dismiss();
    }

    /**
     * Reopens the plan sheet for the seat in the seat panel. The current section's plans are
     * reloaded and the panel's seat text is copied into the sheet.
     */
    private void onSeatSelectorClick(View v) {
        SeatPlanAdapter adapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(R.id.planList)).getAdapter();
        adapter.setNewData(viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id,
                viewModel.getCurrentSection().pricePlans, viewModel.getCurrentSection().quantity.remainingQuantity));
        adapter.notifyDataSetChanged();
        ((TextView) planConfigDialogView.findViewById(R.id.seat)).setText(binding.seat.getText().toString());
        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .circleCrop().into((ImageView) planConfigDialogView.findViewById(R.id.sectionColor));
        planConfigDialog.show();
    }

    /**
     * Loads the section reference image with both memory and disk caches off, so each open fetches
     * the image again. Without a reference URL it does nothing.
     */
    private void onPreviewSeatMapClick(View v) {
        if (TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }
        GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.previewSeatMapImage);
        // The preview layer covers the map until its close button is tapped.
        binding.previewSeatMapLayout.setVisibility(View.VISIBLE);
    }

    private void onClosePreviewSeatMapClick(View v) {
        binding.previewSeatMapLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the event dialog built in onCreate.
     */
    private void onEventConfigClick(View v) {
        eventConfigDialog.show();
    }

    /**
     * Hides the seat panel; the picked seats stay in seatingList.
     */
    private void onCloseConfigSeatDialogClick(View v) {
        binding.configSeatDialogLayout.setVisibility(View.GONE);
    }

    /**
     * Clears showPolicy before reopening the plan sheet, so a later dismiss rebuilds the sheet as
     * usual.
     */
    private void onClosePrivacyPolicyClick(View v) {
        showPolicy = false;
        binding.privacyPolicy.getRoot().setVisibility(View.GONE);
        planConfigDialog.show();
    }

    /**
     * Zoom buttons pass straight through to the page's script.
     */
    private void onZoomInClick(View v) {
        zoomIn();
    }

    private void onZoomOutClick(View v) {
        zoomOut();
    }

    private void onResetZoomClick(View v) {
        resetZoom();
    }

    /**
     * Opens the seat guide sheet.
     */
    private void onGuideClick(View v) {
        guideDialog.show();
    }

    /**
     * Asks again for the preview of the last tapped seat; the preview observer shows it.
     */
    private void onReloadSeatPreviewClick(View v) {
        viewModel.getSeatPreviewInfo(currentPreviewId);
    }

    /**
     * Hides the tutorial for now only.
     */
    private void onCloseTutorialClick(View v) {
        binding.tutorialLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the tutorial and opens the guide sheet in its place.
     */
    private void onTutorialGuideClick(View v) {
        binding.tutorialLayout.setVisibility(View.GONE);
        guideDialog.show();
    }

    /**
     * Stores the choice, so the tutorial is no longer wanted on later visits.
     */
    private void onSkipTutorialClick(View v) {
        binding.tutorialLayout.setVisibility(View.GONE);
        CoreSharedHelper.getInstance().setShowSeatTutorial(false);
    }

    /**
     * Reloads the program; DATA_STATUS_RELOAD_PROGRAM_SUCCESS then reloads the seat page and seat
     * state.
     */
    private void onReloadProgramClick(View v) {
        viewModel.reloadProgram(isPreview);
    }

    /**
     * Moves to the auto-select screen for the current event. Member, coupon and binding request
     * data are reset first, so nothing from this screen's checks carries over.
     */
    private void onAutoSelectClick(View v) {
        // toFind Seat
        final PackageAutoSelectFragmentArgs autoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(isPreview,
                null, PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(), currentProgramSelectEvent).build();
        viewModel.resetMember();
        viewModel.resetCouponData();
        bindingViewModel.resetMemberBindingRequestData();

        eventConfigDialog.dismiss();
        // MULTI_AUTO_SELECT for multiple-parent charts, SINGLE_AUTO_SELECT otherwise.
        viewModel.setPackageAutoSelectMode(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
        if (isAdded())
            getNavController().navigate(R.id.action_packageSeatFragment_to_packageAutoSelectFragment, autoSelectFragmentArgs.toBundle());
    }

    /**
     * Goes back to the auto-select screen in MULTI_SEAT mode and keeps that screen on the stack.
     */
    private void onMultiSeatClick(View v) {
        viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
        getNavController().popBackStack(R.id.packageAutoSelectFragment, false);
    }

    /**
     * Clears view model state before leaving, the same way the system back action does.
     */
    private void onBackClick(View v) {
        reset();
        handleBackPressed();
    }

    /**
     * Clears the seat panel and plan selection. setPlanSelected(-1, false) matches no row, so
     * every plan loses its selected flag. Then the ticket type index becomes -1 and the current
     * seat null.
     */
    private void resetSeatPlanConfig() {
        binding.seat.setText("");
        binding.plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
        setPlanSelected(-1, false);
        viewModel.setCurrentTicketTypeIndex(-1);
        viewModel.setCurrentSeatDto(null);
    }

    /**
     * Reset data
     */
    private void reset() {
        this.lastPlan = null;
        viewModel.resetCouponData();
        viewModel.resetMember();
        // The event may be missing, so it is checked before reading its chart type.
        if (viewModel.getCurrentEvent(isPreview) != null && !viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            viewModel.resetSection();
        }
        viewModel.resetTicketTypeIndex();
        // Resets the plans of the current event, including the verified and selected flags set on
        // this screen.
        viewModel.resetAllPlan(isPreview);
        viewModel.resetPolicyUrl();
        bindingViewModel.reset();
        memberViewModel.reset();
        viewModel.resetSeatPreview();
    }

    /**
     * Does nothing unless this screen is the current destination, so a double tap does not
     * navigate twice.
     */
    private void onCartClick(View v) {
        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.packageSeatFragment) {
            return;
        }
        reset();
        final CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
        // Saved because on return initViewByPreloadData puts it back if the view model's program
        // is null.
        programBeforeToCart = viewModel.getProgramLiveData().getValue();
        getNavController().navigate(R.id.action_packageSeatFragment_to_cartFragment, args.toBundle());
    }

    /**
     * Opening slides the list up from below the root view (root height plus 97 dp) over 500 ms and
     * hides the seat panel. Closing uses the close button's click, so both paths share one
     * animation.
     */
    private void toggleConfirmSeatList(View root, View v) {
        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
            binding.closeConfirmSeatList.callOnClick();
            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_open_seating_list));
        } else {
            binding.confirmListLayout.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, root.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97), 0);
            animation.setDuration(500);
            binding.confirmListLayout.startAnimation(animation);
            binding.configSeatDialogLayout.setVisibility(View.GONE);
            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_close_seating_list));
        }
    }

    /**
     * Hides the list at once, then plays a 500 ms slide-down over the same distance as the opening
     * animation.
     */
    private void closeConfirmSeatList(View root, View v) {
        binding.confirmListLayout.setVisibility(View.GONE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, root.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97));
        animation.setDuration(500);
        binding.confirmListLayout.startAnimation(animation);
    }

    /**
     * After a cached sign-in, adds every picked seat to the cart for this package combination. It
     * differs from onSignInAddToCartAndSkipClick only in the last argument: false here, true
     * there.
     */
    private void onSignInAddToCartClick(View v) {
        if (isPreview) return;
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userName) {
                // With no picked seats, a toast explains and nothing is sent.
                if (PackageSeatFragment.getSeatingList(PackageSeatFragment.this).isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.purchase_empty_seat_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                // One entry per picked seat, with its section, plan, seat key parts and the int
                // price stored at pick time.
                List<SeatToAddDto> seats = Lists.newArrayList();
                for (SeatingItemDto item : PackageSeatFragment.getSeatingList(PackageSeatFragment.this)) {
                    seats.add(new SeatToAddDto(item.sectionId, item.pricingPlanId, item.floorId, item.rowId, item.number, item.ticketPrice));
                }
                // The request carries the package id from the view model, the combination id and
                // package number from the arguments, and the current event id.
                PackageSeatFragment.getViewModel(PackageSeatFragment.this).addSeatingListToCart(FirebaseAnalytics.getInstance(mContext),
                        new SeatingListDto(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().id,
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id, seats), false);
            }

            @Override
            public void signInFail(Exception e) {
                // When not signed in, the plan dialog is closed. The auth screen opens only if the
                // current destination is packageSeatFragment; otherwise nothing further happens.
                if (e instanceof UserNotSignInException) {
                    PackageSeatFragment.getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                        dismissBusyMask();
                        // The source and target here are SEAT, while plan checks use PACKAGE_SEAT
                        // or PACKAGE.
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                        getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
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

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        }).signInByCache(mContext);
    }

    /**
     * Same as onSignInAddToCartClick, but passes true as the last argument. The DIRECT success
     * status then opens the cart.
     */
    private void onSignInAddToCartAndSkipClick(View v) {
        if (isPreview) return;
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userName) {
                if (PackageSeatFragment.getSeatingList(PackageSeatFragment.this).isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.purchase_empty_seat_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<SeatToAddDto> seats = Lists.newArrayList();
                for (SeatingItemDto item : PackageSeatFragment.getSeatingList(PackageSeatFragment.this)) {
                    seats.add(new SeatToAddDto(item.sectionId, item.pricingPlanId, item.floorId, item.rowId, item.number, item.ticketPrice));
                }
                PackageSeatFragment.getViewModel(PackageSeatFragment.this).addSeatingListToCart(FirebaseAnalytics.getInstance(mContext),
                        new SeatingListDto(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().id,
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id, seats), true);
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    PackageSeatFragment.getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                        getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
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

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        }).signInByCache(mContext);
    }

    /**
     * Hides the preview image layer.
     */
    private void onClosePreviewClick(View v) {
        binding.previewLayout.setVisibility(View.GONE);
    }

    /**
     * Preview id of the last tapped seat, stored with the seat when it is added.
     */
    static String getCurrentPreviewId(PackageSeatFragment fragment) {
        return fragment.currentPreviewId;
    }

    static PackageSelectEventDto getCurrentProgramSelectEvent(PackageSeatFragment fragment) {
        return fragment.currentProgramSelectEvent;
    }

    static int getDisabilityAuthInfoPlanIndex(PackageSeatFragment fragment) {
        return fragment.disabilityAuthInfoPlanIndex;
    }

    static int getDisabilityAuthPlanIndex(PackageSeatFragment fragment) {
        return fragment.disabilityAuthPlanIndex;
    }

    static EventCalendarAdapter getEventCalendarAdapter(PackageSeatFragment fragment) {
        return fragment.eventCalendarAdapter;
    }

    static BottomSheetDialog getEventConfigDialog(PackageSeatFragment fragment) {
        return fragment.eventConfigDialog;
    }

    static View getEventConfigDialogView(PackageSeatFragment fragment) {
        return fragment.eventConfigDialogView;
    }

    /**
     * Fills the event list under the calendar with the events on the given day. Each row has auto
     * and manual buttons, and tapping a row chooses a path by the event's seating type and sale
     * state.
     */
    private void setCalendarEventList(Calendar calendar, List<EventDto> events) {
        CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(
                this.viewModel.getEventListByDate(calendar, events, this.currentProgramSelectEvent));
        // Unlike the row click below, these buttons skip the package combination check and the
        // venue lookup. The event index comes from getPositionByEvent within the passed events.
        calendarEventAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.autoSelect) {
                // The index is the event's position in events, which should be the current venue's
                // event list.
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, calendarEventAdapter.getData().get(i)));
                PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(
                        isInPreview(this), null, PackageSeatFragmentArgs
                        .fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs
                        .fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs
                        .fromBundle(getArguments()).getPackageNumber(), getCurrentProgramSelectEvent(this)).build();
                getViewModel(this).resetMember();
                getViewModel(this).resetCouponData();
                getBindingViewModel(this).resetMemberBindingRequestData();
                getEventConfigDialog(this).dismiss();
                // MULTI_AUTO_SELECT for multiple-parent charts, SINGLE_AUTO_SELECT otherwise.
                getViewModel(this).setPackageAutoSelectMode(
                        getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart
                                .booleanValue() ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                                : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                if (isAdded()) {
                    getNavController().navigate(
                            R.id.action_packageSeatFragment_to_packageAutoSelectFragment,
                            packageAutoSelectFragmentArgs.toBundle());
                }
            } else if (view.getId() == R.id.manualSelect) {
                // The manual button does not call resetSection, so on a multiple-parent chart with
                // a section the seat state request below keeps that section.
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, calendarEventAdapter.getData().get(i)));
                getBinding(this).addToCart.setVisibility(
                        getViewModel(this).getCurrentEvent(isInPreview(this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                                ? View.GONE : View.VISIBLE);
                getBinding(this).preSaleInfo.setText(
                        String.format(this.mContext.getResources().getString(R.string.program_sale_state_presale),
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                        getViewModel(this).getCurrentEvent(isInPreview(this)).onSaleEndDateTime.getTime(),
                                        getViewModel(this).getCurrentEvent(isInPreview(this)).onSaleEndDateTime.getTime(),
                                        true, null)));
                getBinding(this).preSaleInfo
                        .setVisibility(getViewModel(this).getCurrentEvent(isInPreview(this)).getSaleState()
                                == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
                // Clears lastPlan, picks and totals so nothing of the previous event remains.
                setLastPlan(this, null);
                if (!getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart) {
                    setSectionList();
                }
                getSeatingList(this).clear();
                getConfirmSelectSeatAdapter(this).setNewData(getSeatingList(this));
                getBinding(this).confirmSelectCountValue
                        .setText(String.valueOf(getSeatingList(this).size()));
                this.updateSummarize();
                getBinding(this).configSeatDialogLayout.setVisibility(View.GONE);
                getPlanConfigDialog(this).dismiss();
                getBinding(this).venue.setText(getViewModel(this).getCurrentVenue().name);
                getBinding(this).eventTime.setText(
                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                getViewModel(this).getCurrentEvent(isInPreview(this)).startDateTime.getTime(),
                                getViewModel(this).getCurrentEvent(isInPreview(this)).endDateTime.getTime(), true, null));
                // The map is marked not ready before the page reloads, so the next initSeatMap
                // waits for it.
                setSeatMapReady(this, false);
                getBinding(this).seatSelector.loadUrl("https://seats.ticketing.example");
                // Seat state is requested for the current section on multiple-parent charts that
                // have one, and with no section otherwise.
                if (getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart
                        && getViewModel(this).getCurrentSection() != null) {
                    getViewModel(this).getSeatStateInfo(
                            getViewModel(this).getCurrentEvent(isInPreview(this)).id,
                            getViewModel(this).getCurrentSection().id, false);
                } else {
                    getViewModel(this).getSeatStateInfo(
                            getViewModel(this).getCurrentEvent(isInPreview(this)).id, null, false);
                }
                getEventConfigDialog(this).dismiss();
            }
        });
        // Tapping a calendar event row first applies the package combination lock, then routes by
        // sale state and seating type.
        calendarEventAdapter.setOnItemClickListener((adapter, view, i) -> {
            for (PackageCombineDto packageCombineDto : getViewModel(this).getPackageInfoListLiveData()
                    .getValue().ticketPackageCombinations) {
                if (packageCombineDto.id
                        .equals(PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId())) {
                    // Walks every program in the matching combination; a disabled event shows the
                    // dialog and ends the click.
                    Iterator<PackageProgramDto> it = packageCombineDto.programs.iterator();
                    while (it.hasNext()) {
                        for (ProgramEventDto programEventDto : it.next().events) {
                            if (programEventDto.id
                                    .equals(calendarEventAdapter.getData().get(i).id) && !programEventDto.ticketPackageEnable) {
                                this.dialog = new MaterialDialog.Builder(this.mContext)
                                        .title(getResources()
                                                .getString(R.string.pacakge_can_not_select_event_title))
                                        .content(getResources()
                                                .getString(R.string.pacakge_can_not_select_event_message))
                                        .positiveText(R.string.common_understand)
                                        .build();
                                this.dialog.show();
                                return;
                            }
                        }
                    }
                    // Only the matching combination is searched.
                    break;
                }
            }
            // Available and presale events can be opened; sold-out events are handled in the
            // branch further down.
            if (calendarEventAdapter.getData().get(i).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE
                    || calendarEventAdapter.getData().get(i).getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
                // Searches all events of each venue, not only the valid ones, to set the current
                // venue index.
                for (EventVenueDto venueDto : getViewModel(this).getProgramLiveData().getValue().eventVenues) {
                    for (EventDto eventDto : venueDto.events) {
                        if (eventDto.id.equals(calendarEventAdapter.getData().get(i).id)) {
                            getViewModel(this).setCurrentVenueIndex(
                                    getViewModel(this).getProgramLiveData().getValue().eventVenues.indexOf(venueDto));
                        }
                    }
                }
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, calendarEventAdapter.getData().get(i)));
                // The new event starts without a section.
                getViewModel(this).resetSection();
                // The seating type decides. AUTO goes to auto-select, MANUAL uses the map when the
                // event shows seatings, and any other type does nothing here beyond the index
                // changes above.
                int intValue = calendarEventAdapter.getData().get(i).seatingType.intValue();
                if (intValue != EventDto.SELECT_TYPE_MANUAL) {
                    if (intValue == EventDto.SELECT_TYPE_AUTO) {
                        PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(isInPreview(this), null, PackageSeatFragmentArgs
                                .fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs
                                .fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs
                                .fromBundle(getArguments()).getPackageNumber(), getCurrentProgramSelectEvent(this)).build();
                        getViewModel(this).resetMember();
                        getViewModel(this).resetCouponData();
                        getBindingViewModel(this).resetMemberBindingRequestData();
                        getEventConfigDialog(this).dismiss();
                        getViewModel(this).setPackageAutoSelectMode(
                                getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart
                                        .booleanValue() ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                                        : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                        if (isAdded()) {
                            getNavController().navigate(
                                    R.id.action_packageSeatFragment_to_packageAutoSelectFragment,
                                    packageAutoSelectFragmentArgs.toBundle());
                        }
                    }
                } else if (getViewModel(this).getCurrentEvent(isInPreview(this)).showSeatings) {
                    // A manual event with a seat map closes both dialogs before loading.
                    getPlanConfigDialog(this).dismiss();
                    getEventConfigDialog(this).dismiss();
                    // A multiple-parent chart leaves for the auto-select screen; a single chart
                    // loads its map here.
                    if (getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart) {
                        getViewModel(this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                        if (safeToNavigation(R.id.packageSeatFragment)) {
                            PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs2 = new PackageAutoSelectFragmentArgs.Builder(isInPreview(this), null, PackageSeatFragmentArgs
                                    .fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs
                                    .fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs
                                    .fromBundle(getArguments()).getPackageNumber(), getCurrentProgramSelectEvent(this)).build();
                            getViewModel(this).resetMember();
                            getViewModel(this).resetCouponData();
                            getBindingViewModel(this).resetMemberBindingRequestData();
                            getEventConfigDialog(this).dismiss();
                            getViewModel(this).setPackageAutoSelectMode(
                                    getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart
                                            .booleanValue() ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                                            : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                            if (isAdded()) {
                                getNavController().navigate(
                                        R.id.action_packageSeatFragment_to_packageAutoSelectFragment,
                                        packageAutoSelectFragmentArgs2.toBundle());
                            }
                        }
                    } else {
                        // Single chart: the buttons, presale label, picks, header and map are
                        // reset for the new event.
                        getBinding(this).addToCart.setVisibility(
                                getViewModel(this).getCurrentEvent(isInPreview(this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                                        ? View.GONE : View.VISIBLE);
                        getBinding(this).preSaleInfo.setText(
                                String.format(this.mContext.getResources().getString(R.string.program_sale_state_presale),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                                getViewModel(this).getCurrentEvent(isInPreview(this)).onSaleEndDateTime.getTime(),
                                                getViewModel(this).getCurrentEvent(isInPreview(this)).onSaleEndDateTime.getTime(),
                                                true, null)));
                        getBinding(this).preSaleInfo
                                .setVisibility(getViewModel(this).getCurrentEvent(isInPreview(this)).getSaleState()
                                        == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
                        setLastPlan(this, null);
                        if (!getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart) {
                            setSectionList();
                        }
                        getSeatingList(this).clear();
                        getConfirmSelectSeatAdapter(this).setNewData(getSeatingList(this));
                        getBinding(this)
                                .confirmSelectCountValue.setText(String.valueOf(getSeatingList(this).size()));
                        this.updateSummarize();
                        getBinding(this).configSeatDialogLayout.setVisibility(View.GONE);
                        getBinding(this).venue.setText(getViewModel(this).getCurrentVenue().name);
                        getBinding(this).eventTime.setText(
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                        getViewModel(this).getCurrentEvent(isInPreview(this)).startDateTime.getTime(),
                                        getViewModel(this).getCurrentEvent(isInPreview(this)).endDateTime.getTime(), true, null));
                        setSeatMapReady(this, false);
                        getBinding(this).seatSelector.loadUrl("https://seats.ticketing.example");
                        if (getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart
                                && getViewModel(this).getCurrentSection() != null) {
                            getViewModel(this).getSeatStateInfo(
                                    getViewModel(this).getCurrentEvent(isInPreview(this)).id,
                                    getViewModel(this).getCurrentSection().id, false);
                        } else {
                            getViewModel(this).getSeatStateInfo(
                                    getViewModel(this).getCurrentEvent(isInPreview(this)).id, null, false);
                        }
                        // The auto button is hidden on this path.
                        getBinding(this).goAuto.setVisibility(View.GONE);
                    }
                } else {
                    // A manual event without a seat map goes back to the package screen with
                    // openTicketConfigDialog set.
                    getEventConfigDialog(this).dismiss();
                    getViewModel(this).openTicketConfigDialog = true;
                    this.reset();
                    getViewModel(this).resetSection();
                    getViewModel(this).resetTicketTypeIndex();
                    if (isAdded()) {
                        getNavController()
                                .popBackStack(R.id.packageFragment, false);
                    }
                }
            } else if (calendarEventAdapter.getData().get(i).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
                // A sold-out event is still opened on the map when it shows seatings, with goAuto
                // hidden. Otherwise it goes back to the package screen.
                for (EventVenueDto eventVenueDto : getViewModel(this).getProgramLiveData().getValue().eventVenues) {
                    for (EventDto innerEvent : eventVenueDto.getValidEvents(isInPreview(this))) {
                        if (innerEvent.id.equals(calendarEventAdapter.getData().get(i).id)) {
                            getViewModel(this).setCurrentVenueIndex(
                                    getViewModel(this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                        }
                    }
                }
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, calendarEventAdapter.getData().get(i)));
                getViewModel(this).resetSection();
                if (getViewModel(this).getCurrentEvent(isInPreview(this)).showSeatings) {
                    getBinding(this).addToCart.setVisibility(
                            getViewModel(this).getCurrentEvent(isInPreview(this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                                    ? View.GONE : View.VISIBLE);
                    getBinding(this).preSaleInfo.setText(
                            String.format(this.mContext.getResources().getString(R.string.program_sale_state_presale),
                                    OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                            getViewModel(this).getCurrentEvent(isInPreview(this)).onSaleEndDateTime.getTime(),
                                            getViewModel(this).getCurrentEvent(isInPreview(this)).onSaleEndDateTime.getTime(),
                                            true, null)));
                    getBinding(this).preSaleInfo
                            .setVisibility(getViewModel(this).getCurrentEvent(isInPreview(this)).getSaleState()
                                    == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
                    setLastPlan(this, null);
                    if (!getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart) {
                        setSectionList();
                    }
                    getSeatingList(this).clear();
                    getConfirmSelectSeatAdapter(this).setNewData(getSeatingList(this));
                    getBinding(this).confirmSelectCountValue
                            .setText(String.valueOf(getSeatingList(this).size()));
                    this.updateSummarize();
                    getBinding(this).configSeatDialogLayout.setVisibility(View.GONE);
                    getPlanConfigDialog(this).dismiss();
                    getBinding(this).venue.setText(getViewModel(this).getCurrentVenue().name);
                    getBinding(this).eventTime.setText(
                            OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                    getViewModel(this).getCurrentEvent(isInPreview(this)).startDateTime.getTime(),
                                    getViewModel(this).getCurrentEvent(isInPreview(this)).endDateTime.getTime(), true, null));
                    setSeatMapReady(this, false);
                    getBinding(this).seatSelector.loadUrl("https://seats.ticketing.example");
                    getBinding(this).goAuto.setVisibility(View.GONE);
                    getEventConfigDialog(this).dismiss();
                    if (getViewModel(this).getCurrentEvent(isInPreview(this)).isMultipleParentSeatingChart
                            && getViewModel(this).getCurrentSection() != null) {
                        getViewModel(this).getSeatStateInfo(
                                getViewModel(this).getCurrentEvent(isInPreview(this)).id,
                                getViewModel(this).getCurrentSection().id, false);
                    } else {
                        getViewModel(this).getSeatStateInfo(
                                getViewModel(this).getCurrentEvent(isInPreview(this)).id, null, false);
                    }
                } else {
                    getEventConfigDialog(this).dismiss();
                    getViewModel(this).openTicketConfigDialog = true;
                    this.reset();
                    getViewModel(this).resetSection();
                    getViewModel(this).resetTicketTypeIndex();
                    if (isAdded()) {
                        getNavController()
                                .popBackStack(R.id.packageFragment, false);
                    }
                }
            }
        });
        // The header and list show only when the day has events.
        this.eventConfigDialogView.findViewById(R.id.selectEvent)
                .setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        this.eventConfigDialogView.findViewById(R.id.calendarEventList)
                .setVisibility(!calendarEventAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .setLayoutManager(new GridLayoutManager(this.mContext, 3));
        // Keeps at most one 5 dp decoration on the list.
        if (((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .getItemDecorationCount() != 0) {
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                    .removeItemDecorationAt(0);
        }
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(
                new OAPlusItemDecoration(
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5)));
        // The list ends up with two columns; the three-column manager set above is replaced by
        // this one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // An event with a description takes the full row. A MANUAL_AUTO event that is
                // AVAILABLE, SOLD_OUT or PRESALE also spans 2. Any other event spans 1, so two
                // such events share a row. For example, an on-sale AUTO event without a
                // description spans 1.
                if (!TextUtils.isEmpty(calendarEventAdapter.getData().get(i).description)) {
                    return 2;
                }
                return (calendarEventAdapter.getData().get(i).seatingType.intValue() != EventDto.SELECT_TYPE_MANUAL_AUTO
                        || !(calendarEventAdapter.getData().get(i).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE
                        || calendarEventAdapter.getData().get(i).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT
                        || calendarEventAdapter.getData().get(i).getSaleState() == OpenArtsUtil.SaleState.PRESALE))
                        ? 1 : 2;
            }
        });
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .setAdapter(calendarEventAdapter);
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .setLayoutManager(gridLayoutManager);
    }

    /**
     * Rebuilds the month grid for dateTime's month: seven header cells, blank cells before day 1,
     * then one cell per day, of type 2 when events fall on that day and type 3 otherwise. A null
     * date does nothing.
     */
    private void setEventCalendar(Calendar dateTime, List<EventDto> tempEventList) {
        if (dateTime == null) {
            return;
        }
        eventCalendarAdapter = new EventCalendarAdapter(Lists.newArrayList(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                // Marks only the event day cell (type 2) whose number equals day; every other cell
                // is unselected. The type check comes first, so blank and header cells are never
                // parsed as numbers.
                for (MultipleCalendarItem item : PackageSeatFragment.getEventCalendarAdapter(PackageSeatFragment.this).getData()) {
                    if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                        item.isSelected = true;
                    } else {
                        item.isSelected = false;
                    }
                }
                PackageSeatFragment.getEventCalendarAdapter(PackageSeatFragment.this).notifyDataSetChanged();
                // Built from the shown month's year and month plus the day; the time fields keep
                // the current time of day.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), day);
                PackageSeatFragment.setCurrentSelectCalendar(PackageSeatFragment.this, selectedDate);
                // The list below the grid then shows that day's events.
                PackageSeatFragment.this.setCalendarEventList(selectedDate, tempEventList);
            }
        });

        // Seven header cells of type 0 open the grid. The grid has seven columns (set below), so
        // each day cell falls under its weekday header.
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));

        // The blank count uses the weekday of dateTime itself, so dateTime should be the first day
        // of the month.
        DateTime firstDay = new DateTime(dateTime);

        // Empty cells before the first day of the month
        for (int i = 0; i < firstDay.get(DateTimeFieldType.dayOfWeek()) % 7; i++) {
            // Joda numbers Monday 1 through Sunday 7, so % 7 gives 0 blanks for Sunday and 6 for
            // Saturday. A month starting on a Wednesday gets 3 blanks, which puts day 1 in the
            // fourth column.
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }

        // getActualMaximum gives 28 to 31, depending on the month and leap year.
        for (int i = 1; i <= dateTime.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            Calendar date = Calendar.getInstance();
            date.set(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), i);
            // Events on that date from the venue's list. The null selection argument matches the
            // call used for the day list, minus the program event.
            List<EventDto> tempList = viewModel.getEventListByDate(date, tempEventList, null);
            MultipleCalendarItem item;
            // Type 3 is a day without events and type 2 a day with events; onDaySelected selects
            // only type 2 cells.
            if (tempList.isEmpty()) {
                item = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                item = new MultipleCalendarItem(2, String.valueOf(i));
                // Restores the earlier day selection and its event list when the grid for that
                // month is built again.
                if (currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(date, currentSelectCalendar)) {
                    item.isSelected = true;
                    eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.VISIBLE);
                    eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar, tempEventList);
                }
            }
            eventCalendarAdapter.addData(item);
        }

        TabLayout tabLayout = eventConfigDialogView.findViewById(R.id.calendarTabLayout);
        // getTabAt returns null when the index is past the last tab, so the stored tab index must
        // exist for the current venue's months.
        TabLayout.Tab tab = tabLayout.getTabAt(currentCalenderTabIndex);
        tab.select();

        ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).setLayoutManager(new GridLayoutManager(mContext, 7));
        // Keeps at most one 5 dp decoration on the grid.
        if (((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).getItemDecorationCount() != 0) {
            ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).removeItemDecorationAt(0);
        }
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.eventCalendar)).setAdapter(eventCalendarAdapter);
    }

    /**
     * Replaces the month tabs with the venue's month tags and clears the old listeners, so one tab
     * listener is attached at a time. A null venue does nothing.
     */
    private void setMonthTag(EventVenueDto eventVenueDto) {
        if (eventVenueDto == null) {
            return;
        }
        TabLayout tabLayout = eventConfigDialogView.findViewById(R.id.calendarTabLayout);
        tabLayout.removeAllTabs();
        viewModel.getCalendarMonthTags(eventVenueDto, isPreview);
        for (String tagName : viewModel.getCalendarMonthTags(eventVenueDto, isPreview)) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tagName);
            tabLayout.addTab(tab);
        }

        // Old listeners refer to an earlier venue's data, so they are removed before the new one
        // is added.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the tab, hides the day's event list and rebuilds the grid for that month
                // from tempEventList.
                PackageSeatFragment.setCurrentCalenderTabIndex(PackageSeatFragment.this, tab.getPosition());
                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.selectEvent).setVisibility(View.GONE);
                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarEventList).setVisibility(View.GONE);
                PackageSeatFragment fragment = PackageSeatFragment.this;
                fragment.setEventCalendar(PackageSeatFragment.getViewModel(fragment).getCalendar(tab.getText().toString()),
                        PackageSeatFragment.getTempEventList(PackageSeatFragment.this));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Hides the app's navigation bar on this screen.
     */
    @Override
    public NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }


    /**
     * Applies the plan at row position. With dismiss true it changes the plan of a seat already in
     * seatingList. With dismiss false it adds the current seat with that plan, or updates the plan
     * of a seat already added, then marks the seat on the map. A position of -1 matches no row.
     */
    private void setPlanSelected(int position, boolean dismiss) {

        SeatPlanAdapter adapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(R.id.planList)).getAdapter();

        for (int i = 0; i < adapter.getData().size(); i++) {
            PricingPlanDto pricingPlanDto = adapter.getData().get(i).pricingPlanDto;

            if (position == i) {

                if (dismiss) {
                    planConfigDialog.dismiss();

                    // Finds the picked seat equal to the current seat; SeatingItemDto.equals
                    // against the current seat object decides the match.
                    for (SeatingItemDto seatingItemDto : seatingList) {
                        if (!seatingItemDto.equals(viewModel.getCurrentSeatDto())) {
                            continue;
                        }
                        // If the seat's section is not the current one, the plan id is taken by
                        // position from the seat's own section, so position must be a valid index
                        // there.
                        if (!seatingItemDto.sectionId.equals(viewModel.getCurrentSection().id)) {
                            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                                if (!sectionDto.id.equals(seatingItemDto.sectionId)) {
                                    continue;
                                }

                                seatingItemDto.pricingPlanId = sectionDto.pricePlans.get(position).id;
                                break;
                            }

                        } else {
                            // In the current section, the ticket type index is set first, because
                            // getCurrentPlan reads the plan through it.
                            viewModel.setCurrentTicketTypeIndex(position);
                            seatingItemDto.pricingPlanId = viewModel.getCurrentPlan(isPreview).id;
                            seatingItemDto.pricingPlanDto = viewModel.getCurrentPlan(isPreview);
                            // Plans with keepVerify set are not remembered, so each new seat has
                            // to choose and verify again.
                            if (viewModel.getCurrentPlan(isPreview).keepVerify != null) {
                                lastPlan = null;
                            } else {
                                lastPlan = viewModel.getCurrentPlan(isPreview);
                            }
                            binding.plan.setText(viewModel.getCurrentPlan(isPreview).name);
                        }

                        confirmSelectSeatAdapter.setNewData(seatingList);
                        confirmSelectSeatAdapter.notifyDataSetChanged();
                        break;
                    }

                    // The total changes with the new plan's price.
                    updateSummarize();

                    return;
                }

                // Without dismiss, the sheet closes and the seat panel shows the chosen plan.
                planConfigDialog.dismiss();

                binding.plan.setText(pricingPlanDto.name);
                // This work is posted to the main thread queue, so it runs after the index and
                // selected flag below are set. getCurrentPlan inside it therefore reads the plan
                // just picked.
                Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // A seat already added only has its plan id changed; a new seat is
                        // appended with this plan.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).isSeatAdded(PackageSeatFragment.getSeatingList(PackageSeatFragment.this),
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto())) {
                            for (SeatingItemDto sid : PackageSeatFragment.getSeatingList(PackageSeatFragment.this)) {
                                if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).isSameSeat(sid,
                                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto())) {
                                    sid.pricingPlanId = PackageSeatFragment.getViewModel(PackageSeatFragment.this)
                                            .getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id;
                                }
                            }
                        } else {
                            // The price is cut to an int with intValue.
                            PackageSeatFragment.getSeatingList(PackageSeatFragment.this).add(new SeatingItemDto(
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSection().color,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSection().id,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).id,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().floorId,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().rowId,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().number,
                                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).price.intValue(),
                                    PackageSeatFragment.getCurrentPreviewId(PackageSeatFragment.this)));
                            PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(PackageSeatFragment.getSeatingList(PackageSeatFragment.this));
                            PackageSeatFragment.getBinding(PackageSeatFragment.this).confirmSelectCountValue
                                    .setText(String.valueOf(PackageSeatFragment.getSeatingList(PackageSeatFragment.this).size()));
                        }
                        // Marks the seat on the map with its dashed floor-row-number key.
                        PackageSeatFragment.this.selectSeat(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().floorId + "-"
                                + PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().rowId + "-"
                                + PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentSeatDto().number);
                        // As in the dismiss branch, plans with keepVerify set are not remembered
                        // in lastPlan.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)).keepVerify != null) {
                            PackageSeatFragment.setLastPlan(PackageSeatFragment.this, null);
                        } else {
                            PackageSeatFragment fragment = PackageSeatFragment.this;
                            PackageSeatFragment.setLastPlan(fragment,
                                    PackageSeatFragment.getViewModel(fragment).getCurrentPlan(PackageSeatFragment.isInPreview(PackageSeatFragment.this)));
                        }
                        PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(PackageSeatFragment.getSeatingList(PackageSeatFragment.this));
                        PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).notifyDataSetChanged();
                        PackageSeatFragment.this.updateSummarize();
                    }
                });
                // Runs before the posted work above, which depends on it.
                viewModel.setCurrentTicketTypeIndex(position);
                pricingPlanDto.selected = true;
            } else {
                // Rows other than position lose their selected flag.
                pricingPlanDto.selected = false;
            }
        }

        // Redraws the rows with their new selected flags.
        adapter.notifyDataSetChanged();

    }

    /**
     * Called from a plan row's member binding form. It stores the row so the binding result
     * observers update the right plan.
     */
    @Override
    public void bindingMembershipByMember(int index, String memberName, String gender, String phoneNo) {
        bindingPlanIndex = index;
        bindingViewModel.addMemberBindingByMember(memberName, new AddBindDataDto(gender, phoneNo));
    }

    /**
     * Same as bindingMembershipByMember, but for agent binding with the buyer name.
     */
    @Override
    public void bindingMembershipByAgent(int index, String buyerName, String memberName, String gender) {
        bindingPlanIndex = index;
        bindingViewModel.addMemberBindingByAgent(buyerName, new AddBindDataDto(memberName, gender));
    }

    /**
     * Marks picked seats again on a freshly drawn map. On multiple-parent charts every picked seat
     * is marked; on single charts only seats whose section is still valid for the event.
     */
    private void setSeatSelected(List<SeatingItemDto> seatList) {
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            for (SeatingItemDto seat : seatList) {
                selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
            }
        } else {
            List<String> sectionIdList = Lists.newArrayList();
            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                sectionIdList.add(sectionDto.id);
            }
            for (SeatingItemDto seat : seatList) {
                if (sectionIdList.contains(seat.sectionId)) {
                    selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
                }
            }
        }


    }

    /**
     * Selects the background of the row at position and clears the rest; -1 clears all. indexOf is
     * used, so each view must appear only once in the list.
     */
    private void setSectionSelected(int position, List<View> sectionOptionList) {

        for (View sectionOption : sectionOptionList) {
            if (sectionOptionList.indexOf(sectionOption) == position) {
                sectionOption.findViewById(R.id.background).setSelected(true);
            } else {
                sectionOption.findViewById(R.id.background).setSelected(false);
            }
        }

    }


    /**
     * Built on first use with a transparent window background and cannot be cancelled. It is shown
     * only if it is not already showing.
     */
    private void showSeatMapLoadingDialog() {
        if (seatMapLoadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setView(LayoutInflater.from(mContext).inflate(R.layout.dialog_seat_map_loading, null));
            builder.setCancelable(false);
            seatMapLoadingDialog = builder.create();
            seatMapLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        if (!seatMapLoadingDialog.isShowing()) {
            seatMapLoadingDialog.show();
        }
    }

    // Static accessors used by the anonymous listeners
    static boolean isInPreview(PackageSeatFragment fragment) {
        return fragment.isPreview;
    }

    /**
     * Plan of the last picked seat, or null when the next seat needs the plan sheet.
     */
    static PricingPlanDto getLastPlan(PackageSeatFragment fragment) {
        return fragment.lastPlan;
    }

    static MainViewModel getMainViewModel(PackageSeatFragment fragment) {
        return fragment.mainViewModel;
    }

    static MemberViewModel getMemberViewModel(PackageSeatFragment fragment) {
        return fragment.memberViewModel;
    }

    /**
     * Section ids whose notice is skipped; the raw List type lets the listeners add ids without a
     * cast.
     */
    static List getNotShowNoticeSection(PackageSeatFragment fragment) {
        return fragment.notShowNoticeSection;
    }

    static NumberFormat getNumberFormat(PackageSeatFragment fragment) {
        return fragment.numberFormat;
    }

    static BottomSheetDialog getPlanConfigDialog(PackageSeatFragment fragment) {
        return fragment.planConfigDialog;
    }


    /**
     * A timed-out request shows the server error dialog.
     */
    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
    }


    /**
     * Clears every section row's highlight, then asks the map to show all areas, which also drops
     * lastPlan.
     */
    private void unSelectAllSection() {
        setSectionSelected(-1, getSectionOptions());
        showAllSection();
    }


    /**
     * Recomputes the footer from seatingList: the seat count, and the total as the sum of each
     * seat's plan price, found by section id and plan id. Seats with an empty plan id are skipped.
     * With plans priced 800 and 1200, the total reads $2,000.
     */
    private void updateSummarize() {
        int totalPrice = 0;
        for (SeatingItemDto seat : seatingList) {
            if (!TextUtils.isEmpty(seat.pricingPlanId)) {
                // Multiple-parent charts look the section up among groupSections; single charts
                // look it up among the valid default sections.
                totalPrice += viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart
                        ?
                        viewModel.findPlanById(
                                viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).groupSections, seat.sectionId), seat.pricingPlanId, isPreview).price
                        :
                        viewModel.findPlanById(
                                viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), seat.sectionId), seat.pricingPlanId, isPreview).price;
            }
        }
        binding.seatCount.setText(Integer.toString(seatingList.size()));
        binding.totalPrice.setText("$" + numberFormat.format(totalPrice));
        // INVISIBLE keeps the footer's space so the layout does not jump when the first seat is
        // picked.
        binding.selectInfoLayout.setVisibility(seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * Returns to the auto-select screen for multiple-parent charts and to the package screen
     * otherwise, after clearing state with reset.
     */
    @Override
    public void handleBackPressed() {
        reset();
        if (isAdded()) {
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                getNavController().popBackStack(R.id.packageAutoSelectFragment, false);
            } else {
                getNavController().popBackStack(R.id.packageFragment, false);
            }
        }
    }

    @Override
    public void hideKeyboard(View view) {
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
    }


    /**
     * Fills the header and buttons from the program. If the view model lost its program while the
     * cart screen was open, the saved copy is put back. With no program at all, nothing else is
     * drawn.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        binding.addToCart.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        binding.directPurchase.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        ProgramDto program = viewModel.getProgramLiveData().getValue();
        // The saved program is used once and then cleared.
        if (program == null) {
            program = programBeforeToCart;
            viewModel.setProgram(program);
            programBeforeToCart = null;
        }
        if (program == null) {
            return;
        }
        binding.programName.setText(program.name);
        // The venue and event come from the view model's current indexes.
        binding.venue.setText(viewModel.getCurrentVenue().name);

        // Multiple-parent charts show the chosen section's colour, name and price in the header.
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            GlideApp.with(mContext)
                    .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                    .circleCrop()
                    .into(binding.sectionColorInfo);
            binding.sectionInfo.setText(viewModel.getCurrentSection().name + " $" + viewModel.getCurrentSection().price);
        }
        binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null));

        // During presale the add-to-cart button hides and the presale label shows.
        binding.addToCart.setVisibility(viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.GONE : View.VISIBLE);
        binding.preSaleInfo.setText(String.format(mContext.getResources().getString(ResourceIds.string.program_sale_state_presale), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime(), true, null)));
        binding.preSaleInfo.setVisibility(viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
        // Direct purchase follows the presale label: it hides when the label shows.
        binding.directPurchase.setVisibility(binding.preSaleInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.selectInfoLayout.setVisibility(this.seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(this.seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }



    @Override
    protected void initTalkBack() {
        // do nothing
    }

    /**
     * Draws the map with one drawSeatingMap script call of five single-quoted arguments. If the
     * page is not ready, it waits one second and calls itself again. On that retry it passes the
     * current section id for multiple-parent charts and null otherwise.
     */
    @Override
    public void initSeatMap(String seatSvgUrl, String seatStatus, String sectionColor, String seatsInCart, String sectionId) {
        // The script's argument order is URL, state, seats in cart, colour, section, which differs
        // from this method's parameter order, where colour comes before the seats in cart.
        String script = "javascript:drawSeatingMap('" + seatSvgUrl + "','" + seatStatus + "','" + seatsInCart + "','" + sectionColor + "','" + sectionId + "')";
        if (isSeatMapReady) {
            // Shows the busy mask unless the loading dialog already shows; doFinally closes both
            // when the script has been started.
            Completable.complete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    if (getSeatMapLoadingDialog(PackageSeatFragment.this) == null
                            || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                        showBusyMask();
                    }
                }
            }).doFinally(
                    new Action() {
                        @Override
                        public void run() throws Exception {
                            dismissBusyMask();
                            PackageSeatFragment.this.dismissSeatMapLoadingDialog();
                        }
                    }).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    new StringBuilder().append("run: script = ").append(script);
                    // evaluateJavascript must run on the main thread, which observeOn ensures.
                    getBinding(PackageSeatFragment.this).seatSelector.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            // After the map draws, single charts rebuild their section rows.
                            new StringBuilder().append("onReceiveValue: ").append(s);
                            // 获取区域信息
                            if (!getViewModel(PackageSeatFragment.this).getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                                setSectionList();
                            }

                            // 如果init前已经选择座位，则恢复
                            if (!getSeatingList(PackageSeatFragment.this).isEmpty()) {
                                // Seats picked before the redraw are marked again, and lastPlan is
                                // cleared.
                                setLastPlan(PackageSeatFragment.this, null);
                                PackageSeatFragment fragment = PackageSeatFragment.this;
                                fragment.setSeatSelected(getSeatingList(fragment));

                            }
                        }
                    });
                }
            });
        } else {
            // There is no retry limit: it keeps trying every second until onPageFinished sets the
            // flag.
            Completable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            PackageSeatFragment fragment = PackageSeatFragment.this;
                            fragment.initSeatMap(seatSvgUrl, seatStatus, sectionColor, seatsInCart, getViewModel(fragment).getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart ? getViewModel(PackageSeatFragment.this).getCurrentSection().id : null);
                        }
                    });
        }
    }

    /**
     * Shows the loading dialog, gets five activity-scoped view models, builds the plan and event
     * dialogs and registers all observers with the fragment as owner. The event dialog reads the
     * program LiveData, so the program must already be loaded by an earlier screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSeatMapLoadingDialog();
        viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        // Read before the dialogs are built, because the event list filters events by the preview
        // flag.
        isPreview = PackageSeatFragmentArgs.fromBundle(getArguments()).getIsPreview();
        // Created before the dialogs that attach it.
        adapterDecoration = new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20));
        initPlanConfigDialog();
        initEventConfigDialog();
        // Drives the load chain and the cart results; see the nested observer class.
        viewModel.getDataStatusLiveData().observe(this, new PackageSeatFragmentDataStatusObserver(this));
        // Last step of the load chain. It builds the seat state and in-cart seat JSON, picks the
        // section colours (none while seats are hidden), calls initSeatMap and sets the sold-out
        // or presale cover.
        viewModel.getIsSaleStartedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSaleStarted) {
                // A null value, such as the initial one, is ignored.
                if (null == isSaleStarted) {
                    return;
                }
                try {
                    // The seat state is JSON, then URL-encoded, before it goes into the script
                    // string.
                    String seatStateJson = URLEncoder.encode(new Gson().toJson(getViewModel(PackageSeatFragment.this)
                            .getSeatStateInfoLiveData().getValue()), "UTF-8");
                    // Seats of this event that are already in the cart. Plain event items are
                    // always included. Package items count only when their section name matches
                    // the current section (multiple-parent chart) or one of the event's default
                    // sections.
                    List<BaseSeatDto> allAviliableSeats = Lists.newArrayList();
                    if (null != getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue()
                            && null != getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue().events) {
                        for (CartEventDto cartEventDto :
                                getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue().events) {
                            if (cartEventDto.id.equals(getViewModel(PackageSeatFragment.this)
                                    .getCurrentEvent(isInPreview(PackageSeatFragment.this)).id)) {
                                // Items missing a floor, row or number are not seat tickets and
                                // are skipped.
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    // Only items whose floorId, rowId and number all give false
                                    // from TextUtils.isEmpty become seat entries; other items add nothing.
                                    if (!TextUtils.isEmpty(cartTicketDto.floorId)
                                            && !TextUtils.isEmpty(cartTicketDto.rowId)
                                            && !TextUtils.isEmpty(cartTicketDto.number)) {
                                        allAviliableSeats.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                    }
                                }
                            }
                        }
                        // A null package list is treated as empty.
                        for (CartTicketPackageDto cartTicketPackageDto : null == getMainViewModel(PackageSeatFragment.this)
                                .getCartInfoLiveData().getValue().ticketPackages ? Lists.<CartTicketPackageDto>newArrayList()
                                : getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue().ticketPackages) {
                            for (CartEventDto cartEventDto : cartTicketPackageDto.events) {
                                if (cartEventDto.id.equals(getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(isInPreview(PackageSeatFragment.this)).id)) {
                                    for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                        if (!TextUtils.isEmpty(cartTicketDto.floorId)
                                                && !TextUtils.isEmpty(cartTicketDto.rowId)
                                                && !TextUtils.isEmpty(cartTicketDto.number)) {
                                            if (getViewModel(PackageSeatFragment.this)
                                                    .getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                                                // Matched by section name, not id.
                                                if (cartTicketDto.sectionName.equals(getViewModel(PackageSeatFragment.this).getCurrentSection().name)) {
                                                    allAviliableSeats.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                                }
                                            } else {
                                                getViewModel(PackageSeatFragment.this)
                                                        .getCurrentEvent(isInPreview(PackageSeatFragment.this))
                                                        .getSections("default")
                                                        .forEach(sectionDto -> {
                                                            if (cartTicketDto.sectionName.equals(sectionDto.name)) {
                                                                allAviliableSeats.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                    // Wrapped in SeatListDto so the script gets one JSON object.
                    String allAvailableSeatsJson = new Gson().toJson(new SeatListDto(allAviliableSeats));
                    // A multiple-parent chart needs a non-empty groupSections; a single chart
                    // needs non-empty valid default sections.
                    boolean hasValidSections = getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                            ? null != getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).groupSections
                            && !getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).groupSections.isEmpty()
                            : null != getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this))
                            .getDefaultValidSections(isInPreview(PackageSeatFragment.this))
                            && !getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this))
                            .getDefaultValidSections(isInPreview(PackageSeatFragment.this)).isEmpty();
                    // seats stay hidden until the sale starts when the event asks for it
                    boolean hideSeats = !isSaleStarted && getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).hideSeatsBeforeOnSale;

                    // While seats are hidden, an empty colour list is passed instead of the
                    // section colours.
                    if (getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                        initSeatMap(getViewModel(PackageSeatFragment.this).getSvgUrlLiveData().getValue(), seatStateJson,
                                getViewModel(PackageSeatFragment.this).getSectionColorJson(hideSeats ? Lists.newArrayList()
                                        : Lists.newArrayList(new SectionDto[]{getViewModel(PackageSeatFragment.this).getCurrentSection()})),
                                allAvailableSeatsJson,
                                getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                                        ? getViewModel(PackageSeatFragment.this).getCurrentSection().id : null);
                    } else {
                        initSeatMap(getViewModel(PackageSeatFragment.this).getSvgUrlLiveData().getValue(), seatStateJson,
                                getViewModel(PackageSeatFragment.this).getSectionColorJson(hideSeats ? Lists.newArrayList()
                                        : getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(isInPreview(PackageSeatFragment.this))
                                        .getDefaultValidSections(isInPreview(PackageSeatFragment.this))),
                                allAvailableSeatsJson,
                                getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(isInPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                                        ? getViewModel(PackageSeatFragment.this).getCurrentSection().id : null);
                    }

                    // The empty-sections cover wins over the presale cover. The presale cover
                    // shows the package's sale start time, not the event's.
                    if (!hasValidSections) {
                        getBinding(PackageSeatFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(PackageSeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(PackageSeatFragment.this).presaleSoldOutMessage.setText(getResources().getString(R.string.program_ticket_config_empty_message));
                    } else if (hideSeats) {
                        getBinding(PackageSeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(PackageSeatFragment.this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData()
                                        .getValue().saleStartTime.getTime(), getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().saleStartTime.getTime(), true, null)));
                    } else {
                        getBinding(PackageSeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                    // Button state follows the event's sale state, as in initViewByPreloadData.
                    getBinding(PackageSeatFragment.this).addToCart.setVisibility(getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                            ? View.GONE : View.VISIBLE);
                    getBinding(PackageSeatFragment.this).preSaleInfo.setVisibility(getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(isInPreview(PackageSeatFragment.this)).getSaleState() != OpenArtsUtil.SaleState.PRESALE
                            ? View.GONE : View.VISIBLE);
                    // Reset so the same value is not handled again.
                    getViewModel(PackageSeatFragment.this).resetSaleStarted();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissSeatMapLoadingDialog();
                }
            }
        });
        // Shows errors from the package view model, then clears them.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        // An invalid member replaces the current dialog with a message.
                        case ServerErrorCode.CheckoutInvalidMember: // 無效的會員
                            if (null != dialog && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.purchase_add_seat_fail_not_valid_member))
                                    .positiveText(R.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        // Opens member sign-up with empty arguments when this screen is current.
                        case ServerErrorCode.ProfileNotCompleteAuthError: // 無效的報名會員(需完成會員註冊)
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.packageSeatFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_packageSeatFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Clearing stops LiveData from delivering the same error again when the
                    // observer becomes active after navigating back.
                    getViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // Handles the stored disability record for the plan at disabilityAuthInfoPlanIndex.
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (null == userDisabilityInfoDto) {
                    return;
                }
                if (userDisabilityInfoDto.status == 2) { // 作廢
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message));
                } else {
                    // The list is found through the dialog, which holds planConfigDialogView.
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    // The record is stored on the plan so its row can show the details.
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) { // 合格
                        // validDate is converted by getDateTimeFromROCDate. If that date is before
                        // the event start, the plan is refused.
                        DateTime dateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(dateTime.toDate(), getViewModel(PackageSeatFragment.this)
                                .getCurrentEvent(isInPreview(PackageSeatFragment.this)).startDateTime)) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            // Order: a coupon check first, then a membership check, then an agent
                            // check. The row type changes to the matching form, the matching index
                            // is set, and the request starts.
                            if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).itemType = 2;
                                setVerifyCouponPlanIndex(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this));
                                getViewModel(PackageSeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            } else if (null != pricingPlanDto.membershipCheckId) {
                                adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).itemType = 1;
                                setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this));
                                getViewModel(PackageSeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (null != pricingPlanDto.agentCheckId) {
                                adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).itemType = 1;
                                setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this));
                                getViewModel(PackageSeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {
                                // With no further check, the plan is verified and selected, and
                                // the row's plus button is clicked after the next layout.
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                adapter.notifyDataSetChanged();
                                planList.setAdapter(adapter);
                                // The row view exists only after the list lays out again, so the
                                // click waits for a global layout. The listener removes itself
                                // after one run.
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    public void onGlobalLayout() {
                                        planList.getChildAt(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this))
                                                .findViewById(R.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });

                                // Applies the plan to a listed seat when the confirm list is open,
                                // and to the current seat otherwise.
                                if (getBinding(PackageSeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                    PackageSeatFragment.this.setPlanSelected(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this), true);
                                } else {
                                    PackageSeatFragment.this.setPlanSelected(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this), false);
                                }
                            }
                        }
                    } else {
                        // Other statuses open the verify form for the row.
                        pricingPlanDto.showVerifyUI = true;
                        adapter.notifyDataSetChanged();
                    }
                }
                // Cleared so the record is not handled twice.
                getAuthViewModel(PackageSeatFragment.this).resetUserDisabilityInfo();
            }
        });
        // Busy, maintenance and error states of the disability requests, plus the disability
        // success step.
        authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getAuthViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successMessage))
                                .setText(getResources().getString(R.string.disability_auth_success_message));
                        // Shows the success banner in the plan sheet for one second.
                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete().delay(1000L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                    }
                                });
                        RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                        // This path reads the plan at getDisabilityAuthPlanIndex and uses the same
                        // coupon, membership, agent order, tested here with TextUtils.isEmpty on all three
                        // ids. The plus button is clicked at once, without waiting for a layout.
                        PricingPlanDto pricingPlanDto = adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                        if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).itemType = 2;
                            setVerifyCouponPlanIndex(PackageSeatFragment.this, getDisabilityAuthPlanIndex(PackageSeatFragment.this));
                            getViewModel(PackageSeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).itemType = 1;
                            setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthPlanIndex(PackageSeatFragment.this));
                            getViewModel(PackageSeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).itemType = 1;
                            setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthPlanIndex(PackageSeatFragment.this));
                            getViewModel(PackageSeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            adapter.notifyDataSetChanged();
                            planList.getChildAt(getDisabilityAuthPlanIndex(PackageSeatFragment.this))
                                    .findViewById(R.id.plusButton).callOnClick();
                            if (getBinding(PackageSeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                PackageSeatFragment.this.setPlanSelected(getDisabilityAuthPlanIndex(PackageSeatFragment.this), true);
                            } else {
                                PackageSeatFragment.this.setPlanSelected(getDisabilityAuthPlanIndex(PackageSeatFragment.this), false);
                            }
                        }
                        // Reset so the success status is not handled twice.
                        getAuthViewModel(PackageSeatFragment.this).resetDataStatus();
                        break;
                    default:
                        break;
                }
            }
        });
        // Shows errors from the disability requests, then clears them.
        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError: // 無效的報名會員(需完成會員註冊)
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.packageSeatFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_packageSeatFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        // The server's message is shown under the disability failure title.
                        case ServerErrorCode.DisabilityVerificationNotFoundError:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title),
                                    errorData.getErrorMessageDto().message);
                            break;
                        case ServerErrorCode.DisabilityVerificationDuplicateError:
                            // Shows a dialog with a copy icon; tapping it puts a fixed contact
                            // text on the clipboard and shows a short toast.
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                    getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                    getResources().getDrawable(R.mipmap.copy, null),
                                    73, view -> {
                                        ClipboardManager clipboard = (ClipboardManager)
                                                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("mail", "support@service.example");
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                    });

                            break;
                        default:
                            // Other codes show the server message when TextUtils.isEmpty gives false for it,
                            // and the default message otherwise.
                            if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            } else {
                                showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message);
                            }
                            break;
                    }
                    getAuthViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // This handles the member lookup for the plan at getBindingPlanIndex. When TextUtils.isEmpty holds for
        // the member id, binding request data is fetched: by membershipCheckId when the plan has
        // one, else by the returned agentId. A disabled member, or one outside the validity
        // window, gets an error dialog, and the plan dialog is then rebuilt.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (null == memberDto) {
                    return;
                }
                // The current time is taken in a fixed time zone and compared with the member's
                // start and end times.
                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (TextUtils.isEmpty(memberDto.id)) {
                    RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    // The plan at bindingPlanIndex gets the agent id from the lookup.
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;
                    if (TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                } else {
                    // A disabled member gets the error. After 1.2 s the plan sheet is reloaded
                    // with this plan unverified and reopened with nothing selected.
                    if (memberDto.isDisabled) {
                        showConfirmDialog(null,
                                String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                        Completable.complete().delay(1200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        getBinding(PackageSeatFragment.this).plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                        RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                                        SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                                        adapter.setNewData(getViewModel(PackageSeatFragment.this).plansToMultiplePlanItems(getViewModel(PackageSeatFragment.this).getCurrentSection().id,
                                                getViewModel(PackageSeatFragment.this).getCurrentSection().pricePlans,
                                                getViewModel(PackageSeatFragment.this).getCurrentSection().quantity.remainingQuantity));
                                        adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto.verified = false;
                                        adapter.notifyDataSetChanged();
                                        ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.seat))
                                                .setText(getBinding(PackageSeatFragment.this).seat.getText().toString());
                                        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(getViewModel(PackageSeatFragment.this).getCurrentSection().color))).circleCrop()
                                                .into((ImageView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.sectionColor));
                                        getPlanConfigDialog(PackageSeatFragment.this).show();
                                        PackageSeatFragment.this.setPlanSelected(-1, false);
                                    }
                                });
                    } else {
                        // A member is valid from the start time until the end time.
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(), memberDto.startDateTime)
                                && !OpenArtsUtil.getInstance().isExpired(now.toDate(), memberDto.endDateTime)) {
                            RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                            SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                            PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                            // Marks the plan verified and hides the form. Selection is left to the
                            // user's next tap.
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                            Completable.complete().delay(1200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            getBinding(PackageSeatFragment.this).plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                            RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                                            SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                                            adapter.setNewData(getViewModel(PackageSeatFragment.this).plansToMultiplePlanItems(getViewModel(PackageSeatFragment.this).getCurrentSection().id,
                                                    getViewModel(PackageSeatFragment.this).getCurrentSection().pricePlans,
                                                    getViewModel(PackageSeatFragment.this).getCurrentSection().quantity.remainingQuantity));
                                            adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto.verified = false;
                                            adapter.notifyDataSetChanged();
                                            ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.seat))
                                                    .setText(getBinding(PackageSeatFragment.this).seat.getText().toString());
                                            GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(getViewModel(PackageSeatFragment.this).getCurrentSection().color))).circleCrop()
                                                    .into((ImageView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.sectionColor));
                                            getPlanConfigDialog(PackageSeatFragment.this).show();
                                            PackageSeatFragment.this.setPlanSelected(-1, false);
                                        }
                                    });
                        }
                    }
                }
                // Reset so the same member value does not run again.
                getViewModel(PackageSeatFragment.this).resetMember();
            }
        });

        // After a binding is added, the member is looked up again: by agentCheckId when TextUtils.isEmpty
        // gives false for it, otherwise by membershipCheckId. The member observers then decide
        // verification.
        bindingViewModel.getBindingResultLiveData().observe(this, new Observer<BindingResultDto>() {
            @Override
            public void onChanged(BindingResultDto bindingResultDto) {
                // A null result is ignored.
                if (null != bindingResultDto) {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    if (TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                        getViewModel(PackageSeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                    } else {
                        getViewModel(PackageSeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                    }
                }
            }
        });

        // Busy, maintenance and error states of the cart requests.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMainViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // The policy page body is shown in the policy dialog.
        viewModel.getPolicyUrlLiveData().observe(this, new PackageSeatFragmentPolicyObserver(this));
        // Shows errors from the cart requests. Profile errors are handled elsewhere, so nothing
        // happens for them here.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMainViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // Cart badge. It is hidden in preview; otherwise the cart countdown starts and the badge
        // shows the sum of event item quantities, package totalQuantity and merchandise item
        // quantities. Two tickets, a package of 3 and one item give 6.
        mainViewModel.getCartInfoLiveData().observe(this, new Observer<CartDto>() {
            @Override
            public void onChanged(CartDto cartDto) {
                if (isInPreview(PackageSeatFragment.this)) {
                    getBinding(PackageSeatFragment.this).cart.setVisibility(View.INVISIBLE);
                } else {
                    getBinding(PackageSeatFragment.this).cart.setVisibility(View.VISIBLE);
                    startCountdown(cartDto, true, getBinding(PackageSeatFragment.this).cart);
                    int quantity = 0;
                    if (null != cartDto) {
                        for (CartEventDto cartEventDto : cartDto.events) {
                            for (CartTicketDto cartTicketDto :
                                    cartEventDto.cartItems) {
                                quantity += cartTicketDto.quantity;
                            }
                        }
                        if (null != cartDto.ticketPackages && !cartDto.ticketPackages.isEmpty()) {
                            for (CartTicketPackageDto cartTicketPackageDto :
                                    cartDto.ticketPackages) {
                                quantity += cartTicketPackageDto.totalQuantity;
                            }
                        }

                        if (null != cartDto.merchandiseEvents && !cartDto.merchandiseEvents.isEmpty()) {
                            for (CartEventDto cartEventDto : cartDto.merchandiseEvents) {
                                for (CartTicketDto cartTicketDto :
                                        cartEventDto.cartItems) {
                                    quantity += cartTicketDto.quantity;
                                }
                            }
                        }
                        // A count of 0 clears the text and hides the badge.
                        getBinding(PackageSeatFragment.this).itemCount.setText(quantity > 0 ? Integer.toString(quantity) : "");
                        getBinding(PackageSeatFragment.this).itemCount.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        getBinding(PackageSeatFragment.this).itemCount.setText("");
                        getBinding(PackageSeatFragment.this).itemCount.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Busy, maintenance and error states of the binding requests, plus the binding success
        // step.
        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getBindingViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        // On binding success the plan is marked verified, a banner shows for one
                        // second, and then the row is clicked.
                        RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                        PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        adapter.notifyDataSetChanged();
                        ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successMessage))
                                .setText(getResources().getString(R.string.binding_verify_success_message));
                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete().delay(1000L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Clicking the row view runs the sheet's item click, which
                                        // now sees the plan as verified and applies it.
                                        planList.getChildAt(getBindingPlanIndex(PackageSeatFragment.this)).callOnClick();
                                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                    }
                                });
                        // Reset so the success status is not handled twice.
                        getBindingViewModel(PackageSeatFragment.this).resetDataStatus();
                        break;
                    default:
                        break;
                }
            }
        });
        // Shows binding errors. Some codes put a number into the invalid-member message; a wrong
        // level replaces the current dialog.
        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007));
                            break;
                        case ServerErrorCode.MemberbindingAgentIsDisabled:
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1701));
                            break;
                        case ServerErrorCode.WrongMembershipLevel:
                            if (null != dialog && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                    .positiveText(R.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getBindingViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // Fills the binding form of the plan at bindingPlanIndex with the description, field hints
        // and policy link, then opens the form.
        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (null == memberBindingRequestDataDto) {
                    return;
                }

                RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                pricingPlanDto.description = memberBindingRequestDataDto.description;
                pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                adapter.notifyDataSetChanged();
                // Cleared so the form data is not applied twice.
                getBindingViewModel(PackageSeatFragment.this).resetMemberBindingRequestData();
            }
        });
        // Uses the same lookup rules as the member observer above. On success it also closes the
        // plan sheet if it can and applies the plan; a disabled or expired member only gets the
        // error dialog.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (null == memberDto) {
                    return;
                }
                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (TextUtils.isEmpty(memberDto.id)) {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;
                    if (TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                } else {
                    if (memberDto.isDisabled) {
                        showConfirmDialog(null,
                                String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                    } else {
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(), memberDto.startDateTime)
                                && !OpenArtsUtil.getInstance().isExpired(now.toDate(), memberDto.endDateTime)) {
                            RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                            SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                            PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            adapter.notifyDataSetChanged();
                            // dialogSafeToClose guards the dismiss.
                            if (dialogSafeToClose(getPlanConfigDialog(PackageSeatFragment.this))) {
                                getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                            }
                            // Applies the plan to a listed seat when the confirm list is open, and
                            // to the current seat otherwise.
                            if (getBinding(PackageSeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                PackageSeatFragment.this.setPlanSelected(getBindingPlanIndex(PackageSeatFragment.this), true);
                            } else {
                                PackageSeatFragment.this.setPlanSelected(getBindingPlanIndex(PackageSeatFragment.this), false);
                            }
                        } else {
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                        }
                    }
                }
                getViewModel(PackageSeatFragment.this).resetMember();
            }
        });
        // Opens the coupon form of the plan at verifyCouponPlanIndex with the two code hints from
        // the check.
        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (null == couponCheckDto) {
                    return;
                }
                RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                ((SeatPlanAdapter) planList.getAdapter())
                        .getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this)).pricingPlanDto.showVerifyUI = true;
                ((SeatPlanAdapter) planList.getAdapter())
                        .getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this)).pricingPlanDto.verifyHint1
                        = couponCheckDto.firstCodeDescription;
                ((SeatPlanAdapter) planList.getAdapter())
                        .getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this)).pricingPlanDto.verifyHint2
                        = couponCheckDto.secondCodeDescription;
                planList.getAdapter().notifyDataSetChanged();
                // Reset so the same check is not applied twice.
                getViewModel(PackageSeatFragment.this).resetCouponCheck();
            }
        });
        // A passed coupon is verified and selected, a banner shows for one second and the row is
        // clicked. A failed one replaces the current dialog with a failure message.
        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (null == couponVerifyResultDto) {
                    return;
                }
                if (couponVerifyResultDto.passed) {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    adapter.notifyDataSetChanged();
                    // Setting the same adapter again drops the row views and binds them again.
                    planList.setAdapter(adapter);
                    ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successMessage))
                            .setText(getResources().getString(R.string.coupon_verify_success_message));
                    getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    Completable.complete().delay(1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // The delayed click runs the sheet's item click for the
                                    // verified plan.
                                    planList.getChildAt(getVerifyCouponPlanIndex(PackageSeatFragment.this))
                                            .callOnClick();
                                    getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                } else {
                    if (null != dialog && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .content(getResources().getString(R.string.puchase_cooupon_verify_fail))
                            .positiveText(R.string.common_confirm)
                            .build();
                    dialog.show();
                }
                // Reset so the same result is not handled twice.
                getViewModel(PackageSeatFragment.this).resetCouponVerifyResult();
            }
        });

        // URLs ending in an image extension show in the preview layer. The check is case
        // sensitive, so .JPG does not match. Any other URL goes to an external app, and nothing
        // happens when no app can open it.
        viewModel.getSeatPreviewLiveData().observe(this, new Observer<SeatPreviewDto>() {
            @Override
            public void onChanged(SeatPreviewDto seatPreviewDto) {
                if (null == seatPreviewDto) {
                    return;
                }
                if (seatPreviewDto.url.endsWith(".jpeg")
                        || seatPreviewDto.url.endsWith(".jpg")
                        || seatPreviewDto.url.endsWith(".png")
                        || seatPreviewDto.url.endsWith(".svg")
                        || seatPreviewDto.url.endsWith(".tiff")
                        || seatPreviewDto.url.endsWith(".webp")
                        || seatPreviewDto.url.endsWith(".gif")
                        || seatPreviewDto.url.endsWith(".jpe")
                        || seatPreviewDto.url.endsWith(".jif")
                        || seatPreviewDto.url.endsWith(".jfif")) {
                    GlideApp.with(mContext).load(seatPreviewDto.url).into(getBinding(PackageSeatFragment.this).previewImage);
                    getBinding(PackageSeatFragment.this).previewLayout.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(seatPreviewDto.url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link.
                    }
                }
            }
        });
        // Busy, maintenance and error states of the member view model.
        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMemberViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // Shows member view model errors, then clears them.
        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMemberViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // showPolicy is set before the plan sheet is dismissed, so the dismiss listener keeps the
        // sheet's state. The policy back button later clears the flag and reopens the sheet.
        memberViewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {
                if (null == policyDto) {
                    return;
                }
                setShowPolicy(PackageSeatFragment.this, true);
                getBinding(PackageSeatFragment.this).privacyPolicy.title.setText(getResources().getString(R.string.auth_agree_privacy));
                // The policy text is loaded as HTML with an empty base URL.
                getBinding(PackageSeatFragment.this).privacyPolicy.content.loadDataWithBaseURL("",
                        policyDto.content, "text/html", "UTF-8", "");
                getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                getBinding(PackageSeatFragment.this).privacyPolicy.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inflates the data-bound layout. The current program event is read from the arguments here,
     * once per view.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.package_seat_frag, container, false);
        currentProgramSelectEvent = PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentSelectEvent();
        return binding.getRoot();
    }

    /**
     * Clears the picked seats and resets view model state whenever the view goes away. Picks are
     * therefore lost when another screen, such as auth or the cart, replaces this one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        seatingList.clear();
        reset();
    }

    /**
     * Refreshes the cart and seat state each time the screen returns to the front, then redraws
     * the footer.
     */
    @Override
    public void onResume() {
        super.onResume();

        mainViewModel.getCartBriefInfo();
        if (confirmSelectSeatAdapter != null) {
            // A recreated view has a new RecyclerView, so the adapter kept in the field is
            // attached to it again.
            binding.confirmList.setAdapter(confirmSelectSeatAdapter);
            binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
        }

        mainViewModel.getCartInfo();
        // Seat state is refreshed for the current section on multiple-parent charts that have one,
        // and with no section otherwise.
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
        } else {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
        }
        updateSummarize();
        binding.selectInfoLayout.setVisibility(seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up the WebView first, so the seat page starts loading, then the confirm list, dialogs,
     * reference image, buttons and the first seat state request.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSeatSelector();
        initConfirmList();
        initAddSeatFailDialog();
        initGuideDialog();
        // The reference image button shows only for multiple-parent charts that have a reference
        // URL.
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentEvent(isPreview) != null && !TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).into(binding.viewMapImage);
            binding.viewMapLayout.setVisibility(View.VISIBLE);
            binding.viewMapLayout.setOnClickListener(v -> onPreviewSeatMapClick(v));
            binding.closePreviewSeatMap.setOnClickListener(v -> onClosePreviewSeatMapClick(v));
            // Consumes touches, so taps do not reach the seat map under the preview layer.
            binding.previewSeatMapLayout.setOnTouchListener((view1, motionEvent) -> true);
        } else {
            binding.viewMapLayout.setVisibility(View.GONE);
        }
        binding.sectionScrollView.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.GONE : View.VISIBLE);
        binding.resetSectionLayout.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.VISIBLE : View.GONE);
        // The auto button shows only for events that allow both manual and auto selection.
        binding.goAuto.setVisibility(viewModel.getCurrentEvent(isPreview).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO ? View.VISIBLE : View.GONE);
        binding.goAuto.setOnClickListener(v -> onAutoSelectClick(v));
        // The policy dialog is built here, and PackageSeatFragmentPolicyObserver fills and shows
        // it.
        policyDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.policy_dialog, false)
                .build();
        policyDialog.getCustomView().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                policyDialog.dismiss();
            }
        });

        // Starts the load chain: seat state, then the SVG, then the sale check, then initSeatMap.
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, false);
        } else {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, false);
        }

        binding.resetSection.setOnClickListener(v -> onMultiSeatClick(v));
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.cart.setOnClickListener(v -> onCartClick(v));
        // The root view is passed so the animations can use its height.
        binding.openConfirmList.setOnClickListener(v -> toggleConfirmSeatList(view, v));
        binding.closeConfirmSeatList.setOnClickListener(v -> closeConfirmSeatList(view, v));
        binding.addToCart.setOnClickListener(v -> onSignInAddToCartClick(v));
        binding.directPurchase.setOnClickListener(v -> onSignInAddToCartAndSkipClick(v));
        binding.changeEvent.setOnClickListener(v -> onEventConfigClick(v));
        binding.closeSeatConfig.setOnClickListener(v -> onCloseConfigSeatDialogClick(v));
        binding.privacyPolicy.backButton.setOnClickListener(v -> onClosePrivacyPolicyClick(v));
        binding.zoomInButton.setOnClickListener(v -> onZoomInClick(v));
        binding.zoomOutButton.setOnClickListener(v -> onZoomOutClick(v));
        binding.resetZoom.setOnClickListener(v -> onResetZoomClick(v));
        binding.guide.setOnClickListener(v -> onGuideClick(v));
        binding.preview.setOnClickListener(v -> onReloadSeatPreviewClick(v));
        binding.closeTutorial.setOnClickListener(v -> onCloseTutorialClick(v));
        binding.showGuide.setOnClickListener(v -> onTutorialGuideClick(v));
        binding.neverShowAgain.setOnClickListener(v -> onSkipTutorialClick(v));

        // Consumes touches, so taps on the seat panel do not reach the map.
        binding.configSeatDialogLayout.setOnTouchListener((view1, motionEvent) -> true);

        binding.reloadState.setOnClickListener(v -> onReloadProgramClick(v));

        // The sold-out or presale cover blocks taps on the map.
        binding.presaleSoldOutLayout.setOnTouchListener((view1, motionEvent) -> true);
    }

    /**
     * Resets the map's zoom through its script; the result value is not used.
     */
    @Override
    public void resetZoom() {
        binding.seatSelector.evaluateJavascript("javascript:resetZoom()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });
    }

    @Override
    public void selectSeat(String id) {
        // quote the id as a JavaScript string literal
        String js = "javascript:selectSeat(" + JSONObject.quote(id) + ")";
        // For the key 3-B-7, JSONObject.quote adds double quotes and escapes, giving
        // selectSeat("3-B-7").
        binding.seatSelector.evaluateJavascript(js,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });
    }

    /**
     * Rebuilds the section rows on the main thread. Multiple-parent charts get one row for the
     * current section; single charts get one row per valid default section, with the current one
     * highlighted. Returns at once when the fragment is not added, because getResources would
     * throw.
     */
    public void setSectionList() {
        if (!isAdded()) {
            // fragment is no longer attached
            return;
        }

        Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                // Removes old rows so rows of an earlier event do not remain.
                binding.sectionList.removeAllViews();
                // The map shows all areas first, then the current section is popped.
                PackageSeatFragment.this.showAllSection();
                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                    View sectionView = View.inflate(mContext, R.layout.section_item, null);
                    ((TextView) sectionView.findViewById(R.id.section)).setTextColor(getResources().getColor(R.color.common_active, null));
                    showSection(viewModel.getCurrentSection().id);
                    ((TextView) sectionView.findViewById(R.id.section)).setText(String.format(
                            mContext.getResources().getString(R.string.purchase_section),
                            viewModel.getCurrentSection().name,
                            numberFormat.format(viewModel.getCurrentSection().price)
                    ));

                    ColorDrawable drawable = new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color));
                    ((CircleImageView) sectionView.findViewById(R.id.sectionColor)).setImageDrawable(drawable);
                    sectionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.configSeatDialogLayout.setVisibility(View.GONE);
                            if (viewModel.getCurrentSection().id.equals(viewModel.getCurrentSection().id)) {
                                viewModel.resetSection();
                                unSelectAllSection();
                            } else {
                                viewModel.setCurrentSection(viewModel.getCurrentSection());
                                lastPlan = null;
                                resetSeatPlanConfig();
                                showSection(viewModel.getCurrentSection().id);
                            }
                        }
                    });
                    binding.sectionList.addView(sectionView);
                } else {
                    // Rows are added in the order of getDefaultValidSections, which
                    // getSectionOptions and showSection rely on.
                    for (SectionDto section : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                        View sectionView = View.inflate(mContext, R.layout.section_item, null);
                        if (viewModel.getCurrentSection() != null && section.id.equals(viewModel.getCurrentSection().id)) {
                            ((TextView) sectionView.findViewById(R.id.section)).setTextColor(getResources().getColor(R.color.common_active, null));
                            showSection(section.id);
                        }
                        ((TextView) sectionView.findViewById(R.id.section)).setText(String.format(
                                mContext.getResources().getString(R.string.purchase_section),
                                section.name,
                                numberFormat.format(section.price)
                        ));

                        ColorDrawable drawable = new ColorDrawable(Color.parseColor(section.color));
                        ((CircleImageView) sectionView.findViewById(R.id.sectionColor)).setImageDrawable(drawable);
                        // Tapping the highlighted section clears it and shows all areas. Tapping
                        // another makes it current, drops lastPlan, clears the seat panel and pops
                        // that area on the map.
                        sectionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.configSeatDialogLayout.setVisibility(View.GONE);
                                if (viewModel.getCurrentSection() != null && viewModel.getCurrentSection().id != null && viewModel.getCurrentSection().id.equals(section.id)) {
                                    viewModel.resetSection();
                                    unSelectAllSection();
                                } else {
                                    viewModel.setCurrentSection(section);
                                    lastPlan = null;
                                    resetSeatPlanConfig();
                                    showSection(section.id);
                                }
                            }
                        });
                        binding.sectionList.addView(sectionView);
                    }
                }
            }
        });
    }

    /**
     * Shows all areas on the map and drops lastPlan, so the next seat opens the plan sheet.
     */
    @Override
    public void showAllSection() {
        binding.seatSelector.evaluateJavascript("javascript:popupAllAreas()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });
        lastPlan = null;
    }

    /**
     * Ticks the policy box of the plan row at pos, then closes the confirm dialog.
     */
    @Override
    public void showDisabilityAuthPolicy(int pos) {
        ((CheckBox) ((SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(R.id.planList)).getAdapter()).getViewByPosition(((RecyclerView) planConfigDialogView.findViewById(R.id.planList)), pos, R.id.policyCheck)).setChecked(true);
        closeConfirmDialog();
    }

    /**
     * Fetches the policy page; the policy observer decodes it and shows it.
     */
    @Override
    public void showPrivacyPolicy(String url) {
        viewModel.getPolicyHtml(url);
    }

    /**
     * Pops the area on the map, then highlights its row: row 0 on multiple-parent charts, which
     * have one row, else the position of the current section among the valid sections, or -1 if it
     * is absent. The row is chosen from the current section, not from id.
     */
    @Override
    public void showSection(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // quote the id as a JavaScript string literal
        String js = "javascript:popupArea(" + JSONObject.quote(id) + ")";
        binding.seatSelector.evaluateJavascript(js,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });

        int selectedSectionIndex = (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? 0 : -1);
        if (!viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                if (sectionDto.id.equals(viewModel.getCurrentSection().id)) {
                    selectedSectionIndex = viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview).indexOf(sectionDto);
                }
            }
        }

        setSectionSelected(selectedSectionIndex, getSectionOptions());
    }

    /**
     * The cart expired. The cart is cleared and a timeout dialog shows; confirming or cancelling
     * refreshes the access token and then reloads the cart and seat state.
     */
    @Override
    public void showTimeOutConfirm() {
        mainViewModel.clearShoppingCart();
        if (dialog != null) {
            if (dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String idToken) {
                                mainViewModel.getCartInfo();
                                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
                                } else {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
                                }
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
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String idToken) {
                                mainViewModel.getCartInfo();
                                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
                                } else {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
                                }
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
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
        // The badge is shown again after the cart is cleared.
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the focus from the selected seat through the page's script.
     */
    @Override
    public void unFocusSelectedSeat() {
        String data = "javascript:unfocusedSeat()";
        binding.seatSelector.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    /**
     * Counterpart of selectSeat; here the key is wrapped in single quotes.
     */
    @Override
    public void unselectSeat(String seatId) {
        String data = "javascript:unselectSeat('" + seatId + "')";
        binding.seatSelector.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    /**
     * Sends the seats of this event already in the cart, from plain items and package items, to
     * the page. The data status observer passes the URL-encoded seat state as the first argument
     * and null as the second.
     */
    @Override
    public void updateSeatStatus(String sectionId, String currentSeatstatus) {
        List<BaseSeatDto> soldAndReservedSeatList = Lists.newArrayList();
        if (mainViewModel.getCartInfoLiveData().getValue() != null && mainViewModel.getCartInfoLiveData().getValue().events != null) {
            for (CartEventDto eventDto : mainViewModel.getCartInfoLiveData().getValue().events) {
                if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                    for (CartTicketDto ticket : eventDto.cartItems) {
                        if (!TextUtils.isEmpty(ticket.floorId)
                                && !TextUtils.isEmpty(ticket.rowId)
                                && !TextUtils.isEmpty(ticket.number)) {
                            BaseSeatDto dto = new BaseSeatDto(ticket.floorId, ticket.rowId, ticket.number);
                            soldAndReservedSeatList.add(dto);
                        }
                    }
                }
            }
            // A null package list is treated as empty; unlike the sale-start observer, package
            // items are not filtered by section here.
            for (CartTicketPackageDto ticketPackage : mainViewModel.getCartInfoLiveData().getValue().ticketPackages == null ? Lists.<CartTicketPackageDto>newArrayList() : mainViewModel.getCartInfoLiveData().getValue().ticketPackages) {
                for (CartEventDto eventDto : ticketPackage.events) {
                    if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                        for (CartTicketDto ticket : eventDto.cartItems) {
                            if (!TextUtils.isEmpty(ticket.floorId)
                                    && !TextUtils.isEmpty(ticket.rowId)
                                    && !TextUtils.isEmpty(ticket.number)) {
                                BaseSeatDto dto = new BaseSeatDto(ticket.floorId, ticket.rowId, ticket.number);
                                soldAndReservedSeatList.add(dto);
                            }
                        }
                    }
                }
            }
        }
        SeatListDto listDto = new SeatListDto(soldAndReservedSeatList);
        String data = "javascript:updateSeatStatus('" + sectionId + "','" + new Gson().toJson(listDto) + "')";
        binding.seatSelector.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
        // Consumes touches on the confirm list, so they do not reach the map under it.
        binding.confirmListLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The preview close button is wired here, on each seat status update.
        binding.closePreview.setOnClickListener(this::onClosePreviewClick);
    }

    /**
     * planIndex indexes the current section's valid plans. The coupon is verified for this seat's
     * joined key, and the result arrives in the coupon verify observer.
     */
    @Override
    public void verifyCoupon(int planIndex, String couponNumber, String couponNote, String couponType) {
        verifyCouponPlanIndex = planIndex;
        planToVerify = viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex);
        viewModel.verifySeatCoupon(
                new CouponVerifyDto(couponNumber, couponNote), viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex).couponCheckId,
                viewModel.getCurrentSection().id, viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number, couponType,
                isPreview
        );
    }

    /**
     * Stores the row, then sends the id number and expiry date. Success arrives as
     * DATA_STATUS_VERIFY_DISABILITY_SUCCESS.
     */
    @Override
    public void verifyDisabilityAuth(int planIndex, String idNumber, String expiredDate) {
        disabilityAuthPlanIndex = planIndex;
        authViewModel.verifyDisability(new VerifyAuthBodyDto(idNumber, expiredDate));
    }

    @Override
    public void zoomIn() {
        binding.seatSelector.evaluateJavascript("javascript:zoomIn()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void zoomOut() {
        binding.seatSelector.evaluateJavascript("javascript:zoomOut()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }


    // Accessors called by the listeners and observers of this screen.
    static void setSeatMapReady(PackageSeatFragment fragment, boolean isSeatMapReady) {
        // Set false before a page reload so initSeatMap waits for onPageFinished.
        fragment.isSeatMapReady = isSeatMapReady;
    }

    private AuthViewModel getAuthViewModel() {
        return authViewModel;
    }

    static AuthViewModel getAuthViewModel(PackageSeatFragment fragment) {
        return fragment.authViewModel;
    }

    static PackageSeatFragBinding getBinding(PackageSeatFragment fragment) {
        return fragment.binding;
    }

    private View getPlanConfigDialogView() {
        return planConfigDialogView;
    }

    static View getPlanConfigDialogView(PackageSeatFragment fragment) {
        return fragment.planConfigDialogView;
    }

    static AlertDialog getSeatMapLoadingDialog(PackageSeatFragment fragment) {
        return fragment.seatMapLoadingDialog;
    }

    private List<SeatingItemDto> getSeatingList() {
        return seatingList;
    }

    static List<SeatingItemDto> getSeatingList(PackageSeatFragment fragment) {
        return fragment.seatingList;
    }

    static List<EventDto> getTempEventList(PackageSeatFragment fragment) {
        return fragment.tempEventList;
    }

    static int getVerifyCouponPlanIndex(PackageSeatFragment fragment) {
        return fragment.verifyCouponPlanIndex;
    }

    private PackageViewModel getViewModel() {
        return viewModel;
    }

    static PackageViewModel getViewModel(PackageSeatFragment fragment) {
        return fragment.viewModel;
    }

    static void setBindingPlanIndex(PackageSeatFragment fragment, int bindingPlanIndex) {
        fragment.bindingPlanIndex = bindingPlanIndex;
    }

    static void setCurrentCalenderTabIndex(PackageSeatFragment fragment, int currentCalenderTabIndex) {
        fragment.currentCalenderTabIndex = currentCalenderTabIndex;
    }

    static void setCurrentSelectCalendar(PackageSeatFragment fragment, Calendar currentSelectCalendar) {
        fragment.currentSelectCalendar = currentSelectCalendar;
    }

    static void setLastPlan(PackageSeatFragment fragment, PricingPlanDto lastPlan) {
        fragment.lastPlan = lastPlan;
    }

    static void setShowPolicy(PackageSeatFragment fragment, boolean showPolicy) {
        fragment.showPolicy = showPolicy;
    }

    static void setVerifyCouponPlanIndex(PackageSeatFragment fragment, int verifyCouponPlanIndex) {
        fragment.verifyCouponPlanIndex = verifyCouponPlanIndex;
    }

    // Accessors called by the listeners and observers of this screen.
    static void setTempEventList(PackageSeatFragment fragment, List<EventDto> tempEventList) {
        fragment.tempEventList = tempEventList;
    }

    /**
     * Handles the package view model's status. Seat state success fetches the SVG for the chart,
     * SVG success checks sale start against server time, and cart add outcomes clear picks,
     * refresh data and navigate.
     */
    static class PackageSeatFragmentDataStatusObserver implements Observer<OpenArtsTicketCacheService.DataStatus> {
       final PackageSeatFragment fragment;

       PackageSeatFragmentDataStatusObserver(PackageSeatFragment fragment) {
          this.fragment = fragment;
       }

       @Override
       public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
          // Runs first for every status, so only PROCESSING shows the busy mask again.
          this.fragment.dismissBusyMask();
          switch (status) {
             case DATA_STATUS_PROCESSING:
                // Skips the busy mask while the loading dialog shows.
                if (PackageSeatFragment.getSeatMapLoadingDialog(fragment) == null || !PackageSeatFragment.getSeatMapLoadingDialog(fragment).isShowing()) {
                   this.fragment.showBusyMask();
                }
                break;
             case DATA_STATUS_PROCESSING_WITH_GIF:
                this.fragment.showAddCartGif();
                break;
             case DATA_STATUS_MAINTAINING:
                this.fragment.showMaintainDialog();
                break;
             case DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS:
                if (PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).isMultipleParentSeatingChart) {
                   // Needs an entry in the chart URL map keyed by the current section's
                   // parentSeatingChartId as text. If any piece is missing, no SVG is requested.
                   if (PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).parentSeatingChartUrls != null && !PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).parentSeatingChartUrls.isEmpty() && PackageSeatFragment.getViewModel(fragment).getCurrentSection().parentSeatingChartId != null && PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).parentSeatingChartUrls.get(PackageSeatFragment.getViewModel(fragment).getCurrentSection().parentSeatingChartId.toString()) != null) {
                      PackageSeatFragment.getViewModel(fragment).getSvgHtml(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).parentSeatingChartUrls.get(PackageSeatFragment.getViewModel(fragment).getCurrentSection().parentSeatingChartId.toString()).seatSvgUrl);
                   }
                } else {
                   // Single charts use the event's own SVG URL.
                   PackageSeatFragment.getViewModel(fragment).getSvgHtml(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).seatSvgUrl);
                }
                break;
             case DATA_STATUS_GET_SEAT_STATE_INFO_FAIL:
                // A failed seat state request closes the loading dialog.
                fragment.dismissSeatMapLoadingDialog();
                break;
             case DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS:
                try {
                   // A status refresh after a cart change sends the encoded state to
                   // updateSeatStatus.
                   String encodedSeatState = URLEncoder.encode((new Gson()).toJson(PackageSeatFragment.getViewModel(fragment).getSeatStateInfoLiveData().getValue()), "UTF-8");
                   this.fragment.updateSeatStatus(encodedSeatState, null);
                } catch (UnsupportedEncodingException e) {
                }
                break;
             case DATA_STATUS_GET_SVG_URL_SUCCESS:
                // Compares server time with the event's on-sale start. A failed time request
                // closes the loading dialog and shows the default error.
                OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((currentTime) -> {
                   PackageSeatFragment.getViewModel(fragment).checkIsSaleStarted(new DateTime(currentTime.getTime()), new DateTime(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).onSaleStartDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai")));
                }, throwable -> {
                   fragment.dismissSeatMapLoadingDialog();
                   fragment.showDefaultErrorMessage();
                });
                break;
             case DATA_STATUS_GET_SVG_URL_FAIL:
                fragment.dismissSeatMapLoadingDialog();
                break;
             // Refreshes the cart and package info, clears picks and the plan sheet, reloads seat
             // state, then leaves the screen through handleBackPressed.
             case DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS:
                PackageSeatFragment.getMainViewModel(fragment).getCartBriefInfo();
                PackageSeatFragment.getViewModel(fragment).getSignInPackageInfo(PackageSeatFragmentArgs.fromBundle(this.fragment.getArguments()).getPackageId(), null);
                PackageSeatFragment.getMainViewModel(fragment).getCartInfo();
                PackageSeatFragment.getSeatingList(fragment).clear();
                PackageSeatFragment.getConfirmSelectSeatAdapter(fragment).setNewData(PackageSeatFragment.getSeatingList(fragment));
                PackageSeatFragment.getBinding(fragment).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(fragment).size()));
                fragment.updateSummarize();
                PackageSeatFragment.getBinding(fragment).configSeatDialogLayout.setVisibility(View.GONE);
                if (this.fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
                   PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
                }

                PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection() != null ? PackageSeatFragment.getViewModel(fragment).getCurrentSection().id : null, true);
                fragment.reset();
                this.fragment.handleBackPressed();
                break;
             case DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS:
                // Waits 2.5 s before the same cleanup, then opens the cart if this screen is still
                // current, saving the program for the return.
                Completable.complete().delay(2500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                   @Override
                   public void run() throws Exception {
                      PackageSeatFragment.getMainViewModel(fragment).getCartBriefInfo();
                      PackageSeatFragment.getViewModel(fragment).getSignInPackageInfo(PackageSeatFragmentArgs.fromBundle(fragment.getArguments()).getPackageId(), null);
                      PackageSeatFragment.getMainViewModel(fragment).getCartInfo();
                      PackageSeatFragment.getSeatingList(fragment).clear();
                      PackageSeatFragment.getConfirmSelectSeatAdapter(fragment).setNewData(PackageSeatFragment.getSeatingList(fragment));
                      PackageSeatFragment.getBinding(fragment).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(fragment).size()));
                      fragment.updateSummarize();
                      PackageSeatFragment.getBinding(fragment).configSeatDialogLayout.setVisibility(View.GONE);
                      if (fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
                         PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
                      }

                      PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
                      if (fragment.isAdded() && fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.packageSeatFragment) {
                         fragment.dismissBusyMask();
                         CartFragmentArgs args = (new CartFragmentArgs.Builder(null, null)).build();
                         // The program is saved so initViewByPreloadData can restore it after the
                         // cart screen.
                         PackageSeatFragment.setProgramBeforeToCart(fragment, PackageSeatFragment.getViewModel(fragment).getProgramLiveData().getValue());
                         fragment.getNavController().navigate(ResourceIds.id.action_packageSeatFragment_to_cartFragment, args.toBundle());
                      }

                   }
                });
                break;
             // Unmarks and clears every picked seat, reloads seat state, then shows either the
             // single-program cart dialog or the failure list.
             case DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL:
                PackageSeatFragment.getMainViewModel(fragment).getCartInfo();
                Iterator seatIterator = PackageSeatFragment.getSeatingList(fragment).iterator();

                while(seatIterator.hasNext()) {
                   SeatingItemDto seat = (SeatingItemDto)seatIterator.next();
                   this.fragment.unselectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
                }

                PackageSeatFragment.getSeatingList(fragment).clear();
                PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
                PackageSeatFragment.getConfirmSelectSeatAdapter(fragment).setNewData(PackageSeatFragment.getSeatingList(fragment));
                PackageSeatFragment.getBinding(fragment).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(fragment).size()));
                fragment.updateSummarize();
                Iterator failIterator = ((List)PackageSeatFragment.getViewModel(fragment).getAddSeatFailListLiveData().getValue()).iterator();

                // Walks the failures until the first one with that code. If none has it, the
                // failure list dialog shows, so the code dialog and the list dialog never both
                // appear.
                while(true) {
                   if (!failIterator.hasNext()) {
                      ((AddSeatFailAdapter)((RecyclerView)PackageSeatFragment.getAddSeatFailDialog(fragment).findViewById(ResourceIds.id.failList)).getAdapter()).setNewData((List)PackageSeatFragment.getViewModel(fragment).getAddSeatFailListLiveData().getValue());
                      PackageSeatFragment.getAddSeatFailDialog(fragment).show();
                      break;
                   }

                   // error 1564 asks the user to check out the seats separately
                   if (((AddCartResultDto)failIterator.next()).errorCode == CoreSharedHelper.ServerErrorCode.ShoppingCartTypeIsSingleProgramError) {
                      if (this.fragment.dialog != null && this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                         this.fragment.dialog.dismiss();
                      }

                      View dialogView = View.inflate(this.fragment.mContext, ResourceIds.layout.opentix_confirm_cancel_dialog_horizontal, null);
                      TextView titleView = (TextView)dialogView.findViewById(ResourceIds.id.title);
                      TextView messageView = (TextView)dialogView.findViewById(ResourceIds.id.message);
                      TextView positiveButton = (TextView)dialogView.findViewById(ResourceIds.id.positiveButton);
                      TextView negativeButton = (TextView)dialogView.findViewById(ResourceIds.id.negativeButton);
                      // The positive button closes both dialogs, clears state and opens the cart
                      // when this screen is current.
                      positiveButton.setOnClickListener((view) -> {
                         if (this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                            this.fragment.dialog.dismiss();
                         }

                         if (this.fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
                            PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
                         }

                         if (this.fragment.isAdded() && this.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.packageSeatFragment) {
                            fragment.reset();
                            CartFragmentArgs args = (new CartFragmentArgs.Builder(null, null)).build();
                            PackageSeatFragment.setProgramBeforeToCart(fragment, PackageSeatFragment.getViewModel(fragment).getProgramLiveData().getValue());
                            this.fragment.getNavController().navigate(ResourceIds.id.action_packageSeatFragment_to_cartFragment, args.toBundle());
                         }
                      });
                      negativeButton.setOnClickListener((view) -> {
                         if (this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                            this.fragment.dialog.dismiss();
                         }

                      });
                      // The texts are set after show, on views already inside the dialog.
                      this.fragment.dialog = (new MaterialDialog.Builder(this.fragment.mContext)).customView(dialogView, false).build();
                      this.fragment.dialog.show();
                      titleView.setText(this.fragment.getResources().getString(ResourceIds.string.add_cart_fail_title));
                      messageView.setText(this.fragment.getResources().getString(ResourceIds.string.add_cart_fail_message_separate_checkout));
                      positiveButton.setText(this.fragment.getResources().getString(ResourceIds.string.add_cart_fail_separate_checkout_positive));
                      negativeButton.setText(this.fragment.getResources().getString(ResourceIds.string.common_cancel));
                      break;
                   }
                }

                // The map is marked not ready, all areas are shown and the seat panel and plan
                // sheet close.
                PackageSeatFragment.setSeatMapReady(fragment, false);
                this.fragment.showAllSection();
                PackageSeatFragment.getBinding(fragment).configSeatDialogLayout.setVisibility(View.GONE);
                if (this.fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
                   PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
                }
                break;
             // Reloads the seat page, then requests seat state, for the current section if a
             // multiple-parent chart has one.
             case DATA_STATUS_RELOAD_PROGRAM_SUCCESS:
                PackageSeatFragment.setSeatMapReady(fragment, false);
                PackageSeatFragment.getBinding(fragment).seatSelector.loadUrl("https://seatchart.example");
                if (PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).isMultipleParentSeatingChart && PackageSeatFragment.getViewModel(fragment).getCurrentSection() != null) {
                   PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
                } else {
                   PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isInPreview(fragment)).id, null, true);
                }
                break;
             case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                PackageSeatFragment.getViewModel(fragment).resetDataStatus();
                // The dialog's button reloads the program, which starts the load chain again.
                this.fragment.showConfirmDialog(this.fragment.getResources().getString(ResourceIds.string.common_server_side_error_title), this.fragment.getResources().getString(ResourceIds.string.common_server_side_error_message), new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                      fragment.closeConfirmDialog();
                      PackageSeatFragment.getViewModel(fragment).reloadProgram(PackageSeatFragment.isInPreview(fragment));
                   }
                });
                break;
             case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                PackageSeatFragment.getViewModel(fragment).resetDataStatus();
                // Closes the busy dialog after a delay; the status is reset first.
                this.fragment.delayCloseBusyDialog(5);
                break;
             default:
                break;
          }

       }
    }

    /**
     * Shows the URL-encoded policy page body from the view model in the policy dialog.
     */
    static class PackageSeatFragmentPolicyObserver implements Observer<String> {
       final PackageSeatFragment fragment;

       PackageSeatFragmentPolicyObserver(PackageSeatFragment fragment) {
          this.fragment = fragment;
       }

       @Override
       public void onChanged(String encodedHtml) {
          // Empty text is ignored.
          if (!TextUtils.isEmpty(encodedHtml)) {
             try {
                // The view model holds the page body URL-encoded, so it is decoded before display.
                String html = URLDecoder.decode(encodedHtml, "UTF-8");
                WebView webView = (WebView)PackageSeatFragment.getPolicyDialog(fragment).getCustomView().findViewById(ResourceIds.id.content);
                webView.getSettings().setJavaScriptEnabled(true);
                // Together with clearCache, the page is never served from cache.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setGeolocationEnabled(true);
                // The CSS is added on an io thread, then the page loads and the dialog shows on
                // the main thread.
                OpenArtsUtil.getHtmlContentWithCSS(this.fragment.getContext(), html).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((styledHtml) -> {
                   webView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null);
                   PackageSeatFragment.getPolicyDialog(fragment).show();
                }, (error) -> {
                   // on failure the policy dialog is simply not shown
                });
             } catch (Exception e) {
                e.printStackTrace();
             }

          }
       }
    }

    // Accessors called by the listeners and observers of this screen.
    static MaterialDialog getAddSeatFailDialog(PackageSeatFragment fragment) {
        // The partial-failure branch fills and shows this dialog.
        return fragment.addSeatFailDialog;
    }

    static MaterialDialog getPolicyDialog(PackageSeatFragment fragment) {
        return fragment.policyDialog;
    }

    /**
     * The nested observer saves the program here before opening the cart.
     */
    static void setProgramBeforeToCart(PackageSeatFragment fragment, ProgramDto programBeforeToCart) {
        fragment.programBeforeToCart = programBeforeToCart;
    }
}
