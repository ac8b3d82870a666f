/*
 * Gives typed access to the video_detail_my layout, whose root is a FrameLayout holding two
 * ShapeView and two AppCompatImageView children. bind resolves bgVideoShadow, ivVideoMyCover,
 * ivVideoMyPlay and viewVideoDetailMySelect in that order. It throws a NullPointerException naming
 * the first missing one. inflate builds the tree and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

public final class VideoDetailMyBinding implements ViewBinding {
    @NonNull
    public final ShapeView selectView;
    @NonNull
    public final ShapeView videoShadowView;
    @NonNull
    public final AppCompatImageView videoCoverImage;
    @NonNull
    public final AppCompatImageView videoPlayImage;
    /**
     * The root is kept private and typed as FrameLayout, and getRoot returns it. bind's cast fails
     * with ClassCastException if the layout root is another class.
     */
    @NonNull
    private final FrameLayout rootView;

    private VideoDetailMyBinding(@NonNull FrameLayout view, @NonNull ShapeView videoShadowView, @NonNull AppCompatImageView videoCoverImage, @NonNull AppCompatImageView videoPlayImage, @NonNull ShapeView selectView) {
        this.rootView = view;
        this.videoShadowView = videoShadowView;
        this.videoCoverImage = videoCoverImage;
        this.videoPlayImage = videoPlayImage;
        this.selectView = selectView;
    }

    @NonNull
    public static VideoDetailMyBinding bind(@NonNull View view) {
        int missingId;
        // Each lookup runs only if the previous one succeeded. For example, when ivVideoMyCover is
        // missing, ivVideoMyPlay and viewVideoDetailMySelect are never looked up, and the message
        // names ivVideoMyCover.
        ShapeView shadowView = (ShapeView) ViewBindings.findChildViewById(view, R.id.bgVideoShadow);
        if (shadowView != null) {
            AppCompatImageView videoCoverImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivVideoMyCover);
            if (videoCoverImageView != null) {
                AppCompatImageView videoPlayImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivVideoMyPlay);
                if (videoPlayImageView != null) {
                    ShapeView selectView = (ShapeView) ViewBindings.findChildViewById(view, R.id.viewVideoDetailMySelect);
                    if (selectView != null) {
                        return new VideoDetailMyBinding((FrameLayout) view, shadowView, videoCoverImageView, videoPlayImageView, selectView);
                    }
                    missingId = R.id.viewVideoDetailMySelect;
                } else {
                    missingId = R.id.ivVideoMyPlay;
                }
            } else {
                missingId = R.id.ivVideoMyCover;
            }
        } else {
            missingId = R.id.bgVideoShadow;
        }
        // getResourceName gives the package:id/entry form, so the message names the missing view
        // by its layout id rather than by a number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VideoDetailMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params that match parent
        // without adding it. When attachToParent is true, parent must be non-null, because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.video_detail_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
