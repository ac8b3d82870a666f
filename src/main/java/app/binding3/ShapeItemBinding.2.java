package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;

import api.AppResources;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the views of the shape_item layout. It is constructed only after all eight lookups
 * succeed, so no field is null.
 */
public final class ShapeItemBinding implements c_2 {

  @e0_2
  private final ShapeConstraintLayout rootView;

  @e0_2
  public final AppCompatImageView headIcon;

  @e0_2
  public final TextView leftIcon;

  @e0_2
  public final ShapeTextView tvAction;

  @e0_2
  public final TextView tvDesc;

  @e0_2
  public final TextView tvPrice;

  @e0_2
  public final TextView tvRight;

  @e0_2
  public final ShapeTextView tvSendCustom;

  @e0_2
  public final TextView tvValue;

  private ShapeItemBinding(@e0_2 ShapeConstraintLayout rootView,
      @e0_2 AppCompatImageView headIcon, @e0_2 TextView leftIcon,
      @e0_2 ShapeTextView tvAction, @e0_2 TextView tvDesc, @e0_2 TextView tvPrice,
      @e0_2 TextView tvRight, @e0_2 ShapeTextView tvSendCustom, @e0_2 TextView tvValue) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.leftIcon = leftIcon;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvSendCustom = tvSendCustom;
    this.tvValue = tvValue;
  }

  @Override
  @e0_2
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ShapeItemBinding bind(@e0_2 View rootView) {
    int id;
    // A null lookup breaks out with id left at the failing ID. Lookups run in field order, so when
    // several views are missing the earliest is reported, e.g. tv_price before tv_value.
    missingId: {
      // The headIcon field is bound from the item_head_icon ID, not head_icon, so the layout must
      // keep that ID.
      id = AppResources.id.item_head_icon;
      AppCompatImageView headIcon = (AppCompatImageView) d_2.a(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = AppResources.id.left_icon;
      TextView leftIcon = (TextView) d_2.a(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_action;
      ShapeTextView tvAction = (ShapeTextView) d_2.a(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = (TextView) d_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      TextView tvPrice = (TextView) d_2.a(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tv_right;
      TextView tvRight = (TextView) d_2.a(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = AppResources.id.tv_send_custom;
      ShapeTextView tvSendCustom = (ShapeTextView) d_2.a(rootView, id);
      if (tvSendCustom == null) {
        break missingId;
      }

      id = AppResources.id.tv_value;
      TextView tvValue = (TextView) d_2.a(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be the com.base.ui.shape ShapeConstraintLayout; any other root type fails
      // this cast with ClassCastException.
      return new ShapeItemBinding((ShapeConstraintLayout) rootView, headIcon, leftIcon, tvAction,
          tvDesc, tvPrice, tvRight, tvSendCustom, tvValue);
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
    // parent supplies layout params even though attachToParent is false here. Attaching happens in
    // the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
