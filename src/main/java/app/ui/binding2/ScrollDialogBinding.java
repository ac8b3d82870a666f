/*
 * Binds the scroll_dialog layout: a LinearLayout root with a title, a cancel text, a ScrollView
 * and a separate content LinearLayout. Both inflate methods inflate detached and finish in bind.
 * bind resolves the children, reuses the root as rootLayout, and throws naming the first missing
 * ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ScrollDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as the root: bind casts rootView and passes it for both, so rootLayout and
     * getRoot() are the same view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in bind's order with rootView in effect twice, once as root and once as
     * llRoot.
     */
    private ScrollDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout llContent,
                                @NonNull LinearLayout llRoot,
                                @NonNull ScrollView slContent,
                                @NonNull TextView tvCancel,
                                @NonNull TextView tvTitle) {
        this.root = rootView;
        this.contentLayout = llContent;
        this.rootLayout = llRoot;
        this.contentScroll = slContent;
        this.cancelText = tvCancel;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ScrollDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // attachToRoot is false, so the inflated root comes back directly. Adding it to parent
        // when attachToParent is true needs parent to be non-null.
        View root = inflater.inflate(R.layout.scroll_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.llContent;
        LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent != null) {
            // The root is cast as soon as llContent is found, before the other lookups. A
            // non-LinearLayout root therefore throws ClassCastException even if slContent,
            // tvCancel or tvTitle are also missing, while a missing llContent is reported first.
            LinearLayout llRoot = (LinearLayout) rootView;
            id = R.id.slContent;
            ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
            if (slContent != null) {
                id = R.id.tvCancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                if (tvCancel != null) {
                    id = R.id.tvTitle;
                    // Last of four lookups in the order llContent, slContent, tvCancel, tvTitle.
                    // id names whichever one returned null.
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new ScrollDialogBinding((LinearLayout) rootView,
                                llContent,
                                llRoot,
                                slContent,
                                tvCancel,
                                tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
