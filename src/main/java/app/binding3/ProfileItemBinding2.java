/*
 * Binds the profile item layout, a LinearLayoutCompat root containing a ConstraintLayout, two
 * AppCompatImageViews and two TextViews, and exposes each child as a final field. inflate builds
 * the root from R.layout.profile_item_2 and passes it to bind. bind looks up the five children in
 * order and only then creates the binding through the private constructor. Any missing child ends
 * the process with a NullPointerException naming that child's resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * Implements ViewBinding, so getRoot returns the LinearLayoutCompat that holds all the other
 * views.
 */
public final class ProfileItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * Found under profile_item_container, the first lookup in bind.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Found under profile_item_avatar, the second lookup.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * Found under profile_item_icon, looked up after the avatar.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ProfileItemBinding2(@NonNull LinearLayoutCompat root,
                               @NonNull ConstraintLayout container,
                               @NonNull AppCompatImageView avatarImage,
                               @NonNull AppCompatImageView iconImage,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ProfileItemBinding2 bind(@NonNull View view) {
        // No casts are written here because findChildViewById is generic, so each result type is
        // inferred from its variable. id is reassigned before every lookup, so if the icon is
        // missing the message reports profile_item_icon and the title and subtitle are never
        // searched.
        int id = R.id.profile_item_container;
        ConstraintLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.profile_item_avatar;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = R.id.profile_item_icon;
                AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.profile_item_title;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.profile_item_subtitle;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            // The root is cast to LinearLayoutCompat only after all five children
                            // are found.
                            return new ProfileItemBinding2((LinearLayoutCompat) view, container, avatarImage, iconImage,
                                    titleText, subtitleText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProfileItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attach set to false so the parent can provide layout params. addView then
        // attaches the view when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
