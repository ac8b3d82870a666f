/*
 * Finds the eleven required child views of the list_page layout once and keeps them in typed
 * public fields. The inflate methods build that layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind checks each ID in turn and creates the object
 * only when all are present. Otherwise it throws a NullPointerException naming the first ID it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.MultiStateView;
import com.hoho.anim.view.AppSvgaImageViewV2;

import com.jalvedex.R;

public final class ListPageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind requires the root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppSvgaImageViewV2 svgaImageView;

    /**
     * The three TextView fields are typed as the base class, so AppCompat or other subclasses with
     * these IDs also match.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatTextView textFourth;

    @NonNull
    public final MultiStateView multiStateView;

    /**
     * Plain View type, so only the ID matters for this lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Only bind calls this, after checking that every argument is non-null.
     */
    private ListPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppSvgaImageViewV2 svgaImageView,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond,
            @NonNull AppCompatTextView textFourth,
            @NonNull MultiStateView multiStateView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.svgaImageView = svgaImageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.textFourth = textFourth;
        this.multiStateView = multiStateView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so no container supplies layout parameters
     * and nothing is attached.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            // Attaching before bind means a root with a missing ID is already in parent when bind
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root with all eleven IDs below it; it builds nothing until every
     * lookup has succeeded.
     */
    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so its value at a break is the ID that came back null.
        int viewId;
        // A missing child view breaks out to the error below
        missingId: {
            // Order decides which ID is reported: with both recycler_view and divider_view absent,
            // the message names recycler_view.
            viewId = R.id.recycler_view;
            // The generic result is assigned to the declared field type, so a view of the wrong
            // class under this ID throws a ClassCastException rather than reaching the null check.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout == null) {
                break missingId;
            }

            viewId = R.id.svga_image_view;
            AppSvgaImageViewV2 svgaImageView = ViewBindings.findChildViewById(rootView, viewId);
            if (svgaImageView == null) {
                break missingId;
            }

            viewId = R.id.text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, viewId);
            if (textFirst == null) {
                break missingId;
            }

            viewId = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, viewId);
            if (textSecond == null) {
                break missingId;
            }

            viewId = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, viewId);
            if (textThird == null) {
                break missingId;
            }

            viewId = R.id.icon_first;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, viewId);
            if (iconFirst == null) {
                break missingId;
            }

            viewId = R.id.icon_second;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, viewId);
            if (iconSecond == null) {
                break missingId;
            }

            viewId = R.id.text_fourth;
            AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, viewId);
            if (textFourth == null) {
                break missingId;
            }

            viewId = R.id.multi_state_view;
            MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, viewId);
            if (multiStateView == null) {
                break missingId;
            }

            viewId = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerView == null) {
                break missingId;
            }

            // Positional arguments: the order must match the constructor's parameters, since
            // several share the TextView type and a swap would still compile.
            return new ListPageBinding((ConstraintLayout) rootView, recyclerView, contentLayout,
                    svgaImageView, textFirst, textSecond, textThird, iconFirst, iconSecond,
                    textFourth, multiStateView, dividerView);
        }
        // Converts the integer ID into its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Signals the missing view with a NullPointerException; the caller never receives a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
