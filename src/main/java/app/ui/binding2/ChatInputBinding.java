/*
 * Binds the chat input row. bind finds the text field, face icon and send button under the root,
 * treats the root itself as the dialog layout, and returns a binding whose fields are all
 * non-null. Inflate builds the chat_input layout and routes its root through bind. A child that is
 * not found stops bind with a NullPointerException naming the id last tried.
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

import com.jalvedex.R;
import com.hoho.base.ui.widget.MyTextInputEditText;

public final class ChatInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyTextInputEditText inputText;

    @NonNull
    public final ImageView faceIcon;

    @NonNull
    public final LinearLayoutCompat dialogLayout;

    @NonNull
    public final AppCompatImageView sendButton;

    private ChatInputBinding(@NonNull LinearLayoutCompat rootView,
                             @NonNull MyTextInputEditText inputText,
                             @NonNull ImageView faceIcon, @NonNull LinearLayoutCompat dialogLayout,
                             @NonNull AppCompatImageView sendButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.faceIcon = faceIcon;
        this.dialogLayout = dialogLayout;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // Lookups run in the order text field, face icon, send button. If the first two are
            // present but send_btn is not, id still holds R.id.send_btn at the break, and that
            // resource name goes into the message.
            id = R.id.et_msg_input;
            MyTextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.iv_face;
            ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
            if (faceIcon == null) {
                break missingId;
            }

            // The dialog layout is the root view itself.
            LinearLayoutCompat dialogLayout = (LinearLayoutCompat) rootView;

            id = R.id.send_btn;
            AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // rootView and dialogLayout receive the same object, so getRoot() and dialogLayout
            // reach the same view.
            return new ChatInputBinding(dialogLayout, inputText, faceIcon,
                    dialogLayout, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view joins it through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
