/*
 * Wraps the root ConstraintLayout of the empty_state layout; it exposes no child views, so bind
 * only checks for null and casts the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private so bind is the only way to create an instance.
   */
  private EmptyStateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is left to the step below.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; a null view throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new EmptyStateBinding((ConstraintLayout) rootView);
  }
}
