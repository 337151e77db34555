/*
 * A plain fragment that only inflates the transfer popup layout through data binding and returns
 * its root. It reads no arguments and attaches no listeners. newInstance just calls the
 * no-argument constructor, which is the form the fragment framework needs in order to recreate the
 * fragment.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.databinding.TransferPopupFragBinding;

public class TransferPopupFragment extends Fragment {

    /**
     * Set when the view is inflated and not read anywhere else in this class.
     */
    private TransferPopupFragBinding binding;

    public static TransferPopupFragment newInstance() {
        return new TransferPopupFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(
                inflater, ResourceIds.layout.transfer_popup_frag, container, false);
        return binding.getRoot();
    }
}
