/*
 * Holds typed references to the views of the chat_input_app_ui_binding6 layout, whose root is a
 * ConstraintLayout, so callers reach the list, input field, send button and other children without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by ID and only then calls the private constructor. A caller that
 * already has the inflated view can call bind directly. All fields are final, so a binding stays
 * tied to the tree it was built from.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.widget.StatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import androidx.appcompat.widget.AppCompatImageView;

public final class ChatInputBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ShapeConstraintLayout inputLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ShapeTextView hintView;

  @NonNull
  public final AppCompatImageView liveUpdateIcon;

  /**
   * Private, so every instance comes from bind after all eight child lookups have returned
   * non-null views.
   */
  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull EditText inputView, @NonNull ImageButton sendButton,
      @NonNull ShapeConstraintLayout inputLayout, @NonNull ImageView avatarView,
      @NonNull StatusView statusView, @NonNull ShapeTextView hintView, @NonNull AppCompatImageView liveUpdateIcon) {
    this.liveUpdateIcon = liveUpdateIcon;
    this.rootView = rootView;
    this.listView = listView;
    this.inputView = inputView;
    this.sendButton = sendButton;
    this.inputLayout = inputLayout;
    this.avatarView = avatarView;
    this.statusView = statusView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate so the parent only supplies layout params, then
   * attaches with addView itself. parent must be non-null whenever attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input_app_ui_binding6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, and the first miss breaks out of the labeled block
   * while id still holds that child's ID. For example, if chat_list_view is found but
   * chat_input_view is not, the exception names chat_input_view and no later lookups run.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.chat_input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ShapeConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      ShapeTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.live_update_icon;
      AppCompatImageView liveUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdateIcon == null) {
          break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new ChatInputBinding((ConstraintLayout) rootView, listView, inputView, sendButton,
          inputLayout, avatarView, statusView, hintView, liveUpdateIcon);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
