/*
 * Turns the bind_phone layout into a typed holder for its root ConstraintLayout and four child
 * views. Either inflate overload creates the view tree and passes it to bind. bind can also be
 * called on a tree inflated elsewhere; it looks each child up by resource ID and fails on the
 * first one it cannot find. The instance only keeps references, so its views belong to whatever
 * hierarchy the caller puts the root in.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhoneCodeLayout;
import com.hoho.base.ui.widget.BindPhoneLayout;

import com.jalvedex.R;

public final class BindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BindPhoneCodeLayout codeLayout;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final BindPhoneLayout phoneLayout;

    /**
     * This is a different ShapeTextView class from the one confirmButton uses, so it is written
     * with its full name because the import already claims the short name.
     */
    @NonNull
    public final com.common.ui.widget.my.shape.ShapeTextView shapeButton;

    private BindPhoneBinding(@NonNull ConstraintLayout root, @NonNull ShapeTextView confirmButton, @NonNull BindPhoneCodeLayout codeLayout, @NonNull BindPhoneLayout phoneLayout, @NonNull com.common.ui.widget.my.shape.ShapeTextView shapeButton) {
        this.root = root;
        this.codeLayout = codeLayout;
        this.confirmButton = confirmButton;
        this.phoneLayout = phoneLayout;
        this.shapeButton = shapeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater build the root's layout params from
        // parent; attaching is done separately below, and attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View view) {
        int id;
        // id holds the ID looked up most recently, so leaving this labelled block early lets the
        // message below name the first missing view; reordering the lookups changes which view is
        // reported when several are absent.
        missingId: {
            id = R.id.confirmButton;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton != null) {
                id = R.id.codeLayout;
                BindPhoneCodeLayout codeLayout = ViewBindings.findChildViewById(view, id);
                if (codeLayout != null) {
                    id = R.id.phoneLayout;
                    BindPhoneLayout phoneLayout = ViewBindings.findChildViewById(view, id);
                    if (phoneLayout != null) {
                        id = R.id.shapeButton;
                        com.common.ui.widget.my.shape.ShapeTextView shapeButton = ViewBindings.findChildViewById(view, id);
                        if (shapeButton != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new BindPhoneBinding((ConstraintLayout) view, confirmButton, codeLayout, phoneLayout, shapeButton);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
