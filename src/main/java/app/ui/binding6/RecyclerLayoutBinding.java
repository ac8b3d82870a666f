/*
 * Holds the RecyclerView found inside the recycler_layout tree, together with its ConstraintLayout
 * root. The inflate overloads create the tree and call bind. bind makes one required lookup and,
 * if it fails, throws naming the missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class RecyclerLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; must be a ConstraintLayout or bind's cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent with null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the exception below can report it by resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after recyclerView was found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new RecyclerLayoutBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only through the break, with id equal to R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
