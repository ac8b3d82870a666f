/*
 * Holds the views of the short_video layout under a RelativeLayout root: a placeholder view, cover
 * and pause images, a seek bar, a video view and a progress-time text. The inflate overloads
 * create the tree and pass its root to bind. bind checks all six ids in a fixed order and either
 * returns a fully populated holder or throws a NullPointerException with the first missing id's
 * resource name. Playback and progress updates are handled by code that uses these fields; this
 * class only locates the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvedex.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Typed as plain View, so whatever view type the layout uses under empty_view is accepted
     * without a cast failure.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView pauseImage;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TXCloudVideoView videoView;

    @NonNull
    public final TextView progressTime;

    private ShortVideoBinding(@NonNull RelativeLayout rootView, @NonNull View emptyView,
            @NonNull ImageView ivCover, @NonNull ImageView ivPause,
            @NonNull SeekBar seekbarShortVideo, @NonNull TXCloudVideoView tcvVideoView,
            @NonNull TextView tvProgressTime) {
        this.root = rootView;
        this.emptyView = emptyView;
        this.coverImage = ivCover;
        this.pauseImage = ivPause;
        this.seekBar = seekbarShortVideo;
        this.videoView = tcvVideoView;
        this.progressTime = tvProgressTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachToParent is applied afterwards by
        // addView. That step requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortVideoBinding bind(@NonNull View rootView) {
        int id;
        // The order is empty view, cover, pause, seek bar, video view, progress time. Worked case:
        // with empty_view, iv_cover and iv_pause found but seekbar_short_video missing, the block
        // breaks while id is R.id.seekbar_short_video. The message reports it, and the video view
        // and progress text are not looked up.
        missingId:
        {
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_pause;
            ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }

            id = R.id.seekbar_short_video;
            SeekBar seekbarShortVideo = ViewBindings.findChildViewById(rootView, id);
            if (seekbarShortVideo == null) {
                break missingId;
            }

            id = R.id.tcv_video_view;
            // The assignment casts the found view to the declared video view type. A view of
            // another class under this id throws ClassCastException instead of reaching the
            // missing-id path.
            TXCloudVideoView tcvVideoView = ViewBindings.findChildViewById(rootView, id);
            if (tcvVideoView == null) {
                break missingId;
            }

            id = R.id.tv_progress_time;
            TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTime == null) {
                break missingId;
            }

            // The root passed to bind must be a RelativeLayout, or this cast throws
            // ClassCastException after all six lookups succeed.
            return new ShortVideoBinding((RelativeLayout) rootView, emptyView, ivCover, ivPause,
                    seekbarShortVideo, tcvVideoView, tvProgressTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
