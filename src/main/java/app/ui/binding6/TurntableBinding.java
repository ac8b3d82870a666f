/*
 * Wraps the turntable layout, whose root is a single TurntableView. bind checks for null and casts
 * the root, then stores it as both rootView and turntable; there are no child lookups.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.TurntableView;

import res.R;

public final class TurntableBinding implements ViewBinding {
  @NonNull
  private final TurntableView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final TurntableView turntable;

  private TurntableBinding(@NonNull TurntableView rootView, @NonNull TurntableView turntable) {
    this.rootView = rootView;
    this.turntable = turntable;
  }

  @Override
  @NonNull
  public TurntableView getRoot() {
    return rootView;
  }

  @NonNull
  public static TurntableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurntableBinding bind(@NonNull View rootView) {
    // Null input fails here with message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a TurntableView.
    TurntableView turntable = (TurntableView) rootView;

    return new TurntableBinding((TurntableView) rootView, turntable);
  }
}
