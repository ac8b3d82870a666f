/*
 * Binds the title bar layout: a ConstraintLayout root with a content frame and a TitleBar, found
 * by id in bind after either inflate path. getBaseContent exposes the frame under a second name. A
 * missing view makes bind throw with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.TitleBar;

import com.jalvedex.R;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TitleBar titleBar;

    private TitleBarBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentFrame, @NonNull TitleBar titleBar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same FrameLayout as the public contentFrame field.
     */
    @NonNull public FrameLayout getBaseContent() { return contentFrame; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. The addView below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.title_bar_app_databinding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id;
        // content_frame is checked before title_bar. The first null exits with id set to that
        // view's id and skips the return.
        missingId: {
        id = R.id.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
          break missingId;
        }

        id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
          break missingId;
        }

        // Requires a ConstraintLayout root, or the cast throws ClassCastException.
        return new TitleBarBinding((ConstraintLayout) rootView, contentFrame, titleBar);
        }
        // For example, an absent title bar gives a message ending in id/title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
