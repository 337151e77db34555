/*
 * Scans QR codes with the camera and acts on them in one of two modes taken from the navigation
 * arguments. In preview mode a scan either loads a program preview or opens a ticket package page
 * in a web screen. In voucher mode it verifies a voucher's inspection code. The scan listener
 * stops the camera, parses the text as a Uri and hands the work to view models shared at activity
 * scope, and the LiveData observers registered in onCreate show the busy mask, dialogs and toasts
 * and do the navigation. The camera runs between onResume and onPause, and the failure dialogs
 * restart it when confirmed.
 */
package edu.dalvotix.oa.plus.ticket.qrcode;

import android.graphics.PointF;
import android.net.Uri;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import java.util.List;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.QrcodeFragBinding;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;
import android.text.TextUtils;

public class QRCodeFragment extends BaseFragment {

    private static final String TAG = "QRCodeFragment";
    private QrcodeFragBinding binding;
    private QRCodeViewModel viewModel;
    /**
     * Stays -1 until onCreate reads the arguments; the scan listener compares it with MODE_PREVIEW
     * and MODE_VOUCHER, and a value matching neither sends every scan to the final branch, where
     * neither switch case builds a dialog.
     */
    private int mode = -1;
    public static final int MODE_PREVIEW = 0;
    public static final int MODE_VOUCHER = 1;
    private CollectViewModel collectViewModel;
    private ProgramViewModel programViewModel;
    private TicketManageViewModel ticketManageViewModel;
    /**
     * Set from the most recent valid preview scan and passed, together with previewCode, into
     * ProgramFragmentArgs on both navigation paths to the program screen; both stay null until
     * such a scan happens.
     */
    private String previewId = null;
    private String previewCode = null;

