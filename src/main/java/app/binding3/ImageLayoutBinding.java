package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.AppResources;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for layout L4, whose single required child is an ImageView under a ConstraintLayout
 * root.
 */
public final class ImageLayoutBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final ImageView imageView;

  private ImageLayoutBinding(@e0_2 ConstraintLayout rootView, @e0_2 ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ImageLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ImageLayoutBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attaching is done by hand just below.
    View root = inflater.inflate(AppResources.layout.L4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ImageLayoutBinding bind(@e0_2 View rootView) {
    int id = AppResources.id.Ya;
    ImageView imageView = d_2.a(rootView, id);
    // With only one view to check there is no labeled block. The message still names the resource.
    if (imageView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageLayoutBinding((ConstraintLayout) rootView, imageView);
  }
}
