/*
 * Binds the tip_dialog layout, whose ShapeConstraintLayout root holds two text views and two shape
 * text views. Both inflate methods end in bind. bind casts the root first, then resolves the four
 * children in a fixed order, throwing with the name of the first missing id. The root is stored
 * twice, as the private rootView and the public layoutRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;

public final class TipDialogBinding4 implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Same object as getRoot's result; bind passes the one cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ShapeConstraintLayout layoutRoot;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ShapeTextView leftButton;

    @NonNull
    public final ShapeTextView rightButton;

    @NonNull
    public final TextView titleText;

    private TipDialogBinding4(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout llRoot,
            @NonNull TextView tvDialogTipContent,
            @NonNull ShapeTextView tvDialogTipLeft,
            @NonNull ShapeTextView tvDialogTipRight,
            @NonNull TextView tvDialogTipTitle
    ) {
        this.rootView = rootView;
        this.layoutRoot = llRoot;
        this.contentText = tvDialogTipContent;
        this.leftButton = tvDialogTipLeft;
        this.rightButton = tvDialogTipRight;
        this.titleText = tvDialogTipTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TipDialogBinding4 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachParent) {
        // Inflated with attachToRoot false and attached by hand, so the returned binding's root is
        // the layout root. Passing attachParent true requires a non-null parent.
        View rootView = inflater.inflate(R.layout.tip_dialog, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TipDialogBinding4 bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child is present.
        ShapeConstraintLayout
                llRoot =
                (ShapeConstraintLayout) rootView;
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.tv_dialog_tip_content;
        // Children are checked in the order content, left, right, title; a null from any one skips
        // all later lookups.
        TextView tvDialogTipContent = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogTipContent != null) {
            id = R.id.tv_dialog_tip_left;
            ShapeTextView tvDialogTipLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTipLeft != null) {
                id = R.id.tv_dialog_tip_right;
                ShapeTextView tvDialogTipRight = ViewBindings.findChildViewById(rootView, id);
                if (tvDialogTipRight != null) {
                    id = R.id.tv_dialog_tip_title;
                    TextView tvDialogTipTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvDialogTipTitle != null) {
                        // The cast root fills both the rootView and layoutRoot slots.
                        return new TipDialogBinding4(llRoot,
                                llRoot, tvDialogTipContent, tvDialogTipLeft, tvDialogTipRight, tvDialogTipTitle);
                    }
                }
            }
        }
        // For example, content and left found but right missing leaves id at tv_dialog_tip_right,
        // and the message names that resource.
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
