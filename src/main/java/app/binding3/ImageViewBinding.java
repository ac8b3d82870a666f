/*
 * Binds the image_view layout, whose root element is itself the only bound view, an
 * AppCompatImageView. bind does no ID lookup at all: it stores the same root object both as the
 * private root and as the public imageView field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import api.R;

public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;
    @NonNull
    public final AppCompatImageView imageView;
    private ImageViewBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the image view itself and not the parent it
        // may later be added to by hand.
        View root = inflater.inflate(R.layout.image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        // With no child to look up, this is the only null check; a null rootView fails here with
        // the message "rootView" before either cast.
        Objects.requireNonNull(rootView, "rootView");
        // Both arguments are the same object, so imageView == getRoot(). The casts throw
        // ClassCastException if the root is not an AppCompatImageView.
        return new ImageViewBinding((AppCompatImageView) rootView, (AppCompatImageView) rootView);
    }
}
