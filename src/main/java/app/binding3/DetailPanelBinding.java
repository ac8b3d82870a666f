/*
 * Wraps the detail_panel_app_binding3 layout: a header, two shape buttons, three icons, a list, an
 * arrow, three texts, a divider and a user cover image. inflateAttached inflates the layout,
 * attaches it by hand when asked and delegates to bind. bind checks thirteen child ids in turn and
 * throws a NullPointerException naming the first missing one. contentLayout is not looked up; it
 * is the root itself, so contentLayout and getRoot refer to the same ConstraintLayout. The
 * constructor only copies references, and every lookup happens in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.widget.TriangleView;

import com.jalvedex.R;

/** Generated Binding for {@code detail_panel}. */
public final class DetailPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView headerView;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final RecyclerView listView;

    /**
     * Holds the same object as rootView, so changes made through either field act on the panel's
     * root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as a plain View, so any widget that carries the divider id satisfies bind.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TriangleView arrowView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Looked up last in bind and required like every other child.
     */
    @NonNull
    public final AppCompatImageView ivUserCover;

    /**
     * Takes fifteen parameters in an order that differs from the fields. The three icons are
     * adjacent AppCompatImageView parameters and the three texts adjacent TextView ones, so a
     * mixed-up call still compiles and crosses fields silently.
     */
    private DetailPanelBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeView headerView, @NonNull final ShapeTextView primaryButton,
            @NonNull final ShapeTextView secondaryButton,
            @NonNull final ConstraintLayout contentLayout, @NonNull final View dividerView,
            @NonNull final AppCompatImageView closeIcon, @NonNull final AppCompatImageView menuIcon,
            @NonNull final AppCompatImageView shareIcon, @NonNull final RecyclerView listView,
            @NonNull final TriangleView arrowView, @NonNull final TextView titleText,
            @NonNull final TextView subtitleText, @NonNull final TextView footerText, @NonNull AppCompatImageView ivUserCover) {
        // Assignment order here has no effect, because every field is final and set exactly once.
        this.ivUserCover = ivUserCover;
        this.rootView = rootView;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.arrowView = arrowView;
        this.listView = listView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull final LayoutInflater inflater) {
        return DetailPanelBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflateAttached(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        final int resourceId = R.layout.detail_panel_app_binding3;
        // Passing root with attachToRoot false returns the layout's own root and still lets root
        // generate matching LayoutParams for it.
        final View rootView = inflater.inflate(resourceId, root, false);
        // root must be non-null whenever attachToRoot is true, since addView is called on it.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull final View rootView) {
        final ShapeView headerView;
        final ShapeTextView primaryButton;
        final ShapeTextView secondaryButton;
        final AppCompatImageView closeIcon;
        final AppCompatImageView menuIcon;
        final AppCompatImageView shareIcon;
        final View dividerView;
        final ConstraintLayout contentLayout;
        final TriangleView arrowView;
        final RecyclerView listView;
        final TextView titleText;
        final TextView subtitleText;
        final TextView footerText;
        final int headerViewId = R.id.panel_header_view;
        // findChildViewById searches only below rootView and yields null on a miss, and the check
        // turns that null into the exception.
        headerView = ViewBindings.findChildViewById(rootView, headerViewId);
        if (headerView == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            final String missingId = rootView.getResources().getResourceName(headerViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int primaryButtonId = R.id.panel_primary_button;
        primaryButton = ViewBindings.findChildViewById(rootView, primaryButtonId);
        if (primaryButton == null) {
            final String missingId = rootView.getResources().getResourceName(primaryButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int secondaryButtonId = R.id.panel_secondary_button;
        secondaryButton = ViewBindings.findChildViewById(rootView, secondaryButtonId);
        if (secondaryButton == null) {
            final String missingId = rootView.getResources().getResourceName(secondaryButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The content layout is the root view itself.
        contentLayout = (ConstraintLayout) rootView;
        final int dividerViewId = R.id.panel_divider_view;
        dividerView = ViewBindings.findChildViewById(rootView, dividerViewId);
        if (dividerView == null) {
            final String missingId = rootView.getResources().getResourceName(dividerViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int closeIconId = R.id.panel_close_icon;
        closeIcon = ViewBindings.findChildViewById(rootView, closeIconId);
        if (closeIcon == null) {
            final String missingId = rootView.getResources().getResourceName(closeIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int menuIconId = R.id.panel_menu_icon;
        menuIcon = ViewBindings.findChildViewById(rootView, menuIconId);
        if (menuIcon == null) {
            final String missingId = rootView.getResources().getResourceName(menuIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int shareIconId = R.id.panel_share_icon;
        shareIcon = ViewBindings.findChildViewById(rootView, shareIconId);
        if (shareIcon == null) {
            final String missingId = rootView.getResources().getResourceName(shareIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int listViewId = R.id.panel_list_view;
        listView = ViewBindings.findChildViewById(rootView, listViewId);
        if (listView == null) {
            final String missingId = rootView.getResources().getResourceName(listViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int arrowViewId = R.id.panel_arrow_view;
        arrowView = ViewBindings.findChildViewById(rootView, arrowViewId);
        if (arrowView == null) {
            final String missingId = rootView.getResources().getResourceName(arrowViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int titleTextId = R.id.panel_title_text;
        titleText = ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText == null) {
            final String missingId = rootView.getResources().getResourceName(titleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int subtitleTextId = R.id.panel_subtitle_text;
        subtitleText = ViewBindings.findChildViewById(rootView, subtitleTextId);
        if (subtitleText == null) {
            final String missingId = rootView.getResources().getResourceName(subtitleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final int footerTextId = R.id.panel_footer_text;
        footerText = ViewBindings.findChildViewById(rootView, footerTextId);
        if (footerText == null) {
            final String missingId = rootView.getResources().getResourceName(footerTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Here the id is written inline rather than through a local, but the behaviour is the
        // same: a missing view throws with its resource name.
        AppCompatImageView ivUserCover = ViewBindings.findChildViewById(rootView, R.id.iv_user_cover);
        if (ivUserCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_user_cover)));
        }

        // The same root reference is passed as both rootView and contentLayout.
        return new DetailPanelBinding((ConstraintLayout) rootView, headerView, primaryButton,
                secondaryButton, contentLayout, dividerView, closeIcon, menuIcon, shareIcon,
                listView, arrowView, titleText, subtitleText, footerText, ivUserCover);
    }
}
