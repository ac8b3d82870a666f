/*
 * Wraps the layout_recycler view tree. bind finds its single required RecyclerView child and
 * returns a binding holding it and the ConstraintLayout root, and it throws if either cannot be
 * obtained.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * View binding for the layout {@code layout_recycler}.
 */
public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    private RecyclerBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. A true attachToParent with a null
        // parent makes addView throw.
        View view = inflater.inflate(R.layout.layout_recycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View view) {
        // 将布局文件的视图绑定到 ViewBinding。
        int id = R.id.recycler_list;
        // Only descendants of view are searched. A null result means no view under it has
        // recycler_list.
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            // 错误：缺少所需的视图，发送 NullPointerException 消息以通知开发人员视图的 ID。
            String resourceName = view.getResources().getResourceName(id);
            // The full resource name ends in id/recycler_list, so the message points straight at
            // the layout entry.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new RecyclerBinding2((ConstraintLayout) view, list);
    }
}
