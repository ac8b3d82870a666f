/*
 * Binds the profile_item layout: three icons, a title, a ShapeTextView button, a sub text and a
 * divider view, all required. inflate creates the view from the layout, and bind fills the fields
 * by walking a nested chain of seven lookups. The chain stops at the first absent id and reports
 * it. The root must be a ConstraintLayout, and it is cast only after every child has been found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.ui.shape.ShapeTextView;
import com.hoho.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by R.id.first_icon.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView profileItemActionIcon;

    /**
     * Looked up by R.id.second_icon.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView profileItemSecondIcon;

    /**
     * Looked up by R.id.image_icon.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView profileItemIcon;

    /**
     * Looked up by R.id.title_text.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView profileItemHeader;

    /**
     * Looked up by R.id.right_button; it must be the com.base.ui.shape ShapeTextView.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView profileItemButton;

    /**
     * Looked up by R.id.sub_text.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView profileItemSubText;

    /**
     * Looked up by R.id.divider_line and kept as a plain View, so any view type fits.
     */
    @androidx.annotation.NonNull
    public final View profileItemHeaderLine;

    /**
     * bind's argument order must match this parameter list. Three parameters share the
     * AppCompatImageView type, so swapping them would still compile but would bind the wrong
     * icons.
     */
    private ProfileItemBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView profileItemActionIcon,
            @androidx.annotation.NonNull AppCompatImageView profileItemSecondIcon,
            @androidx.annotation.NonNull AppCompatImageView profileItemIcon,
            @androidx.annotation.NonNull AppCompatTextView profileItemHeader,
            @androidx.annotation.NonNull ShapeTextView profileItemButton,
            @androidx.annotation.NonNull AppCompatTextView profileItemSubText,
            @androidx.annotation.NonNull View profileItemHeaderLine
    ) {
        this.rootView = rootView;
        this.profileItemActionIcon = profileItemActionIcon;
        this.profileItemSecondIcon = profileItemSecondIcon;
        this.profileItemIcon = profileItemIcon;
        this.profileItemHeader = profileItemHeader;
        this.profileItemButton = profileItemButton;
        this.profileItemSubText = profileItemSubText;
        this.profileItemHeaderLine = profileItemHeaderLine;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProfileItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProfileItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached, using parent only for layout params. It is attached below
        // when requested, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProfileItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the current lookup so the throw at the end names it. Example: with first_icon
        // and second_icon present but image_icon absent, id is R.id.image_icon when the chain
        // ends.
        int id = R.id.first_icon;
        AppCompatImageView profileItemActionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (profileItemActionIcon != null) {
            id = R.id.second_icon;
            AppCompatImageView profileItemSecondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (profileItemSecondIcon != null) {
                id = R.id.image_icon;
                AppCompatImageView profileItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                if (profileItemIcon != null) {
                    id = R.id.title_text;
                    AppCompatTextView profileItemHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                    if (profileItemHeader != null) {
                        id = R.id.right_button;
                        ShapeTextView profileItemButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                        if (profileItemButton != null) {
                            id = R.id.sub_text;
                            AppCompatTextView profileItemSubText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                            if (profileItemSubText != null) {
                                id = R.id.divider_line;
                                View profileItemHeaderLine = ViewBindings.findChildViewById(rootView, id);

                                if (profileItemHeaderLine != null) {
                                    // Reached only when all seven lookups succeed; the
                                    // ConstraintLayout cast of the root happens here.
                                    return new ProfileItemBinding((ConstraintLayout) rootView, profileItemActionIcon, profileItemSecondIcon, profileItemIcon, profileItemHeader, profileItemButton, profileItemSubText, profileItemHeaderLine);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Thrown as NullPointerException with the full resource name of the missing id; a
        // mismatched view type fails earlier with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
