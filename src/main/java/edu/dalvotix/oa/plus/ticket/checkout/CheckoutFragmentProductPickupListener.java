/*
 * Handles a product pickup choice from PickupOptionAdapter on the checkout screen, in the same way
 * as the ticket pickup listener but without requesting a new checkout list. It records the chosen
 * value on CheckoutFragment, renders the option's detail HTML into the product notice, and shows
 * or hides the product mail sections.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

class CheckoutFragmentProductPickupListener implements PickupOptionAdapter.PickupOptionAdapterListener {
    final CheckoutFragment fragment;

    CheckoutFragmentProductPickupListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPickupOptionSelected(TicketTypeDto pickupOption) {
        // Set first, because the visibility checks below read the product pickup type back from
        // the fragment.
        CheckoutFragment.setCurrentProductPickupType(this.fragment, pickupOption.value);
        // Loads asynchronously; on failure the notice is hidden.
        OpenArtsUtil.getHtmlContentWithCSS(this.fragment.getContext(), pickupOption.detail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(htmlContent -> {
            CheckoutFragment.getBinding(this.fragment).productPickUpNotice.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            CheckoutFragment.getBinding(this.fragment).productPickUpNotice.setVisibility(View.VISIBLE);
        }, throwable -> {
            // a notice that fails to load is simply not shown
            CheckoutFragment.getBinding(this.fragment).productPickUpNotice.setVisibility(View.GONE);
        });
        // Product type 0 shows both the mail fields and the mail note; any other value, for
        // example 1, hides both.
        CheckoutFragment.getBinding(this.fragment).productMailLayout.setVisibility(CheckoutFragment.getCurrentProductPickupType(this.fragment) == 0 ? View.VISIBLE : View.GONE);
        CheckoutFragment.getBinding(this.fragment).productMailNoteLayout.setVisibility(CheckoutFragment.getCurrentProductPickupType(this.fragment) == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowElectronicTicketNotice() {
        // Opens the same electronic ticket dialog that the ticket pickup listener uses.
        CheckoutFragment.getElectronicProvidedDialog(this.fragment).show();
    }
}
