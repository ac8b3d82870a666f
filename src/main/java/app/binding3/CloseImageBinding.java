/*
 * Wraps the close_image layout, whose single view is the root CloseImageView, exposed both through
 * getRoot and as closeImage. Both inflate paths end in bind, which checks for null and then casts
 * the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoho.base.ui.widget.CloseImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;

public final class CloseImageBinding implements ViewBinding {
    @NonNull
    private final CloseImageView rootView;

    @NonNull
    public final CloseImageView closeImage;

    private CloseImageBinding(@NonNull CloseImageView rootView,
            @NonNull CloseImageView closeImage) {
        this.rootView = rootView;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public CloseImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CloseImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CloseImageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.close_image, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null; inflate
            // always passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloseImageBinding bind(@NonNull View rootView) {
        // A null root fails fast here, before the cast, with a NullPointerException carrying the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CloseImageView closeImage = (CloseImageView) rootView;

        return new CloseImageBinding((CloseImageView) rootView, closeImage);
    }
}
