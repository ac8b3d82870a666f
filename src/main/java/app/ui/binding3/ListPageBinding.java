/*
 * Gives typed, final references to the views of the msg_list_page layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind, which looks
 * up eleven children by id and reuses the root itself as contentLayout. The first missing id in
 * lookup order is the one reported, and construction happens only after every lookup succeeds, so
 * no field of a returned binding is null. listView and secondListView are two separate
 * RecyclerViews with distinct ids.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.theme.ThemeLottieView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ThemeLottieView lottieView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatImageView msgTopBackground;

  /**
   * Private; bind is the only caller. The order of the assignments below does not matter, because
   * all final fields are set before the object is returned.
   */
  private ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull ImageView avatarIcon, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull ThemeLottieView lottieView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView listView, @NonNull RecyclerView secondListView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull StatusView statusView, @NonNull AppCompatImageView msgTopBackground) {
    this.msgTopBackground = msgTopBackground;
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.avatarIcon = avatarIcon;
    this.shapeLayout = shapeLayout;
    this.lottieView = lottieView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; false returns the page's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.msg_list_page, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path below can name the view that was
      // missing.
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.list_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      ThemeLottieView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Not a lookup: the root cast to ConstraintLayout, so contentLayout and getRoot() are the
      // same object. Coming after lottie_view, a missing earlier view is reported before any
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.second_list_view;
      // Same type as listView but a separate id; both must exist.
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.msg_top_background;
      // Last lookup: the constructor is reached only when this and the ten before it were found.
      AppCompatImageView msgTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (msgTopBackground == null) {
          break missingId;
      }

      return new ListPageBinding((ConstraintLayout) rootView, backIcon, avatarIcon, shapeLayout,
          lottieView, contentLayout, listView, secondListView, titleText, subtitleText, countText,
          statusView, msgTopBackground);
    }
    // Example: if count_text is missing, the eight lookups before it have passed, id holds
    // R.id.count_text, and the message ends with its package:id/count_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
