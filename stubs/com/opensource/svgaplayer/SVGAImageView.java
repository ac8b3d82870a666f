// Stands in for SVGAPlayer's SVGAImageView: an ImageView that "plays" the SVGADrawable it holds. As a renderer
// stand-in it draws nothing: startAnimation reports the run to the callback and, for a finite number of loops,
// reports each repeat and the finish after a nominal loop time. I/J/t are the callers' short names for stopAnimation() / stopAnimation(clear) / isAnimating().
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** Nominal length of one loop: the stand-in decodes no frames, so no real duration is known. */
    private static final long LOOP_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops = 0;
    private SVGACallback callback;
    private boolean clearsAfterDetached = true;
    private boolean animating = false;
    private int loopsDone = 0;

    public SVGAImageView(Context context) { this(context, null); }

    public SVGAImageView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public SVGACallback getCallback() { return callback; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean getClearsAfterDetached() { return clearsAfterDetached; }

    public void setClearsAfterDetached(boolean clearsAfterDetached) { this.clearsAfterDetached = clearsAfterDetached; }

    public boolean isAnimating() { return animating; }

    /** Lets callers write `imageDrawable = ...` for setImageDrawable. */
    public Drawable getImageDrawable() { return getDrawable(); }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /** Plays the held SVGADrawable; without one there is nothing to play. */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) return;
        handler.removeCallbacks(step);
        ((SVGADrawable) drawable).setCleared(false);
        animating = true;
        loopsDone = 0;
        handler.postDelayed(step, LOOP_MS);
    }

    private final Runnable step = new Runnable() {
        @Override public void run() {
            if (!animating) return;
            loopsDone++;
            if (callback != null) callback.onStep(0, 1.0);
            if (loops > 0 && loopsDone >= loops) {
                animating = false;
                if (callback != null) callback.onFinished();
            } else {
                if (callback != null) callback.onRepeat();
                handler.postDelayed(this, LOOP_MS);
            }
        }
    };

    public void stopAnimation() { stopAnimation(true); }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(step);
        animating = false;
        if (clear && getDrawable() instanceof SVGADrawable) ((SVGADrawable) getDrawable()).setCleared(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }

    public void I() { stopAnimation(); }

    public void J(boolean clear) { stopAnimation(clear); }

    public boolean t() { return isAnimating(); }
}
