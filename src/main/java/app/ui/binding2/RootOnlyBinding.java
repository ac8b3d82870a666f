/*
 * Binds root_only, a layout with just a ConstraintLayout and no child views bound by id. inflate
 * creates it and calls bind, which only wraps the view in a binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private RootOnlyBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, and addView below attaches it only when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.root_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root would otherwise go unnoticed until getRoot is used,
    // so it is rejected here.
    Objects.requireNonNull(rootView, "rootView");
    // The root must be a ConstraintLayout, or this cast throws.
    return new RootOnlyBinding((ConstraintLayout) rootView);
  }
}
