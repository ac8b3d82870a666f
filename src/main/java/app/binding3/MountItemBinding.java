/*
 * Holds typed references to the mount_item layout's views under a ConstraintLayout root and binds
 * them in two ways. bind must find fifteen children by id, in a fixed order, and throws a
 * NullPointerException naming the first one missing. The constructor also looks up eight more
 * views with findViewById; these are not required, and each one is null when its id is absent.
 * inflate creates the tree without attaching it, attaches it only when asked, and then goes
 * through bind, so both routes need the same fifteen ids.
 */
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

import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MountItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ShapeConstraintLayout background;

  @androidx.annotation.NonNull
  public final ShapeImageView cover;

  @androidx.annotation.NonNull
  public final ShapeTextView go;

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final LinearLayout layout;

  @androidx.annotation.NonNull
  public final BadgeView mark;

  @androidx.annotation.NonNull
  public final CenterTextView progress;

  @androidx.annotation.NonNull
  public final ImageView progressBg;

  @androidx.annotation.NonNull
  public final AppSvgaImageView svga;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final TextView tv1;

  @androidx.annotation.NonNull
  public final TextView tv2;

  @androidx.annotation.NonNull
  public final TextView tv3;

  @androidx.annotation.NonNull
  public final TextView tv4;

  @androidx.annotation.NonNull
  public final View view2;

  /** The profile card of the decoration preview: name, avatar, ID, counters, age badge and frame. */
  public final TextView tvName, tvId, center, tag, time;
  @androidx.annotation.Nullable
  public final ImageView ivAvatar;
  /**
   * button and ivSvga are found by id in the constructor as well. The view's class is checked only
   * on assignment, so a view of another class under that id throws ClassCastException while
   * binding.
   */
  public final ShapeTextView button;
  public final AppSvgaImageView ivSvga;

  private MountItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ShapeConstraintLayout background, @androidx.annotation.NonNull ShapeImageView cover,
      @androidx.annotation.NonNull ShapeTextView go, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull LinearLayout layout,
      @androidx.annotation.NonNull BadgeView mark, @androidx.annotation.NonNull CenterTextView progress, @androidx.annotation.NonNull ImageView progressBg,
      @androidx.annotation.NonNull AppSvgaImageView svga, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView tv1,
      @androidx.annotation.NonNull TextView tv2, @androidx.annotation.NonNull TextView tv3, @androidx.annotation.NonNull TextView tv4,
      @androidx.annotation.NonNull View view2) {
    this.rootView = rootView;
    // These searches cover rootView and its descendants, and run once at construction. Views added
    // later under these ids are never picked up.
    tvName = rootView.findViewById(R.id.tv_name);
    tvId = rootView.findViewById(R.id.tv_id);
    center = rootView.findViewById(R.id.center);
    tag = rootView.findViewById(R.id.tag);
    time = rootView.findViewById(R.id.time);
    ivAvatar = rootView.findViewById(R.id.iv_avatar);
    button = rootView.findViewById(R.id.button);
    ivSvga = rootView.findViewById(R.id.iv_svga);
    // The remaining fields only store the views that bind has already checked for null.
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
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MountItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one here.
      id = R.id.badgeView;
      BadgeView mark = (BadgeView) ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeImageView cover = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      ImageView progressBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.svga;
      AppSvgaImageView svga = (AppSvgaImageView) ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // layout and background come from mountLayout and mountBackground; both must be present even
      // though the constructor never reads them.
      id = R.id.mountLayout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mountBackground;
      ShapeConstraintLayout background = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.goButton;
      ShapeTextView go = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.progressText;
      CenterTextView progress = (CenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.mountTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv4 is checked before tv1 and tv2, so a layout missing mountText4 and mountText1 reports
      // mountText4.
      id = R.id.mountText4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.mountText1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.mountText2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // tv3 is bound to titleText, unlike tv1, tv2 and tv4, which use mountText ids; title itself
      // uses mountTitle.
      id = R.id.titleText;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.mountIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mountView;
      // view2 is a plain View found under mountView, so any view class there passes; it is the
      // last required id.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. Several
      // parameters share the TextView type, so a swap among title and tv1 to tv4 would still
      // compile but point fields at the wrong views.
      return new MountItemBinding((ConstraintLayout) rootView, background, cover, go, icon, layout,
          mark, progress, progressBg, svga, title, tv1, tv2, tv3, tv4, view2);
    }
    // id still holds the lookup that broke out of the block. For example, if mountIcon alone is
    // missing, the message ends with the mountIcon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static MountItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are dropped, because
    // LayoutInflater has no parent to build layout params for.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MountItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflated root as the return value while letting its
    // layout params match parent.
    View root = inflater.inflate(R.layout.mount_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
