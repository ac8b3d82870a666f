/*
 * Binds an icon, a shaped button label and a description that are inflated directly into a
 * caller's parent. inflate attaches the icon_desc layout to that parent and binds the parent,
 * which then serves as the root. bind requires all three children and otherwise throws a
 * NullPointerException naming the first id missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

import java.util.Objects;

public final class IconDescBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ShapeTextView button;

    @NonNull
    public final TextView description;

    private IconDescBinding(@NonNull View rootView, @NonNull ImageView icon,
                     @NonNull ShapeTextView button, @NonNull TextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.button = button;
        this.description = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconDescBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // Lookups go icon, button, description. With the icon present but tv_btn absent, id
            // holds R.id.tv_btn at the break, and tv_desc is never checked.
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            ShapeTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The root is stored uncast, so any parent holding the three children is accepted.
            return new IconDescBinding(rootView, icon, button, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconDescBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with a non-null parent and no flag attaches the views, so the children are
        // found under parent rather than under the value inflate returns.
        inflater.inflate(R.layout.icon_desc, parent);
        return bind(parent);
    }
}
