package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;
import e1.d_2;

/**
 * Binding for a FrameLayout root holding one required ImageView.
 */
public final class FrameImageBinding implements c_2 {
  @e0_2
  private final FrameLayout rootView;

  @e0_2
  public final ImageView imageView;

  private FrameImageBinding(@e0_2 FrameLayout rootView, @e0_2 ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @e0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static FrameImageBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id keeps the id being looked up so the error below can name it.
    missingId: {
      id = ImStrings.ViewIds.frame_image;
      ImageView imageView = d_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a wrong root type surfaces as
      // ClassCastException, not the missing-view error.
      return new FrameImageBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static FrameImageBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static FrameImageBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(ImStrings.LayoutIds.frame_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
