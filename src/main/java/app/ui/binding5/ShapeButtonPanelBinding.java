/*
 * Collects seven views of layout k5 under a ConstraintLayout root: a ShapeTextView title, two
 * ShapeFrameLayout panels, an ImageButton, two TextViews and a second ShapeTextView. inflate
 * builds the tree and bind resolves each id in field order, stopping at the first absent one. Only
 * when all seven resolve does the private constructor store them.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.channel.R;

import com.base.ui.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

public final class ShapeButtonPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeTextView titleView;

    @NonNull
    public final ShapeFrameLayout leftPanel;

    @NonNull
    public final ImageButton closeButton;

    /**
     * rightPanel is looked up by id btn_tickets_confirm, while confirmButton comes from Rv; the
     * field names do not follow the ids.
     */
    @NonNull
    public final ShapeFrameLayout rightPanel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView footerText;

    private ShapeButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull ShapeTextView titleView,
            @NonNull ShapeFrameLayout leftPanel, @NonNull ImageButton closeButton,
            @NonNull ShapeFrameLayout rightPanel, @NonNull TextView subtitleText,
            @NonNull ShapeTextView confirmButton, @NonNull TextView footerText) {
        this.root = root;
        this.titleView = titleView;
        this.leftPanel = leftPanel;
        this.closeButton = closeButton;
        this.rightPanel = rightPanel;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent without attaching. The root therefore receives
        // layout params that match parent's type, and the call returns that root for bind.
        View root = inflater.inflate(R.layout.k5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeButtonPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after a break, it names the view that
        // failed. With ll_tickets present but ib_tickets_close absent, the message ends in
        // id/ib_tickets_close.
        missingId: {
            id = R.id.t8;
            ShapeTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.ll_tickets;
            ShapeFrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.ib_tickets_close;
            // findChildViewById is generic in its return type, so the declared variable type sets
            // the cast. A view with this id that is not an ImageButton throws ClassCastException
            // rather than yielding null.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_tickets_confirm;
            ShapeFrameLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.Qv;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Rv;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.Sv;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new ShapeButtonPanelBinding((ConstraintLayout) rootView, titleView, leftPanel, closeButton,
                    rightPanel, subtitleText, confirmButton, footerText);
        }
        // If id were not a defined resource, getResourceName would throw NotFoundException before
        // the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
