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

import com.hoho.yy.im.ImStrings;
import com.hoho.yy.im.component.gatherimage.UserIconView;

import d.e0_2;
import d.g0_2;

import e1.c_2;
import e1.d_2;

/**
 * Binding for a RelativeLayout row with nine required children, including two UserIconView fields
 * told apart only by id.
 */
public final class UserItemBinding implements c_2 {
  @e0_2
  private final RelativeLayout rootView;

  @e0_2
  public final TextView titleView;

  @e0_2
  public final AppCompatImageView avatarView;

  @e0_2
  public final UserIconView userIconView;

  @e0_2
  public final ProgressBar progressBar;

  @e0_2
  public final ImageView statusImage;

  @e0_2
  public final FrameLayout badgeLayout;

  @e0_2
  public final LinearLayout contentLayout;

  @e0_2
  public final UserIconView secondaryIconView;

  @e0_2
  public final TextView subtitleView;

  private UserItemBinding(@e0_2 RelativeLayout rootView, @e0_2 TextView titleView,
      @e0_2 AppCompatImageView avatarView, @e0_2 UserIconView userIconView,
      @e0_2 ProgressBar progressBar, @e0_2 ImageView statusImage,
      @e0_2 FrameLayout badgeLayout, @e0_2 LinearLayout contentLayout,
      @e0_2 UserIconView secondaryIconView, @e0_2 TextView subtitleView) {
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
  @e0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static UserItemBinding bind(@e0_2 View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run in field order and id holds the id just tried, so with several views absent the
    // error names the earliest in this sequence.
    missingId: {
      id = ImStrings.ViewIds.title_text;
      TextView titleView = d_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.avatar_image;
      AppCompatImageView avatarView = d_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.user_icon;
      UserIconView userIconView = d_2.a(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.progress_bar;
      ProgressBar progressBar = d_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.status_image;
      ImageView statusImage = d_2.a(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // holder_frame is exposed here as badgeLayout; RelativeFrameBinding binds the same id as
      // containerLayout.
      id = ImStrings.ViewIds.holder_frame;
      FrameLayout badgeLayout = d_2.a(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.content_layout;
      LinearLayout contentLayout = d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.secondary_icon;
      UserIconView secondaryIconView = d_2.a(rootView, id);
      if (secondaryIconView == null) {
        break missingId;
      }

      id = ImStrings.ViewIds.subtitle_text;
      TextView subtitleView = d_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all nine children are found, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new UserItemBinding((RelativeLayout) rootView, titleView, avatarView, userIconView,
          progressBar, statusImage, badgeLayout, contentLayout, secondaryIconView, subtitleView);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static UserItemBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static UserItemBinding inflate(@e0_2 LayoutInflater inflater, @g0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(ImStrings.LayoutIds.user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
