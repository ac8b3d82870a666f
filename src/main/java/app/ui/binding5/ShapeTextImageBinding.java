/*
 * Binds the member fragment layout, exposing a ShapeTextView and an AppCompatImageView on a
 * ConstraintLayout root. Here the ShapeTextView type comes from com.base.ui.shape, not from the
 * com.common package used by the other shape bindings in this package. The view under shape_text
 * must be that class for the typed lookup to succeed. inflate creates the root and delegates to
 * bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.base.ui.shape.ShapeTextView;

/**
 * View binding for the {@code fragment_member} layout.
 */
public final class ShapeTextImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView textShape;

    @NonNull
    public final AppCompatImageView iconImage;

    private ShapeTextImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView textShape, @NonNull AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.textShape = textShape;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attaching to it happens on the next line when
        // requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Lookups go shape_text, then side_icon. If both are absent, only shape_text is named in
        // the exception.
        missingId: {
            id = R.id.shape_text;
            ShapeTextView textShape = ViewBindings.findChildViewById(rootView, id);
            if (textShape == null) {
                break missingId;
            }

            id = R.id.side_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The iconImage field holds the view with id side_icon. The root is cast to
            // ConstraintLayout only after both lookups succeed.
            return new ShapeTextImageBinding((ConstraintLayout) rootView, textShape, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
