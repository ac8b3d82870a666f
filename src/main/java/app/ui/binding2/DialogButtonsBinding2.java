/*
 * Binds the dialog_buttons_app_ui_binding2 layout to seven typed views: six found by id under a
 * LinearLayout root, plus the root itself. The inflate paths all end in bind, which resolves the
 * ids in a fixed order and builds the instance only when each one is present. Otherwise it throws,
 * naming the first id that was missing. The root LinearLayout is exposed twice, through getRoot
 * and through the contentLayout field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class DialogButtonsBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    /**
     * Typed only as View, so any view class under iv_line passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Refers to the root itself, not a child; bind takes it by casting rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private DialogButtonsBinding2(
            @NonNull LinearLayout rootView,
            @NonNull TextView btLeft,
            @NonNull TextView btRight,
            @NonNull View ivLine,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llRoot,
            @NonNull TextView tvMsg,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.leftButton = btLeft;
        this.rightButton = btRight;
        this.line = ivLine;
        this.bottomLayout = llBottom;
        this.contentLayout = llRoot;
        this.message = tvMsg;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachParent) {
        // Inflates detached and adds to the parent manually when asked, so the binding's root is
        // always the layout root. A null parent combined with attachParent true throws at addView.
        View rootView = inflater.inflate(R.layout.dialog_buttons_app_ui_binding2, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogButtonsBinding2 bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.bt_left;
        // Lookups stop at the first null, so a later id is never searched once an earlier one is
        // missing. Only one missing id is reported, even if several are absent.
        TextView btLeft = ViewBindings.findChildViewById(rootView, id);
        if (btLeft != null) {
            id = R.id.bt_right;
            TextView btRight = ViewBindings.findChildViewById(rootView, id);
            if (btRight != null) {
                id = R.id.iv_line;
                View ivLine = ViewBindings.findChildViewById(rootView, id);
                if (ivLine != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                    if (llBottom != null) {
                        // Taken from the root rather than looked up, since findChildViewById never
                        // matches the root. Because the cast sits between lookups, a root of the
                        // wrong type throws ClassCastException only after bt_left, bt_right,
                        // iv_line and ll_bottom are all found.
                        LinearLayout
                                llRoot =
                                (LinearLayout) rootView;
                        id = R.id.tv_msg;
                        TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
                        if (tvMsg != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new DialogButtonsBinding2((LinearLayout) rootView, btLeft, btRight, ivLine, llBottom, llRoot, tvMsg, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // For instance, if tv_msg is absent after the first four checks succeed, id was last set
        // to tv_msg and the message ends with that id's resource name.
        final
        String
                errorMessage =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(errorMessage);
    }

}
