/*
 * Binds layout_list_page: a ConstraintLayout root holding an ImageButton, a RecyclerView, a
 * MultiStateView and a TextView, each found by id. inflate and inflateAttach inflate the layout
 * and pass it to bind, the only place an instance is created. bind checks the four children in a
 * fixed order and throws a NullPointerException naming the first one absent. The public fields are
 * final, so callers configure the views through them but cannot swap them.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.layout.MultiStateView;

public final class ListPageBinding implements ViewBinding {
            @NonNull
            private final ConstraintLayout root;

            @NonNull
            public final ImageButton backButton;

            @NonNull
            public final RecyclerView recyclerView;

            @NonNull
            public final MultiStateView stateView;

            @NonNull
            public final TextView emptyText;

            private ListPageBinding(
                    @NonNull ConstraintLayout root,
                    @NonNull ImageButton backButton,
                    @NonNull RecyclerView recyclerView,
                    @NonNull MultiStateView stateView,
                    @NonNull TextView emptyText
            ) {
                this.root = root;
                this.backButton = backButton;
                this.recyclerView = recyclerView;
                this.stateView = stateView;
                this.emptyText = emptyText;
            }

            @NonNull
            @Override
            public ConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
                // A null parent means the page's root gets no layout params from a parent at
                // inflation.
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static ListPageBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // attachToRoot is false so the page's root is returned; a given parent only shapes
                // its layout params.
                View view = inflater.inflate(R.layout.layout_list_page, parent, false);
                // Attaching is done manually here, so a true flag needs a non-null parent.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static ListPageBinding bind(@NonNull View rootView) {
                // Written before each lookup so the exception after the block reports the id that
                // failed.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.back_button;
                // Order of checks: back_button, recycler_view, state_view, empty_text. If
                // recycler_view and empty_text are both absent, recycler_view is reported because
                // bind stops at the first failure.
                ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (backButton == null) {
                    break missing;
                }

                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missing;
                }

                id = R.id.state_view;
                // The cast throws ClassCastException if state_view is declared with a class other
                // than MultiStateView.
                MultiStateView stateView = (MultiStateView) ViewBindings.findChildViewById(rootView, id);
                if (stateView == null) {
                    break missing;
                }

                id = R.id.empty_text;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (emptyText == null) {
                    break missing;
                }

                // Built only after all four lookups succeed; the root cast assumes a
                // ConstraintLayout at the top of the layout.
                return new ListPageBinding(
                        (ConstraintLayout) rootView,
                        backButton,
                        recyclerView,
                        stateView,
                        emptyText
                );
            }

            // Reached only through a break; the message names the missing child by its full
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
