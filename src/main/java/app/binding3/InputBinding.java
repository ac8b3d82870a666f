/*
 * Gives typed access to the views of the input layout R.layout.input. inflate builds the tree and
 * passes its root to bind. bind looks up fifteen required children and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. A missing child makes bind throw, naming
 * the first absent id, so no instance ever holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputBinding implements ViewBinding {
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llActions;

  @NonNull
  public final ShapeTextView btnFirst;

  @NonNull
  public final ShapeTextView btnSecond;

  /**
   * Filled from R.id.tvInputOne, not from an id matching the field name; tvTwo and tvThree
   * likewise come from tvInputTwo and tvInputThree.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  /**
   * Filled from R.id.shapeInputLayout, so renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ShapeFrameLayout frameOne;

  /**
   * Typed as plain View, so any view class under R.id.viewOne satisfies the lookup. viewTwo works
   * the same way.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final ShapeFrameLayout frameTwo;

  @NonNull
  public final View viewTwo;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looks up each id in declaration order among the children of view and assigns each result to a
   * typed local. A view of the wrong class therefore throws ClassCastException, while a missing
   * one jumps to the NullPointerException below.
   */
  @NonNull
  public static InputBinding bind(@NonNull View view) {
    // Always holds the id currently being looked up, so the error names the first missing view.
    // Example: if statusView through btnSecond resolve but tvInputOne does not, the message
    // carries tvInputOne's resource name, not tvOne.
    int id ;
    missingId: {
      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(view, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(view, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(view, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.llActions;
      LinearLayoutCompat llActions = ViewBindings.findChildViewById(view, id);
      if (llActions == null) {
        break missingId;
      }
      id = R.id.btnFirst;
      ShapeTextView btnFirst = ViewBindings.findChildViewById(view, id);
      if (btnFirst == null) {
        break missingId;
      }
      id = R.id.btnSecond;
      ShapeTextView btnSecond = ViewBindings.findChildViewById(view, id);
      if (btnSecond == null) {
        break missingId;
      }
      id = R.id.tvInputOne;
      TextView tvOne = ViewBindings.findChildViewById(view, id);
      if (tvOne == null) {
        break missingId;
      }
      id = R.id.tvInputTwo;
      TextView tvTwo = ViewBindings.findChildViewById(view, id);
      if (tvTwo == null) {
        break missingId;
      }
      id = R.id.tvInputThree;
      TextView tvThree = ViewBindings.findChildViewById(view, id);
      if (tvThree == null) {
        break missingId;
      }
      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(view, id);
      if (tvFour == null) {
        break missingId;
      }
      id = R.id.shapeInputLayout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(view, id);
      if (shapeLayout == null) {
        break missingId;
      }
      id = R.id.frameOne;
      ShapeFrameLayout frameOne = ViewBindings.findChildViewById(view, id);
      if (frameOne == null) {
        break missingId;
      }
      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(view, id);
      if (viewOne == null) {
        break missingId;
      }
      id = R.id.frameTwo;
      ShapeFrameLayout frameTwo = ViewBindings.findChildViewById(view, id);
      if (frameTwo == null) {
        break missingId;
      }
      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(view, id);
      if (viewTwo == null) {
        break missingId;
      }
      // Reached only once all fifteen lookups are non-null. view must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new InputBinding((ConstraintLayout) view, statusView, etInput, ivIcon, llActions, btnFirst, btnSecond, tvOne, tvTwo, tvThree, tvFour, shapeLayout, frameOne, viewOne, frameTwo, viewTwo);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so only bind creates instances, after checking every argument for null.
   */
  private InputBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView statusView, @NonNull EditText etInput,
      @NonNull ImageView ivIcon, @NonNull LinearLayoutCompat llActions,
      @NonNull ShapeTextView btnFirst, @NonNull ShapeTextView btnSecond, @NonNull TextView tvOne,
      @NonNull TextView tvTwo, @NonNull TextView tvThree, @NonNull TextView tvFour,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull ShapeFrameLayout frameOne,
      @NonNull View viewOne, @NonNull ShapeFrameLayout frameTwo, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.llActions = llActions;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.shapeLayout = shapeLayout;
    this.frameOne = frameOne;
    this.viewOne = viewOne;
    this.frameTwo = frameTwo;
    this.viewTwo = viewTwo;
  }

  /**
   * Passes false to inflate so it returns the new root rather than parent, while a non-null parent
   * still provides layout params. Attachment is then done with addView.
   */
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input, parent,
        false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing view is reported only after root may already be in
    // parent.
    return bind(root);
  }

  /**
   * Inflates without a parent: the root gets no generated layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
