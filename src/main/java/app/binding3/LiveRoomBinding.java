/*
 * Binds the live room layout. inflate creates the root, and bind finds sixteen child views by id
 * (image, text, SVGA animation, video and container views) and passes them with the root to the
 * private constructor. The root itself is stored twice, as rootView and as clContainer. Callers
 * reach every view through the public final fields. bind either returns a binding with all views
 * present or throws a NullPointerException naming the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.widget.AutoScrollTextView;
import com.hoho.base.ui.video2.LiveRoomVideoView;
import com.opensource.svgaplayer.SVGAImageView;

import api.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class LiveRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root rather than
     * by an id lookup.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView icLeft;

    @NonNull
    public final ImageView icRight;

    @NonNull
    public final ConstraintLayout liveRoomOverlayContainer;

    @NonNull
    public final SVGAImageView roomLiveGiftAnimation;

    @NonNull
    public final SVGAImageView roomLiveMicEffectAnimation;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AutoScrollTextView tvTitleDesc;

    @NonNull
    public final LiveRoomVideoView videoView;

    /**
     * Unlike clContainer, this one comes from the R.id.container lookup and is not taken from the
     * root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView itemRightMarquee;

    @NonNull
    public final AppCompatImageView ivMount;

    @NonNull
    public final AppCompatImageView ivMountBg;

    @NonNull
    public final AppCompatTextView marqueeText;

    @NonNull
    public final SVGAImageView svgaAni;

    @NonNull
    public final SVGAImageView svgaEntity;

    @NonNull
    public final SVGAImageView svgaImage;

    /**
     * Arguments are matched by position, and several share a type: four ConstraintLayout, five
     * SVGAImageView, two ImageView, two AppCompatImageView and two AppCompatTextView. Swapping two
     * of the same type still compiles but binds the wrong view, so keep this order in step with
     * the call in bind.
     */
    private LiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
            @NonNull ImageView icLeft, @NonNull ImageView icRight,
            @NonNull ConstraintLayout liveRoomOverlayContainer,
            @NonNull SVGAImageView roomLiveGiftAnimation,
            @NonNull SVGAImageView roomLiveMicEffectAnimation, @NonNull TextView tvTitle,
            @NonNull AutoScrollTextView tvTitleDesc, @NonNull LiveRoomVideoView videoView, @NonNull ConstraintLayout container, @NonNull AppCompatTextView itemRightMarquee, @NonNull AppCompatImageView ivMount, @NonNull AppCompatImageView ivMountBg, @NonNull AppCompatTextView marqueeText, @NonNull SVGAImageView svgaAni, @NonNull SVGAImageView svgaEntity, @NonNull SVGAImageView svgaImage) {
        // Fields are assigned in a different order from the parameters. Only the matching names
        // matter, since each final field is set exactly once here.
        this.svgaImage = svgaImage;
        this.svgaEntity = svgaEntity;
        this.svgaAni = svgaAni;
        this.marqueeText = marqueeText;
        this.ivMountBg = ivMountBg;
        this.ivMount = ivMount;
        this.itemRightMarquee = itemRightMarquee;
        this.container = container;
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.icLeft = icLeft;
        this.icRight = icRight;
        this.liveRoomOverlayContainer = liveRoomOverlayContainer;
        this.roomLiveGiftAnimation = roomLiveGiftAnimation;
        this.roomLiveMicEffectAnimation = roomLiveMicEffectAnimation;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a given parent only supplies layout params. The addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id holding that view's id.
        int id;
        // The sixteen lookups run in the order written, and the first that returns null ends the
        // block. Later ids are never checked, and only that one is reported. For example, if
        // ic_left is found but ic_right is not, id holds R.id.ic_right on exit.
        missingId: {
            // The root view itself serves as the container.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.ic_left;
            ImageView icLeft = ViewBindings.findChildViewById(rootView, id);
            if (icLeft == null) {
                break missingId;
            }

            id = R.id.ic_right;
            ImageView icRight = ViewBindings.findChildViewById(rootView, id);
            if (icRight == null) {
                break missingId;
            }

            id = R.id.live_room_overlay_container;
            ConstraintLayout liveRoomOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveRoomOverlayContainer == null) {
                break missingId;
            }

            id = R.id.room_live_gift_animation;
            SVGAImageView roomLiveGiftAnimation = ViewBindings.findChildViewById(rootView, id);
            if (roomLiveGiftAnimation == null) {
                break missingId;
            }

            id = R.id.room_live_mic_effect_animation;
            SVGAImageView roomLiveMicEffectAnimation = ViewBindings.findChildViewById(rootView, id);
            if (roomLiveMicEffectAnimation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            AutoScrollTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.video_view;
            LiveRoomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.container;
            // The local is named containerView, but it ends up in the container field.
            ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.item_right_marquee;
            AppCompatTextView itemRightMarquee = ViewBindings.findChildViewById(rootView, id);
            if (itemRightMarquee == null) {
                break missingId;
            }

            id = R.id.iv_mount;
            AppCompatImageView ivMount = ViewBindings.findChildViewById(rootView, id);
            if (ivMount == null) {
                break missingId;
            }

            id = R.id.iv_mount_bg;
            AppCompatImageView ivMountBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMountBg == null) {
                break missingId;
            }

            id = R.id.marquee_text;
            AppCompatTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.svga_ani;
            SVGAImageView svgaAni = ViewBindings.findChildViewById(rootView, id);
            if (svgaAni == null) {
                break missingId;
            }

            id = R.id.svga_entity;
            SVGAImageView svgaEntity = ViewBindings.findChildViewById(rootView, id);
            if (svgaEntity == null) {
                break missingId;
            }

            id = R.id.svga_image;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            // The root is passed twice, once cast here and once as clContainer. The argument order
            // must match the constructor exactly.
            return new LiveRoomBinding((ConstraintLayout) rootView, clContainer, icLeft, icRight,
                    liveRoomOverlayContainer, roomLiveGiftAnimation, roomLiveMicEffectAnimation, tvTitle,
                    tvTitleDesc, videoView, containerView, itemRightMarquee, ivMount, ivMountBg, marqueeText, svgaAni, svgaEntity, svgaImage);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
