/*
 * Binds a small layout made of an icon image and count and name texts under a ConstraintLayout
 * root. inflate creates the views and passes the root to bind, which finds the three children by
 * ID in order and throws on the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

/**
 * Each field is final and set once by bind, so a returned instance never holds a null view.
 */
public final class IconCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * 图标
     */
    @NonNull
    public final ImageView icon;

    /**
     * 数量
     */
    @NonNull
    public final TextView count;

    /**
     * 名称
     */
    @NonNull
    public final TextView name;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private IconCountBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView count, @NonNull TextView name) {
        this.root = root;
        this.icon = icon;
        this.count = count;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false produces a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach; when attachToParent is true, addView does it and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.icon_count, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static IconCountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup; if, say, tv_count is absent, id still holds
            // tv_count when the block exits.
            id = R.id.iv_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
            return new IconCountBinding((ConstraintLayout) rootView, icon, count, name);
        }
        // getResourceName converts the saved ID into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
