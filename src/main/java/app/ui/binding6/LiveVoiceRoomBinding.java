/*
 * Binds the live_voice_room layout's children to final fields. These include custom live-room
 * widgets, two ViewStubs, four Guidelines and a nested binding for another layout. The inflate
 * methods build the tree and pass its root to bind. bind resolves twenty-three children by id in a
 * fixed order, treats the root itself as overlayLayout, and builds the binding only when every
 * lookup succeeds. The first missing id ends the search with an exception naming it. The root must
 * be a ConstraintLayout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.module.live.ui.widget.GiftComboView;
import com.module.live.ui.widget.GiftFloatAllLayout;
import com.module.live.ui.widget.LiveEmojiView;
import com.module.live.ui.widget.LiveRoomJoinLayout;
import com.module.live.ui.widget.LiveRoomMsgLayout;
import com.module.live.ui.widget.LiveRoomUserJoinLayout;
import com.module.live.ui.widget.LiveVoiceActiveLayout;
import com.module.live.ui.widget.RainingRedPacketCountDownView;
import com.module.live.ui.widget.VipPacketGameLayout;
import com.module.live.ui.widget.VoiceRoomBottomLayout;
import com.module.live.ui.widget.VoiceRoomMicView;
import com.module.live.ui.widget.VoiceRoomTitleLayout;
import com.module.live.ui.widget.gifView.GifLayoutView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ya.R;

/**
 * All fields are final and set once by the private constructor, so the object is a fixed snapshot
 * of the views found when bind ran.
 */
public final class LiveVoiceRoomBinding implements ViewBinding {
    /**
     * Same object as overlayLayout, since bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LiveVoiceActiveLayout voiceActiveLayout;

    @NonNull
    public final VoiceRoomBottomLayout voiceRoomBottomLayout;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final LiveRoomMsgLayout messageLayout;

    @NonNull
    public final GifLayoutView gifLayout;

    @NonNull
    public final VoiceRoomTitleLayout titleLayout;

    @NonNull
    public final VoiceRoomMicView micView;

    /**
     * Unlike overlayLayout, this is a separate ConstraintLayout found by id beneath the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A ViewStub removes itself from the hierarchy when inflated. After that, this reference no
     * longer points at an attached view, and the inflated content must be reached another way.
     */
    @NonNull
    public final ViewStub giftStub;

    @NonNull
    public final GiftComboView giftComboView;

    /**
     * Like giftStub, this is a placeholder whose reference reflects the tree only until the stub
     * is inflated. vipPacketGameLayout below is a separate view found by its own id.
     */
    @NonNull
    public final ViewStub packetGameStub;

    @NonNull
    public final VipPacketGameLayout vipPacketGameLayout;

    @NonNull
    public final LiveEmojiView emojiView;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final LiveRoomJoinLayout joinLayout;

    @NonNull
    public final Guideline sideGuideline;

    /**
     * A nested binding built from the view found under included_user. Its fields belong to
     * IncludedUserBinding, not to this class.
     */
    @NonNull
    public final IncludedUserBinding includedUserBinding;

    @NonNull
    public final LiveRoomUserJoinLayout userJoinLayout;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final RainingRedPacketCountDownView redPacketCountDownView;

    @NonNull
    public final GiftFloatAllLayout giftFloatLayout;

    /**
     * Only bind calls this, after all lookups and the nested bind have succeeded, so no argument
     * can be null.
     */
    private LiveVoiceRoomBinding(@NonNull ConstraintLayout rootView, @NonNull LiveVoiceActiveLayout voiceActiveLayout,
            @NonNull VoiceRoomBottomLayout voiceRoomBottomLayout, @NonNull ImageView micIcon,
            @NonNull LiveRoomMsgLayout messageLayout, @NonNull GifLayoutView gifLayout,
            @NonNull VoiceRoomTitleLayout titleLayout, @NonNull VoiceRoomMicView micView,
            @NonNull ConstraintLayout contentLayout, @NonNull ViewStub giftStub,
            @NonNull GiftComboView giftComboView, @NonNull ViewStub packetGameStub,
            @NonNull VipPacketGameLayout vipPacketGameLayout, @NonNull LiveEmojiView emojiView,
            @NonNull ConstraintLayout overlayLayout, @NonNull Guideline topGuideline,
            @NonNull Guideline middleGuideline, @NonNull Guideline bottomGuideline,
            @NonNull LiveRoomJoinLayout joinLayout, @NonNull Guideline sideGuideline,
            @NonNull IncludedUserBinding includedUserBinding, @NonNull LiveRoomUserJoinLayout userJoinLayout,
            @NonNull ImageView giftIcon, @NonNull RainingRedPacketCountDownView redPacketCountDownView,
            @NonNull GiftFloatAllLayout giftFloatLayout) {
        this.rootView = rootView;
        this.voiceActiveLayout = voiceActiveLayout;
        this.voiceRoomBottomLayout = voiceRoomBottomLayout;
        this.micIcon = micIcon;
        this.messageLayout = messageLayout;
        this.gifLayout = gifLayout;
        this.titleLayout = titleLayout;
        this.micView = micView;
        this.contentLayout = contentLayout;
        this.giftStub = giftStub;
        this.giftComboView = giftComboView;
        this.packetGameStub = packetGameStub;
        this.vipPacketGameLayout = vipPacketGameLayout;
        this.emojiView = emojiView;
        this.overlayLayout = overlayLayout;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.joinLayout = joinLayout;
        this.sideGuideline = sideGuideline;
        this.includedUserBinding = includedUserBinding;
        this.userJoinLayout = userJoinLayout;
        this.giftIcon = giftIcon;
        this.redPacketCountDownView = redPacketCountDownView;
        this.giftFloatLayout = giftFloatLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root, not the parent, which is what bind needs. The
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.live_voice_room, parent, false);
        // Requires a non-null parent when true. Otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree with the live_voice_room structure. It must run before either stub is
     * inflated, because an inflated stub is gone from the tree and its lookup would then fail
     * unless another view carries the same id.
     */
    @NonNull
    public static LiveVoiceRoomBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so the throw below names the first child that could not be
        // found.
        int id;
        missingId: {
            id = R.id.voice_active_layout;
            LiveVoiceActiveLayout voiceActiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceActiveLayout == null) {
                break missingId;
            }

