/*
 * Binds the svga_anim layout: three images, an SVGA image view and two texts are found below a
 * ConstraintLayout root, and the root is stored a second time as contentLayout. inflate builds the
 * tree and passes it to bind, which either returns a binding holding all of them or throws for the
 * first absent id. Because getRoot and contentLayout return the same object, a change made through
 * one is seen through the other.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.hoho.anim.view.AppSvgaImageViewV2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaAnimBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final AppSvgaImageViewV2 svgaImage;

    /**
     * Not a separate child: bind fills it with the root, so it is the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstText;

    /**
     * Found under title_text, the unprefixed id that ShapeViewBinding uses for its titleText.
     */
    @NonNull
    public final TextView secondText;

    private SvgaAnimBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                @NonNull ImageView thirdImage,
                                @NonNull AppSvgaImageViewV2 svgaImage,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull TextView firstText,
                                @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.svgaImage = svgaImage;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes only the root's layout params because attachToRoot is false; attachToParent
     * true needs a non-null parent for addView.
     */
    @NonNull
    public static SvgaAnimBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.svga_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * contentLayout gets no lookup because findChildViewById searches below the root and never
     * returns the root itself. Its cast runs between the image and text lookups, so a root that is
     * not a ConstraintLayout throws ClassCastException before svga_anim_first_text is checked.
     */
    @NonNull
    public static SvgaAnimBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {

            id = R.id.svga_anim_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.svga_anim_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.svga_anim_third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.svga_anim_svga_image;
            AppSvgaImageViewV2 svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            // The root view itself also serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.svga_anim_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // The unprefixed title_text is still matched only among views below rootView.
            id = R.id.title_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // rootView and contentLayout are the same object passed twice; this cast cannot fail,
            // as the same cast already succeeded above.
            return new SvgaAnimBinding((ConstraintLayout) rootView, firstImage, secondImage,thirdImage,svgaImage,contentLayout,
                    firstText,secondText);
        }
        // If the SVGA image view alone is absent, id holds svga_anim_svga_image and the texts
        // after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
