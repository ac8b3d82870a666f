/*
 * Binds the shop_give_dialog layout, whose root is a ShapeConstraintLayout holding cancel and send
 * texts, name, title and username texts, and two line views. The no-argument inflate passes a null
 * parent and no attach, so the tree comes back detached; the three-argument form can add it to a
 * parent. Either way bind finds the seven children in a fixed order and either returns the binding
 * or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class ShopGiveDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvShopGiveDialogName;

  @NonNull
  public final TextView tvShopGiveDialogTitle;

  @NonNull
  public final AppCompatTextView tvShopGiveDialogUsername;

  /**
   * viewLineH and viewLineV are typed as plain View, so their lookups accept any view class, while
   * each text child must match its declared type.
   */
  @NonNull
  public final View viewLineH;

  @NonNull
  public final View viewLineV;

  private ShopGiveDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvShopGiveDialogName, @NonNull TextView tvShopGiveDialogTitle,
      @NonNull AppCompatTextView tvShopGiveDialogUsername, @NonNull View viewLineH,
      @NonNull View viewLineV) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvShopGiveDialogName = tvShopGiveDialogName;
    this.tvShopGiveDialogTitle = tvShopGiveDialogTitle;
    this.tvShopGiveDialogUsername = tvShopGiveDialogUsername;
    this.viewLineH = viewLineH;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.shop_give_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGiveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_shop_give_dialog_name;
      AppCompatTextView tvShopGiveDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopGiveDialogName == null) {
        break missingId;
      }

      id = R.id.tv_shop_give_dialog_title;
      // Only the title is looked up as a plain TextView; the other four text children must be
      // AppCompatTextView instances or the assignment throws ClassCastException.
      TextView tvShopGiveDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopGiveDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_give_dialog_username;
      AppCompatTextView tvShopGiveDialogUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvShopGiveDialogUsername == null) {
        break missingId;
      }

      id = R.id.view_line_h;
      View viewLineH = ViewBindings.findChildViewById(rootView, id);
      if (viewLineH == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      return new ShopGiveDialogBinding((ShapeConstraintLayout) rootView, tvCancel, tvSend,
          tvShopGiveDialogName, tvShopGiveDialogTitle, tvShopGiveDialogUsername, viewLineH,
          viewLineV);
    }
    // id still holds the last id assigned before the break; if view_line_v alone is missing, for
    // example, all six earlier lookups succeed and the message names view_line_v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
