/*
 * Binds a layout whose only view is a GridView root, exposing it both as the root and as gridView.
 * inflate builds the view unattached, adds it to the parent if asked, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class GridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final GridView gridView;

  private GridViewBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name; the annotation alone enforces nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the view passed in is not a GridView.
    GridView gridView = (GridView) rootView;

    return new GridViewBinding((GridView) rootView, gridView);
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.grid_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
