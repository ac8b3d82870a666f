/*
 * Binds the video_guideline layout: three Guidelines, a TXCloudVideoView, two ViewStubs, and the
 * root ConstraintLayout, which is exposed a second time as contentLayout. bind searches six ids in
 * order and casts the root between the stub search and the bottom-guide search. It throws
 * NullPointerException naming the first id that finds nothing. Both inflate overloads end in that
 * call.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.R;

public final class VideoGuidelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * After ViewStub.inflate the stub is removed from its parent, so this field then refers to a
     * view that is no longer in the layout.
     */
    @NonNull
    public final ViewStub stubTop;

    @NonNull
    public final ViewStub stubBottom;

    /**
     * The same object as rootView; bind takes it from the cast root because findChildViewById does
     * not match the root's own id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline bottomGuide;

    private VideoGuidelineBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline startGuide, @NonNull Guideline endGuide,
            @NonNull TXCloudVideoView videoView, @NonNull ViewStub stubTop,
            @NonNull ViewStub stubBottom, @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline bottomGuide) {
        this.rootView = rootView;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.videoView = videoView;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        this.contentLayout = contentLayout;
        this.bottomGuide = bottomGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation: the parent provides layout params and receives the view only through
        // addView when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.video_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoGuidelineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.video_start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.video_end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.video_view;
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Searched after the video view; if both stubs were missing, the message would name
            // video_stub_top, since it is checked first.
            id = R.id.video_stub_top;
            ViewStub stubTop = ViewBindings.findChildViewById(rootView, id);
            if (stubTop == null) {
                break missingId;
            }

            id = R.id.video_stub_bottom;
            ViewStub stubBottom = ViewBindings.findChildViewById(rootView, id);
            if (stubBottom == null) {
                break missingId;
            }

            // This cast sits between lookups but leaves id unchanged, so a wrong root type
            // surfaces as ClassCastException, not as a missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Searched last, after contentLayout was already taken, so a layout missing only this
            // guide still throws after the cast succeeded, with id holding
            // R.id.video_bottom_guide.
            id = R.id.video_bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            return new VideoGuidelineBinding((ConstraintLayout) rootView, startGuide, endGuide,
                    videoView, stubTop, stubBottom, contentLayout, bottomGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
