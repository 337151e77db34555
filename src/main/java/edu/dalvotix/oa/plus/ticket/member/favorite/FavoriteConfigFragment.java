/*
 * Shows the member's favorite locations and categories as text, turning stored value codes into
 * display names from the area and category catalogs in its arguments. Tapping either row opens the
 * matching picker with that catalog and the favorite config from the arguments. An activity-scoped
 * MemberViewModel reports status, errors and refreshed configs; after a successful location or
 * category update the fragment requests the config again, and the new value re-renders both labels
 * through setData.
 */
package edu.dalvotix.oa.plus.ticket.member.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.FavoriteConfigFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.CityDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.SubtypeDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class FavoriteConfigFragment extends BaseFragment {

	private FavoriteConfigFragBinding binding;
	private MemberViewModel viewModel;


	@Override
	protected NavBarState getNavBarState() {
		return NavBarState.HIDE;
	}

	@Override
	protected void initTalkBack() {

	}

	@Override
	protected void initViewByPreloadData() {
		super.initViewByPreloadData();
		// Renders the favorites passed in the arguments right away, before the view model delivers
		// any newer config.
		setData(FavoriteConfigFragmentArgs.fromBundle(getArguments()).getFavoriteConfig());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.favorite_config_frag, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.favoriteLocationLayout.setOnClickListener(
				v -> {
					// Navigates only while this fragment is the current destination, so a second
					// quick tap after navigation has started does not try this action from the
					// picker.
					if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.favoriteConfigFragment) {
						// The config handed to the picker is the one in this fragment's arguments,
						// not the last value delivered by the view model.
						FavoriteLocationFragmentArgs favoriteLocationFragmentArgs = new FavoriteLocationFragmentArgs.Builder(FavoriteConfigFragmentArgs.fromBundle(getArguments()).getAreas()
								, FavoriteConfigFragmentArgs.fromBundle(getArguments()).getFavoriteConfig())
								.build();
						getNavController().navigate(R.id.action_favoriteConfigFragment_to_favoriteLocationFragment, favoriteLocationFragmentArgs.toBundle());
					}
				}
		);

		binding.favoriteCategoryLayout.setOnClickListener(
				v -> {
					if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.favoriteConfigFragment) {
						FavoriteCategoryFragmentArgs favoriteCategoryFragmentArgs = new FavoriteCategoryFragmentArgs.Builder(FavoriteConfigFragmentArgs.fromBundle(getArguments()).getCategories()
								, FavoriteConfigFragmentArgs.fromBundle(getArguments()).getFavoriteConfig())
								.build();
						// toBundle carries both required values, which the category picker reads
						// back through FavoriteCategoryFragmentArgs.fromBundle.
						getNavController().navigate(R.id.action_favoriteConfigFragment_to_favoriteCategoryFragment, favoriteCategoryFragmentArgs.toBundle());
					}
				}
		);

		binding.backButton.setOnClickListener(
				v -> {
					if (isAdded()) {
						getNavController().popBackStack();
					}
				}
		);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Scoped to the activity, so fragments that get MemberViewModel from the same activity
		// share this instance and its LiveData.
		viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);

		viewModel.getDataStatusLiveData().observe(this,
				new Observer<OpenArtsTicketCacheService.DataStatus>() {
					@Override
					public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
						// The mask is dismissed on every status and shown again only for
						// PROCESSING, so the latest status alone decides whether it is visible.
						dismissBusyMask();
						switch (dataStatus) {
							case DATA_STATUS_UPDATE_FAVORITE_LOCATION_SUCCESS:
							case DATA_STATUS_UPDATE_FAVORITE_CATEGORY_SUCCESS:
								// The refreshed config is not returned here; it arrives through
								// getFavoriteConfigLiveData, whose observer calls setData.
								viewModel.getFavoriteConfig();
								break;
							case DATA_STATUS_PROCESSING:
								showBusyMask();
								break;
							case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
								showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
								break;
							case DATA_STATUS_MAINTAINING:
								showMaintainDialog();
								break;
						}
					}
				}
		);

		viewModel.getErrorMessageLiveData().observe(this,
				new Observer<BaseViewModel.ErrorData>() {
					@Override
					public void onChanged(BaseViewModel.ErrorData errorData) {
						dismissBusyMask();
						// Errors with no message or code are ignored entirely, and
						// clearErrorMessage is not called for them.
						if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
							// No-internet and unauthorized codes skip the generic message; the
							// no-internet case gets its own dialog below.
							switch (errorData.getErrorMessageDto().code) {
								case ServerErrorCode.NO_INTERNET_ERROR:
									break;
								case ServerErrorCode.Unauthorized:
									break;
								default:
									showDefaultErrorMessage();
									break;
							}
							if (errorData.getErrorMessageDto().code == ServerErrorCode.NO_INTERNET_ERROR) {
								// Any dialog already open is closed first, so only one dialog is
								// shown at a time.
								if (dialog != null && dialogSafeToClose(dialog))
									dialog.dismiss();
								dialog = new MaterialDialog.Builder(mContext)
										.title(getResources().getString(R.string.common_command_fail_title))
										.content(getResources().getString(R.string.common_command_fail_message))
										.positiveText(R.string.common_confirm)
										.build();
								dialog.show();
							}
							viewModel.clearErrorMessage();
						}
					}
				}
		);

		viewModel.getFavoriteConfigLiveData().observe(this,
				new Observer<FavoriteConfigDto>() {
					@Override
					public void onChanged(FavoriteConfigDto favoriteConfigDto) {
						// Null values are skipped because setData reads the config's fields
						// without a null check.
						if (favoriteConfigDto == null) return;
						setData(favoriteConfigDto);
					}
				}
		);
	}

	/**
	 * Maps each stored code to the display name of every matching catalog entry and joins the
	 * names with "、"; for example codes ["a", "b"] matching cities X and Y give "X、Y、", cut to
	 * "X、Y". If no code matches, the hint text is shown instead.
	 */
	private void setData(FavoriteConfigDto favoriteConfigDto) {
		if (favoriteConfigDto.locations != null && !favoriteConfigDto.locations.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder();
			for (String locations : favoriteConfigDto.locations) {
				// The area catalog is read back from the arguments bundle for every stored
				// location code, and every city in every area is checked, so a code found in two
				// areas adds both names.
				for (AreaDto area : FavoriteConfigFragmentArgs.fromBundle(getArguments()).getAreas().areaDtos) {
					for (CityDto city : area.cities) {
						if (city.value.equals(locations)) {
							stringBuilder.append(city.name + "、");
						}
					}
				}
			}
			// Drops the trailing "、" left by the last append; an empty builder means no code
			// matched, so the hint is shown.
			binding.locations.setText(stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.length() - 1) : getResources().getString(R.string.favorite_location_hint));
		} else {
			binding.locations.setText(getResources().getString(R.string.favorite_location_hint));
		}

		if (favoriteConfigDto.categories != null && !favoriteConfigDto.categories.isEmpty()) {
			StringBuilder stringBuilder = new StringBuilder();
			for (String categories : favoriteConfigDto.categories) {
				// Same lookup for categories, matching each stored code against the subtypes of
				// every catalog category.
				for (CategoryDto category : FavoriteConfigFragmentArgs.fromBundle(getArguments()).getCategories().categoryDtos) {
					for (SubtypeDto subtypeDto : category.subtypes) {
						if (subtypeDto.value.equals(categories)) {
							stringBuilder.append(subtypeDto.name + "、");
						}
					}
				}
			}
			// Same trimming and hint fallback as for locations.
			binding.categories.setText(stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.length() - 1) : getResources().getString(R.string.favorite_category_hint));
		} else {
			binding.categories.setText(getResources().getString(R.string.favorite_category_hint));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Navigating to a picker also destroys this view, so the shared view model is reset then
		// as well as when the screen is left.
		viewModel.reset();
	}
}
