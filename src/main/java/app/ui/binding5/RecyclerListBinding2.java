/*
 * Binds a layout with a ShapeConstraintLayout root to a RecyclerView, a ShapeTextView and an
 * ImageView. inflate creates the view from recycler_list2_app_ui_binding5_recyclerlist2 and passes
 * it to bind. bind checks each id in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import app.R;

public final class RecyclerListBinding2 implements ViewBinding {
    /**
     * The inflated view itself, returned by getRoot.
     */
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ShapeTextView emptyText;

    @NonNull
    public final ImageView headerImage;

    private RecyclerListBinding2(
            @NonNull ShapeConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerList,
            @NonNull ShapeTextView emptyText,
            @NonNull ImageView headerImage) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
        this.headerImage = headerImage;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This layout resource is named recycler_list2_app_ui_binding5_recyclerlist2, not after
        // the class. Inflating detached means the returned view is the root that bind expects.
        View view = inflater.inflate(R.layout.recycler_list2_app_ui_binding5_recyclerlist2, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View view) {
        // The order is list, empty text, then header image, so a missing RecyclerView is reported
        // even if the others are also absent.
        int id = R.id.recycler_list;
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
        if (recyclerList != null) {
            id = R.id.empty_text;
            ShapeTextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText != null) {
                id = R.id.header_image;
                ImageView headerImage = ViewBindings.findChildViewById(view, id);
                if (headerImage != null) {
                    // The root element of the layout must be a ShapeConstraintLayout, or this cast
                    // throws ClassCastException.
                    return new RecyclerListBinding2(
                            (ShapeConstraintLayout) view,
                            recyclerList,
                            emptyText,
                            headerImage);
                }
            }
        }
        // id names the step whose lookup returned null, for example R.id.empty_text if only the
        // RecyclerView was found.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
