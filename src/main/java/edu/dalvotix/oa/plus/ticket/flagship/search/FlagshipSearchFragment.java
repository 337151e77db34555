/*
 * Search screen that finds programs by keyword and can limit them to the single flagship passed in
 * the navigation arguments. The user can narrow results by city, category, date range and sort
 * order. Each filter action reads the fragment's current filter fields and calls searchProgram on
 * the activity-scoped search view model. Results, suggestions, hot keywords, ads, areas,
 * categories and errors come back through LiveData observers registered in onCreate. The picker
 * views are inflated once in onViewCreated and shown one at a time in an overlay container.
 * Choosing a result, ad or article first refreshes the cached sign-in, then navigates with the
 * item's collected flag.
 */
package edu.dalvotix.oa.plus.ticket.flagship.search;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.core.content.ContextCompat;
import android.provider.Settings;
import android.location.Location;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.Manifest;
import android.text.TextUtils;

import org.joda.time.DateTime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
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
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.ocnyang.pagetransformerhelp.BannerViewPager;
import com.ocnyang.pagetransformerhelp.ImageLoaderInterface;
import com.ocnyang.pagetransformerhelp.transformer.ZoomOutPageTransformer;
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
import edu.dalvotix.oa.plus.ticket.databinding.FlagshipSearchFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.CityDto;
import edu.dalvotix.oa.plus.ticket.model.LocationDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDataDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestDto;
import edu.dalvotix.oa.plus.ticket.model.SubtypeDto;
import edu.dalvotix.oa.plus.ticket.model.TimeRangeDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.search.CategorySection;
import edu.dalvotix.oa.plus.ticket.search.FilterCategoryTagGroupAdapter;
import edu.dalvotix.oa.plus.ticket.search.FilterLocationTagGroupAdapter;
import edu.dalvotix.oa.plus.ticket.search.LocationSection;
import edu.dalvotix.oa.plus.ticket.search.SearchListAdapter;
import edu.dalvotix.oa.plus.ticket.search.SuggestListAdapter;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.topic.TopicFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Builds on BaseCartFragment, which supplies mContext, dialog, the busy mask, the cart countdown
 * helpers and getNavController used throughout. All four view models come from the activity, so
 * their LiveData values outlive this fragment's view and are cleared explicitly in onDestroy and
 * onDestroyView.
 */
public class FlagshipSearchFragment extends BaseCartFragment {

    private static final String TAG = "SearchFragment";

    /**
     * Values compared against AdDto.type in setBannerData to decide what tapping an ad opens; a
     * type outside 0 to 4 matches no case and the tap does nothing.
     */
    private static final int AD_TYPE_PROGRAM = 0;
    private static final int AD_TYPE_ARTICLE = 1;
    private static final int AD_TYPE_LINK = 2;
    private static final int AD_TYPE_PACKAGE = 3;
    private static final int AD_TYPE_TOPIC = 4;
    /**
     * Values held in currentSearchMode. Flagship mode passes a one-item list with the flagship
     * argument to searchProgram, and normal mode passes an empty list.
     */
    private static final int SEARCH_MODE_FLAGSHIP = 0;
    private static final int SEARCH_MODE_NORMAL = 1;

    private static final int ORDER_BY_RELATE = 0;
    private static final int ORDER_BY_HOT = 1;
    private static final int ORDER_BY_START_TIME = 2;
    private static final int ORDER_BY_ON_SALE_TIME = 3;
    private static final int ORDER_BY_DISTANCE = 4;

    private FlagshipSearchFragBinding binding;
    /**
     * Obtained from the activity, so search results and filter lists survive when this fragment's
     * view is recreated after returning from another screen.
     */
    private FLagshipSearchViewModel viewModel;
    /**
     * This adapter is replaced by initAdapter in onResume, so listeners attached to the first
     * instance in onViewCreated last only until the first resume.
     */
    private SearchListAdapter searchListAdapter = new SearchListAdapter(Lists.<SearchResultDataDto>newArrayList());
    private MainViewModel mainViewModel;
    private CollectViewModel collectViewModel;
    private ProgramViewModel programViewModel;
    /**
     * Picker layouts inflated once in onViewCreated and swapped into binding.vfilter by
     * showFilterView. The area and category observers write into them, which works because
     * LiveData only dispatches once the fragment is started, after onViewCreated has run.
     */
    private View datePickerView = null;
    private View cityPickerView = null;
    private View categoryPickerView = null;
    private CalendarPickerView datePicker = null;
    /**
     * Null means no date filter. Otherwise it holds epoch-millisecond bounds built by the date
     * picker's confirm button.
     */
    private TimeRangeDto currentTimeRange = null;
    /**
     * Sort rule sent with every search. It starts at DEFAULT and every new keyword or filter
     * search resets it through resetOrderRule.
     */
    private OrderRule currentOrderRule = OrderRule.DEFAULT;
    /**
     * Filled only from the last known device location after the user picks the nearby sort tab; it
     * stays null until then.
     */
    private LocationDto currentLocation = null;
    /**
     * City and category values confirmed in the pickers. An empty list means any city or any kind,
     * and the picker's "any" button is kept selected to match.
     */
    private List<String> currentCities = Lists.newArrayList();
    private List<String> currentCategories = Lists.newArrayList();
    /**
     * Starts as 0, which equals SEARCH_MODE_FLAGSHIP, so searches start out limited to the
     * flagship from the arguments.
     */
    private int currentSearchMode = 0;
    /**
     * Label shown on the date toggle button, set by the date confirm button and updateFilterDate.
     */
    private String duration;
    private String strFilterLocation;
    private String strFilterCategory;
    /**
     * When non-empty at onViewCreated, it is searched once and then cleared.
     */
    private String searchTarget = null;
    /**
     * Which date option was last confirmed. Its ordinal doubles as the index into dateOptions and
     * optsStrId for the four preset entries.
     */
    private DateRangeFilter currentDateRange = DateRangeFilter.CLEAR;
    /**
     * When true, the next tab selection changes the sort rule without searching and then clears
     * this flag.
     */
    private boolean initOrderByCategory = false;

    /**
     * Tag views of the preset date options, indexed by DateRangeFilter ordinal. DATE_PIKER has no
     * tag, because optsStrId has only four entries.
     */
    private List<TagGroup.TagView> dateOptions;
    /**
     * Label order must match DateRangeFilter's first four constants, because tag i is tagged with
     * DateRangeFilter.values()[i].
     */
    private final int[] optsStrId = {R.string.search_date_picker_range_clear, R.string.search_date_picker_range_today,
            R.string.search_date_picker_range_7_days, R.string.search_date_picker_range_30_days};
    private LocationCallback mCallback;
    private LocationRequest mRequest;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * First and last day of the last confirmed calendar range. initDatePikerDialog uses them to
     * re-select the range when the picker is inflated again, and any preset confirm sets this back
     * to null.
     */
    private Collection<Date> selectedDates;


