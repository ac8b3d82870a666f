// Stand-in for Firebase Analytics (com.google.firebase.analytics), not served here: events
// and properties are kept in memory only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Events logged, in order, for tests. */
    public final List<String> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
