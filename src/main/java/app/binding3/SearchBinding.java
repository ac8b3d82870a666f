/*
 * Binds the search layout, whose root is a FrameLayout, to typed fields. inflate builds the layout
 * and passes its root to bind, which finds six child views by id and wraps them with the root. The
 * lookup order, the constructor's parameter order and the argument order all match here, from
 * search_input to hint_text.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

public final class SearchBinding implements ViewBinding {
    /**
     * Declared as FrameLayout; bind casts the root to this type only after every lookup succeeds,
     * and getRoot returns it as this type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final RecyclerView resultList;

    /**
     * resultList and historyList are both RecyclerView, and emptyText and hintText are both
     * TextView, so swapping either pair compiles and binds the wrong view.
     */
    private SearchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText searchInput,
            @NonNull RecyclerView resultList, @NonNull RecyclerView historyList,
            @NonNull TextView emptyText, @NonNull ShapeTextView actionButton,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.historyList = historyList;
        this.emptyText = emptyText;
        this.actionButton = actionButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // findChildViewById yields null for an absent id and casts otherwise, so a view under
            // search_input that is not an AppCompatEditText throws ClassCastException here rather
            // than reaching the null check.
            id = R.id.search_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.history_list;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            // This is the plain empty_text id; the list page binds its empty text from
            // list_empty_text instead.
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            return new SearchBinding((FrameLayout) rootView, searchInput, resultList, historyList, emptyText, actionButton, hintText);
        }
        // With search_input present and result_list absent, id holds R.id.result_list here and the
        // message names result_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams; addView below does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
