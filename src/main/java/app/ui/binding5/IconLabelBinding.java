/*
 * Binds the icon_label layout, whose root is a ShapeConstraintLayout from com.base.ui.shape. It
 * holds two required children, an AppCompatImageView and a TextView. inflate creates the layout
 * and passes its root to bind, which stores both children or throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  private IconLabelBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * Returns the root typed as ShapeConstraintLayout, so callers can use its own methods without a
   * cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; attaching happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The icon is checked before the label, so when both are absent the message names
    // icon_label_icon.
    missingId: {
      id = R.id.icon_label_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.icon_label_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ShapeConstraintLayout.
      return new IconLabelBinding((ShapeConstraintLayout) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
