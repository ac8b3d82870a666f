/*
 * Wraps the check-in item layout in a holder of final view references. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes it to bind. bind
 * resolves six required children by id, one after another, and stops at the first one that is
 * missing. That child's resource name is reported in a NullPointerException, so a returned holder
 * always has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.R;

public final class CheckInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView checkDoneIcon;

  /**
   * Declared as AppCompatImageView, so the view with this id must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView checkItemIcon;

  @NonNull
  public final ShapeConstraintLayout checkInRoot;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView checkVipText;

  @NonNull
  public final TextView checkItemCount;

  private CheckInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckDone,
      @NonNull AppCompatImageView ivItemCheckIcon, @NonNull ShapeConstraintLayout rootCheckIn,
      @NonNull TextView tvCheckIn, @NonNull TextView tvCheckVip,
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
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. addView then
    // attaches explicitly, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.check_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw. Because id is reassigned
    // before each lookup, it identifies the failing child.
    missingId: {
      id = R.id.iv_check_done;
      ImageView ivCheckDone = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDone == null) {
        break missingId;
      }

      id = R.id.iv_item_check_icon;
      // The lookup's generic result is cast on assignment, so a type mismatch throws
      // ClassCastException rather than taking the missing-view path.
      AppCompatImageView ivItemCheckIcon = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVip == null) {
        break missingId;
      }

      id = R.id.tv_item_check_count;
      TextView tvItemCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckCount == null) {
        break missingId;
      }

      // Only reached when all six children are found. The cast requires the layout root to be a
      // LinearLayout.
      return new CheckInItemBinding((LinearLayout) rootView, ivCheckDone, ivItemCheckIcon,
          rootCheckIn, tvCheckIn, tvCheckVip, tvItemCheckCount);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
