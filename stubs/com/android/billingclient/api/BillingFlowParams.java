// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    SkuDetails skuDetails;
    final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
    String obfuscatedAccountId;
    String obfuscatedProfileId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams p = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            p.skuDetails = skuDetails;
            return this;
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            p.productDetailsParamsList.clear();
            p.productDetailsParamsList.addAll(list);
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            p.obfuscatedAccountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            p.obfuscatedProfileId = id;
            return this;
        }

        /**
         * Returns the builder's own instance unchecked, so later setters still change it; Play
         * Billing's build() makes a new object and throws IllegalArgumentException when no product
         * details are given.
         */
        public BillingFlowParams build() {
            return p;
        }
    }

    public static class ProductDetailsParams {
        ProductDetails productDetails;
        String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final ProductDetailsParams p = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) {
                p.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                p.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                return p;
            }
        }
    }
}
