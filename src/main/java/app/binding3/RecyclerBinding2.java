/*
 * Wraps the recycler_2 layout, a ConstraintLayout holding one required RecyclerView.
 * inflateAttached inflates it, optionally attaches it and calls bind. bind looks up the list by id
 * and throws a NullPointerException naming that id if the list is missing.
 */
package app.binding3;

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

/** Generated Binding for {@code recycler_2}. */
public final class RecyclerBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind rejects any other root type with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    private RecyclerBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return RecyclerBinding2.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.recycler_2;
        // Passing root without attaching returns the layout's own root while letting root supply
        // LayoutParams for it.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull final View rootView) {
        final RecyclerView listView;
        final int listViewId = R.id.recycler_list_view;
        // findChildViewById searches rootView's descendants and gives null on a miss.
        listView = ViewBindings.findChildViewById(rootView, listViewId);
        if (listView == null) {
            final String missingId = rootView.getResources().getResourceName(listViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RecyclerBinding2((ConstraintLayout) rootView, listView);
    }
}
