/*
 * Binds the recycler3 layout, a ConstraintLayout holding a RecyclerView, three ImageViews, a
 * ShapeView and two text views, to typed fields. inflate creates the view tree and forwards the
 * root to bind. bind resolves the seven children by ID and calls the private constructor only when
 * every one is found, so callers can use any field without a null check.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeView;

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class RecyclerBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView footerView;

    /**
     * Looked up under R.id.list_image_first, not image_first; the same list_ prefix applies to
     * imageSecond and imageThird.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A plain TextView found under tv_empty; emptyText below is a separate AppCompatTextView found
     * under empty_text, so the layout must contain both.
     */
    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Parameter order differs from field order: footerView and emptyText come after tvEmpty,
     * matching the lookup order in bind.
     */
    private RecyclerBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty,
            @NonNull ShapeView footerView, @NonNull AppCompatTextView emptyText) {
        this.emptyText = emptyText;
        this.rootView = rootView;
        this.footerView = footerView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.recycler3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding3 bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // For example, with the RecyclerView missing, id holds R.id.recycler_view at the break,
        // the message names recycler_view, and the last three children are never looked up.
        missingId: {
            id = R.id.list_image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.list_image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.list_image_third;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.footer_view;
            ShapeView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new RecyclerBinding3((ConstraintLayout) rootView, imageFirst, imageSecond,
                    imageThird, recyclerView, tvEmpty, footerView, emptyText);
        }
        // Only reached through a break, so id is an ID that was just looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
