// Stand-in for the Facebook SDK (com.facebook), a service not rebuilt here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
