package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binds three image/text pairs. Fields are matched by ID, not by position in the layout.
 */
public final class TripleImageItemBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootLayout;

    @e0_2
    public final ImageView firstImage;

    @e0_2
    public final TextView firstText;

    @e0_2
    public final ImageView secondImage;

    @e0_2
    public final TextView secondText;

    @e0_2
    public final ImageView thirdImage;

    @e0_2
    public final TextView thirdText;

    /**
     * Arguments take all three images first, then all three texts. Each group shares a type, so a
     * misordered call compiles and swaps views.
     */
    private TripleImageItemBinding(@e0_2 ConstraintLayout rootLayout,
            @e0_2 ImageView firstImage,
            @e0_2 ImageView secondImage,
            @e0_2 ImageView thirdImage,
            @e0_2 TextView firstText,
            @e0_2 TextView secondText,
            @e0_2 TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @e0_2
    public static TripleImageItemBinding bind(@e0_2 View rootView) {
        // Updated before each lookup, so the exception names the view that came back null.
        int id;
        missingId: {
            // All images are looked up before any text. With several views missing, the earliest
            // in this order is the one reported.
            id = ResourceIds.Id.firstImage;
            ImageView firstImage = (ImageView) d_2.a(rootView, id);
            if (firstImage != null) {
                id = ResourceIds.Id.secondImage;
                ImageView secondImage = (ImageView) d_2.a(rootView, id);
                if (secondImage != null) {
                    id = ResourceIds.Id.thirdImage;
                    ImageView thirdImage = (ImageView) d_2.a(rootView, id);
                    if (thirdImage != null) {
                        id = ResourceIds.Id.firstText;
                        TextView firstText = (TextView) d_2.a(rootView, id);
                        if (firstText != null) {
                            id = ResourceIds.Id.secondText;
                            TextView secondText = (TextView) d_2.a(rootView, id);
                            if (secondText != null) {
                                id = ResourceIds.Id.thirdText;
                                TextView thirdText = (TextView) d_2.a(rootView, id);
                                if (thirdText != null) {
                                    // The root is cast last. A root that is not a ConstraintLayout
                                    // throws ClassCastException even when every child exists.
                                    return new TripleImageItemBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, firstText, secondText, thirdText);
                                }
                            }
                        }
                    }
                }
            }
            // Control reaches here only after a null lookup.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static TripleImageItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static TripleImageItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root's layout params come from parent when one is
        // given.
        View root = inflater.inflate(ResourceIds.Layout2.tripleImageItem, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @e0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
