// Stand-in for LiteAV's player settings (com.tencent.rtmp), native player.
package com.tencent.rtmp;

/**
 * Holds the three cache-time settings, which start at 1, 5 and on.
 */
public class TXLivePlayConfig {
    float minAutoAdjustCacheTime = 1f;
    float maxAutoAdjustCacheTime = 5f;
    boolean autoAdjustCacheTime = true;

    public void setMinAutoAdjustCacheTime(float time) {
        this.minAutoAdjustCacheTime = time;
    }

    public void setMaxAutoAdjustCacheTime(float time) {
        this.maxAutoAdjustCacheTime = time;
    }

    public void setAutoAdjustCacheTime(boolean auto) {
        this.autoAdjustCacheTime = auto;
    }
}
