// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not served here:
// a plain service base whose callbacks nothing here calls, since no token or message is ever issued.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
