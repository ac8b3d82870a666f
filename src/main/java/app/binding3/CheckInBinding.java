/*
 * Gives typed access to the views of the check-in screen so callers do not repeat id lookups.
 * Either inflate variant builds the tree from R.layout.check_in_app_binding3 and passes its root
 * to bind. bind finds twenty required children by id and hands them, with the root, to the private
 * constructor. Callers may also call bind on a tree they inflated themselves. Every field is
 * assigned once and is non-null, because bind throws rather than construct when a view is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeFrameLayout;
import com.common.ui.widget.my.layout.TitleBar;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.CheckInDaysViewV1;
import com.hoho.base.ui.widget.StatusView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInBinding implements ViewBinding {
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivHelp;
  @NonNull
  public final LinearLayoutCompat llContent;
  @NonNull
  public final NestedScrollView scrollContent;
  @NonNull
  public final RecyclerView rvDays;
  @NonNull
  public final RecyclerView rvRewards;
  @NonNull
  public final StatusView statusEmpty;
  @NonNull
  public final StatusView statusError;
  @NonNull
  public final ShapeTextView btnSubmit;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvDays;
  @NonNull
  public final TextView tvPoints;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final CheckInDaysViewV1 checkInDays;
  @NonNull
  public final ShapeConstraintLayout shapeLayout;
  @NonNull
  public final ShapeFrameLayout frameTop;
  @NonNull
  public final ShapeFrameLayout frameBottom;
  /**
   * The view handed to bind, kept apart from the looked-up children so getRoot can return it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Searches the children of view, not view itself, for each id in declaration order and stops at
   * the first one not found. Each lookup is generic, so assigning it to a typed local casts it: a
   * view of another class under one of these ids throws ClassCastException rather than returning
   * null.
   */
  @NonNull
  public static CheckInBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // Example: if ivBack and ivShare resolve but ivClose does not, the error reports the resource
    // name of R.id.ivClose.
    int id ;
    // A failed lookup leaves this labeled block early, skipping the constructor and landing on the
    // throw below. Falling off the end of the block is impossible, because the block ends with a
    // return once all twenty views are found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(view, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(view, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(view, id);
      if (ivHelp == null) {
        break missingId;
      }
      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(view, id);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(view, id);
      if (scrollContent == null) {
        break missingId;
      }
      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(view, id);
      if (rvDays == null) {
        break missingId;
      }
      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(view, id);
      if (rvRewards == null) {
        break missingId;
      }
      id = R.id.statusEmpty;
      StatusView statusEmpty = ViewBindings.findChildViewById(view, id);
      if (statusEmpty == null) {
        break missingId;
      }
      id = R.id.statusError;
      StatusView statusError = ViewBindings.findChildViewById(view, id);
      if (statusError == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      ShapeTextView btnSubmit = ViewBindings.findChildViewById(view, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(view, id);
      if (tvDays == null) {
        break missingId;
      }
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(view, id);
      if (tvPoints == null) {
        break missingId;
      }
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(view, id);
      if (tvTip == null) {
        break missingId;
      }
      id = R.id.checkInDays;
      CheckInDaysViewV1 checkInDays = ViewBindings.findChildViewById(view, id);
      if (checkInDays == null) {
        break missingId;
      }
      id = R.id.shapeLayout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(view, id);
      if (shapeLayout == null) {
        break missingId;
      }
      id = R.id.frameTop;
      ShapeFrameLayout frameTop = ViewBindings.findChildViewById(view, id);
      if (frameTop == null) {
        break missingId;
      }
      id = R.id.frameBottom;
      ShapeFrameLayout frameBottom = ViewBindings.findChildViewById(view, id);
      if (frameBottom == null) {
        break missingId;
      }
      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new CheckInBinding((ConstraintLayout) view, ivBack, ivShare, ivClose, ivHelp, llContent,
          scrollContent, rvDays, rvRewards, statusEmpty, statusError, btnSubmit, titleBar, tvTitle,
          tvDays, tvPoints, tvTip, checkInDays, shapeLayout, frameTop, frameBottom);
    }
    // Turns the numeric id into its package:type/name form, so the message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CheckInBinding(@NonNull ConstraintLayout rootView, @NonNull final ImageView ivBack,
      @NonNull final ImageView ivShare, @NonNull final ImageView ivClose,
      @NonNull final ImageView ivHelp, @NonNull final LinearLayoutCompat llContent,
      @NonNull final NestedScrollView scrollContent, @NonNull final RecyclerView rvDays,
      @NonNull final RecyclerView rvRewards, @NonNull final StatusView statusEmpty,
      @NonNull final StatusView statusError, @NonNull final ShapeTextView btnSubmit,
      @NonNull final TitleBar titleBar, @NonNull final TextView tvTitle,
      @NonNull final TextView tvDays, @NonNull final TextView tvPoints, @NonNull final TextView tvTip,
      @NonNull final CheckInDaysViewV1 checkInDays, @NonNull final ShapeConstraintLayout shapeLayout,
      @NonNull final ShapeFrameLayout frameTop, @NonNull final ShapeFrameLayout frameBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.llContent = llContent;
    this.scrollContent = scrollContent;
    this.rvDays = rvDays;
    this.rvRewards = rvRewards;
    this.statusEmpty = statusEmpty;
    this.statusError = statusError;
    this.btnSubmit = btnSubmit;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvDays = tvDays;
    this.tvPoints = tvPoints;
    this.tvTip = tvTip;
    this.checkInDays = checkInDays;
    this.shapeLayout = shapeLayout;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
  }

  /**
   * Inflates with attachToRoot false even when attaching. That way inflate returns the layout root
   * rather than parent, while a non-null parent still supplies layout params for it. The root is
   * then added to parent by hand.
   */
  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_app_binding3, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws while root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * With no parent, no layout params are generated for the root and nothing is attached, so the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
