/*
 * Binds the single TextView of R.layout.single_text. inflate builds the tree and calls bind, which
 * looks up R.id.tvText among the root's children and throws, naming that id, if it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public final TextView tvText;
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The root passed in must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static SingleTextBinding bind(@NonNull View view) {
    int id ;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(view, id);
      if (tvText == null) {
        break missingId;
      }
      return new SingleTextBinding((ConstraintLayout) view, tvText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull final TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Returns the layout root, not parent, because inflate is called with attachToRoot false.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
