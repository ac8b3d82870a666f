/*
 * Binds a list row layout with a RelativeLayout root. inflate creates the tree from the layout
 * resource and always calls bind. bind resolves the picture icon, right icon, tag text, title text
 * and divider, in that order. The first one not found aborts binding with a NullPointerException
 * that names its resource, so every field of a returned holder is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView picIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so the divider can be any view class.
   */
  @NonNull
  public final View viewLine;

  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.root = rootView;
    this.picIcon = ivPic;
    this.rightIcon = ivRight;
    this.tagText = tvTag;
    this.titleText = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // In a list adapter, passing the list as parent with attachToParent false gives the row
    // correct layout params without adding it twice. Passing true calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_app_ui_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with break gives one shared exit for all five null checks. The throw after
    // the block uses the id of the failed lookup.
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The generic result is cast to AppCompatTextView on assignment. A plain view class with
      // this id would throw ClassCastException, not a NullPointerException.
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ListItemBinding((RelativeLayout) rootView, ivPic, ivRight, tvTag, tvTitle,
          viewLine);
    }
    // The readable resource name replaces the int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
