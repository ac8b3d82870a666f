/*
 * Binds the locked_item layout, a ConstraintLayout root with a cover image, a Lottie lock
 * animation, four text views and two ShapeView areas. inflate forwards to inflateWithParent with
 * no parent, which inflates the tree detached, optionally adds it to the parent, and then calls
 * bind. bind looks the eight children up in a fixed order and stops at the first one absent, so at
 * most one missing id is reported per call even when several are gone.
 */
package app.ui.binding2;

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
import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

public final class LockedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView ivLock;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ShapeView viewPay;

  @NonNull
  public final ShapeView viewVip;

  private LockedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull LottieAnimationView ivLock, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvVip, @NonNull ShapeView viewPay,
      @NonNull ShapeView viewVip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.viewPay = viewPay;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; a caller must add getRoot to a container itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LockedItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locked_item, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind then throws, the root has already been added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; with both tv_price and view_vip absent,
    // for example, the block breaks at tv_price and only that name appears in the message.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      LottieAnimationView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view_pay;
      ShapeView viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }

      id = R.id.view_vip;
      ShapeView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // surfaces as a ClassCastException rather than the missing-view error.
      return new LockedItemBinding((ConstraintLayout) rootView, ivCover, ivLock, tvDesc, tvPrice,
          tvTitle, tvVip, viewPay, viewVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
