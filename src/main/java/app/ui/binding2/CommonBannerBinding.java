/*
 * Wraps the common_banner layout, whose root is itself the banner image view, so there are no
 * children to look up. Inflation goes through the same sequence as the other bindings here:
 * inflate detached, optionally call addView, then call bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvedex.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommonBannerBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView root;

    @NonNull
    public final AppCompatImageView ivCommonBannerImg;

    private CommonBannerBinding(@NonNull AppCompatImageView rootView,
                                @NonNull AppCompatImageView ivCommonBannerImg) {
        this.root = rootView;
        this.ivCommonBannerImg = ivCommonBannerImg;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    @NonNull
    public static CommonBannerBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast is tried.
        Objects.requireNonNull(rootView, "rootView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) rootView;
        // The same view fills both root and ivCommonBannerImg; the cast above throws
        // ClassCastException for any other view type.
        return new CommonBannerBinding(appCompatImageView, appCompatImageView);
    }

    @NonNull
    public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.common_banner, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
