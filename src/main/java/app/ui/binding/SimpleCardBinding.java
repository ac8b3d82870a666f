/*
 * Binds the simple_card layout, which exposes only its root. bind checks that the view is
 * non-null, casts it to ConstraintLayout and wraps it, so no missing-id error can occur.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import card.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SimpleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SimpleCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCardBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, before the cast
    // is reached.
    Objects.requireNonNull(rootView, "rootView");
    return new SimpleCardBinding((ConstraintLayout) rootView);
  }
}
