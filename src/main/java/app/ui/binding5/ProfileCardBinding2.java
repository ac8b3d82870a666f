/*
 * Binds the profile_card layout: an avatar, badge, list, text fields, tag row, animation view,
 * icons and a footer. inflate creates the tree and calls bind. bind checks twelve children in a
 * fixed nested order, and it also exposes the root itself as infoLayout. The first absent child
 * stops the chain and is reported by resource name. Otherwise all references go into an immutable
 * binding, whose getRoot and infoLayout return the same ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;
import com.hoho.anim.view.AppSvgaImageViewV2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView nameText;

    /**
     * Same object as root, not a separate child, so anything done to it applies to the whole card.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final LinearLayoutCompat tagLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final AppSvgaImageViewV2 svgaImage;

    @NonNull
    public final AppCompatImageView crownIcon;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Unlike infoLayout, this is a real descendant, found by profile_footer in the last lookup of
     * bind.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Receives the root twice, as root and as infoLayout. It is private so only bind can create
     * instances, and only after every check has passed.
     */
    private ProfileCardBinding2(@NonNull ConstraintLayout root, @NonNull AppCompatImageView avatarImage, @NonNull ImageView badgeIcon, @NonNull RecyclerView recyclerView, @NonNull TextView nameText, @NonNull ConstraintLayout infoLayout, @NonNull LinearLayoutCompat tagLayout, @NonNull TextView ageText, @NonNull TextView genderText, @NonNull AppSvgaImageViewV2 svgaImage, @NonNull AppCompatImageView crownIcon, @NonNull TextView levelText, @NonNull AppCompatImageView arrowIcon, @NonNull ConstraintLayout footerLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
        this.ageText = ageText;
        this.genderText = genderText;
        this.svgaImage = svgaImage;
        this.crownIcon = crownIcon;
        this.levelText = levelText;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. The optional addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // id records each id before its lookup, so the shared throw names the first view that is
        // missing. If profile_name is missing, the chain stops before the root cast. A wrong root
        // type is then reported as the missing name, not as a ClassCastException.
        int id;
        id = R.id.profile_avatar;
        AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.profile_badge;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon != null) {
                id = R.id.profile_list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.profile_name;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // The root layout is also exposed as a field of its own.
                        ConstraintLayout infoLayout = ((ConstraintLayout) rootView);
                        id = R.id.profile_tags;
                        LinearLayoutCompat tagLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tagLayout != null) {
                            id = R.id.profile_age;
                            TextView ageText = ViewBindings.findChildViewById(rootView, id);
                            if (ageText != null) {
                                id = R.id.profile_gender;
                                TextView genderText = ViewBindings.findChildViewById(rootView, id);
                                if (genderText != null) {
                                    id = R.id.profile_svga;
                                    AppSvgaImageViewV2 svgaImage = ViewBindings.findChildViewById(rootView, id);
                                    if (svgaImage != null) {
                                        id = R.id.profile_crown;
                                        AppCompatImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (crownIcon != null) {
                                            id = R.id.profile_level;
                                            TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                            if (levelText != null) {
                                                id = R.id.profile_arrow;
                                                AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (arrowIcon != null) {
                                                    id = R.id.profile_footer;
                                                    // findChildViewById searches only below the root, so
                                                    // profile_footer must belong to a descendant and can
                                                    // never resolve to the root.
                                                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerLayout != null) {
                                                        // infoLayout fills both the root and the infoLayout
                                                        // parameters.
                                                        return new ProfileCardBinding2(infoLayout, avatarImage, badgeIcon, recyclerView, nameText, infoLayout, tagLayout, ageText, genderText, svgaImage, crownIcon, levelText, arrowIcon, footerLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, when every other view exists but profile_footer does not, id still holds
        // profile_footer, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
