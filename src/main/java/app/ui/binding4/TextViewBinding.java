/*
 * Binds the text_item_app_ui_binding4 layout, whose root is itself a TextView, so bind performs no
 * child lookups and the root is the only field.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoho.user.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final TextView rootView;

    private TextViewBinding(@androidx.annotation.NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TextViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TextViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.text_item_app_ui_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TextViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView", and a root that
        // is not a TextView throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new TextViewBinding((TextView) rootView);
    }
}
