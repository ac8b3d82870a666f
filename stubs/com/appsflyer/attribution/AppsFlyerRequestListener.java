// Stand-in for the AppsFlyer SDK (com.appsflyer.attribution), an attribution service not rebuilt here.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String msg);
}
