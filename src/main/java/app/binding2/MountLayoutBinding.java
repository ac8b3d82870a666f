/*
 * Wraps the mount_layout layout, whose root view is itself a MountIntoLayout and has no child
 * looked up by id. bind only checks the root for null and casts it, so the binding exposes that
 * same view through both getRoot and container. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.MountIntoLayout;

import java.util.Objects;

import com.jalvedex.R;

public final class MountLayoutBinding implements ViewBinding {
    @NonNull
    private final MountIntoLayout rootLayout;

    @NonNull
    public final MountIntoLayout container;

    private MountLayoutBinding(@NonNull MountIntoLayout rootLayout, @NonNull MountIntoLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public MountIntoLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MountLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView. Without this check the cast would
        // accept null and a binding would wrap a null view.
        Objects.requireNonNull(rootView, "rootView");
        MountIntoLayout root = (MountIntoLayout) rootView;
        // Both constructor arguments are the same instance, so container and getRoot always return
        // one view.
        return new MountLayoutBinding(root, root);
    }

    @NonNull
    public static MountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // The parent only supplies layout params; it receives the view only when
        // shouldAttachToParent is true.
        View root = inflater.inflate(R.layout.mount_layout, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
