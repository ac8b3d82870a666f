/*
 * Binds the tip dialog layout under a shaped ConstraintLayout root: a tag flow, a star bar,
 * content and title texts, a done button and a divider. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up the six children in a fixed order and stops
 * at the first one that is absent. That child's resource name goes into a NullPointerException, so
 * a returned holder is always complete.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.hoho.base.R;
import com.hoho.base.ui.flowlayout.TagFlowLayout;
import com.hoho.base.ui.widget.StarBar;

public final class TipDialogBinding2 implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeTextView doneButton;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private TipDialogBinding2(@NonNull ShapeConstraintLayout rootView,
      @NonNull TagFlowLayout flTag, @NonNull StarBar starBar,
      @NonNull TextView tvDialogTipContent, @NonNull ShapeTextView tvDialogTipDone,
      @NonNull TextView tvDialogTipTitle, @NonNull View viewLine) {
    this.root = rootView;
    this.tagFlow = flTag;
    this.starBar = starBar;
    this.contentText = tvDialogTipContent;
    this.doneButton = tvDialogTipDone;
    this.titleText = tvDialogTipTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching produces proper layout params. The explicit
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tip_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // All six null checks break to the shared throw after this block, and id holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.fl_tag;
      TagFlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.star_bar;
      // The generic lookup casts to StarBar on assignment, so a view of another type with this id
      // throws ClassCastException rather than breaking.
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_content;
      TextView tvDialogTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_done;
      ShapeTextView tvDialogTipDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipDone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip_title;
      TextView tvDialogTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six children are found. The cast requires the layout root to be this
      // shaped ConstraintLayout class.
      return new TipDialogBinding2((ShapeConstraintLayout) rootView, flTag, starBar,
          tvDialogTipContent, tvDialogTipDone, tvDialogTipTitle, viewLine);
    }
    // The numeric id is converted to its resource name so the exception identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
