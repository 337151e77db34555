/*
 * Edits or removes the mobile barcode held by the activity-scoped InvoiceConfigViewModel.
 * onViewCreated shows the barcode from the navigation arguments and wires the buttons. Confirm
 * trims and upper-cases the input, checks it against MOBILE_BARCODE_PATTERN and then asks for an
 * update, and remove asks for a delete. The status observer registered in onCreate shows the busy
 * mask while processing, resets the status and pops this screen on success, and hides the mask on
 * failure, when the error observer shows the default error message.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.InvoiceVehicleFragBinding;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;

/**
 * Mobile barcode (invoice carrier) setting, reached from InvoiceConfigFragment with the saved
 * barcode or null. Saving or removing the barcode goes back to the invoice settings.
 */
public class InvoiceVehicleFragment extends BaseFragment {

    /**
     * A mobile barcode is "/" followed by seven characters from 0-9, A-Z, ".", "+" and "-".
     */
    private static final String MOBILE_BARCODE_PATTERN = "^/[0-9A-Z.+\\-]{7}$";

    private InvoiceVehicleFragBinding binding;
    /**
     * Activity-scoped, so it is shared with the other invoice screens of this activity, and their
     * status values also reach the observers here.
     */
    private InvoiceConfigViewModel viewModel;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                if (dataStatus == null) {
                    return;
                }
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        dismissBusyMask();
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_UPDATE_MOBILE_BARCODE_SUCCESS:
                    case DATA_STATUS_DELETE_BARCODE_SUCCESS:
                        dismissBusyMask();
                        // Reset before popping so this success value is not left in the shared
                        // view model for a later observer.
                        viewModel.resetDataStatus();
                        // The destination check keeps a success delivered while another screen is
                        // on top from popping that screen.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.invoiceVehicleFragment) {
                            getNavController().popBackStack();
                        }
                        break;
                    case DATA_STATUS_UPDATE_MOBILE_BARCODE_FAIL:
                    case DATA_STATUS_DELETE_BARCODE_FAIL:
                        // Hides the mask only; the error observer below shows the message for
                        // these same two statuses.
                        dismissBusyMask();
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseSensitiveViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseSensitiveViewModel.ErrorData errorData) {
                if (errorData == null) {
                    return;
                }
                if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MOBILE_BARCODE_FAIL
                        || errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_BARCODE_FAIL) {
                    showDefaultErrorMessage();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.invoice_vehicle_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalArgumentException if the "barcode" key is absent; a present key may hold
        // null, which setText shows as an empty input.
        String barcode = InvoiceVehicleFragmentArgs.fromBundle(getArguments()).getBarcode();
        binding.mobileBarcodeInput.setText(barcode);
        // Remove is shown only for a non-empty saved barcode.
        binding.remove.setVisibility(TextUtils.isEmpty(barcode) ? View.GONE : View.VISIBLE);
        binding.mobileBarcodeInputErrorNotice.setVisibility(View.GONE);

        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            // The input is normalised before matching, so lowercase input is accepted: " /abc.12+
            // " becomes "/ABC.12+", a slash and seven allowed characters, and passes.
            String input = binding.mobileBarcodeInput.getText().toString().trim().toUpperCase();
            if (!input.matches(MOBILE_BARCODE_PATTERN)) {
                // On failure only the notice changes and no request is sent.
                binding.mobileBarcodeInputErrorNotice.setVisibility(View.VISIBLE);
                return;
            }
            binding.mobileBarcodeInputErrorNotice.setVisibility(View.GONE);
            // The upper-cased value is what gets saved, not the raw text in the input.
            viewModel.updateMobileBarcode(new MobileBarcodeDto(input));
        });

        // The delete outcome arrives through the status observer, as for updates.
        binding.remove.setOnClickListener(v -> viewModel.deleteBarcode());
    }
}
