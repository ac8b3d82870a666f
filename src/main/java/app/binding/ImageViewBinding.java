package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;

/**
 * Binding for a layout that is a single AppCompatImageView; rootView and imageView are the same
 * object.
 */
public final class ImageViewBinding implements c_2 {
  @e0_2
  private final AppCompatImageView rootView;

  @e0_2
  public final AppCompatImageView imageView;

  private ImageViewBinding(@e0_2 AppCompatImageView rootView,
      @e0_2 AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @e0_2
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @e0_2
  public static ImageViewBinding bind(@e0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException before the binding is built.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ImageViewBinding((AppCompatImageView) rootView, imageView);
  }

  @e0_2
  public static ImageViewBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ImageViewBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(ImStrings.LayoutIds.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
