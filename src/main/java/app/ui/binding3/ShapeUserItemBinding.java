/*
 * Inflates shape_user_item, a ConstraintLayout root, and binds seven children: a tag text, a cover
 * image, two icons, a title, a description and a user avatar. The inflate overloads attach to a
 * parent only on request and otherwise return a detached root. bind checks each ID in turn, fails
 * on the first absent one, and casts the root only when all seven are found. The resulting binding
 * holds final, non-null references for the life of the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.UserAvatarStatus;
import com.jalvedex.R;

public final class ShapeUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ShapeTextView, so the view under shape_tag_text must be that class or a subclass, or the
   * lookup cast fails.
   */
  @NonNull
  public final ShapeTextView tagText;

  /**
   * cover is a plain ImageView, while the two icons below are AppCompatImageView. Each field must
   * match the class the layout declares.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final UserAvatarStatus avatar;

  private ShapeUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tagText,
      @NonNull ImageView cover, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull TextView titleText,
      @NonNull TextView descText, @NonNull UserAvatarStatus avatar) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.cover = cover;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.descText = descText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. Attaching follows only if
    // requested.
    View root = inflater.inflate(R.layout.shape_user_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeUserItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Order of checks: tag, cover, left icon, right icon, title, description, avatar. The first
    // one missing is reported, even if later ones are also absent.
    missingId: {
      id = R.id.shape_tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.shape_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.shape_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.shape_right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.shape_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shape_desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.shape_avatar;
      // The avatar is checked last. A layout missing only the avatar passes the six earlier
      // lookups before failing here.
      UserAvatarStatus avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The ConstraintLayout cast waits until every child has been found.
      return new ShapeUserItemBinding((ConstraintLayout) rootView, tagText, cover, leftIcon,
          rightIcon, titleText, descText, avatar);
    }
    // For example, a missing shape_desc_text leaves id at R.id.shape_desc_text, and that name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
