/*
 * Gives typed access to the avatar_item layout. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up each required child by ID and builds the binding only when
 * every lookup succeeds. The root must be a FrameLayout, and all fields are fixed once
 * construction returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  private AvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.contentLayout = layoutRoot;
    this.textView = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets parent provide layout parameters without
    // attaching the view. Attaching, when requested, is the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was missing. For example, if
    // only layout_root is absent, id is R.id.layout_root when control reaches the throw below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AvatarItemBinding((FrameLayout) rootView, ivAvatar, layoutRoot, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
