/*
 * Wraps one inflated svga_banner layout around an AppSvgaImageViewV2 animation, three text views
 * and an AppCompatImageView icon. bind checks the five children in order inside a labeled block
 * rather than nested ifs. Each failed lookup breaks out with id still naming that view, the code
 * after the block throws, and reaching the return means all five were found. The root is reachable
 * two ways, through getRoot and through the content field, and both hold the same
 * ConstraintLayout.
 */
package app.ui.binding;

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

import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

/**
 * Banner binding with an SVGA animation.
 */
public final class SvgaBannerBinding implements ViewBinding {

  @NonNull
  public final AppSvgaImageViewV2 animation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  private final ConstraintLayout rootLayout;

  // The root view itself, exposed as a public field.
  @NonNull
  public final ConstraintLayout content;

  /**
   * bind passes the same object as rootView and content, so getRoot() and content always refer to
   * one view.
   */
  private SvgaBannerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull AppSvgaImageViewV2 animation,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView captionText,
      @NonNull AppCompatImageView iconImage) {
    this.rootLayout = rootView;
    this.content = content;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SvgaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attach stays false so the banner root is
    // returned; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.svga_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // The label has the same name as the String declared after the block; Java keeps labels and
    // local variables in separate namespaces, so they do not clash.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.banner_animation;
      // With the explicit cast, a view of another class under banner_animation throws
      // ClassCastException here, not the missing-view error.
      AppSvgaImageViewV2 animation = (AppSvgaImageViewV2) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.banner_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.banner_caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Each argument has passed its null check above; content fills both the root and content
      // slots.
      return new SvgaBannerBinding(
          content,
          content,
          animation,
          titleText,
          subtitleText,
          captionText,
          iconImage);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // banner_animation exists and banner_title does not, the message names banner_title, and the
    // subtitle, caption and icon are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
