/*
 * Wraps one inflated svga_text layout: an AppSvgaImageViewV2 animation, three text views, two
 * AppCompatImageView images and an AppCompatTextView action. bind looks them up under the same
 * banner_ ids that SvgaBannerBinding uses, plus badge_image and banner_action, each searched only
 * within this layout's own root. A labeled block replaces nested ifs: a failed lookup breaks out
 * with id naming that view, and the code after the block throws. Only a run in which all seven
 * lookups succeed reaches the return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

/**
 * Banner binding with an SVGA animation, images and an action text.
 */
public final class SvgaTextBinding implements ViewBinding {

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

  /**
   * Found under badge_image, the same id ImageGridBinding uses for thirdImage. Here the view must
   * be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * The only child typed as AppCompatTextView; a plain TextView under banner_action fails the cast
   * in bind.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  private final ConstraintLayout rootLayout;

  // The root view itself, exposed as a public field.
  @NonNull
  public final ConstraintLayout content;

  /**
   * bind passes the same object as rootView and content, so getRoot() and content always refer to
   * one view.
   */
  private SvgaTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull AppSvgaImageViewV2 animation,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView captionText,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView actionText) {
    this.rootLayout = rootView;
    this.content = content;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SvgaTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so the layout root is returned;
    // addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.svga_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaTextBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // The label has the same name as the String declared after the block; Java keeps labels and
    // local variables in separate namespaces, so the two do not clash.
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // if all seven children exist.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.banner_animation;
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

      // The first five lookups match the banner layout's ids; badge_image and banner_action are
      // the extra views this layout must also contain.
      id = R.id.badge_image;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.banner_action;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; content fills both the root and
      // content slots.
      return new SvgaTextBinding(
          content,
          content,
          animation,
          titleText,
          subtitleText,
          captionText,
          iconImage,
          badgeImage,
          actionText);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if every
    // view up to banner_icon exists but badge_image does not, the message names badge_image and
    // banner_action is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
