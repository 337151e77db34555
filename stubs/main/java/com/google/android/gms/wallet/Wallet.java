// Stand-in for play-services-wallet's Wallet (com.google.android.gms.wallet, not served by the registry): only the members this app calls.
// Google Pay can't be had here: the payments client answers "not ready" and never pays.
package com.google.android.gms.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Wallet {
    private Wallet() {
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Context context, @NonNull WalletOptions options) {
        return new PaymentsClient(context, options);
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = 3;

            @NonNull
            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
