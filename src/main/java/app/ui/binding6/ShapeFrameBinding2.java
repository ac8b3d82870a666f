/*
 * Holds references to the five required children of the shape_frame2 layout and to its
 * ConstraintLayout root. Both inflate overloads produce the tree and delegate to bind. bind
 * searches for the children in a fixed order and stops at the first one that is absent. Unlike the
 * root, shapeContainer is a separate child that is looked up by id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;

import res.R;

public final class ShapeFrameBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView shapeImage;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Found by id under the root, unlike a container field that aliases the root.
   */
  @NonNull
  public final ShapeConstraintLayout shapeContainer;

  private ShapeFrameBinding2(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView shapeImage,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon, @NonNull FrameLayout contentFrame,
      @NonNull ShapeConstraintLayout shapeContainer) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.contentFrame = contentFrame;
    this.shapeContainer = shapeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, parent must be non-null, otherwise
    // addView fails.
    View root = inflater.inflate(R.layout.shape_frame2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeFrameBinding2 bind(@NonNull View rootView) {
    // id tracks the current lookup, so the name in the exception is always that of the first
    // missing view.
    int id;
    missingId: {
      id = R.id.shapeImage;
      ShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.primaryIcon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.shapeContainer;
      ShapeConstraintLayout shapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeContainer == null) {
        break missingId;
      }

      // All five children exist by this point; ClassCastException follows if the root is not a
      // ConstraintLayout.
      return new ShapeFrameBinding2((ConstraintLayout) rootView, shapeImage, primaryIcon, secondaryIcon,
          contentFrame, shapeContainer);
    }
    // Example: with shapeImage, primaryIcon and secondaryIcon present but contentFrame absent, id
    // is R.id.contentFrame, and shapeContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
