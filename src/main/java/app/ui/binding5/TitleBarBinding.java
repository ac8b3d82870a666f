/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding an AppCompatImageView, a
 * ShapeView and an AppCompatTextView. inflate builds the layout detached and optionally adds it to
 * a parent. bind then resolves icon, badge and label in that order, returning the binding or
 * throwing with the first id it did not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeView;

public final class TitleBarBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon;

    /**
     * This ShapeView comes from com.common.ui.widget.my.shape, not com.base.ui.shape, so the view
     * in the layout must be that class for the cast in bind to succeed.
     */
    @NonNull
    public final ShapeView badge;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    private final ConstraintLayout root;

    private TitleBarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull ShapeView badge, @NonNull AppCompatTextView label) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View view) {
        // Each failure keeps the current id; if icon and badge resolve but label does not, the
        // exception names R.id.B1.
        int id = R.id.z1;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.A1;
            ShapeView badge = (ShapeView) ViewBindings.findChildViewById(view, id);
            if (badge != null) {
                id = R.id.B1;
                AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    // A root that is not a ConstraintLayout makes this cast throw
                    // ClassCastException instead of the NullPointerException used for missing
                    // children.
                    return new TitleBarBinding((ConstraintLayout) view, icon, badge, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.p1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
