/*
 * Holds typed references to the views of the scroll_page layout, whose root is a NestedScrollView.
 * bind looks up twelve child views by id and passes them to the private constructor. The two
 * inflate methods build the layout first and then call bind on its root. All fields are final and
 * set once, so a binding either has every view or is never created; if any view is missing, bind
 * throws instead.
 */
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

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollPageBinding implements ViewBinding {

  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to NestedScrollView
   * so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView gradeLeftIcon;

  @NonNull
  public final AppCompatImageView gradeRightIcon;

  @NonNull
  public final AppCompatImageView headIcon;

  @NonNull
  public final RecyclerView privilege;

  @NonNull
  public final RecyclerView receivedMedal;

  @NonNull
  public final RecyclerView usedMedal;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final TextView userNo;

  @NonNull
  public final AppCompatTextView valueConsume;

  @NonNull
  public final AppCompatTextView valueReceived;

  @NonNull
  public final ShapeTextView viewAll;

  private ScrollPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView gradeLeftIcon,
      @NonNull AppCompatImageView gradeRightIcon, @NonNull AppCompatImageView headIcon,
      @NonNull RecyclerView privilege, @NonNull RecyclerView receivedMedal,
      @NonNull RecyclerView usedMedal, @NonNull AppCompatTextView userName,
      @NonNull TextView userNo, @NonNull AppCompatTextView valueConsume,
      @NonNull AppCompatTextView valueReceived, @NonNull ShapeTextView viewAll) {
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
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the error message then names.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so reaching its
    // end means all twelve views were found. The checks run in field order, so when several views
    // are missing only the first one is reported.
    missingId: {
      id = R.id.constraint;
      // findChildViewById searches below rootView, not rootView itself. A view with this id but a
      // different type fails the cast with a ClassCastException rather than the missing-view
      // error.
      ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.grade_left_icon;
      AppCompatImageView gradeLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradeLeftIcon == null) {
        break missingId;
      }

      id = R.id.grade_right_icon;
      AppCompatImageView gradeRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradeRightIcon == null) {
        break missingId;
      }

      id = R.id.head_icon;
      AppCompatImageView headIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.privilege;
      RecyclerView privilege = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (privilege == null) {
        break missingId;
      }

      id = R.id.received_medal;
      RecyclerView receivedMedal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (receivedMedal == null) {
        break missingId;
      }

      id = R.id.used_medal;
      RecyclerView usedMedal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (usedMedal == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_no;
      TextView userNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNo == null) {
        break missingId;
      }

      id = R.id.value_consume;
      AppCompatTextView valueConsume = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueConsume == null) {
        break missingId;
      }

      id = R.id.value_received;
      AppCompatTextView valueReceived = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueReceived == null) {
        break missingId;
      }

      id = R.id.view_all;
      ShapeTextView viewAll = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // This cast needs rootView itself to be a NestedScrollView, and it is checked only after all
      // the children have been found.
      return new ScrollPageBinding((NestedScrollView) rootView, constraint, gradeLeftIcon,
          gradeRightIcon, headIcon, privilege, receivedMedal, usedMedal, userName, userNo,
          valueConsume, valueReceived, viewAll);
    }
    // For example, if grade_left_icon is absent, id still holds R.id.grade_left_icon, and the
    // message ends with that id's full resource name, in the form package:id/grade_left_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_* attributes are not turned into layout
    // params until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; inflating
    // with true would return the parent instead. Passing parent still lets layout params be built
    // for the parent's type, and addView below does the attaching.
    View root = inflater.inflate(R.layout.scroll_page, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
