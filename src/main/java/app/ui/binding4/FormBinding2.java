/*
 * Binds the form_password layout: fifteen views found directly under the root, plus one included
 * section wrapped in its own CodeInputBinding. inflate creates the layout and hands the root to
 * bind. bind walks the ids in a fixed order; for agreement_panel it first finds the plain view,
 * then delegates to CodeInputBinding.bind to resolve that section's children. The constructor runs
 * only after every lookup succeeds.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;

/**
 * Two ShapeTextView classes appear: agreementShape uses the imported com.common one, while
 * submitButton and cancelButton are written fully qualified as com.base.ui.shape.ShapeTextView
 * because the simple name is already taken by the import.
 */
public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText nameInput;

  /**
   * codeInput is filled from edit_input, eyeIcon from edit_icon and shapeRight from edit_shape.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatImageView sendCodeIcon;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final ShapeTextView agreementShape;

  /**
   * Not a view but the nested binding of the included section; its root and its six children are
   * reached through this field.
   */
  @NonNull
  public final CodeInputBinding agreementPanel;

  @NonNull
  public final ShapeView shapeLeft;

  @NonNull
  public final ShapeView shapeRight;

  @NonNull
  public final com.base.ui.shape.ShapeTextView submitButton;

  @NonNull
  public final AppCompatTextView submitLabel;

  @NonNull
  public final com.base.ui.shape.ShapeTextView cancelButton;

  @NonNull
  public final AppCompatTextView cancelLabel;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivConfirmEye;

  @NonNull
  public final AppCompatImageView ivEye;

  /**
   * Private; only bind calls it, after the nested CodeInputBinding has been built.
   */
  private FormBinding2(@NonNull ConstraintLayout root, @NonNull AppCompatEditText nameInput,
                       @NonNull AppCompatEditText codeInput,
                       @NonNull AppCompatImageView sendCodeIcon,
                       @NonNull AppCompatImageView eyeIcon,
                       @NonNull ShapeTextView agreementShape,
                       @NonNull CodeInputBinding agreementPanel,
                       @NonNull ShapeView shapeLeft, @NonNull ShapeView shapeRight,
                       @NonNull com.base.ui.shape.ShapeTextView submitButton,
                       @NonNull AppCompatTextView submitLabel,
                       @NonNull com.base.ui.shape.ShapeTextView cancelButton,
                       @NonNull AppCompatTextView cancelLabel, @NonNull AppCompatEditText etConfirmPassword, @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivConfirmEye, @NonNull AppCompatImageView ivEye) {
    this.ivEye = ivEye;
    this.ivConfirmEye = ivConfirmEye;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.root = root;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.sendCodeIcon = sendCodeIcon;
    this.eyeIcon = eyeIcon;
    this.agreementShape = agreementShape;
    this.agreementPanel = agreementPanel;
    this.shapeLeft = shapeLeft;
    this.shapeRight = shapeRight;
    this.submitButton = submitButton;
    this.submitLabel = submitLabel;
    this.cancelButton = cancelButton;
    this.cancelLabel = cancelLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned rather than parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.form_password, parent, false);
    // parent must be non-null here, and the view is added before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_edit;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.edit_input;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.send_code_icon;
      AppCompatImageView sendCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeIcon == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.agreement_shape;
      ShapeTextView agreementShape = ViewBindings.findChildViewById(rootView, id);
      if (agreementShape == null) {
        break missingId;
      }

      id = R.id.agreement_panel;
      // Fetched as a plain View because only its presence is checked here; CodeInputBinding.bind
      // resolves its children next.
      View agreementPanel = ViewBindings.findChildViewById(rootView, id);
      if (agreementPanel == null) {
        break missingId;
      }
      // This call does not go through the missingId block. If the included section lacks one of
      // its ids, CodeInputBinding throws its own NullPointerException naming that id, and the
      // lookups from left_shape on never run.
      CodeInputBinding binding_agreementPanel = CodeInputBinding.bind(agreementPanel);

      id = R.id.left_shape;
      ShapeView shapeLeft = ViewBindings.findChildViewById(rootView, id);
      if (shapeLeft == null) {
        break missingId;
      }

      id = R.id.edit_shape;
      ShapeView shapeRight = ViewBindings.findChildViewById(rootView, id);
      if (shapeRight == null) {
        break missingId;
      }

      id = R.id.submit_button;
      com.base.ui.shape.ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_label;
      AppCompatTextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // cancelButton comes from btn_submit and cancelLabel from edit_action, so the field names do
      // not show which ids back them.
      com.base.ui.shape.ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_action;
      AppCompatTextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
          break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
          break missingId;
      }

      id = R.id.iv_confirm_eye;
      AppCompatImageView ivConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmEye == null) {
          break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
          break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
      // lookup has passed.
      return new FormBinding2((ConstraintLayout) rootView, nameInput, codeInput, sendCodeIcon,
          eyeIcon, agreementShape, binding_agreementPanel, shapeLeft, shapeRight, submitButton,
          submitLabel, cancelButton, cancelLabel, etConfirmPassword, etPassword, ivConfirmEye, ivEye);
    }
    // id only ever holds one of this layout's direct lookups; a child missing from agreement_panel
    // is reported by CodeInputBinding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
