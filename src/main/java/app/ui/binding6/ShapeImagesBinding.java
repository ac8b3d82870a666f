/*
 * Binds a layout whose root is a ShapeConstraintLayout holding two ImageViews. inflate creates the
 * view and passes it to bind, which looks up both images below the root and throws with the
 * missing view's resource name if either is absent. The resulting object only holds references and
 * does no work of its own.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class ShapeImagesBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  private ShapeImagesBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond) {
    this.root = root;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShapeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shape_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImagesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // For example, if shape_image_first is found but shape_image_second is not, id holds
    // R.id.shape_image_second at the break, and the exception message names that resource.
    missingId: {
      id = R.id.shape_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.shape_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // ShapeConstraintLayout.
      return new ShapeImagesBinding((ShapeConstraintLayout) rootView, imageFirst, imageSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
