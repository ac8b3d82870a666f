/*
 * Binds the image_texts layout. The inflate methods inflate it and hand the root to bind, which
 * looks up one image and four text views below the root and keeps them as public final fields for
 * callers to fill. Lookups run in a fixed order and stop at the first miss, so a binding is
 * returned only when all five views are present.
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

public final class ImageTextsBinding implements ViewBinding {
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

    private ImageTextsBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,       @NonNull TextView time, @NonNull TextView count) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.count = count;
    }

    @NonNull
    public static ImageTextsBinding bind(@NonNull View view) {
        // id holds the ID of the lookup in progress, so when a nested check fails it names the
        // first missing view; for example, if icon and title are found but subtitle is not, id is
        // image_texts_subtitle when control reaches the throw.
        int id = R.id.image_texts_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.item_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.image_texts_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.item_detail;
                    TextView time = ViewBindings.findChildViewById(view, id);
                    if (time != null) {
                        id = R.id.item_label;
                        TextView count = ViewBindings.findChildViewById(view, id);
                        if (count != null) {
                            // The root is cast only after all five views are found, so a root of
                            // the wrong type raises ClassCastException rather than the
                            // missing-view error.
                            return new ImageTextsBinding((ConstraintLayout) view, icon, title, subtitle, time, count);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageTextsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageTextsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout parameters here; with attachToParent true it must
        // be non-null, since it is used for addView.
        View root = inflater.inflate(R.layout.image_texts, parent, false);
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
