/*
 * Binds the surface_container layout: a FrameLayout root holding one required child FrameLayout
 * with the ID surfaceContainer. bind finds that child or throws naming the ID. inflate loads the
 * layout detached and optionally attaches it to a parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class SurfaceContainerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID under the root, so it is a separate view from getRoot() even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  private SurfaceContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @NonNull
  public static SurfaceContainerBinding bind(@NonNull View rootView) {
    // With only one lookup, the failure message can only name surfaceContainer.
    int id;
    missingId: {
      id = R.id.surfaceContainer;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new SurfaceContainerBinding((FrameLayout) rootView, surfaceContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static SurfaceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.surface_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
