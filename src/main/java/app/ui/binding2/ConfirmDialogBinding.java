/*
 * Binds the confirm dialog layout into a holder with final fields for its buttons, divider, bottom
 * bar, message and title. inflate creates the tree from the layout resource and calls bind. bind
 * looks up each child by id in a set order and throws a NullPointerException naming the first id
 * it cannot find. The root layout is not looked up; its field is the root view itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Holds the same object as root, so both references always point at one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull View ivLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.leftButton = btLeft;
    this.rightButton = btRight;
    this.lineView = ivLine;
    this.bottomLayout = llBottom;
    this.rootLayout = llRoot;
    this.messageText = tvMsg;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The following addView attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_dialog_app_ui_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw after this block, and id still holds the id
    // that was being searched.
    missingId: {
      id = R.id.bt_left;
      TextView btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // the root view itself serves as llRoot
      LinearLayout llRoot = (LinearLayout) rootView;

      // The cast above involves no lookup, so it never triggers the missing-view path; a root that
      // is not a LinearLayout throws ClassCastException there instead.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root view is passed twice, once as root and once as llRoot.
      return new ConfirmDialogBinding((LinearLayout) rootView, btLeft, btRight, ivLine, llBottom,
          llRoot, tvMsg, tvTitle);
    }
    // getResourceName converts the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
