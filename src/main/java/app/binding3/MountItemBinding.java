package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.widget.CenterTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.widget.BadgeView;

import api.AppResources;
import e1.c_2;
import e1.d_2;

/**
 * Binding for the mountItem layout: a ConstraintLayout root with fifteen required child views.
 */
public final class MountItemBinding implements c_2 {
  @d.e0_2
  private final ConstraintLayout rootView;

  @d.e0_2
  public final ShapeConstraintLayout background;

  @d.e0_2
  public final ShapeImageView cover;

  @d.e0_2
  public final ShapeTextView go;

  @d.e0_2
  public final ImageView icon;

  @d.e0_2
  public final LinearLayout layout;

  @d.e0_2
  public final BadgeView mark;

  @d.e0_2
  public final CenterTextView progress;

  @d.e0_2
  public final ImageView progressBg;

  @d.e0_2
  public final AppSvgaImageView svga;

  @d.e0_2
  public final TextView title;

  @d.e0_2
  public final TextView tv1;

  @d.e0_2
  public final TextView tv2;

  @d.e0_2
  public final TextView tv3;

  @d.e0_2
  public final TextView tv4;

  @d.e0_2
  public final View view2;

  private MountItemBinding(@d.e0_2 ConstraintLayout rootView,
      @d.e0_2 ShapeConstraintLayout background, @d.e0_2 ShapeImageView cover,
      @d.e0_2 ShapeTextView go, @d.e0_2 ImageView icon, @d.e0_2 LinearLayout layout,
      @d.e0_2 BadgeView mark, @d.e0_2 CenterTextView progress, @d.e0_2 ImageView progressBg,
      @d.e0_2 AppSvgaImageView svga, @d.e0_2 TextView title, @d.e0_2 TextView tv1,
      @d.e0_2 TextView tv2, @d.e0_2 TextView tv3, @d.e0_2 TextView tv4,
      @d.e0_2 View view2) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.go = go;
    this.icon = icon;
    this.layout = layout;
    this.mark = mark;
    this.progress = progress;
    this.progressBg = progressBg;
    this.svga = svga;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.view2 = view2;
  }

  @Override
  @d.e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ids in a fixed order and breaks out at the first null, keeping that id so the message
   * names the missing view. Ids and fields differ in name: mark comes from badgeView, layout from
   * mountLayout, background from mountBackground, go from goButton, progress from progressText,
   * and view2 from mountView.
   */
  @d.e0_2
  public static MountItemBinding bind(@d.e0_2 View rootView) {
    int id;
    missingId: {
      id = AppResources.id.badgeView;
      BadgeView mark = (BadgeView) d_2.a(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = AppResources.id.cover;
      ShapeImageView cover = (ShapeImageView) d_2.a(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = AppResources.id.progressBackground;
      ImageView progressBg = (ImageView) d_2.a(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = AppResources.id.svga;
      AppSvgaImageView svga = (AppSvgaImageView) d_2.a(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = AppResources.id.mountLayout;
      LinearLayout layout = (LinearLayout) d_2.a(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.id.mountBackground;
      ShapeConstraintLayout background = (ShapeConstraintLayout) d_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = AppResources.id.goButton;
      ShapeTextView go = (ShapeTextView) d_2.a(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = AppResources.id.progressText;
      CenterTextView progress = (CenterTextView) d_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResources.id.mountTitle;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.mountText4;
      TextView tv4 = (TextView) d_2.a(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = AppResources.id.mountText1;
      TextView tv1 = (TextView) d_2.a(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.id.mountText2;
      TextView tv2 = (TextView) d_2.a(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // tv3 is read from titleText rather than a mountText id, unlike tv1, tv2 and tv4.
      id = AppResources.id.titleText;
      TextView tv3 = (TextView) d_2.a(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = AppResources.id.mountIcon;
      ImageView icon = (ImageView) d_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.mountView;
      // No cast here, so any view type under mountView is accepted.
      View view2 = d_2.a(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Five TextViews and two ImageViews share types here. The constructor matches them by
      // position only, so a reorder compiles but swaps the views.
      return new MountItemBinding((ConstraintLayout) rootView, background, cover, go, icon, layout,
          mark, progress, progressBg, svga, title, tv1, tv2, tv3, tv4, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @d.e0_2
  public static MountItemBinding inflate(@d.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.e0_2
  public static MountItemBinding inflate(@d.e0_2 LayoutInflater inflater,
      @d.g0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding is done separately so bind gets the inflated
    // root, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.mountItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
