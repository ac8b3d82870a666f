/*
 * Binds a layout whose root is a ConstraintLayout holding image views, a nested panel binding, an
 * inner ConstraintLayout, an AutoScrollTextView and two further AppCompatImageViews. bind checks
 * the first seven children through a shared id variable and wraps the panel view with
 * FrameImageTextBinding.bind. It then checks gifFloatIcon and ivAvatar, each with its own throw.
 * The root layout is passed twice, serving as both root and container, and the inflate overloads
 * only build the view and delegate to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeImageView;
import com.hoho.base.ui.widget.AutoScrollTextView;

public final class ProfileHeaderBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatImageView avatarBadge;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ShapeImageView avatar;

    @NonNull
    public final ImageView cover;

    /**
     * Holds the binding built from the child view, not the raw View that was found by id.
     */
    @NonNull
    public final FrameImageTextBinding panel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AutoScrollTextView scrollText;

    @NonNull
    public final AppCompatImageView gifFloatIcon;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Fields are assigned in a different order from the parameters; the order does not matter
     * because each final field is set exactly once.
     */
    private ProfileHeaderBinding2(@NonNull ConstraintLayout root, @NonNull AppCompatImageView avatarBadge, @NonNull ImageView badge, @NonNull ShapeImageView avatar, @NonNull ImageView cover, @NonNull FrameImageTextBinding panel, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout container, @NonNull AutoScrollTextView scrollText, @NonNull AppCompatImageView gifFloatIcon, @NonNull AppCompatImageView ivAvatar) {
        this.ivAvatar = ivAvatar;
        this.gifFloatIcon = gifFloatIcon;
        this.root = root;
        this.avatarBadge = avatarBadge;
        this.badge = badge;
        this.avatar = avatar;
        this.cover = cover;
        this.panel = panel;
        this.contentLayout = contentLayout;
        this.container = container;
        this.scrollText = scrollText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View view) {
        int id = R.id.l;
        AppCompatImageView avatarBadge = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (avatarBadge != null) {
            id = R.id.Ea;
            ImageView badge = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badge != null) {
                id = R.id.le;
                ShapeImageView avatar = (ShapeImageView) ViewBindings.findChildViewById(view, id);
                if (avatar != null) {
                    id = R.id.ue;
                    ImageView cover = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (cover != null) {
                        id = R.id.ng;
                        View panel = ViewBindings.findChildViewById(view, id);
                        if (panel != null) {
                            // The panel is bound right away, before contentLayout is checked, so
                            // anything FrameImageTextBinding.bind throws escapes ahead of the
                            // later lookups.
                            FrameImageTextBinding binding_panel = FrameImageTextBinding.bind(panel);
                            id = R.id.rg;
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (contentLayout != null) {
                                // the root layout is also exposed as the container
                                ConstraintLayout root = (ConstraintLayout) view;
                                id = R.id.jt;
                                AutoScrollTextView scrollText = (AutoScrollTextView) ViewBindings.findChildViewById(view, id);
                                if (scrollText != null) {
                                    // These two lookups bypass the id variable: the generic
                                    // findChildViewById returns the target type directly, and each
                                    // null raises its own exception naming R.id.gif_float_icon or
                                    // R.id.iv_avatar.
                                    AppCompatImageView gifFloatIcon = ViewBindings.findChildViewById(view, R.id.gif_float_icon);
                                    if (gifFloatIcon == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.gif_float_icon)));
                                    }

                                    AppCompatImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar);
                                    if (ivAvatar == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_avatar)));
                                    }

                                    // root fills both the root and container slots, and
                                    // binding_panel is the nested binding created above.
                                    return new ProfileHeaderBinding2(root, avatarBadge, badge, avatar, cover, binding_panel, contentLayout, root, scrollText, gifFloatIcon, ivAvatar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers the seven chained lookups; if avatar and cover are found but panel is not, id is
        // R.id.ng here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts, not
        // the parent.
        View view = layoutInflater.inflate(R.layout.t5, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

}
