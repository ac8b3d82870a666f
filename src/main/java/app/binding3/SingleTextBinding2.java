/*
 * Wraps the single_text_2 layout, a ConstraintLayout holding one required shape text view.
 * inflateAttached inflates it, optionally adds it to a parent and calls bind. bind looks up the
 * text by the action_text id and throws a NullPointerException naming that id when it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;

/** Generated Binding for {@code single_text_2}. */
public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found through action_text, the same id ProfileBinding2 uses for its followButton.
     */
    @NonNull
    public final ShapeTextView actionText;

    private SingleTextBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeTextView actionText) {
        this.rootView = rootView;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return SingleTextBinding2.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding2 inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.single_text_2;
        // Inflating with root but not attaching returns the layout's own root, and root still
        // supplies LayoutParams for it.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull final View rootView) {
        final ShapeTextView actionText;
        final int actionTextId = R.id.action_text;
        // findChildViewById returns null when no descendant has the id, and a view of another type
        // fails at the assignment with a ClassCastException.
        actionText = ViewBindings.findChildViewById(rootView, actionTextId);
        if (actionText == null) {
            final String missingId = rootView.getResources().getResourceName(actionTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleTextBinding2((ConstraintLayout) rootView, actionText);
    }
}
