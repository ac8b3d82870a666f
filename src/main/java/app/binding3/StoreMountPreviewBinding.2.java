package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeLinearLayout;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.hoho.yy.me.ui.dialog.StoreMountPreviewView;
import com.opensource.svgaplayer.SVGAImageView;

import api.AppResources;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the views of the store_mount_preview layout. bind constructs it only after every lookup
 * succeeds, so no field is ever null.
 */
public final class StoreMountPreviewBinding implements c_2 {

  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final StoreMountPreviewView layout;

  @e0_2
  public final ShapeLinearLayout layoutIndicator;

  @e0_2
  public final ImageView mountBadgeIcon;

  @e0_2
  public final ViewPager2 mountDesc;

  @e0_2
  public final SVGAImageView mountIcon;

  @e0_2
  public final MagicIndicator mountIndicator;

  @e0_2
  public final ShapeTextView mountTitle;

  private StoreMountPreviewBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 StoreMountPreviewView layout, @e0_2 ShapeLinearLayout layoutIndicator,
      @e0_2 ImageView mountBadgeIcon, @e0_2 ViewPager2 mountDesc,
      @e0_2 SVGAImageView mountIcon, @e0_2 MagicIndicator mountIndicator,
      @e0_2 ShapeTextView mountTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutIndicator = layoutIndicator;
    this.mountBadgeIcon = mountBadgeIcon;
    this.mountDesc = mountDesc;
    this.mountIcon = mountIcon;
    this.mountIndicator = mountIndicator;
    this.mountTitle = mountTitle;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static StoreMountPreviewBinding bind(@e0_2 View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path with id still set to the ID just tried.
    // The message therefore names the first missing view in this order. For example, if mount_icon
    // and mount_title are both absent, only mount_icon is reported.
    missingId: {
      // The field is named layout, but its view is bound from the mount_preview ID.
      id = AppResources.id.mount_preview;
      StoreMountPreviewView layout = (StoreMountPreviewView) d_2.a(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.id.layout_indicator;
      ShapeLinearLayout layoutIndicator = (ShapeLinearLayout) d_2.a(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = AppResources.id.mount_badge_icon;
      ImageView mountBadgeIcon = (ImageView) d_2.a(rootView, id);
      if (mountBadgeIcon == null) {
        break missingId;
      }

      id = AppResources.id.mount_desc;
      ViewPager2 mountDesc = (ViewPager2) d_2.a(rootView, id);
      if (mountDesc == null) {
        break missingId;
      }

      id = AppResources.id.mount_icon;
      SVGAImageView mountIcon = (SVGAImageView) d_2.a(rootView, id);
      if (mountIcon == null) {
        break missingId;
      }

      id = AppResources.id.mount_indicator;
      MagicIndicator mountIndicator = (MagicIndicator) d_2.a(rootView, id);
      if (mountIndicator == null) {
        break missingId;
      }

      id = AppResources.id.mount_title;
      ShapeTextView mountTitle = (ShapeTextView) d_2.a(rootView, id);
      if (mountTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new StoreMountPreviewBinding((ConstraintLayout) rootView, layout, layoutIndicator,
          mountBadgeIcon, mountDesc, mountIcon, mountIndicator, mountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static StoreMountPreviewBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static StoreMountPreviewBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is done by hand
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.store_mount_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
