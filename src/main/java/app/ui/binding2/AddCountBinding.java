/*
 * Holds typed references to the icon and text views that the add_count layout puts into a parent.
 * inflate requires a parent, inflates the layout into it and hands the parent to bind, which looks
 * up both children by id and fails with a NullPointerException naming the first id it cannot find.
 * The binding's root is that parent, not a view from the layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

public final class AddCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddIcon;

  @NonNull
  public final TextView tvAddCountInfo;

  private AddCountBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAddIcon,
      @NonNull TextView tvAddCountInfo) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.tvAddCountInfo = tvAddCountInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that was
    // missing; for example, if only tv_add_count_info is absent, the error names that id.
    missingId: {
      id = R.id.iv_add_icon;
      AppCompatImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_count_info;
      TextView tvAddCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCountInfo == null) {
        break missingId;
      }

      return new AddCountBinding(rootView, ivAddIcon, tvAddCountInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's root is a <merge> tag, so its views go straight into the parent.
    inflater.inflate(R.layout.add_count, parent);
    return bind(parent);
  }
}
