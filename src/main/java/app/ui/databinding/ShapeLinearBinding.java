/*
 * Binds the shape_linear layout, whose single bound view is a ShapeLinearLayout under a
 * ConstraintLayout root. Either inflate overload inflates the layout and calls bind. bind finds
 * that one view by id and throws a NullPointerException naming the id when it is absent.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeLinearLayout;

import com.jalvedex.R;

public final class ShapeLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view bind looks up. It must sit below the root, since findChildViewById does not
   * match the root itself.
   */
  @NonNull
  public final ShapeLinearLayout shapeLayout;

  private ShapeLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout shapeLayout) {
    this.rootView = rootView;
    this.shapeLayout = shapeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. The parent, if given, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.shape_linear, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeLinearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shape_linear_layout;
      ShapeLinearLayout shapeLayout =
          (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new ShapeLinearBinding((ConstraintLayout) rootView, shapeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
