/*
 * Inflates image_layout and wraps its root and its single image view, using the same chain as the
 * other bindings: inflate, then inflateAndAttach, then bind, then the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * {@link ViewBinding} for the layout holding a single image.
 */
public final class ImageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  private ImageBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    // The parent only supplies layout params. Attaching happens on the next line and only when the
    // flag is true, which then needs a non-null viewGroup.
    View rootView = inflater.inflate(R.layout.image_layout, viewGroup, false);
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.image;
    // If no descendant carries R.id.image, bind throws NullPointerException naming the resource,
    // so a returned binding never holds a null image.
    AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    // Throws ClassCastException when the layout root is not a ConstraintLayout.
    return new ImageBinding((ConstraintLayout) rootView, image);
  }
}
