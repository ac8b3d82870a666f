/*
 * Gives typed access to the five views of its layout: an edit field, an icon, a ShapeView and two
 * text views. inflate creates the layout and passes its root to bind. bind resolves the ids in a
 * fixed order and either returns a binding with every field set or throws, naming the first id it
 * could not find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

/**
 * Binds the search_input_code layout (the invite code page; NickNameActivity's binding has search_input). Field names differ from the ids they come from: clearIcon is
 * edit_icon, shapeBackground is edit_shape and actionText is edit_action.
 */
public final class SearchInputBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final ShapeView shapeBackground;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView actionText;

  private SearchInputBinding(@NonNull ConstraintLayout root,
                             @NonNull AppCompatEditText searchInput,
                             @NonNull AppCompatImageView clearIcon,
                             @NonNull ShapeView shapeBackground, @NonNull TextView hintText,
                             @NonNull AppCompatTextView actionText) {
    this.root = root;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.shapeBackground = shapeBackground;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's root, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.search_input_code, parent, false);
    // parent must be non-null when attachToParent is true. It receives the view before bind runs,
    // so a later failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the throw reports the one that
    // failed.
    int id;
    missingId: {
      // edit_input is resolved first, so a layout without it reports edit_input even if other ids
      // are also missing.
      id = R.id.edit_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.edit_shape;
      ShapeView shapeBackground = ViewBindings.findChildViewById(rootView, id);
      if (shapeBackground == null) {
        break missingId;
      }

      // hintText is a plain TextView, while actionText below is an AppCompatTextView; a view of
      // the wrong class fails at the assignment with ClassCastException.
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.edit_action;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new SearchInputBinding((ConstraintLayout) rootView, searchInput, clearIcon,
          shapeBackground, hintText, actionText);
    }
    // If edit_shape is absent, searchInput and clearIcon have resolved and the message ends with
    // id/edit_shape.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
