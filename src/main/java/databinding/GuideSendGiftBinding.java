/*
 * Binds a RecyclerView, a text send button and an ImageButton close button from
 * R.layout.guide_send_gift under a ConstraintLayout root. The inflate overloads inflate the
 * layout, optionally attach it, and then call bind. bind looks up the three ids in order and
 * throws NullPointerException with the first absent resource name. An instance exists only after
 * every lookup and the root cast succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

/**
 * Binding for R.layout.guide_send_gift: the views that its callers use, under a ConstraintLayout root.
 */
public final class GuideSendGiftBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView sendButton;

    /**
     * This view is typed as ImageButton, unlike the text send button, so the layout must declare
     * close_button as an ImageButton or a subclass.
     */
    @NonNull
    public final ImageButton closeButton;

    private GuideSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sendButton, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is equivalent to passing a null parent and false, so the root is returned
        // detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent but false lets the inflater build LayoutParams for the root without
        // adding it yet. A true attachToParent then adds the root by hand.
        View root = inflater.inflate(R.layout.guide_send_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSendGiftBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.send_button;
        AppCompatTextView sendButton = ViewBindings.findChildViewById(rootView, id);
        if (sendButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.close_button;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The views are passed in the same order the fields are declared: list, send, close.
        return new GuideSendGiftBinding((ConstraintLayout) rootView, recyclerView, sendButton, closeButton);
    }
}
