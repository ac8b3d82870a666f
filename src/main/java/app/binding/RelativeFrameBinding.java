package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;
import e1.d_2;

/**
 * Binding for a RelativeLayout with a title TextView and a FrameLayout container, both required.
 */
public final class RelativeFrameBinding implements c_2 {
  @e0_2
  private final RelativeLayout rootView;

  @e0_2
  public final TextView nameView;

  @e0_2
  public final FrameLayout containerLayout;

  private RelativeFrameBinding(@e0_2 RelativeLayout rootView, @e0_2 TextView nameView,
      @e0_2 FrameLayout containerLayout) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.containerLayout = containerLayout;
  }

  @Override
  @e0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static RelativeFrameBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Uses the title_text and holder_frame ids that UserItemBinding also requires.
      id = ImStrings.ViewIds.title_text;
      TextView nameView = d_2.a(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.holder_frame;
      FrameLayout containerLayout = d_2.a(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a RelativeLayout throws ClassCastException.
      return new RelativeFrameBinding((RelativeLayout) rootView, nameView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static RelativeFrameBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static RelativeFrameBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(ImStrings.LayoutIds.relative_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
