/*
 * Binds a video room layout under a ConstraintLayout root, with five required children including
 * an ImageButton, a ShapeTextView and a LiveRoomVideoView. The inflate methods inflate the tree
 * and pass it to bind. bind looks each child up by id in a fixed order, throws on the first miss,
 * and casts the root at the end. This class only holds the references; no video, image or text is
 * set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.video2.LiveRoomVideoView;

/**
 * Binding for layout: videoRoom
 */
public final class VideoRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView coverImage;
    /**
     * Typed as the common shape widget's ShapeTextView, not the base package's class used in
     * SvgaGiftBinding.
     */
    @NonNull
    public final ShapeTextView joinButton;
    @NonNull
    public final TextView hintText;
    /**
     * LiveRoomVideoView is a custom view, and nothing here starts, stops or releases it.
     */
    @NonNull
    public final LiveRoomVideoView videoView;

    private VideoRoomBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageButton backButton,
                             @NonNull ImageView coverImage,
                             @NonNull ShapeTextView joinButton,
                             @NonNull TextView hintText,
                             @NonNull LiveRoomVideoView videoView) {
        this.root = root;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.joinButton = joinButton;
        this.hintText = hintText;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoRoomBinding bind(@NonNull View rootView) {
        // The order is back, cover, join, hint, video. With the join and video ids both missing,
        // the message names only videoRoomJoin.
        int backId = R.id.videoRoomBack;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, backId);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(backId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int coverId = R.id.videoRoomCover;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, coverId);
        if (coverImage == null) {
            String missingId = rootView.getResources().getResourceName(coverId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int joinId = R.id.videoRoomJoin;
        ShapeTextView joinButton = ViewBindings.findChildViewById(rootView, joinId);
        if (joinButton == null) {
            String missingId = rootView.getResources().getResourceName(joinId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int hintId = R.id.videoRoomHint;
        TextView hintText = ViewBindings.findChildViewById(rootView, hintId);
        if (hintText == null) {
            String missingId = rootView.getResources().getResourceName(hintId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is the last lookup, so a missing id or wrong type for the video view is found only
        // after the other four pass.
        int videoId = R.id.videoRoomVideo;
        LiveRoomVideoView videoView = ViewBindings.findChildViewById(rootView, videoId);
        if (videoView == null) {
            String missingId = rootView.getResources().getResourceName(videoId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes last, so a root of another type throws ClassCastException only after all
        // five children are found.
        return new VideoRoomBinding((ConstraintLayout) rootView, backButton, coverImage, joinButton, hintText, videoView);
    }

    @NonNull
    public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach means no parent layout params and no addView.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VideoRoomBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is false so the inflater returns the layout root, which bind and its cast need.
        // Attaching is done below instead.
        View root = inflater.inflate(R.layout.video_room, parent, false);
        // addView runs before bind, so a lookup failure leaves the root already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
