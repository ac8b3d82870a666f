/*
 * Binds views that panel_item adds into an existing parent. inflate inflates the layout straight
 * into the parent and then binds the parent itself, so rootView is that parent, typed only as
 * View. bind finds six views by com.hoho.anim ids and four by ids from the imported R class. Any
 * missing view ends in a NullPointerException naming its resource.
 */
package app.ui.panel;

import com.jalvedex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;
import androidx.appcompat.widget.AppCompatTextView;

public final class PanelItemBinding implements ViewBinding {
  /**
   * Typed as View, because inflate passes the parent container rather than a layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View badgeGhost;

  @NonNull
  public final AppCompatImageView ivBubbleDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView ivGiftBulletIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Fields are assigned in a different order from the parameters. Each is final and set once, so
   * the order has no effect.
   */
  private PanelItemBinding(@NonNull View rootView, @NonNull View badgeGhost,
      @NonNull AppCompatImageView ivBubbleDefault, @NonNull TextView tvName,
      @NonNull TextView tvPrices, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull AppCompatTextView countText, @NonNull AppCompatTextView dateText, @NonNull AppCompatImageView ivGiftBulletIcon, @NonNull AppCompatTextView subtitleText) {
    this.subtitleText = subtitleText;
    this.ivGiftBulletIcon = ivGiftBulletIcon;
    this.dateText = dateText;
    this.countText = countText;
    this.rootView = rootView;
    this.badgeGhost = badgeGhost;
    this.ivBubbleDefault = ivBubbleDefault;
    this.tvName = tvName;
    this.tvPrices = tvPrices;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelItemBinding bind(@NonNull View rootView) {
    int id;
    // The first six lookups break out of this block and report through the shared code at the end.
    // The last four throw inline, using the same message format.
    missingId: {
      id = com.hoho.anim.R.id.badge_ghost;
      // badgeGhost accepts any View subtype. The other views are cast to their declared widget
      // types and throw ClassCastException on a mismatch.
      View badgeGhost = ViewBindings.findChildViewById(rootView, id);
      if (badgeGhost == null) {
        break missingId;
      }

      id = com.hoho.anim.R.id.iv_bubble_default;
      AppCompatImageView ivBubbleDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleDefault == null) {
        break missingId;
      }

      id = com.hoho.anim.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.hoho.anim.R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = com.hoho.anim.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.hoho.anim.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here on the ids come from the imported R class, not com.hoho.anim.R. These four
      // lookups do not update id, so each names its own id directly in the message.
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
      if (countText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.count_text)));
      }

      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
      if (dateText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.date_text)));
      }

      AppCompatImageView ivGiftBulletIcon = ViewBindings.findChildViewById(rootView, R.id.iv_gift_bullet_icon);
      if (ivGiftBulletIcon == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift_bullet_icon)));
      }

      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }

      // Argument order must match the constructor, because several TextView and AppCompatTextView
      // parameters sit side by side and a swap would compile.
      return new PanelItemBinding(rootView, badgeGhost, ivBubbleDefault, tvName, tvPrices, tvTime,
          tvTitle, countText, dateText, ivGiftBulletIcon, subtitleText);
    }
    // Reached only from the six breaks above; id holds the com.hoho.anim id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so the parent must already
    // exist.
    inflater.inflate(com.hoho.anim.R.layout.panel_item, parent);
    // Binding the parent means the lookups also search views it held before this call, not only
    // the views just added.
    return bind(parent);
  }
}
