/*
 * Binds the live room title layout, whose root is a ShapeConstraintLayout, to twenty-two required
 * child views: an avatar recycler, animation and image views, two guidelines, a close button,
 * shaped text views, a status view, a task layout and several text views. The inflate overloads
 * create the tree detached, optionally add it to a parent, and pass it to bind. bind looks up each
 * child by id in a fixed order inside a labelled block and constructs the binding only when all
 * lookups succeed. Two unrelated classes share the simple name ShapeConstraintLayout here: the
 * imported one types the root, the fully qualified one types taskShapeLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.base.ui.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.widget.LiveRoomTaskLayout;
import com.module.live.ui.widget.LiveTitleAvatarRecycler;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class LiveRoomTitleBinding implements ViewBinding {
    /**
     * Typed with the ShapeConstraintLayout imported from the base shape package; bind casts
     * rootView to this class.
     */
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    @NonNull
    public final LiveTitleAvatarRecycler avatarRecycler;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Found by id live_title_guideline_start; with guidelineEnd it is a constraint anchor, yet
     * both are required by bind.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ImageView coverIcon;

    /**
     * Written fully qualified because the simple name already refers to the imported root type;
     * this field is bound from id userInfoButton.
     */
    @NonNull
    public final com.common.ui.widget.my.shape.ShapeConstraintLayout taskShapeLayout;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final ShapeTextView subtitleText;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final LiveRoomTaskLayout taskLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Bound from id followButton.
     */
    @NonNull
    public final ShapeTextView followText;

    @NonNull
    public final ShapeTextView giftText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeTextView shareText;

    @NonNull
    public final AppCompatImageView LiveTitleSVG;

    /**
     * Bound from id rankButton.
     */
    @NonNull
    public final AppCompatTextView hotCountText;

    /**
     * This field and tvName come from iv_avatar and tv_name, ids without the live_title_ prefix
     * that the other lookups use.
     */
    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Argument order must match the call in bind; five ShapeTextView, two Guideline, two
     * ImageView, two TextView, two AppCompatImageView and two AppCompatTextView parameters mean a
     * swap of two of the same type compiles but binds the wrong views.
     */
    private LiveRoomTitleBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull LiveTitleAvatarRecycler avatarRecycler,
            @NonNull SVGAImageView svgaImage,
            @NonNull FrameLayout frameLayout,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd,
            @NonNull ImageButton closeButton,
            @NonNull ImageView avatarIcon,
            @NonNull ImageView coverIcon,
            @NonNull com.common.ui.widget.my.shape.ShapeConstraintLayout taskShapeLayout,
            @NonNull ShapeTextView titleText,
            @NonNull ShapeTextView subtitleText,
            @NonNull StatusView statusView,
            @NonNull LiveRoomTaskLayout taskLayout,
            @NonNull TextView nameText,
            @NonNull ShapeTextView followText,
            @NonNull ShapeTextView giftText,
            @NonNull TextView countText,
            @NonNull ShapeTextView shareText, @NonNull AppCompatImageView LiveTitleSVG, @NonNull AppCompatTextView hotCountText, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvName) {
        // The order of these assignments has no effect on the result.
        this.tvName = tvName;
        this.ivAvatar = ivAvatar;
        this.hotCountText = hotCountText;
        this.LiveTitleSVG = LiveTitleSVG;
        this.rootLayout = rootView;
        this.avatarRecycler = avatarRecycler;
        this.svgaImage = svgaImage;
        this.frameLayout = frameLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.closeButton = closeButton;
        this.avatarIcon = avatarIcon;
        this.coverIcon = coverIcon;
        this.taskShapeLayout = taskShapeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusView = statusView;
        this.taskLayout = taskLayout;
        this.nameText = nameText;
        this.followText = followText;
        this.giftText = giftText;
        this.countText = countText;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomTitleBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id so that an immediate break names the avatar recycler.
        int id = R.id.live_title_avatar_recycler;
        missingId:
        {
            LiveTitleAvatarRecycler avatarRecycler =
                    (LiveTitleAvatarRecycler) ViewBindings.findChildViewById(rootView, id);
            if (avatarRecycler == null) {
                break missingId;
            }

            id = R.id.live_title_svga;
            SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.live_title_frame;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.live_title_guideline_start;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.live_title_guideline_end;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.live_title_close;
            // No cast is written here; the generic return type is inferred as ImageButton, and a
            // view of another class fails with ClassCastException at this assignment.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.live_title_avatar_icon;
            ImageView avatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.live_title_cover_icon;
            ImageView coverIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverIcon == null) {
                break missingId;
            }

            // The cast names the fully qualified class so it does not resolve to the imported root
            // type.
            id = R.id.userInfoButton;
            com.common.ui.widget.my.shape.ShapeConstraintLayout taskShapeLayout =
                    (com.common.ui.widget.my.shape.ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (taskShapeLayout == null) {
                break missingId;
            }

            id = R.id.live_title_title;
            ShapeTextView titleText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.live_title_subtitle;
            ShapeTextView subtitleText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.live_title_status;
            StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.live_title_task;
            LiveRoomTaskLayout taskLayout =
                    (LiveRoomTaskLayout) ViewBindings.findChildViewById(rootView, id);
            if (taskLayout == null) {
                break missingId;
            }

            id = R.id.live_title_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.followButton;
            ShapeTextView followText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.live_title_gift;
            ShapeTextView giftText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftText == null) {
                break missingId;
            }

            id = R.id.live_title_count;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.live_title_share;
            ShapeTextView shareText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            // The last four lookups rely on type inference instead of explicit casts.
            id = R.id.live_title_svg;
            AppCompatImageView LiveTitleSVG = ViewBindings.findChildViewById(rootView, id);
            if (LiveTitleSVG == null) {
                break missingId;
            }

            id = R.id.rankButton;
            AppCompatTextView hotCountText = ViewBindings.findChildViewById(rootView, id);
            if (hotCountText == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is cast to the imported ShapeConstraintLayout only after all twenty-two
            // children are found.
            return new LiveRoomTitleBinding(
                    (ShapeConstraintLayout) rootView,
                    avatarRecycler,
                    svgaImage,
                    frameLayout,
                    guidelineStart,
                    guidelineEnd,
                    closeButton,
                    avatarIcon,
                    coverIcon,
                    taskShapeLayout,
                    titleText,
                    subtitleText,
                    statusView,
                    taskLayout,
                    nameText,
                    followText,
                    giftText,
                    countText,
                    shareText, LiveTitleSVG, hotCountText, ivAvatar, tvName);
        }
        // Reached only by a break, with id holding the lookup that returned null, which
        // getResourceName turns into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
