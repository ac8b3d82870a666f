/*
 * Gives typed access to the dialog_tip layout: a shaped ConstraintLayout root holding a title, a
 * content text and a shaped done text view. bind resolves the three children in order and builds
 * the holder only when all are present. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, then call bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTipBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final TextView tvDialogTipContent;

    @NonNull
    public final ShapeTextView tvDialogTipDone;

    @NonNull
    public final TextView tvDialogTipTitle;

    private DialogTipBinding(@NonNull ShapeConstraintLayout rootView,
                             @NonNull TextView tvDialogTipContent, @NonNull ShapeTextView tvDialogTipDone,
                             @NonNull TextView tvDialogTipTitle) {
        this.root = rootView;
        this.tvDialogTipContent = tvDialogTipContent;
        this.tvDialogTipDone = tvDialogTipDone;
        this.tvDialogTipTitle = tvDialogTipTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTipBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before it runs, so the exception after the nested checks names
        // whichever child was missing first, for example tv_dialog_tip_done when the content view
        // exists but the done view does not.
        int id = R.id.tv_dialog_tip_content;
        TextView tvDialogTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDialogTipContent != null) {
            id = R.id.tv_dialog_tip_done;
            ShapeTextView tvDialogTipDone = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTipDone != null) {
                id = R.id.tv_dialog_tip_title;
                TextView tvDialogTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDialogTipTitle != null) {
                    return new DialogTipBinding((ShapeConstraintLayout) rootView, tvDialogTipContent, tvDialogTipDone, tvDialogTipTitle);
                }
            }
        }
        // Failing here rather than returning null keeps every public field non-null once a binding
        // exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Because attachToRoot is false, the layout root is returned rather than parent; parent
        // may be null unless attachToParent is true.
        View inflate = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
