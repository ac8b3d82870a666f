/*
 * Binds the recharge_country layout, whose ShapeConstraintLayout root is exposed both through
 * getRoot and as rechargeCountryLayout. bind looks up the icon and the name text by ID and throws,
 * naming the ID, if either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.R;

public final class RechargeCountryBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView rechargeCountryIcon;

  /**
   * This is the same object as rootView, not a separate child, so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final ShapeConstraintLayout rechargeCountryLayout;

  @NonNull
  public final TextView rechargeCountryName;

  private RechargeCountryBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivRechargeCounty, @NonNull ShapeConstraintLayout rechargeCountryLayout,
      @NonNull TextView tvRechargeCountyName) {
    this.rootView = rootView;
    this.rechargeCountryIcon = ivRechargeCounty;
    this.rechargeCountryLayout = rechargeCountryLayout;
    this.rechargeCountryName = tvRechargeCountyName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_recharge_county;
      ImageView ivRechargeCounty = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeCounty == null) {
        break missingId;
      }

      // The root view itself is the country layout
      ShapeConstraintLayout rechargeCountryLayout = (ShapeConstraintLayout) rootView;

      // No ID lookup is done for the layout field, so only iv_recharge_county and
      // tv_recharge_county_name can trigger the missing-view exception.
      id = R.id.tv_recharge_county_name;
      TextView tvRechargeCountyName = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCountyName == null) {
        break missingId;
      }

      // Both the first argument and rechargeCountryLayout are the same cast of rootView. A root of
      // any other type throws a ClassCastException at the earlier cast, before the name lookup
      // runs.
      return new RechargeCountryBinding((ShapeConstraintLayout) rootView, ivRechargeCounty,
          rechargeCountryLayout, tvRechargeCountyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
