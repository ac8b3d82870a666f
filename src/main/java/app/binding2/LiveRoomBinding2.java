/*
 * Gathers typed references to the many views of the live_room2 layout, from the video view and
 * gift effects to the mic, message and bottom bars, so callers can drive the room screen from one
 * object. The inflate overloads build the tree and pass it to bind, which resolves each child by
 * id in a fixed order inside a labelled block and builds the binding only when every one is found.
 * The first missing id ends the lookups and becomes part of a NullPointerException message. Every
 * field is final and set once, and contentLayout is the root itself rather than a looked-up child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.hoho.base.ui.widget.LiveBannerLayout;
import com.hoho.base.ui.widget.LiveQuickTalkView;
import com.module.live.ui.widget.GiftComboView;
import com.module.live.ui.widget.GiftFloatAllLayout;
import com.module.live.ui.widget.LiveEmojiView;
import com.module.live.ui.widget.LiveRoomMsgLayout;
import com.module.live.ui.widget.LiveRoomUserJoinLayout;
import com.module.live.ui.widget.LiveVoiceActiveLayout;
import com.module.live.ui.widget.RainingRedPacketCountDownView;
import com.module.live.ui.widget.VipPacketGameLayout;
import com.module.live.ui.widget.VoiceRoomBottomLayout;
import com.module.live.ui.widget.VoiceRoomMicView;
import com.module.live.ui.widget.VoiceRoomTitleLayout;
import com.module.live.ui.widget.fullgift.LiveFullScreenGiftView;
import com.module.live.ui.widget.gifView.GifLayoutView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import com.module.live.ui.widget.LiveRoomBottomLayout;
import com.module.livepull.ui.widget.LiveEndLayout;

public final class LiveRoomBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveBannerLayout bannerLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GiftComboView giftComboView;

  @NonNull
  public final GiftFloatAllLayout giftFloatLayout;

  @NonNull
  public final GifLayoutView gifLayoutView;

  @NonNull
  public final LiveEmojiView emojiView;

  /**
   * The four guidelines are referenced by id like any other child and must all be present or bind
   * fails.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LiveFullScreenGiftView fullScreenGiftView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LiveRoomMsgLayout msgLayout;

  @NonNull
  public final ConstraintLayout micLayout;

  @NonNull
  public final VoiceRoomMicView micView;

  @NonNull
  public final LiveQuickTalkView quickTalkView;

  @NonNull
  public final RainingRedPacketCountDownView redPacketCountDownView;

  /**
   * ViewStub references are only useful before the stub is inflated; inflating one removes it from
   * its parent, so this field then points at a detached view.
   */
  @NonNull
  public final ViewStub stubBottom;

  @NonNull
  public final ViewStub stubTop;

  @NonNull
  public final LiveRoomUserJoinLayout userJoinLayout;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final VipPacketGameLayout vipPacketGameLayout;

  @NonNull
  public final LiveVoiceActiveLayout voiceActiveLayout;

  @NonNull
  public final VoiceRoomBottomLayout voiceRoomBottomLayout;

  @NonNull
  public final VoiceRoomTitleLayout titleLayout;

  @NonNull
  public final LiveRoomBottomLayout bottomLayout;

  @NonNull
  public final AppCompatImageView ivVoiceBg;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View operateLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LiveEndLayout liveEndLayout;

  /**
   * Several parameters share a type (four Guidelines, two ViewStubs, two ConstraintLayouts), so a
   * swapped argument in bind still compiles and silently binds the wrong view; the call must keep
   * exactly this order.
   */
  private LiveRoomBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LiveVoiceActiveLayout voiceActiveLayout, @NonNull ViewStub stubTop,
      @NonNull ViewStub stubBottom, @NonNull GiftComboView giftComboView,
      @NonNull VipPacketGameLayout vipPacketGameLayout,
      @NonNull VoiceRoomBottomLayout voiceRoomBottomLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageView,
      @NonNull Guideline guidelineBottom, @NonNull LiveRoomUserJoinLayout userJoinLayout,
      @NonNull LiveBannerLayout bannerLayout, @NonNull LiveRoomMsgLayout msgLayout,
      @NonNull LiveQuickTalkView quickTalkView, @NonNull VoiceRoomTitleLayout titleLayout,
      @NonNull TXCloudVideoView videoView,
      @NonNull RainingRedPacketCountDownView redPacketCountDownView,
      @NonNull LiveEmojiView emojiView, @NonNull LiveFullScreenGiftView fullScreenGiftView,
      @NonNull GiftFloatAllLayout giftFloatLayout, @NonNull GifLayoutView gifLayoutView,
      @NonNull VoiceRoomMicView micView, @NonNull ConstraintLayout micLayout, @NonNull LiveRoomBottomLayout bottomLayout, @NonNull AppCompatImageView ivVoiceBg, @NonNull View operateLayout, @NonNull FrameLayout rootLayout, @NonNull NestedScrollView scrollLayout, @NonNull LiveEndLayout liveEndLayout) {
    // Assignments run in a different order than the parameters, which is harmless since each field
    // is set from its own parameter once.
    this.liveEndLayout = liveEndLayout;
    this.scrollLayout = scrollLayout;
    this.rootLayout = rootLayout;
    this.operateLayout = operateLayout;
    this.ivVoiceBg = ivVoiceBg;
    this.bottomLayout = bottomLayout;
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.giftComboView = giftComboView;
    this.giftFloatLayout = giftFloatLayout;
    this.gifLayoutView = gifLayoutView;
    this.emojiView = emojiView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.fullScreenGiftView = fullScreenGiftView;
    this.imageView = imageView;
    this.msgLayout = msgLayout;
    this.micLayout = micLayout;
    this.micView = micView;
    this.quickTalkView = quickTalkView;
    this.redPacketCountDownView = redPacketCountDownView;
    this.stubBottom = stubBottom;
    this.stubTop = stubTop;
    this.userJoinLayout = userJoinLayout;
    this.videoView = videoView;
    this.vipPacketGameLayout = vipPacketGameLayout;
    this.voiceActiveLayout = voiceActiveLayout;
    this.voiceRoomBottomLayout = voiceRoomBottomLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without attaching;
    // attaching happens only through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBinding2 bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // Each step stores the id before looking it up, so a break leaves the code after the block
    // knowing which view was missing; with several missing, the first in this lookup order is the
    // one reported.
    missingId: {
      id = R.id.voice_active_layout;
      // findChildViewById returns whatever type the target variable declares, so a view of the
      // wrong class in the layout throws ClassCastException at the assignment instead of breaking
      // out here.
      LiveVoiceActiveLayout voiceActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceActiveLayout == null) {
        break missingId;
      }

      // A stub is only found while it is still in the tree; binding a hierarchy whose stubs were
      // already inflated fails here or at the next step.
      id = R.id.stub_top;
      ViewStub stubTop = ViewBindings.findChildViewById(rootView, id);
      if (stubTop == null) {
        break missingId;
      }

      id = R.id.stub_bottom;
      ViewStub stubBottom = ViewBindings.findChildViewById(rootView, id);
      if (stubBottom == null) {
        break missingId;
      }

      id = R.id.gift_combo_view;
      GiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
      if (giftComboView == null) {
        break missingId;
      }

      id = R.id.vip_packet_game_layout;
      VipPacketGameLayout vipPacketGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPacketGameLayout == null) {
        break missingId;
      }

      id = R.id.voice_room_bottom_layout;
      VoiceRoomBottomLayout voiceRoomBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceRoomBottomLayout == null) {
        break missingId;
      }

      // Unlike the other views this needs no lookup, but the cast runs mid-sequence, so a root of
      // another type throws ClassCastException here after the six earlier lookups succeed and
      // before the later ones run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The four guidelines are checked start, middle, end, then bottom after the image, matching
      // the order the constructor expects them.
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.live_room_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.user_join_layout;
      LiveRoomUserJoinLayout userJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userJoinLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LiveBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      LiveRoomMsgLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.quick_talk_view;
      LiveQuickTalkView quickTalkView = ViewBindings.findChildViewById(rootView, id);
      if (quickTalkView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      VoiceRoomTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The TXCloudVideoView is looked up like any other child; only its presence is checked, not
      // its setup.
      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.red_packet_count_down_view;
      RainingRedPacketCountDownView redPacketCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketCountDownView == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      LiveEmojiView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.full_screen_gift_view;
      LiveFullScreenGiftView fullScreenGiftView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenGiftView == null) {
        break missingId;
      }

      id = R.id.gift_float_layout;
      GiftFloatAllLayout giftFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftFloatLayout == null) {
        break missingId;
      }

      id = R.id.gif_layout_view;
      GifLayoutView gifLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (gifLayoutView == null) {
        break missingId;
      }

      id = R.id.mic_view;
      VoiceRoomMicView micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      // mic_layout is a second ConstraintLayout, separate from the root that also fills
      // contentLayout.
      id = R.id.mic_layout;
      ConstraintLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LiveRoomBottomLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
          break missingId;
      }

      id = R.id.iv_voice_bg;
      AppCompatImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
          break missingId;
      }

      // Any view class satisfies this lookup because the variable is declared as View.
      id = R.id.operate_layout;
      View operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
          break missingId;
      }

      // root_layout is a FrameLayout child found by id and is a different view from rootView.
      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
          break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
          break missingId;
      }

      // Last of the lookups; reaching the constructor means every id above resolved.
      id = R.id.live_end_layout;
      LiveEndLayout liveEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEndLayout == null) {
          break missingId;
      }

      // Arguments must line up with the constructor's parameter list position by position; the
      // first is cast again and is the same object passed as contentLayout.
      return new LiveRoomBinding2((ConstraintLayout) rootView, voiceActiveLayout, stubTop,
          stubBottom, giftComboView, vipPacketGameLayout, voiceRoomBottomLayout, contentLayout,
          guidelineStart, guidelineMiddle, guidelineEnd, imageView, guidelineBottom,
          userJoinLayout, bannerLayout, msgLayout, quickTalkView, titleLayout, videoView,
          redPacketCountDownView, emojiView, fullScreenGiftView, giftFloatLayout, gifLayoutView,
          micView, micLayout, bottomLayout, ivVoiceBg, operateLayout, rootLayout, scrollLayout, liveEndLayout);
    }
    // getResourceName turns the stored id back into its full resource name so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
