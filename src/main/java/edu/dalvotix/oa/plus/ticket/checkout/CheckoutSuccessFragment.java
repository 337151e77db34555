/*
 * Shows the screen after a successful checkout, with buttons that switch the main navigation bar
 * to the member area or to browsing, and a banner asking the user to turn on notifications. On
 * each resume, the banner shows only while the stored prompt flag is on and notifications are off;
 * its close button turns the flag off for good. Tapping go-setting asks for confirmation and then
 * opens the system notification settings. The goSetting flag lets the next onResume know it is
 * returning from there, and a success message flashes if permission is now granted.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutSuccessFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class CheckoutSuccessFragment extends BaseFragment {

    private CheckoutSuccessFragBinding binding;
    /**
     * Taken from the activity's ViewModelProviders scope in onCreate, so it is the same instance
     * any fragment gets when it asks that activity scope.
     */
    private CheckoutViewModel checkoutViewModel;
    /**
     * Set just before leaving for the settings app and cleared in the first onResume after, so the
     * success check runs once per trip.
     */
    private boolean goSetting = false;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() { }

    @Override
    public void handleBackPressed() {
        showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.common_error_item_not_found), v -> {
            closeConfirmDialog();
            checkoutViewModel.reset();
            getNavController().popBackStack(R.id.cartFragment, false);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkoutViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_success_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.goOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreSharedHelper.getInstance().setGoOrderList(true);
                ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.MEMBER);
            }
        });
        binding.goExplore.setOnClickListener(v -> ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE));

        binding.bottomBanner.findViewById(R.id.closeButton).setOnClickListener(v -> {
            // Storing false keeps the banner hidden in every later onResume, not just in this
            // view.
            CoreSharedHelper.getInstance().setCheckIsNotificationEnable(false);
            binding.bottomBannerLayout.setVisibility(View.GONE);
        });

        ((TextView)binding.bottomBanner.findViewById(R.id.message)).setText(getResources().getString(R.string.bottom_banner_open_notification_order_message));
        binding.bottomBanner.findViewById(R.id.goSetting).setOnClickListener(v -> {
            showConfirmCancelDialog(getResources().getString(R.string.subscribe_open_notification_permission_title), getResources().getString(R.string.subscribe_open_notification_permission_message),
                    view1 -> {
                        closeConfirmCancelDialog();
                        // The standard Android settings action and package extra, which open this
                        // app's notification settings page.
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
                        goSetting = true;
                        getActivity().startActivity(intent);
                    },
                    view1 -> closeConfirmCancelDialog());
            setDialogConfirmCancelText(getResources().getString(R.string.common_go_setting), getResources().getString(R.string.common_think));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the flag on and permission off the banner is VISIBLE; granting permission in
        // settings hides it when the user comes back.
        binding.bottomBannerLayout.setVisibility(CoreSharedHelper.getInstance().getCheckIsNotificationEnable() && !OpenArtsUtil.getInstance().isNotificationPermissionEnabled(mContext) ? View.VISIBLE : View.GONE);
        if(goSetting) {
            goSetting = false;
            if(OpenArtsUtil.getInstance().isNotificationPermissionEnabled(mContext)) {
                // show the success dialog, then hide it again after one second on the main thread
                Completable.create(emitter -> {
                    binding.successDialog.setVisibility(View.VISIBLE);
                    emitter.onComplete();
                }).delay(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                binding.successDialog.setVisibility(View.GONE);
                            }
                        });

            }
        }
    }
}
