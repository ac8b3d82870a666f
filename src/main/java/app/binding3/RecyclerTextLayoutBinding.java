package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api.AppResources;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Typed references to the three views of layout N3, fixed once bind succeeds.
 */
public final class RecyclerTextLayoutBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final RecyclerView recyclerView;

  @e0_2
  public final TextView firstText;

  @e0_2
  public final TextView secondText;

  private RecyclerTextLayoutBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 RecyclerView recyclerView, @e0_2 TextView firstText,
      @e0_2 TextView secondText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static RecyclerTextLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static RecyclerTextLayoutBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.N3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static RecyclerTextLayoutBinding bind(@e0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each check, so the break reports the view that came back null. The
    // remaining lookups never run.
    missingId: {
      id = AppResources.id.rh;
      RecyclerView recyclerView = d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.sm;
      TextView firstText = d_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = AppResources.id.wn;
      TextView secondText = d_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // This throws ClassCastException unless rootView is a ConstraintLayout.
      return new RecyclerTextLayoutBinding((ConstraintLayout) rootView, recyclerView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
