/*
 * Binds the toolbar_app_ui_binding2 layout, whose root is a ToolBar from com.hoho.base.ui.widget
 * and is the only bound view. bind checks for null, casts the root and stores the same object as
 * both rootView and toolbar.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;
import com.hoho.base.ui.widget.ToolBar;

import java.util.Objects;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final ToolBar rootView;

    @NonNull
    public final ToolBar toolbar;

    private ToolbarBinding(
            @NonNull final ToolBar rootView,
            @NonNull final ToolBar toolbar
    ){
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ToolBar getRoot(){
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView){
        // Without this check, a null root would pass the cast and be stored in both fields.
        Objects.requireNonNull(rootView, "rootView");
        ToolBar tb = (ToolBar) rootView;
        // Passing tb twice makes getRoot and the toolbar field the same object.
        return new ToolbarBinding(tb, tb);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater){
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // Inflates without attaching, so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.toolbar_app_ui_binding2, parent, false);
        if(attachToParent){
            parent.addView(view);
        }
        return bind(view);
    }
}
