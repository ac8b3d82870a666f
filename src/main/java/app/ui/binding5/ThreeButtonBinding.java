package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the three required buttons of the layout; after bind none of them is null.
 */
public final class ThreeButtonBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final ShapeTextView firstButton;

  @e0_2
  public final ShapeTextView secondButton;

  @e0_2
  public final ShapeTextView thirdButton;

  private ThreeButtonBinding(@e0_2 ConstraintLayout rootView, @e0_2 ShapeTextView firstButton,
      @e0_2 ShapeTextView secondButton, @e0_2 ShapeTextView thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ThreeButtonBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ThreeButtonBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root, not the parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout2.three_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first button not found in lookup order is the one reported. The root must be a
   * ConstraintLayout or the final cast throws.
   */
  @e0_2
  public static ThreeButtonBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.three_button_first;
      ShapeTextView firstButton = d_2.a(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.three_button_second;
      ShapeTextView secondButton = d_2.a(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.three_button_third;
      ShapeTextView thirdButton = d_2.a(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      return new ThreeButtonBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
