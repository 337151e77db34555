package edu.dalvotix.oa.plus.ticket.flagship.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import permissions.Permission;
import permissions.RxPermissions;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.LocationDto;

/**
 * Reorders the search results when the sort tab changes. The POSITION rule needs a location
 * permission and a device location, so it takes a separate path and is stored only once permission
 * is granted.
 */
class FlagshipSearchTabListener implements TabLayout.OnTabSelectedListener {
    final FlagshipSearchFragment owner;

    FlagshipSearchTabListener(FlagshipSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FlagshipSearchFragment.OrderRule selectedRule = (FlagshipSearchFragment.OrderRule) tab.getTag();

        // Selecting the rule that is already current issues no new search.
        if (FlagshipSearchFragment.getFlagshipSearchCurrentOrderRule(owner) == selectedRule) {
            return;
        }

        // POSITION is not stored here, so a denied or failed request leaves the earlier rule
        // current.
        if (FlagshipSearchFragment.OrderRule.POSITION == selectedRule) {
            requestPermission_ACCESS_FINE_LOCATION();
            return;
        }

        FlagshipSearchFragment.setFlagshipSearchCurrentOrderRule(owner, selectedRule);

        // While the init flag is set, the first rule change only clears it and issues no search.
        if (FlagshipSearchFragment.flagshipSearchIsInitOrderByCategory(owner)) {
            FlagshipSearchFragment.setFlagshipSearchInitOrderByCategory(owner, false);
        } else {
            // Search mode 0 limits the search to this fragment's flagship argument; any other mode
            // passes an empty list. fromBundle throws if the arguments lack the flagship key.
            FlagshipSearchFragment.getFlagshipSearchViewModel(owner).searchProgram(
                    FlagshipSearchFragment.getFlagshipSearchBinding(owner).searchInput.getText().toString(),
                    FlagshipSearchFragment.getFlagshipSearchCurrentDate(owner),
                    FlagshipSearchFragment.getFlagshipSearchCurrentCategories(owner),
                    FlagshipSearchFragment.flagshipSearchGetInvisibleCategories(owner),
                    FlagshipSearchFragment.getFlagshipSearchCurrentSearchMode(owner) == 0 ?
                            Lists.newArrayList(FlagshipSearchFragmentArgs.fromBundle(owner.getArguments()).getFlagship()) :
                            Lists.newArrayList(),
                    FlagshipSearchFragment.getFlagshipSearchCurrentTimeRange(owner),
                    FlagshipSearchFragment.OrderRule.getValue2(FlagshipSearchFragment.getFlagshipSearchCurrentOrderRule(owner)),
                    FlagshipSearchFragment.getFlagshipSearchCurrentLocation(owner));
        }
    }

    private void requestPermission_ACCESS_FINE_LOCATION() {
        RxPermissions rxPermissions = new RxPermissions(owner.getActivity());
        // When not yet granted, the request runs asynchronously and handlePermissionResult
        // continues from there. Errors from the request are dropped, so nothing changes in that
        // case.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::handlePermissionResult, throwable -> {
                        // ignore
                    });
            return;
        }

        // The rule is stored before the location lookup, so it stays POSITION even if no location
        // arrives.
        FlagshipSearchFragment.setFlagshipSearchCurrentOrderRule(owner, FlagshipSearchFragment.OrderRule.POSITION);

        if (ContextCompat.checkSelfPermission(owner.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(owner.mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FlagshipSearchFragment.getFlagshipSearchFusedLocationClient(owner).getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null last location ends here without a search, and the stored
                            // location keeps its earlier value.
                            if (location == null) {
                                return;
                            }

                            // Coordinates are kept as decimal strings, e.g. latitude 25.04 becomes
                            // "25.04".
                            FlagshipSearchFragment.setFlagshipSearchCurrentLocation(owner, new LocationDto(Double.toString(location.getLatitude()),
                                    Double.toString(location.getLongitude())));

                            // The list is hidden before the search is issued; nothing in this
                            // class shows it again.
                            FlagshipSearchFragment.getFlagshipSearchBinding(owner).searchList.setVisibility(View.GONE);
                            // Location searches always pass an empty flagship list, whatever the
                            // search mode.
                            FlagshipSearchFragment.getFlagshipSearchViewModel(owner).searchProgram(
                                    FlagshipSearchFragment.getFlagshipSearchBinding(owner).searchInput.getText().toString(),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentDate(owner),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentCategories(owner),
                                    FlagshipSearchFragment.flagshipSearchGetInvisibleCategories(owner),
                                    Lists.newArrayList(),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentTimeRange(owner),
                                    FlagshipSearchFragment.OrderRule.getValue2(FlagshipSearchFragment.getFlagshipSearchCurrentOrderRule(owner)),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentLocation(owner));
                        }
                    });
        }
    }

    /**
     * Handles the answer to the runtime request. On grant it runs the same last-location search as
     * the already-granted path.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            FlagshipSearchFragment.setFlagshipSearchCurrentOrderRule(owner, FlagshipSearchFragment.OrderRule.POSITION);

            FlagshipSearchFragment.getFlagshipSearchFusedLocationClient(owner).getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location == null) {
                                return;
                            }

                            FlagshipSearchFragment.setFlagshipSearchCurrentLocation(owner, new LocationDto(Double.toString(location.getLatitude()),
                                    Double.toString(location.getLongitude())));

                            FlagshipSearchFragment.getFlagshipSearchBinding(owner).searchList.setVisibility(View.GONE);
                            FlagshipSearchFragment.getFlagshipSearchViewModel(owner).searchProgram(
                                    FlagshipSearchFragment.getFlagshipSearchBinding(owner).searchInput.getText().toString(),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentDate(owner),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentCategories(owner),
                                    FlagshipSearchFragment.flagshipSearchGetInvisibleCategories(owner),
                                    Lists.newArrayList(),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentTimeRange(owner),
                                    FlagshipSearchFragment.OrderRule.getValue2(FlagshipSearchFragment.getFlagshipSearchCurrentOrderRule(owner)),
                                    FlagshipSearchFragment.getFlagshipSearchCurrentLocation(owner));
                        }
                    });
        } else {
            // The dialog appears only after a denial for which the system will show no rationale.
            // At that point further requests no longer prompt, so the user is sent to the app's
            // settings page instead.
            if (!permission.shouldShowRequestPermissionRationale) {
                // Any earlier dialog is dismissed so that at most one is showing.
                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                owner.dialog = new MaterialDialog.Builder(owner.mContext)
                        .title(ResourceIds.string.request_permission_location_title)
                        .content(ResourceIds.string.request_permission_location_message)
                        .positiveText(ResourceIds.string.common_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package:" URI with this app's package name opens its details
                                // page in system settings. mContext must be an Activity here, or
                                // the cast throws ClassCastException.
                                Uri uri = Uri.fromParts("package",
                                        ((Activity) owner.mContext).getApplicationContext().getPackageName(),
                                        null);
                                intent.setData(uri);
                                owner.startActivity(intent);
                            }
                        })
                        .negativeText(ResourceIds.string.common_cancel)
                        .build();
                owner.dialog.show();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
