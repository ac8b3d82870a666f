/*
 * Binds the settings layout, a LinearLayout root with eight SettingItemLayout rows and a
 * ShapeTextView logout button, to final typed fields. Callers inflate through either inflate
 * overload or pass an existing root to bind. Both paths look up the nine children by id in a fixed
 * order and build the binding only once all are present. A missing child stops the lookups and
 * raises NullPointerException carrying that child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.SettingItemLayout;

import com.jalvedex.R;

public final class SettingsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * settingItem1 to settingItem8 each map to the matching setting_item id, for example
   * settingItem5 to setting_item5, so a row is found by its number alone.
   */
  @NonNull
  public final SettingItemLayout settingItem1;

  @NonNull
  public final SettingItemLayout settingItem2;

  @NonNull
  public final SettingItemLayout settingItem3;

  @NonNull
  public final SettingItemLayout settingItem4;

  @NonNull
  public final SettingItemLayout settingItem5;

  @NonNull
  public final SettingItemLayout settingItem6;

  /**
   * The logout button is the ShapeTextView from com.base.ui.shape, and bind resolves it between
   * the sixth and seventh rows.
   */
  @NonNull
  public final ShapeTextView logoutButton;

  @NonNull
  public final SettingItemLayout settingItem7;

  @NonNull
  public final SettingItemLayout settingItem8;

  /**
   * Takes the nine children in the lookup order of bind, with logoutButton between settingItem6
   * and settingItem7.
   */
  private SettingsBinding2(@NonNull LinearLayout rootView, @NonNull SettingItemLayout settingItem1,
      @NonNull SettingItemLayout settingItem2, @NonNull SettingItemLayout settingItem3,
      @NonNull SettingItemLayout settingItem4, @NonNull SettingItemLayout settingItem5,
      @NonNull SettingItemLayout settingItem6, @NonNull ShapeTextView logoutButton,
      @NonNull SettingItemLayout settingItem7, @NonNull SettingItemLayout settingItem8) {
    this.rootView = rootView;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.logoutButton = logoutButton;
    this.settingItem7 = settingItem7;
    this.settingItem8 = settingItem8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Each step sets id first, so any break leaves id pointing at the missing row; if
    // setting_item3 and setting_item7 were both gone, only setting_item3 would be reported.
    missingId: {
      id = R.id.setting_item1;
      SettingItemLayout settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = R.id.setting_item2;
      SettingItemLayout settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = R.id.setting_item3;
      SettingItemLayout settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
        break missingId;
      }

      id = R.id.setting_item4;
      SettingItemLayout settingItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem4 == null) {
        break missingId;
      }

      id = R.id.setting_item5;
      SettingItemLayout settingItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem5 == null) {
        break missingId;
      }

      id = R.id.setting_item6;
      SettingItemLayout settingItem6 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem6 == null) {
        break missingId;
      }

      id = R.id.logout_button;
      ShapeTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.setting_item7;
      SettingItemLayout settingItem7 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem7 == null) {
        break missingId;
      }

      id = R.id.setting_item8;
      SettingItemLayout settingItem8 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem8 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the settings root is not a LinearLayout.
      return new SettingsBinding2((LinearLayout) rootView, settingItem1, settingItem2,
          settingItem3, settingItem4, settingItem5, settingItem6, logoutButton, settingItem7,
          settingItem8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
