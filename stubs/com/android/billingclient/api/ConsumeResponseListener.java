// Stand-in for Google Play Billing (com.android.billingclient.api), a Play service not rebuilt here.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
