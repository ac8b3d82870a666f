/*
 * Binds the detail header layout, a ConstraintLayout root with four AppCompatImageView children, a
 * title TextView, a subtitle TextView and a Guideline, and exposes each as a final field. inflate
 * creates the root from R.layout.detail_header and passes it to bind. bind looks up the seven
 * children one after another and stops at the first one it cannot find. Only when all seven are
 * present does it call the private constructor, so a returned binding never holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * 头部信息布局：四个图标、标题、副标题与参考线。
 */
public final class DetailHeaderBinding implements ViewBinding {

    /** 根布局。 */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Filled from detail_header_start_icon, the first view bind looks up.
     */
    @NonNull
    public final AppCompatImageView startIcon;

    /**
     * Filled from detail_header_end_icon; like every field here it is assigned once in the
     * constructor and never changes.
     */
    @NonNull
    public final AppCompatImageView endIcon;

    /** 标题。 */
    @NonNull
    public final TextView titleView;

    /** 副标题。 */
    @NonNull
    public final TextView subtitleView;

    /**
     * Filled from detail_header_badge_icon, the fifth lookup.
     */
    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * Filled from detail_header_action_icon, the sixth lookup, just before the guideline.
     */
    @NonNull
    public final AppCompatImageView actionIcon;

    /** 参考线。 */
    @NonNull
    public final Guideline guideline;

    private DetailHeaderBinding(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageView startIcon,
                               @NonNull AppCompatImageView endIcon,
                               @NonNull TextView titleView,
                               @NonNull TextView subtitleView,
                               @NonNull AppCompatImageView badgeIcon,
                               @NonNull AppCompatImageView actionIcon,
                               @NonNull Guideline guideline) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeIcon = badgeIcon;
        this.actionIcon = actionIcon;
        this.guideline = guideline;
    }

    /** 获取根布局。 */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** 将指定视图绑定为当前绑定对象。 */
    @NonNull
    public static DetailHeaderBinding bind(@NonNull View view) {
        // The nested checks run in field order: start icon, end icon, title, subtitle, badge,
        // action icon, guideline. Each step reassigns id before searching, so after a miss id
        // names the view that failed. If the title is missing, the message reports
        // detail_header_title and the later four lookups are skipped.
        // ViewBindings.findChildViewById searches below the given view, so the root's own id is
        // not considered.
        int id = R.id.detail_header_start_icon;
        AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (startIcon != null) {
            id = R.id.detail_header_end_icon;
            AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (endIcon != null) {
                id = R.id.detail_header_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.detail_header_subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        id = R.id.detail_header_badge_icon;
                        AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (badgeIcon != null) {
                            id = R.id.detail_header_action_icon;
                            AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (actionIcon != null) {
                                id = R.id.detail_header_guideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (guideline != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // lookups succeed. A root of another type fails with
                                    // ClassCastException rather than the missing-view message.
                                    return new DetailHeaderBinding((ConstraintLayout) view, startIcon, endIcon, titleView,
                                            subtitleView, badgeIcon, actionIcon, guideline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 通过 LayoutInflater 创建尚未附加到父容器的绑定对象。 */
    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** 通过 LayoutInflater 创建绑定对象，并根据 attachToParent 控制是否自动 attach。 */
    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed with attach set to false so it can still supply layout params for
        // the root, and attaching happens in the next step instead. attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
