/*
 * Wraps the pk_state_layout layout, whose root is a PkStateLayout. bind casts that root and keeps
 * it in two fields, so stateLayout and getRoot always return the same view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.PkStateLayout;

import res.R;

public final class PkStateLayoutBinding implements ViewBinding {
  @NonNull
  private final PkStateLayout rootView;

  /**
   * Identical to rootView.
   */
  @NonNull
  public final PkStateLayout stateLayout;

  private PkStateLayoutBinding(@NonNull PkStateLayout rootView,
      @NonNull PkStateLayout stateLayout) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public PkStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pk_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkStateLayoutBinding bind(@NonNull View rootView) {
    // Rejects null with message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    PkStateLayout stateLayout = (PkStateLayout) rootView;

    return new PkStateLayoutBinding((PkStateLayout) rootView, stateLayout);
  }
}
