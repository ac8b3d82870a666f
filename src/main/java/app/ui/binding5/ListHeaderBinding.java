/*
 * Binds the list_header layout, a ConstraintLayout root with an ImageView, a RecyclerView, an
 * AppCompatImageView and a TextView. Both inflate overloads inflate the layout and pass the result
 * to bind. bind checks the four children in order and either builds the binding or throws with the
 * first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Filled from the view with id headerList. The field name and the id differ, so a layout
     * change must keep the headerList id.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final TextView label;

    private ListHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull AppCompatImageView actionIcon, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.list = list;
        this.actionIcon = actionIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only lends layout params to the inflated
        // root. The one-argument overload passes null and false, so its view gets no parent params
        // and stays unattached.
        View view = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.headerList);
            if (list == null) {
                id = R.id.headerList;
                break missingId;
            }
            // actionIcon must be an AppCompatImageView in the layout, while icon only needs to be
            // an ImageView. findChildViewById returns the found view typed by the assignment, so a
            // wrong widget type shows up as a ClassCastException rather than the missing-view
            // error.
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, R.id.actionIcon);
            if (actionIcon == null) {
                id = R.id.actionIcon;
                break missingId;
            }
            TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
            if (label == null) {
                id = R.id.label;
                break missingId;
            }
            return new ListHeaderBinding((ConstraintLayout) rootView, icon, list, actionIcon, label);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
