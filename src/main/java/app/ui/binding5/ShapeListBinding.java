/*
 * Binds the shape_list layout, whose root is itself a ShapeConstraintLayout rather than a plain
 * ConstraintLayout. bind finds a title, a shaped text, a RecyclerView, an icon and a count text
 * beneath it, and the inflate methods create the layout and call bind. All five children are
 * required and checked in a fixed order.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class ShapeListBinding implements ViewBinding {
    /**
     * Typed as ShapeConstraintLayout, so getRoot can return that type directly and callers need no
     * cast.
     */
    @NonNull
    private final ShapeConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView countText;

    private ShapeListBinding(@NonNull ShapeConstraintLayout root, @NonNull TextView titleText, @NonNull ShapeTextView shapeText, @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage, @NonNull TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.shapeText = shapeText;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.countText = countText;
    }

    @NonNull
    public static ShapeListBinding bind(@NonNull View view) {
        // id is updated before each lookup and read on failure; for example, with title, shaped
        // text and recycler present but shape_list_icon absent, the message names shape_list_icon.
        int id = R.id.shape_list_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.shape_list_shape_text;
            ShapeTextView shapeText = ViewBindings.findChildViewById(view, id);
            if (shapeText != null) {
                id = R.id.shape_list_recycler;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.shape_list_icon;
                    ImageView iconImage = ViewBindings.findChildViewById(view, id);
                    if (iconImage != null) {
                        id = R.id.shape_list_count;
                        TextView countText = ViewBindings.findChildViewById(view, id);
                        if (countText != null) {
                            // The root is cast to ShapeConstraintLayout only after all five
                            // children are found; a root of any other type fails here with
                            // ClassCastException.
                            return new ShapeListBinding((ShapeConstraintLayout) view, titleText, shapeText, recyclerView, iconImage, countText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShapeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShapeListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; addView below attaches the root and needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.shape_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot, which Java allows as a covariant
     * override.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }
}
