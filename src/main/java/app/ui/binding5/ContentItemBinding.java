/*
 * Gives typed access to the content_item layout. inflate builds that layout and hands its root to
 * bind, which looks up twelve required children by id and stores them, with the root, in final
 * fields. A binding holds only these references, so each call to inflate or bind yields a new
 * binding over the tree it was given. bind needs a tree that contains every one of the twelve ids;
 * if one is absent it throws rather than return a partial binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView priceView;

  /**
   * Found under magic_icon, the only id here without the content_item prefix; bind checks it last.
   */
  @NonNull
  public final AppCompatImageView magicIcon;

  private ContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView,
      @NonNull ShapeTextView actionButton, @NonNull AppCompatTextView subtitleView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView badgeView,
      @NonNull RecyclerView listView, @NonNull AppCompatImageView arrowView,
      @NonNull ShapeConstraintLayout bottomLayout, @NonNull AppCompatTextView priceView, @NonNull AppCompatImageView magicIcon) {
    this.magicIcon = magicIcon;
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.listView = listView;
    this.arrowView = arrowView;
    this.bottomLayout = bottomLayout;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself.
    // When a parent is given, the root still gets layout params built from it. The root is added
    // by hand below, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.content_item, parent, false);
    // Calls addView on parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and returns only when all twelve are found. That order decides
   * which id the exception names: with both the title and the price view absent, the message names
   * content_item_title, because it is checked first.
   */
  @NonNull
  public static ContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id first, so a break leaves id holding the id that failed for
    // the code after the block.
    missingId: {
      id = R.id.content_item_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_item_action;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_item_subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.content_item_content;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_item_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.content_item_avatar;
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.content_item_badge;
      AppCompatImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.content_item_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.content_item_arrow;
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.content_item_bottom;
      ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_item_price;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.magic_icon;
      AppCompatImageView magicIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicIcon == null) {
          break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // all children were found.
      return new ContentItemBinding((ConstraintLayout) rootView, titleView, actionButton,
          subtitleView, contentLayout, iconView, avatarView, badgeView, listView, arrowView,
          bottomLayout, priceView, magicIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
