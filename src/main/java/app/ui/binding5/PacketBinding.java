/*
 * Binds the packet layout, whose root is a LinearLayoutCompat, to a frame, a countdown view, three
 * AppCompat icons, a content layout, a coin icon, a count text, a send button and two views typed
 * only as View. The inflate overloads create the tree and call bind. bind resolves eleven ids in a
 * fixed order and throws for the first one absent; on success every reference is fixed in a final
 * field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.module.live.ui.widget.PacketCountDownView;

import com.jalvedex.R;

public final class PacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PacketCountDownView countDownView;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShapeTextView sendButton;

  /**
   * Typed as plain View, so any widget carrying its id satisfies bind; callers needing a
   * particular widget type must cast it themselves.
   */
  @NonNull
  public final View LiveTurntableView;

  @NonNull
  public final View SuperJackpotView;

  private PacketBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout frame,
      @NonNull PacketCountDownView countDownView, @NonNull AppCompatImageView giftIcon,
      @NonNull AppCompatImageView tagIcon, @NonNull AppCompatImageView badgeIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView coinIcon,
      @NonNull TextView countText, @NonNull ShapeTextView sendButton, @NonNull View LiveTurntableView, @NonNull View SuperJackpotView) {
    // These two fields are assigned before the rest, but the order has no effect, since all final
    // fields are set before the constructor returns and nothing reads them here.
    this.SuperJackpotView = SuperJackpotView;
    this.LiveTurntableView = LiveTurntableView;
    this.rootView = rootView;
    this.frame = frame;
    this.countDownView = countDownView;
    this.giftIcon = giftIcon;
    this.tagIcon = tagIcon;
    this.badgeIcon = badgeIcon;
    this.contentLayout = contentLayout;
    this.coinIcon = coinIcon;
    this.countText = countText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the inflated root stays detached, but a given parent still lets
    // the inflater build layout params for it.
    View root = inflater.inflate(R.layout.packet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.packet_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.packet_count_down_view;
      PacketCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      // The giftIcon field is filled from the view with id turntable, not an id named after the
      // field, so editing that id in the layout changes what this field holds.
      id = R.id.turntable;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.packet_tag_icon;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.packet_badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.packet_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.packet_coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.packet_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.packet_send_button;
      ShapeTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The last two lookups run only after all nine earlier children were found; e.g. if
      // live_turntable_view and superJackpot are both absent, only live_turntable_view's name
      // appears in the message.
      id = R.id.live_turntable_view;
      View LiveTurntableView = ViewBindings.findChildViewById(rootView, id);
      if (LiveTurntableView == null) {
          break missingId;
      }

      id = R.id.superJackpot;
      View SuperJackpotView = ViewBindings.findChildViewById(rootView, id);
      if (SuperJackpotView == null) {
          break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // LinearLayoutCompat throws ClassCastException instead of the missing-view exception.
      return new PacketBinding((LinearLayoutCompat) rootView, frame, countDownView, giftIcon,
          tagIcon, badgeIcon, contentLayout, coinIcon, countText, sendButton, LiveTurntableView, SuperJackpotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
