/*
 * Gives typed access to the icon and label of the tab_item layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the layout, adds it to the parent only when
 * asked, and passes the new root to bind. bind finds iv_tab and then tv_tab; if either is absent
 * it throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final TextView tabText;

    private TabItemBinding2(@NonNull ConstraintLayout root, @NonNull ImageView tabIcon, @NonNull TextView tabText) {
        this.root = root;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent lends layout params only; the addView below
        // attaches when the flag is set.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding2 bind(@NonNull View view) {
        int id;
        id = R.id.iv_tab;
        ImageView tabIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (tabIcon != null) {
            id = R.id.tv_tab;
            TextView tabText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tabText != null) {
                // Reached only after both lookups succeed; the root is cast to ConstraintLayout
                // here.
                return new TabItemBinding2((ConstraintLayout) view, tabIcon, tabText);
            }
        }
        // With iv_tab absent, id still holds R.id.iv_tab and tv_tab is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
