/*
 * Wraps a layout whose root view is itself a TurntableView, exposing that one view both as
 * getRoot() and as turntableView; bind only casts the given view and does no id lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.live.ui.widget.TurntableView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvedex.R;

public final class TurntableBinding implements ViewBinding {
  @NonNull
  private final TurntableView root;

  @NonNull
  public final TurntableView turntableView;

  private TurntableBinding(@NonNull TurntableView root, @NonNull TurntableView turntableView) {
    this.root = root;
    this.turntableView = turntableView;
  }

  @Override
  @NonNull
  public TurntableView getRoot() {
    return root;
  }

  @NonNull
  public static TurntableBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView; a view of any other
    // class fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TurntableView turntableView = (TurntableView) rootView;

    return new TurntableBinding((TurntableView) rootView, turntableView);
  }

  @NonNull
  public static TurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurntableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for addView only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
