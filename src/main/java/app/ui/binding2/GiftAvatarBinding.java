/*
 * Binds the gift_avatar layout, a ConstraintLayout root that holds a second ConstraintLayout with
 * the id root_view, an avatar, gift and gift-count images, a count label and a shaped background.
 * inflate passes the new tree to bind. bind requires all six children before it builds the
 * binding. The binding's root is the view handed to bind, and panel is the separate child found by
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeView background;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView avatar;

  /**
   * The child whose id is root_view, which is held apart from the binding's root field.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView giftCount;

  /**
   * Three parameters share the ImageView type, so misordering them compiles but mixes up avatar,
   * gift and giftCount; bind passes them in the order iv_avatar, iv_gift, iv_gift_count.
   */
  private GiftAvatarBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftCount,
      @NonNull ConstraintLayout panelLayout, @NonNull TextView tvCount,
      @NonNull ShapeView viewBg) {
    this.root = root;
    this.avatar = ivAvatar;
    this.gift = ivGift;
    this.giftCount = ivGiftCount;
    this.panel = panelLayout;
    this.count = tvCount;
    this.background = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides whether parent receives the
    // view.
    View root = inflater.inflate(R.layout.gift_avatar, parent, false);
    // Calling with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id follows each lookup, so a break leaves it on the missing view. If iv_gift_count is
    // absent, the avatar and gift images are found first, and the message names iv_gift_count.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_count;
      ImageView ivGiftCount = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCount == null) {
        break missingId;
      }

      // Finds the inner panel by root_view; the outer root passed in is still the one stored in
      // root.
      id = R.id.root_view;
      ConstraintLayout panelLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = (ShapeView)ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the inflated gift_avatar root to be a ConstraintLayout.
      return new GiftAvatarBinding((ConstraintLayout) rootView, ivAvatar, ivGift, ivGiftCount,
          panelLayout, tvCount, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
