/*
 * Binds a ConstraintLayout root holding one sticker RecyclerView. With a single child there is no
 * labelled block. bind looks up the list and either wraps it with the root or throws a
 * NullPointerException naming the missing resource. Inflate builds the sticker layout and binds
 * its root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class StickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView stickerList;

    private StickerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView stickerList) {
        this.rootView = rootView;
        this.stickerList = stickerList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerBinding bind(@NonNull View rootView) {
        int id = R.id.sticker_recycler_view;
        RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
        if (stickerList == null) {
            // getResourceName turns the id into a name of the form package:type/entry, so the
            // message shows that name after the prefix instead of a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the list was found; the cast throws ClassCastException if the root is
        // not a ConstraintLayout.
        return new StickerBinding((ConstraintLayout) rootView, stickerList);
    }

    @NonNull
    public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the view joins it through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
