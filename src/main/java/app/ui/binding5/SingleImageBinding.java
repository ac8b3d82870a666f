/*
 * Binds the single_image layout, a ConstraintLayout root with one AppCompatImageView child.
 * inflate builds the root and hands it to bind, which finds the image by id and wraps both.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class SingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  private SingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new SingleImageBinding instance from the layout XML file.
   */
  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new SingleImageBinding instance from the layout XML file.
   */
  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false and done by hand below, so bind always receives the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an inflated view to a new SingleImageBinding instance.
   */
  @NonNull
  public static SingleImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means single_image_image was not found, and the
    // message names that id.
    missingId: {
      id = R.id.single_image_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout but has the
      // image present throws ClassCastException.
      return new SingleImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
