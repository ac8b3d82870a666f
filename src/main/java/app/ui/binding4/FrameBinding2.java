/*
 * Wraps the layout_frame view tree. inflate or inflateWithParent creates it, and bind finds its
 * one required FrameLayout child. bind throws if that child is absent or if the root is not a
 * ConstraintLayout.
 */
package app.ui.binding4;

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

/**
 * View binding for the layout {@code layout_frame}.
 */
public final class FrameBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private FrameBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. Any attachment is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameBinding2 bind(@NonNull View view) {
        // 将布局文件的视图绑定到 ViewBinding。
        int id = R.id.frame_container;
        // The search covers the descendants of view, not view itself, and yields null when no
        // descendant has frame_container.
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame == null) {
            // 错误：缺少所需的视图，发送 NullPointerException 消息以通知开发人员视图的 ID。
            String resourceName = view.getResources().getResourceName(id);
            // The message carries the full resource name, ending in id/frame_container for this
            // lookup.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
        return new FrameBinding2((ConstraintLayout) view, frame);
    }
}
