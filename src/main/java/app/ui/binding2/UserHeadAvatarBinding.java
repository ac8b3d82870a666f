/*
 * Binds the user_head_avatar layout, a ConstraintLayout root with an SVGAImageView headdress and a
 * ShapeImageView avatar. Both inflate overloads pass the new root to bind, which finds the
 * headdress and then the avatar and wraps them with the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeImageView;
import com.hoho.base.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class UserHeadAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView headdress;

  /**
   * This ShapeImageView is imported from com.base.ui.shape, a different class from the
   * ShapeImageView used in CountryLanguageBinding.
   */
  @NonNull
  public final ShapeImageView avatar;

  private UserHeadAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView ivUserAHeaddress, @NonNull ShapeImageView ivUserAvatar) {
    this.rootView = rootView;
    this.headdress = ivUserAHeaddress;
    this.avatar = ivUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHeadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHeadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent leads to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_head_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHeadAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The headdress is looked up first, so when both views are absent the exception names
      // iv_user_a_headdress.
      id = R.id.iv_user_a_headdress;
      SVGAImageView headdress = ViewBindings.findChildViewById(rootView, id);
      if (headdress == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after both children are found.
      return new UserHeadAvatarBinding((ConstraintLayout) rootView, headdress, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
