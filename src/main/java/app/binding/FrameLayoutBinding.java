package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;

/**
 * Binding with no child fields; it only exposes the inflated FrameLayout root.
 */
public final class FrameLayoutBinding implements c_2 {
  @e0_2
  private final FrameLayout rootView;

  private FrameLayoutBinding(@e0_2 FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @e0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static FrameLayoutBinding bind(@e0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FrameLayoutBinding((FrameLayout) rootView);
  }

  @e0_2
  public static FrameLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static FrameLayoutBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed unless attachToParent is true.
    View root = inflater.inflate(ImStrings.LayoutIds.frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
