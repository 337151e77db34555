/*
 * Drives a form for creating or editing a contact mailing address: recipient name, phone, city,
 * district and address detail. City and district choices come from a JSON string resource parsed
 * in onCreate. Each field's listeners update one slot of a five-flag validity array, and the
 * confirm button is enabled only while every flag is true. Confirming sends an add or update to
 * the activity-scoped InvoiceConfigViewModel, and the remove button sends a delete. A data-status
 * observer then shows feedback or pops back, and an error observer handles server error codes.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.text.TextUtils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.ConfigAddressFragBinding;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class ConfigAddressFragment extends BaseFragment {
    private static final String TAG = "ConfigAddressFragment";
    /**
     * Compared against the mode in the navigation arguments; a mode with any other value matches
     * neither branch, so the form keeps its layout defaults.
     */
    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;

    private ConfigAddressFragBinding binding;
    private InvoiceConfigViewModel viewModel;

    /**
     * Indices into isValid, one slot per form field; the confirm button needs all five slots true.
     */
    final int VALID_NAME = 0, VALID_PHONE = 1, VALID_CITY = 2, VALID_AREA = 3, VALID_ADDRESS = 4;
    boolean[] isValid = {false, false, false, false, false};
    /**
     * The TypeToken keeps the generic map type at runtime, so Gson can build List<TaiwanCityDto>
     * values despite type erasure.
     */
    private Type type = new TypeToken<Map<String, List<TaiwanCityDto>>>() {}.getType();
    /**
     * Parsed in onCreate and read by initViewByPreloadData, which needs cityNames for the city
     * adapter.
     */
    private Map<String, List<TaiwanCityDto>> taiwanData = null;
    private List<TaiwanCityDto> cities = null;
    private List<String> cityNames = null;

    public ConfigAddressFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.config_address_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view model is scoped to the activity and outlives this fragment, so it is reset here
        // when the view is torn down.
        viewModel.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backButton.setOnClickListener(v -> {
            // Navigates only while the fragment is still attached to its activity.
            if(ConfigAddressFragment.this.isAdded())
                getNavController().popBackStack();
        });

        // The remove button is visible only in edit mode, so the delete uses the id of the address
        // passed in the arguments.
        binding.remove.setOnClickListener(v -> viewModel.deleteContactAddress(ConfigAddressFragmentArgs.fromBundle(getArguments()).getAddress().id));
    }

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    /**
     * Uses one color for the focused, unfocused and disabled states, so the border shows pass or
     * error regardless of focus. A failed check gets the error color and a pass gets the normal
     * border color.
     */
    private void setInputLayoutBoxColor(TextInputLayout t, boolean pass) {
        int focusedColor, unFocusedColor, disableColor, color;
        focusedColor = unFocusedColor = disableColor = 0;

        // The earlier zero assignments are overwritten here; only this resolved color is used.
        color = pass ? ResourceIds.color.common_border : ResourceIds.color.common_error;
        color = getResources().getColor(color, null);
        focusedColor = unFocusedColor = disableColor = color;

        int[] colors = new int[]{focusedColor, unFocusedColor, disableColor};
        int[][] states = new int[3][];
        states[0] = new int[] {android.R.attr.state_focused};
        states[1] = new int[] {-android.R.attr.state_focused};
        states[2] = new int[] { -android.R.attr.state_enabled };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        t.setBoxStrokeColorStateList(colorStateList);
    }


    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        // cityNames must already be filled by onCreate. The district adapter starts empty and is
        // filled once a city is chosen or found from a zip code.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, cityNames);
        binding.dropdownCity.setAdapter(adapter);
        ArrayAdapter<String> adapterDistmict = new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        binding.dropdownDistrict.setAdapter(adapterDistmict);

        // Edit mode fills the fields before the listeners below are attached. So the text watchers
        // do not fire for this prefill, and the validity flags are set by hand instead.
        int mode = ConfigAddressFragmentArgs.fromBundle(getArguments()).getMode();

        switch(mode) {
            case MODE_CREATE: {
                binding.title.setText(getResources().getString(ResourceIds.string.contact_address_create_title));
                binding.remove.setVisibility(View.GONE);
                // Create mode starts with every flag false, so confirm stays disabled until all
                // five fields pass.
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setText(getResources().getString(ResourceIds.string.common_add));
                break;
            }
            case MODE_EDIT: {
                binding.title.setText(getResources().getString(ResourceIds.string.contact_address_edit_title));
                binding.remove.setVisibility(View.VISIBLE);
                ContactAddressDto dto = ConfigAddressFragmentArgs.fromBundle(getArguments()).getAddress();
                binding.nameInput.setText(dto.name);
                binding.phoneInput.setText(dto.phoneNumber);
                binding.addressDetailsInput.setText(dto.address);
                setupCityAndDistrictByZipCode(dto.zipCode);
                // This check uses the stored name as is, while the listeners trim before checking
                // the 30-character limit.
                isValid[VALID_NAME] = !TextUtils.isEmpty(dto.name) && dto.name.length() <= 30;
                isValid[VALID_PHONE] = !TextUtils.isEmpty(dto.phoneNumber);
                isValid[VALID_ADDRESS] = !TextUtils.isEmpty(dto.address);
                // If the stored zip code matched no area, the city and area flags stay false and
                // confirm remains disabled until the user picks both.
                updateConfirmButtonState(binding.confirmButton, isValid);
                binding.confirmButton.setText(getResources().getString(ResourceIds.string.common_save_change));
                break;
            }
        }

        // Choosing a city refills the district list with that city's areas. It clears the district
        // text and marks the area invalid, so a district from the previous city cannot remain
        // selected.
        binding.dropdownCity.setOnItemClickListener((parent, view, position, id) -> {
            String cityName = cityNames.get(position);
            // Looks the city up by name; null means the chosen name has no entry in the parsed
            // data, which marks the city invalid.
            TaiwanCityDto cityDto = cities.stream().filter(c -> c.cityName.equals(cityName)).findFirst().orElse(null);
            if(cityDto != null) {
                List<String> areaNames = cityDto.areas.stream().map(a -> a.name).collect(Collectors.toList());
                adapterDistmict.clear();
                adapterDistmict.addAll(areaNames);
                adapterDistmict.notifyDataSetChanged();

                // Passing false sets the text without filtering, so the dropdown does not pop open
                // again.
                binding.dropdownDistrict.setText("", false);
                isValid[VALID_AREA] = false;

                isValid[VALID_CITY] = true;
            } else {
                isValid[VALID_CITY] = false;
            }
            updateConfirmButtonState(binding.confirmButton, isValid);
        });

        binding.dropdownDistrict.setOnItemClickListener((parent, view, position, id) -> {
            // Picking any district from the list yields non-empty text, which marks the area
            // valid.
            isValid[VALID_AREA] = !TextUtils.isEmpty(binding.dropdownDistrict.getText().toString());
            updateConfirmButtonState(binding.confirmButton, isValid);
        });

        // Checks the name when focus leaves: after trimming, empty or over 30 characters is an
        // error. For example, "  Amy  " trims to 3 characters and passes.
        binding.nameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                String text = binding.nameInput.getText().toString().trim();

                if(TextUtils.isEmpty(text)) {
                    binding.nameNotice.setVisibility(View.GONE);
                    binding.nameError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilRecipientName, false);
                    isValid[VALID_NAME] = false;
                } else if(text.length() > 30) {
                    binding.nameNotice.setVisibility(View.GONE);
                    binding.nameError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilRecipientName, false);
                    isValid[VALID_NAME] = false;
                } else {
                    binding.nameNotice.setVisibility(View.VISIBLE);
                    binding.nameError.setVisibility(View.GONE);
                    setInputLayoutBoxColor(binding.tilRecipientName, true);
                    isValid[VALID_NAME] = true;
                }
                updateConfirmButtonState(binding.confirmButton, isValid);
            }
        });

        // Runs the same name check on every edit, so the error and flag follow typing, not only
        // focus loss.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.nameNotice.setVisibility(View.VISIBLE);
                String text = binding.nameInput.getText().toString().trim();

                if(TextUtils.isEmpty(text)) {
                    binding.nameNotice.setVisibility(View.GONE);
                    binding.nameError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilRecipientName, false);
                    isValid[VALID_NAME] = false;
                } else if(text.length() > 30) {
                    binding.nameNotice.setVisibility(View.GONE);
                    binding.nameError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilRecipientName, false);
                    isValid[VALID_NAME] = false;
                } else {
                    binding.nameNotice.setVisibility(View.VISIBLE);
                    binding.nameError.setVisibility(View.GONE);
                    setInputLayoutBoxColor(binding.tilRecipientName, true);
                    isValid[VALID_NAME] = true;
                }
                updateConfirmButtonState(binding.confirmButton, isValid);
            }
        });

        // The phone is only checked for non-empty trimmed text; no format is enforced.
        binding.phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                String text = binding.phoneInput.getText().toString().trim();

                if(!TextUtils.isEmpty(text)) {
                    binding.phoneNotice.setVisibility(View.VISIBLE);
                    binding.phoneError.setVisibility(View.GONE);
                    setInputLayoutBoxColor(binding.tilPhoneNumber, true);
                    isValid[VALID_PHONE] = true;
                } else {
                    binding.phoneNotice.setVisibility(View.GONE);
                    binding.phoneError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilPhoneNumber, false);
                    isValid[VALID_PHONE] = false;
                }
                updateConfirmButtonState(binding.confirmButton, isValid);
            }
        });

        // Re-checks the phone on each edit, with the same rule as the focus listener.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.phoneNotice.setVisibility(View.VISIBLE);
                String text = binding.phoneInput.getText().toString().trim();

                if(!TextUtils.isEmpty(text)) {
                    binding.phoneNotice.setVisibility(View.VISIBLE);
                    binding.phoneError.setVisibility(View.GONE);
                    setInputLayoutBoxColor(binding.tilPhoneNumber, true);
                    isValid[VALID_PHONE] = true;
                } else {
                    binding.phoneNotice.setVisibility(View.GONE);
                    binding.phoneError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilPhoneNumber, false);
                    isValid[VALID_PHONE] = false;
                }
                updateConfirmButtonState(binding.confirmButton, isValid);
            }
        });

        // The end icon and a tap on either field both open their dropdown lists.
        binding.tilCity.setEndIconOnClickListener(view -> binding.dropdownCity.showDropDown());

        binding.dropdownCity.setOnClickListener(view -> binding.dropdownCity.showDropDown());

        binding.tilDistrict.setEndIconOnClickListener(view -> binding.dropdownDistrict.showDropDown());

        binding.dropdownDistrict.setOnClickListener(view -> binding.dropdownDistrict.showDropDown());

        // Shows the address error only when focus leaves an address that is blank after trimming.
        binding.addressDetailsInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                String text = binding.addressDetailsInput.getText().toString().trim();
                if(!TextUtils.isEmpty(text)) {
                    isValid[VALID_ADDRESS] = true;
                    binding.addressDetailError.setVisibility(View.GONE);
                    setInputLayoutBoxColor(binding.tilAddressDetails, true);
                } else {
                    isValid[VALID_ADDRESS] = false;
                    binding.addressDetailError.setVisibility(View.VISIBLE);
                    setInputLayoutBoxColor(binding.tilAddressDetails, false);
                }
                updateConfirmButtonState(binding.confirmButton, isValid);
            }
        });

        binding.addressDetailsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // While typing, the error is hidden and the border reset even if the text is blank.
            // The flag still follows the trimmed text, so confirm stays disabled for a blank
            // address.
            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.addressDetailsInput.getText().toString();

                binding.addressDetailError.setVisibility(View.GONE);
                setInputLayoutBoxColor(binding.tilAddressDetails, true);

                if(!TextUtils.isEmpty(text.trim())) {
                    isValid[VALID_ADDRESS] = true;
                } else {
                    isValid[VALID_ADDRESS] = false;
                }

                updateConfirmButtonState(binding.confirmButton, isValid);
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            // Checks the flags again because the button state and the flags can differ, for
            // example just after the city changes.
            if(isValid[VALID_NAME] && isValid[VALID_PHONE] && isValid[VALID_CITY] && isValid[VALID_AREA] && isValid[VALID_ADDRESS]) {
                String name = binding.nameInput.getText().toString();
                String phoneNumber = binding.phoneInput.getText().toString();
                String city = binding.dropdownCity.getText().toString();
                String area = binding.dropdownDistrict.getText().toString();
                String addrDetail = binding.addressDetailsInput.getText().toString();
                // Finds the zip by city name and then area name within that city, taking the first
                // match. It yields an empty string if no area matches, for example if the city
                // text was edited by hand.
                String zipCode = cities.stream()
                        .filter(c -> c.cityName.equals(city))
                        .flatMap(c -> c.areas.stream())
                        .filter(a -> a.name.equals(area))
                        .map(a -> a.zip)
                        .findFirst()
                        .orElse("");

                // Create sends an address without an id. Edit sends the id from the arguments,
                // whereas remove uses the id inside the passed address object.
                int command = ConfigAddressFragmentArgs.fromBundle(getArguments()).getMode();
                switch (command) {
                    case MODE_CREATE: {
                        viewModel.addContactAddress(new ContactAddressDto(name, phoneNumber, zipCode, addrDetail, true));
                        break;
                    }
                    case MODE_EDIT: {
                        viewModel.updateContactAddress(new ContactAddressDto(ConfigAddressFragmentArgs.fromBundle(getArguments()).getId(), name, phoneNumber, zipCode, addrDetail, true));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Scans every area of every city for the first zip match. It then sets the city text, refills
     * the district adapter with that city's areas, and selects the area, marking both flags valid.
     * With no match nothing is set, and both flags keep their earlier values.
     */
    private void setupCityAndDistrictByZipCode(String zipCode) {
        for(TaiwanCityDto cityDto : cities) {
            for(TaiwanAreaDto areaDto : cityDto.areas) {
                if(areaDto.zip.equals(zipCode)) {
                    String cityName = cityDto.cityName;
                    String areaName = areaDto.name;

                    binding.dropdownCity.setText(cityName, false);
                    isValid[VALID_CITY] = true;

                    List<String> areaNames = cityDto.areas.stream().map(c -> c.name).collect(Collectors.toList());
                    // The cast works because initViewByPreloadData installed an
                    // ArrayAdapter<String> on the district field before calling this.
                    ArrayAdapter<String> adapterDistmict = (ArrayAdapter<String>) binding.dropdownDistrict.getAdapter();
                    adapterDistmict.clear();
                    adapterDistmict.addAll(areaNames);
                    adapterDistmict.notifyDataSetChanged();

                    binding.dropdownDistrict.setText(areaName, false);
                    isValid[VALID_AREA] = true;

                    return;
                }
            }
        }
    }

    /**
     * Enables the button only when every flag is true, stopping at the first false one; for
     * example {true, true, false, true, true} disables it.
     */
    private void updateConfirmButtonState(TextView confirmButton, boolean[] isValid) {
        boolean flag = true;
        for(boolean b : isValid) {
            if(!b) {
                flag = false;
                break;
            }
        }

        confirmButton.setEnabled(flag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parses the city and area list from a string resource into a map, then reads the list
        // stored under the "taiwan" key.
        taiwanData = new Gson().fromJson(getResources().getString(ResourceIds.string.taiwan_city_area_info), type);
        cities = taiwanData.get("taiwan");
        cityNames = cities.stream().map(c -> c.cityName).collect(Collectors.toList());

        // Scoped to the activity, so other fragments of that activity share this view model and
        // its LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is dismissed on every status and shown again only for the processing
                // status, so it stays up only while a request runs.
                dismissBusyMask();
                switch(dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_DELETE_CONTACT_ADDRESS_SUCCESS: {
                        // Statuses are reset before popping back. The view model is
                        // activity-scoped, and its LiveData hands its latest value to each new
                        // observer.
                        viewModel.resetDataStatus();
                        ContactAddressDto addrDto = ConfigAddressFragmentArgs.fromBundle(ConfigAddressFragment.this.getArguments()).getAddress();
                        if(viewModel.getMailContactResultLiveData().getValue() != null) {
                            ContactDto dto = viewModel.getMailContactResultLiveData().getValue();
                            ContactDto cDto = new ContactDto(addrDto.name, addrDto.phoneNumber, addrDto.zipCode, addrDto.address, "");
                            // If the deleted address matches the current mail contact on name,
                            // phone, zip and address, that contact is cleared so it no longer
                            // points at the removed entry.
                            if(dto.name.equals(cDto.name) && dto.phoneNumber.equals(cDto.phoneNumber) && dto.zipCode.equals(cDto.zipCode) && dto.address.equals(cDto.address)) {
                                viewModel.setMailContact(null);
                            }
                        }
                        if(ConfigAddressFragment.this.isAdded())
                            getNavController().popBackStack();
                        break;
                    }
                    case DATA_STATUS_DELETE_CONTACT_ADDRESS_FAIL: {
                        Toast.makeText(mContext, "移除地址失敗", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case DATA_STATUS_ADD_CONTACT_ADDRESS_SUCCESS: {
                        viewModel.resetDataStatus();
                        if(ConfigAddressFragment.this.isAdded())
                            getNavController().popBackStack();
                        break;
                    }
                    case DATA_STATUS_ADD_CONTACT_ADDRESS_FAIL: {
                        Toast.makeText(mContext, "新增地址失敗", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case DATA_STATUS_UPDATE_CONTACT_ADDRESS_SUCCESS: {
                        viewModel.resetDataStatus();
                        if(ConfigAddressFragment.this.isAdded())
                            getNavController().popBackStack();
                        break;
                    }
                    case DATA_STATUS_UPDATE_CONTACT_ADDRESS_FAIL: {
                        Toast.makeText(mContext, "更新地址失敗", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The status is reset before the server error dialog is shown.
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    }
                    default:
                        // do nothing.
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseSensitiveViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseSensitiveViewModel.ErrorData e) {
                // The busy mask is dismissed for every error update, including a null one.
                dismissBusyMask();

                // Only errors that carry a code are handled and then cleared; any others are left
                // in place.
                if(e != null && e.getErrorMessageDto() != null && e.getErrorMessageDto().code != null) {
                    switch(e.getErrorMessageDto().code) {
                        case ServerErrorCode.ProfileContactExceedMaximum: {
                            // Shows the server's debug text directly as the toast message.
                            Toast.makeText(mContext, e.getErrorMessageDto().debug, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case ServerErrorCode.Unauthorized: {
                            // no message shown for 401
                            break;
                        }
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            // Dismisses an earlier dialog when dialogSafeToClose allows it, then
                            // shows a non-cancelable dialog that closes only through its confirm
                            // button.
                            if(dialog != null && dialogSafeToClose(dialog))
                                dialog.dismiss();
                            dialog = new MaterialDialog.Builder(mContext)
                                    .cancelable(false)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm).build();
                            dialog.show();
                            break;
                        }
                        default: {
                            showDefaultErrorMessage();
                        }
                    }
                    // Cleared after every coded error, including a 401 that shows no message.
                    viewModel.clearErrorMessage();
                }
            }
        });
    }
}
