/*
 * Holds typed references to the views of the detail layout, built by inflating that layout or by
 * binding an existing root. Both inflate paths end in bind, which finds four text views and two
 * divider views by id and wraps them with the ConstraintLayout root. Any absent id stops
 * construction with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class DetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private DetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView captionText, @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no container layout params
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the parent only supplies layout params here and
        // attaching happens just below. A true attachToParent therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, which skips the return and reaches the exception. Lookups run in field order, so
        // only the first missing view is reported.
        missingId: {
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.caption_text;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
          break missingId;
        }

        id = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
          break missingId;
        }

        // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
        // ClassCastException here, after every lookup has passed.
        return new DetailBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText,
            captionText, dividerTop, dividerBottom);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so a missing
        // caption view gives a message ending in id/caption_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
