package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import api.AppResources;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * The ShapeConstraintLayout here is the com.common.ui.widget.my.shape class, not the
 * com.base.ui.shape one used by ShapeItemBinding.
 */
public final class ShapeLayoutItemBinding implements c_2 {

  @e0_2
  private final ShapeConstraintLayout rootView;

  @e0_2
  public final ShapeConstraintLayout clRoot;

  @e0_2
  public final ImageView ivValue;

  @e0_2
  public final TextView tvValue;

  private ShapeLayoutItemBinding(@e0_2 ShapeConstraintLayout rootView,
      @e0_2 ShapeConstraintLayout clRoot, @e0_2 ImageView ivValue,
      @e0_2 TextView tvValue) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivValue = ivValue;
    this.tvValue = tvValue;
  }

  @Override
  @e0_2
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ShapeLayoutItemBinding bind(@e0_2 View rootView) {
    // clRoot is the root view itself, so clRoot and getRoot() return the same object. This cast
    // runs before any ID check, so a wrong root type throws ClassCastException even when both
    // child views exist.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.iv_value;
      ImageView ivValue = (ImageView) d_2.a(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      // The tvValue field is bound from the tv_item_value ID.
      id = AppResources.id.tv_item_value;
      TextView tvValue = (TextView) d_2.a(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ShapeLayoutItemBinding((ShapeConstraintLayout) rootView, clRoot, ivValue,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static ShapeLayoutItemBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ShapeLayoutItemBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.shape_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
