/*
 * Lists the saved contact addresses and lets the user pick one. A pick either marks it as the
 * default or copies it into the mail contact. From the list the user can also open the address
 * editing screen, to edit an entry or add a new one. An InvoiceConfigViewModel taken from the
 * activity holds the list and the status. onResume asks it to reload, and observers registered in
 * onCreate refill the adapter, show busy masks and dialogs, and pop back once a default update
 * succeeds. The changeDefault argument read in onCreate decides what a row tap does.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.ContactAddressFragBinding;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;

import java.util.List;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class ContactAddressFragment extends BaseFragment {
    private static final String TAG = "ContactAddressFragment";
    private InvoiceConfigViewModel viewModel;
    private ContactAddressFragBinding binding;
    /**
     * Boxed flag from the navigation arguments, assigned in onCreate and unboxed in the row click
     * handler.
     */
    private Boolean changeDefault;
    private AddressAdapter adapter;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Starts empty; the address list observer swaps in the data once the view model delivers a
        // list.
        adapter = new AddressAdapter(Lists.newArrayList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactAddressDto address = ((AddressAdapter) adapter).getData().get(position);
                // In default-change mode the tapped entry is changed in place and sent for update.
                // The screen stays open until the update-success status arrives.
                if (changeDefault) {
                    address.isDefault = true;
                    viewModel.updateContactAddress(address);
                } else {
                    // Otherwise the address fields are copied into a ContactDto with an empty
                    // fifth field, and the screen closes at once.
                    viewModel.setMailContact(
                            new ContactDto(address.name, address.phoneNumber, address.zipCode,
                                    address.address, ""));
                    if (ContactAddressFragment.this.isAdded()) {
                        getNavController().popBackStack();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's edit child is handled; other child clicks are ignored.
                if (view.getId() == R.id.edit) {
                    // The destination check stops a second quick tap from navigating again once
                    // this screen is no longer the current destination.
                    if (ContactAddressFragment.this.isAdded()
                            && getNavController().getCurrentDestination().getId() == R.id.contactAddressFragment) {
                        // Edit mode passes the whole entry plus its id and default flag as
                        // separate arguments, all read from the same list position.
                        ConfigAddressFragmentArgs configAddressFragmentArgs = new ConfigAddressFragmentArgs.Builder(
                                ((AddressAdapter) adapter).getData().get(position),
                                ConfigAddressFragment.MODE_EDIT,
                                ((AddressAdapter) adapter).getData().get(position).id,
                                ((AddressAdapter) adapter).getData().get(position).isDefault)
                                .build();
                        getNavController()
                                .navigate(R.id.action_contactAddressFragment_to_configAddressFragment,
                                        configAddressFragmentArgs.toBundle());
                    }
                }
            }
        });
        // binding is assigned in onCreateView, so this setup only works after the view has been
        // inflated.
        binding.addressList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.addressList.setAdapter(adapter);
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactAddressFragmentArgs args = ContactAddressFragmentArgs.fromBundle(getArguments());
        changeDefault = args.getChangeDefault();
        // Scoped to the activity, so any fragment of that activity that requests it shares this
        // instance and its data.
        viewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);
        // The fragment itself is the lifecycle owner, so these observers stay registered from
        // onCreate until the fragment is destroyed, across view recreations.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Any mask is dismissed first, so each new status replaces the previous one; only
                // PROCESSING shows the mask again.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_UPDATE_CONTACT_ADDRESS_SUCCESS:
                        if (ContactAddressFragment.this.isAdded()) {
                            getNavController().popBackStack();
                        }
                        break;
                    case DATA_STATUS_UPDATE_CONTACT_ADDRESS_FAIL:
                        Toast.makeText(mContext, "更新預設地址失敗", Toast.LENGTH_SHORT).show();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseSensitiveViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseSensitiveViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Returns early on missing error data, message or code, so an empty error value
                // raises no dialog.
                if (errorData == null || errorData.getErrorMessageDto() == null
                        || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Avoids stacking a second confirm dialog when one is already showing.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    case ServerErrorCode.Unauthorized:
                        break;
                    default:
                        showDefaultErrorMessage();
                }
                // Runs after every handled code, including Unauthorized, which does nothing else
                // here.
                viewModel.clearErrorMessage();
            }
        });
        viewModel.getContactAddressListLiveData().observe(this, new Observer<List<ContactAddressDto>>() {
            @Override
            public void onChanged(List<ContactAddressDto> addresses) {
                if (addresses == null) {
                    return;
                }
                // An empty list still reaches the adapter, and a fresh empty view is inflated and
                // set on each update.
                adapter.setNewData(addresses);
                adapter.setEmptyView(getEmptyView());
                // Adding is offered only while fewer than five addresses exist. Four shows the
                // button; five makes it INVISIBLE, which keeps its layout space.
                binding.addNewAddress.setVisibility(addresses.size() < 5 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_address_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the activity-scoped view model each time this view is torn down.
        viewModel.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the edit screen shows the changed list.
        viewModel.getContactAddressList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backButton.setOnClickListener(v -> {
            if (ContactAddressFragment.this.isAdded()) {
                getNavController().popBackStack();
            }
        });
        binding.addNewAddress.setOnClickListener(v -> {
            if (ContactAddressFragment.this.isAdded()
                    && getNavController().getCurrentDestination().getId() == R.id.contactAddressFragment) {
                // Create mode starts with no address, no id and isDefault set to true.
                ConfigAddressFragmentArgs args = new ConfigAddressFragmentArgs.Builder(null, ConfigAddressFragment.MODE_CREATE, null, true).build();
                getNavController().navigate(R.id.action_contactAddressFragment_to_configAddressFragment, args.toBundle());
            }
        });
    }

    private View getEmptyView() {
        // Inflated without a parent, so every call produces a new view.
        return View.inflate(mContext, R.layout.contact_address_empty_view, null);
    }
}
