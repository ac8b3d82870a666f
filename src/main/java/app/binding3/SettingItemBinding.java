package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.base.ui.widget.SettingItemLayout;

/** A view binding class for the layout <code>settingItem</code>. */
public final class SettingItemBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull private final ConstraintLayout root;

  @NonNull public final SettingItemLayout settingItem;

  private SettingItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull SettingItemLayout settingItem) {
    this.root = root;
    this.settingItem = settingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflate a view binding from the given layout inflater. */
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflate a view binding from the given layout inflater and parent view group. */
  @NonNull
  public static SettingItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the root is added to it below only when
    // requested.
    @NonNull final View rootView = inflater.inflate(R.layout.setting_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /** Just bind the given root view. */
  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only below the root, so the settingItem ID has to sit on a child, not
      // on the root layout.
      id = R.id.settingItem;
      final SettingItemLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child has
      // been found.
      return new SettingItemBinding((ConstraintLayout) rootView, settingItem);
    }
    // Reached only through the break above, so id is always the settingItem ID.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
