package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the user avatar row. Every view is required, so the fields are non-null after bind.
 */
public final class UserAvatarBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final CircleImageView avatarView;

  @e0_2
  public final TextView nameView;

  @e0_2
  public final ImageView genderIconView;

  @e0_2
  public final ShapeTextView levelView;

  @e0_2
  public final TextView ageView;

  private UserAvatarBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 CircleImageView avatarView, @e0_2 TextView nameView,
      @e0_2 ImageView genderIconView, @e0_2 ShapeTextView levelView,
      @e0_2 TextView ageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.genderIconView = genderIconView;
    this.levelView = levelView;
    this.ageView = ageView;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static UserAvatarBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static UserAvatarBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. attachToParent
    // with a null parent throws.
    View root = inflater.inflate(ResourceIds.Layout2.user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order, so the first missing view is the one named in the exception. The
   * root must be a ConstraintLayout.
   */
  @e0_2
  public static UserAvatarBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.user_avatar_avatar;
      CircleImageView avatarView = d_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.Id.user_avatar_name;
      TextView nameView = d_2.a(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ResourceIds.Id.user_avatar_gender;
      ImageView genderIconView = d_2.a(rootView, id);
      if (genderIconView == null) {
        break missingId;
      }

      id = ResourceIds.Id.user_avatar_level;
      ShapeTextView levelView = d_2.a(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = ResourceIds.Id.user_avatar_age;
      TextView ageView = d_2.a(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      return new UserAvatarBinding((ConstraintLayout) rootView, avatarView, nameView, genderIconView,
          levelView, ageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
