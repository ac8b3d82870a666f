/*
 * Binds the error_layout views by inflating them straight into a parent the caller gives, and that
 * parent then serves as the binding's root. Unlike the inflate methods in the other bindings,
 * there is no detached form: parent is required and is what getRoot returns. bind then finds
 * fl_root and vs_error_layout beneath it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

public final class ErrorLayoutBinding implements ViewBinding {
    /**
     * This is typed as a plain View because the root is whatever parent was passed in, not a view
     * taken from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ViewStub vsErrorLayout;

    private ErrorLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flRoot,
            @NonNull ViewStub vsErrorLayout) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.vsErrorLayout = vsErrorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent and returns parent. The
        // return value is ignored, and parent itself is bound.
        inflater.inflate(R.layout.error_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            id = R.id.fl_root;
            FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            id = R.id.vs_error_layout;
            // Only the stub object is stored here. The field keeps pointing at that stub even
            // after a caller inflates it.
            ViewStub vsErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (vsErrorLayout == null) {
                break missingId;
            }

            // No cast is needed, because the root is kept as a plain View.
            return new ErrorLayoutBinding(rootView, flRoot, vsErrorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
