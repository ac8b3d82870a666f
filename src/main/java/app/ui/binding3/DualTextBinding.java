/*
 * Gives typed, final references to the two text views in the dual_text_app_ui_binding3 layout. The
 * inflate overloads create the layout and pass its root to bind, which finds both text views by id
 * and throws naming the first one missing; bind also works on a view inflated elsewhere.
 */
package app.ui.binding3;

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

public final class DualTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private DualTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root for bind; attaching is done below.
    View root = inflater.inflate(R.layout.dual_text_app_ui_binding3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id holds the current lookup's id, so after a break the error names the missing view.
      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, throwing ClassCastException for any other root
      // type.
      return new DualTextBinding((ConstraintLayout) rootView, primaryText, secondaryText);
    }
    // Example: if only secondary_text is missing, the message ends with its
    // package:id/secondary_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
