/*
 * Binds voice_input_bar to an input field, a ChatVoiceLayout and a set of image buttons and image
 * views; its children are inflated straight into the caller's container. inflate attaches the
 * content to parent and then runs bind on parent, so the binding's root is the caller's view. bind
 * resolves twelve child IDs in a fixed order and constructs the binding only when every one is
 * found. The first ID not found is reported through a NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.yy.im.component.widget.ChatVoiceLayout;

import java.util.Objects;

/**
        * ViewBinding 布局包装类：voice_input_bar
 *  */
public final class VoiceInputBinding implements ViewBinding {
    /**
     * Set to the view passed to bind; via inflate this is the parent container, not a newly
     * created view.
     */
    @NonNull
    private final View root;

    @NonNull
    public final EditText editText;

    /** The same view as editText, under the name the chat input uses. */
    @NonNull
    public final EditText chatMessageInput;

    @NonNull
    public final ChatVoiceLayout voiceLayout;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final ImageButton emojiButton;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final ImageButton keyboardButton;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView waveIcon;

    @NonNull
    public final ImageView closeIcon;

    private VoiceInputBinding(
            @NonNull View root,
            @NonNull EditText editText,
            @NonNull ChatVoiceLayout voiceLayout,
            @NonNull ImageView micIcon,
            @NonNull ImageButton emojiButton,
            @NonNull ImageButton addButton,
            @NonNull ImageButton keyboardButton,
            @NonNull ImageButton sendButton,
            @NonNull ImageView cancelIcon,
            @NonNull ImageView playIcon,
            @NonNull View divider,
            @NonNull ImageView waveIcon,
            @NonNull ImageView closeIcon) {
        this.root = root;
        this.editText = editText;
        this.chatMessageInput = editText;
        this.voiceLayout = voiceLayout;
        this.micIcon = micIcon;
        this.emojiButton = emojiButton;
        this.addButton = addButton;
        this.keyboardButton = keyboardButton;
        this.sendButton = sendButton;
        this.cancelIcon = cancelIcon;
        this.playIcon = playIcon;
        this.divider = divider;
        this.waveIcon = waveIcon;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked first because the children are added to parent and then read back from it; a
        // null parent would leave bind nothing to search.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, the inflater adds the content to parent and
        // returns parent, so the result is ignored.
        inflater.inflate(R.layout.voice_input_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static VoiceInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from input_edit to attach_icon, and each break leaves id on the ID that
        // failed. For example, an absent send_button is reported after the first six lookups
        // succeed.
        missingId: {
            id = R.id.input_edit;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.chat_voice;
            // The generic lookup is assigned to a ChatVoiceLayout variable, so a view of another
            // type under this ID throws ClassCastException rather than yielding null.
            ChatVoiceLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.emoji_icon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.emoji_button;
            ImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
            if (emojiButton == null) {
                break missingId;
            }

            id = R.id.add_button;
            ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.keyboard_button;
            ImageButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
            if (keyboardButton == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.voice_icon;
            ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (cancelIcon == null) {
                break missingId;
            }

            id = R.id.more_action;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            // Looked up as a plain View, so a view of any type with this ID passes the check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.wave_icon;
            ImageView waveIcon = ViewBindings.findChildViewById(rootView, id);
            if (waveIcon == null) {
                break missingId;
            }

            id = R.id.attach_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // All twelve lookups returned views, so every field of the new binding is non-null.
            return new VoiceInputBinding(rootView, editText, voiceLayout, micIcon, emojiButton, addButton, keyboardButton, sendButton, cancelIcon, playIcon, divider, waveIcon, closeIcon);
        }
        // The message carries the full resource name of the failed ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
