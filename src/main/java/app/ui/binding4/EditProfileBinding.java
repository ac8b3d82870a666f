/*
 * Holds the required child views of one inflated edit-profile layout as final fields. inflate
 * builds the layout and delegates to bind. bind looks up thirteen ids in a fixed order, from
 * editFirst through textFourth and then et_id and et_password, and constructs the binding only
 * once all are found. The first id that yields no view stops the search, and bind throws with that
 * id's resource name, so views after it are never looked up.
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

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

/**
 * Binding for R.layout.edit_profile. All eleven child views are required, and bind reports the
 * first missing one, checking in the order editFirst to textFourth.
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. bind gets it by casting the view
   * it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editFirst;

  @NonNull
  public final AppCompatEditText editSecond;

  /**
   * bind finds this under the id image_first; imageSecond comes from image_second.
   */
  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final ShapeView viewFirst;

  @NonNull
  public final ShapeView viewSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * bind finds this under the id button_action.
   */
  @NonNull
  public final ShapeTextView buttonAction;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  /**
   * etId and etPassword come from et_id and et_password. They are the last two lookups, after
   * textFourth.
   */
  @NonNull
  public final AppCompatEditText etId;

  @NonNull
  public final AppCompatEditText etPassword;

  private EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editFirst, @NonNull AppCompatEditText editSecond,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull ShapeView viewFirst, @NonNull ShapeView viewSecond, @NonNull TextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull ShapeTextView buttonAction,
      @NonNull AppCompatTextView textThird, @NonNull AppCompatTextView textFourth, @NonNull AppCompatEditText etId, @NonNull AppCompatEditText etPassword) {
    // The assignment order differs from the parameter order but changes nothing, since each final
    // field is set once from its own parameter.
    this.etPassword = etPassword;
    this.etId = etId;
    this.rootView = rootView;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.buttonAction = buttonAction;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent for layout params. The view is
    // added to parent below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw, with id still holding
    // the id just tried. For example, if editFirst and editSecond are found but image_first is
    // not, id is R.id.image_first, and the message ends with the full resource name of
    // image_first.
    missingId: {
      id = R.id.editFirst;
      AppCompatEditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = R.id.editSecond;
      AppCompatEditText editSecond = ViewBindings.findChildViewById(rootView, id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      ShapeView viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      ShapeView viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.textFirst;
      // The declared variable type sets the cast applied to the generic result. A view of an
      // unrelated class under textFirst throws ClassCastException here, not the missing-id
      // NullPointerException.
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.button_action;
      ShapeTextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.textThird;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.et_id;
      AppCompatEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
          break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
          break missingId;
      }

      // This is reached only after all thirteen lookups return views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new EditProfileBinding((ConstraintLayout) rootView, editFirst, editSecond, imageFirst,
          imageSecond, viewFirst, viewSecond, textFirst, textSecond, buttonAction, textThird,
          textFourth, etId, etPassword);
    }
    // getResourceName returns the package:type/entry form, so the message says which layout id was
    // absent. Only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
