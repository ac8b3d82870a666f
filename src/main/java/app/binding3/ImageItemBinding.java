/*
 * Binds the image item layout, whose root is a ShapeConstraintLayout, to its icon, label and
 * divider views. inflate and inflateWithParent inflate the layout and delegate to bind. bind
 * resolves the three children in that order and throws an exception naming the first one that is
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeConstraintLayout;

/** A view binding class for the layout <code>imageItem</code>. */
public final class ImageItemBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ShapeConstraintLayout root;

  /**
   * Typed as a plain View, so any view class carrying ID divider satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final TextView label;

  /**
   * Parameters come in lookup order (icon, label, divider), while the fields are assigned in a
   * different order.
   */
  private ImageItemBinding(
      @NonNull ShapeConstraintLayout root,
      @NonNull AppCompatImageView icon,
      @NonNull TextView label,
      @NonNull View divider) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static ImageItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout resource image_item_app_binding3, without attaching, so that rootView is
    // the layout's own root.
    @NonNull final View rootView = inflater.inflate(R.layout.image_item_app_binding3, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The divider is looked up last, so it is reported only when icon and label were both found.
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout from com.base.ui.shape; any other root type
      // throws ClassCastException.
      return new ImageItemBinding((ShapeConstraintLayout) rootView, icon, label, divider);
    }
    // For example, if only label is missing, id equals R.id.label here and the message carries
    // that resource's full name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
