/*
 * Binds the date_picker layout, whose root must be a ShapeConstraintLayout, to typed references
 * for a LinearLayoutCompat, three picker views, a ShapeTextView and a TextView. inflate loads the
 * layout detached, optionally adds it to a parent, and then calls bind. bind resolves six IDs in a
 * fixed order and throws on the first one that is absent. The fields are final and set once in the
 * private constructor, so a binding never changes which views it points to.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;
import com.hoho.base.ui.picker.DisallowInterceptTouchPickerView;

public final class DatePickerBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llPicker;

  /**
   * The three picker fields share one type, so mixing up day, month and year still compiles. Only
   * their IDs tell them apart.
   */
  @NonNull
  public final DisallowInterceptTouchPickerView pickerViewDay;

  @NonNull
  public final DisallowInterceptTouchPickerView pickerViewMonth;

  @NonNull
  public final DisallowInterceptTouchPickerView pickerViewYear;

  @NonNull
  public final ShapeTextView tvDetermine;

  @NonNull
  public final TextView tvTitle;

  private DatePickerBinding(
      @NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayoutCompat llPicker,
      @NonNull DisallowInterceptTouchPickerView pickerViewDay,
      @NonNull DisallowInterceptTouchPickerView pickerViewMonth,
      @NonNull DisallowInterceptTouchPickerView pickerViewYear,
      @NonNull ShapeTextView tvDetermine,
      @NonNull TextView tvTitle
      ) {
    this.rootView = rootView;
    this.llPicker = llPicker;
    this.pickerViewDay = pickerViewDay;
    this.pickerViewMonth = pickerViewMonth;
    this.pickerViewYear = pickerViewYear;
    this.tvDetermine = tvDetermine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that when the throw runs it holds the ID that was not
    // found. For example, a layout missing only pickerViewYear reports that name after llPicker,
    // pickerViewDay and pickerViewMonth succeed.
    int id;
    missingId: {
      id = R.id.llPicker;
      LinearLayoutCompat llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.pickerViewDay;
      DisallowInterceptTouchPickerView pickerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewDay == null) {
        break missingId;
      }

      id = R.id.pickerViewMonth;
      DisallowInterceptTouchPickerView pickerViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewMonth == null) {
        break missingId;
      }

      id = R.id.pickerViewYear;
      DisallowInterceptTouchPickerView pickerViewYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerViewYear == null) {
        break missingId;
      }

      id = R.id.tvDetermine;
      ShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException, not as a missing-ID message.
      return new DatePickerBinding((ShapeConstraintLayout) rootView, llPicker, pickerViewDay, pickerViewMonth, pickerViewYear, tvDetermine, tvTitle);
    }
    // Reached only through a break; the message appends the resource name resolved from the
    // failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that bind gets the layout root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }
}
