/*
 * Binds the refresh_list layout, a ConstraintLayout screen with a title, a multi-state container,
 * a pull-to-refresh layout, two RecyclerViews, a subtitle, an icon and a shape-styled action
 * button. bind resolves all eight children in a fixed nested order and throws as soon as one is
 * missing. The root is cast only after all eight are found. The inflate overloads inflate the
 * layout detached, optionally attach it to a parent, and pass the root to bind. Every public field
 * is therefore non-null once a binding exists.
 */
package app.binding2;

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

import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * MultiStateView and SmartRefreshLayout are separate required children, each resolved by its
     * own id.
     */
    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * listView and secondList are both RecyclerViews; they are told apart only by their ids,
     * refresh_list_list and refresh_list_second_list.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Declared as ShapeTextView, so the view with id refresh_list_action must be that type or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final ShapeTextView actionButton;

    private RefreshListBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView, @NonNull RecyclerView secondList, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull ShapeTextView actionButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.multiStateView = multiStateView;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.secondList = secondList;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Eight lookups run in this order: title, state, refresh, list, second list, subtitle,
        // icon, action. id is updated before each one. If the third lookup (refresh) returns null,
        // id is R.id.refresh_list_refresh and the remaining five lookups are skipped.
        int id = R.id.refresh_list_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.refresh_list_state;
            MultiStateView multiStateView = (MultiStateView) ViewBindings.findChildViewById(rootView, id);
            if (multiStateView != null) {
                id = R.id.refresh_list_refresh;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.refresh_list_list;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (listView != null) {
                        id = R.id.refresh_list_second_list;
                        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (secondList != null) {
                            id = R.id.refresh_list_subtitle;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = R.id.refresh_list_icon;
                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = R.id.refresh_list_action;
                                    ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        // Reached only when all eight lookups succeed; this is the
                                        // only place the root is cast to ConstraintLayout.
                                        return new RefreshListBinding((ConstraintLayout) rootView, titleText, multiStateView, refreshLayout, listView, secondList, subtitleText, iconImage, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure exit for every nested branch. The resource name of the last id tried
        // becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which bind
        // casts to ConstraintLayout; attaching to parent is a separate step.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
