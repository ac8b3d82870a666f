/*
 * Gives typed access to the seven child views of layout_input_bar: an input field, two buttons,
 * three image views and a RelativeLayout. The layout's content is inflated directly into the
 * caller's container, and bind then runs on that container, so getRoot returns the parent passed
 * to inflate. bind resolves each child by ID in a fixed order and builds the binding only when all
 * seven are present. Otherwise it throws a NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

/**
 * {@link ViewBinding} 实现，用于 layout_input_bar.xml 布局文件。
 */
public final class InputBarBinding implements ViewBinding {
    /**
     * Holds the view bind was called with; after inflate this is the caller's parent, not a view
     * created here.
     */
    @NonNull
    private final View root;    // 根视图

    @NonNull
    public final EditText inputEdit;    // 输入框

    @NonNull
    public final Button sendButton;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final ImageView voiceButton;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final Button moreButton;

    @NonNull
    public final ImageView attachButton;

    private InputBarBinding(@NonNull View root, @NonNull EditText inputEdit, @NonNull Button sendButton, @NonNull ImageView emojiButton, @NonNull ImageView voiceButton, @NonNull RelativeLayout bottomBar, @NonNull Button moreButton, @NonNull ImageView attachButton) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.sendButton = sendButton;
        this.emojiButton = emojiButton;
        this.voiceButton = voiceButton;
        this.bottomBar = bottomBar;
        this.moreButton = moreButton;
        this.attachButton = attachButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * 将布局填充到父容器中并创建 InputBarBinding。
     * @param inflater 布局填充器
     * @param parent 父容器（不能为 null）
     * @return 准备好的 InputBarBinding 实例
     */
    @NonNull
    public static InputBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent immediately, since the children are read back from parent and a
        // null one would leave nothing for bind to search.
        Objects.requireNonNull(parent, "parent");
        // Attaches the inflated children to parent. The return value, which is parent itself, is
        // not needed.
        inflater.inflate(R.layout.layout_input_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static InputBarBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以该视图的 ID 抛出异常
        int id;
        // The order of IDs here decides which child is reported when several are absent:
        // input_edit is checked first and attach_icon last.
        missingId: {
            id = R.id.input_edit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.chat_voice;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.emoji_icon;
            ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
            if (emojiButton == null) {
                break missingId;
            }

            id = R.id.voice_icon;
            ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceButton == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.more_action;
            Button moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.attach_icon;
            ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }

            // Reached only after all seven lookups return views, so callers can use the public
            // fields without null checks.
            return new InputBarBinding(rootView, inputEdit, sendButton, emojiButton,
                    voiceButton, bottomBar, moreButton, attachButton);
        }
        // getResourceName gives the full resource name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
