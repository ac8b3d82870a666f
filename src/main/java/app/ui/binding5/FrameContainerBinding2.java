/*
 * Inflates or binds the R.layout.x1 layout, whose ConstraintLayout root wraps a FrameLayout with
 * id za. inflate hands its view to bind, which checks only for that one child.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class FrameContainerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * contentLayout is never looked up. bind fills it with the root view, so it is the same object
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private FrameContainerBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding2 bind(@NonNull View rootView) {
        int id = R.id.za;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        // A missing za child stops binding with a NullPointerException whose message carries the
        // resource name of za.
        if (frameContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // The one cast root is passed twice, as rootView and as contentLayout. A root that is not
        // a ConstraintLayout fails at the cast with ClassCastException.
        return new FrameContainerBinding2(contentLayout, frameContainer, contentLayout);
    }
}
