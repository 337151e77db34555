package edu.dalvotix.oa.plus.ticket.search;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import rxpermissions.RxPermissions;

import utils.StringUtils;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.LocationDto;

/**
 * Tab listener that changes the search order. Each tab's tag holds its SearchFragment.OrderRule.
 */
class SearchFragment$44 implements TabLayout.OnTabSelectedListener {
    final SearchFragment fragment;

    SearchFragment$44(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Sorting by position needs fine location. If it is already granted, the rule is set at once
     * and the last known location is fetched. If not, the permission is requested, and a permanent
     * denial shows a dialog leading to the app's settings page.
     */
    private void requestPermission_ACCESS_FINE_LOCATION() {
        RxPermissions rxPermissions = new RxPermissions(this.fragment.getActivity());
        if (rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            // The rule becomes POSITION before the location is known. If no location arrives, the
            // rule stays POSITION and no new search is issued.
            SearchFragment.setCurrentOrderRule(this.fragment, SearchFragment.OrderRule.POSITION);
            // A checkSelfPermission result of 0 means PERMISSION_GRANTED. The fetch goes ahead if
            // either fine or coarse location is granted.
            if (ContextCompat.checkSelfPermission(this.fragment.mContext, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.fragment.mContext, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }
            SearchFragment.getFusedLocationClient(this.fragment).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // getLastLocation can deliver null when no fix is cached. The list is then
                    // left as it was.
                    if (location == null) {
                        return;
                    }
                    // Coordinates are stored as decimal strings; for example, latitude 25.0375
                    // becomes "25.0375".
                    SearchFragment.setCurrentLocation(SearchFragment$44.this.fragment, new LocationDto(Double.toString(location.getLatitude()), Double.toString(location.getLongitude())));
                    // 8 is View.GONE, so the list is hidden before it is cleared and re-queried.
                    SearchFragment.getBinding(SearchFragment$44.this.fragment).searchList.setVisibility(8);
                    SearchFragment.getSearchListAdapter(SearchFragment$44.this.fragment).setNewData(Lists.g());
                    // Must run after setCurrentLocation, because the search reads the location
                    // back from the fragment.
                    SearchFragment.getViewModel(SearchFragment$44.this.fragment).searchProgram(SearchFragment.getBinding(SearchFragment$44.this.fragment).searchInput.getText().toString(), SearchFragment.getCurrentCities(SearchFragment$44.this.fragment), SearchFragment.getCurrentCategories(SearchFragment$44.this.fragment), SearchFragment.listInvisibleCategories(SearchFragment$44.this.fragment), Lists.g(), SearchFragment.getCurrentTimeRange(SearchFragment$44.this.fragment), SearchFragment.OrderRule.getValue3(SearchFragment.getCurrentOrderRule(SearchFragment$44.this.fragment)), SearchFragment.getCurrentLocation(SearchFragment$44.this.fragment));
                    // Highlighting is only ever switched off here, and only when the query text is
                    // empty.
                    if (SearchFragment.isEnableHighLight(SearchFragment$44.this.fragment) && StringUtils.isEmpty(SearchFragment.getBinding(SearchFragment$44.this.fragment).searchInput.getText().toString())) {
                        SearchFragment.setEnableHighLight(SearchFragment$44.this.fragment, false);
                        SearchFragment.getSearchListAdapter(SearchFragment$44.this.fragment).setEnableHeightLight(SearchFragment.isEnableHighLight(SearchFragment$44.this.fragment));
                    }
                }
            });
            return;
        }
        // requestEach emits one result for the single permission. The granted branch repeats the
        // flow above, and errors from the stream are ignored.
        rxPermissions.requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(permission -> {
            if (permission.granted) {
                SearchFragment.setCurrentOrderRule(SearchFragment$44.this.fragment, SearchFragment.OrderRule.POSITION);
                SearchFragment.getFusedLocationClient(SearchFragment$44.this.fragment).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location == null) {
                            return;
                        }
                        SearchFragment.setCurrentLocation(SearchFragment$44.this.fragment, new LocationDto(Double.toString(location.getLatitude()), Double.toString(location.getLongitude())));
                        SearchFragment.getBinding(SearchFragment$44.this.fragment).searchList.setVisibility(8);
                        SearchFragment.getSearchListAdapter(SearchFragment$44.this.fragment).setNewData(Lists.g());
                        SearchFragment.getViewModel(SearchFragment$44.this.fragment).searchProgram(SearchFragment.getBinding(SearchFragment$44.this.fragment).searchInput.getText().toString(), SearchFragment.getCurrentCities(SearchFragment$44.this.fragment), SearchFragment.getCurrentCategories(SearchFragment$44.this.fragment), SearchFragment.listInvisibleCategories(SearchFragment$44.this.fragment), Lists.g(), SearchFragment.getCurrentTimeRange(SearchFragment$44.this.fragment), SearchFragment.OrderRule.getValue3(SearchFragment.getCurrentOrderRule(SearchFragment$44.this.fragment)), SearchFragment.getCurrentLocation(SearchFragment$44.this.fragment));
                        if (SearchFragment.isEnableHighLight(SearchFragment$44.this.fragment) && StringUtils.isEmpty(SearchFragment.getBinding(SearchFragment$44.this.fragment).searchInput.getText().toString())) {
                            SearchFragment.setEnableHighLight(SearchFragment$44.this.fragment, false);
                            SearchFragment.getSearchListAdapter(SearchFragment$44.this.fragment).setEnableHeightLight(SearchFragment.isEnableHighLight(SearchFragment$44.this.fragment));
                        }
                    }
                });
            } else if (!permission.shouldShowRationale) {
                // Permission permanently denied: offer to open the app's settings page.
                if (SearchFragment$44.this.fragment.dialog != null && fragment.dialogSafeToClose(SearchFragment$44.this.fragment.dialog)) {
                    SearchFragment$44.this.fragment.dialog.dismiss();
                }
                // fragment.dialog keeps only the newest dialog. Any earlier one was dismissed just
                // above when dialogSafeToClose allowed it.
                SearchFragment$44.this.fragment.dialog = new MaterialDialog.Builder(SearchFragment$44.this.fragment.mContext).title(R.string.request_permission_location_title).content(R.string.request_permission_location_message).positiveText(R.string.common_confirm).onPositive(
                        (MaterialDialog.SingleButtonCallback) (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // Opens the details settings page for this app's own package.
                            intent.setData(Uri.fromParts("package", ((Activity) SearchFragment$44.this.fragment.mContext).getApplicationContext().getPackageName(), null));
                            SearchFragment$44.this.fragment.startActivity(intent);
                        }).negativeText(R.string.common_cancel).build();
                SearchFragment$44.this.fragment.dialog.show();
            }
        }, throwable -> {
        });
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // The cast throws if a tab's tag is not an OrderRule.
        SearchFragment.OrderRule orderRule = (SearchFragment.OrderRule) tab.getTag();
        // Reselecting the active rule returns early, so no duplicate search is sent.
        if (SearchFragment.getCurrentOrderRule(this.fragment) == orderRule) {
            return;
        }
        // For POSITION, the current rule changes only once location permission is granted.
        if (SearchFragment.OrderRule.POSITION == orderRule) {
            requestPermission_ACCESS_FINE_LOCATION();
            return;
        }
        SearchFragment.setCurrentOrderRule(this.fragment, orderRule);
        // While the init-by-category flag is set, the first selection stores the rule and clears
        // the flag but runs no search.
        if (SearchFragment.isInitOrderByCategory(this.fragment)) {
            SearchFragment.setInitOrderByCategory(this.fragment, false);
            return;
        }
        // Unlike the position path, the list's visibility is not changed here.
        SearchFragment.getSearchListAdapter(this.fragment).setNewData(Lists.g());
        SearchFragment.getViewModel(this.fragment).searchProgram(SearchFragment.getBinding(this.fragment).searchInput.getText().toString(), SearchFragment.getCurrentCities(this.fragment), SearchFragment.getCurrentCategories(this.fragment), SearchFragment.listInvisibleCategories(this.fragment), Lists.g(), SearchFragment.getCurrentTimeRange(this.fragment), SearchFragment.OrderRule.getValue3(SearchFragment.getCurrentOrderRule(this.fragment)), SearchFragment.getCurrentLocation(this.fragment));
        if (SearchFragment.isEnableHighLight(this.fragment) && StringUtils.isEmpty(SearchFragment.getBinding(this.fragment).searchInput.getText().toString())) {
            SearchFragment.setEnableHighLight(this.fragment, false);
            SearchFragment.getSearchListAdapter(this.fragment).setEnableHeightLight(SearchFragment.isEnableHighLight(this.fragment));
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
