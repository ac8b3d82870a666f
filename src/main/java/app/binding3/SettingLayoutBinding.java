package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.AppResources;

import com.hoho.base.ui.widget.SettingItemLayout;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Typed references to the views of layout I. The two SettingItemLayout fields come from ids B and
 * C, in that order.
 */
public final class SettingLayoutBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final SettingItemLayout firstSetting;

  @e0_2
  public final SettingItemLayout secondSetting;

  @e0_2
  public final AppCompatImageView iconImage;

  @e0_2
  public final TextView valueText;

  private SettingLayoutBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 SettingItemLayout firstSetting, @e0_2 SettingItemLayout secondSetting,
      @e0_2 AppCompatImageView iconImage, @e0_2 TextView valueText) {
    this.rootView = rootView;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static SettingLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are not resolved. The caller attaches
    // the returned root.
    return inflate(inflater, null, false);
  }

  @e0_2
  public static SettingLayoutBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding below means root is always the layout's own root, which bind
    // expects. Setting attachToParent with a null parent throws.
    View root = inflater.inflate(AppResources.layout.I, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static SettingLayoutBinding bind(@e0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order and stop at the first null. id is set before each one, so the
    // message names that view.
    missingId: {
      id = AppResources.id.B;
      SettingItemLayout firstSetting = d_2.a(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      id = AppResources.id.C;
      SettingItemLayout secondSetting = d_2.a(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = AppResources.id.l3;
      AppCompatImageView iconImage = d_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.id.Zk;
      TextView valueText = d_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SettingLayoutBinding((ConstraintLayout) rootView, firstSetting, secondSetting,
          iconImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
