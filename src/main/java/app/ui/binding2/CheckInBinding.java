/*
 * Wraps the check-in layout in a holder of final view references. inflate builds the view tree
 * from its layout resource, optionally adds it to a parent, and always ends in bind. bind resolves
 * each required child by id in a fixed order and stops at the first one that is absent. The
 * resource name of the absent child is placed in a NullPointerException, so callers get either a
 * complete holder or an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class CheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView checkDoneIcon;

  @NonNull
  public final SVGAImageView checkItemIcon;

  /**
   * Found by id among the descendants, this container is a separate view from the LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final ShapeConstraintLayout checkInRoot;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final ShapeTextView checkVipText;

  @NonNull
  public final TextView checkItemCount;

  private CheckInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckDone,
      @NonNull SVGAImageView ivItemCheckIcon, @NonNull ShapeConstraintLayout rootCheckIn,
      @NonNull TextView tvCheckIn, @NonNull ShapeTextView tvCheckVip,
      @NonNull TextView tvItemCheckCount) {
    this.root = rootView;
    this.checkDoneIcon = ivCheckDone;
    this.checkItemIcon = ivItemCheckIcon;
    this.checkInRoot = rootCheckIn;
    this.checkInText = tvCheckIn;
    this.checkVipText = tvCheckVip;
    this.checkItemCount = tvItemCheckCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the later addView does the attaching, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the shared failure path: every null check breaks to the same throw
    // below, with id holding the last id tried.
    missingId: {
      id = R.id.iv_check_done;
      ImageView ivCheckDone = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDone == null) {
        break missingId;
      }

      id = R.id.iv_item_check_icon;
      // The generic lookup casts to the declared type. A view with this id but of another class
      // fails the assignment with ClassCastException instead of reaching the break.
      SVGAImageView ivItemCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheckIcon == null) {
        break missingId;
      }

      id = R.id.root_check_in;
      ShapeConstraintLayout rootCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rootCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_check_vip;
      ShapeTextView tvCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVip == null) {
        break missingId;
      }

      id = R.id.tv_item_check_count;
      TextView tvItemCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new CheckInBinding((LinearLayout) rootView, ivCheckDone, ivItemCheckIcon, rootCheckIn,
          tvCheckIn, tvCheckVip, tvItemCheckCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
