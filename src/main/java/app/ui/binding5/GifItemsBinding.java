/*
 * Binds the gif_items layout by finding three GIFItemView children under a ConstraintLayout root
 * and keeping them with that root. Both inflate overloads end in bind, which throws on the first
 * absent id before any binding object exists, so a returned binding always holds three non-null
 * views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.module.live.ui.widget.gifView.GIFItemView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GifItemsBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GIFItemView firstGifView;

    @NonNull
    public final GIFItemView secondGifView;

    @NonNull
    public final GIFItemView thirdGifView;

    /**
     * Called only from bind, once all three lookups have returned views.
     */
    private GifItemsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull GIFItemView firstGifView, @NonNull GIFItemView secondGifView,
                                 @NonNull GIFItemView thirdGifView ) {
        this.rootView = rootView;
        this.firstGifView = firstGifView;
        this.secondGifView = secondGifView;
        this.thirdGifView = thirdGifView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GifItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params for the root, since attachToRoot is false; addView
     * attaches it afterwards when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static GifItemsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gif_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are searched below rootView only; a rootView that is not a ViewGroup fails at the
     * first lookup and is reported as gif_items_first_gif_view.
     */
    @NonNull
    public static GifItemsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.gif_items_first_gif_view;
            GIFItemView firstGifView = ViewBindings.findChildViewById(rootView, id);
            if (firstGifView == null) {
                break missingId;
            }

            id = R.id.gif_items_second_gif_view;
            GIFItemView secondGifView = ViewBindings.findChildViewById(rootView, id);
            if (secondGifView == null) {
                break missingId;
            }

            id = R.id.gif_items_third_gif_view;
            GIFItemView thirdGifView = ViewBindings.findChildViewById(rootView, id);
            if (thirdGifView == null) {
                break missingId;
            }


            // The root is cast only after the lookups, so a root of the wrong class surfaces as
            // ClassCastException only once every child was found.
            return new GifItemsBinding((ConstraintLayout) rootView, firstGifView, secondGifView, thirdGifView);
        }
        // If only the third view is absent, id here is gif_items_third_gif_view and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
