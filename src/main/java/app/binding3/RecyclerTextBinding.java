/*
 * Inflates recycler_text_layout and exposes its list and three text views. inflate and
 * inflateAndAttach both end in bind. bind looks up the four children in order and throws for the
 * first one missing before calling the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * {@link ViewBinding} for the layout with a list and three texts.
 */
public final class RecyclerTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind
   * exactly; a swap would wire texts to the wrong fields without a compile error.
   */
  private RecyclerTextBinding(
      @NonNull ConstraintLayout root,
      @NonNull RecyclerView list,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText) {
    this.root = root;
    this.list = list;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean shouldAttachViewGroup) {
    // The parent is used only for layout params. The next line attaches the root when the flag is
    // true, which requires a non-null viewGroup.
    View rootView = inflater.inflate(R.layout.recycler_text_layout, viewGroup, false);
    if (shouldAttachViewGroup) viewGroup.addView(rootView);
    return bind(rootView);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.text_list;
    // The list comes from R.id.text_list. findChildViewById searches below rootView, and the
    // result is cast to RecyclerView at assignment, so a view of another type here throws
    // ClassCastException.
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String msg = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, such as package:id/text_list, rather than the
      // integer ID.
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.primary_text;
    TextView primaryText = ViewBindings.findChildViewById(rootView, id);
    if (primaryText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.secondary_text;
    TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
    if (secondaryText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    id = R.id.tertiary_text;
    TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
    if (tertiaryText == null) {
      String msg = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new RecyclerTextBinding((ConstraintLayout) rootView, list, primaryText, secondaryText,
        tertiaryText);
  }
}
