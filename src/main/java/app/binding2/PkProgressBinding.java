/*
 * Wraps the pk_progress layout, whose single root view is a LivePkProgress. No children are looked
 * up by id: bind null-checks and casts the root, then stores it as both rootLayout and container.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and call bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.LivePkProgress;

import java.util.Objects;

import com.jalvedex.R;

public final class PkProgressBinding implements ViewBinding {
    @NonNull
    private final LivePkProgress rootLayout;

    @NonNull
    public final LivePkProgress container;

    private PkProgressBinding(@NonNull LivePkProgress rootLayout, @NonNull LivePkProgress container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public LivePkProgress getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PkProgressBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView on a null argument; a non-null
        // root of another type fails instead at the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        LivePkProgress root = (LivePkProgress) rootView;
        // The same view fills both fields, so container and getRoot refer to one object.
        return new PkProgressBinding(root, root);
    }

    @NonNull
    public static PkProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // attachToRoot is false so that inflate returns the LivePkProgress root rather than the
        // parent, which keeps the cast in bind valid when a parent is supplied.
        View root = inflater.inflate(R.layout.pk_progress, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
