/*
 * Holds typed references to the dialog_buttons3 layout's title, content and two button views under
 * a ConstraintLayout root. inflate creates the tree, then bind resolves the four required children
 * and throws on the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;

public final class DialogButtonsBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView contentText;

  /**
   * leftButton is a different ShapeTextView class from confirmButton's. The layout must declare
   * tv_left as the com.common type and tv_btn as the com.base type, or the assignments in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView leftButton;

  @NonNull
  public final TextView titleText;

  private DialogButtonsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvBtn, @NonNull TextView tvContent,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirmButton = tvBtn;
    this.contentText = tvContent;
    this.leftButton = tvLeft;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.dialog_buttons3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding3 bind(@NonNull View rootView) {
    int id;
    // At the break, id still names the view that was not found. A layout that has tv_btn but lacks
    // tv_content reports tv_content.
    missingId: {
      id = R.id.tv_btn;
      ShapeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      com.common.ui.widget.my.shape.ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogButtonsBinding3((ConstraintLayout) rootView, tvBtn, tvContent, tvLeft,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
