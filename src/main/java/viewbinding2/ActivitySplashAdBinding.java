/*
 * Binds the activity_splash_ad layout, whose root must be a ConstraintLayout. inflate builds the
 * tree and passes its root to bind. bind looks up the ad image and the skip label by id under that
 * root. Both are required: if either is missing, bind throws a NullPointerException naming the
 * first missing id, in the order the image is checked before the label.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.tuktak.client.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalized name ImageAdView, so callers access binding.ImageAdView.
   */
  @NonNull
  public final AppCompatImageView ImageAdView;

  @NonNull
  public final ShapeTextView tvSkipAdvertise;

  private ActivitySplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAdView, @NonNull ShapeTextView tvSkipAdvertise) {
    this.rootView = rootView;
    this.ImageAdView = imageAdView;
    this.tvSkipAdvertise = tvSkipAdvertise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root unattached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is returned unattached; it is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Searched first, so if both views are missing the exception names ImageAdView.
      id = R.id.ImageAdView;
      AppCompatImageView imageAdView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAdView == null) {
        break missingId;
      }

      id = R.id.tvSkipAdvertise;
      ShapeTextView tvSkipAdvertise = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAdvertise == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivitySplashAdBinding((ConstraintLayout) rootView, imageAdView, tvSkipAdvertise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
