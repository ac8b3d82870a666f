/*
 * Binds an options layout made of three shaped option texts, a title and a subtitle. Here the
 * layout is inflated straight into a caller-supplied parent by inflateInto, and bind then runs
 * against that parent, so getRoot returns the parent rather than a view this layout created. bind
 * casts nothing, so any View can serve as the root as long as the five ids are found among its
 * children. A missing child aborts with a NullPointerException naming that child's resource.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.base.ui.shape.ShapeTextView;

import java.util.Objects;

public final class OptionsDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeTextView optionOneText;

    @NonNull
    public final ShapeTextView optionTwoText;

    @NonNull
    public final ShapeTextView optionThreeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private OptionsDialogBinding(
            @NonNull View rootView,
            @NonNull ShapeTextView optionOneText,
            @NonNull ShapeTextView optionTwoText,
            @NonNull ShapeTextView optionThreeText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout directly into parent and binds the views found there.
    @NonNull
    public static OptionsDialogBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here, with the message "parent", before any inflation takes place.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent and
        // returns parent, which is why the result is ignored.
        inflater.inflate(R.layout.options_dialog, parent);
        // The lookups run over all of parent's children, so the five ids must not already be used
        // among them for the fields to refer to the newly inflated views.
        return bind(parent);
    }

    @NonNull
    public static OptionsDialogBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error names the first of the five ids that was
        // not found.
        int id = R.id.options_option_one;
        missingId:
        {
            ShapeTextView optionOneText = ViewBindings.findChildViewById(rootView, id);
            if (optionOneText == null) {
                break missingId;
            }

            id = R.id.options_option_two;
            ShapeTextView optionTwoText = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoText == null) {
                break missingId;
            }

            id = R.id.options_option_three;
            ShapeTextView optionThreeText = ViewBindings.findChildViewById(rootView, id);
            if (optionThreeText == null) {
                break missingId;
            }

            id = R.id.options_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.options_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // rootView is passed through uncast, so this binding adds no constraint on the root
            // class.
            return new OptionsDialogBinding(
                    rootView,
                    optionOneText,
                    optionTwoText,
                    optionThreeText,
                    titleText,
                    subtitleText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
