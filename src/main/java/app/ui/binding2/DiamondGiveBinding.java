/*
 * Binds the diamond_give layout, whose ConstraintLayout root holds five required children drawn
 * from several widget classes. Both inflate paths end in bind. bind checks the five IDs in turn
 * and either returns a complete binding or throws, naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.widget.CenterTextView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.R;
import com.hoho.base.ui.DrawableShapeTextView;

public final class DiamondGiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types come from several widget classes: AppCompatImageView, CenterTextView,
   * DrawableShapeTextView and the com.common ShapeTextView. bind assigns each lookup to that exact
   * type, so changing a widget class in the layout without changing it here throws a
   * ClassCastException at bind time.
   */
  @NonNull
  public final AppCompatImageView rateIcon;

  @NonNull
  public final CenterTextView diamondNumText;

  @NonNull
  public final DrawableShapeTextView giveDiamondText;

  @NonNull
  public final TextView idrText;

  @NonNull
  public final ShapeTextView selectButton;

  private DiamondGiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivRate,
      @NonNull CenterTextView tvDiamondNum, @NonNull DrawableShapeTextView tvGiveDiamond,
      @NonNull TextView tvIdr, @NonNull ShapeTextView viewSelect) {
    this.rootView = rootView;
    this.rateIcon = ivRate;
    this.diamondNumText = tvDiamondNum;
    this.giveDiamondText = tvGiveDiamond;
    this.idrText = tvIdr;
    this.selectButton = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diamond_give, parent, false);
    // This calls parent directly, so attachToParent true with a null parent throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondGiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      CenterTextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_give_diamond;
      DrawableShapeTextView tvGiveDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveDiamond == null) {
        break missingId;
      }

      id = R.id.tv_idr;
      TextView tvIdr = ViewBindings.findChildViewById(rootView, id);
      if (tvIdr == null) {
        break missingId;
      }

      id = R.id.view_select;
      ShapeTextView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; every child lookup has
      // already succeeded by this point.
      return new DiamondGiveBinding((ConstraintLayout) rootView, ivRate, tvDiamondNum,
          tvGiveDiamond, tvIdr, viewSelect);
    }
    // Reached only through a break, with id set to the last ID tried. For example, id is
    // R.id.tv_idr when the three views before it were found but tv_idr was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
