/*
 * Binds the item_image_text layout. bind finds an icon and four text views under the root in a
 * fixed order and stores them in public final fields, and the inflate methods create the layout
 * and call bind. Its fields match those of the image_texts binding, but each is looked up under a
 * different ID, and count is read from item_detail.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ItemImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView count;

    private ItemImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,  @NonNull TextView time, @NonNull TextView count) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.count = count;
    }

    @NonNull
    public static ItemImageTextBinding bind(@NonNull View view) {
        // Each step reassigns id before its lookup, so on failure id names the first absent view;
        // with icon, title and subtitle present but item_time absent, the message ends in the
        // item_time resource name.
        int id = R.id.item_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.item_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.item_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.item_time;
                    TextView time = ViewBindings.findChildViewById(view, id);
                    if (time != null) {
                        id = R.id.item_detail;
                        TextView count = ViewBindings.findChildViewById(view, id);
                        if (count != null) {
                            // Reached only when all five lookups succeeded; the root cast happens
                            // last, so a non-ConstraintLayout root that has every child fails here
                            // with ClassCastException.
                            return new ItemImageTextBinding((ConstraintLayout) view, icon, title, subtitle, time, count);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemImageTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView below attaches it when asked, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
