/*
 * Inflates or wraps the shape_text2_app_binding3_shapetext2 layout, keeping a FrameLayout root and
 * five children: a ConstraintLayout, an image, a ShapeTextView and two text views. Both inflate
 * overloads go through bind, the only code that builds an instance. bind finds the children in a
 * fixed order and throws naming the first one missing, so a returned instance always has every
 * field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeTextBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The ConstraintLayout is found by id under the root, not taken as the root itself, which is a
     * FrameLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private ShapeTextBinding2(@NonNull FrameLayout rootView,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull AppCompatImageView imageView,
                              @NonNull ShapeTextView shapeTextView,
                              @NonNull AppCompatTextView firstText,
                              @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.shapeTextView = shapeTextView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params, and the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater never attaches; addView below does, so attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.shape_text2_app_binding3_shapetext2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding2 bind(@NonNull View rootView) {
        int viewId;
        // Lookups run content layout, image, shape text, first text, second text, each setting
        // viewId first. A break leaves viewId on the missing view. Example: if the content layout
        // and image are found but shape_text_view is not, the message names shape_text_view and
        // the two text views are never searched.
        missingId:
        {
            viewId = R.id.shape_content_layout;
            // Each lookup casts its result, so a view of another class under one of these ids
            // throws ClassCastException instead of reaching the null check.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout == null) {
                break missingId;
            }

            viewId = R.id.shape_image;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.shape_text_view;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (shapeTextView == null) {
                break missingId;
            }

            viewId = R.id.shape_first_text;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (firstText == null) {
                break missingId;
            }

            viewId = R.id.shape_second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ShapeTextBinding2((FrameLayout) rootView,
                    contentLayout,
                    imageView, shapeTextView, firstText, secondText);
        }
        // The failed id, converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
