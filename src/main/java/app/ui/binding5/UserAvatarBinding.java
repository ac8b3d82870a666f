/*
 * Binds the user_avatar layout, a ConstraintLayout root with five required children: a
 * CircleImageView, two TextViews, an ImageView and a ShapeTextView. inflate creates the layout and
 * passes its root to bind, which finds them by id in a fixed order. bind then returns a binding
 * holding all five, or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library, found under
   * user_avatar_avatar.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView genderIconView;

  @NonNull
  public final ShapeTextView levelView;

  @NonNull
  public final TextView ageView;

  private UserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView nameView,
      @NonNull ImageView genderIconView, @NonNull ShapeTextView levelView,
      @NonNull TextView ageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.genderIconView = genderIconView;
    this.levelView = levelView;
    this.ageView = ageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; with attachToParent true it is added to
    // parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is avatar, name, gender, level, age. With the name and age views both absent,
    // the break happens at user_avatar_name, so that id appears in the message.
    missingId: {
      id = R.id.user_avatar_avatar;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.user_avatar_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.user_avatar_gender;
      ImageView genderIconView = ViewBindings.findChildViewById(rootView, id);
      if (genderIconView == null) {
        break missingId;
      }

      id = R.id.user_avatar_level;
      ShapeTextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.user_avatar_age;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new UserAvatarBinding((ConstraintLayout) rootView, avatarView, nameView, genderIconView,
          levelView, ageView);
    }
    // Reached only through a break; getResourceName turns id into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
