/*
 * Wraps the makeup_list layout: a ConstraintLayout root with one RecyclerView. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind finds the list by id and
 * throws with the id's resource name if it is absent. The holder only keeps references; adapters
 * and data are set elsewhere.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MakeupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView makeupRecyclerView;

    private MakeupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView makeupRecyclerView) {
        this.root = rootView;
        this.makeupRecyclerView = makeupRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MakeupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MakeupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, while attachment waits
        // for addView below. A true attachToParent with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.makeup_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeupListBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block has a single exit. If makeup_recycler_view is
        // not found, id still holds that id, and the error path reports its resource name.
        missingId:
        {
            id = R.id.makeup_recycler_view;
            RecyclerView makeupRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (makeupRecyclerView == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException even though the list was found.
            return new MakeupListBinding((ConstraintLayout) rootView, makeupRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
