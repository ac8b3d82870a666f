/*
 * Binds the avatar-row layout into a container the caller already has and exposes its three
 * ShapeImageView children as fields. inflateInto puts the layout's views straight into the given
 * parent and then calls bind on that parent. The binding's root is therefore the caller's
 * container, not a new view. If any of the three children cannot be found, bind throws an
 * exception naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeImageView;
import com.hoho.base.R;

import java.util.Objects;

public final class AvatarsBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ShapeImageView avatar1;

  @NonNull
  public final ShapeImageView avatar2;

  @NonNull
  public final ShapeImageView avatar3;

  private AvatarsBinding(@NonNull View rootView, @NonNull ShapeImageView ivAvatar1,
      @NonNull ShapeImageView ivAvatar2, @NonNull ShapeImageView ivAvatar3) {
    this.root = rootView;
    this.avatar1 = ivAvatar1;
    this.avatar2 = ivAvatar2;
    this.avatar3 = ivAvatar3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AvatarsBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the layout's views to parent, so bind
    // can find them by searching parent below.
    inflater.inflate(R.layout.avatars_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id naming the first
    // view not found. For example, a missing iv_avatar2 stops here, and iv_avatar3 is never looked
    // up.
    missingId: {
      id = R.id.iv_avatar1;
      ShapeImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ShapeImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      ShapeImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      return new AvatarsBinding(rootView, avatar1, avatar2, avatar3);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
