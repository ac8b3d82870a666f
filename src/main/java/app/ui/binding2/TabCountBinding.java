/*
 * Binds a count text and a tab label from the tab_count layout. inflateInto inflates the layout
 * into a required parent and binds that parent, which becomes the root. bind alone looks up
 * tv_number_count, then tv_tab_text, and throws a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabCountBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView numberCount;
    @NonNull
    public final TextView tabText;

    private TabCountBinding(@NonNull View root, @NonNull TextView numberCount,
                            @NonNull TextView tabText) {
        this.root = root;
        this.numberCount = numberCount;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabCountBinding bind(@NonNull View view) {
        int id;
        id = R.id.tv_number_count;
        TextView numberCount = (TextView) ViewBindings.findChildViewById(view, id);
        if (numberCount != null) {
            id = R.id.tv_tab_text;
            TextView tabText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tabText != null) {
                // The root keeps the caller's view uncast, so it may be any container holding both
                // IDs.
                return new TabCountBinding(view, numberCount, tabText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabCountBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a parent given, the inflated views are attached to it at once, so the parent is
        // what holds the IDs to bind.
        inflater.inflate(R.layout.tab_count, parent);
        return TabCountBinding.bind(parent);
    }
}
