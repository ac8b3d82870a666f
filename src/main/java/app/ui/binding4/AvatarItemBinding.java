/*
 * Wraps one inflated avatar item and exposes its required child views as final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * and builds the binding only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.avatar_item_app_ui_binding4, whose root is a ShapeConstraintLayout.
 */
public final class AvatarItemBinding implements ViewBinding {
  /**
   * This is the same object as layoutContent, because bind passes the root view for both.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * bind finds this under the id avatarImage; imageBadge and textName come from avatarBadge and
   * avatarName.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final ShapeConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView textName;

  private AvatarItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull AppCompatImageView imageBadge,
      @NonNull ShapeConstraintLayout layoutContent, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.layoutContent = layoutContent;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can build layout params from parent without adding the
    // view to it. The add happens below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.avatar_item_app_ui_binding4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found,
    // and the return inside the block skips the throw. For example, with avatarImage present and
    // avatarBadge absent, id ends as R.id.avatarBadge and the message names that resource.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.avatarBadge;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is cast. A root of another class fails with
      // ClassCastException rather than with the missing-id error.
      ShapeConstraintLayout layoutContent = (ShapeConstraintLayout) rootView;

      id = R.id.avatarName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new AvatarItemBinding((ShapeConstraintLayout) rootView, imageAvatar, imageBadge, layoutContent, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
