/*
 * Binds the tip_dialog layout, a shaped ConstraintLayout root with a picture, a title, body text
 * and a shaped done button. inflate builds the tree and calls bind. bind requires all four
 * children and throws on the first one that is not found, so callers get either a full binding or
 * an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  @NonNull
  public final AppCompatImageView picture;

  @NonNull
  public final TextView content;

  /**
   * A ShapeTextView, not the plain TextView used for title and content.
   */
  @NonNull
  public final ShapeTextView tipDone;

  @NonNull
  public final TextView tipTitle;

  /**
   * content and tipTitle are both TextViews, so swapping them compiles silently; bind passes
   * content before title.
   */
  private TipDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull TextView tvDialogTipContent,
      @NonNull ShapeTextView tvDialogTipDone, @NonNull TextView tvDialogTipTitle) {
    this.root = rootView;
    this.picture = ivPic;
    this.content = tvDialogTipContent;
    this.tipDone = tvDialogTipDone;
    this.tipTitle = tvDialogTipTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent, checked next, decides whether parent
    // gets it.
    View root = inflater.inflate(R.layout.tip_dialog, parent, false);
    // parent is nullable only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each lookup stores its id first. If tv_dialog_tip_done is missing, the picture and content
    // are found, and the exception names tv_dialog_tip_done.
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_content;
      TextView tvDialogTipContent = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_done;
      ShapeTextView tvDialogTipDone = (ShapeTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipDone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_title;
      TextView tvDialogTipTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipTitle == null) {
        break missingId;
      }

      // Casting fails if tip_dialog's root is not a ShapeConstraintLayout.
      return new TipDialogBinding((ShapeConstraintLayout) rootView, ivPic, tvDialogTipContent,
          tvDialogTipDone, tvDialogTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
