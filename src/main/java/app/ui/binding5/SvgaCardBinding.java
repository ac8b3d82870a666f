package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageViewV2;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the card's views. contentLayout is the root itself, not a separate child.
 */
public final class SvgaCardBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final ImageView leftIcon;

  @e0_2
  public final ImageView centerIcon;

  @e0_2
  public final ImageView rightIcon;

  @e0_2
  public final AppSvgaImageViewV2 svgaView;

  @e0_2
  public final ConstraintLayout contentLayout;

  @e0_2
  public final TextView textView;

  @e0_2
  public final ShapeTextView badgeTextView;

  private SvgaCardBinding(@e0_2 ConstraintLayout rootView, @e0_2 ImageView leftIcon,
      @e0_2 ImageView centerIcon, @e0_2 ImageView rightIcon,
      @e0_2 AppSvgaImageViewV2 svgaView, @e0_2 ConstraintLayout contentLayout,
      @e0_2 TextView textView, @e0_2 ShapeTextView badgeTextView) {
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
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static SvgaCardBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static SvgaCardBinding inflate(@e0_2 LayoutInflater inflater, @g0_2 ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout2.svga_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in order, and the first missing id ends the search and is reported.
   */
  @e0_2
  public static SvgaCardBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.svga_card_left_icon;
      ImageView leftIcon = d_2.a(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.svga_card_center_icon;
      ImageView centerIcon = d_2.a(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.svga_card_right_icon;
      ImageView rightIcon = d_2.a(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.svga_card_svga;
      AppSvgaImageViewV2 svgaView = d_2.a(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the missing view. The cast
      // runs before the text and badge lookups, so a root of the wrong type fails here first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.Id.svga_card_text;
      TextView textView = d_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.Id.svga_card_badge;
      ShapeTextView badgeTextView = d_2.a(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      return new SvgaCardBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          svgaView, contentLayout, textView, badgeTextView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
