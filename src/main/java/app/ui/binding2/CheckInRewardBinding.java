/*
 * Wraps the check_in_reward layout in typed view references. Both inflate overloads end in bind,
 * which resolves five required children in a fixed order and fails on the first absent one. A
 * binding is returned only when every lookup succeeds, so callers can use all public fields
 * without null checks.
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

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;

public final class CheckInRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView rewardText;

  /**
   * The layout's view with ID view_received must be this ShapeTextView class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeTextView receivedButton;

  private CheckInRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckInReward, @NonNull ImageView ivClose, @NonNull ImageView topBg,
      @NonNull TextView tvCheckInReward, @NonNull ShapeTextView viewReceived) {
    this.rootView = rootView;
    this.rewardIcon = ivCheckInReward;
    this.closeIcon = ivClose;
    this.topBackground = topBg;
    this.rewardText = tvCheckInReward;
    this.receivedButton = viewReceived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_check_in_reward, iv_close, top_bg, tv_check_in_reward,
    // view_received. If two are missing, only the first in that order is reported.
    missingId: {
      id = R.id.iv_check_in_reward;
      ImageView ivCheckInReward = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInReward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_check_in_reward;
      TextView tvCheckInReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInReward == null) {
        break missingId;
      }

      id = R.id.view_received;
      ShapeTextView viewReceived = ViewBindings.findChildViewById(rootView, id);
      if (viewReceived == null) {
        break missingId;
      }

      return new CheckInRewardBinding((ConstraintLayout) rootView, ivCheckInReward, ivClose, topBg,
          tvCheckInReward, viewReceived);
    }
    // getResourceName turns the int ID into its package:id/name form, so the message names the
    // layout entry; a missing close icon gives a message ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
