/*
 * Binds a ConstraintLayout made of two SettingItemLayout rows, an image and a value text. inflate
 * builds the tree from R.layout.i, and bind resolves the four children in order. It returns a
 * binding only when all four exist; otherwise it throws a NullPointerException with the resource
 * name of the first missing one. Callers use the public fields for the children and getRoot for
 * the layout itself.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import com.hoho.base.ui.widget.SettingItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemLayout firstSetting;

  @NonNull
  public final SettingItemLayout secondSetting;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView valueText;

  /**
   * firstSetting and secondSetting have the same type; swapping them in the call from bind would
   * compile and link each field to the other row.
   */
  private SettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemLayout firstSetting, @NonNull SettingItemLayout secondSetting,
      @NonNull AppCompatImageView iconImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // R.id.B and R.id.C are checked before the icon and the text, so they are the ones named in
      // the error when several views are missing.
      id = R.id.B;
      SettingItemLayout firstSetting = ViewBindings.findChildViewById(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      id = R.id.C;
      SettingItemLayout secondSetting = ViewBindings.findChildViewById(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = R.id.l3;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Zk;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of R.layout.i is not a ConstraintLayout.
      return new SettingLayoutBinding((ConstraintLayout) rootView, firstSetting, secondSetting,
          iconImage, valueText);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
