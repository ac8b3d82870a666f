/*
 * Binds the photo_page layout, a CustomFrameLayout root holding one PhotoView. Inflation flows
 * into bind, which finds the PhotoView below the root and throws naming its resource if absent;
 * getRoot returns the custom root type rather than a plain View.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.hoho.yy.me.ui.widget.CustomFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPageBinding implements ViewBinding {
    @NonNull
    private final CustomFrameLayout rootView;

    @NonNull
    public final PhotoView photoView;

    private PhotoPageBinding(@NonNull CustomFrameLayout rootView, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public CustomFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static PhotoPageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the caller's flag alone decides whether parent gets the
        // view.
        View root = inflater.inflate(R.layout.photo_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPageBinding bind(@NonNull View rootView) {
        int id = R.id.photo_view;
        // Searches only views below the root, so a root that itself had this id would not match.
        PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a CustomFrameLayout; any other root type fails this cast.
        return new PhotoPageBinding((CustomFrameLayout) rootView, photoView);
    }
}
