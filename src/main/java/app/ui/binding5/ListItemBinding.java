/*
 * Binds list_item_app_ui_binding5, whose ShapeConstraintLayout root holds a RecyclerView and an
 * image. bind resolves both children by ID and fails with a NullPointerException naming the first
 * one that is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * This is a child found by the root_image ID, not the root view; getRoot returns the layout
     * itself.
     */
    @NonNull
    public final AppCompatImageView rootImage;

    private ListItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull AppCompatImageView rootImage) {
        this.rootView = rootView;
        this.listView = listView;
        this.rootImage = rootImage;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. addView below attaches the root when
        // requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.list_item_app_ui_binding5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // root_image is checked before list_view, so when both are absent the exception names
            // root_image.
            id = R.id.root_image;
            AppCompatImageView rootImage = ViewBindings.findChildViewById(rootView, id);
            if (rootImage == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a wrong root type surfaces as
            // ClassCastException rather than as a missing-ID error.
            return new ListItemBinding((ShapeConstraintLayout) rootView, listView, rootImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
