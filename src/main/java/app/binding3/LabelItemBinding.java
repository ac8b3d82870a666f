package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeConstraintLayout;

/** A view binding class for the layout <code>labelItem</code>. */
public final class LabelItemBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ShapeConstraintLayout root;

  @NonNull public final View divider;

  @NonNull public final TextView label;

  private LabelItemBinding(
      @NonNull ShapeConstraintLayout root,
      @NonNull TextView label,
      @NonNull View divider) {
    this.root = root;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static LabelItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request, so the parent's layout
    // parameters apply either way.
    @NonNull final View rootView = inflater.inflate(R.layout.label_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static LabelItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception names the missing child.
    int id;
    missingId: {
      id = R.id.label;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is bound as a plain View, so a view of any type with this ID satisfies the lookup.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after both children are found; a root of another type throws
      // ClassCastException.
      return new LabelItemBinding((ShapeConstraintLayout) rootView, label, divider);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
