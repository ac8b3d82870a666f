/*
 * Holds typed references to the views of the bind_phone_app_binding3 layout: a
 * BindPhoneCodeLayout, a BindPhoneLayout and a ShapeTextView under a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id and returns a binding holding all of them, or throws a NullPointerException naming the first
 * id it could not find. The root view must be a ConstraintLayout, because bind casts it to one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhoneCodeLayout;
import com.hoho.base.ui.widget.BindPhoneLayout;

import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindPhoneBinding3 implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final BindPhoneCodeLayout country;

  @androidx.annotation.NonNull
  public final BindPhoneLayout phone;

  @androidx.annotation.NonNull
  public final ShapeTextView submit;

  private BindPhoneBinding3(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull BindPhoneCodeLayout country, @androidx.annotation.NonNull BindPhoneLayout phone,
      @androidx.annotation.NonNull ShapeTextView submit) {
    this.rootView = rootView;
    this.country = country;
    this.phone = phone;
    this.submit = submit;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BindPhoneBinding3 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the id just tried.
    // For example, if phoneCode and phoneLayout resolve but submit does not, id is R.id.submit and
    // the message below names that resource.
    missingId: {
      id = R.id.phoneCode;
      BindPhoneCodeLayout country = (BindPhoneCodeLayout) ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      BindPhoneLayout phone = (BindPhoneLayout) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The field country is filled from R.id.phoneCode and phone from R.id.phoneLayout, so
      // renaming an id means editing the lookup, not the field.
      return new BindPhoneBinding3((ConstraintLayout) rootView, country, phone, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static BindPhoneBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BindPhoneBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs; with
    // true, inflate would return parent instead. Passing parent still lets the root's layout
    // params be built for that parent.
    View root = inflater.inflate(R.layout.bind_phone_app_binding3, parent, false);
    // Attaching by hand keeps that root as the return value; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
