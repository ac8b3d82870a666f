package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binds an item holding a RecyclerView, three texts and three images. The ID names use a
 * "recycler" prefix that most fields lack.
 */
public final class RecyclerItemBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootLayout;

    @e0_2
    public final ImageView closeImage;

    @e0_2
    public final TextView firstText;

    @e0_2
    public final ImageView leftImage;

    @e0_2
    public final RecyclerView recyclerView;

    @e0_2
    public final ImageView rightImage;

    @e0_2
    public final TextView secondText;

    @e0_2
    public final TextView thirdText;

    /**
     * closeImage comes last, after the texts. With three ImageView arguments, a reordered call
     * compiles but mis-wires the fields.
     */
    private RecyclerItemBinding(@e0_2 ConstraintLayout rootLayout,
            @e0_2 ImageView leftImage,
            @e0_2 ImageView rightImage,
            @e0_2 RecyclerView recyclerView,
            @e0_2 TextView firstText,
            @e0_2 TextView secondText,
            @e0_2 TextView thirdText,
            @e0_2 ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.closeImage = closeImage;
    }

    @e0_2
    public static RecyclerItemBinding bind(@e0_2 View rootView) {
        // Holds the current lookup's ID, so the thrown message names the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order. Only the first missing view in this sequence is
            // reported.
            id = ResourceIds.Id.recyclerLeftImage;
            ImageView leftImage = (ImageView) d_2.a(rootView, id);
            if (leftImage != null) {
                id = ResourceIds.Id.recyclerRightImage;
                ImageView rightImage = (ImageView) d_2.a(rootView, id);
                if (rightImage != null) {
                    id = ResourceIds.Id.recyclerView;
                    // The view under this ID must be an androidx RecyclerView, or the cast throws
                    // ClassCastException.
                    RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
                    if (recyclerView != null) {
                        id = ResourceIds.Id.recyclerFirstText;
                        TextView firstText = (TextView) d_2.a(rootView, id);
                        if (firstText != null) {
                            id = ResourceIds.Id.recyclerSecondText;
                            TextView secondText = (TextView) d_2.a(rootView, id);
                            if (secondText != null) {
                                id = ResourceIds.Id.recyclerThirdText;
                                TextView thirdText = (TextView) d_2.a(rootView, id);
                                if (thirdText != null) {
                                    id = ResourceIds.Id.closeImage;
                                    ImageView closeImage = (ImageView) d_2.a(rootView, id);
                                    if (closeImage != null) {
                                        // The root is cast only after all seven children are
                                        // found.
                                        return new RecyclerItemBinding((ConstraintLayout) rootView, leftImage, rightImage, recyclerView, firstText, secondText, thirdText, closeImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static RecyclerItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static RecyclerItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so bind receives the layout root and not parent.
        View root = inflater.inflate(ResourceIds.Layout2.recyclerItem, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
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
