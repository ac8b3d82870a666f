/*
 * Binds a layout whose root is itself a RecyclerView. bind performs no child lookups; it only
 * checks for null and casts, so rvList and getRoot return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

public final class ListBinding2 implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private ListBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @NonNull
  public static ListBinding2 bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvList = (RecyclerView) rootView;
    return new ListBinding2((RecyclerView) rootView, rvList);
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches separately, so bind always receives the RecyclerView root.
    View root = inflater.inflate(R.layout.recycler_list_app_ui_binding2_listbinding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
