/*
 * Binds a ShapeConstraintLayout root that has one ImageView child. inflate builds R.layout.r3 and
 * passes it to bind, which looks up the image by R.id.d9. bind then either wraps both views or
 * throws a NullPointerException naming that id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeImageLayoutBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Only bind calls this, after the image lookup has been checked for null.
     */
    private ShapeImageLayoutBinding(@NonNull ShapeConstraintLayout rootView,
                                    @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are only set once the caller adds the
        // view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attachToParent set to true requires a non-null
        // parent for addView below.
        View root = inflater.inflate(R.layout.r3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeImageLayoutBinding bind(@NonNull View rootView) {
        // One required view, so a single null check stands in for the labeled block used in the
        // multi-view bindings.
        int id = R.id.d9;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
        return new ShapeImageLayoutBinding((ShapeConstraintLayout) rootView, imageView);
    }
}
