/*
 * Binds the searchInput layout's ConstraintLayout root and four required children into final
 * fields, using the same four IDs that EditInputBinding uses but typing input as a ClearEditText.
 * inflate and inflateWithParent inflate the layout and delegate to bind. bind looks up background,
 * input, title and sv_name in that order and throws an exception naming the first one that is
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.widget.ClearEditText;
import androidx.appcompat.widget.AppCompatEditText;

/** A view binding class for the layout <code>searchInput</code>. */
public final class SearchInputBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ConstraintLayout root;

  @NonNull public final ShapeView background;

  /**
   * Typed as ClearEditText, so the view with ID input must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull public final ClearEditText input;

  @NonNull public final AppCompatTextView title;

  /**
   * Filled from ID sv_name and typed as AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText svName;

  /**
   * The order input, title, svName must match the call at the end of bind.
   */
  private SearchInputBinding(
      @NonNull ConstraintLayout root,
      @NonNull ShapeView background,
      @NonNull ClearEditText input,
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
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static SearchInputBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so rootView is the layout root itself; the parent only supplies
    // layout params.
    @NonNull
    final View rootView = inflater.inflate(R.layout.search_input, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      final ShapeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The lookup casts at assignment, so a plain EditText with ID input would fail here rather
      // than yield null.
      id = R.id.input;
      final ClearEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three views before it were found.
      id = R.id.sv_name;
      final AppCompatEditText svName = ViewBindings.findChildViewById(rootView, id);
      if (svName == null) {
          break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new SearchInputBinding((ConstraintLayout) rootView, background, input, title, svName);
    }
    // For example, a layout lacking only title leaves id equal to R.id.title, and that resource's
    // full name appears in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
