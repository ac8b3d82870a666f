/*
 * Binds the share dialog layout, whose root is a shaped ConstraintLayout. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the tag flow layout, close icon,
 * define text and title in that order. The first one missing aborts binding with a
 * NullPointerException carrying its resource name, so callers never get a holder with empty
 * fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;
import com.hoho.base.ui.flowlayout.TagFlowLayout;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final AppCompatImageView shareCloseIcon;

  @NonNull
  public final ShapeTextView defineText;

  @NonNull
  public final TextView shareTitle;

  private ShareDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TagFlowLayout flTag, @NonNull AppCompatImageView ivShareClose,
      @NonNull ShapeTextView tvDefine, @NonNull TextView tvShareTitle) {
    this.root = rootView;
    this.tagFlowLayout = flTag;
    this.shareCloseIcon = ivShareClose;
    this.defineText = tvDefine;
    this.shareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The following addView attaches the view and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break the throw below reports the child
    // that failed.
    missingId: {
      id = R.id.fl_tag;
      // The generic lookup casts to TagFlowLayout; a view of another class with this id throws
      // ClassCastException.
      TagFlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_share_close;
      AppCompatImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareClose == null) {
        break missingId;
      }

      id = R.id.tv_define;
      ShapeTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be this shaped ConstraintLayout class.
      return new ShareDialogBinding((ShapeConstraintLayout) rootView, flTag, ivShareClose, tvDefine,
          tvShareTitle);
    }
    // getResourceName makes the int id readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
