/*
 * Inflates or binds R.layout.b2, a ConstraintLayout holding image views, an inner ConstraintLayout
 * and three TextViews, and exposes each as a final field. bind walks twelve child ids in a fixed
 * order. The first ten share one id variable and one throw at the end; the last two, image_view
 * and second_icon, are checked and thrown inline. Any missing view aborts the whole binding with a
 * NullPointerException naming its resource.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class PhotoOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id y, the first lookup in bind.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView expandIcon;

    @NonNull
    public final AppCompatImageView loadingIcon;

    @NonNull
    public final AppCompatImageView followIcon;

    /**
     * A child ConstraintLayout found by id i8, distinct from the root returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    /**
     * Bound from R.id.image_view, one of the two lookups bind checks outside the shared id
     * variable.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Bound from R.id.second_icon, the last view bind looks up.
     */
    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * Parameters are positional and several share a type, so the call in bind must keep this
     * order. The assignment order inside does not matter because each field is set exactly once.
     */
    private PhotoOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage,
            @NonNull ImageView backgroundImage, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView expandIcon, @NonNull AppCompatImageView loadingIcon,
            @NonNull AppCompatImageView followIcon, @NonNull ConstraintLayout infoLayout,
            @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView countText, @NonNull ImageView imageView, @NonNull AppCompatImageView secondIcon) {
        this.secondIcon = secondIcon;
        this.imageView = imageView;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.closeIcon = closeIcon;
        this.expandIcon = expandIcon;
        this.loadingIcon = loadingIcon;
        this.followIcon = followIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attachToParent true then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.b2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoOverlayBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the first ten lookups, so the shared throw below names
        // the one that returned null. For instance, with y, G and e3 found but S5 missing, the
        // message names S5.
        int id = R.id.y;
        AppCompatImageView cImageView1 = ViewBindings.findChildViewById(rootView, id);
        if (cImageView1 != null) {
            // The G view is declared as a plain ImageView rather than an AppCompatImageView, and
            // it becomes backgroundImage.
            id = R.id.G;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.e3;
                AppCompatImageView cImageView2 = ViewBindings.findChildViewById(rootView, id);
                if (cImageView2 != null) {
                    id = R.id.S5;
                    AppCompatImageView cImageView3 = ViewBindings.findChildViewById(rootView, id);
                    if (cImageView3 != null) {
                        id = R.id.T5;
                        AppCompatImageView cImageView4 = ViewBindings.findChildViewById(rootView, id);
                        if (cImageView4 != null) {
                            id = R.id.U5;
                            AppCompatImageView cImageView5 = ViewBindings.findChildViewById(rootView, id);
                            if (cImageView5 != null) {
                                id = R.id.i8;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout != null) {
                                    id = R.id.jp;
                                    TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView1 != null) {
                                        id = R.id.qp;
                                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView2 != null) {
                                            id = R.id.rp;
                                            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                            if (textView3 != null) {
                                                // These two lookups bypass id, so a failure here
                                                // throws from its own check. The shared throw at the
                                                // bottom is never reached for them.
                                                ImageView imageViewView = ViewBindings.findChildViewById(rootView, R.id.image_view);
                                                if (imageViewView == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
                                                }

                                                AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.second_icon);
                                                if (secondIcon == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_icon)));
                                                }

                                                // Mapping by position: y goes to avatarImage and G
                                                // to backgroundImage. e3, S5, T5 and U5 go to
                                                // closeIcon, expandIcon, loadingIcon and followIcon.
                                                // i8 goes to infoLayout, and jp, qp and rp go to
                                                // nameText, timeText and countText.
                                                return new PhotoOverlayBinding((ConstraintLayout) rootView, cImageView1, imageView,
                                                        cImageView2, cImageView3, cImageView4, cImageView5,
                                                        constraintLayout, textView1, textView2, textView3, imageViewView, secondIcon);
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
        // Reached only from the first ten checks, with id holding the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
