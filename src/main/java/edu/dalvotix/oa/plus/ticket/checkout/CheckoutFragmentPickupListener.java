/*
 * Handles a pickup choice made through PickupOptionAdapter on the checkout screen. It records the
 * chosen value on CheckoutFragment and renders the option's detail HTML into the pickup notice. It
 * then shows or hides the mail and ATM sections and asks the view model for a new checkout list.
 * Fragment state is reached through CheckoutFragment's static accessors rather than held here.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import edu.dalvotix.oa.plus.ticket.model.ArtCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

class CheckoutFragmentPickupListener implements PickupOptionAdapter.PickupOptionAdapterListener {
    final CheckoutFragment fragment;

    CheckoutFragmentPickupListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPickupOptionSelected(TicketTypeDto pickupOption) {
        // Stored first, because the visibility checks and the checkout request below read the
        // pickup type back from the fragment.
        CheckoutFragment.setCurrentPickupType(this.fragment, pickupOption.value);
        // Loads asynchronously; on failure the notice is hidden.
        OpenArtsUtil.getHtmlContentWithCSS(this.fragment.getContext(), pickupOption.detail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(htmlContent -> {
            // With a null base URL the page is treated as about:blank, so relative links in the
            // notice do not resolve.
            CheckoutFragment.getBinding(this.fragment).pickUpNotice.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            CheckoutFragment.getBinding(this.fragment).pickUpNotice.setVisibility(View.VISIBLE);
        }, throwable -> {
            // a notice that fails to load is simply not shown
            CheckoutFragment.getBinding(this.fragment).pickUpNotice.setVisibility(View.GONE);
        });
        // Mail fields only for type 2, ATM notice only for type 3.
        CheckoutFragment.getBinding(this.fragment).mailLayout.setVisibility(CheckoutFragment.getPickupType(this.fragment) == 2 ? View.VISIBLE : View.GONE);
        CheckoutFragment.getBinding(this.fragment).atmNotice.setVisibility(CheckoutFragment.getPickupType(this.fragment) == 3 ? View.VISIBLE : View.GONE);
        // Runs without waiting for the notice to load. For example, type 2 sends a mail flag of
        // true and type 3 sends false, alongside the mapping list from the navigation arguments
        // and the art coin amount.
        CheckoutFragment.getViewModel(this.fragment).getCheckoutList(new ECouponMappingListDto(CheckoutFragmentArgs.fromBundle(this.fragment.getArguments()).getMappingList().mappingList, new ArtCoinInfoDto(Integer.valueOf(CheckoutFragment.getUseArtCoinAmount(this.fragment))), Boolean.valueOf(CheckoutFragment.getPickupType(this.fragment) == 2)));
    }

    @Override
    public void onShowElectronicTicketNotice() {
        CheckoutFragment.getElectronicProvidedDialog(this.fragment).show();
    }
}
