/*
 * Binds the frame_app_binding3 layout, a ConstraintLayout root with one FrameLayout child,
 * frameContainer. Inflation always goes through bind, which needs only that single lookup and so
 * skips the labeled block used for longer layouts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    private FrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching, when asked, happens on the next
        // lines.
        View root = inflater.inflate(R.layout.frame_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        int id = R.id.frame_container;
        // Null means no view below the root carries frame_container, or the root is not a view
        // group.
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            // Turns the numeric id into its full resource name so the error names the missing
            // view, for example one ending in id/frame_container.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FrameBinding((ConstraintLayout) rootView, frameContainer);
    }
}
