/*
 * Lets a member choose favorite cities, grouped by area, and submit them. onCreate subscribes to
 * the activity-wide MemberViewModel and loads the saved city values into currentCities.
 * initViewByPreloadData turns the area list into header and city rows for a three-column grid,
 * marking cities already in currentCities. City taps, per-area select-all and the "anywhere"
 * button all edit currentCities and recolor the attached row views directly. Confirm sends
 * currentCities to updateFavoriteLocation, and the status observer then pops back, shows a toast
 * or shows a dialog.
 */
package edu.dalvotix.oa.plus.ticket.member.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.FavoriteLocationFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.CityDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteLocationDto;
import edu.dalvotix.oa.plus.ticket.search.FilterLocationAdapter;
import edu.dalvotix.oa.plus.ticket.search.LocationSection;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class FavoriteLocationFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every listener and initViewByPreloadData reach views through it,
     * so it must exist before they run.
     */
    private FavoriteLocationFragBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so any fragment in the same activity that asks
     * for MemberViewModel gets this same instance and its LiveData.
     */
    private MemberViewModel viewModel;
    /**
     * Holds CityDto.value strings, not display names. It is replaced in onCreate by the config's
     * list and by a new empty list when "anywhere" is tapped. Adds always check contains first, so
     * the list has no duplicates.
     */
    private List<String> currentCities = Lists.newArrayList();

    @Override
    protected NavBarState getNavBarState() {
        // Keeps the navigation bar hidden while this screen is shown.
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Re-read from the arguments on each call; the select-all callback below captures this
        // list to find an area's cities by header title.
        List<AreaDto> areaDtos = FavoriteLocationFragmentArgs.fromBundle(getArguments()).getAreaList().areaDtos;
        List<LocationSection> locationSections = Lists.newArrayList();
        // Flattens areas into one list, each header followed by its cities. For example, area A
        // with cities a1 and a2 plus area B with b1 gives [A, a1, a2, B, b1], so positions 0 and 3
        // are headers.
        for (AreaDto areaDto : areaDtos) {
            locationSections.add(new LocationSection(true, areaDto.name));
            for (CityDto city : areaDto.cities) {
                // Writes the selection onto the CityDto itself, so a city is preselected only when
                // its value is already in currentCities.
                city.selected = currentCities.contains(city.value);
                locationSections.add(new LocationSection(city));
            }
        }
        //初始化Adapter
        BaseQuickAdapter<LocationSection, BaseViewHolder> adapter = new FilterLocationAdapter(locationSections, new FilterLocationAdapter.FilterLocationAdapterListener() {
            // Runs when an area header's select-all is toggled. Every area whose name equals the
            // title has all its city values added (skipping ones already present) or removed. Then
            // only the attached rows showing one of those cities are recolored.
            @Override
            public void onSelectAll(String title, boolean checked) {
                // Any area-level choice cancels the "anywhere" state.
                binding.anyWhere.setSelected(false);
                binding.anyWhere.setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                for (AreaDto areaDto : areaDtos) {
                    if (areaDto.name.equals(title)) {
                        for (CityDto city : areaDto.cities) {
                            if (checked) {
                                if (!currentCities.contains(city.value)) {
                                    currentCities.add(city.value);
                                }
                            } else {
                                if (currentCities.contains(city.value)) {
                                    currentCities.remove(city.value);
                                }
                            }
                        }
                        // Rows are matched by their visible option text, so display names are
                        // collected here rather than values.
                        List<String> allCityNames = Lists.newArrayList();
                        for (CityDto city : areaDto.cities) {
                            allCityNames.add(city.name);
                        }
                        for (int i = 0; i < binding.areaList.getChildCount(); i++) {
                            // Header rows have no option view, so findViewById returns null and
                            // they are skipped.
                            if (binding.areaList.getChildAt(i).findViewById(ResourceIds.id.option) != null &&
                                    allCityNames.contains(((TextView)binding.areaList.getChildAt(i).findViewById(ResourceIds.id.option)).getText())) {
                                if (checked) {
                                    binding.areaList.getChildAt(i).setSelected(true);
                                    ((TextView)binding.areaList.getChildAt(i).findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                                } else {
                                    binding.areaList.getChildAt(i).setSelected(false);
                                    ((TextView)binding.areaList.getChildAt(i).findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                                }
                            }
                        }
                    }
                }
                // Confirm is shown only while at least one city is selected. Unchecking every city
                // of the only selected area hides it.
                binding.confirmButton.setVisibility(currentCities.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        // City taps toggle one row. Header positions are ignored because their isHeader flag is
        // true.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterLocationAdapter filterLocationAdapter = (FilterLocationAdapter) adapter;
                if (!filterLocationAdapter.getData().get(position).isHeader) {
                    // The flipped selected flag on the row view decides whether the city is added
                    // or removed.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        // Selecting a city means at least one is selected, so confirm is always
                        // made visible here.
                        binding.confirmButton.setVisibility(View.VISIBLE);
                        if (!currentCities.contains(filterLocationAdapter.getData().get(position).t.value)) {
                            currentCities.add(filterLocationAdapter.getData().get(position).t.value);
                        }
                        ((TextView)view.findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                    } else {
                        // Visibility is recomputed only when a present value is actually removed.
                        // Removing the last selected city empties the list and hides confirm.
                        if (currentCities.contains(filterLocationAdapter.getData().get(position).t.value)) {
                            currentCities.remove(filterLocationAdapter.getData().get(position).t.value);
                            binding.confirmButton.setVisibility(currentCities.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                        ((TextView)view.findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                    }
                    // Picking a specific city cancels the "anywhere" state.
                    binding.anyWhere.setSelected(false);
                    binding.anyWhere.setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                }
            }
        });
        //设置list
        binding.areaList.setLayoutManager(new GridLayoutManager(mContext, 3) {
            // Turns off the grid's own vertical scrolling; rows still lay out three items per span
            // count.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Spacing values of three, three, zero and six dp are converted to pixels for the current
        // screen density.
        binding.areaList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 3),
                OpenArtsUtil.getInstance().dpToPx(mContext, 3), 0, OpenArtsUtil.getInstance().dpToPx(mContext, 6)));
        // The adapter is attached after the layout manager and decoration, so the first layout
        // already uses the three-column grid.
        binding.areaList.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so status and error LiveData are shared
        // with other screens using MemberViewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        // Bound to this fragment's lifecycle. Each status first clears the busy mask and then only
        // PROCESSING shows it again, so the mask stays up only while that status holds. Statuses
        // not listed leave nothing shown.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_UPDATE_FAVORITE_LOCATION_SUCCESS:
                        // Navigating is skipped when the fragment is no longer attached, since
                        // getNavController needs a live fragment.
                        if (isAdded()) {
                            getNavController().popBackStack();
                        }
                        break;
                    case DATA_STATUS_UPDATE_FAVORITE_LOCATION_FAIL:
                        // A short fixed-text toast; the selection and currentCities stay as they
                        // were, so the member can confirm again.
                        Toast.makeText(mContext, "更新失敗", Toast.LENGTH_SHORT).show();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });
        // Acts only when the error has a non-null code. NO_INTERNET_ERROR gets a dialog, and any
        // coded error is then cleared in the view model whatever its code.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    if (errorData.getErrorMessageDto().code == ServerErrorCode.NO_INTERNET_ERROR) {
                        // The shared dialog field is dismissed first, when dialogSafeToClose
                        // allows, so the new dialog replaces it instead of stacking on top.
                        if (dialog != null && dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });
        // Must run in onCreate, before initViewByPreloadData reads currentCities to preselect
        // rows. The field then holds the config's own list object, so later add and remove calls
        // change that list.
        currentCities = FavoriteLocationFragmentArgs.fromBundle(getArguments()).getConfig().locations;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.favorite_location_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Going back discards unconfirmed changes, since nothing is sent to the view model here.
        binding.backButton.setOnClickListener((view1) -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
        // "Anywhere" clears the selection by replacing the list rather than emptying it, and it
        // shows confirm even though the list is now empty. Confirming then submits an empty city
        // list.
        binding.anyWhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCities = Lists.newArrayList();
                binding.confirmButton.setVisibility(View.VISIBLE);
                binding.anyWhere.setSelected(true);
                binding.anyWhere.setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                // Child i is paired with adapter item i. Header rows get their select-all label
                // reset, and city rows are deselected and recolored.
                for (int i = 0; i < binding.areaList.getChildCount(); i++) {
                    if (((FilterLocationAdapter)binding.areaList.getAdapter()).getData().get(i).isHeader) {
                        ((TextView)binding.areaList.getChildAt(i).findViewById(ResourceIds.id.selectAll)).setText(getResources().getString(ResourceIds.string.common_select_all));
                    } else {
                        binding.areaList.getChildAt(i).setSelected(false);
                        ((TextView)binding.areaList.getChildAt(i).findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                    }
                }
            }
        });
        binding.confirmButton.setOnClickListener((view1) -> {
            // The result arrives later through the status observer in onCreate: on success it pops
            // back, and on failure it shows a toast or a dialog.
            viewModel.updateFavoriteLocation(new UpdateFavoriteLocationDto(currentCities));
        });
    }
}
