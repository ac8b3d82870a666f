/*
 * Binds layout_input_more, a LinearLayout root holding one ImInputMoreLayout with ID
 * input_more_layout. inflate creates the tree without attaching it, optionally adds it to parent,
 * and passes the root to bind. bind returns a binding only if that child is found and otherwise
 * throws a NullPointerException naming the ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.yy.im.chat.widget.ImInputMoreLayout;

/**
        * ViewBinding 布局包装类：layout_input_more
 *  */
public final class InputMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImInputMoreLayout moreLayout;

    private InputMoreBinding(@NonNull LinearLayout root, @NonNull ImInputMoreLayout moreLayout) {
        this.root = root;
        this.moreLayout = moreLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_input_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputMoreBinding bind(@NonNull View rootView) {
        int id = R.id.input_more_layout;
        // The search runs below rootView, and the result is checked before use, so a layout
        // without this ID fails here instead of later.
        ImInputMoreLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
        if (moreLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new InputMoreBinding((LinearLayout) rootView, moreLayout);
    }
}
