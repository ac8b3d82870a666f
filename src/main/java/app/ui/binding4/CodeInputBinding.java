/*
 * Binds the code_input layout, giving typed access to an edit field, two ShapeTextView buttons, a
 * ShapeView box and two text views. bind checks the six ids in order and builds the binding only
 * when all of them resolve; otherwise it throws, naming the first one missing. FormBinding2 also
 * calls bind on its included agreement_panel view, so the same checks run for that included copy.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

/**
 * Field names differ from the ids behind them: codeInput is code_edit, sendButton is tv_send_code,
 * resendButton is tv_cant_receive_code and shapeBox is code_shape.
 */
public final class CodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final ShapeTextView sendButton;

  @NonNull
  public final ShapeTextView resendButton;

  @NonNull
  public final ShapeView shapeBox;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView timerText;

  private CodeInputBinding(@NonNull ConstraintLayout root,
                           @NonNull AppCompatEditText codeInput,
                           @NonNull ShapeTextView sendButton,
                           @NonNull ShapeTextView resendButton, @NonNull ShapeView shapeBox,
                           @NonNull TextView tipText, @NonNull TextView timerText) {
    this.root = root;
    this.codeInput = codeInput;
    this.sendButton = sendButton;
    this.resendButton = resendButton;
    this.shapeBox = shapeBox;
    this.tipText = tipText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned, not parent, because attachToRoot is false; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.code_input, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; the throw after the block reads it.
    int id;
    missingId: {
      id = R.id.code_edit;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      ShapeTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_cant_receive_code;
      ShapeTextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.code_shape;
      ShapeView shapeBox = ViewBindings.findChildViewById(rootView, id);
      if (shapeBox == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // When FormBinding2 calls this, rootView is its agreement_panel view, so that view must
      // itself be a ConstraintLayout.
      return new CodeInputBinding((ConstraintLayout) rootView, codeInput, sendButton, resendButton,
          shapeBox, tipText, timerText);
    }
    // If only tip_text is missing, the first four lookups have passed and the message names
    // tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
