/*
 * Wraps the constraint_frame layout, exposing its ConstraintLayout root and one FrameLayout child.
 * Both inflate overloads build the view tree and pass it to bind, which finds the child and
 * returns an immutable holder; bind also works on a tree inflated elsewhere.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;

    private ConstraintFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
        this.root = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create layout params for the root; attaching
        // happens below, so a null parent is fine when attachToParent is false.
        View root = inflater.inflate(R.layout.constraint_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_vip_center;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            return new ConstraintFrameBinding((ConstraintLayout) rootView, frame);
        }
        // Reached only when the lookup failed; id still holds the searched ID, so the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
