/*
 * Binds the web layout, a ConstraintLayout root holding one WebView with id webView. Both inflate
 * overloads inflate the layout and pass it to bind, which finds the WebView or throws a
 * NullPointerException naming its id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class WebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    private WebBinding(@NonNull ConstraintLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. With attachToParent true it must be
        // non-null, since addView is called on it.
        View view = inflater.inflate(R.layout.web, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WebBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView == null) {
                id = R.id.webView;
                break missingId;
            }
            // rootView is cast to ConstraintLayout without a check, so another root type throws
            // ClassCastException here.
            return new WebBinding((ConstraintLayout) rootView, webView);
        }
        // Reached only when the lookup failed. The message carries the resource name, not the
        // numeric id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
