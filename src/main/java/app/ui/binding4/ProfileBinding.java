/*
 * Binds the profile_header layout, exposing sixteen child views looked up by id plus the root. The
 * root appears twice, both behind getRoot and as profileContainer. Inflation goes through inflate
 * into bind. bind resolves thirteen views in one nested chain whose shared throw names the first
 * missing id, then three more views that each throw on their own. Every view is required, so a
 * layout that lacks any of them cannot be bound. The private constructor sets each final field
 * once.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.shape.ShapeTextView;
import com.hoho.base.ui.widget.StatusView;
import com.hoho.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ProfileBinding implements ViewBinding {

    /**
     * Private layout root; it is the same object as profileContainer.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by R.id.top_list_text.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView profileHeaderTopListText;

    /**
     * Looked up by R.id.center_title.
     */
    @androidx.annotation.NonNull
    public final TextView profileCenterTitle;

    /**
     * Looked up by R.id.header_list.
     */
    @androidx.annotation.NonNull
    public final RecyclerView profileHeaderList;

    /**
     * Looked up by R.id.back_button.
     */
    @androidx.annotation.NonNull
    public final ImageButton profileBackButton;

    /**
     * Never looked up: bind stores the cast root here, so profileContainer and getRoot() return
     * the same view.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout profileContainer;

    /**
     * The four image fields come from R.id.first_image through R.id.fourth_image, checked in that
     * order.
     */
    @androidx.annotation.NonNull
    public final ImageView profileFirstImage;

    @androidx.annotation.NonNull
    public final ImageView profileSecondImage;

    @androidx.annotation.NonNull
    public final ImageView profileThirdImage;

    @androidx.annotation.NonNull
    public final ImageView profileFourthImage;

    /**
     * Looked up by R.id.info_layout; the view must be a LinearLayout or a subclass.
     */
    @androidx.annotation.NonNull
    public final LinearLayout profileInfoLayout;

    /**
     * Looked up by R.id.status_view and typed as the project's StatusView, so the layout must use
     * that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final StatusView profileOnlineStatusView;

    /**
     * Looked up by R.id.name_text.
     */
    @androidx.annotation.NonNull
    public final TextView profileOtherProfileName;

    /**
     * Looked up by R.id.age_text.
     */
    @androidx.annotation.NonNull
    public final TextView profileOtherProfileAge;

    /**
     * Looked up by R.id.more_button.
     */
    @androidx.annotation.NonNull
    public final ImageButton profileProfileMoreButton;

    /**
     * Looked up by R.id.iv_avatar outside the main chain, with its own error.
     */
    @NonNull
    public final AppCompatImageView ivAvatar;

    /**
     * Looked up by R.id.time_text outside the main chain.
     */
    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Looked up by R.id.title_text outside the main chain.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * bind passes the same object for rootView and profileContainer. The three trailing parameters
     * follow the fourteen earlier ones in the order bind checks them.
     */
    private ProfileBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ShapeTextView profileHeaderTopListText,
            @androidx.annotation.NonNull TextView profileCenterTitle,
            @androidx.annotation.NonNull RecyclerView profileHeaderList,
            @androidx.annotation.NonNull ImageButton profileBackButton,
            @androidx.annotation.NonNull ConstraintLayout profileContainer,
            @androidx.annotation.NonNull ImageView profileFirstImage,
            @androidx.annotation.NonNull ImageView profileSecondImage,
            @androidx.annotation.NonNull ImageView profileThirdImage,
            @androidx.annotation.NonNull ImageView profileFourthImage,
            @androidx.annotation.NonNull LinearLayout profileInfoLayout,
            @androidx.annotation.NonNull StatusView profileOnlineStatusView,
            @androidx.annotation.NonNull TextView profileOtherProfileName,
            @androidx.annotation.NonNull TextView profileOtherProfileAge,
            @androidx.annotation.NonNull ImageButton profileProfileMoreButton
    , @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText) {
        this.titleText = titleText;
        this.timeText = timeText;
        this.ivAvatar = ivAvatar;
        this.rootView = rootView;
        this.profileHeaderTopListText = profileHeaderTopListText;
        this.profileCenterTitle = profileCenterTitle;
        this.profileHeaderList = profileHeaderList;
        this.profileBackButton = profileBackButton;
        this.profileContainer = profileContainer;
        this.profileFirstImage = profileFirstImage;
        this.profileSecondImage = profileSecondImage;
        this.profileThirdImage = profileThirdImage;
        this.profileFourthImage = profileFourthImage;
        this.profileInfoLayout = profileInfoLayout;
        this.profileOnlineStatusView = profileOnlineStatusView;
        this.profileOtherProfileName = profileOtherProfileName;
        this.profileOtherProfileAge = profileOtherProfileAge;
        this.profileProfileMoreButton = profileProfileMoreButton;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProfileBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent supplies layout params only. Attaching is left to addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed bind still leaves the root inside parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProfileBinding bind(@androidx.annotation.NonNull View rootView) {
        // id records the lookup in progress so the shared throw at the end can name the first
        // missing view among the chained lookups.
        int id = R.id.top_list_text;
        ShapeTextView profileHeaderTopListText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

        if (profileHeaderTopListText != null) {
            id = R.id.center_title;
            TextView profileCenterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (profileCenterTitle != null) {
                id = R.id.header_list;
                RecyclerView profileHeaderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                if (profileHeaderList != null) {
                    id = R.id.back_button;
                    ImageButton profileBackButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);

                    if (profileBackButton != null) {
                        // The root view is also exposed as its own field
                        ConstraintLayout profileContainer = (ConstraintLayout) rootView;

                        // The root cast happens before the image lookups. A root that is not a
                        // ConstraintLayout therefore throws ClassCastException here, even if later
                        // views are also missing.
                        id = R.id.first_image;
                        ImageView profileFirstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

                        if (profileFirstImage != null) {
                            id = R.id.second_image;
                            ImageView profileSecondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

                            if (profileSecondImage != null) {
                                id = R.id.third_image;
                                ImageView profileThirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

                                if (profileThirdImage != null) {
                                    id = R.id.fourth_image;
                                    ImageView profileFourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

                                    if (profileFourthImage != null) {
                                        id = R.id.info_layout;
                                        LinearLayout profileInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                                        if (profileInfoLayout != null) {
                                            id = R.id.status_view;
                                            // The local names from here on (statusView, textView,
                                            // textView1, imageButton) differ from the fields they
                                            // fill. The constructor call maps them by position to
                                            // profileOnlineStatusView, profileOtherProfileName,
                                            // profileOtherProfileAge and profileProfileMoreButton,
                                            // so reordering arguments would silently swap the two
                                            // TextViews.
                                            StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);

                                            if (statusView != null) {
                                                id = R.id.name_text;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);

                                                if (textView != null) {
                                                    id = R.id.age_text;
                                                    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);

                                                    if (textView1 != null) {
                                                        id = R.id.more_button;
                                                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);

                                                        if (imageButton != null) {
                                                            // From here each lookup throws on its own and leaves
                                                            // id untouched, so the shared throw below covers
                                                            // only the thirteen chained lookups. The generic
                                                            // return type makes each assignment cast to the
                                                            // declared type.
                                                            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                                                            if (ivAvatar == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_avatar)));
                                                            }

                                                            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
                                                            if (timeText == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.time_text)));
                                                            }

                                                            // The search covers only this root's descendants, so
                                                            // an R.id.title_text view in another layout does not
                                                            // satisfy it.
                                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                                            if (titleText == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
                                                            }

                                                            // profileContainer is passed twice: once as the root
                                                            // behind getRoot and once as the public field.
                                                            return new ProfileBinding(profileContainer, profileHeaderTopListText, profileCenterTitle, profileHeaderList, profileBackButton, profileContainer, profileFirstImage, profileSecondImage, profileThirdImage, profileFourthImage, profileInfoLayout, statusView, textView, textView1, imageButton, ivAvatar, timeText, titleText);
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
        }

        // Example: if third_image is absent, the chain stops with id set to R.id.third_image, the
        // remaining lookups never run, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
