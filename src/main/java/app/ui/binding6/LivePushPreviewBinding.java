/*
 * Binds the three child views of the live_push_preview layout (a video view, a settings view and
 * an image) to typed, final fields. The inflate methods build the tree and pass its root to bind.
 * bind looks the children up in order and fails on the first one missing. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.livePush.ui.widget.LivePushPreviewSetView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ya.R;

public final class LivePushPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stored with the SDK's own video view type. The binding only holds the reference and starts
     * no rendering.
     */
    @NonNull
    public final TXCloudVideoView previewVideoView;

    @NonNull
    public final LivePushPreviewSetView previewSetView;

    @NonNull
    public final AppCompatImageView previewImage;

    private LivePushPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TXCloudVideoView previewVideoView, @NonNull LivePushPreviewSetView previewSetView,
            @NonNull AppCompatImageView previewImage) {
        this.rootView = rootView;
        this.previewVideoView = previewVideoView;
        this.previewSetView = previewSetView;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePushPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePushPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below, so the value
        // returned here is the layout root, not the parent.
        View root = inflater.inflate(R.layout.live_push_preview, parent, false);
        // A true flag with a null parent throws NullPointerException here, so callers that attach
        // must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePushPreviewBinding bind(@NonNull View rootView) {
        // Tracks the last id tried. If preview_set_view is missing, for example, the exception
        // reports that id and not the video view's id.
        int id;
        missingId: {
            id = R.id.preview_video_view;
            TXCloudVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoView == null) {
                break missingId;
            }

            id = R.id.preview_set_view;
            LivePushPreviewSetView previewSetView = ViewBindings.findChildViewById(rootView, id);
            if (previewSetView == null) {
                break missingId;
            }

            id = R.id.preview_image;
            AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // The root is cast only here, after all three children are found. A root that is not a
            // ConstraintLayout therefore surfaces as ClassCastException, not as the missing-view
            // exception.
            return new LivePushPreviewBinding((ConstraintLayout) rootView, previewVideoView,
                    previewSetView, previewImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
