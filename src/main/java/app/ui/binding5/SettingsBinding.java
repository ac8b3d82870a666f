/*
 * Binds the settings layout, whose root is a ShapeConstraintLayout, to ten required children: a
 * title and subtitle, two switches each paired with its own label, two dividers, a version text
 * and a bottom spacer. The inflate overloads build the tree detached, optionally add it to a
 * parent, and pass it to bind. bind resolves the ten ids in a fixed order inside a labelled block,
 * so the first missing one is reported by resource name in a NullPointerException. The root is
 * cast to ShapeConstraintLayout only once every child has been found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Bound from settings_mute_switch; its text is a separate TextView, muteLabel, so the switch
     * and its label are changed independently.
     */
    @NonNull
    public final SwitchCompat muteSwitch;

    @NonNull
    public final TextView muteLabel;

    /**
     * Bound from settings_push_switch, paired with pushLabel in the same way as the mute pair.
     */
    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final TextView pushLabel;

    /**
     * topDivider, bottomDivider and bottomSpace are typed as plain View, so any view class at
     * those ids satisfies bind without a cast failing.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final View bottomSpace;

    /**
     * Six TextView parameters and two SwitchCompat parameters sit in this list, so swapping two of
     * the same type compiles but binds the wrong views; the order must match the call in bind.
     */
    private SettingsBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull SwitchCompat muteSwitch,
            @NonNull TextView muteLabel,
            @NonNull SwitchCompat pushSwitch,
            @NonNull TextView pushLabel,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull TextView versionText,
            @NonNull View bottomSpace) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.muteSwitch = muteSwitch;
        this.muteLabel = muteLabel;
        this.pushSwitch = pushSwitch;
        this.pushLabel = pushLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.versionText = versionText;
        this.bottomSpace = bottomSpace;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; the layout resource used is
        // settings_app_ui_binding5.
        View root = inflater.inflate(R.layout.settings_app_ui_binding5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id so that a missing title breaks out with its own id.
        int id = R.id.settings_title;
        missingId:
        {
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.settings_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Switch lookups cast to SwitchCompat, so a plain platform switch at this id fails
            // with ClassCastException rather than a missing-view error.
            id = R.id.settings_mute_switch;
            SwitchCompat muteSwitch =
                    (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (muteSwitch == null) {
                break missingId;
            }

            id = R.id.settings_mute_label;
            TextView muteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (muteLabel == null) {
                break missingId;
            }

            id = R.id.settings_push_switch;
            SwitchCompat pushSwitch =
                    (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = R.id.settings_push_label;
            TextView pushLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pushLabel == null) {
                break missingId;
            }

            id = R.id.settings_top_divider;
            // No cast is needed because the field type is View itself.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.settings_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.settings_version;
            TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.settings_bottom_space;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            // All ten lookups have returned a view when this line runs; the root cast is the last
            // check that can fail.
            return new SettingsBinding(
                    (ShapeConstraintLayout) rootView,
                    titleText,
                    subtitleText,
                    muteSwitch,
                    muteLabel,
                    pushSwitch,
                    pushLabel,
                    topDivider,
                    bottomDivider,
                    versionText,
                    bottomSpace);
        }
        // Reached only by a break, so id names the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
