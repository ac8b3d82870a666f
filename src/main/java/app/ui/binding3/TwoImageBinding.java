/*
 * Inflates the two_image_app_ui_binding3 layout, a LinearLayout root with a left and a right
 * ImageView, and binds both images. The root can be attached to a parent after inflation or left
 * detached, and bind can wrap an already inflated tree. Construction fails with an exception
 * naming the first absent image ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class TwoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * leftImage and rightImage share a type and are told apart only by the IDs two_image_left and
   * two_image_right.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  private TwoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, which is what bind expects.
    // Attaching is handled separately.
    View root = inflater.inflate(R.layout.two_image_app_ui_binding3, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // The left image is checked first, so a layout missing both reports two_image_left.
    missingId: {
      id = R.id.two_image_left;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.two_image_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The LinearLayout cast follows both successful lookups.
      return new TwoImageBinding((LinearLayout) rootView, leftImage, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
