package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;

/**
 * The layout is one TextView, exposed both as the root and as textView.
 */
public final class TitleBinding implements c_2 {
  @e0_2
  private final TextView rootView;

  @e0_2
  public final TextView textView;

  private TitleBinding(@e0_2 TextView rootView, @e0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @e0_2
  public TextView getRoot() {
    return rootView;
  }

  @e0_2
  public static TitleBinding bind(@e0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the layout root is not a TextView.
    TextView textView = (TextView) rootView;

    return new TitleBinding((TextView) rootView, textView);
  }

  @e0_2
  public static TitleBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static TitleBinding inflate(@e0_2 LayoutInflater inflater, @g0_2 ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps its layout params without attaching; attaching afterwards
    // needs parent non-null.
    View root = inflater.inflate(ImStrings.LayoutIds.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
