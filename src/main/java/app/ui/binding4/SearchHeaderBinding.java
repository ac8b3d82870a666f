/*
 * Binds the search_header layout, exposing seventeen required child views and a ConstraintLayout
 * root. inflate inflates the layout and passes the root to bind. bind resolves ten views in a
 * nested chain that shares one final throw, then seven more that each throw with their own
 * message. Any missing view or mismatched type stops the bind, so the layout and this class must
 * change together. The private constructor only stores the views, and the final fields never
 * change afterwards.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.base.ui.widget.CenterTextView;
import com.hoho.base.ui.widget.ClearEditText;
import com.hoho.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public final class SearchHeaderBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by R.id.guideline; a ConstraintLayout Guideline positions constraints and is not
     * drawn.
     */
    @androidx.annotation.NonNull
    public final Guideline searchGuideline;

    /**
     * Looked up by R.id.search_icon.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView searchLeftIcon;

    /**
     * Looked up by R.id.search_background.
     */
    @androidx.annotation.NonNull
    public final ShapeView searchSearchBackground;

    /**
     * Looked up by R.id.search_left_button.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView searchLeftButton;

    /**
     * Looked up by R.id.search_divider.
     */
    @androidx.annotation.NonNull
    public final ShapeView searchTopLine;

    /**
     * Looked up by R.id.search_edit and typed as the project's ClearEditText, so the layout must
     * use that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final ClearEditText searchEditText;

    /**
     * Looked up by R.id.label_text.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView searchLabelText;

    /**
     * Looked up by R.id.right_button.
     */
    @androidx.annotation.NonNull
    public final ShapeTextView searchRightButton;

    /**
     * Looked up by R.id.sub_text.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView searchErrorText;

    /**
     * Looked up by R.id.center_text and typed as the project's CenterTextView.
     */
    @androidx.annotation.NonNull
    public final CenterTextView searchCenterText;

    /**
     * Looked up by R.id.action_button as an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView actionButton;

    /**
     * Looked up by R.id.vip_vs as a plain View.
     */
    @NonNull
    public final View divider;

    /**
     * Looked up by R.id.empty_text.
     */
    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Looked up by R.id.iv_country.
     */
    @NonNull
    public final AppCompatImageView ivCountry;

    /**
     * Looked up by R.id.app_empty.
     */
    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Looked up by R.id.sv_name.
     */
    @NonNull
    public final AppCompatEditText svName;

    /**
     * Looked up by R.id.tv_country.
     */
    @NonNull
    public final AppCompatTextView tvCountry;

    /**
     * The ten chained views come first, then the seven separately checked ones, in the same order
     * in which bind passes them.
     */
    private SearchHeaderBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Guideline searchGuideline,
            @androidx.annotation.NonNull AppCompatImageView searchLeftIcon,
            @androidx.annotation.NonNull ShapeView searchSearchBackground,
            @androidx.annotation.NonNull ShapeTextView searchLeftButton,
            @androidx.annotation.NonNull ShapeView searchTopLine,
            @androidx.annotation.NonNull ClearEditText searchEditText,
            @androidx.annotation.NonNull AppCompatTextView searchLabelText,
            @androidx.annotation.NonNull ShapeTextView searchRightButton,
            @androidx.annotation.NonNull AppCompatTextView searchErrorText,
            @androidx.annotation.NonNull CenterTextView searchCenterText
    , @NonNull AppCompatTextView actionButton, @NonNull View divider, @NonNull AppCompatTextView emptyText, @NonNull AppCompatImageView ivCountry, @NonNull ShapeTextView submitButton, @NonNull AppCompatEditText svName, @NonNull AppCompatTextView tvCountry) {
        this.tvCountry = tvCountry;
        this.svName = svName;
        this.submitButton = submitButton;
        this.ivCountry = ivCountry;
        this.emptyText = emptyText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.rootView = rootView;
        this.searchGuideline = searchGuideline;
        this.searchLeftIcon = searchLeftIcon;
        this.searchSearchBackground = searchSearchBackground;
        this.searchLeftButton = searchLeftButton;
        this.searchTopLine = searchTopLine;
        this.searchEditText = searchEditText;
        this.searchLabelText = searchLabelText;
        this.searchRightButton = searchRightButton;
        this.searchErrorText = searchErrorText;
        this.searchCenterText = searchCenterText;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SearchHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchHeaderBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached, with parent supplying only layout params. addView below attaches it
        // on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SearchHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        // id follows each chained lookup so the shared throw at the end names the first of the ten
        // that is missing.
        int id = R.id.guideline;
        Guideline searchGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

        if (searchGuideline != null) {
            id = R.id.search_icon;
            AppCompatImageView searchLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (searchLeftIcon != null) {
                id = R.id.search_background;
                ShapeView searchSearchBackground = (ShapeView) ViewBindings.findChildViewById(rootView, id);

                if (searchSearchBackground != null) {
                    id = R.id.search_left_button;
                    ShapeTextView searchLeftButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                    if (searchLeftButton != null) {
                        id = R.id.search_divider;
                        ShapeView searchTopLine = (ShapeView) ViewBindings.findChildViewById(rootView, id);

                        if (searchTopLine != null) {
                            // There are two ShapeView lookups (search_background, search_divider)
                            // and two ShapeTextView lookups of the same kind, so only the ids keep
                            // each pair apart.
                            id = R.id.search_edit;
                            ClearEditText searchEditText = (ClearEditText) ViewBindings.findChildViewById(rootView, id);

                            if (searchEditText != null) {
                                id = R.id.label_text;
                                AppCompatTextView searchLabelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                if (searchLabelText != null) {
                                    id = R.id.right_button;
                                    ShapeTextView searchRightButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);

                                    if (searchRightButton != null) {
                                        id = R.id.sub_text;
                                        AppCompatTextView searchErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (searchErrorText != null) {
                                            id = R.id.center_text;
                                            CenterTextView searchCenterText = (CenterTextView) ViewBindings.findChildViewById(rootView, id);

                                            if (searchCenterText != null) {
                                                // From here id is no longer updated. Each lookup
                                                // throws its own exception, and the generic return
                                                // type makes the assignment cast to the declared
                                                // type.
                                                AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
                                                if (actionButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button)));
                                                }

                                                View divider = ViewBindings.findChildViewById(rootView, R.id.vip_vs);
                                                if (divider == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vip_vs)));
                                                }

                                                AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
                                                if (emptyText == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_text)));
                                                }

                                                AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, R.id.iv_country);
                                                if (ivCountry == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_country)));
                                                }

                                                // The ShapeTextView field is filled from
                                                // R.id.app_empty, so the layout must give that id to
                                                // a com.base.ui.shape ShapeTextView.
                                                ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, R.id.app_empty);
                                                if (submitButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_empty)));
                                                }

                                                AppCompatEditText svName = ViewBindings.findChildViewById(rootView, R.id.sv_name);
                                                if (svName == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sv_name)));
                                                }

                                                AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, R.id.tv_country);
                                                if (tvCountry == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_country)));
                                                }

                                                // The root is cast last, after all seventeen
                                                // children have been found, so a wrong root type
                                                // only surfaces once the whole layout has matched.
                                                return new SearchHeaderBinding(
                                                        (ConstraintLayout) rootView,
                                                        searchGuideline,
                                                        searchLeftIcon,
                                                        searchSearchBackground,
                                                        searchLeftButton,
                                                        searchTopLine,
                                                        searchEditText,
                                                        searchLabelText,
                                                        searchRightButton,
                                                        searchErrorText,
                                                        searchCenterText
                                                , actionButton, divider, emptyText, ivCountry, submitButton, svName, tvCountry);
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

        // Covers only the ten chained lookups. Example: with search_edit absent, id is
        // R.id.search_edit, and none of the later views are searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
