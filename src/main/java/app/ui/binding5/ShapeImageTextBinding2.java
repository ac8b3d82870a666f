/*
 * Binds an avatar image, a content container, a title and a close image under a
 * ShapeConstraintLayout root. Creation goes through inflate, which inflates detached and
 * optionally adds to a parent, then through bind, which checks four ids in order. The root is
 * passed to the constructor twice, as rootView and as footerLayout, so footerLayout is not a
 * separate child.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

/**
 * id/avatarImage -> AppCompatImageView
 * id/contentLayout -> ShapeConstraintLayout
 * id/closeImage -> AppCompatImageView
 */
public final class ShapeImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * Third lookup in bind; its absence is reported only when avatarImage and contentLayout were
     * found.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * Changes made through footerLayout, such as padding or background, apply to the root view
     * itself.
     */
    @NonNull
    public final ShapeConstraintLayout footerLayout;

    /**
     * Private; bind is its only caller.
     */
    private ShapeImageTextBinding2(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView avatarImage,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView closeImage,
            @NonNull ShapeConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageTextBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false so bind receives the layout root rather than the parent; addView attaches
        // it when attachToParent is true.
        View root = inflater.inflate(app.R.layout.dialog_shape_image_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeImageTextBinding2 bind(@NonNull View rootView) {
        int resId;
        // If only closeImage is absent, resId ends at R.id.closeImage and the message names it.
        resId = app.R.id.avatarImage;
        AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, resId);
        if (avatarImage != null) {
            resId = app.R.id.contentLayout;
            ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, resId);
            if (contentLayout != null) {
                resId = app.R.id.titleText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, resId);
                if (titleText != null) {
                    resId = app.R.id.closeImage;
                    AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, resId);
                    if (closeImage != null) {
                        // Both root casts need a ShapeConstraintLayout root; any other type throws
                        // ClassCastException here, after all four children were found.
                        return new ShapeImageTextBinding2((ShapeConstraintLayout) rootView,
                                avatarImage,
                                contentLayout,
                                titleText,
                                closeImage,
                                (ShapeConstraintLayout) rootView);
                    }
                }
            }
        }
        // getResourceName turns resId into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
