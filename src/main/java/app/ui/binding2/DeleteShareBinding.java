/*
 * Binds a row with a delete label and a share label, held in a LinearLayout root. bind finds both
 * labels under the root and fails with a NullPointerException naming the first id not found.
 * Inflate builds the delete_share layout and passes its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.widget.CenterTextView;
import com.jalvedex.R;

public final class DeleteShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CenterTextView deleteText;

    @NonNull
    public final CenterTextView shareText;

    private DeleteShareBinding(@NonNull LinearLayout rootView,
                               @NonNull CenterTextView deleteText, @NonNull CenterTextView shareText) {
        this.rootView = rootView;
        this.deleteText = deleteText;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteShareBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // The delete label is looked up first, so when both labels are absent the message
            // names tv_delete, not tv_share.
            id = R.id.tv_delete;
            CenterTextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            CenterTextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            // Reaching here means both lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DeleteShareBinding((LinearLayout) rootView, deleteText, shareText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DeleteShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root suitable layout params;
        // addView then attaches it only on request.
        View root = inflater.inflate(R.layout.delete_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
