// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    /**
     * Play Billing offers newBuilder(); here only this package can construct results.
     */
    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
    }
}
