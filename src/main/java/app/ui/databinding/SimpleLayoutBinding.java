/*
 * Wraps the simple_layout resource, whose binding exposes only its root ConstraintLayout and no
 * child views, so bind needs no ID lookups and succeeds for any non-null ConstraintLayout root.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SimpleLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent only on request; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a ConstraintLayout throws ClassCastException here.
    return new SimpleLayoutBinding((ConstraintLayout) rootView);
  }
}
