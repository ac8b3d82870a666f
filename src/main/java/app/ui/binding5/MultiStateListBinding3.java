/*
 * Binds the multi_state_list layout: a ConstraintLayout root with an ImageButton, a RecyclerView,
 * a MultiStateView and a TextView. Inflation builds the tree and calls bind. bind checks the four
 * ids in field order and throws a NullPointerException naming the first one missing, so all public
 * final fields are non-null once an instance exists.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.MultiStateView;

import com.jalvedex.R;

public final class MultiStateListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView emptyText;

  private MultiStateListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull MultiStateView stateView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiStateListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached, and no parent-specific layout params are built
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiStateListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching is done by the addView call below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiStateListBinding3 bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Lookup order matches field order here, so with backButton and emptyText both missing, the
      // error names backButton.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all four
      // children were found.
      return new MultiStateListBinding3((ConstraintLayout) rootView, backButton, recyclerView,
          stateView, emptyText);
    }
    // id still holds the first missing id, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
