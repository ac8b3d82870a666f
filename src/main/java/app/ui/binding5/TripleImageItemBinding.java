/*
 * Binds the triple_image_item layout: a ConstraintLayout root with three image/text pairs and the
 * image under R.id.iv_gift. bind looks up the six pair views in a labelled chain that reports the
 * first missing ID. It then checks the gift image separately and throws on its own if that is
 * absent. The inflate overloads build the tree and pass it to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

public final class TripleImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView thirdText;

    /**
     * Filled by a lookup outside the labelled chain; the generic return is inferred as
     * AppCompatImageView, so another widget type under R.id.iv_gift throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivGift;

    /**
     * Parameters list the three images, then the three texts, then ivGift, matching the lookup
     * order in bind.
     */
    private TripleImageItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull AppCompatImageView ivGift) {
        this.ivGift = ivGift;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static TripleImageItemBinding bind(@NonNull View rootView) {
        // id holds the latest ID of the labelled chain and is what the shared message at the end
        // names.
        int id;
        missingId: {
            id = R.id.firstImage;
            // Images are looked up before texts, so a missing image is reported first; with
            // secondImage and firstText both absent, the message names secondImage.
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.secondImage;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.thirdImage;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = R.id.firstText;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = R.id.secondText;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = R.id.thirdText;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdText != null) {
                                    AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
                                    if (ivGift == null) {
                                        // Self-contained throw: id still holds R.id.thirdText here
                                        // and is not used for this message.
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_gift)));
                                    }

                                    return new TripleImageItemBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, firstText, secondText, thirdText, ivGift);
                                }
                            }
                        }
                    }
                }
            }
            // Reached on any null among the six pair views; if thirdText is absent, id is
            // R.id.thirdText, and the gift lookup never runs.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TripleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripleImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the root is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.triple_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
