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
 * Binding for a layout whose root is the TextView itself; rootView and textView are the same
 * object.
 */
public final class CaptionBinding implements c_2 {
  @e0_2
  private final TextView rootView;

  @e0_2
  public final TextView textView;

  private CaptionBinding(@e0_2 TextView rootView, @e0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @e0_2
  public TextView getRoot() {
    return rootView;
  }

  @e0_2
  public static CaptionBinding bind(@e0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new CaptionBinding((TextView) rootView, textView);
  }

  @e0_2
  public static CaptionBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static CaptionBinding inflate(@e0_2 LayoutInflater inflater, @g0_2 ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView below.
    View root = inflater.inflate(ImStrings.LayoutIds.caption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
