/*
 * Binds the header_row layout, a ConstraintLayout root holding two Space views, a divider, several
 * text and image views, and winSuperJackpotImage. inflate delegates to bind, which resolves
 * fifteen child ids in a fixed order. bind either returns a fully populated binding or throws
 * naming the first id it could not find. Every reference is final and set only through the private
 * constructor, so a binding never carries a partially resolved layout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * View Binding 类：HeaderRowBinding
 * 此类持有布局中根 View（rootLayout）以及所有包含 id 的 View 的引用（如 headerSpace、divider 等），便于在代码中直接访问这些组件进行数据绑定或事件处理。
 * 使用推荐方式：
 *   HeaderRowBinding binding = HeaderRowBinding.inflate(layoutInflater);
 *   ConstraintLayout root = binding.getRoot(); // 获取根布局
 * 方便通过 binding 直接操作 UI 组件。
 */

public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * 布局中的子组件引用。每个 NonNull 字段对应一个带 id 的 View，
   * 方便代码中直接操作对应 View。
   */
  @NonNull
  public final Space headerSpace;

  /**
   * Typed as plain View, so any view class carrying R.id.header_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Space footerSpace;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * avatarImage, badgeImage and winSuperJackpotImage are AppCompatImageView, so the views with
   * those ids must be that class or a subclass. The other image fields only need to be ImageView.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatImageView winSuperJackpotImage;

  /**
   * Parameter order must match the argument order in bind exactly, because several parameters
   * share a type: six TextViews, three ImageViews, three AppCompatImageViews and two Spaces.
   * Swapping two of the same type would still compile but point the fields at the wrong views.
   */
  private HeaderRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull Space headerSpace,
      @NonNull View divider, @NonNull Space footerSpace, @NonNull TextView titleText,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull AppCompatImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView contentText,
      @NonNull AppCompatImageView badgeImage, @NonNull TextView countText,
      @NonNull ImageView arrowIcon, @NonNull AppCompatImageView winSuperJackpotImage) {
    this.winSuperJackpotImage = winSuperJackpotImage;
    this.rootLayout = rootLayout;
    this.headerSpace = headerSpace;
    this.divider = divider;
    this.footerSpace = footerSpace;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentText = contentText;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached. addView below does the attaching, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Because id is reassigned just before each lookup, whichever lookup breaks out leaves its own
    // id behind. If the first fourteen succeed and win_super_jackpot_image is absent, the error
    // reports that last id even though every earlier view exists.
    missingId: {
      id = R.id.header_space;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup, in which case the very first id, header_space, is
      // reported.
      Space headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_space;
      Space footerSpace = ViewBindings.findChildViewById(rootView, id);
      if (footerSpace == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.header_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.header_avatar;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.header_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.header_badge;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.header_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.win_super_jackpot_image;
      AppCompatImageView winSuperJackpotImage = ViewBindings.findChildViewById(rootView, id);
      if (winSuperJackpotImage == null) {
          break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed, so a wrong
      // root type surfaces as ClassCastException, not as a missing-view error.
      return new HeaderRowBinding((ConstraintLayout) rootView, headerSpace, divider, footerSpace,
          titleText, leftIcon, rightIcon, subtitleText, timeText, avatarImage, nameText,
          contentText, badgeImage, countText, arrowIcon, winSuperJackpotImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
