/*
 * Binds the status_page layout, a ConstraintLayout root with thirteen required children, among
 * them a RecyclerView, a StatusView and two AppCompatImageView fields. inflate produces the view
 * tree and delegates to bind, which looks each child up by id in a fixed order and throws with the
 * resource name of the first one missing. Every field is final and non-null once construction
 * succeeds, and getRoot returns the layout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.layout.StatusView;
import com.common.ui.widget.my.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

public final class StatusPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLevel;

  /**
   * Several parameters share the TextView or ImageView type, so swapping two arguments in bind,
   * such as timeText and tipText, would still compile but bind the wrong views.
   */
  private StatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView actionButton, @NonNull ImageView backImage,
      @NonNull TextView countText, @NonNull View divider, @NonNull RecyclerView list,
      @NonNull TextView nameText, @NonNull ImageView moreImage, @NonNull ImageView shareImage,
      @NonNull StatusView status, @NonNull TextView timeText, @NonNull TextView tipText, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivLevel) {
    // The assignment order has no effect; each final field is set exactly once.
    this.ivLevel = ivLevel;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backImage = backImage;
    this.countText = countText;
    this.divider = divider;
    this.list = list;
    this.nameText = nameText;
    this.moreImage = moreImage;
    this.shareImage = shareImage;
    this.status = status;
    this.timeText = timeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root and the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.status_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The thirteen lookups run in this order, and only the first failure is reported; with
    // status_back and status_tip both absent, the message names status_back.
    missingId: {
      id = R.id.status_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.status_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.status_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.status_list;
      // bind only locates the list; no adapter or layout manager is set here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.status_view;
      // The assigned type drives the cast inside the generic lookup, so a view with this id that
      // is not a StatusView throws ClassCastException here.
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_action;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.status_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view with id iv_avatar that is a plain ImageView rather than an AppCompatImageView fails
      // the cast here instead of returning null.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
          break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
          break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after every
      // lookup has passed.
      return new StatusPageBinding((ConstraintLayout) rootView, actionButton, backImage, countText,
          divider, list, nameText, moreImage, shareImage, status, timeText, tipText, ivAvatar, ivLevel);
    }
    // getResourceName converts the last assigned id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
