/*
 * Binds the editInput layout's ConstraintLayout root and its four required children into final
 * public fields. inflate and inflateWithParent inflate the layout and hand the root to bind. bind
 * looks up background, input, title and sv_name in that order and throws an exception naming the
 * first one it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeView;

/** A view binding class for the layout <code>editInput</code>. */
public final class EditInputBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ConstraintLayout root;

  @NonNull public final ShapeView background;

  @NonNull public final AppCompatEditText input;

  @NonNull public final AppCompatTextView title;

  /**
   * Filled from ID sv_name. It has the same type as input, so mixing up the two in the constructor
   * call would still compile.
   */
  @NonNull
  public final AppCompatEditText svName;

  /**
   * The order input, title, svName must match the call at the end of bind, since input and svName
   * share a type.
   */
  private EditInputBinding(
      @NonNull ConstraintLayout root,
      @NonNull ShapeView background,
      @NonNull AppCompatEditText input,
      @NonNull AppCompatTextView title, @NonNull AppCompatEditText svName) {
    this.svName = svName;
    this.root = root;
    this.background = background;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static EditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout params.
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static EditInputBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens through the addView
    // below, and only when requested.
    @NonNull final View rootView = inflater.inflate(R.layout.edit_input, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static EditInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID before searching, so a miss leaves id naming the view that was
      // not found.
      id = R.id.background;
      final ShapeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.input;
      final AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sv_name;
      final AppCompatEditText svName = ViewBindings.findChildViewById(rootView, id);
      if (svName == null) {
          break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException after
      // all four children were found.
      return new EditInputBinding((ConstraintLayout) rootView, background, input, title, svName);
    }
    // For example, if background, input and title exist but sv_name does not, id equals
    // R.id.sv_name here and the message ends with that resource's full name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
