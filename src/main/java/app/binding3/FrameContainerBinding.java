/*
 * Inflates or wraps the frame_container layout, keeping its ConstraintLayout root and a single
 * FrameLayout child. Both inflate overloads route through bind, which finds the child and is the
 * only way to build an instance.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FrameContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    int viewId;
    // If container is absent, the break skips the return and the exception below names that id.
    missingId: {
      viewId = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
      if (container == null) {
        break missingId;
      }

      return new FrameContainerBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
