package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;
import e1.d_2;

/**
 * Binding whose root LinearLayout doubles as contentLayout; rootView and contentLayout are the
 * same object.
 */
public final class LinearItemBinding implements c_2 {
  @e0_2
  private final LinearLayout rootView;

  @e0_2
  public final LinearLayout contentLayout;

  @e0_2
  public final ImageView iconView;

  @e0_2
  public final TextView labelView;

  private LinearItemBinding(@e0_2 LinearLayout rootView, @e0_2 LinearLayout contentLayout,
      @e0_2 ImageView iconView, @e0_2 TextView labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @e0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static LinearItemBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ImStrings.ViewIds.item_icon;
      ImageView iconView = d_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Reached only when item_icon was found; id now names item_label for the error below.
      id = ImStrings.ViewIds.item_label;
      TextView labelView = d_2.a(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new LinearItemBinding((LinearLayout) rootView, contentLayout, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static LinearItemBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static LinearItemBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(ImStrings.LayoutIds.linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
