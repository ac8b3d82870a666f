/*
 * Binds the item_tab layout: a ConstraintLayout root holding three ImageViews, a
 * LinearLayoutCompat, two TextViews, an AppCompatTextView and a plain View. bind resolves all
 * eight children in a fixed order, stops at the first missing one and reports its resource name.
 * Otherwise it hands the views to the private constructor, which only stores them. Field names do
 * not match ids one to one, so a maintainer changing the layout must edit the id in bind, not the
 * field. inflate always routes through bind, so both entry points fail the same way.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTabBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView action;

  @androidx.annotation.NonNull
  public final ImageView arrow;

  @androidx.annotation.NonNull
  public final ImageView badge;

  @androidx.annotation.NonNull
  public final View diver;

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat tabs;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final TextView tv3;

  private ItemTabBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull AppCompatTextView action,
      @androidx.annotation.NonNull ImageView arrow, @androidx.annotation.NonNull ImageView badge, @androidx.annotation.NonNull View diver,
      @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull LinearLayoutCompat tabs, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull TextView tv3) {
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
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemTabBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The icon field comes from R.id.image; it is the first lookup, so a layout missing every
      // view reports image.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // tabs is the container found under tabContainer, and tv3 further down is the text found
      // under tabText.
      id = R.id.tabContainer;
      LinearLayoutCompat tabs = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // action is typed AppCompatTextView, so the view under actionText must be that class or a
      // subclass, or the cast throws ClassCastException instead of the missing-view error.
      id = R.id.actionText;
      AppCompatTextView action = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field is a plain View, so any view class under the divider
      // id is accepted. It is checked last, so if it and an earlier view are both absent, the
      // earlier id is reported.
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (action, arrow, badge, diver, icon, tabs, title,
      // tv3), not the lookup order above. Swapping two with the same type, such as title and tv3,
      // would still compile but bind the wrong views.
      return new ItemTabBinding((ConstraintLayout) rootView, action, arrow, badge, diver, icon, tabs,
          title, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw int id, so the missing view can be
    // identified in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ItemTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached afterwards by hand, so that root, not parent, is what bind
    // receives and what getRoot later returns.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
