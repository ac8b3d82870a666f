/*
 * Inflates or wraps the lock_photo_view layout, holding its FrameLayout root plus a LockChargeView
 * and a PhotoView found beneath it. Both inflate overloads pass through bind, which is the only
 * path to an instance and fails fast if either child is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.hoho.base.ui.widget.LockChargeView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LockChargeView lockChargeView;

  @NonNull
  public final PhotoView photoView;

  private LockPhotoViewBinding(@NonNull FrameLayout rootView,
                               @NonNull LockChargeView lockChargeView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.lockChargeView = lockChargeView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it holding the missing view's id.
    // lock_charge_view is checked before photo_view, and if both are missing only lock_charge_view
    // is reported.
    missingId: {
      id = R.id.lock_charge_view;
      LockChargeView lockChargeView = (LockChargeView) ViewBindings.findChildViewById(rootView, id);
      if (lockChargeView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Each cast, here and on the lookups above, throws ClassCastException if the layout declares
      // a different view class.
      return new LockPhotoViewBinding((FrameLayout) rootView, lockChargeView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
