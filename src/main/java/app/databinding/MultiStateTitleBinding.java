/*
 * Binds a layout whose ConstraintLayout root holds a content frame, a MultiStateView and a
 * TitleBar, found by id in bind after either inflate path. Two getters expose the frame and the
 * state view under base-prefixed names. A missing view makes bind throw with its resource name.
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

import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.layout.TitleBar;

import com.jalvedex.R;

public final class MultiStateTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final TitleBar titleBar;

    private MultiStateTitleBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentFrame, @NonNull MultiStateView multiStateView, @NonNull TitleBar titleBar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.multiStateView = multiStateView;
        this.titleBar = titleBar;
    }

    /**
     * getBaseContent and getBaseStateView return the same objects as the public fields
     * contentFrame and multiStateView. The title bar has no such getter.
     */
    @NonNull public FrameLayout getBaseContent() { return contentFrame; }
    @NonNull public MultiStateView getBaseStateView() { return multiStateView; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultiStateTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiStateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent gives layout params only. A true
        // attachToParent adds the view below and needs a non-null parent.
        View root = inflater.inflate(R.layout.multi_state_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiStateTitleBinding bind(@NonNull View rootView) {
        int id;
        // Checks run content_frame, then multi_state_view, then title_bar. The first null leaves
        // this block with id naming that view, bypassing the return.
        missingId: {
        id = R.id.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
          break missingId;
        }

        id = R.id.multi_state_view;
        MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
        if (multiStateView == null) {
          break missingId;
        }

        id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new MultiStateTitleBinding((ConstraintLayout) rootView, contentFrame, multiStateView,
            titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
