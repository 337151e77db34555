// Stand-in for play-services-wallet's PaymentDataRequest (com.google.android.gms.wallet, not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    @NonNull
    public static PaymentDataRequest fromJson(@NonNull String paymentDataRequestJson) {
        return new PaymentDataRequest(paymentDataRequestJson);
    }

    public String toJson() {
        return json;
    }
}
