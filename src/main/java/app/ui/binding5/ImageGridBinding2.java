/*
 * Binds a layout with four corner images, a RecyclerView and an overlay ShapeView under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind, which finds the six
 * children in a fixed order. The resulting binding keeps them in public final fields, so callers
 * reach each view without their own id lookups.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;

public final class ImageGridBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final ImageView bottomLeftImage;

  @NonNull
  public final ImageView bottomRightImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShapeView overlayView;

  private ImageGridBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView topLeftImage,
      @NonNull ImageView topRightImage, @NonNull ImageView bottomLeftImage,
      @NonNull ImageView bottomRightImage, @NonNull RecyclerView itemList,
      @NonNull ShapeView overlayView) {
    this.rootView = rootView;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
    this.itemList = itemList;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has nothing to build layout params from, so the root's
    // layout attributes in the XML are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_grid, parent, false);
    // Attaching needs a non-null parent, since addView is called on it; inflation itself never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labeled block and skips the return; e.g. if the two top
    // images exist but bottomLeftImage is absent, id still holds its id, so the message names it
    // and the last three children are not searched.
    missingId: {
      id = R.id.image_grid_top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.image_grid_top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      id = R.id.image_grid_bottom_left_image;
      ImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = R.id.image_grid_bottom_right_image;
      ImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImage == null) {
        break missingId;
      }

      id = R.id.image_grid_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.image_grid_overlay_view;
      ShapeView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ImageGridBinding2((ConstraintLayout) rootView, topLeftImage, topRightImage,
          bottomLeftImage, bottomRightImage, itemList, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
