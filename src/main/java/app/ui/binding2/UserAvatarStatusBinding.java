/*
 * Binds the user_avatar_status layout, a ConstraintLayout root with an avatar image, a
 * LottieAnimationView, an AppSvgaImageViewV2, an inner ShapeConstraintLayout and a status text.
 * Both inflate overloads end in bind, which resolves all five children in order and fails on the
 * first missing one. There are two container views: the outer root returned by getRoot, and the
 * inner view found by root_view and held in layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.anim.view.AppSvgaImageViewV2;
import com.hoho.base.R;

public final class UserAvatarStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final AppSvgaImageViewV2 svga;

  /**
   * Holds the child with id root_view, not the outer root. getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final TextView status;

  /**
   * The parameter named rootView_ fills the rootView field, and the parameter named rootView fills
   * layout.
   */
  private UserAvatarStatusBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivAvatar, @NonNull LottieAnimationView ivIcon,
      @NonNull AppSvgaImageViewV2 ivSvga, @NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvStatus) {
    this.rootView = rootView_;
    this.avatar = ivAvatar;
    this.icon = ivIcon;
    this.svga = ivSvga;
    this.layout = rootView;
    this.status = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_avatar_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The result is assigned as a LottieAnimationView. A view of another type under iv_icon
      // throws ClassCastException at this assignment rather than producing the missing-view error.
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      AppSvgaImageViewV2 svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // The lookup order is iv_avatar, iv_icon, iv_svga, root_view, tv_status. For example, a
      // layout lacking only tv_status passes the first four lookups and reports tv_status.
      id = R.id.root_view;
      ShapeConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new UserAvatarStatusBinding((ConstraintLayout) rootView, avatar, icon, svga, layout, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
