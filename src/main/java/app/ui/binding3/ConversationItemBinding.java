/*
 * Gives typed, final references to the views of the conversation_item layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind, which looks
 * up nine children by id and reuses the root itself as infoLayout. The order matters only for
 * errors: the first missing id in the sequence is the one reported, and a root of the wrong type
 * is noticed only after the first five lookups succeed. Every field is final and non-null once
 * construction returns.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.OnlineStatusView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView tagView;

  @NonNull
  public final OnlineStatusView statusView;

  @NonNull
  public final View divider;

  /**
   * Private; bind is the only caller and has already checked each view.
   */
  private ConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull FrameLayout contentFrame,
      @NonNull ImageButton moreButton, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView titleText, @NonNull ShapeTextView tagView,
      @NonNull OnlineStatusView statusView, @NonNull View divider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentFrame = contentFrame;
    this.moreButton = moreButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.tagView = tagView;
    this.statusView = statusView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false makes the inflater return the row's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.conversation_item, parent, false);
    if (attachToParent) {
      // parent must not be null here; with attachToParent true and no parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it identifies the missing
      // view.
      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // Not a lookup: the root itself cast to ConstraintLayout, so infoLayout and getRoot() are
      // one object. Because this comes after the icon_right lookup, a layout missing icon_left
      // reports that id rather than a ClassCastException.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = R.id.conversation_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ShapeTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.online_status_view;
      OnlineStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View, so any view type with this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only reached when all nine lookups passed.
      return new ConversationItemBinding((ConstraintLayout) rootView, avatarImage, contentFrame,
          moreButton, iconLeft, iconRight, infoLayout, titleText, tagView, statusView, divider);
    }
    // Example: if tag_view is absent, avatar through conversation_title have already succeeded, id
    // holds R.id.tag_view, and the message ends with its package:id/tag_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
