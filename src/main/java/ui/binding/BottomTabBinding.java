/*
 * Holds references to the views of the bottom tab layout so callers can reach them without looking
 * them up again. Both inflate overloads build the tree from R.layout.bottom_tab and pass it to
 * bind. bind casts the root first, then finds four required children by id in a fixed order. If
 * one is missing, it throws a NullPointerException naming the first absent id. Once built, an
 * instance never changes, and root and bottomTabsHost refer to one and the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.common.ui.widget.my.layout.BottomTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bottom tab bar container.
 */
public final class BottomTabBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same object as root, exposed under a second name by bind.
     */
    public final @NonNull ConstraintLayout bottomTabsHost;
    public final @NonNull FrameLayout bottomTabContainer;
    public final @NonNull BottomTabLayout bottomTabLayout;
    public final @NonNull View bottomTabTopDivider;
    public final @NonNull View bottomTabBottomDivider;

    /**
     * Private, so bind is the only place instances are made, and every argument has already been
     * null-checked there.
     */
    private BottomTabBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout bottomTabsHost,
        @NonNull FrameLayout bottomTabContainer,
        @NonNull BottomTabLayout bottomTabLayout,
        @NonNull View bottomTabTopDivider,
        @NonNull View bottomTabBottomDivider
    ) {
        this.root = root;
        this.bottomTabsHost = bottomTabsHost;
        this.bottomTabContainer = bottomTabContainer;
        this.bottomTabLayout = bottomTabLayout;
        this.bottomTabTopDivider = bottomTabTopDivider;
        this.bottomTabBottomDivider = bottomTabBottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomTabBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so it can supply layout params, and attachToRoot stays false.
        // The addView below does the attaching, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomTabBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the code below the block names
        // exactly the view that was missing.
        int id;
        missingId: {
            // The root view also serves as the tabs host.
            ConstraintLayout bottomTabsHost = (ConstraintLayout) rootView;

            id = R.id.bottomTabContainer;
            // Searches the descendants of rootView, not rootView itself, and returns null when
            // none carries the id.
            FrameLayout bottomTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabContainer == null) {
                break missingId;
            }

            id = R.id.bottomTabLayout;
            BottomTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabLayout == null) {
                break missingId;
            }

            id = R.id.bottomTabTopDivider;
            View bottomTabTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabTopDivider == null) {
                break missingId;
            }

            id = R.id.bottomTabBottomDivider;
            View bottomTabBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabBottomDivider == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. Falling out of the labeled block
            // therefore always means a view was missing.
            return new BottomTabBinding(
                (ConstraintLayout) rootView,
                bottomTabsHost,
                bottomTabContainer,
                bottomTabLayout,
                bottomTabTopDivider,
                bottomTabBottomDivider
            );
        }
        // Converts the numeric id into its resource name, so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
