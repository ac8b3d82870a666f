/*
 * Holds typed references to the views of one banner layout whose root is a ConstraintLayout: a
 * background image, an animation view, two guidelines, and the root again as container. Both
 * inflate overloads end in bind, and bind can also be given an already inflated view. It looks
 * each child up by id in a fixed order, then either builds the binding once or throws for the
 * first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

public final class AnimatedBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppSvgaImageViewV2 animationView;

  /**
   * Refers to the same object that getRoot returns, since bind fills both from the one cast of
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  private AnimatedBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull AppSvgaImageViewV2 animationView,
      @NonNull ConstraintLayout container, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.animationView = animationView;
    this.container = container;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens
    // separately below, so with attachToParent false the view is returned unattached.
    View root = inflater.inflate(R.layout.animated_banner, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedBannerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the first child not
    // found; e.g. with the background image present and the animation view absent, the message
    // names the animation view's id and the guidelines are never searched.
    missingId: {
      id = R.id.animated_banner_background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.animated_banner_animation_view;
      AppSvgaImageViewV2 animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before the
      // guidelines are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.animated_banner_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.animated_banner_end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      return new AnimatedBannerBinding((ConstraintLayout) rootView, backgroundImage, animationView,
          container, startGuide, endGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
