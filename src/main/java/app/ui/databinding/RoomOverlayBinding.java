/*
 * Binds the room_overlay layout: fifteen child views, among them text, image, video, progress and
 * gift views, all found by id under a ConstraintLayout root. Both inflate overloads create the
 * tree and send its root to bind. bind looks the views up one by one and aborts on the first that
 * is missing. Only after all fifteen are found does it build the binding, so a binding object
 * never exists with a view unset. The binding holds references only; every behaviour of those
 * views lives in their own classes.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.video.TXVideoBaseView;
import com.hoho.base.ui.widget.DitherView;
import com.hoho.base.ui.widget.GiftFloatLayout;
import com.hoho.base.ui.widget.LockChargeView;
import com.hoho.base.ui.widget.UserAvatarStatus;
import com.jalvedex.R;
import com.module.live.ui.widget.AnimProgressView;

/**
 * Binding for R.layout.room_overlay: the views that its callers use, under a ConstraintLayout root.
 */
public final class RoomOverlayBinding implements ViewBinding {

    /**
     * Private and reached through getRoot. It is a separate field from contentLayout, even though
     * both have the same type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.content_layout through the child lookup in bind. getRoot returns rootView, not
     * this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AnimProgressView progressView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final DitherView ditherView;

    @NonNull
    public final UserAvatarStatus avatarStatus;

    @NonNull
    public final ImageView ivCountries;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LockChargeView lockView;

    @NonNull
    public final TXVideoBaseView videoView;

    @NonNull
    public final AppCompatTextView tvVideoLike;

    @NonNull
    public final AppSvgaImageView svgaVideoLike;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final GiftFloatLayout giftLayout;

    /**
     * Private and called only from bind after all fifteen lookups succeed, so every public field
     * is non-null for the binding's whole life. The arguments follow the field order.
     */
    private RoomOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView timeText, @NonNull TextView countText, @NonNull AnimProgressView progressView, @NonNull AppCompatTextView subtitle, @NonNull DitherView ditherView, @NonNull UserAvatarStatus avatarStatus, @NonNull ImageView ivCountries, @NonNull AppCompatTextView title, @NonNull LockChargeView lockView, @NonNull TXVideoBaseView videoView, @NonNull AppCompatTextView tvVideoLike, @NonNull AppSvgaImageView svgaVideoLike, @NonNull AppCompatImageView badgeIcon, @NonNull GiftFloatLayout giftLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.countText = countText;
        this.progressView = progressView;
        this.subtitle = subtitle;
        this.ditherView = ditherView;
        this.avatarStatus = avatarStatus;
        this.ivCountries = ivCountries;
        this.title = title;
        this.lockView = lockView;
        this.videoView = videoView;
        this.tvVideoLike = tvVideoLike;
        this.svgaVideoLike = svgaVideoLike;
        this.badgeIcon = badgeIcon;
        this.giftLayout = giftLayout;
    }

    /**
     * Returns the ConstraintLayout root as required by ViewBinding. When inflate was called
     * without attaching, the caller still has to add this view to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout attributes are not resolved against any container and
     * nothing is attached.
     */
    @NonNull
    public static RoomOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root that parent's layout params. Keeping attachToRoot
        // false makes inflate return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.room_overlay, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomOverlayBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup. Each step assigns it just before its lookup,
        // so a failure message always names the id that was missed at that step.
        int id;
        // Checks run from content_layout down to gift_layout. If, for example, both time_text and
        // badge_icon are absent, only time_text is reported, because the first throw ends bind.
        id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.time_text;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.count_text;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.progress_view;
        AnimProgressView progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // findChildViewById is generic, so the declared type acts as an unchecked cast. A view of
        // another class under R.id.subtitle fails here with ClassCastException rather than
        // NullPointerException.
        id = R.id.subtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.dither_view;
        DitherView ditherView = ViewBindings.findChildViewById(rootView, id);
        if (ditherView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.avatar_status;
        UserAvatarStatus avatarStatus = ViewBindings.findChildViewById(rootView, id);
        if (avatarStatus == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.iv_countries;
        ImageView ivCountries = ViewBindings.findChildViewById(rootView, id);
        if (ivCountries == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // title is typed as AppCompatTextView, not TextView, so the layout must place a view of
        // that class under R.id.title or this assignment throws ClassCastException.
        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.lock_view;
        LockChargeView lockView = ViewBindings.findChildViewById(rootView, id);
        if (lockView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.video_view;
        TXVideoBaseView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_video_like;
        AppCompatTextView tvVideoLike = ViewBindings.findChildViewById(rootView, id);
        if (tvVideoLike == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.svga_video_like;
        AppSvgaImageView svgaVideoLike = ViewBindings.findChildViewById(rootView, id);
        if (svgaVideoLike == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.badge_icon;
        AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.gift_layout;
        GiftFloatLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
        if (giftLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after every lookup has passed. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new RoomOverlayBinding((ConstraintLayout) rootView, contentLayout, timeText, countText, progressView, subtitle, ditherView, avatarStatus, ivCountries, title, lockView, videoView, tvVideoLike, svgaVideoLike, badgeIcon, giftLayout);
    }
}
