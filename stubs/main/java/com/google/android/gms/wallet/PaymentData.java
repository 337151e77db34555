// Stand-in for play-services-wallet's PaymentData (com.google.android.gms.wallet, not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data carried by a result intent, or null when the intent has none. */
    @Nullable
    public static PaymentData getFromIntent(@NonNull Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
