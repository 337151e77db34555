/*
 * Lets the member choose favorite categories from a three-column grid of category headers and
 * subtype chips, collecting the chosen subtype values in currentCategories and sending them
 * through MemberViewModel when confirm is tapped. onCreate seeds currentCategories from the
 * navigation config and subscribes to status and error LiveData. initViewByPreloadData builds the
 * sections from the category-list argument, pre-marking each subtype whose value is already in
 * currentCategories, so that marking reflects the config only once onCreate has assigned it. Chip
 * taps, group select-all and the any-kind option each update currentCategories and restyle the
 * visible rows directly. A successful update pops the back stack.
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
import edu.dalvotix.oa.plus.ticket.databinding.FavoriteCategoryFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.SubtypeDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteCategoryDto;
import edu.dalvotix.oa.plus.ticket.search.CategorySection;
import edu.dalvotix.oa.plus.ticket.search.FilterCategoryAdapter;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

/**
 * 我的最愛收藏：有興趣的分類
 */

public class FavoriteCategoryFragment extends BaseFragment {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    private MemberViewModel viewModel;
    private FavoriteCategoryFragBinding binding;
    /**
     * Subtype values currently chosen. It starts empty, is replaced in onCreate by the config's
     * categories and by a fresh empty list when any-kind is tapped; contains checks before add
     * keep values unique.
     */
    private List<String> currentCategories = Lists.newArrayList();

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Flattens categories into sections: for categories A (subtypes x, y) and B (subtype z),
        // the list is [header A, x, y, header B, z].
        List<CategoryDto> categoryDtos = FavoriteCategoryFragmentArgs.fromBundle(getArguments()).getCategoryList().categoryDtos;
        List<CategorySection> tagList = Lists.newArrayList();
        for (CategoryDto categoryDto : categoryDtos) {
            tagList.add(new CategorySection(true, categoryDto.name));
            for (SubtypeDto tag : categoryDto.subtypes) {
                // Writes the selected flag straight onto the SubtypeDto objects taken from the
                // arguments, so the adapter can draw pre-chosen chips.
                if (currentCategories.contains(tag.value)) {
                    tag.selected = true;
                } else {
                    tag.selected = false;
                }
                tagList.add(new CategorySection(tag));
            }
        }

