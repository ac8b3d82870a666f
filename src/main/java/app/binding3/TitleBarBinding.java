/*
 * Inflates or wraps the title_bar_content layout, keeping its ConstraintLayout root plus an icon,
 * a TitleBar and a text view as final fields. Both inflate overloads route to bind, which finds
 * the three children in order. bind either builds the instance with all of them or throws naming
 * the first one that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ui.widget.my.layout.TitleBar;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    private TitleBarBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatImageView iconView,
                            @NonNull TitleBar titleBar,
                            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attaching is left to addView below, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.title_bar_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is set before each lookup and still holds the failing id after a break. The icon
        // is checked first, then the TitleBar, then the text. If title_icon and title_bar are
        // found but title_text is not, the exception names title_text.
        missingId:
        {
            viewId = R.id.title_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = R.id.title_bar;
            // The cast throws ClassCastException if the view under title_bar is not a TitleBar.
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, viewId);
            if (titleBar == null) {
                break missingId;
            }

            viewId = R.id.title_text;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (textView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new TitleBarBinding((ConstraintLayout) rootView,
                    iconView, titleBar, textView);
        }
        // Reached only through a break; the int id is turned into its resource name so the message
        // shows which view is absent.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
