/*
 * Binds the views of one live-room screen layout to typed final fields, so callers reach each
 * widget without their own lookups. Either inflate overload expands the layout resource and hands
 * its root to bind. bind finds every required child by id in a fixed order, casts each to its
 * field's type, and passes them all to the private constructor in one call. If any child is
 * absent, bind stops at that id and throws a NullPointerException naming it, so a binding object
 * only exists when every field holds a view. The root itself fills both root and contentLayout, so
 * those two fields refer to the same ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.common.ui.widget.my.layout.StatusView;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.widget.LiveBannerLayout;
import com.hoho.base.ui.widget.LiveQuickTalkView;
import com.module.live.ui.LiveActiveLayout;
import com.module.live.ui.widget.GiftComboView;
import com.module.live.ui.widget.GiftFloatAllLayout;
import com.module.live.ui.widget.LiveFollowLayout;
import com.module.live.ui.widget.LiveMenuView;
import com.module.live.ui.widget.LiveNestedScrollableHost;
import com.module.live.ui.widget.LivePullMenuPreview;
import com.module.live.ui.widget.LiveRoomBottomLayout;
import com.module.live.ui.widget.LiveRoomMsgLayout;
import com.module.live.ui.widget.LiveRoomTitleLayout;
import com.module.live.ui.widget.LiveRoomUserJoinLayout;
import com.module.live.ui.widget.LiveStickerView;
import com.module.live.ui.widget.RainingRedPacketCountDownView;
import com.module.live.ui.widget.VipPacketGameLayout;
import com.module.live.ui.widget.gifView.GifLayoutView;
import com.module.livepull.ui.widget.LivePlayerView;
import com.module.livepull.ui.widget.LiveRoomLinkView;
import com.module.livepull.ui.widget.LiveRoomLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;
import com.hoho.anim.view.AppSvgaImageViewV2;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so a
 * binding keeps the views it found even if the hierarchy changes later.
 */
