/*
 * Gives typed access to the views of the duration dialog layout: a RelativeLayout root, one
 * CommonButton and six AppCompatTextView children. Both inflate overloads end in bind, and a
 * caller holding an already inflated root can call bind directly. bind resolves each child by id
 * in a fixed order and builds the binding only when all seven are found; otherwise it throws
 * naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;
import com.hoho.base.ui.widget.CommonButton;

public final class DurationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final AppCompatTextView day15Text;

  @NonNull
  public final AppCompatTextView day3Text;

  @NonNull
  public final AppCompatTextView day7Text;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView limitlessText;

  @NonNull
  public final AppCompatTextView titleText;

  private DurationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton cbConfirm, @NonNull AppCompatTextView tv15day,
      @NonNull AppCompatTextView tv3day, @NonNull AppCompatTextView tv7day,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvLimitless,
      @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.confirmButton = cbConfirm;
    this.day15Text = tv15day;
    this.day3Text = tv3day;
    this.day7Text = tv7day;
    this.cancelText = tvCancel;
    this.limitlessText = tvLimitless;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not parent, is returned and bound.
    // parent still supplies matching layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.duration_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // for example confirmButton ahead of day15Text.
      id = R.id.confirmButton;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.day15Text;
      AppCompatTextView day15Text = ViewBindings.findChildViewById(rootView, id);
      if (day15Text == null) {
        break missingId;
      }

      id = R.id.day3Text;
      AppCompatTextView day3Text = ViewBindings.findChildViewById(rootView, id);
      if (day3Text == null) {
        break missingId;
      }

      id = R.id.day7Text;
      AppCompatTextView day7Text = ViewBindings.findChildViewById(rootView, id);
      if (day7Text == null) {
        break missingId;
      }

      id = R.id.cancelText;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.limitlessText;
      AppCompatTextView limitlessText = ViewBindings.findChildViewById(rootView, id);
      if (limitlessText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new DurationDialogBinding((RelativeLayout) rootView, confirmButton, day15Text, day3Text, day7Text, cancelText, limitlessText, titleText);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
