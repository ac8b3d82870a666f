/*
 * Gives typed access to the views of R.layout.refresh_list. Either inflate variant builds the tree
 * and hands its root to bind. bind finds seven required children by id and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. A missing child makes bind throw,
 * naming the first absent id, so every field of a constructed instance is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final MultiStateView stateView;
  @NonNull
  public final TextView tvOne;
  @NonNull
  public final TextView tvTwo;
  @NonNull
  public final TextView tvThree;
  @NonNull
  public final ShapeConstraintLayout shapeRoot;
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Runs the lookups in declaration order over the children of view. Each result is assigned to a
   * typed local, so a view of another class under an id throws ClassCastException rather than
   * counting as missing.
   */
  @NonNull
  public static RefreshListBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    // Example: if rvList resolves but refreshLayout does not, the message names
    // R.id.refreshLayout.
    int id ;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(view, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The stateView field comes from R.id.statusEmpty, so a missing one is reported under that
      // name, and the layout must give its MultiStateView that id.
      id = R.id.statusEmpty;
      MultiStateView stateView = ViewBindings.findChildViewById(view, id);
      if (stateView == null) {
        break missingId;
      }
      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(view, id);
      if (tvOne == null) {
        break missingId;
      }
      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(view, id);
      if (tvTwo == null) {
        break missingId;
      }
      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(view, id);
      if (tvThree == null) {
        break missingId;
      }
      // shapeRoot is found among the children; the root view itself is never searched, so
      // shapeRoot must be a descendant, not the root.
      id = R.id.shapeRoot;
      ShapeConstraintLayout shapeRoot = ViewBindings.findChildViewById(view, id);
      if (shapeRoot == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws.
      return new RefreshListBinding((ConstraintLayout) view, rvList, refreshLayout, stateView, tvOne,
          tvTwo, tvThree, shapeRoot);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull final RecyclerView rvList,
      @NonNull final SmartRefreshLayout refreshLayout, @NonNull final MultiStateView stateView,
      @NonNull final TextView tvOne, @NonNull final TextView tvTwo, @NonNull final TextView tvThree,
      @NonNull final ShapeConstraintLayout shapeRoot) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.shapeRoot = shapeRoot;
  }

  /**
   * Passes false to inflate so it returns the layout root rather than parent. A non-null parent
   * still shapes the root's layout params, and attachment is then done by addView.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates with no parent, so the root gets no generated layout params and stays detached for
   * the caller to add.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
