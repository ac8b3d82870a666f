/*
 * Binds the status_page_app_binding3 layout by resolving its two children in a fixed order inside
 * bind, with inflate creating the tree first; the first child that cannot be found aborts with a
 * NullPointerException carrying that ID's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.StatusView;

import com.jalvedex.R;

/**
 * Binding for status_page_app_binding3 (status_page is app.binding2.StatusPageBinding's, the live end pages'): a
 * ConstraintLayout root with a content FrameLayout and a StatusView.
 */
public final class StatusPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * It is looked up through R.id.contentContainer, so the field name does not match the layout
     * ID.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final StatusView statusView;

    private StatusPageBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull StatusView statusView) {
        this.root = root;
        this.container = container;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while never attaching lets the inflater derive the root's layout params
        // from parent; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.status_page_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusPageBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so when the code leaves this block, id holds the first
        // child not found, either contentContainer or statusView.
        missingId: {
            id = R.id.contentContainer;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.statusView;
                StatusView statusView = ViewBindings.findChildViewById(view, id);
                if (statusView != null) {
                    // The cast throws ClassCastException if the root of the given view is not a
                    // ConstraintLayout.
                    return new StatusPageBinding((ConstraintLayout) view, container, statusView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
