/*
 * Binds the views of the live_room_overlay layout into final typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind first finds eight views through a nested chain
 * that tracks the id being searched. It then finds iv_mount and iv_mount_layout with separate
 * checks. Only when all ten are present does it build the binding around the root, cast to
 * ConstraintLayout. Any absent view ends binding with a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.hoho.base.ui.widget.AutoScrollTextView;
import com.hoho.base.ui.video2.LiveRoomVideoView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

public final class LiveRoomOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final SVGAImageView svgaAnimation;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AutoScrollTextView scrollText;

    @NonNull
    public final LiveRoomVideoView videoView;

    /**
     * Looked up only after the eight nested lookups succeed. A layout missing both an earlier view
     * and this one therefore reports the earlier view.
     */
    @NonNull
    public final AppCompatImageView ivMount;

    @NonNull
    public final SVGAImageView ivMountLayout;

    /**
     * Assignment order here has no effect, because each field is final and set exactly once.
     */
    private LiveRoomOverlayBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull SVGAImageView svgaAnimation, @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel, @NonNull TextView titleText, @NonNull AutoScrollTextView scrollText, @NonNull LiveRoomVideoView videoView, @NonNull AppCompatImageView ivMount, @NonNull SVGAImageView ivMountLayout) {
        this.ivMountLayout = ivMountLayout;
        this.ivMount = ivMount;
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.svgaAnimation = svgaAnimation;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.scrollText = scrollText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveRoomOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when asked. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.live_room_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomOverlayBinding bind(@NonNull View rootView) {
        // id tracks the nested chain only. The last two lookups use their ids directly and throw
        // on their own.
        int id;
        // findChildViewById looks only below rootView, so none of these ids can match the root
        // itself.
        id = R.id.overlay_left_icon;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.overlay_right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.overlay_svga;
                SVGAImageView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
                if (svgaAnimation != null) {
                    id = R.id.overlay_top_panel;
                    ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
                    if (topPanel != null) {
                        id = R.id.overlay_bottom_panel;
                        ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
                        if (bottomPanel != null) {
                            id = R.id.overlay_title;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.overlay_scroll_text;
                                AutoScrollTextView scrollText = ViewBindings.findChildViewById(rootView, id);
                                if (scrollText != null) {
                                    id = R.id.overlay_video;
                                    LiveRoomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
                                    if (videoView != null) {
                                        // Each of these two checks builds its own message, so the
                                        // shared throw at the end never fires for iv_mount or
                                        // iv_mount_layout.
                                        AppCompatImageView ivMount = ViewBindings.findChildViewById(rootView, R.id.iv_mount);
                                        if (ivMount == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_mount)));
                                        }

                                        SVGAImageView ivMountLayout = ViewBindings.findChildViewById(rootView, R.id.iv_mount_layout);
                                        if (ivMountLayout == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_mount_layout)));
                                        }

                                        // The cast comes last, so a root of another type raises
                                        // ClassCastException only after all ten children were
                                        // found.
                                        return new LiveRoomOverlayBinding((ConstraintLayout) rootView, leftIcon, rightIcon, svgaAnimation, topPanel, bottomPanel, titleText, scrollText, videoView, ivMount, ivMountLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight nested lookups returns null, and id then holds that
        // view's id. For example, if the two icons are found but overlay_svga is missing, the
        // message names overlay_svga.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
