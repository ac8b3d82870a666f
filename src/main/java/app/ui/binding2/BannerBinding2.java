/*
 * Binds the banner2 layout, holding its ConstraintLayout root and a single required
 * AppCompatImageView. Both inflate overloads create the tree and hand it to bind, the one place
 * where the child is looked up and checked.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class BannerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bannerImage;

    private BannerBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens by hand below. Passing
        // attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.banner2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding2 bind(@NonNull View rootView) {
        int id = R.id.banner_image;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. So banner_image must sit below the root and cannot be the root.
        AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new BannerBinding2((ConstraintLayout) rootView, bannerImage);
    }
}
