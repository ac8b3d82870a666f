/*
 * Wraps a ConstraintLayout that has a single ImageView child. inflate builds the tree from
 * R.layout.l4, and bind finds the image by id, throwing a NullPointerException that names the id
 * when the image is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Only bind calls this, and only after checking that the image view is not null.
   */
  private ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.l4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check does the job of the labeled block that the
    // bindings with several views use.
    int id = R.id.Ya;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root of R.layout.l4 is not a ConstraintLayout.
    return new ImageLayoutBinding((ConstraintLayout) rootView, imageView);
  }
}
