/*
 * Binds nine children of the user_status layout under a ConstraintLayout root: two plain View
 * dividers, two AppCompatImageViews, a UserStatusView and four TextViews. Creation runs through
 * bind, whether from the inflate overloads or from a caller holding an already inflated view. bind
 * resolves the ids in declaration order and constructs the binding only when all nine are found.
 * The instance stores references only, so updating names, levels, times or counts is done by
 * whoever holds the binding.
 */
package app.ui.binding5;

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

import com.hoho.base.ui.widget.UserStatusView;

import com.jalvedex.R;

public final class UserStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so any view class carrying the firstDivider id satisfies
   * the lookup without a cast failure.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final UserStatusView statusView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  private UserStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull UserStatusView statusView,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView timeText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statusView = statusView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated and the root is not attached.
    // Use the three-argument overload when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in this order, and a break at any of them skips the rest. For instance,
    // with avatarImage absent only the two dividers have been checked, and the exception names
    // avatarImage even if later views are missing too.
    missingId: {
      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.statusView;
      UserStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new UserStatusBinding((ConstraintLayout) rootView, firstDivider, secondDivider,
          avatarImage, badgeImage, statusView, nameText, levelText, timeText, countText);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view in the layout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
