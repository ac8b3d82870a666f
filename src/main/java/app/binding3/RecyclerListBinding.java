/*
 * Wraps the recycler_list_app_binding3 layout, a LinearLayout root with one RecyclerView, in a
 * binding object. inflate hands the root to bind, which looks up recycler_list. If it is absent,
 * bind throws NullPointerException with its resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  private RecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list_app_binding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The cast fixes the LinearLayout type that getRoot returns; a root of any other class
      // throws ClassCastException.
      return new RecyclerListBinding((LinearLayout) rootView, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
