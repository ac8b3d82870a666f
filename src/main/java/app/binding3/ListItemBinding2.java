/*
 * Wraps the list_item_2 row layout: an icon, a shape action button, title, detail and time texts,
 * and an agree icon. inflateAttached inflates the row, optionally adds it to a parent and passes
 * it to bind. bind resolves all six children by id and throws a NullPointerException naming the
 * first missing one. The constructor only stores the references, and getRoot returns the row's
 * ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

/** Generated Binding for {@code list_item_2}. */
public final class ListItemBinding2 implements ViewBinding {
    /**
     * bind casts the bound view to ConstraintLayout, so a row with a different root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView agreeIcon;

    /**
     * Parameter order is not field order. titleText, detailText and timeText are all TextView, and
     * iconView and agreeIcon are both AppCompatImageView, so swapped arguments compile and cross
     * fields.
     */
    private ListItemBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView iconView, @NonNull final TextView titleText,
            @NonNull final ShapeTextView actionButton, @NonNull final TextView detailText,
            @NonNull final TextView timeText, @NonNull AppCompatImageView agreeIcon) {
        this.agreeIcon = agreeIcon;
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return ListItemBinding2.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding2 inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.list_item_2;
        // Passing root with false returns the row's own root while letting root supply fitting
        // LayoutParams, and the manual addView below does the attaching.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull final View rootView) {
        final AppCompatImageView iconView;
        final ShapeTextView actionButton;
        final TextView detailText;
        final TextView titleText;
        final TextView timeText;
        final int iconViewId = R.id.list_icon_view;
        // findChildViewById returns null when no descendant of rootView carries the id.
        iconView = ViewBindings.findChildViewById(rootView, iconViewId);
        if (iconView == null) {
            final String missingId = rootView.getResources().getResourceName(iconViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int titleTextId = R.id.list_title_text;
        titleText = ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText == null) {
            final String missingId = rootView.getResources().getResourceName(titleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int actionButtonId = R.id.list_action_button;
        actionButton = ViewBindings.findChildViewById(rootView, actionButtonId);
        if (actionButton == null) {
            final String missingId = rootView.getResources().getResourceName(actionButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int detailTextId = R.id.list_detail_text;
        detailText = ViewBindings.findChildViewById(rootView, detailTextId);
        if (detailText == null) {
            final String missingId = rootView.getResources().getResourceName(detailTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int timeTextId = R.id.list_time_text;
        timeText = ViewBindings.findChildViewById(rootView, timeTextId);
        if (timeText == null) {
            final String missingId = rootView.getResources().getResourceName(timeTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Uses the id inline instead of through a local, with the same throw-on-missing rule as
        // the lookups above.
        AppCompatImageView agreeIcon = ViewBindings.findChildViewById(rootView, R.id.agree_icon);
        if (agreeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.agree_icon)));
        }

        return new ListItemBinding2((ConstraintLayout) rootView, iconView, titleText, actionButton,
                detailText, timeText, agreeIcon);
    }
}
