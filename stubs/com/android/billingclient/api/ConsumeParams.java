// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private final ConsumeParams p = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            p.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Accepts a missing token, which Play Billing's build() rejects.
         */
        public ConsumeParams build() {
            return p;
        }
    }
}
