/*
 * Binds the tag_flow layout, whose ConstraintLayout root holds one required TagFlowLayout. inflate
 * creates the tree and hands the root to bind. bind looks up tag_layout and throws, naming it,
 * when it is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hoho.base.ui.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class TagFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout tagLayout;

  private TagFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TagFlowLayout tagLayout) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params while inflating; when attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static TagFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, id can never differ from tag_layout when the exception is thrown.
   */
  @NonNull
  public static TagFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // bind accepts only a ConstraintLayout root; another root type throws ClassCastException at
      // this cast.
      return new TagFlowBinding((ConstraintLayout) rootView, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
