/*
 * Binds the chat_input layout, whose root must be a LinearLayoutCompat, to typed references for
 * its views. inflate loads the layout and hands the root to bind. bind looks up nine required
 * child views by ID in a fixed order, stops at the first one it does not find, and throws an
 * exception naming it. If every view is found, bind builds a holder whose final fields are set
 * once. The root is returned by getRoot and is also exposed as llDialog, so both refer to the same
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.FrameContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.jalvedex.R;
import com.hoho.base.ui.widget.LiveQuickTalkView;
import com.hoho.base.ui.widget.MyTextInputEditText;

public final class ChatInputBinding2 implements ViewBinding {

  /**
   * This is private, so callers reach the root only through getRoot. It is the same object as
   * llDialog.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameContentContainer contentView;

  @NonNull
  public final MyTextInputEditText etMsgInput;

  @NonNull
  public final LiveQuickTalkView inputDialogTalk;

  @NonNull
  public final ImageView ivFace;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so anything done to it
   * acts on the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final AppCompatImageView sendBtn;

  @NonNull
  public final View viewCenter;

  private ChatInputBinding2(
      @NonNull LinearLayoutCompat rootView,
      @NonNull FrameContentContainer contentView,
      @NonNull MyTextInputEditText etMsgInput,
      @NonNull LiveQuickTalkView inputDialogTalk,
      @NonNull ImageView ivFace,
      @NonNull LinearLayoutCompat llDialog,
      @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull AppCompatImageView sendBtn,
      @NonNull View viewCenter
      ) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etMsgInput = etMsgInput;
    this.inputDialogTalk = inputDialogTalk;
    this.ivFace = ivFace;
    this.llDialog = llDialog;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.sendBtn = sendBtn;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public static ChatInputBinding2 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw can name the missing view. Lookups stop
    // at the first failure: if both etMsgInput and sendBtn are absent, the message names
    // etMsgInput.
    int id;
    // Each break leaves this labelled block and falls through to the throw. Finishing every lookup
    // returns from inside the block instead.
    missingId: {
      id = R.id.contentView;
      FrameContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etMsgInput;
      MyTextInputEditText etMsgInput = ViewBindings.findChildViewById(rootView, id);
      if (etMsgInput == null) {
        break missingId;
      }

      id = R.id.inputDialogTalk;
      LiveQuickTalkView inputDialogTalk = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogTalk == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      // The root itself serves as llDialog. If the root is not a LinearLayoutCompat, this cast
      // throws ClassCastException before the remaining lookups run.
      LinearLayoutCompat llDialog = (LinearLayoutCompat) rootView;

      id = R.id.panelContainer;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panelEmotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panelSwitchLayout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      AppCompatImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new ChatInputBinding2((LinearLayoutCompat) rootView, contentView, etMsgInput, inputDialogTalk, ivFace, llDialog, panelContainer, panelEmotion, panelSwitchLayout, sendBtn, viewCenter);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The exception
    // type is NullPointerException, even though the cause is a view missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ChatInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params and bind always
    // receives the layout root. If attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
