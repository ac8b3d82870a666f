/*
 * Binds a LinearLayout item that has an icon and a label. The root is exposed twice, as the root
 * and as contentLayout, while the icon and label are looked up by id in order. The first one that
 * is absent stops bind with an error naming it. Both inflate overloads lead into bind after
 * optionally attaching the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: it is the root LinearLayout, so this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  private LinearItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both children exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup. If item_icon is found but item_label is not, the
      // break leaves id at R.id.item_label and the message names that view.
      id = R.id.item_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new LinearItemBinding((LinearLayout) rootView, contentLayout, iconView, labelView);
    }
    // getResourceName gives the full resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the item root; if attaching was asked for, addView does
    // it next.
    View root = inflater.inflate(R.layout.linear_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
