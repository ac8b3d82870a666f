// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), a Play service not served here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The sign-in screen of Play services, which no app here answers. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Task.succeeded(null);
    }
}
