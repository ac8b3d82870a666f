/*
 * Gives typed access to the eight required children of a profile information layout under a
 * ConstraintLayout root: text views, two image views and a linear tag container. inflate and
 * inflateWithParent build the tree and delegate to bind. bind resolves each child by id beneath
 * the given root and fails fast on the first one absent. Instances only carry the references found
 * at bind time, so a change to the layout's ids or child types needs a matching edit here.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * Binding for layout: profileInfo
 */
public final class ProfileInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which meets ViewBinding with the narrower
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView idText;
    /**
     * Typed as LinearLayoutCompat, so the layout element with this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat tagLayout;
    @NonNull
    public final TextView bioText;

    private ProfileInfoBinding(@NonNull ConstraintLayout root,
                               @NonNull TextView nameText,
                               @NonNull ImageView genderIcon,
                               @NonNull TextView ageText,
                               @NonNull ImageView levelIcon,
                               @NonNull TextView cityText,
                               @NonNull TextView idText,
                               @NonNull LinearLayoutCompat tagLayout,
                               @NonNull TextView bioText) {
        this.root = root;
        this.nameText = nameText;
        this.genderIcon = genderIcon;
        this.ageText = ageText;
        this.levelIcon = levelIcon;
        this.cityText = cityText;
        this.idText = idText;
        this.tagLayout = tagLayout;
        this.bioText = bioText;
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View rootView) {
        // Lookups run in field order, name through bio. Each failure throws a NullPointerException
        // naming only the first id not found, so with both age and city missing the message
        // mentions the age id alone.
        int nameId = R.id.profileInfoName;
        TextView nameText = ViewBindings.findChildViewById(rootView, nameId);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(nameId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int genderId = R.id.profileInfoGender;
        ImageView genderIcon = ViewBindings.findChildViewById(rootView, genderId);
        if (genderIcon == null) {
            String missingId = rootView.getResources().getResourceName(genderId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int ageId = R.id.profileInfoAge;
        TextView ageText = ViewBindings.findChildViewById(rootView, ageId);
        if (ageText == null) {
            String missingId = rootView.getResources().getResourceName(ageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int levelId = R.id.profileInfoLevel;
        ImageView levelIcon = ViewBindings.findChildViewById(rootView, levelId);
        if (levelIcon == null) {
            String missingId = rootView.getResources().getResourceName(levelId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int cityId = R.id.profileInfoCity;
        TextView cityText = ViewBindings.findChildViewById(rootView, cityId);
        if (cityText == null) {
            String missingId = rootView.getResources().getResourceName(cityId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int idId = R.id.profileInfoId;
        TextView idText = ViewBindings.findChildViewById(rootView, idId);
        if (idText == null) {
            String missingId = rootView.getResources().getResourceName(idId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int tagLayoutId = R.id.profileInfoTagLayout;
        LinearLayoutCompat tagLayout = ViewBindings.findChildViewById(rootView, tagLayoutId);
        if (tagLayout == null) {
            String missingId = rootView.getResources().getResourceName(tagLayoutId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int bioId = R.id.profileInfoBio;
        TextView bioText = ViewBindings.findChildViewById(rootView, bioId);
        if (bioText == null) {
            String missingId = rootView.getResources().getResourceName(bioId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after all eight lookups succeed, so a root of the wrong type shows
        // up as ClassCastException only once every child id resolves.
        return new ProfileInfoBinding((ConstraintLayout) rootView, nameText, genderIcon, ageText, levelIcon, cityText, idText, tagLayout, bioText);
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself. With true the
        // inflater would return parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.profile_info, parent, false);
        // The view is added to parent before bind checks children, so a missing id throws after
        // the view is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
