package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding whose root is a ShapeConstraintLayout, not a plain ConstraintLayout. Both child views
 * are required.
 */
public final class IconLabelBinding implements c_2 {
  @e0_2
  private final ShapeConstraintLayout rootView;

  @e0_2
  public final AppCompatImageView iconView;

  @e0_2
  public final TextView labelView;

  private IconLabelBinding(@e0_2 ShapeConstraintLayout rootView,
      @e0_2 AppCompatImageView iconView, @e0_2 TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @e0_2
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static IconLabelBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static IconLabelBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root. attachToParent with a null
    // parent throws.
    View root = inflater.inflate(ResourceIds.Layout2.icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any other type passes the lookups and then fails at the cast.
   */
  @e0_2
  public static IconLabelBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.icon_label_icon;
      AppCompatImageView iconView = d_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.Id.icon_label_label;
      TextView labelView = d_2.a(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new IconLabelBinding((ShapeConstraintLayout) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
