/*
 * Binds the imageCard layout by keeping its ConstraintLayout root and three image views in final
 * fields. inflate and inflateWithParent inflate the layout and pass its root to bind. bind looks
 * up firstImage, secondImage and image in that order and throws on the first one that is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/** A view binding class for the layout <code>imageCard</code>. */
public final class ImageCardBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ConstraintLayout root;

  @NonNull public final AppCompatImageView firstImage;

  @NonNull public final ImageView image;

  @NonNull public final AppCompatImageView secondImage;

  /**
   * Parameter order (firstImage, secondImage, image) differs from field order. firstImage and
   * secondImage share a type, so swapping them at the call site would still compile.
   */
  private ImageCardBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull ImageView image) {
    this.root = root;
    this.firstImage = firstImage;
    this.image = image;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static ImageCardBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so rootView is always the inflated layout root that bind expects; the
    // optional addView then attaches it.
    @NonNull final View rootView = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets a failed search leave the missing view's ID for the
      // error message.
      id = R.id.firstImage;
      final AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      final AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // image is typed as a plain ImageView, so an AppCompatImageView with this ID also matches
      // because it is a subclass.
      id = R.id.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new ImageCardBinding((ConstraintLayout) rootView, firstImage, secondImage, image);
    }
    // Reached only after a break, with id holding the first of the three IDs that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
