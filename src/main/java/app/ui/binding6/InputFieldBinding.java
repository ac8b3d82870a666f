/*
 * Holds the views of the input_field layout, whose root is a LinearLayout. The layout has three
 * required children: a MyTextInputEditText, a TextView for messages and an AppCompatEditText. Both
 * inflate overloads funnel into bind. bind looks the children up in a fixed order and builds the
 * binding only when all three are present.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoho.base.ui.widget.MyTextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import androidx.appcompat.widget.AppCompatEditText;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextInputEditText inputView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatEditText etStickerInput;

  /**
   * Private, so instances exist only after bind has found every child; assignment order has no
   * effect because the fields are independent.
   */
  private InputFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextInputEditText inputView, @NonNull TextView messageView, @NonNull AppCompatEditText etStickerInput) {
    this.etStickerInput = etStickerInput;
    this.rootView = rootView;
    this.inputView = inputView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation; when attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks input_view, then message_view, then et_sticker_input. The first one missing is named in
   * the exception, because id is overwritten just before each lookup. For example, with input_view
   * present and message_view absent, the message names message_view.
   */
  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_view;
      MyTextInputEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.et_sticker_input;
      AppCompatEditText etStickerInput = ViewBindings.findChildViewById(rootView, id);
      if (etStickerInput == null) {
          break missingId;
      }

      // The root must be a LinearLayout; a different root type fails with ClassCastException at
      // this cast.
      return new InputFieldBinding((LinearLayout) rootView, inputView, messageView, etStickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
