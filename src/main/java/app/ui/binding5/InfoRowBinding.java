/*
 * Binds a ConstraintLayout row to two icons and two text views. Callers either inflate the layout
 * or pass an existing root to bind. bind resolves the four children in order and returns a binding
 * whose final fields are never re-resolved, and getRoot hands back the row itself for adding to a
 * screen.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private InfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from it; the
    // separate addView then attaches it only when requested, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and only the first missing child is reported; with both text
    // views absent, the message names the title text's id.
    missingId: {
      id = R.id.info_row_icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.info_row_icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.info_row_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_row_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new InfoRowBinding((ConstraintLayout) rootView, iconLeft, iconRight, titleText,
          subtitleText);
    }
    // Reaching here means a break fired, so id is the unresolved child, and its full resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