            id = R.id.voice_room_bottom_layout;
            VoiceRoomBottomLayout voiceRoomBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceRoomBottomLayout == null) {
                break missingId;
            }

            id = R.id.mic_icon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.message_layout;
            LiveRoomMsgLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.gif_layout;
            GifLayoutView gifLayout = ViewBindings.findChildViewById(rootView, id);
            if (gifLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            VoiceRoomTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.mic_view;
            VoiceRoomMicView micView = ViewBindings.findChildViewById(rootView, id);
            if (micView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // Found by id beneath the root, so it cannot be the root itself. The root is exposed
            // separately as overlayLayout.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.gift_stub;
            ViewStub giftStub = ViewBindings.findChildViewById(rootView, id);
            if (giftStub == null) {
                break missingId;
            }

            id = R.id.gift_combo_view;
            GiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
            if (giftComboView == null) {
                break missingId;
            }

            id = R.id.packet_game_stub;
            ViewStub packetGameStub = ViewBindings.findChildViewById(rootView, id);
            if (packetGameStub == null) {
                break missingId;
            }

            id = R.id.vip_packet_game_layout;
            VipPacketGameLayout vipPacketGameLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipPacketGameLayout == null) {
                break missingId;
            }

            id = R.id.emoji_view;
            LiveEmojiView emojiView = ViewBindings.findChildViewById(rootView, id);
            if (emojiView == null) {
                break missingId;
            }

            // The root view itself is exposed as the overlay layout.
            ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

            // By this point the root has already been cast for overlayLayout. A wrong root type is
            // therefore reported only when the first thirteen lookups all succeed; otherwise the
            // missing-view exception comes first.
            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.middle_guideline;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.join_layout;
            LiveRoomJoinLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
            if (joinLayout == null) {
                break missingId;
            }

            id = R.id.side_guideline;
            Guideline sideGuideline = ViewBindings.findChildViewById(rootView, id);
            if (sideGuideline == null) {
                break missingId;
            }

            id = R.id.included_user;
            // The view found here is not kept as a field itself. It only serves as the root handed
            // to IncludedUserBinding.bind.
            View includedUsers = ViewBindings.findChildViewById(rootView, id);
            if (includedUsers == null) {
                break missingId;
            }
            // An exception from the nested bind is not routed through the missing-id break, so it
            // propagates as thrown and is not reported with this class's message.
            IncludedUserBinding includedUserBinding = IncludedUserBinding.bind(includedUsers);

            id = R.id.user_join_layout;
            LiveRoomUserJoinLayout userJoinLayout = ViewBindings.findChildViewById(rootView, id);
            if (userJoinLayout == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.red_packet_count_down_view;
            RainingRedPacketCountDownView redPacketCountDownView = ViewBindings.findChildViewById(rootView, id);
            if (redPacketCountDownView == null) {
                break missingId;
            }

            id = R.id.gift_float_layout;
            GiftFloatAllLayout giftFloatLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftFloatLayout == null) {
                break missingId;
            }

            // Repeats the cast already done for overlayLayout, so it cannot fail here.
            return new LiveVoiceRoomBinding((ConstraintLayout) rootView, voiceActiveLayout,
                    voiceRoomBottomLayout, micIcon, messageLayout, gifLayout, titleLayout, micView,
                    contentLayout, giftStub, giftComboView, packetGameStub, vipPacketGameLayout, emojiView,
                    overlayLayout, topGuideline, middleGuideline, bottomGuideline, joinLayout,
                    sideGuideline, includedUserBinding, userJoinLayout, giftIcon, redPacketCountDownView,
                    giftFloatLayout);
        }
        // Reached only by a break. For example, if join_layout is missing, every later lookup is
        // skipped and the message names join_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
