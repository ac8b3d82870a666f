package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;

import api.AppResources;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Holds the views of the scroll_page layout, rooted at a NestedScrollView. All twelve child views
 * are required.
 */
public final class ScrollPageBinding implements c_2 {

  @e0_2
  private final NestedScrollView rootView;

  @e0_2
  public final ConstraintLayout constraint;

  @e0_2
  public final AppCompatImageView gradeLeftIcon;

  @e0_2
  public final AppCompatImageView gradeRightIcon;

  @e0_2
  public final AppCompatImageView headIcon;

  @e0_2
  public final RecyclerView privilege;

  @e0_2
  public final RecyclerView receivedMedal;

  @e0_2
  public final RecyclerView usedMedal;

  @e0_2
  public final AppCompatTextView userName;

  @e0_2
  public final TextView userNo;

  @e0_2
  public final AppCompatTextView valueConsume;

  @e0_2
  public final AppCompatTextView valueReceived;

  @e0_2
  public final ShapeTextView viewAll;

  private ScrollPageBinding(@e0_2 NestedScrollView rootView,
      @e0_2 ConstraintLayout constraint, @e0_2 AppCompatImageView gradeLeftIcon,
      @e0_2 AppCompatImageView gradeRightIcon, @e0_2 AppCompatImageView headIcon,
      @e0_2 RecyclerView privilege, @e0_2 RecyclerView receivedMedal,
      @e0_2 RecyclerView usedMedal, @e0_2 AppCompatTextView userName,
      @e0_2 TextView userNo, @e0_2 AppCompatTextView valueConsume,
      @e0_2 AppCompatTextView valueReceived, @e0_2 ShapeTextView viewAll) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.gradeLeftIcon = gradeLeftIcon;
    this.gradeRightIcon = gradeRightIcon;
    this.headIcon = headIcon;
    this.privilege = privilege;
    this.receivedMedal = receivedMedal;
    this.usedMedal = usedMedal;
    this.userName = userName;
    this.userNo = userNo;
    this.valueConsume = valueConsume;
    this.valueReceived = valueReceived;
    this.viewAll = viewAll;
  }

  @Override
  @e0_2
  public NestedScrollView getRoot() {
    return rootView;
  }

  @e0_2
  public static ScrollPageBinding bind(@e0_2 View rootView) {
    int id;
    // Twelve lookups share one exit: each null result breaks out with id still set to that
    // lookup's ID, and the code after the block turns it into a resource name. For example, with
    // user_no and view_all both absent, the message names user_no, because it is checked first.
    missingId: {
      id = AppResources.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) d_2.a(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = AppResources.id.grade_left_icon;
      AppCompatImageView gradeLeftIcon = (AppCompatImageView) d_2.a(rootView, id);
      if (gradeLeftIcon == null) {
        break missingId;
      }

      id = AppResources.id.grade_right_icon;
      AppCompatImageView gradeRightIcon = (AppCompatImageView) d_2.a(rootView, id);
      if (gradeRightIcon == null) {
        break missingId;
      }

      // This head_icon ID is distinct from the item_head_icon ID that ShapeItemBinding binds to
      // its own headIcon field.
      id = AppResources.id.head_icon;
      AppCompatImageView headIcon = (AppCompatImageView) d_2.a(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = AppResources.id.privilege;
      RecyclerView privilege = (RecyclerView) d_2.a(rootView, id);
      if (privilege == null) {
        break missingId;
      }

      id = AppResources.id.received_medal;
      RecyclerView receivedMedal = (RecyclerView) d_2.a(rootView, id);
      if (receivedMedal == null) {
        break missingId;
      }

      id = AppResources.id.used_medal;
      RecyclerView usedMedal = (RecyclerView) d_2.a(rootView, id);
      if (usedMedal == null) {
        break missingId;
      }

      id = AppResources.id.user_name;
      AppCompatTextView userName = (AppCompatTextView) d_2.a(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = AppResources.id.user_no;
      TextView userNo = (TextView) d_2.a(rootView, id);
      if (userNo == null) {
        break missingId;
      }

      id = AppResources.id.value_consume;
      AppCompatTextView valueConsume = (AppCompatTextView) d_2.a(rootView, id);
      if (valueConsume == null) {
        break missingId;
      }

      id = AppResources.id.value_received;
      AppCompatTextView valueReceived = (AppCompatTextView) d_2.a(rootView, id);
      if (valueReceived == null) {
        break missingId;
      }

      id = AppResources.id.view_all;
      ShapeTextView viewAll = (ShapeTextView) d_2.a(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, but only after all
      // twelve lookups have succeeded.
      return new ScrollPageBinding((NestedScrollView) rootView, constraint, gradeLeftIcon,
          gradeRightIcon, headIcon, privilege, receivedMedal, usedMedal, userName, userNo,
          valueConsume, valueReceived, viewAll);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // package as well as the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @e0_2
  public static ScrollPageBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ScrollPageBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Because the addView below is manual, attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.scroll_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
