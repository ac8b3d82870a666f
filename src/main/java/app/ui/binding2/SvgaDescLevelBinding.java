/*
 * Binds the svga_desc_level layout, a ConstraintLayout root holding an AppSvgaImageView, a
 * description text, a level label and two plain views stored as top and bottom dividers. Inflating
 * goes through bind, which looks up all five children in a fixed order and stops at the first
 * absent one. The resulting object keeps the root and the five children in final fields for the
 * caller to configure.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.R;

public final class SvgaDescLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppSvgaImageView svga;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeTextView level;

  /**
   * Holds the child with id view, while dividerBottom holds the one with id view1.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * The last two parameters, view and view1, fill dividerTop and dividerBottom in that order.
   * Swapping the arguments in bind would swap the fields.
   */
  private SvgaDescLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppSvgaImageView ivSvga, @NonNull TextView tvDesc, @NonNull ShapeTextView tvLevel,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.svga = ivSvga;
    this.desc = tvDesc;
    this.level = tvLevel;
    this.dividerTop = view;
    this.dividerBottom = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaDescLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaDescLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView below adds the root, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.svga_desc_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaDescLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_svga, tv_desc, tv_level, view, view1. For example, if tv_level
    // and view1 are both absent, id is tv_level at the break and that name is reported.
    missingId: {
      id = R.id.iv_svga;
      AppSvgaImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_level;
      ShapeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.view1;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new SvgaDescLevelBinding((ConstraintLayout) rootView, svga, desc, level, dividerTop,
          dividerBottom);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
