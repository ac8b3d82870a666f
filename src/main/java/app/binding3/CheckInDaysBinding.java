/*
 * Binds the check_in_days layout: it inflates the layout or wraps an existing copy, then resolves
 * ten required child views under a ConstraintLayout root and keeps them as final fields. Each
 * inflate overload delegates to bind, which checks the children one by one in a fixed order and
 * throws on the first one that is absent. A caller therefore gets either a fully populated binding
 * or an exception.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.CheckInDaysView;
import com.hoho.base.ui.widget.StatusView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInDaysBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final StatusView status;

    /**
     * Resolved from R.id.check_in_title, not from an ID named after the field.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Resolved from R.id.check_in_days_view.
     */
    @NonNull
    public final CheckInDaysView checkInDays;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final ShapeView dotLeft;

    @NonNull
    public final ShapeView dotRight;

    private CheckInDaysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
                               @NonNull ImageView icon, @NonNull ImageView badge,
                               @NonNull StatusView status, @NonNull TextView title,
                               @NonNull TextView subtitle, @NonNull CheckInDaysView checkInDays,
                               @NonNull ShapeTextView actionButton, @NonNull ShapeView dotLeft,
                               @NonNull ShapeView dotRight) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.status = status;
        this.title = title;
        this.subtitle = subtitle;
        this.checkInDays = checkInDays;
        this.actionButton = actionButton;
        this.dotLeft = dotLeft;
        this.dotRight = dotRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInDaysBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the layout params match that parent;
        // attachment happens below only on request, and it then requires parent to be non-null.
        View root = inflater.inflate(R.layout.check_in_days, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInDaysBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; when a break leaves the labelled block, it still names
        // the view that was not found.
        int id;
        missingId:
        {
            id = R.id.avatar;
            // findChildViewById searches below rootView, not rootView itself, and its generic
            // result is cast to the declared type, so a view with this ID but of another class
            // fails with ClassCastException rather than the missing-view error.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.status;
            StatusView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The lookup order here decides which ID is reported when several are absent; for
            // example, if both status and dot_right are missing, only status is named.
            id = R.id.check_in_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.check_in_days_view;
            CheckInDaysView checkInDays = ViewBindings.findChildViewById(rootView, id);
            if (checkInDays == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dot_left;
            ShapeView dotLeft = ViewBindings.findChildViewById(rootView, id);
            if (dotLeft == null) {
                break missingId;
            }

            id = R.id.dot_right;
            ShapeView dotRight = ViewBindings.findChildViewById(rootView, id);
            if (dotRight == null) {
                break missingId;
            }

            // Arguments go by position, and avatar, icon and badge are all ImageView, so swapping
            // two of them would still compile but wire the wrong views.
            return new CheckInDaysBinding((ConstraintLayout) rootView, avatar, icon, badge, status,
                    title, subtitle, checkInDays, actionButton, dotLeft, dotRight);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
