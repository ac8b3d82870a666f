// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
// Details are made from the query itself: the id and type asked for; the one-time price only where
// a test set one in BillingClient.testPrices; a subscription gets one offer whose token names the product.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails {
    String productId;
    String productType;
    OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", productType=" + productType + "}";
    }

    public static class OneTimePurchaseOfferDetails {
        String formattedPrice;

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static class SubscriptionOfferDetails {
        String offerToken;

        public String getOfferToken() {
            return offerToken;
        }
    }

    static ProductDetails of(String productId, String productType, String formattedPrice) {
        ProductDetails d = new ProductDetails();
        d.productId = productId;
        d.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            SubscriptionOfferDetails offer = new SubscriptionOfferDetails();
            offer.offerToken = "offer:" + productId;
            d.subscriptionOfferDetails = new ArrayList<>();
            d.subscriptionOfferDetails.add(offer);
        } else if (formattedPrice != null) {
            d.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails();
            d.oneTimePurchaseOfferDetails.formattedPrice = formattedPrice;
        }
        return d;
    }
}
