/*
 * Binds recycler_list_layout, whose root is a RecyclerView. It has the same structure as
 * ListBinding: bind casts the root and exposes it as both getRoot and list, with no child lookup.
 * The inflate overloads inflate detached, optionally attach, and end in bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoho.base.R;

import java.util.Objects;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView list;

  private RecyclerListBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.root = rootView;
    this.list = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the RecyclerView. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Rejects null at once. A non-null view of another type instead throws ClassCastException on
    // the cast.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView rvList = (RecyclerView) rootView;

    return new RecyclerListBinding2((RecyclerView) rootView, rvList);
  }
}
