// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), a Play service not served here.
// Nobody is signed in, and a sign-in result is always "cancelled" (status 12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Task.failed(new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
    }
}
