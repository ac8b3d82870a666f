/*
 * Holds typed references to the eight child views of the shape_item layout, whose root is a
 * ShapeConstraintLayout. bind finds each child by id, stops at the first missing one and throws,
 * and otherwise builds the binding through the private constructor. The inflate methods create the
 * layout and hand its root to bind, so every binding they return has all its views set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeItemBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Filled from the view with id item_head_icon, not head_icon.
   */
  @NonNull
  public final AppCompatImageView headIcon;

  @NonNull
  public final TextView leftIcon;

  @NonNull
  public final ShapeTextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ShapeTextView tvSendCustom;

  @NonNull
  public final TextView tvValue;

  private ShapeItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView headIcon, @NonNull TextView leftIcon,
      @NonNull ShapeTextView tvAction, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvRight, @NonNull ShapeTextView tvSendCustom, @NonNull TextView tvValue) {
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
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id on the missing view's id. Only the first missing
    // view in this order is reported, even if later ones are also absent.
    missingId: {
      id = R.id.item_head_icon;
      // A view with this id but a different type fails the cast with a ClassCastException, not the
      // missing-view error.
      AppCompatImageView headIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.left_icon;
      TextView leftIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      ShapeTextView tvAction = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send_custom;
      ShapeTextView tvSendCustom = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendCustom == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast. The cast runs only after all eight
      // children have been found.
      return new ShapeItemBinding((ShapeConstraintLayout) rootView, headIcon, leftIcon, tvAction,
          tvDesc, tvPrice, tvRight, tvSendCustom, tvValue);
    }
    // For example, a layout without tv_price breaks with id equal to R.id.tv_price, and the
    // message gives its resource name in the form package:id/tv_price.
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
    // The layout is inflated unattached so that bind receives its own root rather than the parent.
    // It is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
