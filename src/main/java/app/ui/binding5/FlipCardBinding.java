/*
 * Binds the flip_card layout: inflate creates it and passes the root to bind, which requires a
 * LiveRechargeFlipCardView under flip_card_view. If that child is absent, bind throws a
 * NullPointerException that names the id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.live.ui.widget.LiveRechargeFlipCardView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveRechargeFlipCardView flipCardView;

  private FlipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRechargeFlipCardView flipCardView) {
    this.rootView = rootView;
    this.flipCardView = flipCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back; with attachToParent true it
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.flip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flip_card_view;
      LiveRechargeFlipCardView flipCardView = ViewBindings.findChildViewById(rootView, id);
      if (flipCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FlipCardBinding((ConstraintLayout) rootView, flipCardView);
    }
    // Reached only after the break, with id still holding flip_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
