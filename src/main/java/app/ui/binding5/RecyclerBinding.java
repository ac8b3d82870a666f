package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for a layout whose only required child is a RecyclerView.
 */
public final class RecyclerBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final RecyclerView listView;

  private RecyclerBinding(@e0_2 ConstraintLayout rootView, @e0_2 RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static RecyclerBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static RecyclerBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the root. attachToParent with a null parent
    // throws.
    View root = inflater.inflate(ResourceIds.Layout2.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static RecyclerBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.recycler_list;
      RecyclerView listView = d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new RecyclerBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
