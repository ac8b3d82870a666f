/*
 * Binds the recycler_text3 layout: a ConstraintLayout root holding a RecyclerView and an
 * AppCompatTextView. inflate creates the tree and passes it to bind. bind finds both children by
 * id, first the list and then the text. It throws a NullPointerException naming the first id it
 * cannot find, and otherwise returns the binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class RecyclerTextBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Both child arguments have different types, so a swap here would not compile, unlike bindings
   * with several views of one type.
   */
  private RecyclerTextBinding3(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView appCompatTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appCompatTextView = appCompatTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent only decides whether the root is added to parent
    // below, and a true value with a null parent fails there.
    View root = inflater.inflate(R.layout.recycler_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // If both children are absent, only R.id.recyclerView is reported, because it is checked
      // first.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RecyclerTextBinding3((ConstraintLayout) rootView, recyclerView, appCompatTextView);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
