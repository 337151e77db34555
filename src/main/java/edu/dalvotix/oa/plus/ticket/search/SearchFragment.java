/*
 * Runs a search screen: a keyword box with hot keyword and history tags, live suggestions, and a
 * result area that switches between program, package and organizer lists. Searches go to
 * SearchViewModel, and results come back through LiveData observers registered in onCreate. Those
 * observers fill the three adapters and the per-type snapshots that onResume and tag switches
 * restore. City, category and date pickers are inflated in onViewCreated and shown one at a time
 * through showFilterView; their confirm buttons rebuild the filter fields and rerun the filtered
 * search. Banner and list taps fetch programs or articles, and a cached sign-in decides how
 * navigation proceeds.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.app.Activity;
import android.location.Location;
import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

import io.reactivex.Completable;

import com.ocnyang.pagetransformerhelp.transformer.ZoomOutPageTransformer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.ocnyang.pagetransformerhelp.BannerViewPager;
import com.ocnyang.pagetransformerhelp.BannerItemBean;
import com.ocnyang.pagetransformerhelp.ImageLoaderInterface;
import com.savvi.rangedatepicker.CalendarPickerView;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.SearchFragBinding;
import edu.dalvotix.oa.plus.ticket.explore.ExploreFragment;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BaseRecyclerViewData;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.CityDto;
import edu.dalvotix.oa.plus.ticket.model.LocationDto;
import edu.dalvotix.oa.plus.ticket.model.OrgHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.PackageHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllPagingDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchOrgDto;
import edu.dalvotix.oa.plus.ticket.model.SearchPackageDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDataDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestDto;
import edu.dalvotix.oa.plus.ticket.model.SubtypeDto;
import edu.dalvotix.oa.plus.ticket.model.TimeRangeDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.topic.TopicFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Inherits dialog, mContext, the busy mask, the dialog helpers and the cart countdown from
 * BaseCartFragment and its parents. Every view-model observer is registered once in onCreate
 * against the fragment's own lifecycle, while views and adapters are rebuilt in onViewCreated.
 * Observers read binding and the adapter fields at the moment they run, so they always reach the
 * current view and adapters rather than instances captured earlier.
 */
