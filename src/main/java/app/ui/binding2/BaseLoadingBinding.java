/*
 * Wraps the base_loading layout so callers get its message text and progress bar as typed fields
 * instead of repeated lookups. Both inflate paths inflate the layout detached, add it to the
 * parent when asked, and hand it to bind. bind checks each required child and casts the root to
 * LinearLayout. loadingLayout and the root end up as the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * Loading view
 */
public final class BaseLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

   /**
    * Not a separate child: bind passes the cast root here, so loadingLayout and getRoot() are the
    * same view.
    */
   @NonNull
    public final LinearLayout loadingLayout;

    private BaseLoadingBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView baseLoadingMessage,
                               @NonNull ProgressBar baseLoadingProgressBar,
                               @NonNull LinearLayout baseLoadingView) {
        this.root = rootView;
        this.messageText = baseLoadingMessage;
        this.progressBar = baseLoadingProgressBar;
        this.loadingLayout = baseLoadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BaseLoadingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent,
                                                                         boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout itself rather than the parent. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.base_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so if a lookup returns null the exception at the end
        // names exactly that view. A missing message view is reported before the progress bar is
        // checked.
        id = R.id.baseLoadingMessage;
        TextView baseMessage = ViewBindings.findChildViewById(rootView, id);
        if (baseMessage != null) {
            id = R.id.baseLoadingProgressBar;
            ProgressBar baseProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baseProgressBar != null) {
                LinearLayout loadingView = (LinearLayout) rootView;
                return new BaseLoadingBinding((LinearLayout) rootView, baseMessage,baseProgressBar,loadingView
                        );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
