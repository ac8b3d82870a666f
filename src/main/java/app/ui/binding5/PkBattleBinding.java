/*
 * Binds layout_pk_battle: a ConstraintLayout root with a PKProgressView, two ConstraintLayout
 * containers and six CircleImageViews, three named for each side. Creation always ends in bind,
 * reached directly or through inflate and inflateAttach. bind runs nine lookups in a fixed order
 * and throws a NullPointerException naming the first id not found. It builds the instance only
 * when all nine succeed, so no field of a returned binding is empty. All fields are final and set
 * once in the private constructor.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.module.live.ui.PKProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PkBattleBinding implements ViewBinding {
            @NonNull
            private final ConstraintLayout root;

            @NonNull
            public final PKProgressView pkProgress;

            /**
             * Bound by id like the avatars; it is a separate view from root, unlike the containers
             * in some other bindings here.
             */
            @NonNull
            public final ConstraintLayout leftContainer;

            @NonNull
            public final CircleImageView avatarLeft;

            @NonNull
            public final CircleImageView avatarLeftSecond;

            @NonNull
            public final CircleImageView avatarLeftThird;

            @NonNull
            public final ConstraintLayout rightContainer;

            @NonNull
            public final CircleImageView avatarRight;

            @NonNull
            public final CircleImageView avatarRightSecond;

            @NonNull
            public final CircleImageView avatarRightThird;

            private PkBattleBinding(
                    @NonNull ConstraintLayout root,
                    @NonNull PKProgressView pkProgress,
                    @NonNull ConstraintLayout leftContainer,
                    @NonNull CircleImageView avatarLeft,
                    @NonNull CircleImageView avatarLeftSecond,
                    @NonNull CircleImageView avatarLeftThird,
                    @NonNull ConstraintLayout rightContainer,
                    @NonNull CircleImageView avatarRight,
                    @NonNull CircleImageView avatarRightSecond,
                    @NonNull CircleImageView avatarRightThird
            ) {
                this.root = root;
                this.pkProgress = pkProgress;
                this.leftContainer = leftContainer;
                this.avatarLeft = avatarLeft;
                this.avatarLeftSecond = avatarLeftSecond;
                this.avatarLeftThird = avatarLeftThird;
                this.rightContainer = rightContainer;
                this.avatarRight = avatarRight;
                this.avatarRightSecond = avatarRightSecond;
                this.avatarRightThird = avatarRightThird;
            }

            @NonNull
            @Override
            public ConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static PkBattleBinding inflate(@NonNull LayoutInflater inflater) {
                // No parent is passed, so nothing is attached and no layout params from a parent
                // apply.
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static PkBattleBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // attachToRoot is false so the battle layout itself is returned, with the parent
                // used only for layout params.
                View view = inflater.inflate(R.layout.layout_pk_battle, parent, false);
                // A true flag requires a non-null parent, since addView is called on it directly.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static PkBattleBinding bind(@NonNull View rootView) {
                // Tracks the current lookup's id; after a break it still names the view that was
                // not found.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.pk_progress;
                // Checked first; the cast throws ClassCastException if pk_progress is not declared
                // as a PKProgressView.
                PKProgressView pkProgress = (PKProgressView) ViewBindings.findChildViewById(rootView, id);
                if (pkProgress == null) {
                    break missing;
                }

                id = R.id.left_container;
                // The container is found by id from the root like every other child here.
                ConstraintLayout leftContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (leftContainer == null) {
                    break missing;
                }

                // findChildViewById searches the whole subtree below rootView, so avatars are
                // found from the root whether or not they sit inside a container.
                id = R.id.avatar_left;
                CircleImageView avatarLeft = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarLeft == null) {
                    break missing;
                }

                id = R.id.avatar_left_second;
                CircleImageView avatarLeftSecond = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarLeftSecond == null) {
                    break missing;
                }

                id = R.id.avatar_left_third;
                CircleImageView avatarLeftThird = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarLeftThird == null) {
                    break missing;
                }

                // The right side is checked only after all three left avatars. If
                // avatar_right_second is missing, the six lookups before it pass and the message
                // names avatar_right_second.
                id = R.id.right_container;
                ConstraintLayout rightContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (rightContainer == null) {
                    break missing;
                }

                id = R.id.avatar_right;
                CircleImageView avatarRight = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarRight == null) {
                    break missing;
                }

                id = R.id.avatar_right_second;
                CircleImageView avatarRightSecond = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarRightSecond == null) {
                    break missing;
                }

                id = R.id.avatar_right_third;
                CircleImageView avatarRightThird = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarRightThird == null) {
                    break missing;
                }

                // The root cast assumes the layout's top-level view is a ConstraintLayout.
                return new PkBattleBinding(
                        (ConstraintLayout) rootView,
                        pkProgress,
                        leftContainer,
                        avatarLeft,
                        avatarLeftSecond,
                        avatarLeftThird,
                        rightContainer,
                        avatarRight,
                        avatarRightSecond,
                        avatarRightThird
                );
            }

            // Reached only by a break; getResourceName expands the failing id for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