public final class LiveRoomBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LiveActiveLayout activeLayout;

  @NonNull
  public final LiveMenuView menuView;

  @NonNull
  public final LivePullMenuPreview pullMenuPreview;

  /**
   * Holds the ViewStub object itself; once the stub is inflated it leaves the hierarchy, and this
   * field does not switch to the view that replaced it.
   */
  @NonNull
  public final ViewStub topStub;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final StatusView statusView;

  /**
   * Guidelines are constraint anchors that draw nothing of their own, yet bind still requires each
   * of them to be present.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppSvgaImageView svgaView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LiveRoomBottomLayout bottomLayout;

  @NonNull
  public final GiftComboView giftComboView;

  @NonNull
  public final LiveFollowLayout followLayout;

  @NonNull
  public final GifLayoutView gifView;

  @NonNull
  public final LiveRoomUserJoinLayout userJoinLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LiveRoomMsgLayout msgLayout;

  @NonNull
  public final LiveQuickTalkView quickTalkView;

  @NonNull
  public final LiveRoomTitleLayout titleLayout;

  @NonNull
  public final LivePlayerView playerView;

  @NonNull
  public final VipPacketGameLayout packetGameLayout;

  @NonNull
  public final GiftFloatAllLayout giftFloatLayout;

  /**
   * Not found by id: bind stores rootView here, so it is always the object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final LiveBannerLayout bannerLayout;

  @NonNull
  public final LiveRoomLinkView linkView;

  @NonNull
  public final LiveRoomLoadingView loadingView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LiveNestedScrollableHost scrollHost;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LiveStickerView stickerView;

  @NonNull
  public final RainingRedPacketCountDownView redPacketCountDown;

  /**
   * lazyStub1 to lazyStub8 are separate ViewStub placeholders with their own ids; like topStub,
   * each field keeps pointing at the stub after inflation.
   */
  @NonNull
  public final ViewStub lazyStub1;

  @NonNull
  public final ViewStub lazyStub2;

  @NonNull
  public final ViewStub lazyStub3;

  @NonNull
  public final ViewStub lazyStub4;

  @NonNull
  public final ViewStub lazyStub5;

  @NonNull
  public final ViewStub lazyStub6;

  @NonNull
  public final ViewStub lazyStub7;

  @NonNull
  public final ViewStub lazyStub8;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final AppSvgaImageViewV2 effectView;

  @NonNull
  public final AppCompatImageView ivLiveRoomBg;

  /**
   * ticketStub and turntableStub are also plain View fields, so bind checks only that something
   * carries each id, not its class.
   */
  @NonNull
  public final View ticketStub;

  @NonNull
  public final View turntableStub;

  @NonNull
  public final LiveStickerView userViewSticker;

  /**
   * Called only from bind after every lookup returned non-null; each line just stores a reference,
   * so the assignment order has no effect.
   */
  private LiveRoomBinding(@NonNull ConstraintLayout root, @NonNull LiveActiveLayout activeLayout,
      @NonNull LiveMenuView menuView, @NonNull LivePullMenuPreview pullMenuPreview,
      @NonNull ViewStub topStub, @NonNull AppCompatImageView closeIcon,
      @NonNull ImageView backgroundImage, @NonNull StatusView statusView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull AppSvgaImageView svgaView, @NonNull ImageView giftIcon,
      @NonNull ImageView coverImage, @NonNull ImageView shareIcon,
      @NonNull LiveRoomBottomLayout bottomLayout, @NonNull GiftComboView giftComboView,
      @NonNull LiveFollowLayout followLayout, @NonNull GifLayoutView gifView,
      @NonNull LiveRoomUserJoinLayout userJoinLayout, @NonNull Guideline topGuideline,
      @NonNull LiveRoomMsgLayout msgLayout, @NonNull LiveQuickTalkView quickTalkView,
      @NonNull LiveRoomTitleLayout titleLayout, @NonNull LivePlayerView playerView,
      @NonNull VipPacketGameLayout packetGameLayout, @NonNull GiftFloatAllLayout giftFloatLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout overlayLayout,
      @NonNull LiveBannerLayout bannerLayout, @NonNull LiveRoomLinkView linkView,
      @NonNull LiveRoomLoadingView loadingView, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline bottomGuideline,
      @NonNull LiveNestedScrollableHost scrollHost, @NonNull TextView titleText,
      @NonNull LiveStickerView stickerView,
      @NonNull RainingRedPacketCountDownView redPacketCountDown, @NonNull ViewStub lazyStub1,
      @NonNull ViewStub lazyStub2, @NonNull ViewStub lazyStub3, @NonNull ViewStub lazyStub4,
      @NonNull ViewStub lazyStub5, @NonNull ViewStub lazyStub6, @NonNull ViewStub lazyStub7,
      @NonNull ViewStub lazyStub8, @NonNull View closeView, @NonNull AppSvgaImageViewV2 effectView, @NonNull AppCompatImageView ivLiveRoomBg, @NonNull View ticketStub, @NonNull View turntableStub, @NonNull LiveStickerView userViewSticker) {
    this.userViewSticker = userViewSticker;
    this.turntableStub = turntableStub;
    this.ticketStub = ticketStub;
    this.ivLiveRoomBg = ivLiveRoomBg;
    this.effectView = effectView;
    this.closeView = closeView;
    this.root = root;
    this.activeLayout = activeLayout;
    this.menuView = menuView;
    this.pullMenuPreview = pullMenuPreview;
    this.topStub = topStub;
    this.closeIcon = closeIcon;
    this.backgroundImage = backgroundImage;
    this.statusView = statusView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.svgaView = svgaView;
    this.giftIcon = giftIcon;
    this.coverImage = coverImage;
    this.shareIcon = shareIcon;
    this.bottomLayout = bottomLayout;
    this.giftComboView = giftComboView;
    this.followLayout = followLayout;
    this.gifView = gifView;
    this.userJoinLayout = userJoinLayout;
    this.topGuideline = topGuideline;
    this.msgLayout = msgLayout;
    this.quickTalkView = quickTalkView;
    this.titleLayout = titleLayout;
    this.playerView = playerView;
    this.packetGameLayout = packetGameLayout;
    this.giftFloatLayout = giftFloatLayout;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.bannerLayout = bannerLayout;
    this.linkView = linkView;
    this.loadingView = loadingView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.bottomGuideline = bottomGuideline;
    this.scrollHost = scrollHost;
    this.titleText = titleText;
    this.stickerView = stickerView;
    this.redPacketCountDown = redPacketCountDown;
    this.lazyStub1 = lazyStub1;
    this.lazyStub2 = lazyStub2;
    this.lazyStub3 = lazyStub3;
    this.lazyStub4 = lazyStub4;
    this.lazyStub5 = lazyStub5;
    this.lazyStub6 = lazyStub6;
    this.lazyStub7 = lazyStub7;
    this.lazyStub8 = lazyStub8;
  }

  /**
   * Returns the ConstraintLayout passed to bind, letting callers place the whole tree in one step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks that rootView contains every view the fields need and builds the binding from them.
   * rootView must be a ConstraintLayout whose children hold all the ids, as a tree just inflated
   * from this layout does.
   */
  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after an early exit the code below the block
    // knows which view was absent.
    int id;
    // A labeled block used as a forward jump: each break missingId skips the return and falls
    // through to the exception, keeping the fifty lookups flat instead of nested.
    missingId: {
      id = R.id.activeLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns the
      // first match in child order; its generic result is cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of giving null.
      LiveActiveLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        // Leaves the block at the first absent view, so later ids are never tried and the
        // exception names only this one even if others are also absent.
        break missingId;
      }

      id = R.id.menuView;
      LiveMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      // For example, if activeLayout is found but menuView is not, id still equals R.id.menuView
      // when this break runs, and the exception text ends with that id's resource name.
      if (menuView == null) {
        break missingId;
      }

      id = R.id.pullMenuPreview;
      LivePullMenuPreview pullMenuPreview = ViewBindings.findChildViewById(rootView, id);
      if (pullMenuPreview == null) {
        break missingId;
      }

      id = R.id.topStub;
      // A ViewStub is found only while uninflated, because inflating removes it from its parent;
      // binding a tree whose stub was already inflated stops here unless another view carries the
      // same id.
      ViewStub topStub = ViewBindings.findChildViewById(rootView, id);
      if (topStub == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.svgaView;
      AppSvgaImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LiveRoomBottomLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.giftComboView;
      GiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
      if (giftComboView == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LiveFollowLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifLayoutView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.userJoinLayout;
      LiveRoomUserJoinLayout userJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userJoinLayout == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LiveRoomMsgLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.quickTalkView;
      LiveQuickTalkView quickTalkView = ViewBindings.findChildViewById(rootView, id);
      if (quickTalkView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LiveRoomTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      LivePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.packetGameLayout;
      VipPacketGameLayout packetGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (packetGameLayout == null) {
        break missingId;
      }

      id = R.id.giftFloatLayout;
      GiftFloatAllLayout giftFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftFloatLayout == null) {
        break missingId;
      }

      // findChildViewById never returns the root, so contentLayout is taken by casting rootView; a
      // rootView that is not a ConstraintLayout throws ClassCastException here, once the earlier
      // lookups have all succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.overlayLayout;
      // overlayLayout is a ConstraintLayout child found by id, unlike contentLayout, which is the
      // root itself.
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LiveBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.linkView;
      LiveRoomLinkView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LiveRoomLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      LiveNestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.stickerView;
      LiveStickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.redPacketCountDown;
      RainingRedPacketCountDownView redPacketCountDown = ViewBindings.findChildViewById(rootView, id);
      if (redPacketCountDown == null) {
        break missingId;
      }

      // The eight numbered stubs are checked one after another, so none of them may be inflated
      // before bind runs.
      id = R.id.lazyStub1;
      ViewStub lazyStub1 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub1 == null) {
        break missingId;
      }

      id = R.id.lazyStub2;
      ViewStub lazyStub2 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub2 == null) {
        break missingId;
      }

      id = R.id.lazyStub3;
      ViewStub lazyStub3 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub3 == null) {
        break missingId;
      }

      id = R.id.lazyStub4;
      ViewStub lazyStub4 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub4 == null) {
        break missingId;
      }

      id = R.id.lazyStub5;
      ViewStub lazyStub5 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub5 == null) {
        break missingId;
      }

      id = R.id.lazyStub6;
      ViewStub lazyStub6 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub6 == null) {
        break missingId;
      }

      id = R.id.lazyStub7;
      ViewStub lazyStub7 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub7 == null) {
        break missingId;
      }

      id = R.id.lazyStub8;
      ViewStub lazyStub8 = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub8 == null) {
        break missingId;
      }

      // Ids from here on use underscore names such as close_view while the fields use camelCase; a
      // field name does not have to match its id.
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
          break missingId;
      }

      id = R.id.effect_view;
      // effectView is an AppSvgaImageViewV2, a different class from svgaView's AppSvgaImageView,
      // so each lookup casts to its own type.
      AppSvgaImageViewV2 effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
          break missingId;
      }

      id = R.id.iv_live_room_bg;
      AppCompatImageView ivLiveRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRoomBg == null) {
          break missingId;
      }

      id = R.id.ticket_stub;
      View ticketStub = ViewBindings.findChildViewById(rootView, id);
      if (ticketStub == null) {
          break missingId;
      }

      id = R.id.turntable_stub;
      View turntableStub = ViewBindings.findChildViewById(rootView, id);
      if (turntableStub == null) {
          break missingId;
      }

      id = R.id.user_view_sticker;
      // Last lookup; getting past its check means all fifty views were found.
      LiveStickerView userViewSticker = ViewBindings.findChildViewById(rootView, id);
      if (userViewSticker == null) {
          break missingId;
      }

      // Every local has passed its null check here. rootView goes in twice, as root and as
      // contentLayout, and the arguments must follow the constructor's parameter order exactly,
      // since neighbours such as leftGuideline and rightGuideline or the eight lazy stubs share a
      // type and a swap would still compile.
      return new LiveRoomBinding((ConstraintLayout) rootView, activeLayout, menuView,
          pullMenuPreview, topStub, closeIcon, backgroundImage, statusView, startGuideline,
          endGuideline, svgaView, giftIcon, coverImage, shareIcon, bottomLayout, giftComboView,
          followLayout, gifView, userJoinLayout, topGuideline, msgLayout, quickTalkView,
          titleLayout, playerView, packetGameLayout, giftFloatLayout, contentLayout, overlayLayout,
          bannerLayout, linkView, loadingView, leftGuideline, rightGuideline, bottomGuideline,
          scrollHost, titleText, stickerView, redPacketCountDown, lazyStub1, lazyStub2, lazyStub3,
          lazyStub4, lazyStub5, lazyStub6, lazyStub7, lazyStub8, closeView, effectView, ivLiveRoomBg, ticketStub, turntableStub, userViewSticker);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
   * caller attaches the returned view itself.
   */
  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root instead of parent; a
    // non-null parent is still used to build LayoutParams from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.live_room_app_binding2, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the incomplete tree is already
      // attached to parent.
      parent.addView(root);
    }
    // The tree is freshly inflated, so no ViewStub in it has been inflated yet and the stub
    // lookups in bind can succeed.
    return bind(root);
  }
}
