/*
 * Binds an avatar image, two text views and a divider from R.layout.item_profile under a
 * ConstraintLayout root. inflate inflates the layout and then calls bind, the one place where ids
 * are resolved. bind is also used directly when a caller already has the tree. Each lookup either
 * yields a view or throws NullPointerException naming the id. The private constructor is reached
 * only after all four views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.item_profile: the views that its callers use, under a ConstraintLayout root.
 */
public final class ItemProfileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The divider is held as a plain View, so any view type under divider_view satisfies the
     * lookup.
     */
    @NonNull
    public final View dividerView;

    private ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout is returned on every call; this is the object that was passed
        // to bind.
        return rootView;
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent with a parent adds the root directly after inflation, and bind
        // runs on the attached tree.
        View root = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups is avatar, subtitle, title, divider. For example, if both
        // subtitle_text and divider_view were absent, the message would name only subtitle_text,
        // because the bind stops there.
        id = R.id.avatar_image;
        AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.subtitle_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.divider_view;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The subtitle is passed before the title, matching the constructor. Both are
        // AppCompatTextView, so swapping them would compile but would point each field at the
        // wrong view.
        return new ItemProfileBinding((ConstraintLayout) rootView, avatarImage, subtitleText, titleText, dividerView);
    }
}
