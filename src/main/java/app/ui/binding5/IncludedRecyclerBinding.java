/*
 * Binds the views of R.layout.n9 after merging them into a parent the caller supplies. The parent
 * itself becomes the root, and the RecyclerView with id Oa is the one child field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import com.jalvedex.R;

public final class IncludedRecyclerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private IncludedRecyclerBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only this two-argument form exists, since the layout needs a real parent to go into.
     * requireNonNull fails fast with "parent" as its message.
     */
    @NonNull
    public static IncludedRecyclerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The layout's views are added straight into the parent, so the parent is bound.
        inflater.inflate(R.layout.n9, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludedRecyclerBinding bind(@NonNull View rootView) {
        int id = R.id.Oa;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // Without an Oa view under the given root, bind throws with that id's resource name.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludedRecyclerBinding(rootView, recyclerView);
    }
}
