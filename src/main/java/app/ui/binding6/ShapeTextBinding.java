/*
 * Gives callers direct references to the views of the shape_text_app_ui_binding6 layout. The
 * inflate overloads create the tree and pass the root to bind. bind looks up six required children
 * in order and uses the root itself as container. If any child is missing, bind throws with that
 * child's resource name, and no holder is built.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import res.R;

public final class ShapeTextBinding implements ViewBinding {
  /**
   * Root of the tree, shared with container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView decorImage;

  @NonNull
  public final ImageView frameImage;

  /**
   * Filled by casting the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView markImage;

  private ShapeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView shapeText,
      @NonNull ImageView iconImage, @NonNull AppCompatImageView decorImage, @NonNull ImageView frameImage,
      @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull ImageView markImage) {
    this.rootView = rootView;
    this.shapeText = shapeText;
    this.iconImage = iconImage;
    this.decorImage = decorImage;
    this.frameImage = frameImage;
    this.container = container;
    this.titleText = titleText;
    this.markImage = markImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true requires a non-null parent, or the addView call
    // fails.
    View root = inflater.inflate(R.layout.shape_text_app_ui_binding6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextBinding bind(@NonNull View rootView) {
    // Stores the id of each lookup before it runs so the failure path can name it.
    int id;
    missingId: {
      id = R.id.shapeText;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.decorImage;
      AppCompatImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException before
      // titleText and markImage are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.markImage;
      ImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      return new ShapeTextBinding((ConstraintLayout) rootView, shapeText, iconImage, decorImage, frameImage,
          container, titleText, markImage);
    }
    // Example: if shapeText, iconImage and decorImage are found but frameImage is missing, the
    // message names frameImage, and the cast of the root and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
