/*
 * Inflates or binds R.layout.b5 and exposes a ShapeTextView with id vg and a LiveMsgRecyclerView
 * with id om under a ConstraintLayout root. The inflate overloads end in bind, which checks vg and
 * then om. It throws naming whichever is missing first.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.module.live.ui.widget.LiveMsgRecyclerView;

import com.jalvedex.R;

public final class LiveMsgListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView jumpBtn;

    @NonNull
    public final LiveMsgRecyclerView liveMsgList;

    private LiveMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView jumpBtn,
            @NonNull LiveMsgRecyclerView liveMsgList) {
        this.rootView = rootView;
        this.jumpBtn = jumpBtn;
        this.liveMsgList = liveMsgList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attachToParent true then calls addView on it, so it
        // must not be null in that case.
        View root = inflater.inflate(R.layout.b5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveMsgListBinding bind(@NonNull View rootView) {
        // The button is checked before the list. If both are absent the error names vg, since the
        // second lookup never runs.
        int id = R.id.vg;
        ShapeTextView jumpBtn = ViewBindings.findChildViewById(rootView, id);
        if (jumpBtn != null) {
            id = R.id.om;
            // The declared type is applied to the returned view at this assignment. A view under
            // om that is not a LiveMsgRecyclerView fails with ClassCastException rather than
            // giving null.
            LiveMsgRecyclerView liveMsgList = ViewBindings.findChildViewById(rootView, id);
            if (liveMsgList != null) {
                return new LiveMsgListBinding((ConstraintLayout) rootView, jumpBtn, liveMsgList);
            }
        }
        // id holds om here if the button was found, otherwise vg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
