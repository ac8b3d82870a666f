/*
 * Inflates or wraps the item layout and resolves its five child views by id into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads lead into bind, which checks
 * the views one at a time and throws at the first one it cannot find. getRoot returns the layout's
 * ConstraintLayout root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and every instance
 * holds five non-null views.
 */
public final class ItemBinding implements ViewBinding {

    /**
     * Root of the item layout. bind casts it instead of looking it up, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only bind calls this, passing arguments in this parameter order. avatarImage and iconImage
     * are both ImageView, and titleText and subtitleText are both TextView, so a swapped argument
     * would still compile.
     */
    private ItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarImage,
            @NonNull View divider,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent as false, so the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. Passing false makes the inflater return the
        // item root rather than parent.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            // A caller that passes attachToParent as true must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so when a lookup fails it names the first missing
        // view. For example, if item_divider is missing, id stays R.id.item_divider.
        int id;
        id = R.id.item_avatar_image;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.item_icon_image;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.item_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.item_subtitle_text;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // The root is cast, not looked up, so a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new ItemBinding(
                                    (ConstraintLayout) rootView,
                                    avatarImage,
                                    divider,
                                    iconImage,
                                    titleText,
                                    subtitleText
                            );
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName puts the missing view's
        // resource name in the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }
}
