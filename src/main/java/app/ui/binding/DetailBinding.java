/*
 * Gives typed access to the views of R.layout.detail: a ConstraintLayout root plus twenty-four
 * child views, each held in a public final field. Callers either call inflate, which inflates the
 * layout and passes the new root to bind, or call bind on a view already inflated from that
 * layout. bind looks up every child by id and throws NullPointerException naming the first id it
 * cannot find, so an instance exists only when all views were found. Fourteen views are found
 * through one nested chain that shares a single failure throw; the other ten each have their own
 * check, which runs after the chain succeeds.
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
import com.hoho.base.ui.widget.LiveBannerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DetailBinding implements ViewBinding {

    /**
     * Kept private and handed out only through getRoot; it is the very view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Filled from R.id.topLayout; the R.id.containerLayout id feeds layoutOne instead, so match
     * fields to the layout by id, not by field name.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Found under R.id.firstTitleView; secondTitleView likewise comes from R.id.secondTitleView.
     */
    @NonNull
    public final TextView firstTitleView;
    @NonNull
    public final TextView secondTitleView;
    /**
     * Found under R.id.detailRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Found under R.id.svgaView.
     */
    @NonNull
    public final AppSvgaImageViewV2 svgaView;
    /**
     * Found under R.id.titleView; textTwoView and textThreeView below come from R.id.subtitleView
     * and R.id.captionView.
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
     * Found under R.id.containerLayout.
     */
    @NonNull
    public final ConstraintLayout layoutOne;
    /**
     * Found under R.id.leftIconView; imageThreeView comes from R.id.rightIconView.
     */
    @NonNull
    public final AppCompatImageView imageTwoView;
    @NonNull
    public final AppCompatImageView imageThreeView;
    /**
     * Found under R.id.multiStateView.
     */
    @NonNull
    public final MultiStateView stateView;
    /**
     * Found under R.id.dividerView, the last lookup of the nested chain.
     */
    @NonNull
    public final View dividerView;

    /**
     * This field and those after it are looked up after the nested chain, each with its own null
     * check; this one comes from R.id.rank_user_decorate and is typed as a plain ImageView.
     */
    @NonNull
    public final android.widget.ImageView RankUserDecorate;

    /**
     * From R.id.red_rank_tv.
     */
    @NonNull
    public final AppCompatTextView RedRankTv;

    /**
     * From R.id.banner_layout.
     */
    @NonNull
    public final LiveBannerLayout bannerLayout;

    @NonNull
    public final AppCompatImageView circleImageView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivRule;

    /**
     * From R.id.refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * From R.id.tv_name; tvPoolCount and tvRankSeq follow from R.id.tv_pool_count and
     * R.id.tv_rank_seq.
     */
    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPoolCount;

    @NonNull
    public final AppCompatTextView tvRankSeq;

    /**
     * Private, so bind is the only source of instances and no field can start out null. Arguments
     * are positional and many share a type (TextView, AppCompatImageView, ConstraintLayout), so
     * reordering the parameters or the call in bind still compiles but wires views to the wrong
     * fields.
     */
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
    , @NonNull android.widget.ImageView RankUserDecorate, @NonNull AppCompatTextView RedRankTv, @NonNull LiveBannerLayout bannerLayout, @NonNull AppCompatImageView circleImageView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRule, @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPoolCount, @NonNull AppCompatTextView tvRankSeq) {
        // Assignment order has no effect: each final field is written exactly once, and no
        // assignment reads another field.
        this.tvRankSeq = tvRankSeq;
        this.tvPoolCount = tvPoolCount;
        this.tvName = tvName;
        this.refreshLayout = refreshLayout;
        this.ivRule = ivRule;
        this.ivIcon = ivIcon;
        this.circleImageView = circleImageView;
        this.bannerLayout = bannerLayout;
        this.RedRankTv = RedRankTv;
        this.RankUserDecorate = RankUserDecorate;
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
        // Returns the root passed to bind, so after inflate it is the freshly inflated view,
        // whether or not it was added to a parent.
        return rootLayout;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets parent build layout
        // params from the root's layout_ attributes without adding it; the add, when wanted,
        // happens explicitly below. With a null parent those attributes are not applied.
        final View root = inflater.inflate(R.layout.detail, parent, false);
        // attachToParent true requires a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional add, so if a view is missing the exception is thrown with
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Holds the id of the chain lookup now being tried; when a check fails, control drops out
        // of every enclosing block with id still naming that view, and the throw at the end
        // reports it.
        int id;
        id = R.id.topLayout;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when nothing matches.
        ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
        if (containerLayout != null) {
            id = R.id.firstTitleView;
            TextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
            if (firstTitleView != null) {
                id = R.id.secondTitleView;
                TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
                if (secondTitleView != null) {
                    id = R.id.detailRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.svgaView;
                        AppSvgaImageViewV2 svgaView = ViewBindings.findChildViewById(rootView, id);
                        if (svgaView != null) {
                            id = R.id.titleView;
                            TextView textOneView = ViewBindings.findChildViewById(rootView, id);
                            if (textOneView != null) {
                                id = R.id.subtitleView;
                                TextView textTwoView = ViewBindings.findChildViewById(rootView, id);
                                if (textTwoView != null) {
                                    id = R.id.imageOneView;
                                    AppCompatImageView imageOneView = ViewBindings.findChildViewById(rootView, id);
                                    if (imageOneView != null) {
                                        id = R.id.captionView;
                                        TextView textThreeView = ViewBindings.findChildViewById(rootView, id);
                                        if (textThreeView != null) {
                                            id = R.id.containerLayout;
                                            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutOne != null) {
                                                id = R.id.leftIconView;
                                                AppCompatImageView imageTwoView = ViewBindings.findChildViewById(rootView, id);
                                                if (imageTwoView != null) {
                                                    id = R.id.rightIconView;
                                                    AppCompatImageView imageThreeView = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageThreeView != null) {
                                                        id = R.id.multiStateView;
                                                        MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
                                                        if (stateView != null) {
                                                            id = R.id.dividerView;
                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerView != null) {
                                                                // The remaining ten lookups skip the id variable and
                                                                // throw at once with their own id. They run only
                                                                // when all fourteen chain lookups succeeded, so a
                                                                // layout lacking both R.id.dividerView and
                                                                // R.id.tv_name reports R.id.dividerView.
                                                                android.widget.ImageView RankUserDecorate = ViewBindings.findChildViewById(rootView, R.id.rank_user_decorate);
                                                                if (RankUserDecorate == null) {
                                                                    // getResourceName supplies the full resource name,
                                                                    // so the message identifies the view even though
                                                                    // this path never sets id.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rank_user_decorate)));
                                                                }

                                                                // These checks run in field declaration order, so
                                                                // the first missing view among the ten is the one
                                                                // reported.
                                                                AppCompatTextView RedRankTv = ViewBindings.findChildViewById(rootView, R.id.red_rank_tv);
                                                                if (RedRankTv == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.red_rank_tv)));
                                                                }

                                                                LiveBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, R.id.banner_layout);
                                                                if (bannerLayout == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_layout)));
                                                                }

                                                                AppCompatImageView circleImageView = ViewBindings.findChildViewById(rootView, R.id.circle_image_view);
                                                                if (circleImageView == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.circle_image_view)));
                                                                }

                                                                AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                                                                if (ivIcon == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_icon)));
                                                                }

                                                                AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, R.id.iv_rule);
                                                                if (ivRule == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_rule)));
                                                                }

                                                                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                                                                if (refreshLayout == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.refresh_layout)));
                                                                }

                                                                AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                if (tvName == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_name)));
                                                                }

                                                                AppCompatTextView tvPoolCount = ViewBindings.findChildViewById(rootView, R.id.tv_pool_count);
                                                                if (tvPoolCount == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_pool_count)));
                                                                }

                                                                AppCompatTextView tvRankSeq = ViewBindings.findChildViewById(rootView, R.id.tv_rank_seq);
                                                                if (tvRankSeq == null) {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_rank_seq)));
                                                                }

                                                                // The cast comes after all lookups; a root that is
                                                                // not a ConstraintLayout passes every null check and
                                                                // then fails here with ClassCastException instead of
                                                                // the missing-view message.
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
                                                                        dividerView, RankUserDecorate, RedRankTv, bannerLayout, circleImageView, ivIcon, ivRule, refreshLayout, tvName, tvPoolCount, tvRankSeq);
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
        // Reached only when a chain check fails. Example: if R.id.svgaView is absent, the four
        // earlier lookups pass, id is set to R.id.svgaView, its null check fails, and the message
        // is "Missing required view with ID: " followed by getResourceName's package:type/entry
        // form ending in id/svgaView.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
