/*
 * Binds the list_with_status layout, exposing a RecyclerView, a StatusView, a ShapeFrameLayout, a
 * ShapeTextView and a TextView. inflate creates the layout and passes its root to bind. bind
 * resolves the five ids in order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;

public final class ListWithStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ShapeFrameLayout shapeContainer;

  @NonNull
  public final ShapeTextView emptyButton;

  @NonNull
  public final TextView emptyText;

  private ListWithStatusBinding(@NonNull ConstraintLayout root,
                                @NonNull RecyclerView recyclerView,
                                @NonNull StatusView statusView,
                                @NonNull ShapeFrameLayout shapeContainer,
                                @NonNull ShapeTextView emptyButton, @NonNull TextView emptyText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.shapeContainer = shapeContainer;
    this.emptyButton = emptyButton;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListWithStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithStatusBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies only layout params; the returned view is the
    // layout's root.
    View root = inflater.inflate(R.layout.list_with_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithStatusBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message below can name the id that broke out.
    int id;
    missingId: {
      // recycler_view is checked first; if it is missing, no other id is looked up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.shape_container;
      ShapeFrameLayout shapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeContainer == null) {
        break missingId;
      }

      id = R.id.empty_button;
      // This ShapeTextView is the com.common.ui.widget.my.shape class, not the com.base.ui.shape
      // class used by AvatarEditBinding and CodeInputBinding.
      ShapeTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ListWithStatusBinding((ConstraintLayout) rootView, recyclerView, statusView,
          shapeContainer, emptyButton, emptyText);
    }
    // For a layout missing only empty_text, four lookups pass and the message ends with
    // id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
