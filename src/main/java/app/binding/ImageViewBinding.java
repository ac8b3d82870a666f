/*
 * Binds a layout that is one AppCompatImageView, used both as the root and as imageView. bind only
 * rejects null and casts. Each inflate overload inflates the layout detached, adds it to the
 * parent when asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * The same object as rootView, since this layout has no children.
   */
  @NonNull
  public final AppCompatImageView imageView;

  private ImageViewBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name, so no binding holding null is ever built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is a plain ImageView or any other class not derived
    // from AppCompatImageView.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ImageViewBinding((AppCompatImageView) rootView, imageView);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the image view itself for bind; the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
