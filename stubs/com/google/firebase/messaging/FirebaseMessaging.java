// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not served here:
// without Play services no token is ever issued; the token task fails with SERVICE_NOT_AVAILABLE.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.failed(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
