/*
 * Edits or removes the company letterhead and tax number held by the activity-scoped
 * InvoiceConfigViewModel. onViewCreated fills both inputs from the navigation arguments and wires
 * the buttons. Confirm checks that the name is not blank and the number is eight digits before it
 * asks for an update, and remove asks for a delete. Results come back only through the view
 * model's status and error LiveData, which are observed from onCreate. Processing shows the busy
 * mask, success resets the status and pops this screen, and failure hides the mask while the error
 * observer shows the default error message.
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
import edu.dalvotix.oa.plus.ticket.databinding.CompanyInvoiceFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;

/**
 * Company invoice setting (letterhead and tax id), reached from InvoiceConfigFragment with the saved
 * values. Saving or removing them goes back to the invoice settings.
 */
public class CompanyInvoiceFragment extends BaseFragment {

    /**
     * A tax id (unified business number) is eight digits.
     */
    private static final String TAX_ID_PATTERN = "^[0-9]{8}$";

    /**
     * Set in onCreateView; the click listeners read the inputs through it when pressed.
     */
    private CompanyInvoiceFragBinding binding;
    /**
     * Taken from the activity's store, so other fragments of this activity get the same instance,
     * and status values they cause also reach the observers here.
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

        // Observed with the fragment's own lifecycle rather than its view's, so the observer lasts
        // from onCreate until the fragment is destroyed.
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
                    case DATA_STATUS_UPDATE_COMPANY_INVOICE_SUCCESS:
                    case DATA_STATUS_DELETE_COMPANY_INVOICE_SUCCESS:
                        dismissBusyMask();
                        // The status is reset before popping, so the success value is not left in
                        // the shared view model for a later observer.
                        viewModel.resetDataStatus();
                        // Pops only while this screen is still the current destination, so a
                        // success delivered while another screen is on top never pops that screen;
                        // isAdded guards getNavController after detach.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.companyInvoiceFragment) {
                            getNavController().popBackStack();
                        }
                        break;
                    case DATA_STATUS_UPDATE_COMPANY_INVOICE_FAIL:
                    case DATA_STATUS_DELETE_COMPANY_INVOICE_FAIL:
                        // Failure only hides the mask; the message is shown by the error observer
                        // below, keyed on the same two failure statuses.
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
                // Only update and delete failures of the company invoice are reported here; errors
                // from other calls on the shared view model are ignored by this screen.
                if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_COMPANY_INVOICE_FAIL
                        || errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_COMPANY_INVOICE_FAIL) {
                    showDefaultErrorMessage();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.company_invoice_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws IllegalArgumentException when either key is absent, but a key holding
        // null is accepted, and setText(null) leaves the input empty.
        CompanyInvoiceFragmentArgs args = CompanyInvoiceFragmentArgs.fromBundle(getArguments());
        binding.companyNameInput.setText(args.getCompanyName());
        binding.companyNumberInput.setText(args.getCompanyNumber());
        // Remove is offered only when a number was passed; null or "" hides it.
        binding.remove.setVisibility(TextUtils.isEmpty(args.getCompanyNumber()) ? View.GONE : View.VISIBLE);
        binding.inputNameErrorNotice.setVisibility(View.GONE);
        binding.inputNumberErrorNotice.setVisibility(View.GONE);

        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            String name = binding.companyNameInput.getText().toString().trim();
            String number = binding.companyNumberInput.getText().toString().trim();
            // Both notices are set on every press so each one reflects the current input. For
            // example, name "ABC" with number "1234567" (seven digits) hides the name notice,
            // shows the number notice and returns before any request.
            binding.inputNameErrorNotice.setVisibility(TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
            binding.inputNumberErrorNotice.setVisibility(number.matches(TAX_ID_PATTERN) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(name) || !number.matches(TAX_ID_PATTERN)) {
                return;
            }
            // Sends the trimmed values; the outcome arrives through the status observer, which
            // pops this screen on success.
            viewModel.updateCompanyInvoiceData(new CompanyInvoiceDto(name, number));
        });

        binding.remove.setOnClickListener(v -> viewModel.deleteCompanyInvoice());
    }
}
