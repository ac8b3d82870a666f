/*
 * Binds a layout holding a MultiStateView, a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate expands the resource and calls bind, which finds the three
 * children by id in order and throws a NullPointerException naming the first one absent, so a
 * binding always holds all three.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RefreshListBinding2(@NonNull ConstraintLayout root, @NonNull MultiStateView stateView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.stateView = stateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception with id still set to the failed lookup; for
    // example, if recyclerView is absent, the message names that id and refreshLayout is never
    // searched.
    missingId: {
      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException; the three
      // children were found below it, never at the root.
      return new RefreshListBinding2((ConstraintLayout) rootView, stateView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back; it is added to parent
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.refresh_list_app_binding2_refreshlistbinding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
