/*
 * Binds the svga_card layout. inflate creates the layout and passes its root to bind, which looks
 * up three ImageViews, an AppSvgaImageViewV2, a TextView and a ShapeTextView by id. Of the eight
 * fields, contentLayout is the only one not found by id: it is the root itself. A missing child
 * makes bind throw a NullPointerException naming the first absent id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppSvgaImageViewV2 svgaView;

  /**
   * Holds the same object as rootView, so contentLayout and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ShapeTextView badgeTextView;

  private SvgaCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull AppSvgaImageViewV2 svgaView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView, @NonNull ShapeTextView badgeTextView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.svgaView = svgaView;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; with attachToParent true it is added to
    // parent below, which must be non-null.
    View root = inflater.inflate(R.layout.svga_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is left, center and right icon, then svga, text and badge; with both the center
    // icon and the badge absent, the message names svga_card_center_icon.
    missingId: {
      id = R.id.svga_card_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.svga_card_center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.svga_card_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.svga_card_svga;
      AppSvgaImageViewV2 svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The cast comes before the text and badge lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, even if later ids are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.svga_card_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.svga_card_badge;
      ShapeTextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      // Passes the root cast once more as rootView, next to contentLayout, which already holds
      // that same view.
      return new SvgaCardBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          svgaView, contentLayout, textView, badgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
