/*
 * Binds the image_text_2 layout, a ConstraintLayout holding two image views and two text views, to
 * typed fields. inflate builds the tree and passes the root to bind. bind looks up app_image,
 * image, title_text and subtitle_text in that order. It builds the binding only if all four are
 * found, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * view绑定：com.jalvedex.R.layout.image_text_2
 */
public final class ImageTextBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView appImage;

    /**
     * Declared as a plain ImageView rather than AppCompatImageView, so only ImageView members are
     * reachable through it without a cast.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ImageTextBinding2(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatImageView appImage,
                              @NonNull ImageView image,
                              @NonNull AppCompatTextView titleText,
                              @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.appImage = appImage;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes root the layout's own top view, which bind expects. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(com.jalvedex.R.layout.image_text_2, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        int id;
        // The id variable tracks the current lookup, so breaking out of this block lets the throw
        // below name the exact missing view. If title_text is absent, for example, the message
        // names title_text and subtitle_text is never searched.
        missingId: {
            id = com.jalvedex.R.id.app_image;
            AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
            if (appImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
            } else { break missingId; }

            // The root is cast to ConstraintLayout here, after all four lookups succeed, and
            // throws ClassCastException on any other root type.
            return new ImageTextBinding2((ConstraintLayout) rootView, appImage, image, titleText, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