    /**
     * Location request used both for the settings check in onCreate and for startLocationUpdates.
     * It asks for high-accuracy fixes every 10 seconds and accepts them as often as every 5
     * seconds.
     */
    private void createLocRequest(){
        mRequest = new LocationRequest();
        mRequest.setInterval(10000);
        mRequest.setFastestInterval(5000);
        mRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Inflates a new view on each call, because one view can have only one parent and setEmptyView
     * is called for several adapters.
     */
    private View getEmptyView(){
        return View.inflate(mContext, R.layout.search_list_empty_view, null);
    }

    /**
     * Collects the subtype values that are marked hidden, for each category section whose select
     * button currently shows the reset label. These values travel with every search as the
     * invisible-category argument. Requires categoryPickerView to be inflated. Returns an empty
     * list when the category list has no adapter yet.
     */
    private List<String> getInvisibleCategories(){

        FilterCategoryTagGroupAdapter adapter = ((FilterCategoryTagGroupAdapter) ((RecyclerView) categoryPickerView.findViewById(R.id.categoryList)).getAdapter());
        if(adapter == null){
            return Lists.newArrayList();
        }
        List<String> categories = Lists.newArrayList();

        for(FilterCategoryTagGroupAdapter.Section section : adapter.sections){
            TextView selectTextView = section.selectTextView;
            if(selectTextView == null){
               continue;
            }
            // The select text reading the reset label is taken as meaning that section is chosen.
            // Only such sections add their hidden subtypes.
            if(selectTextView.getText().toString().equals(getResources().getString(R.string.common_reset))){
                // Matches the section header against category names. For example, a chosen section
                // "Music" whose category has subtypes a (hidden) and b (visible) adds only a's
                // value.
                for(CategoryDto dto : viewModel.getCategoriesLiveData().getValue()){
                    if(dto.name.equals(section.section.header)){
                        for(SubtypeDto subtypeDto : dto.subtypes){
                            if(subtypeDto.hidden == true){
                                categories.add(subtypeDto.value);
                            }
                        }
                    }
                }
            }
        }

        return categories;
    }

    /**
     * Rebuilds the result adapter with a load-more view, an empty view and listeners bound to the
     * current binding.searchList. onResume calls it so a recreated view gets an adapter wired to
     * its own list.
     */
    private void initAdapter(){
        searchListAdapter = new SearchListAdapter(Lists.<SearchResultDataDto>newArrayList());
        searchListAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
        searchListAdapter.setEmptyView(getEmptyView());
        searchListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page only when the last result carried a nextOffset. The same
                // filters and sort are passed, so the page continues the current query. The result
                // observer appends the page.
                if(viewModel.getSearchResultLiveData().getValue().nextOffset != null){
                    viewModel.searchProgramByOffset(binding.searchInput.getText().toString(), viewModel.getSearchResultLiveData().getValue().nextOffset, currentCities, currentCategories, getInvisibleCategories(),
                            currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                }
            }
        }, binding.searchList);
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only requests the program. Navigation happens later in the program observer,
                // after the sign-in check decides the collected flag.
                programViewModel.getProgramById(((SearchResultDataDto) adapter.getData().get(position)).source.id, ProgramViewModel.ProgramStackItem.ProgramType.FLAGSHIP_SEARCH, false);
            }
        });
    }

    /**
     * Wires the category picker's buttons. Must run after the binding exists and before the
     * category observer first fires, since both that observer and updateFilterCategory read
     * categoryPickerView.
     */
    private void initCategoryPikerDialog(){
        categoryPickerView = View.inflate(mContext, R.layout.category_picker_dialog, null);
        RecyclerView categoryList = categoryPickerView.findViewById(R.id.categoryList);
        // Called after categoryPickerView is assigned, because updateFilterCategory sets the
        // anyKind button on it.
        updateFilterCategory();
        categoryPickerView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView(null);
                // Cancel discards picker edits only visually. currentCategories is untouched, so
                // the any button is set back to match it.
                categoryPickerView.findViewById(R.id.anyKind).setSelected(currentCategories.isEmpty());
            }
        });

        categoryPickerView.findViewById(R.id.anyKind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryPickerView.findViewById(R.id.anyKind).setSelected(true);
                if (categoryList.getAdapter() != null) {
                    ((FilterCategoryTagGroupAdapter) (categoryList.getAdapter())).resetOptions();
                }
                // Choosing "any kind" resets the adapter's options and then runs the confirm
                // handler, so it searches at once with the reset selection.
                categoryPickerView.findViewById(R.id.confirmButton).performClick();
            }
        });

        categoryPickerView.findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView(null);
                // Rebuilt from the adapter's getData list on each confirm, replacing the previous
                // selection entirely.
                currentCategories = Lists.newArrayList();

                FilterCategoryTagGroupAdapter adapter = (FilterCategoryTagGroupAdapter) ((RecyclerView) categoryPickerView.findViewById(R.id.categoryList)).getAdapter();
                List<CategorySection> sectionList = adapter == null ? Lists.<CategorySection>newArrayList() : adapter.getData();
                for (CategorySection section : sectionList) {
                    currentCategories.add(section.t.value);
                }
                // Runs before the search so the new filter is sent with the default sort. Because
                // resetOrderRule sets the rule before selecting the tab, the tab listener sees no
                // change and does not run a second search.
                resetOrderRule();
                viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                        currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(),
                        currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);

                // Label rule: a single entry shows its own name, more than one value shows the
                // multi-category text, and anything else shows the plain category label.
                strFilterCategory = getString(R.string.search_category);
                if (sectionList.size() == 1) {
                    strFilterCategory = sectionList.get(0).t.name;
                } else if (currentCategories.size() > 1) {
                    strFilterCategory = getString(R.string.search_category_multi);
                }

                updateFilterCategory();
                binding.category.setChecked(false);
            }
        });
    }

    /**
     * Sets up the calendar for a one-year window starting today in the Asia/Shanghai zone, plus
     * four preset tags. A tag tap confirms at once, and a calendar pick waits for the confirm
     * button.
     */
    private void initDatePikerDialog(){
        datePickerView = View.inflate(mContext, R.layout.date_piker_dialog, null);
        datePicker = datePickerView.findViewById(R.id.datePicker);
        // Range selection mode lets the user drag from a first to a last day. Dates outside now to
        // one year ahead cannot be chosen.
        CalendarPickerView.FluentInitializer initializer = datePicker.init(new DateTime(DateTimeZone.forID("Asia/Shanghai")).toDate(), new DateTime(DateTimeZone.forID("Asia/Shanghai")).plusYears(1).toDate(),
                new SimpleDateFormat("yyyy/MM", Locale.getDefault())).inMode(CalendarPickerView.SelectionMode.RANGE)
                .setShortWeekdays(getResources().getStringArray(R.array.calendar_short_weekdays));
        // Restores the last confirmed calendar range when the picker is rebuilt, for example after
        // the view is recreated.
        if(selectedDates != null){
            initializer.withSelectedDates(selectedDates);
        }
        updateFilterDate();

        datePickerView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView(null); // Cancel
            }
        });

        TagGroup group = datePickerView.findViewById(R.id.dateRangeOptionLayout);

        group.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Clears any calendar range and the calendar marker, marks only the tapped tag selected,
        // then confirms, so a preset applies in one tap.
        group.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView view) {
                datePicker.clearSelectedDates();
                datePickerView.findViewById(R.id.datePicker).setSelected(false);
                for(int i = 0; i < dateOptions.size(); i++){
                    TagGroup.TagView tmp = dateOptions.get(i);
                    dateOptions.get(i).setSelected(view == tmp);
                }
                datePickerView.findViewById(R.id.confirmButton).performClick();
            }
        });

        List<String> vals = Lists.newArrayList();

        for(int i = 0; i < optsStrId.length; i++){
            vals.add(getString(optsStrId[i]));
        }

        group.setTags(vals);

        dateOptions = Lists.newArrayList();

        // Ties each preset tag to its DateRangeFilter constant by position.
        // dateOptions.get(x.ordinal()) is therefore the tag for x.
        for(int i = 0; i< optsStrId.length; i++){
            TagGroup.TagView tag = (TagGroup.TagView) group.getChildAt(i);
            tag.setTag(DateRangeFilter.values()[i]);
            dateOptions.add(tag);
        }

        // Shows the last confirmed choice. For DATE_PIKER, the calendar itself keeps the dates
        // restored from selectedDates.
        setDateRangeSelected(currentDateRange);

        datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                new StringBuilder().append("onDateSelected: date = ").append(date);
                // Picking any calendar day switches to calendar mode. This clears the preset tags
                // and sets the calendar view's selected flag, which the confirm handler reads.
                setDateRangeSelected(DateRangeFilter.DATE_PIKER);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        datePickerView.findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so only a confirmed calendar range is remembered. Each preset
                // branch leaves it null.
                selectedDates = null;
                // Checks the preset tags in enum order and the calendar last. The first selected
                // one wins, and if none is selected the picker just closes without searching.
                if(dateOptions.get(DateRangeFilter.CLEAR.ordinal()).isSelected() == true){
                    currentTimeRange = null;
                    currentDateRange = DateRangeFilter.CLEAR;
                    duration = getString(optsStrId[currentDateRange.ordinal()]);
                } else if(dateOptions.get(DateRangeFilter.TODAY.ordinal()).isSelected() == true){
                    // Preset ranges start at the current instant in the Asia/Shanghai zone. The
                    // end is that instant moved forward by the preset's span plus one day, minus
                    // one millisecond.
                    DateTime start = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    DateTime end = new DateTime(DateTimeZone.forID("Asia/Shanghai")).plusYears(1).plusDays(1).minusMillis(1);
                    new StringBuilder().append("onClick: rangeOneYear start = ").append(start);
                    new StringBuilder().append("onClick: rangeOneYear end = ").append(end);
                    currentTimeRange = end != null ? new TimeRangeDto(start.toDate().getTime(), end.toDate().getTime()) : null;
                    currentDateRange = DateRangeFilter.TODAY;
                    duration = getString(optsStrId[currentDateRange.ordinal()]);
                } else if(dateOptions.get(DateRangeFilter.SEVEN_DAYS.ordinal()).isSelected()){
                    DateTime start = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    DateTime end = new DateTime(DateTimeZone.forID("Asia/Shanghai")).plusMonths(1).plusDays(1).minusMillis(1);
                    new StringBuilder().append("onClick: rangeOneMonth start = ").append(start);
                    new StringBuilder().append("onClick: rangeOneMonth end = ").append(end);
                    currentTimeRange = end != null ? new TimeRangeDto(start.toDate().getTime(), end.toDate().getTime()) : null;
                    currentDateRange = DateRangeFilter.SEVEN_DAYS;
                    duration = getString(optsStrId[currentDateRange.ordinal()]);
                } else if(dateOptions.get(DateRangeFilter.THIRTY_DAYS.ordinal()).isSelected()){
                    DateTime start = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    DateTime end = new DateTime(DateTimeZone.forID("Asia/Shanghai")).plusMonths(3).plusDays(1).minusMillis(1);
                    new StringBuilder().append("onClick: rangeThreeMonth start = ").append(start);
                    new StringBuilder().append("onClick: rangeThreeMonth end = ").append(end);
                    currentTimeRange = end != null ? new TimeRangeDto(start.toDate().getTime(), end.toDate().getTime()) : null;
                    currentDateRange = DateRangeFilter.THIRTY_DAYS;
                    duration = getString(optsStrId[currentDateRange.ordinal()]);
                } else if(datePickerView.findViewById(R.id.datePicker).isSelected()){
                    // Uses the first and last selected days. Calendar dates fall on day starts, so
                    // for a pick of the 3rd to the 5th, start is the 3rd at 00:00:00.000 and end
                    // is the 5th at 23:59:59.999.
                    DateTime start = new DateTime(datePicker.getSelectedDates().get(0), DateTimeZone.forID("Asia/Shanghai"));
                    DateTime end = new DateTime(datePicker.getSelectedDates().get(datePicker.getSelectedDates().size() - 1), DateTimeZone.forID("Asia/Shanghai")).plusDays(1).minusMillis(1);

                    // Keeps only the two endpoints, which is enough for RANGE mode to re-select
                    // the same span on the next init.
                    selectedDates = Lists.newArrayList();
                    selectedDates.add(datePicker.getSelectedDates().get(0));
                    selectedDates.add(datePicker.getSelectedDates().get(datePicker.getSelectedDates().size() - 1));

                    new StringBuilder().append("onClick: datePicker start = ").append(start);
                    new StringBuilder().append("onClick: datePicker end = ").append(end);
                    currentTimeRange = end != null ? new TimeRangeDto(start.toDate().getTime(), end.toDate().getTime()) : null;
                    currentDateRange = DateRangeFilter.DATE_PIKER;
                    // getDurationExpression is given seconds, so the millisecond bounds are
                    // divided by 1000.
                    duration = OpenArtsUtil.getInstance().getDurationExpression(currentTimeRange.from / 1000, currentTimeRange.to / 1000);
                } else {
                    showFilterView(null);
                    return;
                }
                showFilterView(null);
                // Hidden until the data status observer reports search success or failure, so the
                // old list is not shown while loading.
                binding.searchList.setVisibility(View.INVISIBLE);
                resetOrderRule();
                viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                        currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(),
                        currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                updateFilterDate();
                binding.date.setChecked(false);
            }
        });
    }

    /**
     * Wires the city picker the same way as the category picker. Runs before the area observer
     * fires, which reads cityPickerView.
     */
    private void initLocationPikerDialog(){
        cityPickerView = View.inflate(mContext, R.layout.city_piker_dialog, null);
        RecyclerView cityList = cityPickerView.findViewById(R.id.cityList);
        updateFilterLocation();
        cityPickerView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView(null); // Cancel
                cityPickerView.findViewById(R.id.anyWhere).setSelected(currentCities.isEmpty());
            }
        });
        cityPickerView.findViewById(R.id.anyWhere).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPickerView.findViewById(R.id.anyWhere).setSelected(true);
                if (cityList.getAdapter() != null) {
                    ((FilterLocationTagGroupAdapter) cityList.getAdapter()).resetOpts();
                }
                cityPickerView.findViewById(R.id.confirmButton).performClick();
            }
        });
        cityPickerView.findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView(null);

                // Rebuilt from the adapter's getData list on every confirm, so cancelled edits
                // never reach this field.
                currentCities = Lists.newArrayList();

                FilterLocationTagGroupAdapter adapter = (FilterLocationTagGroupAdapter) ((RecyclerView)cityPickerView.findViewById(R.id.cityList)).getAdapter();
                List<LocationSection> sectionList = adapter == null ? Lists.<LocationSection>newArrayList() : adapter.getData();
                for (LocationSection section : sectionList) {
                    currentCities.add(section.t.value);
                }
                resetOrderRule();
                viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                        currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(),
                        currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);

                strFilterLocation = getString(R.string.search_location);

                // One entry shows that city's name, two or more show the multi-location text, and
                // none keeps the plain location label.
                if(sectionList.size() == 1){
                    strFilterLocation = sectionList.get(0).t.name;
                }
                else if(sectionList.size() > 1){
                    strFilterLocation = getString(R.string.search_location_multi);
                }

                updateFilterLocation();
                binding.location.setChecked(false);
            }
        });
    }

    /**
     * Looks up the label by the rule's ordinal. The string array must list labels in OrderRule
     * declaration order, so POSITION, whose ordinal is 5, needs a sixth entry even though RANK has
     * no tab.
     */
    private TabLayout.Tab initOptionTab(OrderRule order){
        List<String> optionNames = Lists.newArrayList(mContext.getResources().getStringArray(R.array.search_order_rule_option));
        TabLayout.Tab tab = binding.orderTabLayout.newTab();
        tab.setContentDescription(optionNames.get(order.ordinal()));
        tab.setText(optionNames.get(order.ordinal()));
        tab.setTag(order);
        return tab;
    }

    /**
     * Adds five tabs in the order DEFAULT, HOT, START_TIME, ON_SALE_TIME, POSITION. onResume
     * selects tabs by these indexes, 0 to 4.
     */
    private void initOptionTabs(){
        binding.orderTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.orderTabLayout.addTab(initOptionTab(OrderRule.DEFAULT));
        binding.orderTabLayout.addTab(initOptionTab(OrderRule.HOT));
        binding.orderTabLayout.addTab(initOptionTab(OrderRule.START_TIME));
        binding.orderTabLayout.addTab(initOptionTab(OrderRule.ON_SALE_TIME));
        binding.orderTabLayout.addTab(initOptionTab(OrderRule.POSITION));
        // Five tabs exceed four, so the layout stays scrollable.
        binding.orderTabLayout.setTabMode(binding.orderTabLayout.getTabCount() <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // Attached after the tabs are added, so the automatic selection of the first tab does not
        // trigger a search.
        binding.orderTabLayout.addOnTabSelectedListener(new FlagshipSearchTabListener(this));
    }

    /**
     * Clears the calendar marker and every preset tag's selected and checked state. Callers then
     * set the one option they want.
     */
    private void resetDatePickerView(){
        datePickerView.findViewById(R.id.datePicker).setSelected(false);
        for(int i = 0; i < dateOptions.size(); i++){
            dateOptions.get(i).setSelected(false);
            dateOptions.get(i).setChecked(false);
        }
    }

    /**
     * Sets the rule before selecting the DEFAULT tab. The tab listener then finds the rule
     * unchanged and returns, so callers control when the search runs.
     */
    private void resetOrderRule(){
        currentOrderRule = OrderRule.DEFAULT;
        for(int i = 0; i < binding.orderTabLayout.getTabCount(); i++){
            TabLayout.Tab tab = binding.orderTabLayout.getTabAt(i);
            if(tab.getTag() == currentOrderRule){
                tab.select();
                break;
            }
        }
    }

    /**
     * Puts the picker in the state for one option. A preset clears calendar dates and marks its
     * tag, while DATE_PIKER keeps the calendar dates and only raises the calendar's selected flag.
     */
    private void setDateRangeSelected(DateRangeFilter dateRange){
        switch (dateRange){
            case CLEAR:
            case TODAY:
            case SEVEN_DAYS:
            case THIRTY_DAYS: {
                datePicker.clearSelectedDates();
                resetDatePickerView();
                dateOptions.get(dateRange.ordinal()).setSelected(true);
                dateOptions.get(dateRange.ordinal()).setChecked(true);
                break;
            }
            case DATE_PIKER: {
                resetDatePickerView();
                datePickerView.findViewById(R.id.datePicker).setSelected(true);
                break;
            }
        }
    }

    /**
     * Merges promoted entries first, then hot keyword names, and keeps at most 10. With 3 promoted
     * and 9 keywords, that is all 3 plus the first 7 keywords. A null result shows an empty,
     * hidden group.
     */
    private void setHotKeyList(SearchKeyWordResultDto resultDto){
        List<String> keywords = Lists.newArrayList();
        if(resultDto != null) {
            if (resultDto.vips != null) {
                keywords.addAll(resultDto.vips);
            }
            if (resultDto.keywords != null) {
                for (SearchKeyWordDto dto : resultDto.keywords) {
                    keywords.add(dto.name);
                }
            }
            if (keywords.size() > 10) {
                keywords = keywords.subList(0, 10);
            }
        }
        binding.hotSearchTagGroup.setTags(keywords);
        binding.searchHotKeywordLayout.setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows exactly one of the recommendation area, the result area and the suggestion list. Every
     * mode also closes any open filter overlay.
     */
    private void setSearchMode(SearchMode searchMode){
        switch (searchMode){
            case RECOMMEND:
                binding.searchRecommendLayout.setVisibility(View.VISIBLE);
                binding.searchResultLayout.setVisibility(View.GONE);
                binding.suggestList.setVisibility(View.GONE);
                showFilterView(null);
                break;
            case SUGGESTION:
                binding.searchRecommendLayout.setVisibility(View.GONE);
                binding.searchResultLayout.setVisibility(View.GONE);
                binding.suggestList.setVisibility(View.VISIBLE);
                showFilterView(null);
                break;
            case RESULT:
                binding.searchRecommendLayout.setVisibility(View.GONE);
                binding.searchResultLayout.setVisibility(View.VISIBLE);
                binding.suggestList.setVisibility(View.GONE);
                showFilterView(null);
                break;
        }

    }

    /**
     * A non-null view replaces the overlay content, hides the keyboard and the nav bar. Null hides
     * the overlay, unchecks all three filter toggles and shows the nav bar. Casting the activity
     * requires the host to be MainActivity.
     */
    private void showFilterView(View view){
        if(view != null){
            binding.vfilter.removeAllViews();
            binding.vfilter.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.vfilter.setVisibility(View.VISIBLE);
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            ((MainActivity) getActivity()).showNavBar(BaseFragment.NavBarState.HIDE);
        }
        else {
            binding.vfilter.setVisibility(View.GONE);
            uncheckOtherFilterBtn(null);
            ((MainActivity) getActivity()).showNavBar(BaseFragment.NavBarState.SHOW);
        }
    }

    /**
     * Unchecks each filter toggle except the given one. Passing null unchecks all three.
     */
    private void uncheckOtherFilterBtn(ToggleButton btn){
        ToggleButton[] toggleButtons = {binding.location, binding.category, binding.date};

        for(int i = 0; i < toggleButtons.length; i++){
            ToggleButton toggleButton = toggleButtons[i];
            if(btn != toggleButton){
                toggleButton.setChecked(false);
            }
        }
    }

    /**
     * Animates the view's layout height from its current height to targetHeight over the given
     * milliseconds, re-laying out on every frame.
     */
    public void collapse(final View v, int duration, int targetHeight) {
        int prevHeight  = v.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight , targetHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the animation ends the banner is removed from layout, so the 1-pixel target
                // height used by the scroll listener never shows.
                binding.banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Makes the view visible first so its height changes can be seen, then animates the height to
     * targetHeight.
     */
    public void expand(final View v, int duration, int targetHeight) {

        int prevHeight  = v.getHeight();

        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reloads the ad data at the end, so the banner is rebuilt with the current ad
                // list once it is full height.
                setBannerData(viewModel.getAdListLiveData().getValue());
                binding.banner.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Syncs the category toggle with currentCategories. An empty list resets the label to the
     * plain category text. Text on and text off are both set, so checking the toggle does not
     * change its label.
     */
    private void updateFilterCategory(){
        binding.category.setSelected(!currentCategories.isEmpty());
        if (currentCategories.isEmpty()) {
            strFilterCategory = getString(R.string.search_category);
        }
        binding.category.setTextOff(strFilterCategory);
        binding.category.setTextOn(strFilterCategory);
        binding.category.setText(strFilterCategory);
        categoryPickerView.findViewById(R.id.anyKind).setSelected(currentCategories.isEmpty());
    }

    /**
     * The three presets always show their own label. Otherwise (CLEAR or calendar), a range of more
     * than one day shows the multiple-date text and a single day keeps its date. With no range, the
     * plain date label is shown.
     */
    private void updateFilterDate(){
        binding.date.setSelected(currentTimeRange != null);
        if(currentTimeRange == null){
            duration = getString(R.string.search_date);
        }
        switch (currentDateRange){
            case SEVEN_DAYS:{
                duration = mContext.getResources().getString(R.string.search_date_picker_range_7_days);
                break;
            }
            case THIRTY_DAYS:{
                duration = mContext.getResources().getString(R.string.search_date_picker_range_30_days);
                break;
            }
            case TODAY:{
                duration = mContext.getResources().getString(R.string.search_date_picker_range_today);
                break;
            }
            default: {
                // For a one-day calendar pick of the 3rd, from is the 3rd at 00:00 and from plus a
                // day minus 1 ms is 23:59:59.999, which equals to. A 3rd-to-5th pick fails this
                // equality. A preset has already matched its own case above.
                if(currentTimeRange != null && currentTimeRange.from != null && currentTimeRange.to != null && new DateTime(currentTimeRange.from, DateTimeZone.forID("Asia/Shanghai")).plusDays(1).minusMillis(1).getMillis() != currentTimeRange.to){
                    duration = getString(R.string.search_multiple_date);
                }
                break;
            }
        }
        binding.date.setTextOff(duration);
        binding.date.setTextOn(duration);
        binding.date.setText(duration);
    }

    /**
     * Mirrors updateFilterCategory for cities, including keeping the anyWhere button selected
     * exactly when no city is chosen.
     */
    private void updateFilterLocation(){
        binding.location.setSelected(!currentCities.isEmpty());
        if (currentCities.isEmpty()) {
            strFilterLocation = getString(R.string.search_location);
        }
        binding.location.setTextOff(strFilterLocation);
        binding.location.setTextOn(strFilterLocation);
        binding.location.setText(strFilterLocation);
        cityPickerView.findViewById(R.id.anyWhere).setSelected(currentCities.isEmpty());
    }

    @Override
    public NavBarState getNavBarState() {
        return NavBarState.SHOW;
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
    }

    /**
     * Registers every observer with this fragment as lifecycle owner, so they deliver only while
     * it is started. Then it loads the cart brief, areas and categories, checks location settings
     * and builds the location client and callback.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped view models shared with other screens. Their LiveData values are reset
        // explicitly before navigating away so a returning fragment does not act on them again.
        viewModel = ViewModelProviders.of(getActivity()).get(FLagshipSearchViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status first clears the busy mask. PROCESSING puts it back, so the mask
                // shows only while a request is pending.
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
                    case DATA_STATUS_SEARCH_PROGRAM_SUCCESS:
                    case DATA_STATUS_SEARCH_PROGRAM_FAIL: {
                        // The list was made INVISIBLE before the search. Both outcomes reveal it
                        // again, the failure case showing the empty view.
                        binding.searchList.setVisibility(View.VISIBLE);
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    // Suggestion failures are cleared silently, so typing does not pop error
                    // dialogs.
                    if(errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_SUGGESTION_FAIL){
                        viewModel.clearErrorMessage();
                        return;
                    }
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(R.string.common_command_fail_title))
                                    .content(getResources().getString(R.string.common_command_fail_message))
                                    .positiveText(R.string.common_confirm).build();
                            dialog.show();
                            break;
                        }
                        case ServerErrorCode.Unauthorized: {
                            break;
                        }
                        case ServerErrorCode.NotFoundError: {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.common_error_item_not_found))
                                    .positiveText(R.string.common_confirm).build();
                            dialog.show();
                            break;
                        }
                        default: {
                            showDefaultErrorMessage();
                        }
                    }
                    // Cleared after handling, because LiveData re-delivers its last value to a new
                    // observer and would show the dialog again.
                    viewModel.clearErrorMessage();
                }
            }
        });

        // A non-null article comes from tapping an article ad. The sign-in check decides the
        // route: signed in means checking the collected state, whose observer navigates; not
        // signed in means navigating directly with collected set to false.
        viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(ArticleDto articleDto) {
                if (articleDto == null) {
                    return;
                }
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String authToken) {
                        collectViewModel.checkIsCollected(articleDto.id, "article");
                    }

                    @Override
                    public void signInFail(Exception e) {
                        ArticleDto article = viewModel.getArticleLiveData().getValue();
                        if (article != null) {
                            // Navigates only while this fragment is the current destination. The
                            // action id belongs to it, and a second trigger after navigation must
                            // not navigate again.
                            if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                                ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(article, false).build();
                                // Collect state and article are reset before navigating, so their
                                // retained values do not re-trigger navigation when this fragment
                                // is shown again.
                                collectViewModel.reset();
                                viewModel.resetArticle();
                                getNavController().navigate(R.id.action_flagshipSearchFragment_to_articleFragment, args.toBundle());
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
                    public void needChangePassword(ChallengeContinuation continuation) {
                    }
                }).signInByCache(mContext);
            }
        });

        // Same mask handling as the search view model. A failed program fetch shows a short toast
        // with the shown text.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                    case DATA_STATUS_GET_PROGRAM_BY_ID_FAIL: {
                        Toast.makeText(mContext, "取得節目資料失敗", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        });

        // Mirrors the search error observer for the collection view model. Any previous dialog is
        // dismissed first, so only one is shown.
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(R.string.common_command_fail_title))
                                    .content(getResources().getString(R.string.common_command_fail_message))
                                    .positiveText(R.string.common_confirm).build();
                            dialog.show();
                            break;
                        }
                        case ServerErrorCode.Unauthorized: {
                            break;
                        }
                        default: {
                            showDefaultErrorMessage();
                        }
                    }
                    collectViewModel.clearErrorMessage();
                }
            }
        });

        // Receives each search page. Null empties the list. Otherwise the observer appends, ends
        // or completes load-more from nextOffset, updates the hit count and switches to result
        // mode. The history tags are refreshed in both cases.
        viewModel.getSearchResultLiveData().observe(this, new Observer<SearchResultDto>() {
            @Override
            public void onChanged(SearchResultDto searchResultDto) {
                new StringBuilder().append("onChanged: searchResultDto = ").append(searchResultDto);
                if (searchResultDto == null) {
                    searchListAdapter.setNewData(Lists.newArrayList());
                    searchListAdapter.notifyDataSetChanged();
                } else {
                    // Results are appended, not replaced, so load-more pages stack onto the list.
                    // A fresh search goes through searchProgram, whose clearSearch delivers null
                    // first and so empties the list above.
                    searchListAdapter.addData(searchResultDto.found);

                    // No nextOffset means the last page, so load-more stops. Otherwise the adapter
                    // re-arms for the next page.
                    if (searchResultDto.nextOffset == null) {
                        searchListAdapter.loadMoreEnd();
                    } else {
                        searchListAdapter.loadMoreComplete();
                    }

                    // Shows the formatted hit count only for a positive count. Null or zero hides
                    // it and clears its text.
                    if (searchResultDto.hitsCount != null && searchResultDto.hitsCount > 0) {
                        binding.searchCount.setVisibility(View.VISIBLE);
                        binding.searchCount.setText(String.format(getResources().getString(R.string.search_count), searchResultDto.hitsCount));
                    } else {
                        binding.searchCount.setText("");
                        binding.searchCount.setVisibility(View.GONE);
                    }
                    setSearchMode(SearchMode.RESULT);
                }
                // History is shown in reverse of its stored order. The layout hides when no
                // records exist.
                List<String> searchRecords = CoreSharedHelper.getInstance().getSearchRecord();
                Collections.reverse(searchRecords);
                binding.searchRecordTagGroup.setTags(searchRecords);
                binding.searchRecordLayout.setVisibility(CoreSharedHelper.getInstance().getSearchRecord().size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Builds a new suggestion adapter each time. Only a non-empty result switches to
        // suggestion mode; an empty one just installs an empty adapter without changing mode.
        viewModel.getSearchSuggestLiveData().observe(this, new Observer<SearchSuggestDto>() {
            @Override
            public void onChanged(@Nullable SearchSuggestDto searchSuggestDto) {
                new StringBuilder().append("onChanged: suggestDto = ").append(searchSuggestDto);
                SuggestListAdapter suggestListAdapter;

                if (searchSuggestDto != null && searchSuggestDto.found.size() > 0) {
                    new StringBuilder().append("suggestDto found = ").append(searchSuggestDto.found.size());
                    setSearchMode(SearchMode.SUGGESTION);
                    suggestListAdapter = new SuggestListAdapter(searchSuggestDto.found);
                    suggestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Picking a suggestion fills the box, puts the cursor at the end and
                            // searches that text with the current filters.
                            setSearchMode(SearchMode.RECOMMEND);
                            binding.searchInput.setText((String) adapter.getData().get(position));
                            binding.searchInput.setSelection(((String) adapter.getData().get(position)).length());
                            binding.searchList.setVisibility(View.INVISIBLE);
                            viewModel.searchProgram((String) adapter.getData().get(position), currentCities, currentCategories, getInvisibleCategories(),
                                    currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(),
                                    currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                            setSearchMode(SearchMode.RESULT);
                        }
                    });
                } else {
                    suggestListAdapter = new SuggestListAdapter(Lists.<String>newArrayList());
                }

                binding.suggestList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.suggestList.setAdapter(suggestListAdapter);

                // Keeps the banner hidden while there are no ads and visible otherwise.
                if(viewModel.getAdListLiveData().getValue() == null || viewModel.getAdListLiveData().getValue().isEmpty()){
                    binding.banner.setVisibility(View.GONE);
                } else {
                    binding.banner.setVisibility(View.VISIBLE);
                }
            }
        });

        // Ignores null results and results without a keyword list. The last line sets the layout's
        // visibility from the keyword count alone, after setHotKeyList has set it from the merged
        // list.
        viewModel.getSearchHotKeyWordsLiveData().observe(this, new Observer<SearchKeyWordResultDto>() {
            @Override
            public void onChanged(SearchKeyWordResultDto dto) {
                if(dto == null){
                    return;
                }
                if(dto.keywords == null){
                    return;
                }
                setHotKeyList(viewModel.getSearchHotKeyWordsLiveData().getValue());
                binding.searchHotKeywordLayout.setVisibility(dto.keywords.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Rebuilds the city picker from the area list: a header section per area followed by its
        // cities. Each city's selected flag is preset from currentCities, so confirmed picks stay
        // marked.
        viewModel.getAreasLiveData().observe(this, new Observer<List<AreaDto>>() {
            @Override
            public void onChanged(List<AreaDto> areaDtos) {
                // Runs even for a null list, so the location label and any button are kept in step
                // with currentCities.
                updateFilterLocation();
                if (areaDtos == null) {
                    return;
                }
                RecyclerView cityList = cityPickerView.findViewById(R.id.cityList);
                List<LocationSection> data = Lists.newArrayList();
                List<LocationSection> headers = Lists.newArrayList();
                for(AreaDto areaDto : areaDtos){
                    LocationSection areaSection = new LocationSection(true, areaDto.name);
                    data.add(areaSection);
                    headers.add(areaSection);
                    for (CityDto cityDto : areaDto.cities) {
                        cityDto.selected = currentCities.contains(cityDto.value);
                        data.add(new LocationSection(cityDto));
                    }
                }
                // The listener keeps the anyWhere button selected exactly while no city tag is
                // selected.
                FilterLocationTagGroupAdapter adapter = new FilterLocationTagGroupAdapter(headers, data, new FilterLocationTagGroupAdapter.FilterLocationTagGroupAdapterListener() {
                    @Override
                    public void onSelectCount(int nSelect) {
                        cityPickerView.findViewById(R.id.anyWhere).setSelected(nSelect == 0);
                    }
                });
                cityList.setLayoutManager(new LinearLayoutManager(mContext));
                cityList.setAdapter(adapter);
            }
        });

        // Rebuilds the category picker. Each category adds a header, then all of its subtypes if
        // at least one is visible; otherwise it adds one synthetic entry.
        viewModel.getCategoriesLiveData().observe(this, new Observer<List<CategoryDto>>() {
            @Override
            public void onChanged(@Nullable List<CategoryDto> categoryDtos) {
                updateFilterCategory();
                if(categoryDtos == null){
                    return;
                }
                RecyclerView categoryList = categoryPickerView.findViewById(R.id.categoryList);
                List<CategorySection> data = Lists.newArrayList();
                List<CategorySection> headers = Lists.newArrayList();
                for(CategoryDto categoryDto : categoryDtos){
                    // Counts only subtypes whose hidden flag is false. A category whose subtypes
                    // are all hidden takes the synthetic-entry path.
                    int count = 0;
                    for(SubtypeDto subtypeDto : categoryDto.subtypes){
                        if(subtypeDto.hidden == false){
                            count++;
                        }
                    }
                    CategorySection categorySection = new CategorySection(true, categoryDto.name);
                    data.add(categorySection);
                    headers.add(categorySection);
                    if(count > 0){
                        for(SubtypeDto subtypeDto : categoryDto.subtypes){
                            subtypeDto.selected = currentCategories.contains(subtypeDto.value);
                            data.add(new CategorySection(subtypeDto));
                        }
                    } else {
                        // The synthetic entry uses the category name with "-all" appended as its
                        // value. For a category named Music, choosing it sends "Music-all" in
                        // currentCategories.
                        SubtypeDto subtypeDto = new SubtypeDto();
                        subtypeDto.name = categoryDto.name;
                        subtypeDto.selected = currentCategories.contains(categoryDto.name + "-all");
                        subtypeDto.value = categoryDto.name + "-all";
                        subtypeDto.hidden = false;
                        data.add(new CategorySection(subtypeDto));
                    }
                }
                FilterCategoryTagGroupAdapter adapter = new FilterCategoryTagGroupAdapter(headers, data, new FilterCategoryTagGroupAdapter.FilterCategoryTagGroupAdapterListener() {
                    @Override
                    public void onSelectCount(int nSelect) {
                        categoryPickerView.findViewById(R.id.anyKind).setSelected(nSelect == 0);
                    }
                });

                // Re-applies the stored label, because updateFilterCategory above may have reset
                // it.
                binding.category.setTextOff(strFilterCategory);
                binding.category.setTextOn(strFilterCategory);
                binding.category.setText(strFilterCategory);

                categoryList.setLayoutManager(new LinearLayoutManager(mContext));
                categoryList.setAdapter(adapter);
            }
        });

        // Hot keywords are loaded once per fragment creation. onResume only re-displays the cached
        // value.
        viewModel.getSearchHotKeyWordList();

        // A program arrives from a result tap, a program ad or a banner. The sign-in check then
        // routes to the collected-state check or navigates directly with collected set to false.
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto != null) {
                    dismissBusyMask();
                    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                        @Override
                        public void signInSuccess(String authToken) {
                            collectViewModel.checkIsCollected(programDto.id, "program");
                        }

                        @Override
                        public void signInFail(Exception e) {
                            // isVisible guards against acting on a program value delivered while
                            // this fragment is not shown.
                            if (programDto != null && isVisible()) {
                                if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                                    ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, false, programDto, null, null, null).build();
                                    collectViewModel.reset();
                                    programViewModel.resetProgram();
                                    getNavController().navigate(R.id.action_flagshipSearchFragment_to_programFragment, args.toBundle());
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
                        public void needChangePassword(ChallengeContinuation continuation) {
                        }
                    }).signInByCache(mContext);
                }
            }
        });

        // Each new ad list rebuilds the banner through setBannerData.
        viewModel.getAdListLiveData().observe(this, new Observer<List<AdDto>>() {
            @Override
            public void onChanged(@Nullable List<AdDto> adDtos) {
                setBannerData(adDtos);
            }
        });

        // Configures the adapter that exists during onCreate. onResume replaces it through
        // initAdapter.
        searchListAdapter.setEmptyView(getEmptyView());
        searchListAdapter.setLoadMoreView(new OpenArtsLoadMoreView());

        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                }
            }
        });

        // Each cart update is handed to the base-class helpers together with the cart button and
        // the item-count view.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(@Nullable CartBriefDto cartBriefDto) {
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);

            }
        });

        // The unauthorized and incomplete-profile codes are consumed without a dialog. Any other
        // code not listed shows the default error message.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(R.string.common_command_fail_title))
                                    .content(getResources().getString(R.string.common_command_fail_message))
                                    .positiveText(R.string.common_confirm).build();
                            dialog.show();
                            break;
                        }
                        case ServerErrorCode.Unauthorized: {
                            break;
                        }
                        case ServerErrorCode.ProfileNotCompleteAuthError: {
                            break;
                        }
                        default:
                            showDefaultErrorMessage();
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        });

        // Navigates once the collected flag is known. An article takes precedence over a program,
        // and each path resets its values first so the flag is not acted on twice.
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean collected) {
                if (collected == null) {
                    return;
                }
                ArticleDto article = viewModel.getArticleLiveData().getValue();
                ProgramDto program = programViewModel.getProgramLiveData().getValue();
                if (article != null) {
                    if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                        ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(article, collected).build();
                        collectViewModel.reset();
                        viewModel.resetArticle();
                        getNavController().navigate(R.id.action_flagshipSearchFragment_to_articleFragment, args.toBundle());
                    }
                } else if (program != null && isVisible()){
                    if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                        ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, collected, program, null, null, null).build();
                        collectViewModel.reset();
                        programViewModel.resetProgram();
                        getNavController().navigate(R.id.action_flagshipSearchFragment_to_programFragment, args.toBundle());
                    }
                }
            }
        });

        // Initial loads. onResume repeats the cart, area and category requests each time the
        // fragment returns.
        mainViewModel.getCartBriefInfo();
        viewModel.getAreaList();
        viewModel.getCategoryList();
        createLocRequest();
        // Checks whether device settings satisfy the location request. A resolvable failure starts
        // the system dialog, with request code 500, on the host activity.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mRequest);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build());
        result.addOnFailureListener(new OnFailureListener(){

            @Override
            public void onFailure(@NonNull Exception e) {
                // Other failure types, and a failed dialog start, are ignored. Location-based
                // sorting then has no fix to work with.
                if(e instanceof ResolvableApiException){
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(FlagshipSearchFragment.this.getActivity(), 500);
                    } catch (IntentSender.SendIntentException sendEx) {

                    }
                }
            }
        });


        // Used for periodic updates between onResume and onPause, and for the one-shot last
        // location read when the nearby sort tab is chosen.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

        // Receives periodic updates. Its result only logs, so currentLocation is set only from the
        // last-location read in the tab listener.
        mCallback = new LocationCallback() {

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.flagship_search_frag, container, false);
        return binding.getRoot();
    }

    /**
     * Clears the search result and ads on the shared view model when the fragment itself is
     * destroyed, so a new instance starts empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.clearSearch();
        viewModel.resetAd();
    }

    /**
     * Resets the shared view model when only the view is destroyed, for example when another
     * screen is pushed on top.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.reset();
    }

    /**
     * Stops the updates started in onResume, so location is polled only while the fragment is in
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        fusedLocationClient.removeLocationUpdates(mCallback);
    }

    /**
     * Rebuilds the list adapter for the current view, restores result mode and sort tab when a
     * result exists, refreshes the count, hot keywords, ads, areas and categories, and starts
     * location updates.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainViewModel.getCartBriefInfo();
        // With no rows, a new empty adapter is installed. With rows, the rows are moved into a new
        // adapter and the previous scroll offset is restored.
        if (searchListAdapter != null && searchListAdapter.getData().isEmpty()) {
            initAdapter();
            binding.searchList.setAdapter(searchListAdapter);
            binding.searchList.getAdapter().notifyDataSetChanged();
        } else {
            if (searchListAdapter != null) {
                List<SearchResultDataDto> programList = searchListAdapter.getData();
                int top = binding.searchList.computeVerticalScrollOffset();
                initAdapter();
                searchListAdapter.setNewData(programList);
                binding.searchList.setAdapter(searchListAdapter);
                binding.searchList.scrollTo(0, top);
            }
        }
        if (viewModel.getSearchResultLiveData().getValue() != null && (binding.searchInput.getText().length() > 0 || currentCities.isEmpty() || currentCategories.isEmpty() || currentDateRange != null) && searchListAdapter != null) {
            setSearchMode(SearchMode.RESULT);
            searchListAdapter.setEmptyView(getEmptyView());
            searchListAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
            binding.searchList.setAdapter(searchListAdapter);
            // Selects the tab by its index from initOptionTabs. RANK has no tab, so nothing is
            // selected for it.
            switch (currentOrderRule){
                case RANK: {
                    break;
                }
                case POSITION:{
                    binding.orderTabLayout.getTabAt(4).select();
                    break;
                }
                case HOT:{
                    binding.orderTabLayout.getTabAt(1).select();
                    break;
                }
                case START_TIME:{
                    binding.orderTabLayout.getTabAt(2).select();
                    break;
                }
                case ON_SALE_TIME:{
                    binding.orderTabLayout.getTabAt(3).select();
                    break;
                }
                case DEFAULT:
                default:{
                    binding.orderTabLayout.getTabAt(0).select();
                    break;
                }
            }
        }
        if (viewModel.getSearchResultLiveData().getValue() != null) {
            binding.searchCount.setVisibility(View.VISIBLE);
            binding.searchCount.setText(String.format(getResources().getString(R.string.search_count), viewModel.getSearchResultLiveData().getValue().hitsCount));
        }

        // Re-shows hot keywords from the cached LiveData value without a new request.
        setHotKeyList(viewModel.getSearchHotKeyWordsLiveData().getValue());

        if(viewModel.getAdListLiveData().getValue() != null){
            setBannerData(viewModel.getAdListLiveData().getValue());
        }

        viewModel.getAreaList();
        viewModel.getCategoryList();

        // Returns early without location permission.
        startLocationUpdates();

    }

    /**
     * Builds the pickers and tabs, wires list, input, history, filter toggles, cart and flagship
     * mode controls, then runs any pending searchTarget. The pickers must be created before the
     * tabs and listeners that read them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLocationPikerDialog();
        initCategoryPikerDialog();
        initDatePikerDialog();
        initOptionTabs();

        collectViewModel.getCollectProgramList(1);

        // Listeners on the first adapter instance. initAdapter in onResume sets the same behaviour
        // on its replacement.
        searchListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(viewModel.getSearchResultLiveData().getValue().nextOffset != null){
                    viewModel.searchProgramByOffset(binding.searchInput.getText().toString(), viewModel.getSearchResultLiveData().getValue().nextOffset, currentCities, currentCategories, getInvisibleCategories(),
                            currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                }
            }
        }, binding.searchList);
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                programViewModel.getProgramById(((SearchResultDataDto) adapter.getData().get(position)).source.id, ProgramViewModel.ProgramStackItem.ProgramType.FLAGSHIP_SEARCH, false);
            }
        });

        binding.searchList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.searchList.setAdapter(searchListAdapter);

        // Hides the hit count and collapses the banner while scrolling down. Scrolling up restores
        // both, animating the banner back to 240 dp only when ads exist.
        binding.searchList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the count text while it is hidden, so scrolling up restores exactly what was
            // shown.
            String searchCount = "";

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if(binding.searchCount.getVisibility() == View.VISIBLE){
                        searchCount = binding.searchCount.getText().toString();
                        binding.searchCount.setText("");
                        binding.searchCount.setVisibility(View.GONE);
                        if(viewModel.getAdListLiveData().getValue() != null && !viewModel.getAdListLiveData().getValue().isEmpty()){
                            collapse(binding.banner, 500, 1);
                        }
                    }
                } else if (dy < 0) {
                    if(View.GONE == binding.searchCount.getVisibility()){
                        binding.searchCount.setText(searchCount);
                        binding.searchCount.setVisibility(View.VISIBLE);
                        if(viewModel.getAdListLiveData().getValue() != null && !viewModel.getAdListLiveData().getValue().isEmpty()){
                            expand(binding.banner, 500,OpenArtsUtil.getInstance().dpToPx(mContext, 240));
                        }
                    }
                }
            }
        });

        // Clearing the box hides the banner, returns to recommendations and clears the shared
        // search result.
        binding.clearSearch.setOnClickListener(v -> {
            binding.banner.setVisibility(View.GONE);
            setSearchMode(SearchMode.RECOMMEND);
            binding.searchInput.setText("");
            viewModel.clearSearch();
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
        });

        // Search
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only for IME_ACTION_DONE with non-empty input. The adapter is emptied
                // before searching because the result observer appends.
                if (actionId == EditorInfo.IME_ACTION_DONE && binding.searchInput.getText().length() > 0) {
                    binding.searchList.setVisibility(View.INVISIBLE);
                    searchListAdapter.setNewData(Lists.<SearchResultDataDto>newArrayList());
                    searchListAdapter.notifyDataSetChanged();
                    resetOrderRule();
                    viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                            currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                    return true;
                }
                return false;
            }
        });

        binding.searchInput.setOnClickListener(v -> {
            showFilterView(null);
        });


        binding.backButton.setOnClickListener(v -> {
            getNavController().popBackStack();
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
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
                } else {
                    // Suggestions are requested only while the box has focus, so text set by code
                    // while unfocused does not fetch them.
                    if (binding.searchInput.isFocused()) {
                        viewModel.getSearchSuggestion(s.toString());
                        binding.clearSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A hot keyword tap fills the box and searches that text with the default sort.
        binding.hotSearchTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView view) {
                binding.searchInput.setText(view.getText());
                binding.searchList.setVisibility(View.INVISIBLE);
                resetOrderRule();
                viewModel.searchProgram(view.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                        currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                binding.searchInput.setSelection(view.length());
            }
        });

        binding.searchRecordTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView view) {
                binding.searchInput.setText(view.getText());
                binding.searchList.setVisibility(View.INVISIBLE);
                resetOrderRule();
                viewModel.searchProgram(view.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                        currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
                binding.searchInput.setSelection(view.length());
            }
        });

        // Shows history on first view creation, newest handling as in the result observer. The
        // section hides when no records exist.
        if(CoreSharedHelper.getInstance().getSearchRecord() != null && CoreSharedHelper.getInstance().getSearchRecord().size() > 0) {
            List<String> searchRecords = CoreSharedHelper.getInstance().getSearchRecord();
            Collections.reverse(searchRecords);
            binding.searchRecordTagGroup.setTags(searchRecords);
            binding.searchRecordLayout.setVisibility(CoreSharedHelper.getInstance().getSearchRecord().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.searchRecordLayout.setVisibility(View.GONE);
        }

        binding.clearSearchRecord.setOnClickListener(v -> {
            CoreSharedHelper.getInstance().clearSearchRecord();
            binding.searchRecordLayout.setVisibility(View.GONE);
            binding.searchRecordTagGroup.setTags(Lists.newArrayList());
        });

        binding.location.setOnClickListener(v -> {

            // Opening the picker re-syncs its tags with currentCities, discarding earlier
            // unconfirmed taps. If areas have not loaded yet, it requests them; the area observer
            // fills the list later.
            if(binding.location.isChecked()){
                if(((RecyclerView)cityPickerView.findViewById(R.id.cityList)).getAdapter() != null){
                    cityPickerView.findViewById(R.id.anyWhere).setSelected(currentCities.isEmpty());
                    ((FilterLocationTagGroupAdapter) ((RecyclerView)cityPickerView.findViewById(R.id.cityList)).getAdapter()).setSelectOpts(currentCities);
                } else {
                    viewModel.getAreaList();
                }
                showFilterView(cityPickerView);
                uncheckOtherFilterBtn(binding.location);
            } else {
                showFilterView(null);
            }
        });

        binding.category.setOnClickListener(v -> {
            if(binding.category.isChecked()){
                if(((RecyclerView) categoryPickerView.findViewById(R.id.categoryList)).getAdapter() != null){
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

        binding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.date.isChecked()){
                    // Except in calendar mode, re-applies the confirmed preset so unconfirmed tag
                    // changes are discarded on reopen.
                    if(!(DateRangeFilter.DATE_PIKER == currentDateRange)){
                        setDateRangeSelected(currentDateRange);
                    }
                    showFilterView(datePickerView);
                    uncheckOtherFilterBtn(binding.date);
                } else {
                    showFilterView(null);
                }
            }
        });

        binding.searchList.setNestedScrollingEnabled(false);

        // The cart opens only for a cached signed-in session. Otherwise the auth screen opens with
        // arguments that name the cart as the target and the program list as the origin.
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String authToken) {
                        if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                            CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                            getNavController().navigate(R.id.action_flagshipSearchFragment_to_cartFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                            dismissBusyMask();
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                            getNavController().navigate(R.id.action_flagshipSearchFragment_to_authFragment, args.toBundle());
                        }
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
                }).signInByCache(mContext);
            }
        });

        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String authToken) {
                        if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                            CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                            getNavController().navigate(R.id.action_flagshipSearchFragment_to_cartFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM_LIST, null).build();
                            getNavController().navigate(R.id.action_flagshipSearchFragment_to_authFragment, args.toBundle());
                        }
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
                }).signInByCache(mContext);
            }
        });

        // Runs a pending search once with the default sort, then clears the field so it does not
        // repeat.
        if (!TextUtils.isEmpty(searchTarget)) {
            binding.searchInput.setText(searchTarget);
            binding.searchInput.setSelection(searchTarget.length());
            resetOrderRule();
            viewModel.searchProgram(searchTarget, currentCities, currentCategories, getInvisibleCategories(),
                    currentSearchMode == SEARCH_MODE_FLAGSHIP ? Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()) : Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
            searchTarget = null;
        }

        // Both the current-mode label and the dropdown entry show the flagship name from the
        // arguments in the same format.
        binding.flagshipOption.setText(String.format(getResources().getString(R.string.flagship_search), FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()));
        binding.flagshipOptionName.setText(String.format(getResources().getString(R.string.flagship_search), FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()));

        // Toggles the mode dropdown and turns the arrow 180 degrees while the dropdown is open.
        binding.flagshipSearchOptionLayout.setOnClickListener(v -> {
            binding.flagshipOptionList.setVisibility(binding.flagshipOptionList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            binding.dropdownIcon.setRotation(binding.flagshipOptionList.getVisibility() == View.VISIBLE ? 180 : 0);
        });

        // Switches to flagship mode and searches again with the current text, filters and sort.
        // The sort is not reset here.
        binding.flagshipOptionName.setOnClickListener(v -> {
            binding.flagshipOption.setText(String.format(getResources().getString(R.string.flagship_search), FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()));
            binding.flagshipOptionList.setVisibility(View.GONE);
            binding.dropdownIcon.setRotation(0);
            currentSearchMode = SEARCH_MODE_FLAGSHIP;
            viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                    Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
        });

        // Switches to unrestricted mode with an empty flagship list and searches again, keeping
        // the current sort.
        binding.searchOption.setOnClickListener(v -> {
            binding.flagshipOption.setText(getResources().getString(R.string.search_hint));
            binding.flagshipOptionList.setVisibility(View.GONE);
            binding.dropdownIcon.setRotation(0);
            currentSearchMode = SEARCH_MODE_NORMAL;
            viewModel.searchProgram(binding.searchInput.getText().toString(), currentCities, currentCategories, getInvisibleCategories(),
                    Lists.newArrayList(), currentTimeRange, OrderRule.getValue(currentOrderRule), currentLocation);
        });
    }

    /**
     * With two or more ads, it fills the auto-playing carousel and hides the single image. With
     * one ad, it shows that image and leaves the carousel INVISIBLE. Null or an empty list hides
     * the carousel.
     */
    public void setBannerData(List<AdDto> adDtoList){
        if(adDtoList == null || adDtoList.isEmpty()){
            binding.banner.setVisibility(View.GONE);
            return;
        }
        if(adDtoList.size() > 1) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.singleAdView.setVisibility(View.GONE);
            List<com.ocnyang.pagetransformerhelp.BannerItemBean> bannerList = Lists.newArrayList();
            for (AdDto adDto : adDtoList) {
                bannerList.add(new com.ocnyang.pagetransformerhelp.BannerItemBean(adDto.imageUrl));
            }

            // Images load through Glide, pages change every 2500 ms with a zoom-out transition,
            // and no page indicator is shown.
            binding.banner.setData(bannerList, new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    GlideApp.with(context).load(o).into(imageView);
                }
            }).setPageTransformer(new ZoomOutPageTransformer()).setAutoPlay(adDtoList.size() > 1).setShowIndicator(false).setDelayedTime(2500).setOnBannerClickListener(new BannerViewPager.OnClickBannerListener() {
                @Override
                public void OnClickLister(View v, int position) {
                    // Articles and programs are fetched and navigated to by their observers. Links
                    // open through ACTION_VIEW, while packages and topics navigate directly when
                    // this fragment is the current destination.
                    switch (adDtoList.get(position).type) {
                        case AD_TYPE_ARTICLE: {
                            showBusyMask();
                            viewModel.getArticleById(adDtoList.get(position).content.id);
                            break;
                        }
                        case AD_TYPE_LINK: {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adDtoList.get(position).content.url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles this link.
                            }
                            break;
                        }
                        case AD_TYPE_PROGRAM: {
                            programViewModel.getProgramById(adDtoList.get(position).content.id, ProgramViewModel.ProgramStackItem.ProgramType.FLAGSHIP_SEARCH, false);
                            break;
                        }
                        case AD_TYPE_PACKAGE: {
                            // Send to Package page
                            if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                                PackageFragmentArgs args = new PackageFragmentArgs.Builder(adDtoList.get(position).content.id, false).build();
                                getNavController().navigate(R.id.action_flagshipSearchFragment_to_packageFragment, args.toBundle());
                            }
                            break;
                        }
                        case AD_TYPE_TOPIC: {
                            if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                                TopicFragmentArgs topicFragmentArgs = new TopicFragmentArgs.Builder(adDtoList.get(position).content.id, true, FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()).build();
                                getNavController().navigate(R.id.action_flagshipSearchFragment_to_topicFragment, topicFragmentArgs.toBundle());
                            }
                            break;
                        }
                    }
                }
            });
            binding.banner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        else {
            // INVISIBLE rather than GONE, so the carousel's space stays in the layout while the
            // single image is shown.
            binding.banner.setVisibility(View.INVISIBLE);
            binding.singleAdView.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(adDtoList.get(0).imageUrl).into(binding.singleAdView);
            binding.singleAdView.setOnClickListener(v -> {
                switch (adDtoList.get(0).type) {
                    case AD_TYPE_ARTICLE: {
                        showBusyMask();
                        viewModel.getArticleById(adDtoList.get(0).content.id);
                        break;
                    }
                    case AD_TYPE_LINK: {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adDtoList.get(0).content.url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this link.
                        }
                        break;
                    }
                    case AD_TYPE_PROGRAM: {
                        programViewModel.getProgramById(adDtoList.get(0).content.id, ProgramViewModel.ProgramStackItem.ProgramType.FLAGSHIP_SEARCH, false);
                        break;
                    }
                    case AD_TYPE_PACKAGE: {
                        // Send to Package page
                        if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                            PackageFragmentArgs args = new PackageFragmentArgs.Builder(adDtoList.get(0).content.id, false).build();
                            getNavController().navigate(R.id.action_flagshipSearchFragment_to_packageFragment, args.toBundle());
                        }
                        break;
                    }
                    case AD_TYPE_TOPIC: {
                        if(getNavController().getCurrentDestination().getId() == R.id.flagshipSearchFragment) {
                            TopicFragmentArgs topicFragmentArgs = new TopicFragmentArgs.Builder(adDtoList.get(0).content.id, true, FlagshipSearchFragmentArgs.fromBundle(getArguments()).getFlagship()).build();
                            getNavController().navigate(R.id.action_flagshipSearchFragment_to_topicFragment, topicFragmentArgs.toBundle());
                        }
                        break;
                    }
                }
            });
        }
    }

    /**
     * Replaces any open dialog with the cart timeout notice. Confirming and cancelling both
     * refresh the access token and then reload the cart brief.
     */
    @Override
    public void showTimeOutConfirm() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String authToken) {
                                mainViewModel.getCartBriefInfo();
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
                            public void signInSuccess(String authToken) {
                                mainViewModel.getCartBriefInfo();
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
                }).build();
        dialog.show();
    }

    /**
     * Starts periodic updates with the request from onCreate when fine or coarse location is
     * granted. A null looper delivers callbacks on the calling thread, the main thread from
     * onResume.
     */
    @SuppressLint("MissingPermission")
    protected void startLocationUpdates(){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(mRequest, mCallback, null);
    }

    /**
     * Which of the three content areas setSearchMode shows.
     */
    private enum SearchMode {
        RECOMMEND,
        SUGGESTION,
        RESULT
    }

    /**
     * The first four constants map by position to the preset tags and optsStrId labels. DATE_PIKER
     * marks a calendar range.
     */
    private enum DateRangeFilter {
        CLEAR,
        TODAY,
        SEVEN_DAYS,
        THIRTY_DAYS,
        DATE_PIKER
    }


    /**
     * Sort rules and the key each sends to searchProgram. DEFAULT sends null. RANK is defined but
     * has no tab in initOptionTabs.
     */
    enum OrderRule {

        DEFAULT(null),
        HOT("MOST_VIEWED"),
        START_TIME("ABOUT_TO_BEGIN"),
        ON_SALE_TIME("LAUNCHED_DATE_TIME"),
        RANK("RATING"),
        POSITION("NEAR_ME");

        private String value;

        OrderRule(String value){
            this.value = value;
        }

        static String getValue(OrderRule order){ return order.value; }

    }

    /**
     * Static nested listener that changes the sort through the owner fragment's fields and
     * searches again. The nearby sort goes through a location permission step first.
     */
    static class FlagshipSearchTabListener implements TabLayout.OnTabSelectedListener {
        final FlagshipSearchFragment owner;

        FlagshipSearchTabListener(FlagshipSearchFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            FlagshipSearchFragment.OrderRule selectedRule = (FlagshipSearchFragment.OrderRule) tab.getTag();

            // Returning on an unchanged rule prevents a second search when resetOrderRule
            // reselects the DEFAULT tab.
            if (owner.currentOrderRule == selectedRule) {
                return;
            }

            // The nearby rule is not stored here. It is set only after permission is granted, in
            // requestPermission_ACCESS_FINE_LOCATION or handlePermissionResult.
            if (FlagshipSearchFragment.OrderRule.POSITION == selectedRule) {
                requestPermission_ACCESS_FINE_LOCATION();
                return;
            }

            owner.currentOrderRule = selectedRule;

            if (owner.initOrderByCategory) {
                owner.initOrderByCategory = false;
            } else {
                owner.viewModel.searchProgram(
                        owner.binding.searchInput.getText().toString(),
                        owner.currentCities,
                        owner.currentCategories,
                        owner.getInvisibleCategories(),
                        owner.currentSearchMode == 0 ?
                                Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(owner.getArguments()).getFlagship()) :
                                Lists.newArrayList(),
                        owner.currentTimeRange,
                        FlagshipSearchFragment.OrderRule.getValue(owner.currentOrderRule),
                        owner.currentLocation);
            }
        }

        /**
         * Without fine location permission, it asks for it and continues in
         * handlePermissionResult. With it, it sets the nearby rule, reads the last known location
         * and searches with its coordinates.
         */
        private void requestPermission_ACCESS_FINE_LOCATION() {
            RxPermissions rxPermissions = new RxPermissions(owner.getActivity());
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                rxPermissions
                        .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(this::handlePermissionResult, throwable -> {
                            // ignore
                        });
                return;
            }

            owner.currentOrderRule = FlagshipSearchFragment.OrderRule.POSITION;

            if (ContextCompat.checkSelfPermission(owner.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(owner.mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                owner.fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // No cached fix means no search. The rule is already POSITION, but
                                // currentLocation keeps its earlier value.
                                if (location == null) {
                                    return;
                                }

                                owner.currentLocation = new LocationDto(Double.toString(location.getLatitude()),
                                        Double.toString(location.getLongitude()));

                                owner.binding.searchList.setVisibility(View.GONE);
                                owner.viewModel.searchProgram(
                                        owner.binding.searchInput.getText().toString(),
                                        owner.currentCities,
                                        owner.currentCategories,
                                        owner.getInvisibleCategories(),
                                        Lists.newArrayList(),
                                        owner.currentTimeRange,
                                        FlagshipSearchFragment.OrderRule.getValue(owner.currentOrderRule),
                                        owner.currentLocation);
                            }
                        });
            }
        }

        /**
         * Grant sets the nearby rule and searches from the last known location. A denial whose
         * rationale flag is false shows a dialog whose confirm button opens the app's system
         * settings page.
         */
        private void handlePermissionResult(Permission permission) throws Exception {
            if (permission.granted) {
                owner.currentOrderRule = FlagshipSearchFragment.OrderRule.POSITION;

                owner.fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location == null) {
                                    return;
                                }

                                owner.currentLocation = new LocationDto(Double.toString(location.getLatitude()),
                                        Double.toString(location.getLongitude()));

                                owner.binding.searchList.setVisibility(View.GONE);
                                owner.viewModel.searchProgram(
                                        owner.binding.searchInput.getText().toString(),
                                        owner.currentCities,
                                        owner.currentCategories,
                                        owner.getInvisibleCategories(),
                                        Lists.newArrayList(),
                                        owner.currentTimeRange,
                                        FlagshipSearchFragment.OrderRule.getValue(owner.currentOrderRule),
                                        owner.currentLocation);
                            }
                        });
            } else {
                if (!permission.shouldShowRequestPermissionRationale) {
                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                    owner.dialog = new MaterialDialog.Builder(owner.mContext)
                            .title(ResourceIds.string.request_permission_location_title)
                            .content(ResourceIds.string.request_permission_location_message)
                            .positiveText(ResourceIds.string.common_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Opens this app's details page in system settings. The
                                    // package name comes from the context cast to Activity.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package",
                                            ((Activity) owner.mContext).getApplicationContext().getPackageName(),
                                            null);
                                    intent.setData(uri);
                                    owner.startActivity(intent);
                                }
                            })
                            .negativeText(ResourceIds.string.common_cancel)
                            .build();
                    owner.dialog.show();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
