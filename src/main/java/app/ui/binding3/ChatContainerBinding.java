/*
 * Gives typed, final references to the views of the chat_container layout so callers do not look
 * them up by id themselves. Either inflate overload builds the layout and passes its root to bind;
 * a caller holding an already inflated view can call bind directly. bind finds six children by id,
 * takes the root LinearLayout itself as contentLayout, and only then calls the private
 * constructor. Because the constructor is private, every instance has already passed bind's
 * checks.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;
import com.hoho.yy.im.chat.widget.ImChatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImChatLayout chatLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Private so the only way in is bind, which has already confirmed every argument is present.
   */
  private ChatContainerBinding(@NonNull LinearLayout rootView, @NonNull ImChatLayout chatLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.shapeLayout = shapeLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to the
    // step below; with false the inflater returns the inflated root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.chat_container, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it still holds the id of the view that
      // was not found.
      id = R.id.chat_layout;
      ImChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself, cast to LinearLayout, so contentLayout and getRoot() are
      // the same object; a root of another type throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.container_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ChatContainerBinding((LinearLayout) rootView, chatLayout, contentLayout, iconOne,
          iconTwo, iconThree, shapeLayout, labelText);
    }
    // Example: if icon_two is absent, id still holds R.id.icon_two and the message ends with its
    // full name in package:id/icon_two form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
