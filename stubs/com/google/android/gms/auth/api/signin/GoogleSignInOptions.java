// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), a Play service not served here.
package com.google.android.gms.auth.api.signin;

/**
 * Keeps only the email flag and server client id, unlike the Play services class, which also holds
 * scopes.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    final boolean requestEmail;
    final String serverClientId;

    GoogleSignInOptions(boolean requestEmail, String serverClientId) {
        this.requestEmail = requestEmail;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean requestEmail;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            this.requestEmail = options.requestEmail;
            this.serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, serverClientId);
        }
    }
}
