/*
 * Binds the recycler_app_ui_binding5 layout, whose root view is itself the RecyclerView, so
 * getRoot() and recyclerView return the same object. bind does no child lookup; it checks rootView
 * for null and casts it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding2(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent only lends layout params here. A true attachToParent
        // with a null parent fails at addView.
        View view = inflater.inflate(R.layout.recycler_app_ui_binding5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root of any other type throws ClassCastException here. The same reference fills
            // both constructor arguments.
            RecyclerView view = (RecyclerView) rootView;
            return new RecyclerBinding2(view, view);
        }
    }
}
