/*
 * Inflates frame_recycler into a new FrameLayout root and binds the RecyclerView inside it. The
 * caller chooses whether to attach. The one-argument inflate gives a detached root, and bind also
 * works on a view tree inflated elsewhere.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that add the root themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent is still passed so the inflater can build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.frame_recycler, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. With no parent, call this only with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.frame_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new FrameRecyclerBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
