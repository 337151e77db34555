// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging): only the members this app
// overrides. Messages reach it when something calls onMessageReceived (no push service runs here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
