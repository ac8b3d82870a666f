/*
 * Binds the include layout and nests a second binding for the part of it found under
 * content_binding. bind finds that child view and passes it to ShapeLabelBinding.bind, and the
 * resulting object becomes the public contentBinding field. The outer root is the only view held
 * directly. Callers reach the inner views through contentBinding.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class IncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLabelBinding contentBinding;

  private IncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLabelBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView only when asked, so parent must be non-null in that case; otherwise it
   * only supplies layout params.
   */
  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the presence of this one ID is checked here. Any checks on the views inside it happen
      // in ShapeLabelBinding.bind.
      id = R.id.content_binding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The found child, not the outer root, is what gets bound, so the nested binding's root is
      // the view with ID content_binding.
      ShapeLabelBinding binding_contentBinding = ShapeLabelBinding.bind(contentBinding);

      return new IncludeBinding((ConstraintLayout) rootView, binding_contentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
