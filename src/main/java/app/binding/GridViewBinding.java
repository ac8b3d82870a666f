package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.hoho.yy.im.ImStrings;

import d.e0_2;
import d.g0_2;

import e1.c_2;

/**
 * Binding for a layout whose root is itself the GridView, so rootView and gridView are the same
 * object.
 */
public final class GridViewBinding implements c_2 {
  @e0_2
  private final GridView rootView;

  @e0_2
  public final GridView gridView;

  private GridViewBinding(@e0_2 GridView rootView, @e0_2 GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @e0_2
  public GridView getRoot() {
    return rootView;
  }

  @e0_2
  public static GridViewBinding bind(@e0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    GridView gridView = (GridView) rootView;

    return new GridViewBinding((GridView) rootView, gridView);
  }

  @e0_2
  public static GridViewBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static GridViewBinding inflate(@e0_2 LayoutInflater inflater, @g0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ImStrings.LayoutIds.grid_panel, parent, false);
    // Inflating with false still lets parent supply layout params; attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