    public QRCodeFragment() {
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance, so getArguments() must already carry QRCodeFragmentArgs
        // when onCreate runs.
        mode = QRCodeFragmentArgs.fromBundle(getArguments()).getMode();

        // All four view models are scoped to the activity, so any fragment of that activity asking
        // for the same class gets the same instance and its LiveData values; this is why they are
        // reset before navigating away and in onDestroyView.
        viewModel = ViewModelProviders.of(getActivity()).get(QRCodeViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        ticketManageViewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is always dismissed first and shown again only for PROCESSING, so it
                // follows the latest status alone.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // Of these statuses, only the server error is reset here; the maintenance
                        // and processing statuses are left in place.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_GET_PROGRAM_BY_ID_FAIL:
                        Toast.makeText(mContext, "取得節目資料失敗", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // If the error, its DTO or its code is null, nothing runs, including
                // clearErrorMessage.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // The dialog field is shared by every handler in this fragment, so at
                            // most one of these dialogs is tracked at a time; the old one is
                            // dismissed only when dialogSafeToClose allows it.
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        // No dialog is shown for this case, so the camera is restarted here
                        // directly and scanning resumes right after the toast.
                        case ServerErrorCode.NotFoundError:
                            Toast.makeText(mContext, "找不到該節目", Toast.LENGTH_SHORT).show();
                            binding.qrcodeReader.startCamera();
                            break;
                        // Unauthorized is handled silently: the busy mask is already gone and no
                        // message appears.
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Cleared after handling so the same error is not acted on again.
                    viewModel.clearErrorMessage();
                }
            }
        });

        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }

            }
        });

        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Unlike the QR view model's handler, this one dismisses any existing
                            // dialog without checking dialogSafeToClose.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    collectViewModel.clearErrorMessage();
                }
            }
        });

        // Fires after a preview scan loads a program; a null value is ignored, so clearing the
        // program does not lead to navigation.
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(final ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }
                dismissBusyMask();
                // Signing in from cached credentials decides the route. On success, the collected
                // status is fetched and its observer navigates. On failure, the fragment navigates
                // at once with the collected flag set to false.
                CognitoServiceUtil signInService = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String loginMessage) {
                        collectViewModel.checkIsCollected(programDto.id, "program");
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if(programDto!= null) {
                            // Navigation only proceeds while the fragment is attached and visible
                            // and the controller is still on this destination; navigating with an
                            // action that does not start at the current destination throws
                            // IllegalArgumentException in the Navigation component.
                            if (QRCodeFragment.this.isVisible() && QRCodeFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.QRCodeFragment) {
                                ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(true, false, programDto, null, previewId, previewCode).build();
                                // The shared state that drove this navigation is cleared before
                                // leaving, so its values do not trigger the program or collected
                                // observers again when this screen is shown later.
                                collectViewModel.reset();
                                programViewModel.resetProgram();
                                viewModel.reset();
                                getNavController().navigate(ResourceIds.id.action_QRCodeFragment_to_programFragment, args.toBundle());
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation oldPasswordChallengeContinuation) {

                    }
                });
                // Starts the asynchronous sign-in; one of the listener callbacks above decides the
                // next step.
                signInService.signInByCache(mContext);
            }
        });
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                // A null value carries no result, so nothing happens until a real true or false
                // arrives.
                if (isCollected == null) {
                    return;
                }
                // The program is read back from the shared view model rather than captured, and a
                // cleared program stops the navigation here.
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();

                if (programDto == null) {
                    return;
                }
                if(QRCodeFragment.this.isVisible() && QRCodeFragment.this.isAdded()&&getNavController().getCurrentDestination().getId() == ResourceIds.id.QRCodeFragment) {
                    // The second builder argument carries the collected flag; the sign-in failure
                    // path passes false in the same position.
                    ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(true, isCollected, programDto, null, previewId, previewCode).build();
                    collectViewModel.reset();
                    programViewModel.resetProgram();
                    getNavController().navigate(ResourceIds.id.action_QRCodeFragment_to_programFragment, args.toBundle());
                }
            }
        });

        ticketManageViewModel.getDataStatusLiveData().observe(this,new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        ticketManageViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    // A verified voucher ends the flow by returning to the previous screen;
                    // isAdded() guards against the status arriving after the fragment has
                    // detached.
                    case DATA_STATUS_VERIFY_VOUCHER_SUCCESS:
                        ticketManageViewModel.resetDataStatus();
                        if(isAdded()){
                            getNavController().popBackStack();
                        }
                        break;
                    case DATA_STATUS_VERIFY_VOUCHER_FAIL:
                        // Only the error message is cleared here, and the failure status itself is
                        // left as it is.
                        ticketManageViewModel.clearErrorMessage();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(ResourceIds.string.common_error_dialog_title))
                                .content(getResources().getString(ResourceIds.string.qr_code_wrong_voucher_pattern_message))
                                .positiveText(ResourceIds.string.common_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Confirming the failure dialog calls startCamera(), the same call
                                        // onResume makes.
                                        binding.qrcodeReader.startCamera();
                                    }
                                })
                                .build();
                        dialog.show();
                        break;
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here and then used by onViewCreated, onPause, onResume and the
        // scan and dialog callbacks, so the camera calls depend on this having run.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.qrcode_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the QR and collect view models are reset here; the program and ticket-manage view
        // models keep their values.
        viewModel.reset();
        collectViewModel.reset();

    }

    @Override
    protected NavBarState getNavBarState() {
        // Hides the navigation bar while the scanner is on screen.
        return NavBarState.HIDE;
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop the camera preview
        binding.qrcodeReader.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start the camera preview
        binding.qrcodeReader.startCamera();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every scan goes through this listener, and each branch either starts asynchronous work
        // whose observers finish the flow or shows a result at once.
        binding.qrcodeReader.setOnQRCodeReadListener(new QRCodeReaderView.OnQRCodeReadListener() {
            @Override
            public void onQRCodeRead(String data, final PointF[] points) {
                showBusyMask();
                // The busy mask and k() come first, the same call onPause makes, so one scan is
                // handled before the reader is touched again. Every branch below that does not
                // finish the flow ends in a dialog whose confirm calls startCamera().
                binding.qrcodeReader.stopCamera();
                Uri uri = Uri.parse(data);
                // All five conditions must hold: a non-null path, a path equal to
                // "previewprogram", non-empty id and code query values, and preview mode. Anything
                // else falls through to the voucher test.
                if (uri.getPath() != null&&uri.getPath().equals("previewprogram")&&!TextUtils.isEmpty(uri.getQueryParameter("id")) && !TextUtils.isEmpty(uri.getQueryParameter("code")) &&  mode == MODE_PREVIEW) {
                    previewId = uri.getQueryParameter("id");
                    previewCode = uri.getQueryParameter("code");
                    // The result comes back through the program observer in onCreate, which then
                    // signs in and navigates.
                    programViewModel.getPreviewById(uri.getQueryParameter("id"), uri.getQueryParameter("code"), ProgramViewModel.ProgramStackItem.ProgramType.QRCODE, true);
                } else if (uri.getPath() != null&&uri.getPath().equals("voucher")&&!TextUtils.isEmpty(uri.getQueryParameter("inspectionCode")) && mode == MODE_VOUCHER) {
                    // The outcome arrives as a DATA_STATUS_VERIFY_VOUCHER_SUCCESS or _FAIL status
                    // on the ticket-manage observer.
                    ticketManageViewModel.verifyVoucher(new VerifyVoucherBodyDto(QRCodeFragmentArgs.fromBundle(getArguments()).getVoucherId(),uri.getQueryParameter("inspectionCode")));
                } else {
                    List<String> path = uri.getPathSegments();
                    // An empty path gives null, and the literal-first equals check below handles
                    // that null without a null check.
                    String previewticketpackage = path.isEmpty() ? null : path.get(0);
                    if ("previewticketpackage".equals(previewticketpackage) && mode == MODE_PREVIEW) {
                        dismissBusyMask();
                        // Same destination guard as the program navigation, so a second scan
                        // cannot navigate from a destination that is no longer current.
                        if(isAdded()&&getNavController().getCurrentDestination().getId() == ResourceIds.id.QRCodeFragment) {
                            // The id and code query values are appended as the last two path
                            // segments of the web page address.
                            String url = "https://www.tickets.example/ticketpackage/" + uri.getQueryParameter("id") + "/" + uri.getQueryParameter("code");
                            WebFragmentArgs args = new WebFragmentArgs.Builder(url).build();
                            getNavController().navigate(ResourceIds.id.action_QRCodeFragment_to_webFragment, args.toBundle());
                        }
                    } else {
                        dismissBusyMask();
                        // If another dialog is already on screen, it is left alone and this scan
                        // adds none.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        // Each mode gets its own wrong-pattern message, and in both the confirm
                        // button restarts the camera.
                        switch (mode) {
                            case MODE_PREVIEW:
                                dialog = new MaterialDialog.Builder(mContext)
                                        .content(getResources().getString(ResourceIds.string.qr_code_wrong_preview_pattern_message))
                                        .positiveText(ResourceIds.string.common_confirm)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                binding.qrcodeReader.startCamera();
                                            }
                                        })
                                        .build();
                                dialog.show();
                                break;
                            case MODE_VOUCHER:
                                dialog = new MaterialDialog.Builder(mContext)
                                        .title(getResources().getString(ResourceIds.string.common_error_dialog_title))
                                        .content(getResources().getString(ResourceIds.string.qr_code_wrong_voucher_pattern_message))
                                        .positiveText(ResourceIds.string.common_confirm)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                binding.qrcodeReader.startCamera();

                                            }
                                        })
                                        .build();
                                dialog.show();
                                break;
                        }
                    }
                }
            }
        });
        // These settings are applied here, before any camera start; onResume, which runs after
        // onViewCreated, starts the preview. The autofocus interval is 2000 ms.
        binding.qrcodeReader.setQRDecodingEnabled(true);
        binding.qrcodeReader.setAutofocusInterval(2000L);
        binding.qrcodeReader.setTorchEnabled(true);
        binding.qrcodeReader.setBackCamera();

        // Requests the first page of collected programs; no observer in this fragment reads that
        // list, and only the collect view model's status and error observers react to the call.
        collectViewModel.getCollectProgramList(1);

        binding.leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded() check keeps a late click from calling the nav controller after the
                // fragment has detached.
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });

    }

}
