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

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the required child views of the content item layout. bind throws rather than build a
 * binding with a missing view, so no field is ever null.
 */
public final class ContentItemBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final AppCompatTextView titleView;

  @e0_2
  public final ShapeTextView actionButton;

  @e0_2
  public final AppCompatTextView subtitleView;

  @e0_2
  public final ShapeConstraintLayout contentLayout;

  @e0_2
  public final AppCompatImageView iconView;

  @e0_2
  public final AppCompatImageView avatarView;

  @e0_2
  public final AppCompatImageView badgeView;

  @e0_2
  public final RecyclerView listView;

  @e0_2
  public final AppCompatImageView arrowView;

  @e0_2
  public final ShapeConstraintLayout bottomLayout;

  @e0_2
  public final AppCompatTextView priceView;

  private ContentItemBinding(@e0_2 ConstraintLayout rootView, @e0_2 AppCompatTextView titleView,
      @e0_2 ShapeTextView actionButton, @e0_2 AppCompatTextView subtitleView,
      @e0_2 ShapeConstraintLayout contentLayout, @e0_2 AppCompatImageView iconView,
      @e0_2 AppCompatImageView avatarView, @e0_2 AppCompatImageView badgeView,
      @e0_2 RecyclerView listView, @e0_2 AppCompatImageView arrowView,
      @e0_2 ShapeConstraintLayout bottomLayout, @e0_2 AppCompatTextView priceView) {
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
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ContentItemBinding inflate(@e0_2 LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_ attributes on the root.
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ContentItemBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root that bind
    // expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout2.content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in this order, so the first missing one is the one reported.
   */
  @e0_2
  public static ContentItemBinding bind(@e0_2 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.Id.content_item_title;
      AppCompatTextView titleView = d_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_action;
      ShapeTextView actionButton = d_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_subtitle;
      AppCompatTextView subtitleView = d_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_content;
      ShapeConstraintLayout contentLayout = d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_icon;
      AppCompatImageView iconView = d_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_avatar;
      AppCompatImageView avatarView = d_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_badge;
      AppCompatImageView badgeView = d_2.a(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_list;
      RecyclerView listView = d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_arrow;
      AppCompatImageView arrowView = d_2.a(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_bottom;
      ShapeConstraintLayout bottomLayout = d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.content_item_price;
      AppCompatTextView priceView = d_2.a(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // fails with ClassCastException, not with a missing id.
      return new ContentItemBinding((ConstraintLayout) rootView, titleView, actionButton,
          subtitleView, contentLayout, iconView, avatarView, badgeView, listView, arrowView,
          bottomLayout, priceView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
