/*
 * Gives typed access to R.layout.svga_list: a ConstraintLayout root plus fourteen child views,
 * among them a RecyclerView, an AppSvgaImageViewV2, three TextViews, a MultiStateView and several
 * image views. inflate inflates the layout and passes the root to bind. bind finds ten views
 * through a nested chain with one shared failure throw, then four more with their own checks. It
 * throws NullPointerException naming the first missing id, so a built instance has every field
 * set.
 */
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

import com.jalvedex.R;
import androidx.appcompat.widget.AppCompatTextView;

public final class SvgaListBinding implements ViewBinding {

    /**
     * Private and returned only by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppSvgaImageViewV2 svgaView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatImageView leftIconView;
    @NonNull
    public final AppCompatImageView rightIconView;
    @NonNull
    public final MultiStateView stateView;
    /**
     * Typed as plain View; found under R.id.dividerView, the last lookup of the nested chain.
     */
    @NonNull
    public final View dividerView;

    /**
     * This field and the three after it are looked up only after the chain succeeds, each with its
     * own check; this one comes from R.id.rank_user_decorate and is typed as a plain ImageView.
     */
    @NonNull
    public final android.widget.ImageView RankUserDecorate;

    /**
     * From R.id.red_rank_tv.
     */
    @NonNull
    public final AppCompatTextView RedRankTv;

    /**
     * From R.id.circle_image_view; ivIcon comes from R.id.iv_icon.
     */
    @NonNull
    public final AppCompatImageView circleImageView;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Private, so bind alone builds instances. Arguments are positional and several share a type
     * (TextView, AppCompatImageView, ConstraintLayout), so misordering them still compiles but
     * binds views to the wrong fields.
     */
    private SvgaListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AppSvgaImageViewV2 svgaView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView captionView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull AppCompatImageView leftIconView,
            @NonNull AppCompatImageView rightIconView,
            @NonNull MultiStateView stateView,
            @NonNull View dividerView
    , @NonNull android.widget.ImageView RankUserDecorate, @NonNull AppCompatTextView RedRankTv, @NonNull AppCompatImageView circleImageView, @NonNull AppCompatImageView ivIcon) {
        // Assignment order has no effect, since each final field is written once and no assignment
        // reads another field.
        this.ivIcon = ivIcon;
        this.circleImageView = circleImageView;
        this.RedRankTv = RedRankTv;
        this.RankUserDecorate = RankUserDecorate;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.svgaView = svgaView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.containerLayout = containerLayout;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.stateView = stateView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SvgaListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it build layout params from the root's
        // layout_ attributes without adding it. attachToParent true with a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.svga_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional add, so a missing view throws with root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static SvgaListBinding bind(@NonNull View rootView) {
        // id holds the chain lookup being tried, from R.id.recyclerView through R.id.dividerView.
        // A failing check exits every enclosing block with id unchanged, and the throw at the end
        // reports that id.
        int id;
        id = R.id.recyclerView;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when nothing matches.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.svgaView;
            AppSvgaImageViewV2 svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.subtitleView;
                    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        id = R.id.captionView;
                        TextView captionView = ViewBindings.findChildViewById(rootView, id);
                        if (captionView != null) {
                            id = R.id.containerLayout;
                            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (containerLayout != null) {
                                id = R.id.leftIconView;
                                AppCompatImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
                                if (leftIconView != null) {
                                    id = R.id.rightIconView;
                                    AppCompatImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
                                    if (rightIconView != null) {
                                        id = R.id.stateView;
                                        MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
                                        if (stateView != null) {
                                            id = R.id.dividerView;
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                // These four lookups bypass id and throw at once
                                                // with their own id. They run only after all ten
                                                // chain lookups succeeded, so a layout lacking both
                                                // R.id.stateView and R.id.iv_icon reports
                                                // R.id.stateView.
                                                android.widget.ImageView RankUserDecorate = ViewBindings.findChildViewById(rootView, R.id.rank_user_decorate);
                                                if (RankUserDecorate == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rank_user_decorate)));
                                                }

                                                AppCompatTextView RedRankTv = ViewBindings.findChildViewById(rootView, R.id.red_rank_tv);
                                                if (RedRankTv == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.red_rank_tv)));
                                                }

                                                AppCompatImageView circleImageView = ViewBindings.findChildViewById(rootView, R.id.circle_image_view);
                                                if (circleImageView == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.circle_image_view)));
                                                }

                                                AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                                                if (ivIcon == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_icon)));
                                                }

                                                // The cast follows every lookup; a root that is not
                                                // a ConstraintLayout passes all null checks and then
                                                // fails here with ClassCastException.
                                                return new SvgaListBinding(
                                                        (ConstraintLayout) rootView,
                                                        recyclerView,
                                                        svgaView,
                                                        titleView,
                                                        subtitleView,
                                                        captionView,
                                                        containerLayout,
                                                        leftIconView,
                                                        rightIconView,
                                                        stateView,
                                                        dividerView, RankUserDecorate, RedRankTv, circleImageView, ivIcon);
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
        // Reached only when a chain check fails. Example: if R.id.captionView is absent, the four
        // earlier lookups pass, id becomes R.id.captionView, and the message ends with that id's
        // full resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
