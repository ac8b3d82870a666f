/*
 * Binds the list_state layout, whose root is a ShapeConstraintLayout holding an ImageView, a
 * RecyclerView and a MultiStateView. inflate creates the tree and passes the root to bind. bind
 * resolves the three children in order and throws, naming the first absent ID, before any binding
 * exists. getRoot returns the root with its ShapeConstraintLayout type, so callers need no cast.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class ListStateBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MultiStateView stateView;

  private ListStateBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView listView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.listView = listView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself because false is passed; the explicit addView afterward
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is image_view, list_view, state_view. Each failed lookup breaks out with id set
   * to that view's ID, so earlier successes are discarded and later lookups are skipped.
   */
  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Only a ShapeConstraintLayout root passes this cast; any other root type throws
      // ClassCastException here.
      return new ListStateBinding((ShapeConstraintLayout) rootView, imageView, listView, stateView);
    }
    // Runs only after a break, turning the numeric ID of the absent child into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
