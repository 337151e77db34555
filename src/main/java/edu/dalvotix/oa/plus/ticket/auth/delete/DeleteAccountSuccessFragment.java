/*
 * Shows the screen that follows a completed account deletion, with the navigation bar hidden and
 * one button that hands control back to MainActivity's browse destination. It has no view model or
 * arguments, and the layout binding set in onCreateView is its only state.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountSuccessFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;

public class DeleteAccountSuccessFragment extends BaseFragment {
    private DeleteAccountSuccessFragBinding binding;


    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.delete_account_success_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click handler casts the host to MainActivity, so hosting this fragment in any other
        // activity makes a click throw ClassCastException.
        binding.goExplore.setOnClickListener(v -> {
            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
        });
    }
}
