/*
 * Looks up the views of the detail_page layout once and holds them as typed fields, so callers
 * reach each child without searching the tree again. Callers either inflate the layout through one
 * of the inflate methods, which hand the new root to bind, or pass a root they already have
 * straight to bind. bind resolves every required ID in a fixed order and builds the object only
 * after all of them are found. The first absent ID ends the search and raises a
 * NullPointerException naming it. getRoot returns the ConstraintLayout that holds the whole tree.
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

public final class DetailPageBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached only through getRoot; bind casts whatever
     * view it is given to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatImageView iconFourth;

    /**
     * Field names here do not follow the ID names: this one is read from R.id.svga_image_view,
     * which has no detail_ prefix.
     */
    @NonNull
    public final AppSvgaImageViewV2 svgaFirst;

    /**
     * Declared as a plain TextView and read from R.id.text_first, so any TextView subclass
     * carrying that ID satisfies the lookup.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final AppSvgaImageViewV2 svgaSecond;

    @NonNull
    public final AppCompatImageView iconFifth;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final AppCompatTextView textThird;

    @NonNull
    public final AppSvgaImageViewV2 svgaThird;

    @NonNull
    public final AppCompatImageView iconSixth;

    @NonNull
    public final AppCompatTextView textFourth;

    @NonNull
    public final AppCompatTextView textFifth;

    @NonNull
    public final AppSvgaImageViewV2 svgaFourth;

    @NonNull
    public final AppCompatImageView iconSeventh;

    @NonNull
    public final AppCompatTextView textSixth;

    @NonNull
    public final AppCompatTextView textSeventh;

    @NonNull
    public final AppCompatImageView iconEighth;

    @NonNull
    public final AppCompatImageView iconNinth;

    @NonNull
    public final AppCompatImageView iconTenth;

    /**
     * Read from R.id.text_second, not from an ID named after eighth; renaming the field or the ID
     * means changing the matching lookup in bind.
     */
    @NonNull
    public final TextView textEighth;

    /**
     * Read from R.id.text_third, the ID that ListPageBinding places in its textThird field.
     */
    @NonNull
    public final TextView textNinth;

    @NonNull
    public final ConstraintLayout layoutThird;

    /**
     * Read from R.id.icon_first, while iconFirst comes from R.id.detail_icon_first, so the two
     * fields hold different views.
     */
    @NonNull
    public final AppCompatImageView iconEleventh;

    @NonNull
    public final ConstraintLayout layoutFourth;

    /**
     * Read from R.id.icon_second, a different ID from the R.id.detail_icon_second behind
     * iconSecond.
     */
    @NonNull
    public final AppCompatImageView iconTwelfth;

    @NonNull
    public final AppCompatTextView textTenth;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final AppCompatTextView textEleventh;

    @NonNull
    public final AppCompatTextView textTwelfth;

    /**
     * Typed as plain View, so a view of any class carrying R.id.divider_view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; each field is final and is set exactly once here.
     */
    private DetailPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond,
            @NonNull AppCompatImageView iconThird,
            @NonNull AppCompatImageView iconFourth,
            @NonNull AppSvgaImageViewV2 svgaFirst,
            @NonNull TextView textFirst,
            @NonNull AppSvgaImageViewV2 svgaSecond,
            @NonNull AppCompatImageView iconFifth,
            @NonNull AppCompatTextView textSecond,
            @NonNull AppCompatTextView textThird,
            @NonNull AppSvgaImageViewV2 svgaThird,
            @NonNull AppCompatImageView iconSixth,
            @NonNull AppCompatTextView textFourth,
            @NonNull AppCompatTextView textFifth,
            @NonNull AppSvgaImageViewV2 svgaFourth,
            @NonNull AppCompatImageView iconSeventh,
            @NonNull AppCompatTextView textSixth,
            @NonNull AppCompatTextView textSeventh,
            @NonNull AppCompatImageView iconEighth,
            @NonNull AppCompatImageView iconNinth,
            @NonNull AppCompatImageView iconTenth,
            @NonNull TextView textEighth,
            @NonNull TextView textNinth,
            @NonNull ConstraintLayout layoutThird,
            @NonNull AppCompatImageView iconEleventh,
            @NonNull ConstraintLayout layoutFourth,
            @NonNull AppCompatImageView iconTwelfth,
            @NonNull AppCompatTextView textTenth,
            @NonNull MultiStateView multiStateView,
            @NonNull AppCompatTextView textEleventh,
            @NonNull AppCompatTextView textTwelfth,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.svgaFirst = svgaFirst;
        this.textFirst = textFirst;
        this.svgaSecond = svgaSecond;
        this.iconFifth = iconFifth;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.svgaThird = svgaThird;
        this.iconSixth = iconSixth;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.svgaFourth = svgaFourth;
        this.iconSeventh = iconSeventh;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.layoutThird = layoutThird;
        this.iconEleventh = iconEleventh;
        this.layoutFourth = layoutFourth;
        this.iconTwelfth = iconTwelfth;
        this.textTenth = textTenth;
        this.multiStateView = multiStateView;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.dividerView = dividerView;
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout so callers can use it
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
     * parameters and the root is attached nowhere; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters for the root that fit that
     * parent's type. A true attachToParent with a null parent fails with a NullPointerException at
     * addView.
     */
    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of the new root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.detail_page, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, keeping the layout parameters set during
            // inflation.
            parent.addView(root);
        }
        // A missing ID surfaces here as a NullPointerException; if attachToParent was true, the
        // root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any root, including one inflated elsewhere, as long as it is a ConstraintLayout
     * with every ID below somewhere beneath it. Otherwise the cast or one of the lookups throws.
     */
    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was missing, and the error message reports that ID.
        int viewId;
        // A missing child view breaks out to the error below
        missingId: {
            // Lookups run in a fixed order and stop at the first absence: if container_layout and
            // header_layout were both missing, only container_layout would appear in the error.
            viewId = R.id.container_layout;
            // findChildViewById searches the views beneath rootView, not rootView itself. The
            // result is assigned to the declared type, so a view found under this ID but of an
            // unrelated class throws a ClassCastException instead of the missing-view error.
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (containerLayout == null) {
                break missingId;
            }

            viewId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (headerLayout == null) {
                break missingId;
            }

            viewId = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (footerLayout == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_first;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, viewId);
            if (iconFirst == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_second;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, viewId);
            if (iconSecond == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_third;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, viewId);
            if (iconThird == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_fourth;
            AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconFourth == null) {
                break missingId;
            }

            // This ID and text_first, text_second, text_third, icon_first and icon_second further
            // down are also read by ListPageBinding, but each lookup here only searches the tree
            // under this root.
            viewId = R.id.svga_image_view;
            AppSvgaImageViewV2 svgaFirst = ViewBindings.findChildViewById(rootView, viewId);
            if (svgaFirst == null) {
                break missingId;
            }

            viewId = R.id.text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, viewId);
            if (textFirst == null) {
                break missingId;
            }

            viewId = R.id.detail_svga_second;
            AppSvgaImageViewV2 svgaSecond = ViewBindings.findChildViewById(rootView, viewId);
            if (svgaSecond == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_fifth;
            AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconFifth == null) {
                break missingId;
            }

            viewId = R.id.detail_text_second;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, viewId);
            if (textSecond == null) {
                break missingId;
            }

            viewId = R.id.detail_text_third;
            AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, viewId);
            if (textThird == null) {
                break missingId;
            }

            viewId = R.id.detail_svga_third;
            AppSvgaImageViewV2 svgaThird = ViewBindings.findChildViewById(rootView, viewId);
            if (svgaThird == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_sixth;
            AppCompatImageView iconSixth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconSixth == null) {
                break missingId;
            }

            viewId = R.id.detail_text_fourth;
            AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, viewId);
            if (textFourth == null) {
                break missingId;
            }

            viewId = R.id.detail_text_fifth;
            AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, viewId);
            if (textFifth == null) {
                break missingId;
            }

            viewId = R.id.detail_svga_fourth;
            AppSvgaImageViewV2 svgaFourth = ViewBindings.findChildViewById(rootView, viewId);
            if (svgaFourth == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_seventh;
            AppCompatImageView iconSeventh = ViewBindings.findChildViewById(rootView, viewId);
            if (iconSeventh == null) {
                break missingId;
            }

            viewId = R.id.detail_text_sixth;
            AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, viewId);
            if (textSixth == null) {
                break missingId;
            }

            viewId = R.id.detail_text_seventh;
            AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, viewId);
            if (textSeventh == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_eighth;
            AppCompatImageView iconEighth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconEighth == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_ninth;
            AppCompatImageView iconNinth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconNinth == null) {
                break missingId;
            }

            viewId = R.id.detail_icon_tenth;
            AppCompatImageView iconTenth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconTenth == null) {
                break missingId;
            }

            viewId = R.id.text_second;
            TextView textEighth = ViewBindings.findChildViewById(rootView, viewId);
            if (textEighth == null) {
                break missingId;
            }

            viewId = R.id.text_third;
            TextView textNinth = ViewBindings.findChildViewById(rootView, viewId);
            if (textNinth == null) {
                break missingId;
            }

            viewId = R.id.detail_layout_third;
            ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutThird == null) {
                break missingId;
            }

            viewId = R.id.icon_first;
            AppCompatImageView iconEleventh = ViewBindings.findChildViewById(rootView, viewId);
            if (iconEleventh == null) {
                break missingId;
            }

            viewId = R.id.detail_layout_fourth;
            ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutFourth == null) {
                break missingId;
            }

            viewId = R.id.icon_second;
            AppCompatImageView iconTwelfth = ViewBindings.findChildViewById(rootView, viewId);
            if (iconTwelfth == null) {
                break missingId;
            }

            viewId = R.id.detail_text_tenth;
            AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, viewId);
            if (textTenth == null) {
                break missingId;
            }

            viewId = R.id.multi_state_view;
            MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, viewId);
            if (multiStateView == null) {
                break missingId;
            }

            viewId = R.id.detail_text_eleventh;
            AppCompatTextView textEleventh = ViewBindings.findChildViewById(rootView, viewId);
            if (textEleventh == null) {
                break missingId;
            }

            viewId = R.id.detail_text_twelfth;
            AppCompatTextView textTwelfth = ViewBindings.findChildViewById(rootView, viewId);
            if (textTwelfth == null) {
                break missingId;
            }

            viewId = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only after all 36 lookups succeed. The cast throws a ClassCastException if
            // the layout's root is of another class. Arguments pass by position, so swapping two
            // of the same type would still compile but put views in the wrong fields.
            return new DetailPageBinding((ConstraintLayout) rootView, containerLayout, recyclerView,
                    headerLayout, footerLayout, iconFirst, iconSecond, iconThird, iconFourth,
                    svgaFirst, textFirst, svgaSecond, iconFifth, textSecond, textThird, svgaThird,
                    iconSixth, textFourth, textFifth, svgaFourth, iconSeventh, textSixth,
                    textSeventh, iconEighth, iconNinth, iconTenth, textEighth, textNinth,
                    layoutThird, iconEleventh, layoutFourth, iconTwelfth, textTenth, multiStateView,
                    textEleventh, textTwelfth, dividerView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, for example
        // one ending in id/header_layout, so the message names the layout entry rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The caller gets the exception and no binding; no object exists with only some fields
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
