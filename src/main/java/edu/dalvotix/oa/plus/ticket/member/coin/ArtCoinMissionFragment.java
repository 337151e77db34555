/*
 * Shows one coin mission (icon, title, reward, dates, status label, HTML description and notes
 * link) from an activity-scoped ArtCoinViewModel, and lets the user redeem a code for coins. On
 * creation it observes the view model's status, error, mission and redeem-result live data, then
 * tries a cached sign-in and loads the mission through the signed-in or signed-out call depending
 * on the outcome. Each mission update re-runs initViewByPreloadData to repaint the views. Tapping
 * the status label either opens a code-entry dialog after a second cached sign-in or shows a
 * status-specific information dialog. A successful redeem closes the code dialog, shows a success
 * dialog and reloads the mission.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.ArtCoinMissionFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

public class ArtCoinMissionFragment extends BaseFragment {

    private static final String TAG = "ArtCoinMissionFragment";

    /**
     * These values mirror dto.status.
     */
    private static final int MISSION_STATE_NOT_OPEN = 0;
    private static final int MISSION_STATE_COMPLETE = 1;
    private static final int MISSION_STATE_PAUSE = 2;
    private static final int MISSION_STATE_FULL = 3;
    private static final int MISSION_STATE_EXPIRED = 4;
    private static final int MISSION_STATE_WAIT_FOR_YOU = 5;
    private static final int MISSION_STATE_INPUT_CODE = 6;

    /**
     * Set in onCreateView; every view access below goes through it, so observers that fire before
     * the view exists would find it unset.
     */
    private ArtCoinMissionFragBinding binding;
    private ArtCoinViewModel viewModel;
    /**
     * Groups thousands and keeps at most one decimal digit, for example 12345 gives "12,345" and
     * 1234.56 gives "1,234.6".
     */
    private NumberFormat formatter = new DecimalFormat("#,###.#");
    /**
     * Stays null until the code-entry dialog is first built; the error and redeem-result observers
     * return early while it is null.
     */
    private MaterialDialog inputCodeDialog = null;
    /**
     * Captured from the layout before any state styling, so the COMPLETE state can restore the
     * original label colours after another state has recoloured the same view.
     */
    private ColorStateList defaultStateTextColors;

    public ArtCoinMissionFragment() {
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected NavBarState getNavBarState() {
        // The mission page hides the app's navigation bar.
        return NavBarState.HIDE;
    }

    @Override
    protected void initViewByPreloadData() {
        // Does nothing until the view model holds a mission; it is re-run by the mission observer,
        // so each update repaints the same views in place rather than building new ones.
        if (viewModel.getMissionLiveData().getValue() != null) {
            CoinMissionDto dto = viewModel.getMissionLiveData().getValue();
            if (!android.text.TextUtils.isEmpty(dto.imageUrl)) {
                GlideApp.with(mContext).load(dto.imageUrl).into(binding.icon);
            }
            binding.title.setText(dto.name);
            binding.missionTitle.setText(dto.name);
            binding.missionSubTitle.setText(dto.subtitle);
            // The amount passes through the shared formatter, so 1500 shows as "1,500".
            binding.reward.setText(formatter.format(dto.amount));

            if (dto.startDateTime != null && dto.endDateTime != null) {
                // Only when both ends exist, the range is written as start text, a dash and a line
                // break, then end text; otherwise the duration view keeps its previous text.
                binding.duration.setText(OpenArtsUtil.getInstance().getDateExpressionWithTime(dto.startDateTime.getTime(), null) + "-\n" +
                        OpenArtsUtil.getInstance().getDateExpressionWithTime(dto.endDateTime.getTime(), null));
            }

            // A status outside 0 to 6 matches no case and leaves the label text empty.
            String state = "";
            switch (dto.status) {
                case MISSION_STATE_NOT_OPEN:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_not_open);
                    break;
                case MISSION_STATE_COMPLETE:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_complete);
                    // States other than COMPLETE, FULL and INPUT_CODE do not restyle the label, so
                    // they keep whatever style the layout or an earlier repaint left.
                    binding.state.setBackgroundResource(R.drawable.gray_e9_round_background_10);
                    binding.state.setTextColor(defaultStateTextColors);
                    break;
                case MISSION_STATE_PAUSE:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_pause);
                    break;
                case MISSION_STATE_FULL:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_full);
                    // FULL changes only the text colour, keeping the current background.
                    binding.state.setTextColor(getResources().getColor(R.color.common_active, null));
                    break;
                case MISSION_STATE_EXPIRED:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_expired);
                    break;
                case MISSION_STATE_WAIT_FOR_YOU:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_wait_for_you);
                    break;
                case MISSION_STATE_INPUT_CODE:
                    state = mContext.getResources().getString(R.string.art_coin_mission_state_input_code);
                    // INPUT_CODE gets the active background with white text, marking the label as
                    // the tappable redeem button.
                    binding.state.setBackgroundResource(R.drawable.common_round_corner_active_background);
                    binding.state.setTextColor(getResources().getColor(R.color.white, null));

                    break;
            }
            binding.state.setText(state);

            String description = dto.description;
            if (description != null && !android.text.TextUtils.isEmpty(description)) {
                // Wraps the description in CSS off the main thread and loads the result on the
                // main thread; the subscription is added to disposables so it can be disposed with
                // the fragment, and a failure is ignored, leaving the section title as it was.
                disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), dto.description)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                content -> {
                                    binding.missionContentTitle.setVisibility(View.VISIBLE);
                                    // A null base URL with UTF-8 encoding loads the HTML string
                                    // directly; link clicks are then handled by the WebViewClient
                                    // set in onViewCreated.
                                    binding.description.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                },
                                error -> {

                                }));
            } else {
                // INVISIBLE keeps the title's space in the layout while the WebView itself is
                // removed with GONE.
                binding.missionContentTitle.setVisibility(View.INVISIBLE);
                binding.description.setVisibility(View.GONE);
            }

            if (!android.text.TextUtils.isEmpty(dto.notes)) {
                binding.note.setVisibility(View.VISIBLE);
                // The notes value is treated as a URI and opened with a VIEW intent; if no app can
                // handle it the tap does nothing.
                binding.note.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(dto.notes);
                    intent.setData(content_url);
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link.
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same view model instance and its live data outlive this
        // fragment and can be shared with other fragments of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(ArtCoinViewModel.class);
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status change first clears the busy mask, so only PROCESSING leaves it on
                // screen.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    // With no break, MAINTAINING falls through into the empty default case after
                    // showing the maintenance dialog.
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                    }
                    default:
                }
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Only errors carrying a server code are handled; a null error, a null message
                // object or a null code leaves the error live data as it is.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.codeNotCorrect:
                        case ServerErrorCode.OverCodeRetry:
                        case ServerErrorCode.CodeReceived:
                        case ServerErrorCode.TaskStartTimeError:
                        case ServerErrorCode.TaskIsStop:
                        case ServerErrorCode.TaskEndTimeError:
                            // These code-related errors are shown inside the code dialog; without
                            // a dialog the observer returns before clearErrorMessage is reached.
                            if (inputCodeDialog == null) {
                                return;
                            }
                            ((ToggleButton) inputCodeDialog.findViewById(R.id.errorMessage))
                                    .setText(errorData.getErrorMessageDto().message);
                            ((ToggleButton) inputCodeDialog.findViewById(R.id.errorMessage))
                                    .setTextOn(errorData.getErrorMessageDto().message);
                            ((ToggleButton) inputCodeDialog.findViewById(R.id.errorMessage))
                                    .setTextOff(errorData.getErrorMessageDto().message);
                            // The error text is set for both toggle states, so the message stays
                            // the same whether the toggle is on or off.
                            inputCodeDialog.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
                            inputCodeDialog.findViewById(R.id.inputCode)
                                    .setBackground(getResources().getDrawable(R.drawable.active_white_background, null));

                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            // Any previous shared dialog is closed first when dialogSafeToClose
                            // allows it, so the not-found notice replaces it.
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.common_error_item_not_found))
                                    .positiveText(R.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // The no-network dialog is skipped while a confirm dialog is already
                            // visible, avoiding stacked duplicates.
                            if (isConfirmDialogShowing() == false) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                    }
                    // Clearing the error after handling stops the same error from being acted on
                    // twice.
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getMissionLiveData().observe(this, new Observer<CoinMissionDto>() {
            @Override
            public void onChanged(CoinMissionDto coinMissionDto) {
                // Each new mission value, including the first load, repaints the page.
                initViewByPreloadData();
            }
        });

        viewModel.getRequestCoinResultLiveData().observe(this, new Observer<RequestCoinResultDto>() {
            @Override
            public void onChanged(RequestCoinResultDto requestCoinResultDto) {
                // A result arriving while the code dialog has never been built is ignored.
                if (requestCoinResultDto != null) {
                    if (inputCodeDialog == null) {
                        return;
                    }
                    inputCodeDialog.dismiss();

                    View v = View.inflate(mContext, R.layout.opentix_dialog, null);
                    TextView title = (TextView) v.findViewById(R.id.title);
                    TextView msg = (TextView) v.findViewById(R.id.message);
                    View button = v.findViewById(R.id.confirmButton);
                    title.setText(getResources().getString(R.string.art_coin_code_success_title));
                    msg.setText(String.format(getResources().getString(R.string.art_coin_code_success_message),
                            requestCoinResultDto.taskName, formatter.format(requestCoinResultDto.amount)));
                    // The lambda reads the shared dialog field when clicked, so it dismisses the
                    // dialog assigned just below.
                    button.setOnClickListener(dialogInterface -> dialog.dismiss());
                    dialog = new MaterialDialog.Builder(mContext)
                            .customView(v, false)
                            .build();
                    dialog.show();
                    // Reloads the mission with the signed-in call so the page shows the status
                    // after redemption.
                    viewModel.getSignInCoinMission(ArtCoinMissionFragmentArgs.fromBundle(getArguments()).getId());
                }
            }
        });

        // The first load depends on the cached sign-in: success fetches the mission as a signed-in
        // user, failure fetches it through the signed-out call, both by the id from the navigation
        // arguments.
        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String token) {
                viewModel.getSignInCoinMission(ArtCoinMissionFragmentArgs.fromBundle(getArguments()).getId());
            }

            @Override
            public void signInFail(Exception e) {
                viewModel.getSignOutCoinMission(ArtCoinMissionFragmentArgs.fromBundle(getArguments()).getId());
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override

            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        });
        // Starts the cached sign-in; the mission request is made only from the callbacks above.
        cognitoServiceUtil.signInByCache(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.art_coin_mission_frag, container, false);
        // Read straight after inflation, before any mission data has recoloured the state label.
        defaultStateTextColors = binding.state.getTextColors();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs resetMission when the fragment is destroyed, since the activity-scoped view model
        // would otherwise still hold this mission afterwards.
        viewModel.resetMission();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backButton.setOnClickListener(v -> {
            // isAdded guards against a click arriving after the fragment has left its activity.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.share.setOnClickListener(view1 -> {
            // Sharing does nothing until a mission has loaded, because the text needs its name.
            if (viewModel.getMissionLiveData().getValue() == null) {
                return;
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The share text formats the mission name and a link ending in the mission id taken
            // from the navigation arguments.
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.art_coin_mission_share_mission_content), viewModel.getMissionLiveData().getValue().name, "https://www.tickets.example/point/" + ArtCoinMissionFragmentArgs.fromBundle(getArguments()).getId()));
            startActivity(Intent.createChooser(shareIntent, ""));
        });

        binding.description.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.description.getSettings().setLoadWithOverviewMode(true);
        // JavaScript and automatic window opening are enabled, and caching is disabled with the
        // cache cleared, so each description load does not reuse stored content.
        binding.description.getSettings().setJavaScriptEnabled(true);
        binding.description.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.description.clearCache(true);
        binding.description.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.description.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.description.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press on the description.
                return true;
            }
        });
        binding.description.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link is handed to an external app through a VIEW intent; a missing handler
                // is silently ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                // Returning true keeps the WebView itself from navigating away from the
                // description.
                return true;
            }
        });

        binding.state.setOnClickListener(view1 -> {
            // Only the INPUT_CODE state opens code entry, and it first requires a successful
            // cached sign-in.
            if (viewModel.getMissionLiveData().getValue().status == MISSION_STATE_INPUT_CODE) {
                CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String token) {
                        // The code dialog is built fresh on each successful sign-in and stored in
                        // inputCodeDialog, where the error and result observers find it.
                        View v = View.inflate(mContext, R.layout.art_coin_input_code_dialog, null);
                        EditText inputCode = (EditText) v.findViewById(R.id.inputCode);
                        TextView confirmButton = (TextView) v.findViewById(R.id.positiveButton);
                        TextView canceledButton = (TextView) v.findViewById(R.id.negativeButton);
                        inputCode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The confirm button is enabled only while the field holds at
                                // least one character.
                                confirmButton.setEnabled(!android.text.TextUtils.isEmpty(editable.toString()));
                            }
                        });
                        confirmButton.setOnClickListener(dialog ->
                        {
                            // The empty check repeats the enable rule; an empty code shows the
                            // invalid-code message and the active background instead of calling
                            // the server.
                            if (android.text.TextUtils.isEmpty(inputCode.getText().toString())) {
                                ((ToggleButton) inputCodeDialog.findViewById(R.id.errorMessage))
                                        .setText(getResources().getString(R.string.art_coin_code_error_invalid));
                                ((ToggleButton) inputCodeDialog.findViewById(R.id.errorMessage))
                                        .setTextOn(getResources().getString(R.string.art_coin_code_error_invalid));
                                ((ToggleButton) inputCodeDialog.findViewById(R.id.errorMessage))
                                        .setTextOff(getResources().getString(R.string.art_coin_code_error_invalid));
                                inputCodeDialog.findViewById(R.id.errorMessage).setVisibility(View.VISIBLE);
                                inputCodeDialog.findViewById(R.id.inputCode)
                                        .setBackground(getResources().getDrawable(R.drawable.active_white_background, null));
                            } else {
                                // The redeem result or error arrives through the observers
                                // registered in onCreate.
                                viewModel.requestCoin(inputCode.getText().toString());
                            }
                        });
                        canceledButton.setOnClickListener(dialog -> {
                            inputCodeDialog.dismiss();
                        });
                        inputCodeDialog = new MaterialDialog.Builder(mContext)
                                .customView(v, false)
                                .build();
                        inputCodeDialog.show();
                    }

                    @Override
                    public void signInFail(Exception e) {

                        // Navigates to sign-in only while this fragment is still attached and is
                        // the current destination, so a late callback does not trigger a second
                        // navigation.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.artCoinMissionFragment) {
                            dismissBusyMask();

                            // Both origin arguments are set to ART_COIN_MISSION for the
                            // authentication screen.
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.ART_COIN_MISSION, CoreSharedHelper.ART_COIN_MISSION, null).build();
                            getNavController().navigate(R.id.action_artCoinMissionFragment_to_authFragment,
                                    args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override

                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                });
                cognitoServiceUtil.signInByCache(mContext);
            } else {

                // States other than INPUT_CODE close any open shared dialog before a new
                // information dialog is built.
                if (dialog != null) {
                    if (dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                }
                View v = View.inflate(mContext, R.layout.opentix_dialog, null);
                TextView title = (TextView) v.findViewById(R.id.title);
                TextView msg = (TextView) v.findViewById(R.id.message);
                View button = v.findViewById(R.id.confirmButton);
                // As in the redeem-result observer, the confirm button dismisses whatever the
                // shared dialog field holds at click time.
                button.setOnClickListener(dialogInterface -> dialog.dismiss());
                CoinMissionDto dto = viewModel.getMissionLiveData().getValue();
                // COMPLETE reuses the success wording with the mission name and formatted amount;
                // PAUSE, FULL and WAIT_FOR_YOU each use their own title and message strings.
                switch (viewModel.getMissionLiveData().getValue().status) {
                    case MISSION_STATE_COMPLETE:
                        title.setText(getResources().getString(R.string.art_coin_code_success_title));
                        msg.setText(String.format(
                                getResources().getString(R.string.art_coin_code_success_message),
                                dto.name,
                                formatter.format(dto.amount)));
                        break;
                    case MISSION_STATE_PAUSE:
                        title.setText(getResources().getString(R.string.art_coin_mission_state_pause_title));
                        msg.setText(getResources().getString(R.string.art_coin_mission_state_pause_message));
                        break;
                    case MISSION_STATE_FULL:
                        title.setText(getResources().getString(R.string.art_coin_mission_state_full));
                        msg.setText(getResources().getString(R.string.art_coin_mission_state_full_message));
                        break;
                    case MISSION_STATE_WAIT_FOR_YOU:
                        title.setText(getResources().getString(R.string.art_coin_mission_state_not_complete));
                        msg.setText(getResources().getString(R.string.art_coin_mission_state_not_complete_message));
                        break;
                    case MISSION_STATE_INPUT_CODE:

                        break;
                    // NOT_OPEN, EXPIRED and any unknown status return here, after the earlier
                    // dialog was already closed, so nothing new is shown.
                    default:
                        // other states show no dialog
                        return;
                }
                // The chosen title and message are shown in a dialog built around the custom
                // layout.
                dialog = new MaterialDialog.Builder(mContext)
                        .customView(v, false)
                        .build();
                dialog.show();
            }
        });


    }
}
