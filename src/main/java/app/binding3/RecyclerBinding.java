/*
 * Wraps recycler_layout_app_binding3, whose root view is itself the RecyclerView. bind therefore
 * does no child lookups, and root and list refer to the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import com.jalvedex.R;

/**
 * {@link ViewBinding} for the layout whose root is a single list.
 */
public final class RecyclerBinding implements ViewBinding {

  @NonNull
  private final RecyclerView root;

  /**
   * The same instance as root, exposed under a descriptive name.
   */
  @NonNull
  public final RecyclerView list;

  private RecyclerBinding(
      @NonNull RecyclerView root,
      @NonNull RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    View rootView = inflater.inflate(R.layout.recycler_layout_app_binding3, viewGroup, false);
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException when the layout root is not a RecyclerView.
    RecyclerView rVList = (RecyclerView) rootView;
    return new RecyclerBinding((RecyclerView) rootView, rVList);
  }
}
