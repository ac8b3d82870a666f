/*
 * Inflates or wraps the scroll_text_app_binding3 layout, keeping its NestedScrollView root, four
 * text views and a separator as final fields. Both inflate overloads end in bind, which finds the
 * five children in a fixed order; the private constructor makes bind the only way to get an
 * instance, and every field is non-null once it returns.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final View separator;

    private ScrollTextBinding(@NonNull NestedScrollView rootView,
                              @NonNull AppCompatTextView firstText,
                              @NonNull AppCompatTextView secondText,
                              @NonNull AppCompatTextView thirdText,
                              @NonNull AppCompatTextView fourthText,
                              @NonNull View separator) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.separator = separator;
    }

    @Override
    @NonNull

    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull

    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches on request, so a true
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.scroll_text_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ScrollTextBinding bind(@NonNull View rootView) {
        int viewId;
        // Lookups run first, second, third and fourth text, then the separator. Each one resets
        // viewId, and a missing view breaks out with viewId still set. Example: if all four texts
        // are found but scroll_separator is not, the exception names scroll_separator and nothing
        // is built.
        missingId:
        {
            viewId = R.id.scroll_first_text;
            // The cast throws ClassCastException if the view with this id is not an
            // AppCompatTextView; the same holds for the next three lookups.
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (firstText == null) {
                break missingId;
            }

            viewId = R.id.scroll_second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondText == null) {
                break missingId;
            }

            viewId = R.id.scroll_third_text;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (thirdText == null) {
                break missingId;
            }

            viewId = R.id.scroll_fourth_text;
            AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (fourthText == null) {
                break missingId;
            }

            viewId = R.id.scroll_separator;
            // The separator is kept as a plain View, so it needs no cast and any view class is
            // accepted.
            View separator = ViewBindings.findChildViewById(rootView, viewId);
            if (separator == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a NestedScrollView.
            return new ScrollTextBinding((NestedScrollView) rootView,
                    firstText, secondText, thirdText, fourthText, separator);
        }
        // Only reached through a break; the id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
