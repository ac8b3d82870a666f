// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), a Play service not served here.
// No account is ever signed in here, so none is made; the type carries the fields the app reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

public class GoogleSignInAccount {
    String id;
    String email;
    String displayName;
    String idToken;
    Uri photoUrl;

    GoogleSignInAccount() {
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
