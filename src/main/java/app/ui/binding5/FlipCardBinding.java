package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.live.ui.widget.LiveRechargeFlipCardView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for a layout whose only required child is the flip card view.
 */
public final class FlipCardBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final LiveRechargeFlipCardView flipCardView;

  private FlipCardBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 LiveRechargeFlipCardView flipCardView) {
    this.rootView = rootView;
    this.flipCardView = flipCardView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static FlipCardBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static FlipCardBinding inflate(@e0_2 LayoutInflater inflater, @g0_2 ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind receives the root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout2.flip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static FlipCardBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.flip_card_view;
      LiveRechargeFlipCardView flipCardView = d_2.a(rootView, id);
      if (flipCardView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FlipCardBinding((ConstraintLayout) rootView, flipCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
