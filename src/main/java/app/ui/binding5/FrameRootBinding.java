package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;

/**
 * Wraps only the root FrameLayout. No child views are looked up.
 */
public final class FrameRootBinding implements c_2 {
    @e0_2
    private final FrameLayout rootLayout;

    private FrameRootBinding(@e0_2 FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @e0_2
    public static FrameRootBinding bind(@e0_2 View rootView) {
        // A null root fails here with the message "rootView" instead of later inside the cast.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a FrameLayout throws ClassCastException.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new FrameRootBinding(rootLayout);
    }

    @e0_2
    public static FrameRootBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static FrameRootBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and attached below only when asked.
        View root = inflater.inflate(ResourceIds.Layout2.frameRoot, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @e0_2
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
