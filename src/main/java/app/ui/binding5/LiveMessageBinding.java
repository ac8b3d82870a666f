/*
 * Holds typed references to the live message layout: a ConstraintLayout root and nineteen required
 * children, among them a message list, a shaped content container, two animation views, a
 * guideline, and image and text views that include a voice gift block. inflate builds the tree
 * detached, optionally adds it to the parent, and passes it to bind. bind resolves each child by
 * id in a fixed order and constructs the binding only when all nineteen lookups succeed. A missing
 * child aborts with a NullPointerException naming that child's resource, and a root that is not a
 * ConstraintLayout fails the cast in bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.GifWinSVGAView;
import com.hoho.base.ui.SVGAView;
import androidx.appcompat.widget.AppCompatTextView;
import com.hoho.base.ui.video2.LiveRoomVideoView;

public final class LiveMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView messageList;

    /**
     * Bound from id live_message_content; its ShapeConstraintLayout type is the one imported from
     * the widget shape package at the top of this file.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final SVGAView effectSvga;

    @NonNull
    public final GifWinSVGAView gifSvga;

    /**
     * A ConstraintLayout guideline serves as an anchor for constraints rather than for display,
     * yet bind still requires it, so removing it from the layout makes binding fail.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView countText;

    /**
     * Bound from id svgabg; it is a second SVGAView instance, separate from effectSvga.
     */
    @NonNull
    public final SVGAView SVGABg;

    /**
     * Bound from id user_avatar, a different view from avatarImage, which comes from
     * live_message_avatar.
     */
    @NonNull
    public final AppCompatImageView userAvatar;

    /**
     * This field and the four after it come from the voice_count_title, voice_gift_count,
     * voice_icon_gift, voice_user_frame and voice_user_name ids.
     */
    @NonNull
    public final AppCompatTextView voiceCountTitle;

    @NonNull
    public final AppCompatTextView voiceGifCount;

    @NonNull
    public final AppCompatImageView voiceIconGift;

    @NonNull
    public final AppCompatImageView voiceUserFrame;

    @NonNull
    public final AppCompatTextView voiceUserName;

    /**
     * Argument order must match the call in bind exactly; with four TextView, four
     * AppCompatImageView, three AppCompatTextView, two ImageView and two SVGAView parameters,
     * swapping two of the same type still compiles but binds the wrong views.
     */
    private LiveMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView messageList,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull SVGAView effectSvga,
            @NonNull GifWinSVGAView gifSvga,
            @NonNull Guideline guideline,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView nameText,
            @NonNull TextView timeText,
            @NonNull TextView contentText,
            @NonNull ImageView avatarImage,
            @NonNull ImageView badgeImage,
            @NonNull TextView countText, @NonNull SVGAView SVGABg, @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView voiceCountTitle, @NonNull AppCompatTextView voiceGifCount, @NonNull AppCompatImageView voiceIconGift, @NonNull AppCompatImageView voiceUserFrame, @NonNull AppCompatTextView voiceUserName) {
        // Assignment order has no effect; the compiler only requires each final field to be
        // assigned exactly once before the constructor returns.
        this.voiceUserName = voiceUserName;
        this.voiceUserFrame = voiceUserFrame;
        this.voiceIconGift = voiceIconGift;
        this.voiceGifCount = voiceGifCount;
        this.voiceCountTitle = voiceCountTitle;
        this.userAvatar = userAvatar;
        this.SVGABg = SVGABg;
        this.rootLayout = rootView;
        this.messageList = messageList;
        this.contentLayout = contentLayout;
        this.effectSvga = effectSvga;
        this.gifSvga = gifSvga;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.live_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveMessageBinding bind(@NonNull View rootView) {
        // Before the first lookup id already holds the first id, so a missing message list is
        // reported by its own name.
        int id = R.id.live_message_list;
        missingId:
        {
            RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.live_message_content;
            ShapeConstraintLayout contentLayout =
                    (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.live_message_effect_svga;
            SVGAView effectSvga = (SVGAView) ViewBindings.findChildViewById(rootView, id);
            if (effectSvga == null) {
                break missingId;
            }

            id = R.id.live_message_gif_svga;
            GifWinSVGAView gifSvga =
                    (GifWinSVGAView) ViewBindings.findChildViewById(rootView, id);
            if (gifSvga == null) {
                break missingId;
            }

            id = R.id.live_message_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.live_message_icon;
            AppCompatImageView iconImage =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.live_message_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.live_message_time;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.live_message_text;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.live_message_avatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.live_message_badge;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.live_message_count;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // From here the lookups drop the explicit cast and rely on findChildViewById's generic
            // return type, inferred from the variable; a view of the wrong class still fails with
            // ClassCastException at the assignment.
            id = R.id.svgabg;
            SVGAView SVGABg = ViewBindings.findChildViewById(rootView, id);
            if (SVGABg == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.voice_count_title;
            AppCompatTextView voiceCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (voiceCountTitle == null) {
                break missingId;
            }

            id = R.id.voice_gif_count;
            AppCompatTextView voiceGifCount = ViewBindings.findChildViewById(rootView, id);
            if (voiceGifCount == null) {
                break missingId;
            }

            id = R.id.voice_icon_gift;
            AppCompatImageView voiceIconGift = ViewBindings.findChildViewById(rootView, id);
            if (voiceIconGift == null) {
                break missingId;
            }

            id = R.id.voice_user_frame;
            AppCompatImageView voiceUserFrame = ViewBindings.findChildViewById(rootView, id);
            if (voiceUserFrame == null) {
                break missingId;
            }

            id = R.id.voice_user_name;
            AppCompatTextView voiceUserName = ViewBindings.findChildViewById(rootView, id);
            if (voiceUserName == null) {
                break missingId;
            }

            // Reaching this return means all nineteen lookups found a view; rootView is cast only
            // now, so a wrong root type surfaces after every child has been found.
            return new LiveMessageBinding(
                    (ConstraintLayout) rootView,
                    messageList,
                    contentLayout,
                    effectSvga,
                    gifSvga,
                    guideline,
                    iconImage,
                    nameText,
                    timeText,
                    contentText,
                    avatarImage,
                    badgeImage,
                    countText, SVGABg, userAvatar, voiceCountTitle, voiceGifCount, voiceIconGift, voiceUserFrame, voiceUserName);
        }
        // Reached only through a break, with id left at the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
