/*
 * Inflates the tab_item layout straight into a parent and binds its text view and ShapeView line.
 * Unlike the other bindings, the root kept here is the parent itself, not the inflated layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

import java.util.Objects;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView tabText;

    @NonNull
    public final ShapeView tabLine;

    private TabItemBinding(@NonNull View rootView,
                           @NonNull TextView tvTabText,
                           @NonNull ShapeView viewTabLine) {
        this.root = rootView;
        this.tabText = tvTabText;
        this.tabLine = viewTabLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabItemBinding inflateInto(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is parent, before inflation runs.
        Objects.requireNonNull(parent, "parent");
        // This inflate overload attaches to parent and returns parent, so the binding is built on
        // parent and getRoot returns it. The text and line are then looked up anywhere under
        // parent.
        inflater.inflate(R.layout.tab_item, parent);
        return bind(parent);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tvTabText;
        TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
        if (tvTabText != null) {
            id = R.id.viewTabLine;
            ShapeView  viewTabLine= ViewBindings.findChildViewById(rootView, id);
            if (viewTabLine != null) {
                // No cast here, so bind accepts any View as its root.
                return new TabItemBinding(rootView,
                        tvTabText,
                        viewTabLine);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
