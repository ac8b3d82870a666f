/*
 * Binds a RelativeLayout user row made of nine required child views: two text views, an avatar,
 * two UserIconView instances, a progress bar, a status image, a frame and a linear container. bind
 * looks them up by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Only when all nine are found is the root cast and the binding built. The two
 * inflate overloads inflate the row detached, attach it when asked, then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvedex.R;
import com.hoho.yy.im.component.gatherimage.UserIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView avatarView;

  /**
   * Found under user_icon; secondaryIconView is a separate instance of the same class, found under
   * secondary_icon.
   */
  @NonNull
  public final UserIconView userIconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusImage;

  /**
   * Looked up under holder_frame, the same id RelativeFrameBinding uses for its container. The
   * lookup is scoped to this row, so the two never collide.
   */
  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UserIconView secondaryIconView;

  @NonNull
  public final TextView subtitleView;

  private UserItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull AppCompatImageView avatarView, @NonNull UserIconView userIconView,
      @NonNull ProgressBar progressBar, @NonNull ImageView statusImage,
      @NonNull FrameLayout badgeLayout, @NonNull LinearLayout contentLayout,
      @NonNull UserIconView secondaryIconView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.userIconView = userIconView;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.secondaryIconView = secondaryIconView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each of the nine lookups, so on a break it still names the failing
      // view. For example, if title_text, avatar_image and user_icon are found but progress_bar is
      // not, the message names progress_bar and the later views are never searched.
      id = R.id.title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // The view must be an AppCompatImageView, not just any ImageView, or this assignment throws
      // ClassCastException.
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      UserIconView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.holder_frame;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      UserIconView secondaryIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIconView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the row root is not a RelativeLayout.
      return new UserItemBinding((RelativeLayout) rootView, titleView, avatarView, userIconView,
          progressBar, statusImage, badgeLayout, contentLayout, secondaryIconView, subtitleView);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the row itself for bind, while a non-null parent supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
