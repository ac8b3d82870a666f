/*
 * Inflates or wraps the divider_item layout and holds typed references to its views, which are
 * checked once at bind time. Both inflate overloads pass the root to bind. bind looks up each
 * required child by id and throws NullPointerException naming the first one it cannot find. The
 * root view also serves as contentContainer.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class DividerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView captionText;

  private DividerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.contentContainer = contentContainer;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the content container, and this cast, like the one
      // below, throws ClassCastException if the root isn't a ConstraintLayout.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new DividerItemBinding((ConstraintLayout) rootView, dividerView, contentContainer,
          captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
