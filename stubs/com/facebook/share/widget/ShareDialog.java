// Stand-in for the Facebook SDK share dialog (com.facebook.share.widget), a service not rebuilt
// here. No Facebook app or web dialog can show here: canShow answers false, and a share that is
// shown anyway is reported to the registered callback as cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content, Mode mode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<Sharer.Result> c = callback;
            if (c != null) c.onCancel();
        });
    }
}
