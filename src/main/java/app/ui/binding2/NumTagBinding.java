/*
 * Binds the num_tag layout: a LinearLayoutCompat root containing two AppCompatTextView children
 * for a number and a tag. The inflate overloads create the tree and hand it to bind. bind resolves
 * both text views in order and returns a holder whose fields are all non-null, or throws naming
 * the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView numText;

    @NonNull
    public final AppCompatTextView tagText;

    private NumTagBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTag) {
        this.root = rootView;
        this.numText = tvNum;
        this.tagText = tvTag;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static NumTagBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false. The inflater has no parent to build layout
        // params for, and the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the inflated root's layout params without attaching it. Attaching
        // happens only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.num_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumTagBinding bind(@NonNull View rootView) {
        int id;
        // tv_num is looked up before tv_tag. If both are missing, only tv_num is reported, because
        // the block is left at the first null.
        missingId:
        {
            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; binding a different root type throws
            // ClassCastException here.
            return new NumTagBinding((LinearLayoutCompat) rootView, tvNum, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
