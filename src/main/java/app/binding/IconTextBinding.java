/*
 * Binds the layout_icon_text layout, whose children are inflated straight into a caller-supplied
 * container, to an icon and two text views. inflate adds the layout's content to parent and then
 * calls bind on parent itself, so the binding's root is the caller's container rather than a new
 * view. bind checks the three IDs in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

/**
        * ViewBinding 布局包装类：layout_icon_text
 *  */
public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private IconTextBinding(
            @NonNull View root,
            @NonNull ImageView iconView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this inflate call attaches the content to parent. The result is
        // not kept because the children are looked up from parent next.
        inflater.inflate(R.layout.layout_icon_text, parent);
        return bind(parent);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding that lookup's ID, which the code after
        // the block reports.
        missingId: {
            id = R.id.item_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.item_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new IconTextBinding(rootView, iconView, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
