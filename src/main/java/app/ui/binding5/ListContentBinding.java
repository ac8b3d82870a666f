/*
 * Gives typed access to a layout whose root is a ConstraintLayout containing a RecyclerView and
 * two ShapeTextViews. Either inflate overload builds the view and passes it to bind. bind resolves
 * the three children in a fixed order, then returns the binding or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeTextView;

public final class ListContentBinding implements ViewBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ShapeTextView buttonOne;

    @NonNull
    public final ShapeTextView buttonTwo;

    @NonNull
    private final ConstraintLayout root;

    private ListContentBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list, @NonNull ShapeTextView buttonOne, @NonNull ShapeTextView buttonTwo) {
        this.root = root;
        this.list = list;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListContentBinding bind(@NonNull View view) {
        // Lookups run list, then buttonOne, then buttonTwo; the first null stops the chain and
        // falls through to the throw with id still set to that view's id.
        int id = R.id.om;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.au;
            ShapeTextView buttonOne = (ShapeTextView) ViewBindings.findChildViewById(view, id);
            if (buttonOne != null) {
                id = R.id.bu;
                ShapeTextView buttonTwo = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                if (buttonTwo != null) {
                    return new ListContentBinding((ConstraintLayout) view, list, buttonOne, buttonTwo);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout root's own layout attributes are not turned into
        // LayoutParams, so the caller decides the view's size when it adds the view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.t2, parent, false);
        // Adding happens here rather than inside LayoutInflater.inflate so that bind still
        // receives the layout root; a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
