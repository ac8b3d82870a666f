/*
 * Holds typed references to the seven child views of the store_mount_preview layout, whose root is
 * a ConstraintLayout. bind looks up each view by id in a fixed order, and the first one not found
 * makes it throw with that id's resource name. The inflate methods build the layout and pass its
 * root to bind. Because the constructor is private and called only after every check passes, no
 * binding exists with a missing view.
 */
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

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreMountPreviewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id mount_preview; the field name and the id differ.
   */
  @NonNull
  public final StoreMountPreviewView layout;

  @NonNull
  public final ShapeLinearLayout layoutIndicator;

  @NonNull
  public final ImageView mountBadgeIcon;

  @NonNull
  public final ViewPager2 mountDesc;

  @NonNull
  public final SVGAImageView mountIcon;

  @NonNull
  public final MagicIndicator mountIndicator;

  @NonNull
  public final ShapeTextView mountTitle;

  private StoreMountPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreMountPreviewView layout, @NonNull ShapeLinearLayout layoutIndicator,
      @NonNull ImageView mountBadgeIcon, @NonNull ViewPager2 mountDesc,
      @NonNull SVGAImageView mountIcon, @NonNull MagicIndicator mountIndicator,
      @NonNull ShapeTextView mountTitle) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMountPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block, and id then holds the id that
    // failed. A successful pass through all seven lookups returns before leaving the block.
    missingId: {
      id = R.id.mount_preview;
      // The lookup covers descendants of rootView but not rootView itself. A view of another type
      // under this id fails the cast with a ClassCastException.
      StoreMountPreviewView layout = (StoreMountPreviewView) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      ShapeLinearLayout layoutIndicator = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.mount_badge_icon;
      ImageView mountBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mountBadgeIcon == null) {
        break missingId;
      }

      id = R.id.mount_desc;
      ViewPager2 mountDesc = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mountDesc == null) {
        break missingId;
      }

      id = R.id.mount_icon;
      SVGAImageView mountIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mountIcon == null) {
        break missingId;
      }

      id = R.id.mount_indicator;
      MagicIndicator mountIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mountIndicator == null) {
        break missingId;
      }

      id = R.id.mount_title;
      ShapeTextView mountTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (mountTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all seven children have been found, so a
      // wrong root type surfaces only for a layout that has all of them.
      return new StoreMountPreviewBinding((ConstraintLayout) rootView, layout, layoutIndicator,
          mountBadgeIcon, mountDesc, mountIcon, mountIndicator, mountTitle);
    }
    // For example, a layout missing mount_indicator breaks with id equal to R.id.mount_indicator
    // and is reported by its full resource name, in the form package:id/mount_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StoreMountPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMountPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's root; inflating attached
    // would return the parent. addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_mount_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
