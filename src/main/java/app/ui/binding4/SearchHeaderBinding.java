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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the search_header layout. All ten child views are
 * required, so an instance exists only when each one was found.
 */
public final class SearchHeaderBinding implements ViewBinding {

    @annotation.NonNull
    private final ConstraintLayout rootView;

    @annotation.NonNull
    public final Guideline searchGuideline;

    @annotation.NonNull
    public final AppCompatImageView searchLeftIcon;

    @annotation.NonNull
    public final ShapeView searchSearchBackground;

    @annotation.NonNull
    public final ShapeTextView searchLeftButton;

    @annotation.NonNull
    public final ShapeView searchTopLine;

    @annotation.NonNull
    public final ClearEditText searchEditText;

    @annotation.NonNull
    public final AppCompatTextView searchLabelText;

    @annotation.NonNull
    public final ShapeTextView searchRightButton;

    @annotation.NonNull
    public final AppCompatTextView searchErrorText;

    @annotation.NonNull
    public final CenterTextView searchCenterText;

    private SearchHeaderBinding(
            @annotation.NonNull ConstraintLayout rootView,
            @annotation.NonNull Guideline searchGuideline,
            @annotation.NonNull AppCompatImageView searchLeftIcon,
            @annotation.NonNull ShapeView searchSearchBackground,
            @annotation.NonNull ShapeTextView searchLeftButton,
            @annotation.NonNull ShapeView searchTopLine,
            @annotation.NonNull ClearEditText searchEditText,
            @annotation.NonNull AppCompatTextView searchLabelText,
            @annotation.NonNull ShapeTextView searchRightButton,
            @annotation.NonNull AppCompatTextView searchErrorText,
            @annotation.NonNull CenterTextView searchCenterText
    ) {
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

    @annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static SearchHeaderBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root then has no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static SearchHeaderBinding inflate(
            @annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against the parent so layout parameters are generated, but never attaches here.
        // That way the returned view is always the layout root that bind expects.
        View root = inflater.inflate(R.layout.search_header, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static SearchHeaderBinding bind(@annotation.NonNull View rootView) {
        // The guideline must be found like any other child. Removing it from the layout makes bind
        // fail even though nothing else depends on it here.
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
                                                // The root must itself be a ConstraintLayout for
                                                // this cast to succeed.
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
                                                );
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

        // Only a null lookup reaches this line. id still holds the id that failed, which
        // getResourceName turns into a readable name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
