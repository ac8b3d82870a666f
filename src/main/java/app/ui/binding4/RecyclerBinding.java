package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.user.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the recycler_list layout, which needs exactly two children besides the ConstraintLayout
 * root.
 */
public final class RecyclerBinding implements ViewBinding {

    @annotation.NonNull
    private final ConstraintLayout rootView;

    @annotation.NonNull
    public final ShapeTextView recyclerListText;

    @annotation.NonNull
    public final RecyclerView recyclerList;

    private RecyclerBinding(
            @annotation.NonNull ConstraintLayout rootView,
            @annotation.NonNull ShapeTextView recyclerListText,
            @annotation.NonNull RecyclerView recyclerList
    ) {
        this.rootView = rootView;
        this.recyclerListText = recyclerListText;
        this.recyclerList = recyclerList;
    }

    @annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static RecyclerBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static RecyclerBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout parameters. Attaching happens afterwards, and only if
        // requested, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static RecyclerBinding bind(@annotation.NonNull View rootView) {
        // The list is looked up before the text, but the constructor takes the text first. Keep
        // the argument order below in step with the constructor when either changes.
        int id = R.id.recycler_view;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

        if (recyclerList != null) {
            id = R.id.action_button;
            ShapeTextView recyclerListText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

            if (recyclerListText != null) {
                return new RecyclerBinding((ConstraintLayout) rootView, recyclerListText, recyclerList);
            }
        }

        // id names whichever of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
