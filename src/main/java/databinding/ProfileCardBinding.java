/*
 * Wraps a profile card layout so callers reach its views through typed fields instead of repeated
 * findViewById calls. Callers go through inflate, which ends in bind. bind looks up seven required
 * views by id and throws at the first one that is missing, so any binding it returns holds all
 * seven. Three further views are looked up after construction without a check, and those fields
 * stay null when the layout lacks them. The root must be a ConstraintLayout, and getRoot hands it
 * back for setContentView, addView or a dialog.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.profile_card_databinding: the views that its callers use, under a ConstraintLayout root.
 */
public final class ProfileCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView UserImage;

    @NonNull
    public final AppCompatImageView UserDecorate;

    @NonNull
    public final AppCompatTextView levelText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final AppCompatTextView ageText;

    /** The red packet dialog's close icon, packet image and the card it shakes. */
    public AppCompatImageView badgeIcon, avatarImage;
    /**
     * Like badgeIcon and avatarImage, this field is set by bind after construction and is not
     * checked. It is null when the layout has no view with its id, so callers must test it before
     * use.
     */
    public ConstraintLayout infoLayout;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument against null.
     */
    private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView UserImage, @NonNull AppCompatImageView UserDecorate, @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView genderText, @NonNull AppCompatTextView ageText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.UserImage = UserImage;
        this.UserDecorate = UserDecorate;
        this.levelText = levelText;
        this.nameText = nameText;
        this.genderText = genderText;
        this.ageText = ageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view separately keeps the return value the inflated
        // root; with true the inflater would return parent instead. parent, when given, still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.profile_card_databinding, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the shared failure branch can report the resource name
        // of whichever view was not found.
        int id;
        id = R.id.recycler_view;
        // The lookup's result type is inferred from the variable, so a view with this id but of
        // another class fails here with ClassCastException instead of being treated as missing.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // getResourceName turns the integer id into its package:type/name form for the
            // exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.UserImage;
        AppCompatImageView UserImage = ViewBindings.findChildViewById(rootView, id);
        if (UserImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.UserDecorate;
        AppCompatImageView UserDecorate = ViewBindings.findChildViewById(rootView, id);
        if (UserDecorate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.level_text;
        AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
        if (levelText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.name_text;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.gender_text;
        AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
        if (genderText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.age_text;
        AppCompatTextView ageText = ViewBindings.findChildViewById(rootView, id);
        if (ageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This throws ClassCastException if the layout's root is not a ConstraintLayout.
        ProfileCardBinding binding = new ProfileCardBinding((ConstraintLayout) rootView, recyclerView, UserImage, UserDecorate, levelText, nameText, genderText, ageText);
        // These lookups are optional: with no null check, a layout without these ids still binds
        // and the three fields stay null.
        binding.badgeIcon = ViewBindings.findChildViewById(rootView, R.id.badge_icon);
        binding.avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        binding.infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
        return binding;
    }
}
