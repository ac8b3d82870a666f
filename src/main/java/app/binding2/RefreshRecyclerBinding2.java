/*
 * Binds refresh_recycler2, exposing a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind, which resolves
 * recycler_view then refresh_layout and returns a binding only when both are found, else throws
 * with the resource name of the first missing id. Both views are located by searching the root, so
 * the binding records no parent and child link between them; callers get them as two separate
 * fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RefreshRecyclerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create matching layout params; attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_recycler2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding2 bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // If both ids are missing, id still holds recycler_view at the break, so that name is the one
    // reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root other than ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new RefreshRecyclerBinding2((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
