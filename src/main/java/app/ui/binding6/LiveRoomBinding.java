/*
 * Holds typed references to every required view of a screen whose root is a ConstraintLayout.
 * inflate creates the hierarchy and passes it to bind, which looks up each child by id below the
 * root and wraps the included shape frame in its own binding. It then either calls the constructor
 * with all of them or throws with the name of the first id it could not find. The resulting object
 * only stores references, so it stays useful only as long as those views do; the ViewStub fields
 * in particular stop pointing into the layout once a stub is inflated.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeFrameLayout;
import com.module.live.ui.LiveActiveLayout;
import com.module.live.ui.TCAudioView;
import com.module.live.ui.widget.GiftComboView;
import com.module.live.ui.widget.GiftFloatAllLayout;
import com.module.live.ui.widget.LivePkProgress;
import com.module.live.ui.widget.LivePushBottomLayout;
import com.module.live.ui.widget.LivePushCountdownView;
import com.module.live.ui.widget.LiveRoomMsgLayout;
import com.module.live.ui.widget.LiveRoomTitleLayout;
import com.module.live.ui.widget.LiveRoomUserJoinLayout;
import com.module.live.ui.widget.LiveStickerView;
import com.module.live.ui.widget.RainingRedPacketCountDownView;
import com.module.live.ui.widget.VipPacketGameLayout;
import com.module.live.ui.widget.gifView.GifLayoutView;
import com.module.livePush.ui.widget.LivePushPreviewView;

import com.jalvedex.R;
import android.widget.FrameLayout;
import com.hoho.base.ui.widget.LiveListBannerLayout;
import com.module.live.ui.widget.LivePauseLayout;
import com.module.live.ui.widget.PkStateLayout;

public final class LiveRoomBinding implements ViewBinding {
  /**
   * Same object as innerLayout; both come from the rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LiveActiveLayout activeLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * Binding for the included layout at shape_frame_include, built by ShapeFrameBinding.bind from
   * the found view rather than stored as a plain view.
   */
  @NonNull
  public final ShapeFrameBinding includedBinding;

  /**
   * A ConstraintLayout child found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up by id: bind casts rootView itself, so this is the same object as root and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn and only serves as an anchor for
   * constraints; all six guideline fields are of this type.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineSide;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final GifLayoutView gifLayoutView;

  @NonNull
  public final GiftComboView giftComboView;

  @NonNull
  public final GiftFloatAllLayout giftFloatLayout;

  @NonNull
  public final LivePkProgress pkProgress;

  @NonNull
  public final LivePushBottomLayout pushBottomLayout;

  @NonNull
  public final LivePushPreviewView previewView;

  @NonNull
  public final LiveRoomMsgLayout msgLayout;

  @NonNull
  public final LiveRoomTitleLayout titleLayout;

  @NonNull
  public final LiveRoomUserJoinLayout userJoinLayout;

  @NonNull
  public final LiveStickerView stickerView;

  @NonNull
  public final ShapeFrameLayout shapeFrameLayout;

  @NonNull
  public final TCAudioView audioViewFirst;

  @NonNull
  public final TCAudioView audioViewSecond;

  @NonNull
  public final TCAudioView audioViewThird;

  /**
   * Once a ViewStub is inflated it removes itself from its parent, so after that these five fields
   * refer to detached views and the inflated content must be reached through the view that inflate
   * returns.
   */
  @NonNull
  public final ViewStub stubFifth;

  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final ViewStub stubFourth;

  @NonNull
  public final ViewStub stubSecond;

  @NonNull
  public final ViewStub stubThird;

  @NonNull
  public final VipPacketGameLayout vipGameLayout;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LivePushCountdownView countdownView;

  @NonNull
  public final RainingRedPacketCountDownView redPacketCountdownView;

  @NonNull
  public final PkStateLayout pkView;

  @NonNull
  public final LiveListBannerLayout bannerView;

  @NonNull
  public final LivePauseLayout pauseView;

  @NonNull
  public final FrameLayout linkMicContainer;

  /**
   * Only bind calls this. Many parameters share a type (four ConstraintLayouts, three ImageViews,
   * six Guidelines, three TCAudioViews, five ViewStubs), so swapping arguments at the call site
   * compiles but silently mixes up fields.
   */
  private LiveRoomBinding(@NonNull ConstraintLayout root, @NonNull LiveActiveLayout activeLayout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ShapeFrameBinding includedBinding, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineSide, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull GifLayoutView gifLayoutView,
      @NonNull GiftComboView giftComboView, @NonNull GiftFloatAllLayout giftFloatLayout,
      @NonNull LivePkProgress pkProgress, @NonNull LivePushBottomLayout pushBottomLayout,
      @NonNull LivePushPreviewView previewView, @NonNull LiveRoomMsgLayout msgLayout,
      @NonNull LiveRoomTitleLayout titleLayout, @NonNull LiveRoomUserJoinLayout userJoinLayout,
      @NonNull LiveStickerView stickerView, @NonNull ShapeFrameLayout shapeFrameLayout,
      @NonNull TCAudioView audioViewFirst, @NonNull TCAudioView audioViewSecond,
      @NonNull TCAudioView audioViewThird, @NonNull ViewStub stubFifth, @NonNull ViewStub stubFirst,
      @NonNull ViewStub stubFourth, @NonNull ViewStub stubSecond, @NonNull ViewStub stubThird,
      @NonNull VipPacketGameLayout vipGameLayout, @NonNull ConstraintLayout countdownContainer,
      @NonNull TextView textView, @NonNull LivePushCountdownView countdownView,
      @NonNull RainingRedPacketCountDownView redPacketCountdownView, @NonNull PkStateLayout pkView, @NonNull LiveListBannerLayout bannerView, @NonNull LivePauseLayout pauseView, @NonNull FrameLayout linkMicContainer) {
    // The order of these assignments has no effect; the compiler only requires each final field to
    // be assigned exactly once before the constructor ends.
    this.linkMicContainer = linkMicContainer;
    this.pauseView = pauseView;
    this.bannerView = bannerView;
    this.pkView = pkView;
    this.root = root;
    this.activeLayout = activeLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.includedBinding = includedBinding;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineSide = guidelineSide;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.gifLayoutView = gifLayoutView;
    this.giftComboView = giftComboView;
    this.giftFloatLayout = giftFloatLayout;
    this.pkProgress = pkProgress;
    this.pushBottomLayout = pushBottomLayout;
    this.previewView = previewView;
    this.msgLayout = msgLayout;
    this.titleLayout = titleLayout;
    this.userJoinLayout = userJoinLayout;
    this.stickerView = stickerView;
    this.shapeFrameLayout = shapeFrameLayout;
    this.audioViewFirst = audioViewFirst;
    this.audioViewSecond = audioViewSecond;
    this.audioViewThird = audioViewThird;
    this.stubFifth = stubFifth;
    this.stubFirst = stubFirst;
    this.stubFourth = stubFourth;
    this.stubSecond = stubSecond;
    this.stubThird = stubThird;
    this.vipGameLayout = vipGameLayout;
    this.countdownContainer = countdownContainer;
    this.textView = textView;
    this.countdownView = countdownView;
    this.redPacketCountdownView = redPacketCountdownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so the root's layout
    // width and height attributes take effect only once a parent later assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params; attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every id below; it returns only when all
   * lookups succeed and otherwise throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and variables in separate namespaces, so they do not clash.
    missingId: {
      // Each id is stored before its lookup so a break leaves the failing id in place;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      id = R.id.stub_first;
      ViewStub stubFirst = ViewBindings.findChildViewById(rootView, id);
      if (stubFirst == null) {
        break missingId;
      }

      // For example, if stub_first is found and stub_second is not, id still holds
      // R.id.stub_second at the break, and the message ends with the resource name for
      // id/stub_second.
      id = R.id.stub_second;
      ViewStub stubSecond = ViewBindings.findChildViewById(rootView, id);
      if (stubSecond == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing, since
      // only the first one is named.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.stub_third;
      ViewStub stubThird = ViewBindings.findChildViewById(rootView, id);
      if (stubThird == null) {
        break missingId;
      }

      id = R.id.active_layout;
      LiveActiveLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      // The root itself rather than a child; if rootView is some other kind of ViewGroup, the cast
      // throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;
      id = R.id.preview_view;
      LivePushPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.pk_progress;
      LivePkProgress pkProgress = ViewBindings.findChildViewById(rootView, id);
      if (pkProgress == null) {
        break missingId;
      }

      id = R.id.stub_fourth;
      ViewStub stubFourth = ViewBindings.findChildViewById(rootView, id);
      if (stubFourth == null) {
        break missingId;
      }

      id = R.id.stub_fifth;
      ViewStub stubFifth = ViewBindings.findChildViewById(rootView, id);
      if (stubFifth == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.gift_combo_view;
      GiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
      if (giftComboView == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      LiveStickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.shape_frame_include;
      // Found as a plain View because the binding for the included layout is built from it next;
      // if the include is absent, the block breaks before ShapeFrameBinding.bind is ever called.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Any exception thrown inside ShapeFrameBinding.bind propagates from here unchanged instead
      // of going through the missing-id message below.
      ShapeFrameBinding binding_includedBinding = ShapeFrameBinding.bind(includedBinding);

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.push_bottom_layout;
      LivePushBottomLayout pushBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushBottomLayout == null) {
        break missingId;
      }

      id = R.id.shape_frame_layout;
      ShapeFrameLayout shapeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrameLayout == null) {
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

      id = R.id.user_join_layout;
      LiveRoomUserJoinLayout userJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userJoinLayout == null) {
        break missingId;
      }

      id = R.id.guideline_side;
      Guideline guidelineSide = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSide == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      LiveRoomMsgLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LiveRoomTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vip_game_layout;
      VipPacketGameLayout vipGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipGameLayout == null) {
        break missingId;
      }

      id = R.id.audio_view_first;
      TCAudioView audioViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (audioViewFirst == null) {
        break missingId;
      }

      id = R.id.audio_view_second;
      TCAudioView audioViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (audioViewSecond == null) {
        break missingId;
      }

      id = R.id.audio_view_third;
      TCAudioView audioViewThird = ViewBindings.findChildViewById(rootView, id);
      if (audioViewThird == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      ConstraintLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      LivePushCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.red_packet_countdown_view;
      RainingRedPacketCountDownView redPacketCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (redPacketCountdownView == null) {
        break missingId;
      }

      // A new required view needs three matching changes: a lookup with its own id and break here,
      // a field, and a constructor parameter passed in the call below.
      id = R.id.pk_view;
      PkStateLayout pkView = ViewBindings.findChildViewById(rootView, id);
      if (pkView == null) {
          break missingId;
      }

      id = R.id.banner_view;
      LiveListBannerLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
          break missingId;
      }

      id = R.id.pause_view;
      LivePauseLayout pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
          break missingId;
      }

      id = R.id.link_mic_container;
      FrameLayout linkMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkMicContainer == null) {
          break missingId;
      }

      // Arguments follow the constructor's parameter list, not the lookup order above; rootView is
      // passed both as root and as innerLayout, so those two fields hold the same view.
      return new LiveRoomBinding((ConstraintLayout) rootView, activeLayout, imageFirst, imageSecond,
          imageThird, binding_includedBinding, contentLayout, innerLayout, guidelineBottom,
          guidelineEnd, guidelineMiddle, guidelineSide, guidelineStart, guidelineTop,
          gifLayoutView, giftComboView, giftFloatLayout, pkProgress, pushBottomLayout, previewView,
          msgLayout, titleLayout, userJoinLayout, stickerView, shapeFrameLayout, audioViewFirst,
          audioViewSecond, audioViewThird, stubFifth, stubFirst, stubFourth, stubSecond, stubThird,
          vipGameLayout, countdownContainer, textView, countdownView, redPacketCountdownView, pkView, bannerView, pauseView, linkMicContainer);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form and throws
    // Resources.NotFoundException if these resources do not know id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message names the missing view, not a dedicated
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
