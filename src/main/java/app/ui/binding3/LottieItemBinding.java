/*
 * Inflates the lottie_item layout, whose root is a ConstraintLayout, and binds nine children: four
 * small icons, a title text, left and right images, a guideline and a Lottie animation view. The
 * inflate overloads build the root detached and attach it only on request. bind checks each ID in
 * a fixed order and throws for the first one it cannot find. Only after all nine are found is the
 * root cast and the binding built. Every field is final and non-null, so callers can use any view
 * without null checks.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvedex.R;

/**
 * Holds the root and its nine child views. Instances exist only through bind, which guarantees
 * every reference is present.
 */
public final class LottieItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four icon fields are typed AppCompatImageView, while leftImage and rightImage are plain
   * ImageView. The lookup cast must match the view class declared in the layout.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieAnimationView animationView;

  private LottieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull TextView titleText, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView fourthIcon, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull Guideline guideline,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.guideline = guideline;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root rather than the parent.
    // Attaching, when requested, happens after inflation.
    View root = inflater.inflate(R.layout.lottie_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Lookups run from the first icon through the animation view. The failure message names the
    // earliest absent ID in that sequence, even if later ones are also missing.
    missingId: {
      id = R.id.lottie_first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.lottie_second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.lottie_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lottie_third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.lottie_fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.lottie_left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.lottie_right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.lottie_guideline;
      // A Guideline is a zero-size helper view, but it is still looked up and required like the
      // visible children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      // The animation view is checked last, so a layout missing only this view passes the eight
      // earlier checks first.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new LottieItemBinding((ConstraintLayout) rootView, firstIcon, secondIcon, titleText,
          thirdIcon, fourthIcon, leftImage, rightImage, guideline, animationView);
    }
    // For example, if lottie_guideline is absent, id was last set to R.id.lottie_guideline, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
