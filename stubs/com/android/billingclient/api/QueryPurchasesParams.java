// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryPurchasesParams p = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            p.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return p;
        }
    }
}
