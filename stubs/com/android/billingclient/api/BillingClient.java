// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
// It answers unpaid: connecting succeeds, product queries describe the ids asked for, and a billing
// flow ends USER_CANCELED with no purchase. Test hooks: testPendingPurchases (a purchase a test
// puts there is what the next flow for its product returns) and testPrices (productId -> formatted
// one-time price). Owned purchases stay until consumed; acknowledging marks them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The builder's context, the activity and enablePendingPurchases are ignored, and no thread check
 * is made. Only the first product in the flow params is bought. When not connected, consuming,
 * acknowledging and flows answer SERVICE_DISCONNECTED, and queryPurchasesAsync answers the same
 * with an empty list. A token that is not in owned gets ITEM_NOT_OWNED. Owned purchases last only
 * as long as the process, since owned is a static in-memory map.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Test hook: purchases a test made; the next billing flow for one of their products returns it. */
    public static final List<Purchase> testPendingPurchases = Collections.synchronizedList(new ArrayList<>());
    /** Test hook: productId -> formatted one-time price shown in product details. */
    public static final Map<String, String> testPrices = Collections.synchronizedMap(new HashMap<>());
    /** Purchases owned and not yet consumed, with their product type (shared by every client, like the Play account). */
    static final Map<Purchase, String> owned = Collections.synchronizedMap(new LinkedHashMap<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        String productId;
        String type;
        if (params.skuDetails != null) {
            productId = params.skuDetails.getSku();
            type = params.skuDetails.getType();
        } else if (!params.productDetailsParamsList.isEmpty() && params.productDetailsParamsList.get(0).productDetails != null) {
            ProductDetails d = params.productDetailsParamsList.get(0).productDetails;
            productId = d.productId;
            type = d.productType;
        } else {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product to buy");
        }
        Purchase made = null;
        synchronized (testPendingPurchases) {
            for (Purchase p : testPendingPurchases) {
                if (p.getProducts().contains(productId)) {
                    made = p;
                    break;
                }
            }
            if (made != null) testPendingPurchases.remove(made);
        }
        if (made == null) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        } else {
            Purchase bought = made;
            owned.put(bought, type);
            List<Purchase> list = new ArrayList<>(Collections.singletonList(bought));
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        BillingResult r = consume(params);
        main.post(() -> consumeListener.onConsumeResponse(r, params.purchaseToken));
    }

    BillingResult consume(ConsumeParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        Purchase p = ownedByToken(params.purchaseToken);
        if (p == null) return result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        owned.remove(p);
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult r;
        Purchase p = ownedByToken(params.getPurchaseToken());
        if (!ready) r = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        else if (p == null) r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        else {
            p.acknowledged = true;
            r = result(BillingResponseCode.OK, "");
        }
        BillingResult done = r;
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(done));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        BillingResult r = ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        List<Purchase> list = ready ? ownedOfType(params.productType) : new ArrayList<>();
        main.post(() -> purchasesListener.onQueryPurchasesResponse(r, list));
    }

    List<Purchase> ownedOfType(String type) {
        List<Purchase> list = new ArrayList<>();
        synchronized (owned) {
            for (Map.Entry<Purchase, String> e : owned.entrySet()) {
                if (type == null || type.equals(e.getValue())) list.add(e.getKey());
            }
        }
        return list;
    }

    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            list.add(ProductDetails.of(p.productId, p.productType, testPrices.get(p.productId)));
        }
        return list;
    }

    private static Purchase ownedByToken(String token) {
        synchronized (owned) {
            for (Purchase p : owned.keySet()) {
                if (p.getPurchaseToken().equals(token)) return p;
            }
        }
        return null;
    }
}
