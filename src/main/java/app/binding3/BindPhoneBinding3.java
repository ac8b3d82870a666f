package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.BindPhoneCodeLayout;
import com.hoho.base.ui.widget.BindPhoneLayout;

import api.AppResources;
import e1.c_2;
import e1.d_2;

/**
 * Binding for the bindPhone layout. Its root must be a ConstraintLayout with all three views
 * present.
 */
public final class BindPhoneBinding3 implements c_2 {
  @d.e0_2
  private final ConstraintLayout rootView;

  @d.e0_2
  public final BindPhoneCodeLayout country;

  @d.e0_2
  public final BindPhoneLayout phone;

  @d.e0_2
  public final ShapeTextView submit;

  private BindPhoneBinding3(@d.e0_2 ConstraintLayout rootView,
      @d.e0_2 BindPhoneCodeLayout country, @d.e0_2 BindPhoneLayout phone,
      @d.e0_2 ShapeTextView submit) {
    this.rootView = rootView;
    this.country = country;
    this.phone = phone;
    this.submit = submit;
  }

  @Override
  @d.e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in order: phoneCode, phoneLayout, submit. The first one missing is named in
   * the thrown NullPointerException, and later ones are not looked up.
   */
  @d.e0_2
  public static BindPhoneBinding3 bind(@d.e0_2 View rootView) {
    int id;
    missingId: {
      id = AppResources.id.phoneCode;
      BindPhoneCodeLayout country = (BindPhoneCodeLayout) d_2.a(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = AppResources.id.phoneLayout;
      BindPhoneLayout phone = (BindPhoneLayout) d_2.a(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = AppResources.id.submit;
      ShapeTextView submit = (ShapeTextView) d_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all children were found.
      return new BindPhoneBinding3((ConstraintLayout) rootView, country, phone, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @d.e0_2
  public static BindPhoneBinding3 inflate(@d.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.e0_2
  public static BindPhoneBinding3 inflate(@d.e0_2 LayoutInflater inflater,
      @d.g0_2 ViewGroup parent, boolean attachToParent) {
    // Adding is done by addView so bind gets the inflated root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.bindPhone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
