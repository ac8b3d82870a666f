/*
 * Binds views that are inflated straight into a caller's parent. inflate adds them to the parent
 * and then binds the parent itself, so the parent becomes the binding's root. bind needs a
 * FrameLayout and a ViewStub under that root and throws a NullPointerException naming the first id
 * not found.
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

public final class FrameStubBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ViewStub errorStub;

    private FrameStubBinding(@NonNull View rootView, @NonNull FrameLayout frame,
                      @NonNull ViewStub errorStub) {
        this.rootView = rootView;
        this.frame = frame;
        this.errorStub = errorStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameStubBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // The frame is checked before the stub, so if both are absent the message names
            // fl_root.
            id = R.id.fl_root;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.vs_error_layout;
            ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
            if (errorStub == null) {
                break missingId;
            }

            // The root is kept as a plain View with no cast, so any view containing both children
            // can be bound.
            return new FrameStubBinding(rootView, frame, errorStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameStubBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the views to a non-null parent, which is why bind
        // receives parent rather than the returned view. There is no overload without a parent.
        inflater.inflate(R.layout.frame_stub, parent);
        return bind(parent);
    }
}
