// Stand-in for the AppsFlyer SDK (com.appsflyer), an attribution service not rebuilt here: events
// are kept in memory (for tests) and acknowledged on the main thread; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Events logged, in order: name and values. For tests. */
    public final List<Map.Entry<String, Map<String, Object>>> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        Map<String, Object> values = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        loggedEvents.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, values));
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
