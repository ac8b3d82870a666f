/*
 * Binds the live_msg layout, a ConstraintLayout root holding a ShapeTextView and a
 * LiveMsgRecyclerView. The inflate overloads inflate the layout and hand it to bind. bind looks up
 * shapeText, then msgList, and either returns the binding or throws a NullPointerException with
 * the resource name of the first one absent.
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

public final class LiveMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final LiveMsgRecyclerView msgList;

    private LiveMsgBinding(@NonNull ConstraintLayout root, @NonNull ShapeTextView shapeText, @NonNull LiveMsgRecyclerView msgList) {
        this.root = root;
        this.shapeText = shapeText;
        this.msgList = msgList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. The caller's attachToParent flag decides
        // whether addView runs, and that path requires a non-null parent.
        View view = inflater.inflate(R.layout.live_msg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveMsgBinding bind(@NonNull View rootView) {

        int id;
        // A failed lookup assigns id and breaks to the shared throw after the block. A successful
        // run returns from inside the block, so the throw is never reached on success.
        missingId:
        {
            ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.shapeText);
            if (shapeText == null) {
                id = R.id.shapeText;
                break missingId;
            }
            LiveMsgRecyclerView msgList = ViewBindings.findChildViewById(rootView, R.id.msgList);
            if (msgList == null) {
                id = R.id.msgList;
                break missingId;
            }
            return new LiveMsgBinding((ConstraintLayout) rootView, shapeText, msgList);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
