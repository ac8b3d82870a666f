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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binds the profile_header layout. profileContainer is the root view itself and not a separate
 * child, so it and getRoot return the same object.
 */
public final class ProfileBinding implements ViewBinding {

    @annotation.NonNull
    private final ConstraintLayout rootView;

    @annotation.NonNull
    public final ShapeTextView profileHeaderTopListText;

    @annotation.NonNull
    public final TextView profileCenterTitle;

    @annotation.NonNull
    public final RecyclerView profileHeaderList;

    @annotation.NonNull
    public final ImageButton profileBackButton;

    @annotation.NonNull
    public final ConstraintLayout profileContainer;

    @annotation.NonNull
    public final ImageView profileFirstImage;

    @annotation.NonNull
    public final ImageView profileSecondImage;

    @annotation.NonNull
    public final ImageView profileThirdImage;

    @annotation.NonNull
    public final ImageView profileFourthImage;

    @annotation.NonNull
    public final LinearLayout profileInfoLayout;

    @annotation.NonNull
    public final StatusView profileOnlineStatusView;

    @annotation.NonNull
    public final TextView profileOtherProfileName;

    @annotation.NonNull
    public final TextView profileOtherProfileAge;

    @annotation.NonNull
    public final ImageButton profileProfileMoreButton;

    private ProfileBinding(
            @annotation.NonNull ConstraintLayout rootView,
            @annotation.NonNull ShapeTextView profileHeaderTopListText,
            @annotation.NonNull TextView profileCenterTitle,
            @annotation.NonNull RecyclerView profileHeaderList,
            @annotation.NonNull ImageButton profileBackButton,
            @annotation.NonNull ConstraintLayout profileContainer,
            @annotation.NonNull ImageView profileFirstImage,
            @annotation.NonNull ImageView profileSecondImage,
            @annotation.NonNull ImageView profileThirdImage,
            @annotation.NonNull ImageView profileFourthImage,
            @annotation.NonNull LinearLayout profileInfoLayout,
            @annotation.NonNull StatusView profileOnlineStatusView,
            @annotation.NonNull TextView profileOtherProfileName,
            @annotation.NonNull TextView profileOtherProfileAge,
            @annotation.NonNull ImageButton profileProfileMoreButton
    ) {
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

    @annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static ProfileBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root gets no container layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static ProfileBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout parameters. The root is attached below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static ProfileBinding bind(@annotation.NonNull View rootView) {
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
                                            // The local names from here on differ from the field
                                            // names they fill. The mapping is set only by argument
                                            // position in the constructor call.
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
                                                            // profileContainer is passed both as the root and as
                                                            // its own field. Four ImageViews and three TextViews
                                                            // share types, so their order must match the
                                                            // constructor or views get silently crossed.
                                                            return new ProfileBinding(profileContainer, profileHeaderTopListText, profileCenterTitle, profileHeaderList, profileBackButton, profileContainer, profileFirstImage, profileSecondImage, profileThirdImage, profileFourthImage, profileInfoLayout, statusView, textView, textView1, imageButton);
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

        // Only a null lookup reaches here. The message names the id that was being searched when
        // the chain stopped.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
