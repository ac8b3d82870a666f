/*
 * Binds the recycler_list layout to a RecyclerView and a ShapeTextView, both required, with the
 * root kept as a ConstraintLayout. inflate passes the inflated root to bind. bind finds the list
 * first and then the text, and throws naming the first one that is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * This ShapeTextView is the com.common.ui.widget.my.shape class, not the com.base.ui.shape one
     * the other bindings here use, so the view behind R.id.action_button must be of this class.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView recyclerListText;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerList;

    /**
     * The parameters take the text before the list, the reverse of the lookup order in bind.
     */
    private RecyclerBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ShapeTextView recyclerListText,
            @androidx.annotation.NonNull RecyclerView recyclerList
    ) {
        this.rootView = rootView;
        this.recyclerListText = recyclerListText;
        this.recyclerList = recyclerList;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

        if (recyclerList != null) {
            id = R.id.action_button;
            ShapeTextView recyclerListText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

            if (recyclerListText != null) {
                return new RecyclerBinding((ConstraintLayout) rootView, recyclerListText, recyclerList);
            }
        }

        // If recycler_view is absent, id is still R.id.recycler_view here and action_button is
        // never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
