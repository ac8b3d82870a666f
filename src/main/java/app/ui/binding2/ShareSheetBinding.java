/*
 * Binds the share_sheet layout, a shaped ConstraintLayout root holding a close image, a title and
 * five share labels. inflate builds the views and passes them to bind. bind finds the seven
 * children in a fixed order and builds the binding only when all exist, or throws naming the first
 * one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareSheetBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  /**
   * The only ImageView in the sheet; every other bound child is a TextView.
   */
  @NonNull
  public final AppCompatImageView shareClose;

  @NonNull
  public final TextView shareFb;

  @NonNull
  public final TextView shareIg;

  @NonNull
  public final TextView shareLink;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareTwitter;

  @NonNull
  public final TextView shareWhatsapp;

  /**
   * Six of the parameters are TextViews, so a swapped argument still compiles but wires a label to
   * the wrong field; the call in bind must keep the same order as these parameters.
   */
  private ShareSheetBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivShareClose, @NonNull TextView tvShareFb,
      @NonNull TextView tvShareIg, @NonNull TextView tvShareLink, @NonNull TextView tvShareTitle,
      @NonNull TextView tvShareTwitter, @NonNull TextView tvShareWhatsapp) {
    this.root = rootView;
    this.shareClose = ivShareClose;
    this.shareFb = tvShareFb;
    this.shareIg = tvShareIg;
    this.shareLink = tvShareLink;
    this.shareTitle = tvShareTitle;
    this.shareTwitter = tvShareTwitter;
    this.shareWhatsapp = tvShareWhatsapp;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters at this point; it is not yet attached.
    View root = inflater.inflate(R.layout.share_sheet, parent, false);
    // A true attachToParent needs a real parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Lookups go close, fb, ig, link, title, twitter, whatsapp. If tv_share_title is absent, four
    // views are found, id ends as R.id.tv_share_title, and the later two are never checked.
    missingId: {
      id = R.id.iv_share_close;
      AppCompatImageView ivShareClose = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivShareClose == null) {
        break missingId;
      }

      id = R.id.tv_share_fb;
      TextView tvShareFb = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareFb == null) {
        break missingId;
      }

      id = R.id.tv_share_ig;
      TextView tvShareIg = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareIg == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_twitter;
      TextView tvShareTwitter = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      // rootView must be a ShapeConstraintLayout; a layout with another root type makes this cast
      // throw.
      return new ShareSheetBinding((ShapeConstraintLayout) rootView, ivShareClose, tvShareFb,
          tvShareIg, tvShareLink, tvShareTitle, tvShareTwitter, tvShareWhatsapp);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
