/*
 * Maps the player_controls layout onto typed fields: ImageButtons, frames, a title, shape views, a
 * label and an AppSvgaImageView, all under a ConstraintLayout root. Either inflate overload passes
 * the new tree to bind. bind resolves twenty child IDs one by one and then builds the binding. The
 * first ID not found ends binding with a NullPointerException naming it. The root is exposed both
 * through getRoot and as headerContainer, and both refer to the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.hoho.anim.view.AppSvgaImageView;

import com.jalvedex.R;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; the same object is also published as headerContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Not a child view: bind casts the root to ConstraintLayout and stores it here as well as in
     * rootView.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageButton muteButton;

    @NonNull
    public final ImageButton reportButton;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final AppSvgaImageView bookButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ImageButton downloadButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ImageButton playButton;

    /**
     * ShapeView and ShapeTextView in this class are the com.base.ui.shape classes imported above.
     */
    @NonNull
    public final ShapeView progressView;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final ImageButton followButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ShapeView markerView;

    @NonNull
    public final ShapeTextView labelText;

    /**
     * Only bind calls this, once all twenty lookups succeed. Many parameters share the ImageButton
     * type, so two swapped arguments at the call would still compile but store views in the wrong
     * fields. The call must therefore keep the order of this list.
     */
    private PlayerControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton settingsButton, @NonNull FrameLayout topFrame,
            @NonNull LinearLayout footerContainer, @NonNull ConstraintLayout headerContainer,
            @NonNull ImageButton muteButton, @NonNull ImageButton reportButton,
            @NonNull FrameLayout bottomFrame, @NonNull AppSvgaImageView bookButton,
            @NonNull TextView titleText, @NonNull ImageButton prevButton,
            @NonNull FrameLayout overlayFrame, @NonNull ImageButton downloadButton,
            @NonNull ImageButton closeButton, @NonNull ImageButton shareButton,
            @NonNull ImageButton playButton, @NonNull ShapeView progressView,
            @NonNull ImageButton moreButton, @NonNull ImageButton followButton,
            @NonNull ImageButton nextButton, @NonNull ShapeView markerView,
            @NonNull ShapeTextView labelText) {
        this.rootView = rootView;
        this.settingsButton = settingsButton;
        this.topFrame = topFrame;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.muteButton = muteButton;
        this.reportButton = reportButton;
        this.bottomFrame = bottomFrame;
        this.bookButton = bookButton;
        this.titleText = titleText;
        this.prevButton = prevButton;
        this.overlayFrame = overlayFrame;
        this.downloadButton = downloadButton;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.playButton = playButton;
        this.progressView = progressView;
        this.moreButton = moreButton;
        this.followButton = followButton;
        this.nextButton = nextButton;
        this.markerView = markerView;
        this.labelText = labelText;
    }

    /**
     * Returns ConstraintLayout, a covariant narrowing of the View type that the ViewBinding
     * interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater produces the root without parent-specific layout params, and
     * the caller supplies them when adding it.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag leaves attaching to the addView below. That call runs only when
        // attachToParent is true and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.player_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block gives every failure a single exit: each null result breaks out with id
     * still set to the lookup that failed. For example, if every view through close_button is
     * present but bottom_frame is absent, the exception names R.id.bottom_frame and no later
     * lookup runs.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            // findChildViewById looks only among the descendants of rootView and returns null when
            // nothing matches, which is why the root itself is cast instead of searched for.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mute_button;
            ImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.prev_button;
            ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.download_button;
            ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.bottom_frame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.overlay_frame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.follow_button;
            ImageButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.report_button;
            ImageButton reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.settings_button;
            ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ShapeView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.top_frame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            // The root view itself serves as the header container.
            ConstraintLayout headerContainer = (ConstraintLayout) rootView;

            // The cast above runs after sixteen lookups succeed. If the root is not a
            // ConstraintLayout, it throws ClassCastException at that point instead of the
            // missing-ID error.
            id = R.id.footer_container;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.book_button;
            AppSvgaImageView bookButton = ViewBindings.findChildViewById(rootView, id);
            if (bookButton == null) {
                break missingId;
            }

            id = R.id.marker_view;
            ShapeView markerView = ViewBindings.findChildViewById(rootView, id);
            if (markerView == null) {
                break missingId;
            }

            id = R.id.label_text;
            ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // headerContainer fills both the root parameter and the headerContainer parameter.
            return new PlayerControlsBinding(headerContainer, settingsButton,
                topFrame, footerContainer, headerContainer, muteButton, reportButton, bottomFrame,
                bookButton, titleText, prevButton, overlayFrame, downloadButton, closeButton,
                shareButton, playButton, progressView, moreButton, followButton, nextButton,
                markerView, labelText);
        }
        // getResourceName converts the failing ID to its full resource name for the message, and
        // it throws Resources.NotFoundException if those resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
