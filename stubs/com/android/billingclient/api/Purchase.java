// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
// Purchases exist only where a test makes one (new Purchase(json, signature)) and puts it in
// BillingClient.testPendingPurchases; the JSON keys are those of Play's purchase data.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * No equals() or hashCode(): unlike Play Billing, two purchases with the same JSON and signature
 * compare unequal.
 */
public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    /**
     * isAcknowledged() returns this field, which code in this package can change after
     * construction; Play Billing reads it from the JSON.
     */
    boolean acknowledged;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public String getOrderId() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public List<String> getProducts() {
        List<String> list = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) list.add(ids.optString(i));
        } else if (json.has("productId")) {
            list.add(json.optString("productId"));
        }
        return list;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        String account = json.optString("obfuscatedAccountId", null);
        String profile = json.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(account, profile);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
