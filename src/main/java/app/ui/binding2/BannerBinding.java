/*
 * Wraps a view that is itself the banner image, so the root and bannerImage refer to the same
 * ImageView. There are no children to look up, so bind can fail only on a null root or on a root
 * that is not an ImageView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

import java.util.Objects;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView bannerImage;

    private BannerBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException for any other view type; the same object then fills
        // both constructor slots.
        ImageView bannerImage = (ImageView) rootView;
        return new BannerBinding(bannerImage, bannerImage);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to size layout params here; the view is attached by addView
        // below, and only when asked.
        View root = inflater.inflate(R.layout.banner_app_ui_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
