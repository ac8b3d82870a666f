/*
 * Binds the lay_lottie_view layout, whose ConstraintLayout root holds one LottieAnimationView that
 * is found by id. The container field is the root itself rather than a looked-up child, so getRoot
 * and container return the same object. Both inflate overloads end in bind, which throws a
 * NullPointerException naming lottie_animation_view when it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

public final class LottieViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The parameter order puts container before animationView, unlike the field order. bind passes
   * its arguments in this parameter order.
   */
  private LottieViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lay_lottie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only its descendants. The
      // cast runs before any lookup, so a root of the wrong type throws ClassCastException before
      // the missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.lottie_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new LottieViewBinding((ConstraintLayout) rootView, container, animationView);
    }
    // id holds lottie_animation_view, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
