/*
 * Binds the text input dialog layout: a clearable edit field, cancel and confirm texts, and a
 * count text, under a RelativeLayout root. The inflate overloads build the tree and delegate to
 * bind, which resolves the children by ID and fails on the first missing one. The dialog field is
 * not looked up; it is the root view itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;
import com.hoho.base.ui.widget.ClearEditText;

/**
 * Both getRoot and the dialog field return the same RelativeLayout object.
 */
public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * 输入框
     */
    @NonNull
    public final ClearEditText msgInput;

    /**
     * 弹窗
     */
    @NonNull
    public final RelativeLayout dialog;

    /**
     * 取消
     */
    @NonNull
    public final AppCompatTextView cancel;

    /**
     * 确认
     */
    @NonNull
    public final AppCompatTextView confirm;

    /**
     * 计数
     */
    @NonNull
    public final AppCompatTextView num;

    /**
     * Private; bind passes the root twice, once as root and once as dialog.
     */
    private DialogInputBinding(@NonNull RelativeLayout root, @NonNull ClearEditText msgInput,
            @NonNull RelativeLayout dialog, @NonNull AppCompatTextView cancel,
            @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView num) {
        this.root = root;
        this.msgInput = msgInput;
        this.dialog = dialog;
        this.cancel = cancel;
        this.confirm = confirm;
        this.num = num;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the explicit addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input_app_ui_binding2, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each search so that a break reports the view that was not
            // found.
            id = R.id.et_msg_input;
            ClearEditText msgInput = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (msgInput == null) {
                break missingId;
            }

            // The root view itself serves as the dialog container
            RelativeLayout dialog = (RelativeLayout) rootView;

            // The root has already been cast to RelativeLayout, so a root of another type throws a
            // ClassCastException before the remaining IDs are checked.
            id = R.id.tv_cancel;
            AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView confirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView num = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            // Reached only when the edit field and all three text views were found.
            return new DialogInputBinding((RelativeLayout) rootView, msgInput, dialog, cancel, confirm, num);
        }
        // The stored id becomes its resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
