package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.MultiStateView;
import com.hoho.anim.view.AppSvgaImageViewV2;

import app.api.R2;

/**
 * Binds the detail layout. Several field names differ from the ids they hold, and some of those
 * ids are field names elsewhere. containerLayout holds topLayout while layoutOne holds
 * containerLayout, so match fields to the layout by the ids in bind, not by name.
 */
public final class DetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bound to the topLayout id, not containerLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView firstTitleView;
    @NonNull
    public final TextView secondTitleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppSvgaImageViewV2 svgaView;
    /**
     * textOneView, textTwoView and textThreeView hold the titleView, subtitleView and captionView
     * ids, the same ids SvgaListBinding binds to its like-named fields.
     */
    @NonNull
    public final TextView textOneView;
    @NonNull
    public final TextView textTwoView;
    @NonNull
    public final AppCompatImageView imageOneView;
    @NonNull
    public final TextView textThreeView;
    /**
     * Bound to the containerLayout id.
     */
    @NonNull
    public final ConstraintLayout layoutOne;
    /**
     * imageTwoView and imageThreeView hold the leftIconView and rightIconView ids. imageOneView
     * holds its own id.
     */
    @NonNull
    public final AppCompatImageView imageTwoView;
    @NonNull
    public final AppCompatImageView imageThreeView;
    /**
     * Bound to multiStateView, whereas SvgaListBinding and ListStateBinding look up stateView.
     */
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final View dividerView;

    private DetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView firstTitleView,
            @NonNull TextView secondTitleView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppSvgaImageViewV2 svgaView,
            @NonNull TextView textOneView,
            @NonNull TextView textTwoView,
            @NonNull AppCompatImageView imageOneView,
            @NonNull TextView textThreeView,
            @NonNull ConstraintLayout layoutOne,
            @NonNull AppCompatImageView imageTwoView,
            @NonNull AppCompatImageView imageThreeView,
            @NonNull MultiStateView stateView,
            @NonNull View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.firstTitleView = firstTitleView;
        this.secondTitleView = secondTitleView;
        this.recyclerView = recyclerView;
        this.svgaView = svgaView;
        this.textOneView = textOneView;
        this.textTwoView = textTwoView;
        this.imageOneView = imageOneView;
        this.textThreeView = textThreeView;
        this.layoutOne = layoutOne;
        this.imageTwoView = imageTwoView;
        this.imageThreeView = imageThreeView;
        this.stateView = stateView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root is returned. A given parent only supplies layout
        // params.
        final View root = inflater.inflate(R2.Layout2.detail, parent, false);
        // A true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the message names the first of the fourteen views that was
        // not found.
        int id;
        id = R2.Id.topLayout;
        ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
        if (containerLayout != null) {
            id = R2.Id.firstTitleView;
            TextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
            if (firstTitleView != null) {
                id = R2.Id.secondTitleView;
                TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
                if (secondTitleView != null) {
                    id = R2.Id.detailRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R2.Id.svgaView;
                        AppSvgaImageViewV2 svgaView = ViewBindings.findChildViewById(rootView, id);
                        if (svgaView != null) {
                            id = R2.Id.titleView;
                            TextView textOneView = ViewBindings.findChildViewById(rootView, id);
                            if (textOneView != null) {
                                id = R2.Id.subtitleView;
                                TextView textTwoView = ViewBindings.findChildViewById(rootView, id);
                                if (textTwoView != null) {
                                    id = R2.Id.imageOneView;
                                    AppCompatImageView imageOneView = ViewBindings.findChildViewById(rootView, id);
                                    if (imageOneView != null) {
                                        id = R2.Id.captionView;
                                        TextView textThreeView = ViewBindings.findChildViewById(rootView, id);
                                        if (textThreeView != null) {
                                            id = R2.Id.containerLayout;
                                            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutOne != null) {
                                                id = R2.Id.leftIconView;
                                                AppCompatImageView imageTwoView = ViewBindings.findChildViewById(rootView, id);
                                                if (imageTwoView != null) {
                                                    id = R2.Id.rightIconView;
                                                    AppCompatImageView imageThreeView = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageThreeView != null) {
                                                        id = R2.Id.multiStateView;
                                                        MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
                                                        if (stateView != null) {
                                                            id = R2.Id.dividerView;
                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerView != null) {
                                                                // Arguments must follow the constructor order. Five
                                                                // TextViews, three image views and two
                                                                // ConstraintLayouts share types, so a swap compiles
                                                                // but binds the wrong view. The cast throws
                                                                // ClassCastException if the root is not a
                                                                // ConstraintLayout.
                                                                return new DetailBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        containerLayout,
                                                                        firstTitleView,
                                                                        secondTitleView,
                                                                        recyclerView,
                                                                        svgaView,
                                                                        textOneView,
                                                                        textTwoView,
                                                                        imageOneView,
                                                                        textThreeView,
                                                                        layoutOne,
                                                                        imageTwoView,
                                                                        imageThreeView,
                                                                        stateView,
                                                                        dividerView);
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
                    }
                }
            }
        }
        // Reached on the first null lookup. Later views are never checked.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
