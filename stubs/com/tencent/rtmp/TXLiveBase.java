// Stand-in for LiteAV's TXLiveBase (com.tencent.rtmp), native: keeps the licence it is given.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }

    /** The licence URL last set, for tests. */
    public String getLicenceUrl() {
        return licenceUrl;
    }
}
