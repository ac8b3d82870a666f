/*
 * Wraps the recycler_view layout, whose root view is the RecyclerView itself, so bind does no
 * child lookup and getRoot and recyclerView return the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the text rootView, before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the one root instance; the cast throws ClassCastException if the layout root
    // is not a RecyclerView.
    return new RecyclerViewBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
