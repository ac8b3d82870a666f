/*
 * Binds the gif_triple layout, a ConstraintLayout root holding six GifView children, and exposes
 * each one as a public final field. bind looks them up in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The inflate overloads only
 * inflate the layout and delegate to bind.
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

import com.module.live.ui.widget.gifView.GifView;

import com.jalvedex.R;

public final class GifTripleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final GifView firstGif;

    @NonNull
    public final GifView secondGif;

    @NonNull
    public final GifView thirdGif;

    /**
     * GifViewOne, GifViewThree and GifViewTow come from the ids gif_view_one, gif_view_three and
     * gif_view_tow. They are looked up separately from firstGif, secondGif and thirdGif, which use
     * their own ids.
     */
    @NonNull
    public final GifView GifViewOne;

    @NonNull
    public final GifView GifViewThree;

    @NonNull
    public final GifView GifViewTow;

    /**
     * The constructor assigns fields in a different order from its parameter list. The call in
     * bind must follow the parameter order, not the assignment order.
     */
    private GifTripleBinding(@NonNull ConstraintLayout root, @NonNull GifView firstGif, @NonNull GifView secondGif, @NonNull GifView thirdGif, @NonNull GifView GifViewOne, @NonNull GifView GifViewThree, @NonNull GifView GifViewTow) {
        this.GifViewTow = GifViewTow;
        this.GifViewThree = GifViewThree;
        this.GifViewOne = GifViewOne;
        this.root = root;
        this.firstGif = firstGif;
        this.secondGif = secondGif;
        this.thirdGif = thirdGif;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GifTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gif_triple, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GifTripleBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            GifView firstGif = ViewBindings.findChildViewById(rootView, R.id.firstGif);
            if (firstGif == null) {
                id = R.id.firstGif;
                break missingId;
            }
            GifView secondGif = ViewBindings.findChildViewById(rootView, R.id.secondGif);
            if (secondGif == null) {
                id = R.id.secondGif;
                break missingId;
            }
            GifView thirdGif = ViewBindings.findChildViewById(rootView, R.id.thirdGif);
            if (thirdGif == null) {
                id = R.id.thirdGif;
                break missingId;
            }
            // From here on, id is set before each lookup rather than after a miss. On a break it
            // already holds the id of the view that was not found, so the message below gets the
            // same value either way.
            id = R.id.gif_view_one;
            GifView GifViewOne = ViewBindings.findChildViewById(rootView, id);
            if (GifViewOne == null) {
                break missingId;
            }

            id = R.id.gif_view_three;
            GifView GifViewThree = ViewBindings.findChildViewById(rootView, id);
            if (GifViewThree == null) {
                break missingId;
            }

            id = R.id.gif_view_tow;
            GifView GifViewTow = ViewBindings.findChildViewById(rootView, id);
            if (GifViewTow == null) {
                break missingId;
            }

            return new GifTripleBinding((ConstraintLayout) rootView, firstGif, secondGif, thirdGif, GifViewOne, GifViewThree, GifViewTow);
        }
        // This is reached only through a break, since the success path returns inside the block.
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
