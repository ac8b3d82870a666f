/*
 * Builds a typed holder for the action button layout. inflate creates the view tree from the
 * layout resource and hands it to bind. bind looks up the two required children and stores them,
 * with the root, in final fields. If a child is not found, bind throws a NullPointerException that
 * names that child's resource, so a holder is never only partly filled.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView iconText;

  private ActionButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView tvBtn,
      @NonNull TextView tvIcon) {
    this.root = rootView;
    this.actionButton = tvBtn;
    this.iconText = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it.
    // Attaching happens afterwards through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the first
    // child that was not found.
    missingId: {
      id = R.id.tv_btn;
      ShapeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActionButtonBinding((ConstraintLayout) rootView, tvBtn, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
