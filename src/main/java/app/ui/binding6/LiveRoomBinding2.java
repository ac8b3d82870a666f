/*
 * Builds a typed holder for the eleven child views of the live_room2 layout under a
 * ConstraintLayout root. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an already inflated root to bind. Both routes end in the same eleven lookups, done in a
 * fixed order, so an instance exists only when every view was found. The private constructor
 * stores the views as given, and the final fields are never reassigned.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeImageView;
import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.google.android.material.tabs.TabLayout;
import com.module.live.ui.widget.LiveStickerView;

import app.R;

public final class LiveRoomBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final LiveStickerView stickerView;

    @NonNull
    public final AppCompatImageView avatarView;

    /**
     * messageList and tabContent share the type RecyclerView, so only their ids keep them apart;
     * swapping the two ids in bind would still compile and silently exchange the views.
     */
    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final ShapeImageView giftImage;

    @NonNull
    public final AppCompatImageView sendIcon;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final RecyclerView tabContent;

    @NonNull
    public final ShapeTextView sendButton;

    @NonNull
    public final ShapeView shadowView;

    private LiveRoomBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView, @NonNull LiveStickerView stickerView,
            @NonNull AppCompatImageView avatarView, @NonNull RecyclerView messageList,
            @NonNull ShapeImageView giftImage, @NonNull AppCompatImageView sendIcon,
            @NonNull AppCompatEditText inputField, @NonNull TabLayout tabs,
            @NonNull RecyclerView tabContent, @NonNull ShapeTextView sendButton,
            @NonNull ShapeView shadowView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.stickerView = stickerView;
        this.avatarView = avatarView;
        this.messageList = messageList;
        this.giftImage = giftImage;
        this.sendIcon = sendIcon;
        this.inputField = inputField;
        this.tabs = tabs;
        this.tabContent = tabContent;
        this.sendButton = sendButton;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type instead of plain View, so callers get the layout
        // without a cast.
        return rootView;
    }

    @NonNull
    public static LiveRoomBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no container-supplied
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so attachment is done only by the explicit addView below;
        // with attachToParent true, a null parent would fail on that call.
        View root = inflater.inflate(R.layout.live_room2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order from title to shadow, and each id is written before its
            // search. For example, if the title, sticker and avatar exist but live_room_messages
            // does not, the block exits after four searches with id equal to
            // R.id.live_room_messages, and the remaining seven ids are never searched.
            id = R.id.live_room_title;
            // findChildViewById returns the first match beneath the root, cast to the type of the
            // local; a view with this id but of another class fails with ClassCastException here
            // rather than at the null check.
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.live_room_sticker;
            LiveStickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.live_room_avatar;
            AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.live_room_messages;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.live_room_gift;
            ShapeImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.live_room_send_icon;
            AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendIcon == null) {
                break missingId;
            }

            id = R.id.live_room_input;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.live_room_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.live_room_tab_content;
            RecyclerView tabContent = ViewBindings.findChildViewById(rootView, id);
            if (tabContent == null) {
                break missingId;
            }

            id = R.id.live_room_send;
            ShapeTextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.live_room_shadow;
            ShapeView shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here even when all eleven children were found.
            return new LiveRoomBinding2((ConstraintLayout) rootView, titleView, stickerView,
                    avatarView, messageList, giftImage, sendIcon, inputField, tabs, tabContent,
                    sendButton, shadowView);
        }
        // The message carries the resource name of the id left over from the block, such as one
        // ending in id/live_room_messages in the case above; a missing view always ends in this
        // exception and never in a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
