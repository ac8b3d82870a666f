/*
 * Inflates user_avatar_item, a ConstraintLayout root, and binds eight children: an avatar, top and
 * bottom dividers, an icon and four text views for name, subtitle, time and count. The root can be
 * attached after inflation or left detached, and bind can wrap an existing tree. Each ID is
 * required, in a fixed order. The first one absent aborts with an exception, and the root is cast
 * only once all eight are found.
 */
package app.ui.binding3;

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

import com.hoho.base.ui.widget.UserAvatarStatus;
import com.jalvedex.R;

public final class UserAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarStatus avatar;

  /**
   * The dividers are typed as plain View, so any view class under divider_top or divider_bottom
   * satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  /**
   * The four text fields share a type and are distinguished only by the IDs they were found under.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  private UserAvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull UserAvatarStatus avatar,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull AppCompatImageView icon,
      @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.icon = icon;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is this layout's root. Attaching is done
    // after.
    View root = inflater.inflate(R.layout.user_avatar_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Checked in this order: avatar, top divider, bottom divider, icon, name, subtitle, time,
    // count. A layout lacking both time and count text reports only user_time_text.
    missingId: {
      id = R.id.user_avatar;
      // A view under user_avatar that is not a UserAvatarStatus fails the assignment cast with
      // ClassCastException rather than a missing-view error.
      UserAvatarStatus avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.user_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.user_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_count_text;
      // Count text is the last required child. Reaching the constructor below means all eight
      // lookups succeeded.
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all children are confirmed.
      return new UserAvatarItemBinding((ConstraintLayout) rootView, avatar, dividerTop,
          dividerBottom, icon, nameText, subtitleText, timeText, countText);
    }
    // id names whichever lookup left the block, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
