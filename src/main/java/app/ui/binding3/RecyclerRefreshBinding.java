/*
 * Inflates recycler_refresh, whose root is a SmartRefreshLayout, and binds the RecyclerView inside
 * it. The root is exposed twice, as getRoot and as refreshLayout, and both refer to the same
 * object. Callers can inflate detached or attached, or bind an existing tree.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The same instance as rootView. It is cast from the root in bind, not found by an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerRefreshBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the inflated root itself is bound.
    View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // Unlike the other bindings, the root cast runs before any lookup, so a wrong root type throws
    // ClassCastException even when the RecyclerView is present.
    int id;
    missingId: {
      id = R.id.refresh_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again here, but it is the same object as refreshLayout, so both fields
      // hold one view.
      return new RecyclerRefreshBinding((SmartRefreshLayout) rootView, refreshLayout, recyclerView
          );
    }
    // The only ID that can reach this point is refresh_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
