/*
 * Binds the privacy choice layout: a shaped content container, a shaped cancel text, and lock and
 * public texts, under a ConstraintLayout root. The shaped widget types come from the
 * com.base.ui.shape package. inflate builds the tree and passes the root to bind, which resolves
 * each child by ID in order and throws on the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;

/**
 * Holds final references set once by bind; no other state is kept.
 */
public final class PrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * 布局
     */
    @NonNull
    public final ShapeConstraintLayout content;

    /**
     * 取消
     */
    @NonNull
    public final ShapeTextView cancel;

    /**
     * 私密
     */
    @NonNull
    public final TextView lock;

    /**
     * 公开
     */
    @NonNull
    public final TextView publicText;

    /**
     * Private; bind is the only caller, after checking every view for null.
     */
    private PrivacyBinding(@NonNull ConstraintLayout root, @NonNull ShapeConstraintLayout content,
            @NonNull ShapeTextView cancel, @NonNull TextView lock, @NonNull TextView publicText) {
        this.root = root;
        this.content = content;
        this.cancel = cancel;
        this.lock = lock;
        this.publicText = publicText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment give a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the explicit addView, which throws if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.privacy, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static PrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The content field is bound to the view with ID layout, which must be a
            // ShapeConstraintLayout, or the cast fails.
            id = R.id.layout;
            ShapeConstraintLayout content = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // The view with this ID must be a ShapeTextView or a subclass, or the cast fails.
            ShapeTextView cancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_lock;
            TextView lock = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.tv_public;
            TextView publicText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (publicText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a ConstraintLayout.
            return new PrivacyBinding((ConstraintLayout) rootView, content, cancel, lock, publicText);
        }
        // id still holds the first ID that was not found, and is shown here by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
