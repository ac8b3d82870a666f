/*
 * Gives typed access to the views of the awards_dialog layout. Either inflate overload creates the
 * layout and hands the new root to bind, which looks up eight required child views by ID and
 * builds a holder of final fields. bind can also be called directly on a view inflated elsewhere.
 * The lookups run in a fixed order, and the first missing ID ends the chain with a
 * NullPointerException naming that ID, so a returned binding has every field set. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;
import com.hoho.base.ui.widget.AwardsListView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AwardsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AwardsListView awardsList;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ShapeImageView bottomBackground;
    @NonNull
    public final ShapeImageView topBackground;
    @NonNull
    public final ShapeTextView okButton;
    @NonNull
    public final TextView youGetText;
    @NonNull
    public final ConstraintLayout content;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private AwardsDialogBinding(@NonNull ConstraintLayout root, @NonNull AwardsListView awardsList,
                                @NonNull ImageView closeIcon, @NonNull ImageView icon,
                                @NonNull ShapeImageView bottomBackground, @NonNull ShapeImageView topBackground,
                                @NonNull ShapeTextView okButton, @NonNull TextView youGetText,
                                @NonNull ConstraintLayout content) {
        this.root = root;
        this.awardsList = awardsList;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.bottomBackground = bottomBackground;
        this.topBackground = topBackground;
        this.okButton = okButton;
        this.youGetText = youGetText;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving the
        // attach choice to the flag below; a true flag adds the view afterwards.
        View root = inflater.inflate(R.layout.awards_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardsDialogBinding bind(@NonNull View view) {
        // Holds the ID being looked up, so when a lookup fails it still names the view that was
        // missing, for the error below.
        int id;
        id = R.id.awards_list_view;
        // findChildViewById searches only inside the children of view, not view itself; each cast
        // assumes the layout declares that ID with this widget type, or a ClassCastException
        // results instead of the missing-view error.
        AwardsListView awardsList = (AwardsListView) ViewBindings.findChildViewById(view, id);
        if (awardsList != null) {
            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon != null) {
                id = R.id.iv_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.siv_bottom_bg;
                    ShapeImageView bottomBackground = (ShapeImageView) ViewBindings.findChildViewById(view, id);
                    if (bottomBackground != null) {
                        id = R.id.siv_top_bg;
                        ShapeImageView topBackground = (ShapeImageView) ViewBindings.findChildViewById(view, id);
                        if (topBackground != null) {
                            id = R.id.stv_ok;
                            ShapeTextView okButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                            if (okButton != null) {
                                id = R.id.tv_you_get;
                                TextView youGetText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (youGetText != null) {
                                    id = R.id.view_content;
                                    ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (content != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // is cast to ConstraintLayout here, after the searches.
                                        return new AwardsDialogBinding((ConstraintLayout) view, awardsList, closeIcon, icon, bottomBackground, topBackground, okButton, youGetText, content);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_icon is absent, id still holds R.id.iv_icon and the message names
        // that resource; the later IDs are never tried.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
