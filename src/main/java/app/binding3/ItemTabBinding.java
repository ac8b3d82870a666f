package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.AppResources;
import e1.c_2;
import e1.d_2;

/**
 * Binding for the itemTab layout, with a ConstraintLayout root and eight required child views.
 */
public final class ItemTabBinding implements c_2 {
  @d.e0_2
  private final ConstraintLayout rootView;

  @d.e0_2
  public final AppCompatTextView action;

  @d.e0_2
  public final ImageView arrow;

  @d.e0_2
  public final ImageView badge;

  @d.e0_2
  public final View diver;

  @d.e0_2
  public final ImageView icon;

  @d.e0_2
  public final LinearLayoutCompat tabs;

  @d.e0_2
  public final TextView title;

  @d.e0_2
  public final TextView tv3;

  private ItemTabBinding(@d.e0_2 ConstraintLayout rootView, @d.e0_2 AppCompatTextView action,
      @d.e0_2 ImageView arrow, @d.e0_2 ImageView badge, @d.e0_2 View diver,
      @d.e0_2 ImageView icon, @d.e0_2 LinearLayoutCompat tabs, @d.e0_2 TextView title,
      @d.e0_2 TextView tv3) {
    this.rootView = rootView;
    this.action = action;
    this.arrow = arrow;
    this.badge = badge;
    this.diver = diver;
    this.icon = icon;
    this.tabs = tabs;
    this.title = title;
    this.tv3 = tv3;
  }

  @Override
  @d.e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field names do not follow ids: icon comes from image, title from titleText, tv3 from tabText,
   * action from actionText, and diver from divider. Lookups stop at the first null, and that id is
   * the one reported.
   */
  @d.e0_2
  public static ItemTabBinding bind(@d.e0_2 View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image;
      ImageView icon = (ImageView) d_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.arrow;
      ImageView arrow = (ImageView) d_2.a(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = AppResources.id.badge;
      ImageView badge = (ImageView) d_2.a(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = AppResources.id.tabContainer;
      LinearLayoutCompat tabs = (LinearLayoutCompat) d_2.a(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = AppResources.id.titleText;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tabText;
      TextView tv3 = (TextView) d_2.a(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = AppResources.id.actionText;
      AppCompatTextView action = (AppCompatTextView) d_2.a(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = AppResources.id.divider;
      // Taken as a plain View with no cast, so any view type under divider is accepted.
      View diver = d_2.a(rootView, id);
      if (diver == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order. Swapping two same-typed ones such as
      // arrow and badge would still compile.
      return new ItemTabBinding((ConstraintLayout) rootView, action, arrow, badge, diver, icon, tabs,
          title, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @d.e0_2
  public static ItemTabBinding inflate(@d.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.e0_2
  public static ItemTabBinding inflate(@d.e0_2 LayoutInflater inflater,
      @d.g0_2 ViewGroup parent, boolean attachToParent) {
    // Adding is done by addView after inflating, so bind receives the inflated root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.itemTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
