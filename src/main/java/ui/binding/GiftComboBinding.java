/*
 * Binds the gift combo layout: a ConstraintLayout root holding a GiftComboProgressView, an inner
 * ConstraintLayout and two ImageViews. inflate builds R.layout.gift_combo_ui_binding and calls
 * bind. bind finds the four children in a fixed order and throws NullPointerException naming the
 * first missing id. getComboPanel and getGiftImage are second names for the contentLayout and
 * giftIcon fields and return the same instances.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.jalvedex.base.ui.widget.GiftComboProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftComboBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * A GiftComboProgressView found under R.id.comboProgress. A view of another class there throws
     * ClassCastException in bind.
     */
    public final @NonNull GiftComboProgressView comboProgress;
    public final @NonNull ConstraintLayout contentLayout;
    public final @NonNull ImageView giftIcon;
    /**
     * Holds the ImageView found under R.id.progressBar.
     */
    public final @NonNull ImageView progressBar;
    /** The names the combo view reads these by. */
    public @NonNull ConstraintLayout getComboPanel() { return contentLayout; }
    /**
     * Returns the giftIcon field, which bind fills from R.id.comboGiftIcon.
     */
    public @NonNull ImageView getGiftImage() { return giftIcon; }

    /**
     * Private. bind calls it only after all four lookups returned non-null views.
     */
    private GiftComboBinding(
        @NonNull ConstraintLayout root,
        @NonNull GiftComboProgressView comboProgress,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView giftIcon,
        @NonNull ImageView progressBar
    ) {
        this.root = root;
        this.comboProgress = comboProgress;
        this.contentLayout = contentLayout;
        this.giftIcon = giftIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftComboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftComboBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent gives layout params only. addView below attaches the view and needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.gift_combo_ui_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftComboBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the failed lookup. The return inside means
        // falling out of the block happens only when a view is missing.
        missingId: {
            id = R.id.comboProgress;
            GiftComboProgressView comboProgress = ViewBindings.findChildViewById(rootView, id);
            if (comboProgress == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The field giftIcon comes from the id comboGiftIcon; keep the two in step when
            // renaming.
            id = R.id.comboGiftIcon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            // Checked last, so when several views are missing the earlier ids are reported first.
            id = R.id.progressBar;
            ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast happens here, after all child checks, so a wrong root type surfaces
            // only once every child exists.
            return new GiftComboBinding(
                (ConstraintLayout) rootView,
                comboProgress,
                contentLayout,
                giftIcon,
                progressBar
            );
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