public class SearchFragment extends BaseCartFragment {

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
    }

    /**
     * Sort options for program searches. value is the string passed as the order argument of
     * searchProgram and searchProgramByOffset, and DEFAULT passes null. The ordinal also indexes
     * the search_order_rule_option string array in initOptionTab, so POSITION, ordinal 5, takes
     * the sixth label even though RANK, ordinal 4, never gets a tab. Reordering the constants
     * would change both the labels and the tab tags.
     */
    enum OrderRule {

        DEFAULT(null),
        HOT("MOST_VIEWED"),
        START_TIME("ABOUT_TO_BEGIN"),
        ON_SALE_TIME("LAUNCHED_DATE_TIME"),
        RANK("RATING"),
        POSITION("NEAR_ME");

        /**
         * Read directly by the fragment and by SearchOrderTabListener through
         * currentOrderRule.value, and never changed after construction.
         */
        private String value;

        OrderRule(String value) {
            this.value = value;
        }
    }

    /**
     * Date filter choices. Ordinals 0 to 3 line up with dateRangeOptions, with the option tags in
     * the picker and with their positions in dateOptions, which is how the confirm button finds
     * the selected option. DATE_PIKER, ordinal 4, has no tag and marks a range chosen on the
     * calendar.
     */
    private enum DateRangeFilter {
        CLEAR, TODAY, SEVEN_DAYS, THIRTY_DAYS, DATE_PIKER
    }

    /**
     * Picks which of three areas setSearchMode shows: the hot keyword and history layout, the live
     * suggestion list, or the result layout with tags, filters and list.
     */
    private enum SearchMode {
        RECOMMEND, SUGGESTION, RESULT
    }

    private static final int ORDER_BY_RELATE = 0;

    private static final int ORDER_BY_HOT = 1;

    private static final int ORDER_BY_START_TIME = 2;

    private static final int ORDER_BY_ON_SALE_TIME = 3;

    private static final int ORDER_BY_DISTANCE = 4;

    private static final String TAG = "SearchFragment";
    /**
     * Ad list type codes passed to getAdListByType; each Explore category and each fully selected
     * category prefix in checkIsNeedToShowCategoryAD maps to one of them.
     */
    private static final int TYPE_MUSIC = 4;
    private static final int TYPE_DRAMA = 5;
    private static final int TYPE_DANCE = 6;
    private static final int TYPE_CHILD = 7;
    private static final int TYPE_OPERA = 8;
    private static final int TYPE_EXHIBITION = 9;
    private static final int TYPE_MOVIE = 10;
    private static final int TYPE_LEARN = 11;
    private static final int TYPE_CONCERT = 12;
    private static final int TYPE_OTHER = 13;
    private static final int TYPE_PRODUCT = 14;
    /**
     * Values of AdDto.type that setBannerData switches on to decide whether a banner tap loads a
     * program, loads an article, opens a link, or navigates to a package or topic; any other value
     * does nothing.
     */
    private static final int AD_TYPE_ARTICLE = 1;
    private static final int AD_TYPE_PROGRAM = 0;
    private static final int AD_TYPE_LINK = 2;
    private static final int AD_TYPE_PACKAGE = 3;
    private static final int AD_TYPE_TOPIC = 4;

    /**
     * Set in onCreateView and read by the observers registered in onCreate; those observers fire
     * only while the fragment's lifecycle is at least started, which comes after the view exists.
     */
    private SearchFragBinding binding;
    /**
     * Built by createLocRequest in onCreate; both the location settings check and
     * startLocationUpdates read it, so it must exist before either runs.
     */
    private LocationRequest mRequest;
    /**
     * Registered in startLocationUpdates and removed in onPause. It keeps nothing from the
     * results, because the position used for sorting is fetched separately with getLastLocation.
     */
    private LocationCallback mCallback;
    /**
     * True only between the category preset selecting the start-time tab and the tab listener
     * reacting to it. The listener clears it and skips its own search, because the preset has
     * already started one.
     */
    private boolean initOrderByCategory = false;
    /**
     * Highlight state shared by all three adapters. highlightSwitch toggles it, and it is forced
     * off whenever a filter or sort search runs with an empty keyword.
     */
    private boolean enableHighLight = false;
    /**
     * The three adapter instances created here are replaced in initAdapter each time the view is
     * created, so their load-more and click listeners are always bound to the current
     * RecyclerView.
     */
    private SearchListAdapter searchListAdapter = new SearchListAdapter(Lists.newArrayList());
    private SearchPackageAdapter searchPackageAdapter = new SearchPackageAdapter(Lists.newArrayList());
    private SearchOrganizerAdapter searchOrganizerAdapter = new SearchOrganizerAdapter(Lists.newArrayList());
    /**
     * Tag views for the four preset date options, in DateRangeFilter ordinal order; filled in
     * initDatePikerDialog and indexed by ordinal everywhere else.
     */
    private List<TagGroup.TagView> dateOptions;
    /**
     * The three picker panels are inflated once per view creation and kept off screen;
     * showFilterView puts at most one of them into binding.vfilter at a time. Methods that read
     * them, such as getInvisibleCategories and the updateFilter methods, need onViewCreated to
     * have run.
     */
    private View datePickerView = null;
    private View cityPickerView = null;
    private View categoryPickerView = null;
    private CalendarPickerView datePicker = null;
    /**
     * First and last day of the last confirmed calendar range, passed to withSelectedDates when
     * the picker is initialised again. Every confirm sets it back to null before a custom range
     * may fill it again.
     */
    private Collection<Date> selectedDates;
    /**
     * Date filter in epoch milliseconds, or null for no date filter. Together with currentLocation
     * it decides between the plain keyword search and the full filtered search in the keyword,
     * suggestion and tag handlers.
     */
    private TimeRangeDto currentTimeRange = null;
    private OrderRule currentOrderRule = OrderRule.DEFAULT;
    /**
     * Latitude and longitude as strings, set only when the distance sort gets a last known
     * location. Once set it stays, and it is sent with every later filtered search.
     */
    private LocationDto currentLocation = null;
    /**
     * Option values confirmed in the city and category pickers; each confirm replaces the list
     * with a new one. A category value is either a subtype value or a category name followed by
     * -all, for categories that have no visible subtypes.
     */
    private List<String> currentCities = Lists.newArrayList();
    private List<String> currentCategories = Lists.newArrayList();
    /**
     * Button labels for the category, city and date filters; the updateFilter methods fall back to
     * the default labels when the matching filter is empty.
     */
    private String strFilterCategory;
    private String strFilterLocation;
    private String duration;
    private int currentPosition = 0;
    /**
     * Keyword passed in the arguments. onViewCreated runs one search with it and then sets it to
     * null, so a rebuilt view does not search it again.
     */
    private String searchTarget = null;
    private DateRangeFilter currentDateRange = DateRangeFilter.CLEAR;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Explore category from the arguments, or -1 for none. It picks the preset categories, the ad
     * type and the page label used when logging banners. The categories observer sets it back to
     * -1 once the preset search has run.
     */
    public int category = -1;
    private SearchViewModel viewModel;
    private MainViewModel mainViewModel;
    private CollectViewModel collectViewModel;
    /**
     * Vertical scroll distance of the current list in pixels, kept as the running sum of dy; for
     * example, scrolling 300 down and then 100 up leaves 200. Tag switches and item taps save it
     * into a snapshot's scrollOffset, and it is restored with scrollToPositionWithOffset(0,
     * -offset).
     */
    private int offset = 0;
    private ProgramViewModel programViewModel;
    /**
     * Result type whose adapter the list shows. It starts from the argument, and filter confirms
     * that select something set it to PROGRAM_PRODUCT, the only type whose filter row is visible.
     */
    private SearchAllTypeResultDto.SearchType currentSearchType = SearchAllTypeResultDto.SearchType.NONE;
    /**
     * Per-type snapshots of list data, scroll offset and whether more pages exist. onResume and
     * tag switches rebuild a list from these, because the RecyclerView holds only one adapter at a
     * time.
     */
    private BaseRecyclerViewData<SearchResultDataDto> currentProgramProductListData = new BaseRecyclerViewData<>();
    private BaseRecyclerViewData<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>> currentPackageListData = new BaseRecyclerViewData<>();
    private BaseRecyclerViewData<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>> currentOrganizerListData = new BaseRecyclerViewData<>();

    /**
     * Labels for the four preset date options, indexed by DateRangeFilter ordinal. DATE_PIKER has
     * no entry, so only the first four ordinals may index this array.
     */
    private final int[] dateRangeOptions = new int[]{R.string.search_date_picker_range_clear, R.string.search_date_picker_range_today,
            R.string.search_date_picker_range_7_days, R.string.search_date_picker_range_30_days};

    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.SHOW;
    }

    @Override
    protected void initTalkBack() {
    }

    /**
     * Runs before the view exists. It reads the arguments and takes the four view models from the
     * activity's ViewModelProvider, so their data outlives this fragment. It then registers every
     * observer against this fragment's lifecycle, starts the hot keyword, cart, area and category
     * loads, and prepares location services. View-dependent setup is left to onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps the search type value from the arguments to a SearchType; setTagList later uses it
        // to choose the tag shown first.
        this.currentSearchType = SearchAllTypeResultDto.getSearchTypeByValue(SearchFragmentArgs.fromBundle(this.getArguments()).getSearchType());
        this.viewModel = ViewModelProviders.of(this.getActivity()).get(SearchViewModel.class);
        this.mainViewModel = ViewModelProviders.of(this.getActivity()).get(MainViewModel.class);
        this.collectViewModel = ViewModelProviders.of(this.getActivity()).get(CollectViewModel.class);
        this.programViewModel = ViewModelProviders.of(this.getActivity()).get(ProgramViewModel.class);
        this.searchTarget = SearchFragmentArgs.fromBundle(this.getArguments()).getKey();
        this.category = SearchFragmentArgs.fromBundle(this.getArguments()).getCategoryType();
        // Every status observer follows the same pattern: the busy mask is dismissed first and
        // shown again only for DATA_STATUS_PROCESSING, so the mask reflects the latest status.
        this.viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus status) {
                SearchFragment.this.dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        SearchFragment.this.showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        SearchFragment.this.showMaintainDialog();
                        break;
                    case DATA_STATUS_SEARCH_PROGRAM_SUCCESS:
                    // Searches hide the list beforehand with INVISIBLE or GONE; a finished program
                    // search, whether it succeeded or failed, shows the count and the list again.
                    case DATA_STATUS_SEARCH_PROGRAM_FAIL:
                        binding.searchCount.setVisibility(View.VISIBLE);
                        binding.searchList.setVisibility(View.VISIBLE);
                        break;
                    // A combined search fills all three result types at once. Each list is reset
                    // rather than appended, and a non-null nextOffset on that type marks more
                    // pages. For example, packages with nextOffset set get loadMoreComplete, while
                    // organizers with a null nextOffset get loadMoreEnd. The tag bar is rebuilt
                    // first.
                    case DATA_STATUS_SEARCH_ALL_TYPE_SUCCESS:
                        setTagList(viewModel.getSearchTypesLiveData().getValue(), currentSearchType);
                        SearchAllTypeResultDto data = viewModel.getSearchAllTypeLiveData().getValue();
                        setProgramProductList(data.getProgramSearchResult(), true, Objects.nonNull(data.programs.nextOffset));
                        setPackageList(data.ticketPackage.found, true, Objects.nonNull(data.ticketPackage.nextOffset));
                        setOrganizerList(data.organizers.found, true, Objects.nonNull(data.organizers.nextOffset));
                        binding.searchList.setVisibility(View.VISIBLE);
                        break;
                    // On a timeout the status is reset on the view model before the dialog shows;
                    // the collect, program and main observers below do the same with their own
                    // view models.
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.search_timeout_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // Shared error handling: no-internet shows at most one confirm dialog, Unauthorized is
        // ignored, any other code shows the default message, and the error is cleared once
        // handled. Failed suggestion lookups are cleared without any dialog.
        this.viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                SearchFragment.this.dismissBusyMask();
                // Errors without a code skip every branch and are not cleared here.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_SUGGESTION_FAIL) {
                        viewModel.clearErrorMessage();
                        return;
                    }

                    int code = errorData.getErrorMessageDto().code.intValue();
                    switch (code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // isConfirmDialogShowing keeps repeated network errors from stacking
                            // confirm dialogs.
                            if (!SearchFragment.this.isConfirmDialogShowing()) {
                                SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        // A not-found error closes any open dialog that dialogSafeToClose allows,
                        // then shows a new item-not-found dialog in its place.
                        case ServerErrorCode.NotFoundError:
                            if (SearchFragment.this.dialog != null && SearchFragment.this.dialogSafeToClose(SearchFragment.this.dialog)) {
                                SearchFragment.this.dialog.dismiss();
                            }

                            SearchFragment.this.dialog = new MaterialDialog.Builder(mContext).content(getResources().getString(R.string.common_error_item_not_found)).positiveText(R.string.common_confirm).build();
                            SearchFragment.this.dialog.show();
                            break;
                        default:
                            SearchFragment.this.showDefaultErrorMessage();
                    }

                    viewModel.clearErrorMessage();
                }
            }
        });
        // Opens an article fetched by a banner tap, and a cached sign-in decides the route. On
        // success the collected check runs, and the isCollected observer navigates with its
        // answer. On failure the article opens at once as not collected. Both paths reset the
        // article and collect state before navigating, so the stored values cannot trigger the
        // same navigation again.
        this.viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(@Nullable final ArticleDto articleDto) {
                if (articleDto != null) {
                    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                        @Override
                        public void signOutSuccess() {
                        }

                        @Override
                        public void signOutFail(Exception exception) {
                        }

                        @Override
                        public void signInSuccess(String s) {
                            collectViewModel.checkIsCollected(articleDto.id, "article");
                        }

                        @Override
                        public void signInFail(Exception exception) {
                            // Re-reads the live value and checks the current destination, because
                            // the callback may arrive after the article was reset or after the
                            // user has left this screen.
                            ArticleDto value = viewModel.getArticleLiveData().getValue();
                            if (value != null && SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                                ArticleFragmentArgs articleFragmentArgs = (new ArticleFragmentArgs.Builder(value, false)).build();
                                collectViewModel.reset();
                                viewModel.resetArticle();
                                SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_articleFragment, articleFragmentArgs.toBundle());
                            }
                        }

                        @Override
                        public void needChangePassword(ChallengeContinuation continuation) {
                        }
                    }).signInByCache(mContext);
                }
            }
        });
        // Status of the collect view model; a failed program lookup shows a short toast instead of
        // a dialog.
        this.collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus status) {
                SearchFragment.this.dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        SearchFragment.this.showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        SearchFragment.this.showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_GET_PROGRAM_BY_ID_FAIL:
                        Toast.makeText(mContext, "取得節目資料失敗", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
        this.collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                SearchFragment.this.dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code.intValue();
                    switch (code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!SearchFragment.this.isConfirmDialogShowing()) {
                                SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            SearchFragment.this.showDefaultErrorMessage();
                    }

                    collectViewModel.clearErrorMessage();
                }
            }
        });
        // Status of the program lookups started by banner and list taps, handled like the search
        // status but without the search-specific cases.
        this.programViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus dataStatus) {
                SearchFragment.this.dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        SearchFragment.this.showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        SearchFragment.this.showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        programViewModel.resetDataStatus();
                        SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // Switches on the boxed error code directly; the null check above keeps the unboxing for
        // the int case labels from failing.
        this.programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                SearchFragment.this.dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!SearchFragment.this.isConfirmDialogShowing()) {
                                SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            SearchFragment.this.showDefaultErrorMessage();
                    }

                    programViewModel.clearErrorMessage();
                }
            }
        });
        // Pages of a filtered program search arrive here and are always appended. Callers that
        // start a fresh search empty the adapter first, so the first page lands in an empty list.
        // An adapter and a linear layout are attached only if the list has none yet, and the
        // highlight flag is applied on each page.
        this.viewModel.getSearchResultLiveData().observe(this, new Observer<SearchResultDto>() {
            @Override
            public void onChanged(@Nullable SearchResultDto searchResultDto) {
                if (searchResultDto != null) {
                    // hitsCount fills the count text through the search_count format string.
                    setProgramProductList(searchResultDto, false, Objects.nonNull(searchResultDto.nextOffset));
                    binding.searchCount.setText(String.format(getResources().getString(R.string.search_count), searchResultDto.hitsCount));
                    if (binding.searchList.getAdapter() == null) {
                        binding.searchList.setAdapter(searchListAdapter);
                        binding.searchList.setLayoutManager(new LinearLayoutManager(mContext));
                    }

                    searchListAdapter.setEnableHeightLight(enableHighLight);
                }
            }
        });
        // Further package pages from load-more are appended here; the first page comes from the
        // combined search.
        this.viewModel.getSearchPackageResultLiveData().observe(this, new Observer<SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>>>() {
            @Override
            public void onChanged(@Nullable SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>> index) {
                if (index != null) {
                    setPackageList(index.found, false, Objects.nonNull(index.nextOffset));
                }
            }
        });
        // Further organizer pages are appended the same way as package pages.
        this.viewModel.getSearchOrganizerResultLiveData().observe(this, new Observer<SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>>>() {
            @Override
            public void onChanged(@Nullable SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>> index) {
                if (index != null) {
                    setOrganizerList(index.found, false, Objects.nonNull(index.nextOffset));
                }
            }
        });
        // Builds a new suggestion adapter for each response. Only a non-empty response switches to
        // the suggestion area; an empty one keeps the current area and installs an empty adapter.
        // The banner is shown whenever an ad list with entries is present.
        this.viewModel.getSearchSuggestLiveData().observe(this, new Observer<SearchSuggestDto>() {
            @Override
            public void onChanged(@Nullable SearchSuggestDto searchSuggestDto) {
                new StringBuilder().append("onChanged: suggestDto = ").append(searchSuggestDto);
                BaseQuickAdapter<String, BaseViewHolder> suggestAdapter;
                if (searchSuggestDto != null && searchSuggestDto.found.size() > 0) {
                    new StringBuilder().append("suggestDto found = ").append(searchSuggestDto.found.size());
                    setSearchMode(SearchMode.SUGGESTION);
                    suggestAdapter = new SuggestListAdapter(searchSuggestDto.found);
                    suggestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            setSearchMode(SearchMode.RECOMMEND);
                            // The tapped suggestion becomes the keyword with the cursor at its
                            // end, and the list stays hidden until the search status shows it
                            // again.
                            binding.searchInput.setText((String) adapter.getData().get(position));
                            binding.searchInput.setSelection(((String) adapter.getData().get(position)).length());
                            binding.searchList.setVisibility(View.INVISIBLE);
                            // Without a time range or location a plain keyword search runs.
                            // Otherwise the filtered search runs with all current filters,
                            // in an emptied list from the first page.
                            if (currentTimeRange == null && currentLocation == null) {
                                viewModel.searchProgram((String) adapter.getData().get(position));
                            } else {
                                searchListAdapter.setNewData(Lists.newArrayList());
                                viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
                            }

                            setSearchMode(SearchMode.RESULT);
                        }
                    });
                } else {
                    suggestAdapter = new SuggestListAdapter(Lists.newArrayList());
                }

                binding.suggestList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.suggestList.setAdapter(suggestAdapter);
                if (viewModel.getAdListLiveData().getValue() != null && !((List) viewModel.getAdListLiveData().getValue()).isEmpty()) {
                    binding.banner.setVisibility(View.VISIBLE);
                } else {
                    binding.banner.setVisibility(View.GONE);
                }
            }
        });
        // A null response or a null keyword list leaves the hot keyword area as it was.
        this.viewModel.getSearchHotKeyWordsLiveData().observe(this, new Observer<SearchKeyWordResultDto>() {
            @Override
            public void onChanged(@Nullable SearchKeyWordResultDto searchKeyWordResultDto) {
                if (searchKeyWordResultDto == null) {
                    return;
                }
                if (searchKeyWordResultDto.keywords == null) {
                    return;
                }
                setHotKeyList(viewModel.getSearchHotKeyWordsLiveData().getValue());
                // Visibility here follows the keyword count alone, after setHotKeyList has already
                // set it from the merged VIP and keyword list.
                binding.searchHotKeywordLayout.setVisibility(searchKeyWordResultDto.keywords.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Builds the city picker from the area list. updateFilterLocation runs first, so the
        // button label is refreshed even when the list is null.
        this.viewModel.getAreasLiveData().observe(this, new Observer<List<AreaDto>>() {
            @Override
            public void onChanged(@Nullable List<AreaDto> areaDtos) {
                updateFilterLocation();
                if (areaDtos == null) {
                    return;
                }
                RecyclerView cityList = (RecyclerView) cityPickerView.findViewById(R.id.cityList);
                List<LocationSection> allList = Lists.newArrayList();
                List<LocationSection> headerList = Lists.newArrayList();

                // Each area becomes one header followed by its cities. headerList holds the same
                // header objects as allList, and each city's selected flag comes from
                // currentCities, so reopening the picker shows the committed choice.
                for (AreaDto areaDto : areaDtos) {
                    LocationSection locationSection = new LocationSection(true, areaDto.name);
                    allList.add(locationSection);
                    headerList.add(locationSection);

                    for (CityDto city : areaDto.cities) {
                        city.selected = currentCities.contains(city.value);
                        allList.add(new LocationSection(city));
                    }
                }

                // The anyWhere option reads as selected exactly when the adapter reports no city
                // picked.
                FilterLocationTagGroupAdapter locationAdapter = new FilterLocationTagGroupAdapter(headerList, allList, new FilterLocationTagGroupAdapter.FilterLocationTagGroupAdapterListener() {
                    @Override
                    public void onSelectCount(int selectCount) {
                        cityPickerView.findViewById(R.id.anyWhere).setSelected(selectCount == 0);
                    }
                });
                cityList.setLayoutManager(new LinearLayoutManager(mContext));
                cityList.setAdapter(locationAdapter);
            }
        });
        // Builds the category picker. On the first delivery after arriving from Explore with a
        // category, it also preselects that category, requests its ads and starts the first
        // search.
        this.viewModel.getCategoriesLiveData().observe(this, new Observer<List<CategoryDto>>() {
            @Override
            public void onChanged(@Nullable List<CategoryDto> categoryDtos) {
                updateFilterCategory();
                if (categoryDtos == null) {
                    return;
                }
                RecyclerView categoryList = (RecyclerView) categoryPickerView.findViewById(R.id.categoryList);
                List<CategorySection> allList = Lists.newArrayList();
                List<CategorySection> headerList = Lists.newArrayList();

                // Only visible subtypes are counted. A category with at least one visible subtype
                // lists all its subtypes, hidden ones included, each marked selected from
                // currentCategories.
                for (CategoryDto categoryDto : categoryDtos) {
                    int cnt = 0;
                    for (SubtypeDto subtypeDto : categoryDto.subtypes) {
                        if (!subtypeDto.hidden) {
                            ++cnt;
                        }
                    }

                    CategorySection categorySection = new CategorySection(true, categoryDto.name);
                    allList.add(categorySection);
                    headerList.add(categorySection);
                    if (cnt > 0) {
                        for (SubtypeDto subtypeDto : categoryDto.subtypes) {
                            subtypeDto.selected = currentCategories.contains(subtypeDto.value);
                            allList.add(new CategorySection(subtypeDto));
                        }
                        continue;
                    }

                    // a category without visible subtypes is offered as a single "all" option
                    SubtypeDto allItem = new SubtypeDto();
                    allItem.name = categoryDto.name;
                    // The synthetic value is the category name plus -all; a category named X gets
                    // X-all, the same form the preset and confirm code store in currentCategories.
                    allItem.selected = currentCategories.contains(categoryDto.name + "-all");
                    allItem.value = categoryDto.name + "-all";
                    allItem.hidden = Boolean.FALSE;
                    allList.add(new CategorySection(allItem));
                }

                FilterCategoryTagGroupAdapter categoryAdapter = new FilterCategoryTagGroupAdapter(headerList, allList, new FilterCategoryTagGroupAdapter.FilterCategoryTagGroupAdapterListener() {
                    @Override
                    public void onSelectCount(int selectCount) {
                        categoryPickerView.findViewById(R.id.anyKind).setSelected(selectCount == 0);
                    }
                });
                // Preset from Explore: every non-header option whose value contains the category's
                // keyword string is added to currentCategories, the label is set, and that
                // category's ads are requested. The handicap case requests no ads, and the
                // other-art case stores the name plus -all instead of the value.
                switch (category) {
                    case ExploreFragment.CATEGORY_EXHIBITION:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_exhibition))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_exhibition) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.explore_category_exhibition);
                        viewModel.getAdListByType(TYPE_EXHIBITION);
                        break;
                    case ExploreFragment.CATEGORY_MOVIE:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_movie))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_movie) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.explore_category_movie);
                        viewModel.getAdListByType(TYPE_MOVIE);
                        break;
                    case ExploreFragment.CATEGORY_MUSIC:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_music))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_music) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_category_multi);
                        viewModel.getAdListByType(TYPE_MUSIC);
                        break;
                    case ExploreFragment.CATEGORY_LEARN:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_event_learn))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_event_learn) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_category_multi);
                        viewModel.getAdListByType(TYPE_LEARN);
                        break;
                    case ExploreFragment.CATEGORY_DRAMA:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_drama))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_drama) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_category_multi);
                        viewModel.getAdListByType(TYPE_DRAMA);
                        break;
                    case ExploreFragment.CATEGORY_PRODUCT:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_other_commodity))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_other_commodity) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_sub_category_product);
                        viewModel.getAdListByType(TYPE_PRODUCT);
                        break;
                    case ExploreFragment.CATEGORY_DANCE:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_dance))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_dance) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_category_multi);
                        viewModel.getAdListByType(TYPE_DANCE);
                        break;
                    case ExploreFragment.CATEGORY_ART_CONCERT:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_concert))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_concert) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_category_pop_music);
                        viewModel.getAdListByType(TYPE_CONCERT);
                        break;
                    case ExploreFragment.CATEGORY_CHILD:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_child))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_child) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.explore_category_child);
                        viewModel.getAdListByType(TYPE_CHILD);
                        break;
                    // No ad request for this category; the label uses the same string resource as
                    // the match.
                    case ExploreFragment.CATEGORY_HANDICAP:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_handicap))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_handicap) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_sub_category_handicap);
                        break;
                    case ExploreFragment.CATEGORY_OPERA:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader) {
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_opera))) {
                                    currentCategories.add(((SubtypeDto) section.t).value);
                                    continue;
                                }
                                if (((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_category_opera) + "-all")) {
                                    currentCategories.add(((SubtypeDto) section.t).name + "-all");
                                }
                            }
                        }

                        strFilterCategory = getString(R.string.search_sub_category_opera);
                        viewModel.getAdListByType(TYPE_OPERA);
                        break;
                    // Only the name plus -all is stored for matching options here.
                    case ExploreFragment.CATEGORY_ART_OTHER:
                        for (SectionEntity section : allList) {
                            if (!section.isHeader && ((SubtypeDto) section.t).value.contains(getResources().getString(R.string.search_sub_category_other))) {
                                currentCategories.add(((SubtypeDto) section.t).name + "-all");
                            }
                        }

                        strFilterCategory = getString(R.string.search_sub_category_other);
                        viewModel.getAdListByType(TYPE_OTHER);
                        break;
                    default:
                        break;
                }

                // All three texts are set because a ToggleButton replaces its text with textOn or
                // textOff whenever its checked state changes.
                binding.category.setTextOff(strFilterCategory);
                binding.category.setTextOn(strFilterCategory);
                binding.category.setText(strFilterCategory);
                // a category passed in through the arguments triggers the first search only once
                if (category != -1) {
                    // Before each preset search, category is set back to -1, so later deliveries
                    // of the category list reach the default case above and skip this block.
                    currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
                    // Products sort by popularity. currentOrderRule is set to HOT before tab 1 is
                    // selected, so the tab listener finds no change and returns without a second
                    // search.
                    if (category == ExploreFragment.CATEGORY_PRODUCT) {
                        category = -1;
                        viewModel.searchProgramByOffset(binding.searchInput.getText().toString(), 0, currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, OrderRule.HOT.value, currentLocation);
                        currentOrderRule = OrderRule.HOT;
                        initOrderByCategory = false;
                        binding.orderTabLayout.getTabAt(1).select();
                    } else {
                        // Other categories search with the start-time order and select tab 2.
                        // currentOrderRule is set to ON_SALE_TIME and initOrderByCategory to true
                        // first. The listener therefore sees a change, records START_TIME as the
                        // rule, clears the flag and returns without searching. Afterwards
                        // currentOrderRule is START_TIME, matching the search already sent.
                        category = -1;
                        viewModel.searchProgramByOffset(binding.searchInput.getText().toString(), 0, currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, OrderRule.START_TIME.value, currentLocation);
                        currentOrderRule = OrderRule.ON_SALE_TIME;
                        initOrderByCategory = true;
                        binding.orderTabLayout.getTabAt(2).select();
                        binding.category.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                        binding.category.setChecked(false);
                    }
                }

                categoryList.setLayoutManager(new LinearLayoutManager(mContext));
                categoryList.setAdapter(categoryAdapter);
            }
        });
        // First load of hot keywords; the observer above fills the tag group.
        this.viewModel.getSearchHotKeyWordList();
        // Opens a program fetched by a banner or list tap, with the same sign-in split as
        // articles. A signed-in user goes through the collected check; a signed-out user navigates
        // at once as not collected.
        this.programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(@Nullable final ProgramDto programDto) {
                if (programDto != null) {
                    SearchFragment.this.dismissBusyMask();
                    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                        @Override
                        public void signOutSuccess() {
                        }

                        @Override
                        public void signOutFail(Exception exception) {
                        }

                        @Override
                        public void signInSuccess(String s) {
                            collectViewModel.checkIsCollected(programDto.id, "program");
                        }

                        @Override
                        public void signInFail(Exception exception) {
                            // Unlike the article path, this also requires the fragment to be
                            // visible.
                            if (programDto != null && SearchFragment.this.isVisible() && SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                                ProgramFragmentArgs args = (new ProgramFragmentArgs.Builder(false, false, programDto, null, null, null)).build();
                                collectViewModel.reset();
                                programViewModel.resetProgram();
                                SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_programFragment, args.toBundle());
                            }
                        }

                        @Override
                        public void needChangePassword(ChallengeContinuation continuation) {
                        }
                    }).signInByCache(mContext);
                }
            }
        });
        // Labels the current Explore category for banner logging, then renders the ads. Once the
        // preset search has set category back to -1, the label is empty.
        this.viewModel.getAdListLiveData().observe(this, new Observer<List<AdDto>>() {
            @Override
            public void onChanged(@Nullable List<AdDto> adDtos) {
                String currentPage;
                switch (category) {
                    case ExploreFragment.CATEGORY_EXHIBITION:
                        currentPage = "categ-展覽";
                        break;
                    case ExploreFragment.CATEGORY_MOVIE:
                        currentPage = "categ-電影";
                        break;
                    case ExploreFragment.CATEGORY_MUSIC:
                        currentPage = "categ-音樂";
                        break;
                    case ExploreFragment.CATEGORY_LEARN:
                        currentPage = "categ-活動/學習";
                        break;
                    case ExploreFragment.CATEGORY_DRAMA:
                        currentPage = "categ-戲劇";
                        break;
                    case ExploreFragment.CATEGORY_DANCE:
                        currentPage = "categ-舞蹈";
                        break;
                    case ExploreFragment.CATEGORY_ART_CONCERT:
                        currentPage = "categ-演唱會";
                        break;
                    case ExploreFragment.CATEGORY_CHILD:
                        currentPage = "categ-親子";
                        break;
                    case ExploreFragment.CATEGORY_HANDICAP:
                        currentPage = "categ-免費身障";
                        break;
                    case ExploreFragment.CATEGORY_OPERA:
                        currentPage = "categ-音樂劇";
                        break;
                    case ExploreFragment.CATEGORY_ART_OTHER:
                        currentPage = "categ-其他";
                        break;
                    default:
                        currentPage = "";
                }

                viewModel.logViewSearchBannerItemList(currentPage, adDtos);
                SearchFragment.this.setBannerData(adDtos);
            }
        });
        this.searchListAdapter.setEmptyView(this.getEmptyView());
        this.searchListAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        this.mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(@Nullable OpenArtsTicketCacheService.DataStatus dataStatus) {
                SearchFragment.this.dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        SearchFragment.this.showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        SearchFragment.this.showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // Each cart summary restarts the countdown on the cart button and updates the item badge.
        this.mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(@Nullable CartBriefDto cartBriefDto) {
                SearchFragment.this.startCountdown(cartBriefDto, true, new ToggleButton[]{binding.cart});
                SearchFragment.this.setItemCount(cartBriefDto, new TextView[]{binding.itemCount});
            }
        });
        // Same shared error handling as above, with an incomplete profile also ignored.
        this.mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ErrorData errorData) {
                SearchFragment.this.dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code.intValue();
                    switch (code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!SearchFragment.this.isConfirmDialogShowing()) {
                                SearchFragment.this.showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        default:
                            SearchFragment.this.showDefaultErrorMessage();
                    }

                    mainViewModel.clearErrorMessage();
                }
            }
        });
        // Navigates once the collected check answers. An article pending in the search view model
        // wins over a program pending in the program view model. Whichever one is used is reset
        // together with the collect state, so the same value cannot navigate twice.
        this.collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isCollected) {
                if (isCollected == null) {
                    return;
                }
                ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();
                if (articleDto != null) {
                    if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                        ArticleFragmentArgs articleFragmentArgs = (new ArticleFragmentArgs.Builder(articleDto, isCollected.booleanValue())).build();
                        collectViewModel.reset();
                        viewModel.resetArticle();
                        SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_articleFragment, articleFragmentArgs.toBundle());
                    }
                } else if (programDto != null && SearchFragment.this.isVisible() && SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                    ProgramFragmentArgs programFragmentArgs = (new ProgramFragmentArgs.Builder(false, isCollected.booleanValue(), programDto, null, null, null)).build();
                    collectViewModel.reset();
                    programViewModel.resetProgram();
                    SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_programFragment, programFragmentArgs.toBundle());
                }
            }
        });
        // Initial loads: the cart summary, then areas and categories, whose observers build the
        // two picker lists once the view exists.
        this.mainViewModel.getCartBriefInfo();
        this.viewModel.getAreaList();
        this.viewModel.getCategoryList();
        // Completable.complete observed on the main thread runs the block after the current
        // main-thread work, by which point the view is normally created; the binding checks cover
        // the case where it is not. The keyboard opens only for a plain search entry, with neither
        // a category nor a keyword in the arguments.
        Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                if (SearchFragmentArgs.fromBundle(SearchFragment.this.getArguments()).getCategoryType() == -1 && TextUtils.isEmpty(SearchFragmentArgs.fromBundle(SearchFragment.this.getArguments()).getKey()) && binding != null && binding.searchInput != null) {
                    binding.searchInput.requestFocus();
                    // "input_method" is Context.INPUT_METHOD_SERVICE.
                    InputMethodManager imm = (InputMethodManager) SearchFragment.this.getActivity().getSystemService("input_method");
                    imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // Checks whether the device location settings satisfy the request. If the failure can be
        // resolved, the system resolution dialog is launched on the activity with request code
        // 500, and a failed launch is ignored.
        this.createLocRequest();
        LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder()).addLocationRequest(this.mRequest);
        LocationServices.getSettingsClient(this.mContext).checkLocationSettings(builder.build()).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(SearchFragment.this.getActivity(), 500);
                    } catch (IntentSender.SendIntentException sendException) {
                    }
                }
            }
        });
        // The same client serves both the periodic updates and the one-off getLastLocation used by
        // the distance sort.
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.mContext);
        this.mCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                new StringBuilder().append("locationAvailability is ").append(locationAvailability.isLocationAvailable());
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                new StringBuilder().append("received ").append(locationResult.getLocations().size()).append(" locations");
            }
        };
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.search_frag, container, false);
        return this.binding.getRoot();
    }

    /**
     * The three pickers are inflated before the tabs and adapters, because the updateFilter
     * methods and getInvisibleCategories read their views. initAdapter then swaps in new adapters
     * bound to this RecyclerView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initLocationPikerDialog();
        this.initCategoryPikerDialog();
        this.initDatePikerDialog();
        this.initOptionTabs();
        initAdapter();
        this.collectViewModel.getCollectProgramList(1);
        // Adds each dy to offset; the field notes how it is restored.
        this.binding.searchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offset += dy;
            }
        });
        // Returns to the recommend area, hides the banner, and clears both the keyword and the
        // view model's search.
        this.binding.clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.banner.setVisibility(View.GONE);
                setSearchMode(SearchMode.RECOMMEND);
                binding.searchInput.setText("");
                viewModel.clearSearch();
                OpenArtsUtil.getInstance().hideKeyBoard(SearchFragment.this.getActivity(), SearchFragment.this.getView());
            }
        });
        // Runs a search on the keyboard Done action. It hides the keyboard and the list, empties
        // the program adapter, resets the sort to default and refreshes the category ads before
        // searching.
        this.binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty input is ignored, and
                // returning false leaves the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && binding.searchInput.getText().length() > 0) {
                    OpenArtsUtil.getInstance().hideKeyBoard(SearchFragment.this.getActivity(), SearchFragment.this.getView());
                    binding.searchList.setVisibility(View.INVISIBLE);
                    searchListAdapter.setNewData(Lists.newArrayList());
                    searchListAdapter.notifyDataSetChanged();
                    // resetOrderRule selects the default tab after setting currentOrderRule to
                    // DEFAULT, so the tab listener finds no change and the search below is the
                    // only one sent.
                    resetOrderRule();
                    switch (category) {
                        case ExploreFragment.CATEGORY_EXHIBITION:
                            viewModel.getAdListByType(TYPE_EXHIBITION);
                            break;
                        case ExploreFragment.CATEGORY_MOVIE:
                            viewModel.getAdListByType(TYPE_MOVIE);
                            break;
                        case ExploreFragment.CATEGORY_MUSIC:
                            viewModel.getAdListByType(TYPE_MUSIC);
                            break;
                        case ExploreFragment.CATEGORY_LEARN:
                            viewModel.getAdListByType(TYPE_LEARN);
                            break;
                        case ExploreFragment.CATEGORY_DRAMA:
                            viewModel.getAdListByType(TYPE_DRAMA);
                            break;
                        case ExploreFragment.CATEGORY_DANCE:
                            viewModel.getAdListByType(TYPE_DANCE);
                            break;
                        case ExploreFragment.CATEGORY_ART_CONCERT:
                            viewModel.getAdListByType(TYPE_CONCERT);
                            break;
                        case ExploreFragment.CATEGORY_CHILD:
                            viewModel.getAdListByType(TYPE_CHILD);
                            break;
                        case ExploreFragment.CATEGORY_OPERA:
                            viewModel.getAdListByType(TYPE_OPERA);
                            break;
                        case ExploreFragment.CATEGORY_ART_OTHER:
                            viewModel.getAdListByType(TYPE_OTHER);
                            break;
                        default:
                            break;
                    }

                    // Without a time range or location a plain keyword search runs. Otherwise the
                    // filtered search runs with all current filters in an emptied list from the
                    // first page.
                    if (currentTimeRange == null && currentLocation == null) {
                        viewModel.searchProgram(binding.searchInput.getText().toString());
                    } else {
                        searchListAdapter.setNewData(Lists.newArrayList());
                        viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });
        // Tapping the keyword box closes any open filter panel.
        this.binding.searchInput.setOnClickListener(v -> showFilterView(null));
        this.binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
        // Empty text returns to the recommend area. Non-empty text requests suggestions only while
        // the box has focus, so text set by code starts no suggestion lookup unless the box is
        // focused.
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    setSearchMode(SearchMode.RECOMMEND);
                    binding.clearSearch.setVisibility(View.GONE);
                } else if (binding.searchInput.isFocused()) {
                    viewModel.getSearchSuggestion(s.toString());
                    binding.clearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hot keyword tags and history tags follow one flow: the tag text becomes the keyword, the
        // sort resets, and the plain or the filtered search runs depending on whether a time range
        // or location is set.
        this.binding.hotSearchTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                binding.searchInput.setText(tagView.getText());
                binding.searchList.setVisibility(View.INVISIBLE);
                resetOrderRule();
                if (currentTimeRange == null && currentLocation == null) {
                    viewModel.searchProgram(tagView.getText().toString());
                } else {
                    // The filtered search here empties the old results and starts from the first page.
                    searchListAdapter.setNewData(Lists.newArrayList());
                    viewModel.searchProgram(tagView.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
                }

                binding.searchInput.setSelection(tagView.length());
            }
        });
        this.binding.searchRecordTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                binding.searchInput.setText(tagView.getText());
                binding.searchList.setVisibility(View.INVISIBLE);
                resetOrderRule();
                if (currentTimeRange == null && currentLocation == null) {
                    viewModel.searchProgram(tagView.getText().toString());
                } else {
                    searchListAdapter.setNewData(Lists.newArrayList());
                    viewModel.searchProgram(tagView.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
                }

                binding.searchInput.setSelection(tagView.length());
            }
        });
        // History is shown reversed, so the last stored keyword comes first, and the layout hides
        // when there is none.
        List<String> searchRecords = CoreSharedHelper.getInstance().getSearchRecord();
        if (searchRecords != null && CoreSharedHelper.getInstance().getSearchRecord().size() > 0) {
            List<String> searchRecord = CoreSharedHelper.getInstance().getSearchRecord();
            Collections.reverse(searchRecord);
            this.binding.searchRecordTagGroup.setTags(searchRecord);
            this.binding.searchRecordLayout.setVisibility(CoreSharedHelper.getInstance().getSearchRecord().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            this.binding.searchRecordLayout.setVisibility(View.GONE);
        }

        // Clears the stored history and empties the tags.
        this.binding.clearSearchRecord.setOnClickListener(v -> {
            CoreSharedHelper.getInstance().clearSearchRecord();
            binding.searchRecordLayout.setVisibility(View.GONE);
            binding.searchRecordTagGroup.setTags(Lists.newArrayList());
        });
        // Opening the city picker syncs it with the committed currentCities, discarding picks left
        // from a cancelled visit. If the list has no adapter yet, the areas are requested and
        // their observer builds one. Opening one panel unchecks the other filter buttons, and
        // unchecking closes the panel.
        this.binding.location.setOnClickListener(v -> {
            if (binding.location.isChecked()) {
                if (((RecyclerView) cityPickerView.findViewById(R.id.cityList)).getAdapter() != null) {
                    cityPickerView.findViewById(R.id.anyWhere).setSelected(currentCities.isEmpty());
                    ((FilterLocationTagGroupAdapter) ((RecyclerView) cityPickerView.findViewById(R.id.cityList)).getAdapter()).setSelectOpts(currentCities);
                } else {
                    viewModel.getAreaList();
                }

                showFilterView(cityPickerView);
                uncheckOtherFilterBtn(binding.location);
            } else {
                showFilterView(null);
            }
        });
        // Works like the city picker, for categories.
        this.binding.category.setOnClickListener(v -> {
            if (binding.category.isChecked()) {
                if (((RecyclerView) categoryPickerView.findViewById(R.id.categoryList)).getAdapter() != null) {
                    categoryPickerView.findViewById(R.id.anyKind).setSelected(currentCategories.isEmpty());
                    ((FilterCategoryTagGroupAdapter) ((RecyclerView) categoryPickerView.findViewById(R.id.categoryList)).getAdapter()).setSelectOptions(currentCategories);
                } else {
                    viewModel.getCategoryList();
                }

                showFilterView(categoryPickerView);
                uncheckOtherFilterBtn(binding.category);
            } else {
                showFilterView(null);
            }
        });
        // Opening the date picker highlights the committed preset option; a committed calendar
        // range is left as the picker already holds it.
        this.binding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.date.isChecked()) {
                    if (DateRangeFilter.DATE_PIKER != currentDateRange) {
                        setDateRangeSelected(currentDateRange);
                    }

                    showFilterView(datePickerView);
                    uncheckOtherFilterBtn(binding.date);
                } else {
                    showFilterView(null);
                }
            }
        });
        // Cart taps sign in from the cache. Success opens the cart; failure opens the auth screen
        // with cart and program-list arguments. Both paths check first that this screen is still
        // the current destination.
        this.binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception exception) {
                    }

                    @Override
                    public void signInSuccess(String s) {
                        if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                            CartFragmentArgs cartFragmentArgs = (new CartFragmentArgs.Builder(null, null)).build();
                            SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                            SearchFragment.this.dismissBusyMask();
                            AuthFragmentArgs authFragmentArgs = (new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null)).build();
                            SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_authFragment, authFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {
                    }
                }).signInByCache(mContext);
            }
        });
        this.binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception exception) {
                    }

                    @Override
                    public void signInSuccess(String s) {
                        if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                            CartFragmentArgs cartFragmentArgs = (new CartFragmentArgs.Builder(null, null)).build();
                            SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                            SearchFragment.this.dismissBusyMask();
                            AuthFragmentArgs authFragmentArgs = (new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null)).build();
                            SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_authFragment, authFragmentArgs.toBundle());
                        }
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {
                    }
                }).signInByCache(mContext);
            }
        });
        // The label names what the next tap does: when highlighting turns off it shows the on
        // label, and the reverse, and onResume follows the same rule. All three adapters receive
        // the new flag.
        this.binding.highlightSwitch.setOnClickListener(v -> {
            if (enableHighLight) {
                binding.highlightSwitch.setText(getResources().getString(R.string.search_highlight_on));
            } else {
                binding.highlightSwitch.setText(getResources().getString(R.string.search_highlight_off));
            }

            enableHighLight = !enableHighLight;
            searchListAdapter.setEnableHeightLight(enableHighLight);
            searchPackageAdapter.setEnableHeightLight(enableHighLight);
            searchOrganizerAdapter.setEnableHeightLight(enableHighLight);
        });
        // One-shot search for the argument keyword. searchTarget is cleared afterwards, so a later
        // onViewCreated does not repeat it.
        if (!TextUtils.isEmpty(this.searchTarget)) {
            this.binding.searchInput.setText(this.searchTarget);
            this.binding.searchInput.setSelection(this.searchTarget.length());
            this.resetOrderRule();
            if (this.currentTimeRange == null && this.currentLocation == null) {
                this.viewModel.searchProgram(this.searchTarget);
            } else {
                this.searchListAdapter.setNewData(Lists.newArrayList());
                this.viewModel.searchProgram(this.searchTarget, this.currentCities, this.currentCategories, this.getInvisibleCategories(), Lists.newArrayList(), this.currentTimeRange, this.currentOrderRule.value, this.currentLocation);
            }

            this.searchTarget = null;
        }
    }

    /**
     * Shows ads in one of three ways. No ads hides the banner. One ad shows a single image whose
     * tap follows the same type dispatch. More than one fills the auto-playing carousel, with a
     * 2500 ms delay and no indicator.
     */
    public void setBannerData(List<AdDto> adList) {
        if (adList == null || adList.isEmpty()) {
            this.binding.banner.setVisibility(View.GONE);
            return;
        }
        // Carousel branch: one BannerItemBean per ad in list order, so a click position indexes
        // adList directly.
        if (adList.size() > 1) {
            this.binding.banner.setVisibility(View.VISIBLE);
            this.binding.singleAdView.setVisibility(View.GONE);
            List<BannerItemBean> bannerItems = Lists.newArrayList();

            for (AdDto ad : adList) {
                bannerItems.add(new BannerItemBean(ad.imageUrl));
            }

            this.binding.banner.setData(bannerItems, new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideApp.with(context).load(path).into(imageView);
                }
            }).setPageTransformer(new ZoomOutPageTransformer()).setAutoPlay(adList.size() > 1).setShowIndicator(false).setDelayedTime(2500).setOnBannerClickListener(new BannerViewPager.OnClickBannerListener() {
                @Override
                public void OnClickLister(View view, int position) {
                    // Page label for logging the promotion click, built from the Explore category
                    // as in the ad observer.
                    String currentPage;
                    switch (category) {
                        case ExploreFragment.CATEGORY_EXHIBITION:
                            currentPage = "categ-展覽";
                            break;
                        case ExploreFragment.CATEGORY_MOVIE:
                            currentPage = "categ-電影";
                            break;
                        case ExploreFragment.CATEGORY_MUSIC:
                            currentPage = "categ-音樂";
                            break;
                        case ExploreFragment.CATEGORY_LEARN:
                            currentPage = "categ-活動/學習";
                            break;
                        case ExploreFragment.CATEGORY_DRAMA:
                            currentPage = "categ-戲劇";
                            break;
                        case ExploreFragment.CATEGORY_DANCE:
                            currentPage = "categ-舞蹈";
                            break;
                        case ExploreFragment.CATEGORY_ART_CONCERT:
                            currentPage = "categ-演唱會";
                            break;
                        case ExploreFragment.CATEGORY_CHILD:
                            currentPage = "categ-親子";
                            break;
                        case ExploreFragment.CATEGORY_HANDICAP:
                            currentPage = "categ-免費身障";
                            break;
                        case ExploreFragment.CATEGORY_OPERA:
                            currentPage = "categ-音樂劇";
                            break;
                        case ExploreFragment.CATEGORY_ART_OTHER:
                            currentPage = "categ-其他";
                            break;
                        default:
                            currentPage = "";
                    }

                    viewModel.logViewSearchBannerPromotion(currentPage, adList.get(position), position);
                    // Program and article taps only start a fetch; the program and article
                    // observers in onCreate finish the navigation after sign-in. Package and topic
                    // taps navigate directly once the destination check passes.
                    int type = adList.get(position).type;
                    switch (type) {
                        case AD_TYPE_PROGRAM:
                            programViewModel.getProgramById(adList.get(position).content.id, ProgramViewModel.ProgramStackItem.ProgramType.SEARCH, false);
                            break;
                        case AD_TYPE_ARTICLE:
                            SearchFragment.this.showBusyMask();
                            viewModel.getArticleById(adList.get(position).content.id);
                            break;
                        case AD_TYPE_LINK:
                            // Links open in any installed app that handles ACTION_VIEW for the
                            // URL.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adList.get(position).content.url));
                            try {
                                SearchFragment.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles this link.
                            }
                            break;
                        case AD_TYPE_PACKAGE:
                            if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                                PackageFragmentArgs packageFragmentArgs = (new PackageFragmentArgs.Builder(adList.get(position).content.id, false)).build();
                                SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_packageFragment, packageFragmentArgs.toBundle());
                            }
                            break;
                        case AD_TYPE_TOPIC:
                            if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                                TopicFragmentArgs topicFragmentArgs = (new TopicFragmentArgs.Builder(adList.get(position).content.id, false, (String) null)).build();
                                SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_topicFragment, topicFragmentArgs.toBundle());
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Accessibility services skip the carousel.
            this.binding.banner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            // Single-ad branch: the carousel becomes INVISIBLE, which keeps its layout space, and
            // the image view shows the one ad.
            this.binding.banner.setVisibility(View.INVISIBLE);
            this.binding.singleAdView.setVisibility(View.VISIBLE);
            GlideApp.with(this.mContext).load(adList.get(0).imageUrl).into(this.binding.singleAdView);
            // Same dispatch as the carousel, but without logging a promotion click.
            this.binding.singleAdView.setOnClickListener(view -> {
                int type = adList.get(0).type;
                switch (type) {
                    case AD_TYPE_PROGRAM:
                        programViewModel.getProgramById(adList.get(0).content.id, ProgramViewModel.ProgramStackItem.ProgramType.SEARCH, false);
                        break;
                    case AD_TYPE_ARTICLE:
                        showBusyMask();
                        viewModel.getArticleById(adList.get(0).content.id);
                        break;
                    case AD_TYPE_LINK:
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adList.get(0).content.url)));
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this link.
                        }
                        break;
                    case AD_TYPE_PACKAGE:
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                            PackageFragmentArgs packageFragmentArgs = (new PackageFragmentArgs.Builder(adList.get(0).content.id, false)).build();
                            getNavController().navigate(R.id.action_searchFragment_to_packageFragment, packageFragmentArgs.toBundle());
                        }
                        break;
                    case AD_TYPE_TOPIC:
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                            TopicFragmentArgs topicFragmentArgs = (new TopicFragmentArgs.Builder(adList.get(0).content.id, false, (String) null)).build();
                            getNavController().navigate(R.id.action_searchFragment_to_topicFragment, topicFragmentArgs.toBundle());
                        }
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Syncs the category button with currentCategories: it is selected when any category is set,
     * shows the default label when none is, and anyKind is selected when none is. Needs
     * categoryPickerView to be inflated.
     */
    private void updateFilterCategory() {
        this.binding.category.setSelected(!this.currentCategories.isEmpty());
        if (this.currentCategories.isEmpty()) {
            this.strFilterCategory = this.getString(R.string.search_category);
        }

        this.binding.category.setTextOff(this.strFilterCategory);
        this.binding.category.setTextOn(this.strFilterCategory);
        this.binding.category.setText(this.strFilterCategory);
        this.categoryPickerView.findViewById(R.id.anyKind).setSelected(this.currentCategories.isEmpty());
    }

    /**
     * Inflates the category panel and wires its three buttons. Cancel keeps the committed
     * categories, anyKind clears the adapter's options and then confirms, and confirm commits and
     * searches.
     */
    private void initCategoryPikerDialog() {
        this.categoryPickerView = View.inflate(this.mContext, R.layout.category_picker_dialog, null);
        RecyclerView categoryList = (RecyclerView) this.categoryPickerView.findViewById(R.id.categoryList);
        this.updateFilterCategory();
        // Cancel only closes the panel and restores anyKind to the committed state; picks left in
        // the adapter are synced back the next time the panel opens.
        this.categoryPickerView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            showFilterView(null);
            categoryPickerView.findViewById(R.id.anyKind).setSelected(currentCategories.isEmpty());
        });
        // Clearing and committing go through performClick on confirm, so they follow the same path
        // as a manual confirm.
        this.categoryPickerView.findViewById(R.id.anyKind).setOnClickListener(v -> {
            categoryPickerView.findViewById(R.id.anyKind).setSelected(true);
            ((FilterCategoryTagGroupAdapter) categoryList.getAdapter()).resetOptions();
            categoryPickerView.findViewById(R.id.confirmButton).performClick();
        });
        // Confirm rebuilds currentCategories from the adapter's getData, reading each entry as a
        // chosen option's value. It then resets the sort, empties the list and runs the filtered
        // search.
        this.categoryPickerView.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            showFilterView(null);
            currentCategories = Lists.newArrayList();
            List sections = ((FilterCategoryTagGroupAdapter) ((RecyclerView) categoryPickerView.findViewById(R.id.categoryList)).getAdapter()).getData();

            for (Object item : sections) {
                CategorySection s = (CategorySection) item;
                currentCategories.add(s.t.value);
            }

            resetOrderRule();
            searchListAdapter.setNewData(Lists.newArrayList());
            viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
            // Highlighting is switched off when the filtered search has no keyword; the date, city
            // and sort paths do the same.
            if (enableHighLight && TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                enableHighLight = false;
                searchListAdapter.setEnableHeightLight(enableHighLight);
            }

            // The button label follows the choice. One option shows its name, several show the
            // multi label, and none shows the default label with the filter icon at the start
            // instead of the dropdown at the end. Choosing two subtypes, for example, gives the
            // multi label and switches to program results.
            if (sections.size() == 1) {
                strFilterCategory = ((CategorySection) sections.get(0)).t.name;
                binding.category.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else if (currentCategories.size() > 1) {
                strFilterCategory = getString(R.string.search_category_multi);
                binding.category.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else {
                strFilterCategory = getString(R.string.search_category);
                binding.category.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icn_filter, 0, 0, 0);
            }

            updateFilterCategory();
            binding.category.setChecked(false);
            // Refreshes or hides the banner for the new category set.
            this.checkIsNeedToShowCategoryAD();
        });
    }

    /**
     * Shows the category banner only when every selected value shares one prefix and all options
     * in that prefix's section are selected. The prefix is the text before the first hyphen, so
     * X-a and X-b both give X. A partial selection hides the banner, and when no header equals the
     * prefix the banner is left unchanged.
     */
    private void checkIsNeedToShowCategoryAD() {
        new StringBuilder().append("checkIsNeedToShowCategoryAD: ").append(this.currentCategories);
        if (!this.currentCategories.isEmpty() && this.areAllItemsWithSamePrefix(this.currentCategories)) {
            String categoryPrefix = this.currentCategories.get(0).split("-")[0];
            RecyclerView categoryList = (RecyclerView) this.categoryPickerView.findViewById(R.id.categoryList);
            FilterCategoryTagGroupAdapter categoryAdapter = (FilterCategoryTagGroupAdapter) categoryList.getAdapter();

            for (FilterCategoryTagGroupAdapter.Section section : categoryAdapter.sections) {
                if (section.section == null || section.section.header == null) {
                    continue;
                }
                SectionEntity header = section.section;
                if (!header.isHeader || !header.header.equals(categoryPrefix)) {
                    continue;
                }

                // The prefix is matched with contains, so the one label that contains another
                // label is tested before it; otherwise the shorter label would match first.
                if (this.currentCategories.size() == section.options.size()) {
                    if (categoryPrefix.contains("音樂劇")) {
                        this.viewModel.getAdListByType(TYPE_OPERA);
                    } else if (categoryPrefix.contains("戲劇")) {
                        this.viewModel.getAdListByType(TYPE_DRAMA);
                    } else if (categoryPrefix.contains("舞蹈")) {
                        this.viewModel.getAdListByType(TYPE_DANCE);
                    } else if (categoryPrefix.contains("親子")) {
                        this.viewModel.getAdListByType(TYPE_CHILD);
                    } else if (categoryPrefix.contains("音樂")) {
                        this.viewModel.getAdListByType(TYPE_MUSIC);
                    } else if (categoryPrefix.contains("展覽")) {
                        this.viewModel.getAdListByType(TYPE_EXHIBITION);
                    } else if (categoryPrefix.contains("電影")) {
                        this.viewModel.getAdListByType(TYPE_MOVIE);
                    } else if (categoryPrefix.contains("活動/學習")) {
                        this.viewModel.getAdListByType(TYPE_LEARN);
                    } else if (categoryPrefix.contains("商品")) {
                        this.viewModel.getAdListByType(TYPE_PRODUCT);
                    } else if (categoryPrefix.contains("演唱會")) {
                        this.viewModel.getAdListByType(TYPE_CONCERT);
                    } else if (categoryPrefix.contains("免費身障席")) {
                        // no banner for this category
                    } else if (categoryPrefix.contains("其他")) {
                        this.viewModel.getAdListByType(TYPE_OTHER);
                    } else {
                        new StringBuilder().append("handleAppLinks: should not be here ").append(categoryPrefix);
                    }
                } else {
                    this.binding.banner.setVisibility(View.GONE);
                }
                return;
            }
            return;
        }
        // Mixed prefixes or no categories at all hide the banner.
        this.binding.banner.setVisibility(View.GONE);
    }

    /**
     * Interval 10 s, fastest interval 5 s, high accuracy.
     */
    private void createLocRequest() {
        // Called in onCreate before the settings check and the location client setup, both of
        // which use mRequest.
        this.mRequest = new LocationRequest();
        this.mRequest.setInterval(10000L);
        this.mRequest.setFastestInterval(5000L);
        this.mRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Shows organizer results. Non-empty input either replaces the list and its snapshot, or is
     * appended after a load-more. The load-more footer, the snapshot flag and the result area
     * follow, and the history tags are refreshed. Null or empty input empties the adapter whatever
     * isReset says.
     */
    private void setOrganizerList(List<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>> organizer, boolean isReset, boolean isHasMore) {
        if (organizer != null && !organizer.isEmpty()) {
            if (isReset) {
                this.currentOrganizerListData.data = organizer;
                this.searchOrganizerAdapter.setNewData(organizer);
            } else {
                this.searchOrganizerAdapter.addData(organizer);
            }

            // loadMoreComplete leaves the adapter ready to request the next page; loadMoreEnd
            // marks the list as finished.
            if (isHasMore) {
                this.searchOrganizerAdapter.loadMoreComplete();
            } else {
                this.searchOrganizerAdapter.loadMoreEnd();
            }

            this.currentOrganizerListData.loadMoreEnable = isHasMore;
            this.setSearchMode(SearchMode.RESULT);
            List<String> searchRecord = CoreSharedHelper.getInstance().getSearchRecord();
            Collections.reverse(searchRecord);
            this.binding.searchRecordTagGroup.setTags(searchRecord);
            this.binding.searchRecordLayout.setVisibility(CoreSharedHelper.getInstance().getSearchRecord().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            this.searchOrganizerAdapter.setNewData(Lists.newArrayList());
            this.searchOrganizerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like setOrganizerList, for packages.
     */
    private void setPackageList(List<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>> packageList, boolean isReset, boolean isHasMore) {
        if (packageList != null && !packageList.isEmpty()) {
            if (isReset) {
                this.currentPackageListData.data = packageList;
                this.searchPackageAdapter.setNewData(packageList);
            } else {
                this.searchPackageAdapter.addData(packageList);
            }

            if (isHasMore) {
                this.searchPackageAdapter.loadMoreComplete();
            } else {
                this.searchPackageAdapter.loadMoreEnd();
            }

            this.currentPackageListData.loadMoreEnable = isHasMore;
            this.setSearchMode(SearchMode.RESULT);
            List<String> searchRecord = CoreSharedHelper.getInstance().getSearchRecord();
            Collections.reverse(searchRecord);
            this.binding.searchRecordTagGroup.setTags(searchRecord);
            this.binding.searchRecordLayout.setVisibility(CoreSharedHelper.getInstance().getSearchRecord().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            this.searchPackageAdapter.setNewData(Lists.newArrayList());
            this.searchPackageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows program results. A reset replaces the list; otherwise the page is appended and the
     * snapshot points at the adapter's full data. Null empties the list.
     */
    private void setProgramProductList(SearchResultDto result, boolean isReset, boolean isHasMore) {
        if (result == null) {
            this.searchListAdapter.setNewData(Lists.newArrayList());
            this.searchListAdapter.notifyDataSetChanged();
        } else {
            if (isReset) {
                this.currentProgramProductListData.data = result.found;
                this.searchListAdapter.setNewData(result.found);
            } else {
                this.searchListAdapter.addData(result.found);
                this.currentProgramProductListData.data = this.searchListAdapter.getData();
            }

            if (isHasMore) {
                this.searchListAdapter.loadMoreComplete();
            } else {
                this.searchListAdapter.loadMoreEnd();
            }

            // The final load-more state and snapshot flag follow result.nextOffset, after the
            // isHasMore step. The single-type observer passes the non-null check of this same
            // nextOffset as isHasMore, while the combined search passes the one from
            // data.programs.
            if (result.nextOffset == null) {
                this.searchListAdapter.loadMoreEnd();
                this.currentProgramProductListData.loadMoreEnable = false;
            } else {
                this.searchListAdapter.loadMoreComplete();
                this.currentProgramProductListData.loadMoreEnable = true;
            }

            // Every results path refreshes the history tags in the same reversed order as
            // onViewCreated.
            this.setSearchMode(SearchMode.RESULT);
            List<String> searchRecord = CoreSharedHelper.getInstance().getSearchRecord();
            Collections.reverse(searchRecord);
            this.binding.searchRecordTagGroup.setTags(searchRecord);
            this.binding.searchRecordLayout.setVisibility(CoreSharedHelper.getInstance().getSearchRecord().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows one of the three areas and always closes the filter panel. The highlight switch
     * appears only in the result area, and only with a non-empty keyword.
     */
    private void setSearchMode(SearchMode mode) {
        switch (mode) {
            case RESULT:
                this.binding.searchRecommendLayout.setVisibility(View.GONE);
                this.binding.searchResultLayout.setVisibility(View.VISIBLE);
                this.binding.suggestList.setVisibility(View.GONE);
                this.binding.highlightSwitch.setVisibility(TextUtils.isEmpty(this.binding.searchInput.getText().toString()) ? View.GONE : View.VISIBLE);
                this.showFilterView(null);
                return;
            case RECOMMEND:
                this.binding.searchRecommendLayout.setVisibility(View.VISIBLE);
                this.binding.searchResultLayout.setVisibility(View.GONE);
                this.binding.suggestList.setVisibility(View.GONE);
                this.binding.highlightSwitch.setVisibility(View.GONE);
                this.showFilterView(null);
                return;
            case SUGGESTION:
                this.binding.searchRecommendLayout.setVisibility(View.GONE);
                this.binding.searchResultLayout.setVisibility(View.GONE);
                this.binding.suggestList.setVisibility(View.VISIBLE);
                this.binding.highlightSwitch.setVisibility(View.GONE);
                this.showFilterView(null);
            // SUGGESTION falls through to the empty default, which changes nothing more.
            default:
        }
    }

    /**
     * Builds the result type tags and picks the adapter for the selected type. Counts are read
     * from getSearchAllTypeLiveData, so the combined search result must be present whenever types
     * are.
     */
    private void setTagList(List<SearchAllTypeResultDto.SearchType> searchTypes, SearchAllTypeResultDto.SearchType selectedType) {
        if (searchTypes == null) {
            searchTypes = Lists.newArrayList();
        }

        TagListAdapter tagListAdapter = new TagListAdapter(this.mContext, searchTypes);
        tagListAdapter.setListener(new TagListAdapter.TagListAdapterListener() {
            @Override
            public void onItemClickedListener(int position, SearchAllTypeResultDto.SearchType type) {
                // A tap on another type first saves the outgoing list's data and scroll offset
                // into its snapshot. It then installs the incoming adapter and restores its data,
                // scroll position, load-more state and count. Sort tabs and the filter row apply
                // only to program results.
                if (currentSearchType == type) {
                    return;
                }

                switch (currentSearchType) {
                    case PROGRAM_PRODUCT:
                        currentProgramProductListData.data = searchListAdapter.getData();
                        currentProgramProductListData.scrollOffset = offset;
                        break;
                    case PACKAGE:
                        currentPackageListData.data = searchPackageAdapter.getData();
                        currentPackageListData.scrollOffset = offset;
                        break;
                    case ORGANIZER:
                        currentOrganizerListData.data = searchOrganizerAdapter.getData();
                        currentOrganizerListData.scrollOffset = offset;
                        break;
                    default:
                        break;
                }

                currentSearchType = type;
                switch (currentSearchType) {
                    case PROGRAM_PRODUCT:
                        binding.searchList.setAdapter(searchListAdapter);
                        searchListAdapter.setNewData(currentProgramProductListData.data);
                        ((LinearLayoutManager) binding.searchList.getLayoutManager()).scrollToPositionWithOffset(0, -currentProgramProductListData.scrollOffset);
                        // After scrolling item 0 up by the saved distance, offset takes that
                        // value, so further scrolling keeps adding to it.
                        offset = currentProgramProductListData.scrollOffset;
                        if (currentProgramProductListData.loadMoreEnable) {
                            searchListAdapter.loadMoreComplete();
                        } else {
                            searchListAdapter.loadMoreEnd();
                        }

                        // Reads the combined search result, which must be present when type tags
                        // exist.
                        if (!viewModel.getSearchAllTypeLiveData().getValue().programs.found.isEmpty()) {
                            binding.searchCount.setVisibility(View.VISIBLE);
                            // The program count prefers the filtered search's hitsCount when one
                            // exists and otherwise uses the combined search's program count.
                            int hitsCount = viewModel.getSearchResultLiveData().getValue() != null ? viewModel.getSearchResultLiveData().getValue().hitsCount.intValue() : viewModel.getSearchAllTypeLiveData().getValue().programs.hitsCount.intValue();
                            binding.searchCount.setText(String.format(getResources().getString(R.string.search_count), hitsCount));
                        } else {
                            binding.searchCount.setVisibility(View.GONE);
                            binding.searchCount.setText("");
                            binding.searchCount.setVisibility(View.GONE);
                        }

                        binding.orderTabLayout.setVisibility(View.VISIBLE);
                        break;
                    case PACKAGE:
                        binding.searchList.setAdapter(searchPackageAdapter);
                        searchPackageAdapter.setNewData(currentPackageListData.data);
                        ((LinearLayoutManager) binding.searchList.getLayoutManager()).scrollToPositionWithOffset(0, -currentPackageListData.scrollOffset);
                        offset = currentPackageListData.scrollOffset;
                        if (currentPackageListData.loadMoreEnable) {
                            searchPackageAdapter.loadMoreComplete();
                        } else {
                            searchPackageAdapter.loadMoreEnd();
                        }

                        if (!viewModel.getSearchAllTypeLiveData().getValue().ticketPackage.found.isEmpty()) {
                            binding.searchCount.setVisibility(View.VISIBLE);
                            binding.searchCount.setText(String.format(getResources().getString(R.string.search_count), viewModel.getSearchAllTypeLiveData().getValue().ticketPackage.hitsCount));
                        } else {
                            binding.searchCount.setText("");
                            binding.searchCount.setVisibility(View.GONE);
                        }

                        binding.orderTabLayout.setVisibility(View.GONE);
                        break;
                    case ORGANIZER:
                        binding.searchList.setAdapter(searchOrganizerAdapter);
                        searchOrganizerAdapter.setNewData(currentOrganizerListData.data);
                        ((LinearLayoutManager) binding.searchList.getLayoutManager()).scrollToPositionWithOffset(0, -currentOrganizerListData.scrollOffset);
                        offset = currentOrganizerListData.scrollOffset;
                        if (currentOrganizerListData.loadMoreEnable) {
                            searchOrganizerAdapter.loadMoreComplete();
                        } else {
                            searchOrganizerAdapter.loadMoreEnd();
                        }

                        if (!viewModel.getSearchAllTypeLiveData().getValue().organizers.found.isEmpty()) {
                            binding.searchCount.setVisibility(View.VISIBLE);
                            binding.searchCount.setText(String.format(getResources().getString(R.string.search_count), viewModel.getSearchAllTypeLiveData().getValue().organizers.hitsCount));
                        } else {
                            binding.searchCount.setText("");
                            binding.searchCount.setVisibility(View.GONE);
                        }

                        binding.orderTabLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                // The filter row shows only for program results.
                binding.filterLayout.setVisibility(currentSearchType == SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT ? View.VISIBLE : View.GONE);
            }
        });
        this.binding.tagList.setAdapter(tagListAdapter);
        this.binding.tagList.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.HORIZONTAL, false));
        // The tag bar starts visible only when more than one type exists; the branch below sets it
        // visible again whenever the type list is non-empty.
        this.binding.tagList.setVisibility(this.viewModel.getSearchTypesLiveData().getValue() != null && ((List) this.viewModel.getSearchTypesLiveData().getValue()).size() > 1 ? View.VISIBLE : View.GONE);
        // Finds the index of selectedType and falls back to 0 when it is absent. For example, with
        // types PROGRAM_PRODUCT and PACKAGE and selectedType ORGANIZER, the loop reaches 2, resets
        // to 0 and chooses program results.
        if (!searchTypes.isEmpty()) {
            int i = 0;
            while (true) {
                if (i >= searchTypes.size()) {
                    i = 0;
                    break;
                }
                if (selectedType.equals(searchTypes.get(i))) {
                    break;
                }
                i++;
            }

            // currentSearchType becomes the found type, and the list gets a new layout manager
            // with the matching adapter; count and sort tabs are set for that type as in the tap
            // handler.
            this.currentSearchType = searchTypes.get(i);
            this.binding.tagList.setVisibility(View.VISIBLE);
            ((TagListAdapter) this.binding.tagList.getAdapter()).setSelected(i);
            this.binding.filterLayout.setVisibility(this.currentSearchType == SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT ? View.VISIBLE : View.GONE);
            this.binding.searchList.setLayoutManager(new LinearLayoutManager(this.mContext));
            switch (this.currentSearchType) {
                case PROGRAM_PRODUCT:
                    this.binding.searchList.setAdapter(this.searchListAdapter);
                    this.binding.orderTabLayout.setVisibility(View.VISIBLE);
                    if (!this.viewModel.getSearchAllTypeLiveData().getValue().programs.found.isEmpty()) {
                        this.binding.searchCount.setVisibility(View.VISIBLE);
                        this.binding.searchCount.setText(String.format(this.getResources().getString(R.string.search_count), this.viewModel.getSearchAllTypeLiveData().getValue().programs.hitsCount));
                        return;
                    }
                    this.binding.searchCount.setText("");
                    this.binding.searchCount.setVisibility(View.GONE);
                    return;
                case PACKAGE:
                    this.binding.searchList.setAdapter(this.searchPackageAdapter);
                    this.binding.orderTabLayout.setVisibility(View.GONE);
                    if (!this.viewModel.getSearchAllTypeLiveData().getValue().ticketPackage.found.isEmpty()) {
                        this.binding.searchCount.setVisibility(View.VISIBLE);
                        this.binding.searchCount.setText(String.format(this.getResources().getString(R.string.search_count), this.viewModel.getSearchAllTypeLiveData().getValue().ticketPackage.hitsCount));
                        return;
                    }
                    this.binding.searchCount.setText("");
                    this.binding.searchCount.setVisibility(View.GONE);
                    return;
                case ORGANIZER:
                    this.binding.searchList.setAdapter(this.searchOrganizerAdapter);
                    this.binding.orderTabLayout.setVisibility(View.GONE);
                    if (!this.viewModel.getSearchAllTypeLiveData().getValue().organizers.found.isEmpty()) {
                        this.binding.searchCount.setVisibility(View.VISIBLE);
                        this.binding.searchCount.setText(String.format(this.getResources().getString(R.string.search_count), this.viewModel.getSearchAllTypeLiveData().getValue().organizers.hitsCount));
                        return;
                    }
                    this.binding.searchCount.setText("");
                    this.binding.searchCount.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
        // With no types, falls back to program results with the tag bar hidden and a count of 0.
        this.currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
        this.binding.tagList.setVisibility(View.GONE);
        this.binding.filterLayout.setVisibility(View.VISIBLE);
        this.binding.searchList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.binding.searchList.setAdapter(this.searchListAdapter);
        this.binding.orderTabLayout.setVisibility(View.VISIBLE);
        this.binding.searchCount.setVisibility(View.VISIBLE);
        this.binding.searchCount.setText(String.format(this.getResources().getString(R.string.search_count), 0));
    }

    /**
     * Sets the rule to DEFAULT before selecting its tab, so SearchOrderTabListener finds the rule
     * unchanged and returns; callers send their own search afterwards. The loop stops at the first
     * tab whose tag is DEFAULT.
     */
    private void resetOrderRule() {
        this.currentOrderRule = OrderRule.DEFAULT;

        for (int i = 0; i < this.binding.orderTabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = this.binding.orderTabLayout.getTabAt(i);
            if (tab.getTag() == this.currentOrderRule) {
                tab.select();
                break;
            }
        }
    }

    /**
     * Each call builds one adapter and binds its load-more to binding.searchList, so this must run
     * after onCreateView.
     */
    private void initAdapter() {
        this.initSearchProgramProductAdapter();
        this.initSearchPackageAdapter();
        this.initSearchOrganizerAdapter();
    }

    /**
     * Organizer adapter: load-more asks for the next page by keyword alone, with the page index
     * taken from the view model. A tap opens the flagship page using the id from the tapped
     * document's source.
     */
    private void initSearchOrganizerAdapter() {
        this.searchOrganizerAdapter = new SearchOrganizerAdapter(Lists.newArrayList());
        this.searchOrganizerAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        this.searchOrganizerAdapter.setFooterView(View.inflate(this.mContext, R.layout.paging_footer, null));
        this.searchOrganizerAdapter.setEmptyView(this.getEmptyView());
        this.searchOrganizerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.searchOrganizerByOffset(binding.searchInput.getText().toString(), viewModel.getNextPageIndex(SearchAllTypeResultDto.SearchType.ORGANIZER));
            }
        }, this.binding.searchList);
        this.searchOrganizerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                    FlagshipFragmentArgs args = (new FlagshipFragmentArgs.Builder(((SearchOrgDto) ((BaseSearchIndexDocDto) ((SearchOrganizerAdapter) adapter).getData().get(position)).source).id, false)).build();
                    SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_flagshipFragment, args.toBundle());
                }
            }
        });
    }

    /**
     * Package adapter: keyword-only load-more as for organizers, and a tap opens the package page
     * by its source id.
     */
    private void initSearchPackageAdapter() {
        this.searchPackageAdapter = new SearchPackageAdapter(Lists.newArrayList());
        this.searchPackageAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        this.searchPackageAdapter.setFooterView(View.inflate(this.mContext, R.layout.paging_footer, null));
        this.searchPackageAdapter.setEmptyView(this.getEmptyView());
        this.searchPackageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.searchPackageByOffset(binding.searchInput.getText().toString(), viewModel.getNextPageIndex(SearchAllTypeResultDto.SearchType.PACKAGE));
            }
        }, this.binding.searchList);
        this.searchPackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (SearchFragment.this.isAdded() && SearchFragment.this.getNavController().getCurrentDestination().getId() == R.id.searchFragment) {
                    PackageFragmentArgs args = (new PackageFragmentArgs.Builder(((SearchPackageDto) ((BaseSearchIndexDocDto) ((SearchPackageAdapter) baseQuickAdapter).getData().get(position)).source).id, false)).build();
                    SearchFragment.this.getNavController().navigate(R.id.action_searchFragment_to_packageFragment, args.toBundle());
                }
            }
        });
    }

    /**
     * Program adapter: load-more repeats the filtered search with every current filter and the
     * sort, at the next page index. A tap saves the scroll offset before fetching the program, so
     * onResume can restore the list position on return.
     */
    private void initSearchProgramProductAdapter() {
        this.searchListAdapter = new SearchListAdapter(Lists.newArrayList());
        this.searchListAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        this.searchListAdapter.setFooterView(View.inflate(this.mContext, R.layout.paging_footer, null));
        this.searchListAdapter.setEmptyView(this.getEmptyView());
        this.searchListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.searchProgramByOffset(binding.searchInput.getText().toString(), viewModel.getNextPageIndex(SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
            }
        }, this.binding.searchList);
        this.searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                currentProgramProductListData.scrollOffset = offset;
                programViewModel.getProgramById(((SearchResultDataDto) baseQuickAdapter.getData().get(position)).source.id, ProgramViewModel.ProgramStackItem.ProgramType.SEARCH, false);
            }
        });
    }

    /**
     * Inflates a new empty view on each call, because one view can have only one parent and each
     * adapter needs its own.
     */
    private View getEmptyView() {
        return View.inflate(this.mContext, R.layout.search_list_empty_view, null);
    }

    // subtypes that are hidden in the picker but belong to a fully selected category
    private List<String> getInvisibleCategories() {
        // A section counts as fully selected when its select text reads the common_reset label.
        // For each such section, the hidden subtype values of the category with the same name are
        // returned. Without an adapter the result is empty; with one, the categories LiveData
        // holds the list the adapter was built from.
        FilterCategoryTagGroupAdapter adapter = (FilterCategoryTagGroupAdapter) ((RecyclerView) this.categoryPickerView.findViewById(R.id.categoryList)).getAdapter();
        if (adapter == null) {
            return Lists.newArrayList();
        }
        List<String> invisibleCategories = Lists.newArrayList();
        for (FilterCategoryTagGroupAdapter.Section section : adapter.sections) {
            TextView selectTextView = section.selectTextView;
            if (selectTextView == null || !selectTextView.getText().toString().equals(this.getResources().getString(R.string.common_reset))) {
                continue;
            }
            for (CategoryDto categoryDto : this.viewModel.getCategoriesLiveData().getValue()) {
                if (categoryDto.name.equals(section.section.header)) {
                    for (SubtypeDto subtypeDto : categoryDto.subtypes) {
                        if (subtypeDto.hidden) {
                            invisibleCategories.add(subtypeDto.value);
                        }
                    }
                }
            }
        }
        return invisibleCategories;
    }

    /**
     * Builds the date panel. The calendar runs from now to one year ahead in the Asia/Shanghai
     * zone, in range mode with localized short weekday names, and a previously confirmed range is
     * preselected.
     */
    private void initDatePikerDialog() {
        this.datePickerView = View.inflate(this.mContext, R.layout.date_piker_dialog, null);
        this.datePicker = (CalendarPickerView) this.datePickerView.findViewById(R.id.datePicker);
        CalendarPickerView.FluentInitializer piker = this.datePicker.init(
                (new DateTime(DateTimeZone.forID("Asia/Shanghai"))).toDate(), (new DateTime(DateTimeZone.forID("Asia/Shanghai"))).plusYears(1).toDate(), new SimpleDateFormat("yyyy/MM", Locale.getDefault())).inMode(CalendarPickerView.SelectionMode.RANGE).setShortWeekdays(this.getResources().getStringArray(R.array.calendar_short_weekdays));
        if (this.selectedDates != null) {
            piker.withSelectedDates(this.selectedDates);
        }

        this.updateFilterDate();
        this.datePickerView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            showFilterView(null);
        });
        TagGroup dateRangeOptionLayout = (TagGroup) this.datePickerView.findViewById(R.id.dateRangeOptionLayout);
        dateRangeOptionLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Tapping a preset clears the calendar, marks only the tapped option and confirms at once.
        dateRangeOptionLayout.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                datePicker.clearSelectedDates();
                datePickerView.findViewById(R.id.datePicker).setSelected(false);

                // Compares by reference, so exactly the tapped view ends up selected.
                for (int i = 0; i < dateOptions.size(); i++) {
                    TagGroup.TagView tv = dateOptions.get(i);
                    dateOptions.get(i).setSelected(tagView == tv);
                }

                datePickerView.findViewById(R.id.confirmButton).performClick();
            }
        });

        List<String> dates = Lists.newArrayList();

        // Tags are added in dateRangeOptions order, so child i is DateRangeFilter ordinal i, and
        // each view carries its filter as its tag.
        for (int i = 0; i < this.dateRangeOptions.length; ++i) {
            dates.add(this.getString(this.dateRangeOptions[i]));
        }

        dateRangeOptionLayout.setTags(dates);
        this.dateOptions = Lists.newArrayList();

        TagGroup.TagView tv;
        for (int i = 0; i < this.dateRangeOptions.length; ++i) {
            tv = (TagGroup.TagView) dateRangeOptionLayout.getChildAt(i);
            tv.setTag(DateRangeFilter.values()[i]);
            this.dateOptions.add(tv);
        }

        // Highlights the committed option, which is CLEAR on the first build.
        this.setDateRangeSelected(this.currentDateRange);
        this.datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                new StringBuilder().append("onDateSelected: date = ").append(date);
                // Picking a calendar date switches to DATE_PIKER, which clears every preset
                // highlight and marks the calendar view as selected; the confirm button reads that
                // mark.
                setDateRangeSelected(DateRangeFilter.DATE_PIKER);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
        // Confirm derives currentTimeRange from the selected preset or from the calendar, then
        // searches. Presets are checked in ordinal order, and the first selected one wins.
        this.datePickerView.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            selectedDates = null;
            if (dateOptions.get(DateRangeFilter.CLEAR.ordinal()).isSelected()) {
                // CLEAR drops the date filter and leaves the search type unchanged.
                currentTimeRange = null;
                currentDateRange = DateRangeFilter.CLEAR;
                duration = getString(dateRangeOptions[currentDateRange.ordinal()]);
            } else if (dateOptions.get(DateRangeFilter.TODAY.ordinal()).isSelected()) {
                // Today: for a day D in Asia/Shanghai, from D 00:00:00 to D 23:59:59.
                DateTime fromTime = (new DateTime(DateTimeZone.forID("Asia/Shanghai"))).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
                DateTime toTime = fromTime.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);
                currentTimeRange = toTime != null ? new TimeRangeDto(fromTime.toDate().getTime(), toTime.toDate().getTime()) : null;
                currentDateRange = DateRangeFilter.TODAY;
                duration = getString(dateRangeOptions[currentDateRange.ordinal()]);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else if (dateOptions.get(DateRangeFilter.SEVEN_DAYS.ordinal()).isSelected()) {
                // Seven days: from D 00:00:00 to D+6 23:59:00, covering D and the six days after
                // it.
                DateTime fromTime = (new DateTime(DateTimeZone.forID("Asia/Shanghai"))).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
                DateTime toTime = fromTime.plusDays(6).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
                currentTimeRange = toTime != null ? new TimeRangeDto(fromTime.toDate().getTime(), toTime.toDate().getTime()) : null;
                currentDateRange = DateRangeFilter.SEVEN_DAYS;
                duration = getString(dateRangeOptions[currentDateRange.ordinal()]);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else if (dateOptions.get(DateRangeFilter.THIRTY_DAYS.ordinal()).isSelected()) {
                // Thirty days: from D 00:00 to D+29 23:59:00, covering thirty calendar days.
                DateTime fromTime = (new DateTime(DateTimeZone.forID("Asia/Shanghai"))).withHourOfDay(0).withMinuteOfHour(0);
                DateTime toTime = fromTime.plusDays(29).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(0);
                currentTimeRange = toTime != null ? new TimeRangeDto(fromTime.toDate().getTime(), toTime.toDate().getTime()) : null;
                currentDateRange = DateRangeFilter.THIRTY_DAYS;
                duration = getString(dateRangeOptions[currentDateRange.ordinal()]);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else {
                // Custom range: if the calendar view is not marked as selected, nothing was
                // picked, so the panel just closes and no search runs.
                if (!datePickerView.findViewById(R.id.datePicker).isSelected()) {
                    showFilterView(null);
                    return;
                }

                List<Date> pickedDates = datePicker.getSelectedDates();
                // from is the first picked date and to is the end of the last one; picking D1 to
                // D3, for example, gives D1 up to one millisecond before D4. Only the first and
                // last dates are kept in selectedDates.
                DateTime fromTime = new DateTime(pickedDates.get(0), DateTimeZone.forID("Asia/Shanghai"));
                // extend to the end of the last selected day
                DateTime toTime = new DateTime(datePicker.getSelectedDates().get(datePicker.getSelectedDates().size() - 1), DateTimeZone.forID("Asia/Shanghai")).plusDays(1).minusMillis(1);
                selectedDates = Lists.newArrayList();
                selectedDates.add(datePicker.getSelectedDates().get(0));
                selectedDates.add(datePicker.getSelectedDates().get(datePicker.getSelectedDates().size() - 1));
                currentTimeRange = toTime != null ? new TimeRangeDto(fromTime.toDate().getTime(), toTime.toDate().getTime()) : null;
                currentDateRange = DateRangeFilter.DATE_PIKER;
                // The label is built from the range converted to seconds.
                duration = OpenArtsUtil.getInstance().getDurationExpression(currentTimeRange.from / 1000L, currentTimeRange.to / 1000L);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            }

            // Every path that reaches here closes the panel, hides and empties the list, and runs
            // the filtered search with all current filters. It then refreshes the date label and
            // unchecks the date button.
            showFilterView(null);
            binding.searchList.setVisibility(View.INVISIBLE);
            searchListAdapter.setNewData(Lists.newArrayList());
            viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
            if (enableHighLight && TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                enableHighLight = false;
                searchListAdapter.setEnableHeightLight(enableHighLight);
            }

            updateFilterDate();
            binding.date.setChecked(false);
        });
    }

    /**
     * Builds the city panel the same way as the category panel: cancel keeps the committed cities,
     * anyWhere clears and confirms, and confirm commits and searches.
     */
    private void initLocationPikerDialog() {
        this.cityPickerView = View.inflate(this.mContext, R.layout.city_piker_dialog, null);
        RecyclerView cityList = (RecyclerView) this.cityPickerView.findViewById(R.id.cityList);
        this.updateFilterLocation();
        this.cityPickerView.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            showFilterView(null);
            cityPickerView.findViewById(R.id.anyWhere).setSelected(currentCities.isEmpty());
        });
        this.cityPickerView.findViewById(R.id.anyWhere).setOnClickListener(v -> {
            cityPickerView.findViewById(R.id.anyWhere).setSelected(true);
            ((FilterLocationTagGroupAdapter) cityList.getAdapter()).resetOpts();
            cityPickerView.findViewById(R.id.confirmButton).performClick();
        });
        // Confirm rebuilds currentCities from the adapter's getData, or leaves it empty when no
        // adapter exists yet. It then resets the sort, empties the list and runs the filtered
        // search.
        this.cityPickerView.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            showFilterView(null);
            currentCities = Lists.newArrayList();
            FilterLocationTagGroupAdapter adapter = (FilterLocationTagGroupAdapter) ((RecyclerView) cityPickerView.findViewById(R.id.cityList)).getAdapter();
            List sections;
            if (adapter != null) {
                sections = adapter.getData();
            } else {
                sections = Lists.newArrayList();
            }

            for (Object item : sections) {
                LocationSection s = (LocationSection) item;
                currentCities.add(s.t.value);
            }

            resetOrderRule();
            searchListAdapter.setNewData(Lists.newArrayList());
            viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(), Lists.newArrayList(), currentTimeRange, currentOrderRule.value, currentLocation);
            if (enableHighLight && TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                enableHighLight = false;
                searchListAdapter.setEnableHeightLight(enableHighLight);
            }

            // Label: one city shows its name, several show the multi label, and none shows the
            // default label with the filter icon.
            if (sections.size() == 1) {
                strFilterLocation = ((LocationSection) sections.get(0)).t.name;
                binding.location.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else if (sections.size() > 1) {
                strFilterLocation = getString(R.string.search_location_multi);
                binding.location.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                currentSearchType = SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT;
            } else {
                strFilterLocation = getString(R.string.search_location);
                binding.location.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icn_filter, 0, 0, 0);
            }

            updateFilterLocation();
            binding.location.setChecked(false);
        });
    }

    /**
     * Syncs the city button with currentCities the same way updateFilterCategory does for
     * categories; needs cityPickerView to be inflated.
     */
    private void updateFilterLocation() {
        this.binding.location.setSelected(!this.currentCities.isEmpty());
        if (this.currentCities.isEmpty()) {
            this.strFilterLocation = this.getString(R.string.search_location);
        }

        this.binding.location.setTextOff(this.strFilterLocation);
        this.binding.location.setTextOn(this.strFilterLocation);
        this.binding.location.setText(this.strFilterLocation);
        this.cityPickerView.findViewById(R.id.anyWhere).setSelected(this.currentCities.isEmpty());
    }

    /**
     * Unchecks every filter button except newBtn; null unchecks all three.
     */
    private void uncheckOtherFilterBtn(ToggleButton newBtn) {
        ToggleButton[] buttons = new ToggleButton[]{this.binding.location, this.binding.category, this.binding.date};

        for (int i = 0; i < 3; ++i) {
            ToggleButton btn = buttons[i];
            if (newBtn != btn) {
                btn.setChecked(false);
            }
        }
    }

    /**
     * Sets the date button label and icon from currentDateRange and currentTimeRange; each preset
     * uses its own label with the dropdown icon.
     */
    private void updateFilterDate() {
        this.binding.date.setSelected(this.currentTimeRange != null);
        if (this.currentTimeRange == null) {
            this.duration = this.getString(R.string.search_date);
        }

        Calendar from;
        Calendar to;
        switch (this.currentDateRange) {
            case TODAY:
                this.duration = this.mContext.getResources().getString(R.string.search_date_picker_range_today);
                this.binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                break;
            case SEVEN_DAYS:
                this.duration = this.mContext.getResources().getString(R.string.search_date_picker_range_7_days);
                this.binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                break;
            case THIRTY_DAYS:
                this.duration = this.mContext.getResources().getString(R.string.search_date_picker_range_30_days);
                this.binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                break;

            // CLEAR and DATE_PIKER land here. A custom range whose start and end fall on the same
            // date in Asia/Shanghai shows that date, and a longer range shows the multiple-date
            // label. With no range the default label stays, with the filter icon. For a single
            // picked day, to is one millisecond before the next day, so both share the date.
            default:
                if (this.currentTimeRange != null && this.currentTimeRange.from != null && this.currentTimeRange.to != null && !this.currentTimeRange.from.equals(this.currentTimeRange.to)) {
                    from = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                    from.setTimeInMillis(this.currentTimeRange.from);
                    to = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                    to.setTimeInMillis(this.currentTimeRange.to);
                    if (OpenArtsUtil.getInstance().isDateSame(from, to)) {
                        this.duration = OpenArtsUtil.getInstance().getDateExpression(this.currentTimeRange.from.longValue() / 1000L, this.currentTimeRange.from.longValue() / 1000L, false, false, true);
                    } else {
                        this.duration = this.getString(R.string.search_multiple_date);
                    }

                    this.binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.search_filter_dropdown, 0);
                } else {
                    this.binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icn_filter, 0, 0, 0);
                }
        }

        this.binding.date.setTextOff(this.duration);
        this.binding.date.setTextOn(this.duration);
        this.binding.date.setText(this.duration);
    }

    /**
     * Tabs are added in the order DEFAULT, HOT, START_TIME, ON_SALE_TIME, POSITION, which gives
     * indexes 0 to 4. onResume and the category preset select tabs by these indexes, and RANK gets
     * no tab. The mode is MODE_SCROLLABLE rather than MODE_FIXED, so with these five tabs the
     * layout stays scrollable.
     */
    private void initOptionTabs() {
        this.binding.orderTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.binding.orderTabLayout.addTab(this.initOptionTab(OrderRule.DEFAULT));
        this.binding.orderTabLayout.addTab(this.initOptionTab(OrderRule.HOT));
        this.binding.orderTabLayout.addTab(this.initOptionTab(OrderRule.START_TIME));
        this.binding.orderTabLayout.addTab(this.initOptionTab(OrderRule.ON_SALE_TIME));
        this.binding.orderTabLayout.addTab(this.initOptionTab(OrderRule.POSITION));

        this.binding.orderTabLayout.setTabMode(this.binding.orderTabLayout.getTabCount() <= 4 ? 1 : 0);
        this.binding.orderTabLayout.addOnTabSelectedListener(new SearchOrderTabListener(this));
    }

    /**
     * Makes one tab whose text and content description come from search_order_rule_option at the
     * rule's ordinal, with the rule itself as its tag. The tab listener and resetOrderRule map
     * tabs back to rules through that tag.
     */
    private TabLayout.Tab initOptionTab(OrderRule orderRuleDefault) {
        List<String> tranlanated = Lists.newArrayList(this.mContext.getResources().getStringArray(R.array.search_order_rule_option));
        TabLayout.Tab tab = this.binding.orderTabLayout.newTab();
        tab.setContentDescription(tranlanated.get(orderRuleDefault.ordinal()));
        tab.setText(tranlanated.get(orderRuleDefault.ordinal()));
        tab.setTag(orderRuleDefault);
        return tab;
    }

    /**
     * Highlights one date choice. A preset clears the calendar and every option, then marks its
     * own option as selected and checked. DATE_PIKER clears the options and marks the calendar
     * view as selected.
     */
    private void setDateRangeSelected(DateRangeFilter filter) {
        switch (filter) {
            case CLEAR:
            case TODAY:
            case SEVEN_DAYS:
            case THIRTY_DAYS:
                this.datePicker.clearSelectedDates();
                this.resetDatePickerView();
                this.dateOptions.get(filter.ordinal()).setSelected(true);
                this.dateOptions.get(filter.ordinal()).setChecked(true);
                break;
            case DATE_PIKER:
                this.resetDatePickerView();
                this.datePickerView.findViewById(R.id.datePicker).setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Unmarks the calendar view and every preset option.
     */
    private void resetDatePickerView() {
        this.datePickerView.findViewById(R.id.datePicker).setSelected(false);

        for (int i = 0; i < this.dateOptions.size(); ++i) {
            this.dateOptions.get(i).setSelected(false);
            this.dateOptions.get(i).setChecked(false);
        }
    }

    /**
     * Merges the VIP keywords first, then the names of the hot keywords, and keeps at most 10. For
     * example, 3 VIPs and 9 keywords give the 3 VIPs and the first 7 keywords. A null result shows
     * no tags and hides the area.
     */
    private void setHotKeyList(SearchKeyWordResultDto searchNormalKeyWordsLiveData) {
        List<String> hotKeys = Lists.newArrayList();
        if (searchNormalKeyWordsLiveData != null) {
            if (searchNormalKeyWordsLiveData.vips != null) {
                hotKeys.addAll(searchNormalKeyWordsLiveData.vips);
            }

            if (searchNormalKeyWordsLiveData.keywords != null) {
                for (SearchKeyWordDto searchKeyWordDto : searchNormalKeyWordsLiveData.keywords) {
                    hotKeys.add(searchKeyWordDto.name);
                }
            }

            hotKeys = hotKeys.size() > 10 ? hotKeys.subList(0, 10) : hotKeys;
        }

        this.binding.hotSearchTagGroup.setTags(hotKeys);
        this.binding.searchHotKeywordLayout.setVisibility(hotKeys.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A non-null view replaces the panel content at full size, hides the
     * keyboard and hides the nav bar. Null closes the panel, unchecks every filter button and
     * shows the nav bar again. The host activity must be MainActivity.
     */
    private void showFilterView(View filterView) {
        if (filterView != null) {
            this.binding.vfilter.removeAllViews();
            this.binding.vfilter.addView(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.binding.vfilter.setVisibility(View.VISIBLE);
            OpenArtsUtil.getInstance().hideKeyBoard(this.getActivity(), this.getView());
            ((MainActivity) this.getActivity()).showNavBar(BaseFragment.NavBarState.HIDE);
        } else {
            this.binding.vfilter.setVisibility(View.GONE);
            this.uncheckOtherFilterBtn(null);
            ((MainActivity) this.getActivity()).showNavBar(BaseFragment.NavBarState.SHOW);
        }
    }

    /**
     * Clears the search and the ads when the fragment is destroyed, since the activity-scoped view
     * model outlives it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.viewModel.clearSearch();
        this.viewModel.resetAd();
    }

    /**
     * Runs on every view teardown, while the fragment's own fields, including the result
     * snapshots, survive for the next onCreateView and onResume.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewModel.reset();
    }

    /**
     * Rebuilds the result list only when the list has no adapter, that is, when the view is new. A
     * resume with the adapter still attached returns at once and skips everything below, including
     * the location updates. Otherwise the list for currentSearchType is restored from its snapshot
     * with its data, scroll position and load-more state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.binding.searchList.getAdapter() != null) {
            return;
        }
        switch (this.currentSearchType) {
            case PROGRAM_PRODUCT:
                this.binding.clearSearch.setVisibility(!TextUtils.isEmpty(this.binding.searchInput.getText().toString()) ? View.VISIBLE : View.GONE);
                this.searchListAdapter.setNewData(this.currentProgramProductListData.data);
                this.binding.searchList.setVisibility(View.VISIBLE);
                this.binding.searchList.setAdapter(this.searchListAdapter);
                // Highlighting is reapplied to all three adapters, because initAdapter created new
                // instances when the view was rebuilt.
                this.searchListAdapter.setEnableHeightLight(this.enableHighLight);
                this.searchPackageAdapter.setEnableHeightLight(this.enableHighLight);
                this.searchOrganizerAdapter.setEnableHeightLight(this.enableHighLight);
                // A new LinearLayoutManager is set before scrolling, because the restore call
                // casts the list's layout manager.
                this.binding.searchList.setLayoutManager(new LinearLayoutManager(this.mContext));
                ((LinearLayoutManager) this.binding.searchList.getLayoutManager()).scrollToPositionWithOffset(0, -this.currentProgramProductListData.scrollOffset);
                if (this.currentProgramProductListData.loadMoreEnable) {
                    this.searchListAdapter.loadMoreComplete();
                } else {
                    this.searchListAdapter.loadMoreEnd();
                }

                // Selects the tab for the restored rule. The rule already matches that tab's tag,
                // so the listener sends no search; RANK has no tab and selects nothing.
                switch (this.currentOrderRule) {
                    case DEFAULT:
                        this.binding.orderTabLayout.getTabAt(0).select();
                        break;
                    case HOT:
                        this.binding.orderTabLayout.getTabAt(1).select();
                        break;
                    case START_TIME:
                        this.binding.orderTabLayout.getTabAt(2).select();
                        break;
                    case ON_SALE_TIME:
                        this.binding.orderTabLayout.getTabAt(3).select();
                        break;
                    case POSITION:
                        this.binding.orderTabLayout.getTabAt(4).select();
                        break;
                    default:
                        break;
                }

                this.setSearchMode(SearchMode.RESULT);
                break;
            case PACKAGE:
                this.binding.clearSearch.setVisibility(!TextUtils.isEmpty(this.binding.searchInput.getText().toString()) ? View.VISIBLE : View.GONE);
                this.searchPackageAdapter.setNewData(this.currentPackageListData.data);
                this.binding.searchList.setVisibility(View.VISIBLE);
                this.binding.searchList.setAdapter(this.searchPackageAdapter);
                this.searchPackageAdapter.setEnableHeightLight(this.enableHighLight);
                this.binding.searchList.setLayoutManager(new LinearLayoutManager(this.mContext));
                ((LinearLayoutManager) this.binding.searchList.getLayoutManager()).scrollToPositionWithOffset(0, -this.currentPackageListData.scrollOffset);
                if (this.currentPackageListData.loadMoreEnable) {
                    this.searchPackageAdapter.loadMoreComplete();
                } else {
                    this.searchPackageAdapter.loadMoreEnd();
                }

                this.setSearchMode(SearchMode.RESULT);
                break;
            case ORGANIZER:
                this.binding.clearSearch.setVisibility(!TextUtils.isEmpty(this.binding.searchInput.getText().toString()) ? View.VISIBLE : View.GONE);
                this.searchOrganizerAdapter.setNewData(this.currentOrganizerListData.data);
                this.binding.searchList.setVisibility(View.VISIBLE);
                this.binding.searchList.setAdapter(this.searchOrganizerAdapter);
                this.searchOrganizerAdapter.setEnableHeightLight(this.enableHighLight);
                this.binding.searchList.setLayoutManager(new LinearLayoutManager(this.mContext));
                ((LinearLayoutManager) this.binding.searchList.getLayoutManager()).scrollToPositionWithOffset(0, -this.currentOrganizerListData.scrollOffset);
                if (this.currentOrganizerListData.loadMoreEnable) {
                    this.searchOrganizerAdapter.loadMoreComplete();
                } else {
                    this.searchOrganizerAdapter.loadMoreEnd();
                }

                this.setSearchMode(SearchMode.RESULT);
                break;
            default:
                break;
        }

        // Refreshes hot keywords, the banner, picker data, location updates, the highlight label,
        // the type tags and the cart summary, then shows the last filtered search count if there
        // is one.
        this.setHotKeyList(this.viewModel.getSearchHotKeyWordsLiveData().getValue());
        if (this.viewModel.getAdListLiveData().getValue() != null) {
            this.setBannerData(this.viewModel.getAdListLiveData().getValue());
        }

        this.viewModel.getAreaList();
        this.viewModel.getCategoryList();
        this.startLocationUpdates();
        if (this.enableHighLight) {
            this.binding.highlightSwitch.setText(this.getResources().getString(R.string.search_highlight_off));
        } else {
            this.binding.highlightSwitch.setText(this.getResources().getString(R.string.search_highlight_on));
        }

        // With no stored types, setTagList falls back to program results.
        this.setTagList(this.viewModel.getSearchTypesLiveData().getValue(), this.currentSearchType);
        this.mainViewModel.getCartBriefInfo();
        if (this.viewModel.getSearchResultLiveData().getValue() != null && this.viewModel.getSearchResultLiveData().getValue().hitsCount != null) {
            this.binding.searchCount.setText(String.format(this.getResources().getString(R.string.search_count), this.viewModel.getSearchResultLiveData().getValue().hitsCount));
        }
    }

    /**
     * Stops the periodic updates started in startLocationUpdates.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.fusedLocationClient.removeLocationUpdates(this.mCallback);
    }

    /**
     * Replaces any open dialog with the cart timeout dialog. Confirming and cancelling both
     * refresh the access token and, on success, reload the cart summary.
     */
    @Override
    public void showTimeOutConfirm() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        this.dialog = (new MaterialDialog.Builder(this.mContext)).title(R.string.cart_timeout_title).content(R.string.cart_timeout_message).positiveText(R.string.common_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception exception) {
                    }

                    @Override
                    public void signInSuccess(String userId) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception exception) {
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
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception exception) {
                    }

                    @Override
                    public void signInSuccess(String userId) {
                        mainViewModel.getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception exception) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {
                    }
                }).updateAccessToken(mContext);
            }
        }).build();
        this.dialog.show();
    }

    /**
     * Requests periodic updates only when fine or coarse location is granted; a null Looper makes
     * the callbacks run on the calling thread's Looper.
     */
    protected void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this.mContext, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.mContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.fusedLocationClient.requestLocationUpdates(this.mRequest, this.mCallback, null);
    }

    /**
     * True when every string has the same text before its first hyphen: X-a and X-all give true,
     * while X-a and Y-a give false. Null or empty input gives false, and a string without a hyphen
     * uses the whole string as its prefix.
     */
    public boolean areAllItemsWithSamePrefix(List<String> strings) {
        if (strings != null && !strings.isEmpty()) {
            String prefix = strings.get(0).split("-")[0];
            for (String str : strings) {
                if (!str.split("-")[0].equals(prefix)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Maps tab selection to sort rules and reruns the search. As a static nested class holding the
     * fragment explicitly, it can still read and set the fragment's private fields.
     */
    static class SearchOrderTabListener implements TabLayout.OnTabSelectedListener {
        final SearchFragment fragment;

        SearchOrderTabListener(SearchFragment searchFragment) {
            this.fragment = searchFragment;
        }

        /**
         * Distance sort. If fine location is already granted, the rule becomes POSITION and the
         * last known location is fetched; otherwise the permission is requested first. A null
         * location leaves currentLocation and the list as they are, with the rule already set to
         * POSITION.
         */
        private void requestPermission_ACCESS_FINE_LOCATION() {
            RxPermissions rxPermissions = new RxPermissions(this.fragment.getActivity());
            if (rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                this.fragment.currentOrderRule = SearchFragment.OrderRule.POSITION;
                // The fetch goes ahead if either fine or coarse location is granted.
                if (ContextCompat.checkSelfPermission(this.fragment.mContext, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.fragment.mContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                this.fragment.fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location == null) {
                            return;
                        }
                        // The coordinates are stored as strings in LocationDto, and the list is
                        // emptied and searched again with them.
                        SearchOrderTabListener.this.fragment.currentLocation = new LocationDto(Double.toString(location.getLatitude()), Double.toString(location.getLongitude()));
                        // The list is hidden before it is cleared and re-queried.
                        SearchOrderTabListener.this.fragment.binding.searchList.setVisibility(View.GONE);
                        SearchOrderTabListener.this.fragment.searchListAdapter.setNewData(Lists.newArrayList());
                        SearchOrderTabListener.this.fragment.viewModel.searchProgram(SearchOrderTabListener.this.fragment.binding.searchInput.getText().toString(), SearchOrderTabListener.this.fragment.currentCities, SearchOrderTabListener.this.fragment.currentCategories, SearchOrderTabListener.this.fragment.getInvisibleCategories(), Lists.newArrayList(), SearchOrderTabListener.this.fragment.currentTimeRange, SearchOrderTabListener.this.fragment.currentOrderRule.value, SearchOrderTabListener.this.fragment.currentLocation);
                        if (SearchOrderTabListener.this.fragment.enableHighLight && TextUtils.isEmpty(SearchOrderTabListener.this.fragment.binding.searchInput.getText().toString())) {
                            SearchOrderTabListener.this.fragment.enableHighLight = false;
                            SearchOrderTabListener.this.fragment.searchListAdapter.setEnableHeightLight(SearchOrderTabListener.this.fragment.enableHighLight);
                        }
                    }
                });
                return;
            }
            // requestEach emits one result for the permission, and a grant follows the same path
            // as above. A denial with shouldShowRequestPermissionRationale false gets a dialog
            // that offers the app settings page. A plain denial does nothing, and errors are
            // ignored.
            rxPermissions.requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(permission -> {
                if (permission.granted) {
                    SearchOrderTabListener.this.fragment.currentOrderRule = SearchFragment.OrderRule.POSITION;
                    SearchOrderTabListener.this.fragment.fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location == null) {
                                return;
                            }
                            SearchOrderTabListener.this.fragment.currentLocation = new LocationDto(Double.toString(location.getLatitude()), Double.toString(location.getLongitude()));
                            SearchOrderTabListener.this.fragment.binding.searchList.setVisibility(View.GONE);
                            SearchOrderTabListener.this.fragment.searchListAdapter.setNewData(Lists.newArrayList());
                            SearchOrderTabListener.this.fragment.viewModel.searchProgram(SearchOrderTabListener.this.fragment.binding.searchInput.getText().toString(), SearchOrderTabListener.this.fragment.currentCities, SearchOrderTabListener.this.fragment.currentCategories, SearchOrderTabListener.this.fragment.getInvisibleCategories(), Lists.newArrayList(), SearchOrderTabListener.this.fragment.currentTimeRange, SearchOrderTabListener.this.fragment.currentOrderRule.value, SearchOrderTabListener.this.fragment.currentLocation);
                            if (SearchOrderTabListener.this.fragment.enableHighLight && TextUtils.isEmpty(SearchOrderTabListener.this.fragment.binding.searchInput.getText().toString())) {
                                SearchOrderTabListener.this.fragment.enableHighLight = false;
                                SearchOrderTabListener.this.fragment.searchListAdapter.setEnableHeightLight(SearchOrderTabListener.this.fragment.enableHighLight);
                            }
                        }
                    });
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    // Permission permanently denied: offer to open the app's settings page.
                    if (SearchOrderTabListener.this.fragment.dialog != null && fragment.dialogSafeToClose(SearchOrderTabListener.this.fragment.dialog)) {
                        SearchOrderTabListener.this.fragment.dialog.dismiss();
                    }
                    SearchOrderTabListener.this.fragment.dialog = new MaterialDialog.Builder(SearchOrderTabListener.this.fragment.mContext).title(R.string.request_permission_location_title).content(R.string.request_permission_location_message).positiveText(R.string.common_confirm).onPositive(
                            (MaterialDialog.SingleButtonCallback) (dialog, which) -> {
                                // Opens this app's details page in system settings; the package
                                // name comes from mContext cast to Activity.
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", ((Activity) SearchOrderTabListener.this.fragment.mContext).getApplicationContext().getPackageName(), null));
                                SearchOrderTabListener.this.fragment.startActivity(intent);
                            }).negativeText(R.string.common_cancel).build();
                    SearchOrderTabListener.this.fragment.dialog.show();
                }
            }, throwable -> {
            });
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        /**
         * Ignores a tab whose rule is already current, which is how resetOrderRule, onResume and
         * the product preset select tabs without searching. The distance tab goes through the
         * permission path. Any other tab stores its rule and then, unless initOrderByCategory
         * takes this selection, empties the list and reruns the filtered search.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            SearchFragment.OrderRule orderRule = (SearchFragment.OrderRule) tab.getTag();
            if (this.fragment.currentOrderRule == orderRule) {
                return;
            }
            if (SearchFragment.OrderRule.POSITION == orderRule) {
                requestPermission_ACCESS_FINE_LOCATION();
                return;
            }
            this.fragment.currentOrderRule = orderRule;
            // The flag is checked after the rule is stored, so the preset's selection still
            // records START_TIME while skipping the search.
            if (this.fragment.initOrderByCategory) {
                this.fragment.initOrderByCategory = false;
                return;
            }
            // A new sort restarts from an empty list and the first page.
            this.fragment.searchListAdapter.setNewData(Lists.newArrayList());
            this.fragment.viewModel.searchProgram(this.fragment.binding.searchInput.getText().toString(), this.fragment.currentCities, this.fragment.currentCategories, this.fragment.getInvisibleCategories(), Lists.newArrayList(), this.fragment.currentTimeRange, this.fragment.currentOrderRule.value, this.fragment.currentLocation);
            if (this.fragment.enableHighLight && TextUtils.isEmpty(this.fragment.binding.searchInput.getText().toString())) {
                this.fragment.enableHighLight = false;
                this.fragment.searchListAdapter.setEnableHeightLight(this.fragment.enableHighLight);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    }
}
