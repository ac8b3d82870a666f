/*
 * Binds the main_anim_tab_layout contents, which are inflated straight into a caller-supplied
 * parent instead of being built as a separate root. inflate attaches the layout to parent and then
 * calls bind on parent, so getRoot returns parent itself, typed as a plain View. bind needs four
 * children: an icon, an animation view, a number label and a text label. A missing child stops
 * binding with a NullPointerException naming its id.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.ui.widget.my.layout.ImageLottieView;
import com.tuktak.client.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainAnimTabLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivMainTabIcon;

  @NonNull
  public final ImageLottieView mainTabAnimView;

  @NonNull
  public final TextView mainTabNumber;

  @NonNull
  public final TextView mainTabText;

  private MainAnimTabLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivMainTabIcon, @NonNull ImageLottieView mainTabAnimView,
      @NonNull TextView mainTabNumber, @NonNull TextView mainTabText) {
    this.rootView = rootView;
    this.ivMainTabIcon = ivMainTabIcon;
    this.mainTabAnimView = mainTabAnimView;
    this.mainTabNumber = mainTabNumber;
    this.mainTabText = mainTabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Any view that contains the four ids can be bound, since bind never casts the root.
   */
  @NonNull
  public static MainAnimTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_main_tab_icon;
      AppCompatImageView ivMainTabIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabIcon == null) {
        break missingId;
      }

      id = R.id.main_tab_anim_view;
      ImageLottieView mainTabAnimView = (ImageLottieView) ViewBindings.findChildViewById(rootView, id);
      if (mainTabAnimView == null) {
        break missingId;
      }

      id = R.id.main_tab_number;
      // Ids are checked in order icon, animation view, number, text; the first one absent is the
      // one reported.
      TextView mainTabNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTabNumber == null) {
        break missingId;
      }

      id = R.id.main_tab_text;
      TextView mainTabText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTabText == null) {
        break missingId;
      }

      return new MainAnimTabLayoutBinding(rootView, ivMainTabIcon, mainTabAnimView,
          mainTabNumber, mainTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainAnimTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with a named exception before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views become parent's
    // children and bind must search parent.
    inflater.inflate(R.layout.main_anim_tab_layout, parent);
    return bind(parent);
  }
}
