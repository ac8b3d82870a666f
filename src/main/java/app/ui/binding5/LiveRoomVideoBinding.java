/*
 * Binds an svg view and a video view of a layout that is inflated directly into a caller's
 * container. inflateInto attaches the layout to the parent and then binds using the parent as
 * root. As a result, getRoot() returns that container rather than a view created here.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.video2.LiveRoomVideoView;
import com.module.live.ui.widget.fullgift.LiveRoomSvgView;

import java.util.Objects;

/**
 * id/svgView -> LiveRoomSvgView
 * id/videoView -> LiveRoomVideoView
 */
public final class LiveRoomVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LiveRoomSvgView svgView;

    @NonNull
    public final LiveRoomVideoView videoView;

    private LiveRoomVideoBinding(
            @NonNull View rootView,
            @NonNull LiveRoomSvgView svgView,
            @NonNull LiveRoomVideoView videoView) {
        this.rootView = rootView;
        this.svgView = svgView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomVideoBinding inflateInto(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked first because the two-argument inflate attaches only when its root is non-null,
        // and bind must then search the parent.
        Objects.requireNonNull(parent, "parent");
        // The returned view is ignored; the layout's views now sit under parent, which is what
        // bind receives.
        inflater.inflate(app.R.layout.live_room_sub_surface, parent);
        return bind(parent);
    }

    @NonNull
    public static LiveRoomVideoBinding bind(@NonNull View rootView) {
        int resId;
        resId = app.R.id.svgView;
        LiveRoomSvgView svgView = ViewBindings.findChildViewById(rootView, resId);
        if (svgView != null) {
            resId = app.R.id.videoView;
            LiveRoomVideoView videoView = ViewBindings.findChildViewById(rootView, resId);
            if (videoView != null) {
                // rootView stays a plain View because the container may be any ViewGroup; no cast
                // is made.
                return new LiveRoomVideoBinding(rootView,
                        svgView,
                        videoView);
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
