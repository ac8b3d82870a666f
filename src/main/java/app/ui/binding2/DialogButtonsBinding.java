/*
 * Binds the dialog_buttons layout, a RelativeLayout root with a cancel and a confirm
 * AppCompatTextView. bind looks up tv_dialog_cancel, then tv_dialog_confirm, and throws
 * NullPointerException naming whichever ID is missing first. Only then does it cast the root to
 * RelativeLayout and build the binding. The inflate methods inflate R.layout.dialog_buttons and
 * delegate to bind.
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

import com.jalvedex.R;

/**
 * <p>
 * 弹窗按钮部分
 * </p>
 *
 */
public final class DialogButtonsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * The arguments come in the order cancel, then confirm. Both are AppCompatTextView, so
     * swapping them in a call would still compile and would exchange the two buttons.
     */
    private DialogButtonsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull final AppCompatTextView tvDialogCancel,
            @NonNull final AppCompatTextView tvDialogConfirm
    ) {
        this.rootView = rootView;
        this.cancelText = tvDialogCancel;
        this.confirmText = tvDialogConfirm;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView){
        int tv_dialog_cancel = R.id.tv_dialog_cancel;
        AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, tv_dialog_cancel);
        if(cancelText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_dialog_cancel)));
        }

        // The variable named after the cancel ID now holds the confirm ID, so the error below
        // reports tv_dialog_confirm.
        tv_dialog_cancel = R.id.tv_dialog_confirm;
        AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, tv_dialog_cancel);
        if(confirmText == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_dialog_cancel)));
        }

        // Reached only when both buttons were found; the root cast here throws ClassCastException
        // if the layout root is not a RelativeLayout.
        return new DialogButtonsBinding(
                (RelativeLayout) rootView,
                cancelText,
                confirmText
        );
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
