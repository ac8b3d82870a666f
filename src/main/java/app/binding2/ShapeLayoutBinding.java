/*
 * Holds typed references to the views of the shape_layout layout, whose root is a
 * ShapeConstraintLayout. inflate creates the tree and passes the root to bind, which checks six
 * child ids in order (image, svga, divider, icon, subtitle, title) and throws naming the first
 * absent one. The container field is the root itself, so getRoot and container return the same
 * object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.hoho.anim.view.AppSvgaImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Set from the same cast root as rootView, never from an id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final AppSvgaImageView svga;

  private ShapeLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout container, @NonNull ShapeImageView image,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View divider, @NonNull AppSvgaImageView svga) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
    this.svga = svga;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching, if asked for, happens through addView
    // so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.shape_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported; if both shape_image and shape_title are
    // missing, the message names shape_image.
    missingId: {
      id = R.id.shape_image;
      ShapeImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.svga_view;
      AppSvgaImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.shape_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shape_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container comes from the root directly because findChildViewById never matches the
      // root itself. Since this cast sits before the subtitle lookup, a root of another type that
      // also lacks shape_subtitle throws ClassCastException here and not the missing-view
      // exception.
      ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

      id = R.id.shape_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.shape_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first two arguments are the same object, so container and getRoot stay identical.
      return new ShapeLayoutBinding((ShapeConstraintLayout) rootView, container, image, icon,
          subtitle, title, divider, svga);
    }
    // id still holds the value assigned just before the failed lookup, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
