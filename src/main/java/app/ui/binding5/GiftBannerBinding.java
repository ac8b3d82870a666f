/*
 * Wraps the gift_banner layout: the root ConstraintLayout, images for avatar, badge, icon and
 * level, an SVGA animation view, a scrolling text view and a price text. Both inflate overloads
 * end in bind, which looks up every child id in a fixed order and fails on the first absent one.
 * The resulting fields are final and set once in the constructor. infoLayout is not looked up at
 * all but is the root itself, so it and getRoot return the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.base.ui.widget.AutoScrollTextView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * View Binding 类：GiftBannerBinding
 * <p>
 * 该类提供了对礼物横幅布局中各个子视图的直接引用，包括头像、徽章、图标、SVGA动画、文字滚动等组件，
 * 让开发者可以通过 GiftBannerBinding 对象直接访问布局内的视图。
 * <p>
 * 采用方式为：
 * <pre>
 *   GiftBannerBinding binding = GiftBannerBinding.inflate(layoutInflater);
 *   ConstraintLayout root = binding.getRoot(); // 获取根布局
 * </pre>
 */

public final class GiftBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * 用于显示礼物横幅中头像的视图引用。
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * 用于显示礼物横幅中徽章的视图引用。
   */
  @NonNull
  public final ImageView badgeImage;

  /**
   * 与根布局为同一个 ConstraintLayout。
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * 显示礼物图标的视图引用。
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * SVGA 动画视图的引用，用于播放礼物动画。
   */
  @NonNull
  public final SVGAImageView giftAnimation;

  /**
   * 滚动文本视图的引用，用于显示礼物横幅中滚动播放的文字。
   */
  @NonNull
  public final AutoScrollTextView marqueeText;

  /**
   * 用于显示礼物价格的文本视图引用。
   */
  @NonNull
  public final TextView priceText;

  /**
   * Resolved from R.id.iv_level as the last lookup in bind; like the other fields it is never null
   * once the binding exists.
   */
  @NonNull
  public final AppCompatImageView ivLevel;

  /**
   * When built through bind, rootLayout and infoLayout arrive as the same instance. The order of
   * the assignments has no effect, since every field is final and set exactly once.
   */
  private GiftBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView iconImage, @NonNull SVGAImageView giftAnimation,
      @NonNull AutoScrollTextView marqueeText, @NonNull TextView priceText, @NonNull AppCompatImageView ivLevel) {
    this.ivLevel = ivLevel;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
    this.giftAnimation = giftAnimation;
    this.marqueeText = marqueeText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GiftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params and never attaches there. Attaching is the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBannerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.gift_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.gift_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // No id is looked up or recorded for infoLayout, so it can never be the cause of a
      // missing-view error. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = R.id.gift_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.gift_animation;
      // The result is cast to the declared variable type, so a view that has this id but is of
      // another class fails with ClassCastException rather than the missing-view error.
      SVGAImageView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.gift_marquee;
      AutoScrollTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
          break missingId;
      }

      return new GiftBannerBinding((ConstraintLayout) rootView, avatarImage, badgeImage, infoLayout,
          iconImage, giftAnimation, marqueeText, priceText, ivLevel);
    }
    // id still holds the last id assigned before the break. For example, it holds R.id.gift_price
    // if the five earlier lookups succeeded and the price text is absent. getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
