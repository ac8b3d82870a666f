// Stands in for the Eva player's (com.yy.pelbenix) EvaAnimViewV3, an alpha-video animation view. As a renderer
// stand-in it decodes and draws nothing: playing a readable source reports start, a restart per extra loop and
// completion (one nominal second per loop) to the listener; an unreadable source reports failure.
// i/l/d are the callers' short names for playing a file, playing an asset and stopping.
package com.yy.pelbenix.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yy.pelbenix.callback.EvaAnimListener;
import com.yy.pelbenix.callback.EvaFetchListener;
import com.yy.pelbenix.util.ScaleType;
import java.io.File;
import java.io.InputStream;

public class EvaAnimViewV3 extends FrameLayout {
    private static final long LOOP_MS = 1000L;
    public static final int ERROR_SOURCE = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EvaAnimListener animListener;
    private EvaFetchListener fetchResource;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int loop = 1;
    private int loopsDone = 0;
    private boolean playing = false;

    public EvaAnimViewV3(Context context) { this(context, null); }

    public EvaAnimViewV3(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public EvaAnimViewV3(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setLoop(int playLoop) { loop = playLoop; }

    public void setAnimListener(EvaAnimListener listener) { animListener = listener; }

    public void setFetchResource(EvaFetchListener fetchResource) { this.fetchResource = fetchResource; }

    public ScaleType getScaleType() { return scaleType; }

    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; }

    /** Plays a file; a missing or empty file fails. */
    public void i(File file) {
        start(file.isFile() && file.length() > 0, "file not readable: " + file.getAbsolutePath());
    }

    /** Plays an asset; callable from any thread. */
    public void l(AssetManager assetManager, String assetsPath) {
        boolean readable;
        try (InputStream in = assetManager.open(assetsPath)) {
            readable = in.read() >= 0;
        } catch (Exception e) {
            readable = false;
        }
        start(readable, "asset not readable: " + assetsPath);
    }

    private void start(boolean readable, String error) {
        handler.post(() -> {
            handler.removeCallbacks(tick);
            if (!readable) {
                playing = false;
                if (animListener != null) animListener.onVideoFailed(ERROR_SOURCE, error);
                return;
            }
            playing = true;
            loopsDone = 0;
            if (animListener != null) animListener.onVideoStart();
            handler.postDelayed(tick, LOOP_MS);
        });
    }

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            if (!playing) return;
            loopsDone++;
            if (loopsDone >= loop) {
                playing = false;
                if (animListener != null) animListener.onVideoComplete();
            } else {
                if (animListener != null) animListener.onVideoRestart();
                handler.postDelayed(this, LOOP_MS);
            }
        }
    };

    public void pause() { handler.removeCallbacks(tick); }

    public void resume() { if (playing) handler.postDelayed(tick, LOOP_MS); }

    public void d() {
        handler.removeCallbacks(tick);
        playing = false;
    }
}
