/*
 * Binds the icon_title layout, a RelativeLayout with an image and a title text. Both inflate
 * overloads route into bind, which finds the two children in order and wraps them with the root,
 * so a caller reaches all three views through one object.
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

public final class IconTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so bind is the only way to build an instance, and its arguments
   * have already been checked for null there.
   */
  private IconTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so with a non-null parent the root gets that parent's
    // layout params without being added. The flag is then honoured by addView.
    View root = inflater.inflate(R.layout.icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon is checked first, so when both children are absent the exception names iv_icon.
      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new IconTitleBinding((RelativeLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
