/*
 * Binds the shape_text_app_ui_binding5 layout, a ConstraintLayout root with one ShapeTextView
 * child, to a typed field. inflate creates the views and calls bind. bind finds text_action below
 * the root and builds the binding, or throws a NullPointerException naming that ID when it is
 * absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

public final class ShapeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView textAction;

    private ShapeTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView textAction) {
        this.rootView = rootView;
        this.textAction = textAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind always receives it; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.shape_text_app_ui_binding5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding bind(@NonNull View rootView) {
        // A missing child is reported by its resource name.
        int id;
        missingId: {
            id = R.id.text_action;
            ShapeTextView textAction = ViewBindings.findChildViewById(rootView, id);
            if (textAction == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ShapeTextBinding((ConstraintLayout) rootView, textAction);
        }
        // id can only be R.id.text_action here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
