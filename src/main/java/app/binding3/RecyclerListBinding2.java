/*
 * Wraps the recycler_list2 layout, whose root is itself the RecyclerView, so no child lookup is
 * done and both fields refer to the same view object.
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

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; a true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.recycler_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Rejects a null root with its own NullPointerException before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same instance fills rootView and recyclerView; the cast throws ClassCastException if the
    // root is not a RecyclerView.
    return new RecyclerListBinding2((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
