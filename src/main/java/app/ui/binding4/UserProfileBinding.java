package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.StatusView;
import com.hoho.user.R2;

/**
 * Holds the views of the R2.Layout2.userProfile layout so callers read fields instead of looking
 * views up again. Every public field is a required view, and an instance exists only once all of
 * them were found.
 */
public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView imageIcon1;

  @NonNull
  public final AppCompatImageView imageIcon2;

  @NonNull
  public final AppCompatImageView imageIcon3;

  @NonNull
  public final AppCompatImageView imageIcon4;

  @NonNull
  public final ShapeTextView textAction1;

  @NonNull
  public final AppCompatImageView imageIcon5;

  @NonNull
  public final ShapeTextView textAction2;

  @NonNull
  public final AppCompatImageView imageIcon6;

  @NonNull
  public final ShapeTextView textAction3;

  @NonNull
  public final AppCompatImageView imageIcon7;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final AppCompatTextView textBio;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  /**
   * The buttonShape fields use the com.common.ui.widget.my.shape ShapeTextView, while the
   * textAction fields use the imported com.base.ui.shape one. The full name tells the two
   * same-named types apart, and each view in the layout must be of the type its field declares.
   */
  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape1;

  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape2;

  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape3;

  @NonNull
  public final com.common.ui.widget.my.shape.ShapeTextView buttonShape4;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Private so an instance comes only from bind, which has already checked that every argument was
   * found.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull AppCompatImageView imageBadge,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView imageIcon1, @NonNull AppCompatImageView imageIcon2,
      @NonNull AppCompatImageView imageIcon3, @NonNull AppCompatImageView imageIcon4,
      @NonNull ShapeTextView textAction1, @NonNull AppCompatImageView imageIcon5,
      @NonNull ShapeTextView textAction2, @NonNull AppCompatImageView imageIcon6,
      @NonNull ShapeTextView textAction3, @NonNull AppCompatImageView imageIcon7,
      @NonNull AppCompatTextView textName, @NonNull StatusView statusView,
      @NonNull AppCompatTextView textBio, @NonNull TextView textLabel1, @NonNull TextView textLabel2,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape1,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape2,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape3,
      @NonNull com.common.ui.widget.my.shape.ShapeTextView buttonShape4,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.textAction1 = textAction1;
    this.imageIcon5 = imageIcon5;
    this.textAction2 = textAction2;
    this.imageIcon6 = imageIcon6;
    this.textAction3 = textAction3;
    this.imageIcon7 = imageIcon7;
    this.textName = textName;
    this.statusView = statusView;
    this.textBio = textBio;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.buttonShape1 = buttonShape1;
    this.buttonShape2 = buttonShape2;
    this.buttonShape3 = buttonShape3;
    this.buttonShape4 = buttonShape4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params;
   * attaching is done by addView afterwards. With attachToParent true, parent must not be null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.userProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first missing view ends the search, so when
   * several are missing only the earliest in this order is named. A child whose id matches but
   * whose class does not fit its local type fails with ClassCastException at the assignment, not
   * with the missing-view error.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error below,
    // with id still holding the view that was not found.
    missingId: {
      id = R2.Id.imageAvatar;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R2.Id.imageBadge;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      // Guidelines only carry constraints, but they are still required here; a layout without them
      // fails to bind.
      id = R2.Id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R2.Id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R2.Id.imageIcon1;
      AppCompatImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R2.Id.imageIcon2;
      AppCompatImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R2.Id.imageIcon3;
      AppCompatImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R2.Id.imageIcon4;
      AppCompatImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R2.Id.textAction1;
      ShapeTextView textAction1 = ViewBindings.findChildViewById(rootView, id);
      if (textAction1 == null) {
        break missingId;
      }

      id = R2.Id.imageIcon5;
      AppCompatImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon5 == null) {
        break missingId;
      }

      id = R2.Id.textAction2;
      ShapeTextView textAction2 = ViewBindings.findChildViewById(rootView, id);
      if (textAction2 == null) {
        break missingId;
      }

      id = R2.Id.imageIcon6;
      AppCompatImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = R2.Id.textAction3;
      ShapeTextView textAction3 = ViewBindings.findChildViewById(rootView, id);
      if (textAction3 == null) {
        break missingId;
      }

      id = R2.Id.imageIcon7;
      AppCompatImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = R2.Id.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R2.Id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R2.Id.textBio;
      AppCompatTextView textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R2.Id.textLabel1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R2.Id.textLabel2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R2.Id.buttonShape1;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape1 == null) {
        break missingId;
      }

      id = R2.Id.buttonShape2;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape2 == null) {
        break missingId;
      }

      id = R2.Id.buttonShape3;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape3 == null) {
        break missingId;
      }

      id = R2.Id.buttonShape4;
      com.common.ui.widget.my.shape.ShapeTextView buttonShape4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShape4 == null) {
        break missingId;
      }

      id = R2.Id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R2.Id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R2.Id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R2.Id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new UserProfileBinding((ConstraintLayout) rootView, imageAvatar, imageBadge,
          guidelineStart, guidelineEnd, imageIcon1, imageIcon2, imageIcon3, imageIcon4, textAction1,
          imageIcon5, textAction2, imageIcon6, textAction3, imageIcon7, textName, statusView,
          textBio, textLabel1, textLabel2, buttonShape1, buttonShape2, buttonShape3, buttonShape4,
          divider1, divider2, divider3, divider4);
    }
    // Turns the id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
