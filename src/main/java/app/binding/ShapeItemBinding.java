/*
 * Binds a ConstraintLayout item holding an ImageView, a TextView and a ShapeView, found by the ids
 * shape_icon, shape_title and shape_view in that order. bind stops at the first id with no view
 * and throws a NullPointerException carrying its resource name. On success the root is cast and
 * all four views are stored. Each inflate overload inflates detached, attaches only when asked,
 * then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShapeView shapeView;

  private ShapeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull ShapeView shapeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Every lookup first writes its id into id, so a failure at any step reports exactly that
      // step's id. For example, a missing shape_view after the other two were found gives a
      // message naming shape_view.
      id = R.id.shape_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.shape_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.shape_view;
      // A view under this id that is not a ShapeView fails with ClassCastException on assignment.
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ShapeItemBinding((ConstraintLayout) rootView, iconView, titleView, shapeView);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item root; a non-null parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.shape_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
