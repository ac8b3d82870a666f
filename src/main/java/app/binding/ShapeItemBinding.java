package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeView;
import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;
import e1.d_2;

/**
 * Binding for a ConstraintLayout row with an icon, a title and a ShapeView, all required.
 */
public final class ShapeItemBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final ImageView iconView;

  @e0_2
  public final TextView titleView;

  @e0_2
  public final ShapeView shapeView;

  private ShapeItemBinding(@e0_2 ConstraintLayout rootView, @e0_2 ImageView iconView,
      @e0_2 TextView titleView, @e0_2 ShapeView shapeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.shapeView = shapeView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ShapeItemBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run icon, title, shape, and the error names the first one absent. Reordering changes
    // which id is reported when several are missing.
    missingId: {
      id = ImStrings.ViewIds.shape_icon;
      ImageView iconView = d_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.shape_title;
      TextView titleView = d_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.shape_view;
      ShapeView shapeView = d_2.a(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last and throws ClassCastException for any other root
      // type.
      return new ShapeItemBinding((ConstraintLayout) rootView, iconView, titleView, shapeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static ShapeItemBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ShapeItemBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(ImStrings.LayoutIds.shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
