/*
 * Binds the multi_state_list layout, a ShapeConstraintLayout root, into typed fields for a
 * MultiStateView, a MyTextInputEditText, an ImageView, a RecyclerView, a TextView, a
 * ShapeTextView, a plain View and an AppCompatEditText. Both inflate overloads end in bind, which
 * resolves each child by ID in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so no field of a returned binding is null. getRoot returns the root the
 * binding was built from.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.widget.MyTextInputEditText;
import androidx.appcompat.widget.AppCompatEditText;

public final class MultiStateListBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final MyTextInputEditText searchInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Typed as a plain View, so any widget class under ID footer satisfies the lookup.
     */
    @NonNull
    public final View footer;

    /**
     * Bound from ID et_add_admin_search, which bind checks after every other child.
     */
    @NonNull
    public final AppCompatEditText etAddAdminSearch;

    private MultiStateListBinding(@NonNull ShapeConstraintLayout root, @NonNull MultiStateView stateView, @NonNull MyTextInputEditText searchInput, @NonNull ImageView clearButton, @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull ShapeTextView submitButton, @NonNull View footer, @NonNull AppCompatEditText etAddAdminSearch) {
        // Assigning etAddAdminSearch first has no effect on the result, since each final field
        // receives its own parameter once.
        this.etAddAdminSearch = etAddAdminSearch;
        this.root = root;
        this.stateView = stateView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.list = list;
        this.emptyText = emptyText;
        this.submitButton = submitButton;
        this.footer = footer;
    }

    /**
     * 绑定视图
     */
    @NonNull
    public static MultiStateListBinding bind(@NonNull View rootView) {
        // id is set before each of the first seven lookups, in the order stateView, searchInput,
        // clearButton, list, emptyText, submitButton, footer. A null result breaks out of the
        // block with id still naming that view, and a missing stateView ends the block with id
        // stateView.
        int id;
        missingId:
        {
            id = R.id.stateView;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView != null) {
                id = R.id.searchInput;
                MyTextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = R.id.clearButton;
                    ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
                    if (clearButton != null) {
                        id = R.id.list;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.id.emptyText;
                            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                            if (emptyText != null) {
                                id = R.id.submitButton;
                                ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
                                if (submitButton != null) {
                                    id = R.id.footer;
                                    View footer = ViewBindings.findChildViewById(rootView, id);
                                    if (footer != null) {
                                        // This last lookup does not use id or the labeled block.
                                        // It throws directly with the resource name of
                                        // et_add_admin_search, in the same message form as the
                                        // shared throw.
                                        AppCompatEditText etAddAdminSearch = ViewBindings.findChildViewById(rootView, R.id.et_add_admin_search);
                                        if (etAddAdminSearch == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_add_admin_search)));
                                        }

                                        // The root cast happens only once all eight children
                                        // exist, so a root of another type raises
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        return new MultiStateListBinding((ShapeConstraintLayout) rootView, stateView, searchInput, clearButton, list, emptyText, submitButton, footer, etAddAdminSearch);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 创建绑定实例
     */
    @NonNull
    public static MultiStateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     */
    @NonNull
    public static MultiStateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here, so the returned root is the inflated view.
        // When attachToParent is true, addView attaches it and parent must be non-null.
        View view = inflater.inflate(R.layout.multi_state_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 获取根视图
     */
    @NonNull
    @Override
    public ShapeConstraintLayout getRoot() {
        return root;
    }
}
