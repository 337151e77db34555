/*
 * Shows a checkout failure screen whose message depends on the errorCode argument, with buttons to
 * return to the cart, browse, or go back. It uses the activity-scoped CheckoutViewModel. Every
 * exit path calls reset, and the cart and browse exits first call unLockAdulthoodCoin with the
 * mergeTransactionId argument.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFailFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;

public class CheckoutFailFragment extends BaseFragment {
    private CheckoutFailFragBinding binding;
    private CheckoutViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to getActivity() yields the same CheckoutViewModel instance that other fragments
        // of this activity get.
        viewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.checkout_fail_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are re-read on each click; fromBundle throws IllegalArgumentException
                // if errorCode or mergeTransactionId is missing.
                viewModel.unLockAdulthoodCoin(CheckoutFailFragmentArgs.fromBundle(getArguments()).getMergeTransactionId());
                viewModel.reset();
                if (isAdded()) {
                    // Pops back to cartFragment and keeps it on top (inclusive false); isAdded
                    // skips navigation once the fragment is detached.
                    getNavController().popBackStack(ResourceIds.id.cartFragment, false);
                }
            }
        });

        binding.goExplore.setOnClickListener(v -> {
            viewModel.unLockAdulthoodCoin(CheckoutFailFragmentArgs.fromBundle(getArguments()).getMergeTransactionId());
            viewModel.reset();
            ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
        });

        // Unlike the two buttons above, this one only resets the model and does not call
        // unLockAdulthoodCoin.
        binding.backButton.setOnClickListener(v -> {
            viewModel.reset();
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        // Error codes 50 and 52 select checkout_fail_hint_2; any other code, including 0, gets the
        // default hint.
        if (CheckoutFailFragmentArgs.fromBundle(getArguments()).getErrorCode() == 50 || CheckoutFailFragmentArgs.fromBundle(getArguments()).getErrorCode() == 52 ) {
            binding.failMessage.setText(getResources().getString(ResourceIds.string.checkout_fail_hint_2));
        } else {
            binding.failMessage.setText(getResources().getString(ResourceIds.string.checkout_fail_hint));
        }
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void handleBackPressed() {
        // Runs the base handling first, then resets and pops one entry, as the back button does.
        super.handleBackPressed();
        viewModel.reset();
        if (isAdded()) {
            getNavController().popBackStack();
        }
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }
}
