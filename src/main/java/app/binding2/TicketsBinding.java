/*
 * Wraps the tickets layout, whose root is a LiveTicketsLayout and whose children are not looked up
 * by id. bind null-checks and casts the root, then stores that one view as both rootLayout and
 * container. The inflate overloads inflate the layout, optionally attach it to a parent, and then
 * call bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.LiveTicketsLayout;

import java.util.Objects;

import com.jalvedex.R;

public final class TicketsBinding implements ViewBinding {
    @NonNull
    private final LiveTicketsLayout rootLayout;

    @NonNull
    public final LiveTicketsLayout container;

    private TicketsBinding(@NonNull LiveTicketsLayout rootLayout, @NonNull LiveTicketsLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public LiveTicketsLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TicketsBinding bind(@NonNull View rootView) {
        // Rejects null up front with the message rootView; because casting null does not throw,
        // skipping this would let a null view into the binding.
        Objects.requireNonNull(rootView, "rootView");
        LiveTicketsLayout root = (LiveTicketsLayout) rootView;
        // A single view fills both fields, so container and getRoot are interchangeable.
        return new TicketsBinding(root, root);
    }

    @NonNull
    public static TicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // The optional parent supplies layout params during inflation; the view is added to that
        // parent only when shouldAttachToParent is true.
        View root = inflater.inflate(R.layout.tickets, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
