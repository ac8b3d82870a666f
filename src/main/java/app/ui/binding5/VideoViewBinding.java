/*
 * Binds layout x8, whose views are inflated directly into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. bind resolves a Button, a
 * FrameLayout, an ImageView and a TXCloudVideoView by id. It keeps rootView uncast, so any View
 * can serve as the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.channel.R;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Objects;

public final class VideoViewBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever view was passed to bind; for inflate, that is the
     * parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TXCloudVideoView videoView;

    private VideoViewBinding(@NonNull View rootView, @NonNull Button button, @NonNull FrameLayout frame,
            @NonNull ImageView image, @NonNull TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.button = button;
        this.frame = frame;
        this.image = image;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check throws a NullPointerException with message "parent" before inflation, because
        // afterwards the views are reachable only through parent.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent and returns parent, so the result is ignored
        // and parent itself is searched.
        inflater.inflate(R.layout.x8, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Y6;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.xh;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.yh;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.Hw;
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new VideoViewBinding(rootView, button, frame, image, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
