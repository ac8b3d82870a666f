/*
 * Binds the three_button layout, a ConstraintLayout root with three required ShapeTextView
 * children from com.base.ui.shape. inflate creates the layout and passes its root to bind. bind
 * checks the first, second and third button ids in that order, then returns a binding holding all
 * three, or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final ShapeTextView thirdButton;

  /**
   * Parameter order matches the lookup order in bind.
   */
  private ThreeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView firstButton,
      @NonNull ShapeTextView secondButton, @NonNull ShapeTextView thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.three_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only the third button absent, the first two lookups succeed, and id holds
    // three_button_third when the break happens.
    missingId: {
      id = R.id.three_button_first;
      ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.three_button_second;
      ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.three_button_third;
      ShapeTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ThreeButtonBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton);
    }
    // Reached only through a break; the resource name of id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
