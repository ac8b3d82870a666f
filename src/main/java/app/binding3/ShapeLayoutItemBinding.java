/*
 * Binds the shape item layout, whose root is itself a ShapeConstraintLayout, and exposes that root
 * plus an image child and a text child. bind casts the given view to the root type, then finds the
 * two children by id. If either is absent, it throws with the missing id's resource name. inflate
 * creates a new unattached view, optionally adds it to a parent, and then binds it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeLayoutItemBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final TextView tvValue;

  private ShapeLayoutItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView ivValue,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivValue = ivValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeLayoutItemBinding bind(@NonNull View rootView) {
    // The root doubles as clRoot. A view of another type fails here with ClassCastException before
    // any child lookup runs.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_value;
      ImageView ivValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ShapeLayoutItemBinding((ShapeConstraintLayout) rootView, clRoot, ivValue,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShapeLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach means parent only supplies layout params, so root is the item view
    // itself. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.shape_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
