/*
 * Binds the live menu layout: a ConstraintLayout root holding three RecyclerViews, a header, a
 * refresh layout, a custom scroll view, an avatar image and four text views. inflate builds the
 * tree and hands it to bind, which searches eleven child ids in a fixed order and stops at the
 * first one absent. The root is also stored a second time as container, so getRoot and container
 * give the same view. Every field is final, so one binding always points at the views of the tree
 * it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.module.live.ui.widget.LiveMenuNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;

public final class LiveMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ShapeConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LiveMenuNestedScrollView scrollView;

  /**
   * Same object as rootView; it is not looked up by id but taken from the cast of the root in
   * bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  /**
   * Arguments are assigned in the order of the fields. Several share a type (three RecyclerViews,
   * four TextViews), so swapping two of them in bind would still compile but would bind the wrong
   * views.
   */
  private LiveMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView menuList,
      @NonNull ShapeConstraintLayout headerLayout, @NonNull RecyclerView contentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LiveMenuNestedScrollView scrollView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView giftList,
      @NonNull ImageView avatarImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.headerLayout = headerLayout;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.container = container;
    this.giftList = giftList;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation, but the root is attached
    // only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break reports it; e.g. with both giftList and
    // titleText absent, the message names the gift list's id, because the search stops at the
    // first absence.
    missingId: {
      id = R.id.live_menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.live_menu_header;
      ShapeConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.live_menu_content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.live_menu_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.live_menu_scroll_view;
      LiveMenuNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This cast happens between the scroll view and gift list lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException after five children were found and before the
      // rest are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.live_menu_gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.live_menu_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.live_menu_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.live_menu_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.live_menu_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.live_menu_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new LiveMenuBinding((ConstraintLayout) rootView, menuList, headerLayout, contentList,
          refreshLayout, scrollView, container, giftList, avatarImage, titleText, subtitleText,
          countText, actionText);
    }
    // The message carries the id's full resource name, so a layout change that drops a child can
    // be traced to one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
