/*
 * Shows the member binding options passed in as a navigation argument. When one is tapped, it asks
 * the activity-scoped BindingViewModel for that option's binding request data. Observers
 * registered in onCreate react to the view model's data status, error messages and request data.
 * When request data arrives while this screen is current, they wrap it in
 * BindingInputFragmentArgs, reset the view model value and navigate to the input screen. The
 * adapter is created in onCreate but only attached to the RecyclerView in initViewByPreloadData,
 * where a list already held by the view model replaces the argument list.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.BindingOptionFragBinding;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class BindingOptionFragment extends BaseFragment {

    private static final String TAG = "BindingOptionFragment";

    private BindingOptionFragBinding binding;
    private BindingViewModel viewModel;
    private BindingOptionAdapter adapter;

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the same BindingViewModel and its LiveData values are shared
        // with other fragments of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {
            // Every status update first removes the busy mask, so only DATA_STATUS_PROCESSING
            // leaves it showing.
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    // Only this case resets the shared status before showing its dialog; the
                    // maintaining case leaves the status as it is.
                    viewModel.resetDataStatus();
                    showConfirmDialog(
                            getResources().getString(ResourceIds.string.common_server_side_error_title),
                            getResources().getString(ResourceIds.string.common_server_side_error_message)
                    );
                    break;
                // 其它状态都忽略
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, errorData -> {
            dismissBusyMask();
            // Errors without a message DTO or code are ignored, and because clearErrorMessage sits
            // inside this check, they are not cleared either.
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized:
                        // 401 不在此处理
                        break;
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Avoids stacking a second dialog when a no-internet error arrives while a
                        // confirm dialog is already open.
                        if (isConfirmDialogShowing() == false) {
                            showConfirmDialog(
                                    getResources().getString(ResourceIds.string.common_command_fail_title),
                                    getResources().getString(ResourceIds.string.common_command_fail_message)
                            );
                        }
                        break;
                    case ServerErrorCode.MemberbindingAgentIsDisabled:
                        showConfirmDialog(
                                null,
                                String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1701)
                        );
                        break;
                    default:
                        // 其它错误按一般错误对待
                        showDefaultErrorMessage();
                }
                // Cleared after every coded error, including the 401 case that shows nothing here.
                viewModel.clearErrorMessage();
            }
        });
        viewModel.getMemberBindingRequestDataLiveData().observe(this, requestData -> {
            if (requestData == null) {
                return;
            }
            // 需要判断当前界面是否是本界面
            if (isAdded() == true && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingOptionFragment) {
                BindingInputFragmentArgs bindingInputFragmentArgs =
                        new BindingInputFragmentArgs.Builder(requestData)
                                .build();
                viewModel.resetMemberBindingRequestData();
                getNavController().navigate(ResourceIds.id.action_bindingOptionFragment_to_bindingInputFragment, bindingInputFragmentArgs.toBundle());
            }
        });

        // Throws IllegalArgumentException when the fragment was opened without a memberOptionList
        // argument.
        BindingOptionFragmentArgs memberBindingOptionFragmentArgs = BindingOptionFragmentArgs.fromBundle(getArguments());

        adapter = new BindingOptionAdapter(memberBindingOptionFragmentArgs.getMemberOptionList().memberBindingOptionList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which may be the view model
                // list set in initViewByPreloadData rather than the argument list.
                MemberBindingOptionDto option = ((BindingOptionAdapter) adapter).getData().get(position);
                // Nothing is returned here; the result comes back through the request data
                // observer registered above, which then navigates.
                viewModel.getMemberBindingRequestDataByAgent(option.id);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, ResourceIds.layout.binding_option_frag, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //返回按钮
        binding.backButton.setOnClickListener((v) -> {
            if (isAdded() == true) {
                getNavController().popBackStack();
            }
        });

    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        if (adapter != null) {
            // 设置 RcyView 属性
            binding.optionList.setLayoutManager(new LinearLayoutManager(mContext));
            // A list already held by the view model takes precedence over the argument list the
            // adapter was created with.
            if (viewModel.getMemberBindingOptionListLiveData().getValue() != null) {
                adapter.setNewData(viewModel.getMemberBindingOptionListLiveData().getValue());
            }
            binding.optionList.setAdapter(adapter);
        }
    }
}
