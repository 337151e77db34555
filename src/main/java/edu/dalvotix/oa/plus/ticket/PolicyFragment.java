/*
 * Loads the policy's HTML straight from the argument on the main thread in onViewCreated, with no
 * custom WebViewClient, and falls back to an empty page when there is nothing to show. The back
 * button pops the navigation stack only while the fragment is attached.
 */
package edu.dalvotix.oa.plus.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;

/**
 * Shows a policy from the navigation arguments: its title and its HTML content, with the nav bar
 * hidden.
 */
public class PolicyFragment extends BaseFragment {

    private PolicyFragBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.policy_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if the title is missing or null or the policy key is missing; the policy value
        // itself may be null.
        PolicyFragmentArgs args = PolicyFragmentArgs.fromBundle(getArguments());
        binding.title.setText(args.getTitle());
        PolicyDto policy = args.getPolicy();
        // A null policy or null content loads an empty string, so the page is blank instead of
        // throwing.
        binding.content.loadDataWithBaseURL(null, policy == null || policy.content == null ? "" : policy.content,
                "text/html", "UTF-8", null);

        binding.backButton.setOnClickListener(v -> {
            // A click arriving after the fragment is detached does nothing.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }
}
