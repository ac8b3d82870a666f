// Stand-in for the Facebook SDK (com.facebook), a service not rebuilt here. No login ever
// succeeds here, so there is no current token.
package com.facebook;

import java.util.Date;

public class AccessToken {
    private final String token;
    private final String applicationId;
    private final Date expires;

    AccessToken(String token, String applicationId, Date expires) {
        this.token = token;
        this.applicationId = applicationId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    @Override
    public String toString() {
        return "{AccessToken token:ACCESS_TOKEN_REMOVED}";
    }
}
