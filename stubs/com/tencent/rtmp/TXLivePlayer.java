// Stand-in for LiteAV's TXLivePlayer (com.tencent.rtmp), a native player: it renders nothing, and
// reports the play events of a started URL to its listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_ERR_INVALID_URL = -2301;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView view;
    private String playUrl;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** 0 when started; -1 for an empty or non-stream URL. */
    public int startLivePlay(String url, int playType) {
        if (url == null || !url.matches("(?i)(rtmp|https?|trtc|webrtc)://.+")) return -1;
        playUrl = url;
        ITXLivePlayListener l = listener;
        if (l != null) {
            main.post(() -> {
                if (!url.equals(playUrl)) return;
                l.onPlayEvent(PLAY_EVT_CONNECT_SUCC, new Bundle());
                l.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
            });
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        return 0;
    }

    public boolean isPlaying() {
        return playUrl != null;
    }

    /** The URL being played, or null; for tests. */
    public String getPlayUrl() {
        return playUrl;
    }
}
