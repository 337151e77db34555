// Stand-in for TrueTime's Rx flavour (com.instacart.library.truetime.TrueTimeRx, not served by the registry): only the members this app calls.
package com.instacart.library.truetime;

import java.util.Date;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public class TrueTimeRx extends TrueTime {
    private static final TrueTimeRx RX_INSTANCE = new TrueTimeRx();

    public static TrueTimeRx build() {
        return RX_INSTANCE;
    }

    /** Queries the NTP host when subscribed; emits the network time or the IOException. */
    public Single<Date> initializeRx(final String ntpPoolAddress) {
        return Single.fromCallable(new Callable<Date>() {
            @Override
            public Date call() throws Exception {
                return syncWith(ntpPoolAddress);
            }
        });
    }
}
