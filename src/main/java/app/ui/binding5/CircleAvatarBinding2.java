/*
 * Holds typed references to the ConstraintLayout root and five child views of the circle_avatar
 * layout, so callers can reach them without their own lookups. Either inflate method builds the
 * tree from R.layout.circle_avatar and hands its root to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind resolves each child by id and builds the binding only when all
 * five are found; otherwise it throws a NullPointerException naming the missing child, so a
 * binding never holds a partial set of views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.jalvedex.R;

public final class CircleAvatarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check before it is stored.
   */
  private CircleAvatarBinding2(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView badge, @NonNull TextView nameText, @NonNull ShapeTextView actionButton,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAvatarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag give a detached root, which the caller must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAvatarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by the addView
    // call below. Parent is still passed so that layout params for the root can be built for that
    // parent type. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.circle_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAvatarBinding2 bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // Lookups run in this order, so when several views are missing the message names the first one
    // here, for example avatar ahead of badge.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all five lookups succeed.
      return new CircleAvatarBinding2((ConstraintLayout) rootView, avatar, badge, nameText,
          actionButton, subtitleText);
    }
    // getResourceName returns the full package:type/entry form, so a missing avatar gives a
    // message ending in id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
