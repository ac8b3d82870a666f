// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
    final List<Product> productList = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryProductDetailsParams p = new QueryProductDetailsParams();

        public Builder setProductList(List<Product> productList) {
            p.productList.clear();
            p.productList.addAll(productList);
            return this;
        }

        /**
         * No checks: Play Billing's build() rejects an empty or mixed-type product list, and
         * Product's build() a missing id or type.
         */
        public QueryProductDetailsParams build() {
            return p;
        }
    }

    public static class Product {
        String productId;
        String productType;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final Product p = new Product();

            public Builder setProductId(String productId) {
                p.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                p.productType = productType;
                return this;
            }

            public Product build() {
                return p;
            }
        }
    }
}
