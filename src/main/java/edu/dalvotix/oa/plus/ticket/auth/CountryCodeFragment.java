/*
 * Shows a picker of country dialing codes as two lists, a common list and a full list, each under
 * its own titled header. The data comes from the required navigation argument, which is read in
 * onCreate. Tapping an entry writes its code into an AuthViewModel scoped to the activity, then
 * pops back to the previous destination. The back button only pops. initViewByPreloadData reads
 * both the binding and the argument, so it relies on onCreate and onCreateView having already run.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CountryCodeFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.CountryDto;

public class CountryCodeFragment extends BaseFragment {

    private static final String TAG = "CountryCodeFragment";
    /**
     * Obtained from the activity rather than this fragment, so the code written here stays
     * readable by other screens of the same activity after this one is popped.
     */
    private AuthViewModel viewModel;
    /**
     * Holds the two lists shown; it stays null until onCreate reads the navigation argument.
     */
    private CountryCodeDto countryCodeDto;

    private CountryCodeFragBinding binding;

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // If the argument was never read, neither RecyclerView gets an adapter and both stay
        // empty.
        if (countryCodeDto != null) {
            CountryCodeAdapter commonCountryCodeAdapter = new CountryCodeAdapter(countryCodeDto.common);
            // The header is inflated with no parent and then added as the adapter's header row, so
            // its title scrolls with the list.
            View view = View.inflate(mContext, ResourceIds.layout.country_code_item_header,null);
            TextView sectionTitle = view.findViewById(ResourceIds.id.section);
            sectionTitle.setText(mContext.getResources().getString(ResourceIds.string.auth_common_country_code));
            commonCountryCodeAdapter.addHeaderView(view);
            // Takes the tapped item from the adapter's own data, stores its code, and only then
            // pops back. The pop runs only while the fragment is still added, but the code is
            // stored either way.
            commonCountryCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CountryDto countryCodeDtoTemp = (CountryDto) adapter.getData().get(position);
                    viewModel.setCountryCode(countryCodeDtoTemp.code);
                    if(isAdded()){
                        getNavController().popBackStack();
                    }
                }
            });
            // Builds the full list the same way as the common one, with its own header title and
            // an identical click handler.
            CountryCodeAdapter normalCountryCodeAdapter = new CountryCodeAdapter(countryCodeDto.all);
            View view1 = View.inflate(mContext, ResourceIds.layout.country_code_item_header,null);
            TextView sectionTitle1 = view1.findViewById(ResourceIds.id.section);
            sectionTitle1.setText(mContext.getResources().getString(ResourceIds.string.auth_normal_country_code));
            normalCountryCodeAdapter.addHeaderView(view1);
            normalCountryCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CountryDto countryCodeDtoTemp = (CountryDto) adapter.getData().get(position);
                    viewModel.setCountryCode(countryCodeDtoTemp.code);
                    if(isAdded()){
                        getNavController().popBackStack();
                    }
                }
            });

            // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager commonManager = new LinearLayoutManager(mContext);
            binding.commonUseList.setLayoutManager(commonManager);
            binding.commonUseList.setAdapter(commonCountryCodeAdapter);
            LinearLayoutManager normalManager = new LinearLayoutManager(mContext);
            binding.normalList.setLayoutManager(normalManager);
            binding.normalList.setAdapter(normalCountryCodeAdapter);
        }
    }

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
        // Scoping the ViewModel to the activity is what lets the chosen code outlive this
        // fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        // fromBundle throws IllegalArgumentException when the list is missing or null, so
        // navigating here without it fails at this step.
        countryCodeDto = CountryCodeFragmentArgs.fromBundle(getArguments()).getCountryCodeList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.country_code_frag,container,false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAdded()){
                    getNavController().popBackStack();
                }
            }
        });
    }
}
