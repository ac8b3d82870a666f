/*
 * Binds the user_status layout: an AppSvgaImageView, an AppCompatImageView, three text views and a
 * UserStatusView under a ConstraintLayout root. The inflate overloads build the tree and hand its
 * root to bind, which resolves the six views by id in that order. The first lookup that returns
 * null ends bind with a NullPointerException naming that id. Otherwise the binding holds all six
 * views plus the root.
 */
package app.ui.databinding;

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

import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.widget.UserStatusView;

import com.jalvedex.R;

public final class UserStatusBinding implements ViewBinding {
  /**
   * Private. Callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppSvgaImageView svgaImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final UserStatusView statusView;

  /**
   * Private, so only bind creates instances, after checking each view for null.
   */
  private UserStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppSvgaImageView svgaImage, @NonNull AppCompatImageView iconImage,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull UserStatusView statusView) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root receive matching layout parameters. attachToRoot is false so
    // the return value is the root for bind.
    View root = inflater.inflate(R.layout.user_status, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both firstText and thirdText are absent, the message names
    // firstText's id, because the break happens at its check.
    missingId: {
      id = R.id.user_status_svga_image;
      AppSvgaImageView svgaImage =
          (AppSvgaImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.user_status_icon_image;
      AppCompatImageView iconImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.user_status_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.user_status_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.user_status_third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.user_status_view;
      UserStatusView statusView = (UserStatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new UserStatusBinding((ConstraintLayout) rootView, svgaImage, iconImage,
          firstText, secondText, thirdText, statusView);
    }
    // The id left by the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