        BaseQuickAdapter<CategorySection, BaseViewHolder> adapter = new FilterCategoryAdapter(tagList, new FilterCategoryAdapter.FilterCategoryAdapterListener() {
            @Override
            public void onSelectAll(String name, boolean selectAll) {
                // Any group select-all or deselect-all clears the any-kind option.
                binding.anyKind.setSelected(false);
                binding.anyKind.setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                //選取同一組的所有內容
                for (CategoryDto categoryDto : categoryDtos) {
                    // Groups are matched by name, so every category sharing that name is
                    // processed.
                    if (categoryDto.name.equals(name)) {
                        //加進或移除分類關鍵字
                        for (SubtypeDto tag : categoryDto.subtypes) {
                            if (selectAll) {
                                if (!currentCategories.contains(tag.value))
                                    currentCategories.add(tag.value);
                            } else {
                                if (currentCategories.contains(tag.value))
                                    currentCategories.remove(tag.value);
                            }
                        }

                        //刷新選取樣式
                        List<String> subNames = Lists.newArrayList();
                        for (SubtypeDto subtypeDto : categoryDto.subtypes) {
                            subNames.add(subtypeDto.name);
                        }

                        // getChildCount counts only the views currently laid out, so rows that are
                        // not attached are left unstyled here.
                        for (int i = 0; i < binding.categoryList.getChildCount(); i++) {
                            // Chips are matched by their displayed option text against this
                            // group's subtype names, so any visible chip with an equal text is
                            // restyled, whatever its category.
                            if (binding.categoryList.getChildAt(i).findViewById(ResourceIds.id.option) != null && subNames.contains(((TextView) binding.categoryList.getChildAt(i).findViewById(ResourceIds.id.option)).getText())) {
                                if (selectAll) {
                                    binding.categoryList.getChildAt(i).setSelected(true);
                                    ((TextView) binding.categoryList.getChildAt(i).findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                                } else {
                                    binding.categoryList.getChildAt(i).setSelected(false);
                                    ((TextView) binding.categoryList.getChildAt(i).findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                                }
                            }
                        }
                    }
                }

                // Confirm is shown exactly when at least one value is chosen.
                binding.confirmButton.setVisibility(currentCategories.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; only subtype chips toggle.
                if (!((FilterCategoryAdapter) adapter).getData().get(position).isHeader) {
                    // The selected state is flipped first and then read back, to decide whether
                    // the value is added or removed.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        binding.confirmButton.setVisibility(View.VISIBLE);

                        if (!currentCategories.contains(((FilterCategoryAdapter) adapter).getData().get(position).t.value)) {
                            currentCategories.add(((FilterCategoryAdapter) adapter).getData().get(position).t.value);
                        }

                        ((TextView) view.findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_active, null));
                    } else {
                        // On deselect, confirm visibility is recomputed only when the value was
                        // actually in the list.
                        if (currentCategories.contains(((FilterCategoryAdapter) adapter).getData().get(position).t.value)) {
                            currentCategories.remove(((FilterCategoryAdapter) adapter).getData().get(position).t.value);
                            binding.confirmButton.setVisibility(currentCategories.isEmpty() ? View.GONE : View.VISIBLE);
                        }

                        ((TextView) view.findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                    }

                    // Picking any single chip clears the any-kind option.
                    binding.anyKind.setSelected(false);
                    binding.anyKind.setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                }
            }
        });

        // Three columns, with vertical scrolling turned off in the grid itself.
        binding.categoryList.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.categoryList.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 3),
                OpenArtsUtil.getInstance().dpToPx(mContext, 3),
                0,
                OpenArtsUtil.getInstance().dpToPx(mContext, 6)));
        binding.categoryList.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        // Every status first dismisses the busy mask; PROCESSING shows it again, so the mask stays
        // up only while a request runs.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_UPDATE_FAVORITE_CATEGORY_SUCCESS:
                        // isAdded guards the navigation call in case the fragment is no longer
                        // attached when the status arrives.
                        if (isAdded()) {
                            getNavController().popBackStack();
                        }
                        break;
                    case DATA_STATUS_UPDATE_FAVORITE_CATEGORY_FAIL:
                        Toast.makeText(mContext, "更新失敗", Toast.LENGTH_SHORT).show();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();

                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // Only error code -1 opens the command-failure dialog; any error carrying a non-null code
        // is cleared afterwards, so it is not handled twice.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    if (errorData.getErrorMessageDto().code.intValue() == -1) {

                        // A dialog already shown is dismissed only when dialogSafeToClose allows
                        // it, before it is replaced.
                        if (null != dialog) {
                            if (dialogSafeToClose(dialog))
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
        // Pre-selection in initViewByPreloadData and all later edits work on this list.
        currentCategories = FavoriteCategoryFragmentArgs.fromBundle(getArguments()).getConfig().categories;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding created here is used by onViewCreated and initViewByPreloadData.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.favorite_category_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backButton.setOnClickListener(view1 -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.anyKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any-kind swaps in a new empty list yet shows confirm, so confirming right after
                // sends an empty category list.
                currentCategories = Lists.newArrayList();
                binding.confirmButton.setVisibility(View.VISIBLE);
                binding.anyKind.setSelected(true);
                binding.anyKind.setTextColor(getResources().getColor(ResourceIds.color.common_active, null));

                //滿版選取 + 樣式變化
                for (int i = 0; i < binding.categoryList.getChildCount(); i++) {
                    // Child index i is looked up as adapter position i, which lines up while the
                    // first attached child is at position 0; header rows get their toggle label
                    // reset to select-all.
                    if (((FilterCategoryAdapter) binding.categoryList.getAdapter()).getData().get(i).isHeader) {
                        ((TextView) binding.categoryList.getChildAt(i).findViewById(ResourceIds.id.selectAll)).setText(getResources().getString(ResourceIds.string.common_select_all));
                    } else {
                        binding.categoryList.getChildAt(i).setSelected(false);
                        ((TextView) binding.categoryList.getChildAt(i).findViewById(ResourceIds.id.option)).setTextColor(getResources().getColor(ResourceIds.color.common_text_primary, null));
                    }
                }
            }
        });

        // Wraps the chosen values and asks the view model to update; the outcome returns through
        // the status LiveData observed in onCreate.
        binding.confirmButton.setOnClickListener(view1 -> viewModel.updateFavoriteCategory(new UpdateFavoriteCategoryDto(currentCategories)));
    }
}
