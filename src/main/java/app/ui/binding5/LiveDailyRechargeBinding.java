/*
 * Collects fourteen child views of the live_daily_recharge layout, with its ConstraintLayout root,
 * into one object that has a public final field per view. Inflation reads
 * R.layout.live_daily_recharge and forwards the root to bind, the one place where instances are
 * created. bind looks up each view by its recharge-prefixed id in a fixed order and stops at the
 * first one that is absent. It then throws a NullPointerException naming that view, so a caller
 * never receives a partly filled binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.common.ui.widget.my.shape.ShapeView;
import com.module.live.ui.widget.DailyRechargeCountDownView;
import com.module.live.ui.widget.LiveDailyRechargeProgressView;
import com.module.live.ui.widget.LiveRechargeFlipCardLayout;

import com.jalvedex.R;

public final class LiveDailyRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LiveDailyRechargeProgressView progressView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final DailyRechargeCountDownView countDownView;

  @NonNull
  public final LiveRechargeFlipCardLayout flipCardLayout;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ShapeLinearLayout linearLayout;

  @NonNull
  public final ShapeView shapeView;

  /**
   * Parameters follow the field declarations, not the lookup order in bind. A new view must
   * therefore be added to the field list, this signature and the constructor call in bind, each in
   * matching positions.
   */
  private LiveDailyRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView firstImage,
      @NonNull TextView firstText, @NonNull LiveDailyRechargeProgressView progressView,
      @NonNull ImageView secondImage, @NonNull TextView secondText,
      @NonNull DailyRechargeCountDownView countDownView,
      @NonNull LiveRechargeFlipCardLayout flipCardLayout, @NonNull ShapeTextView shapeText,
      @NonNull ImageView thirdImage, @NonNull TextView thirdText, @NonNull ImageView fourthImage,
      @NonNull ShapeLinearLayout linearLayout, @NonNull ShapeView shapeView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.progressView = progressView;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.countDownView = countDownView;
    this.flipCardLayout = flipCardLayout;
    this.shapeText = shapeText;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
    this.fourthImage = fourthImage;
    this.linearLayout = linearLayout;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDailyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. Because no parent is given, no parent-specific layout params are
    // built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDailyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation. The addView call below needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_daily_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDailyRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // Images are checked first and the container and progress views last, and this order decides
    // which id is reported when several are missing. For example, with both rechargeFirstImage and
    // rechargeShapeView absent, the message names rechargeFirstImage.
    missingId: {
      id = R.id.rechargeFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.rechargeSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.rechargeThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.rechargeAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.rechargeFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.rechargeShapeText;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.rechargeSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.rechargeFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.rechargeThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.rechargeShapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.rechargeCountDownView;
      // The declared type of each lookup must match the class of the view that carries the id in
      // the layout, or the assignment throws ClassCastException before the null check.
      DailyRechargeCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.rechargeFlipCardLayout;
      LiveRechargeFlipCardLayout flipCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipCardLayout == null) {
        break missingId;
      }

      id = R.id.rechargeProgressView;
      LiveDailyRechargeProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rechargeLinearLayout;
      ShapeLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Arguments are rearranged from lookup order into constructor order. Swapping two views of
      // the same type, such as firstText and secondText, would still compile, so their positions
      // need care.
      return new LiveDailyRechargeBinding((ConstraintLayout) rootView, animationView, firstImage,
          firstText, progressView, secondImage, secondText, countDownView, flipCardLayout,
          shapeText, thirdImage, thirdText, fourthImage, linearLayout, shapeView);
    }
    // Reached only through a break, so id is one of the fourteen recharge ids and the message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
