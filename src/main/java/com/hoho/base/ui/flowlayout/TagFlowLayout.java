/*
 * setAdapter registers buildTags as the adapter's data-change listener and builds once at once, so
 * each notifyDataChanged removes all tags and adds one view per item again. Each tag gets its own
 * click listener that reports its adapter position to the current OnTagClickListener.
 */
package com.hoho.base.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose tags come from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 * The tags are rebuilt whenever the adapter reports a data change.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context, null, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // Unhooks the old adapter so its later notifyDataChanged no longer rebuilds this layout.
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this::buildTags);
        }
        buildTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void buildTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.viewAt(this, i);
            // A null view is left out, but later tags keep their adapter index as the clicked
            // position.
            if (tag == null) {
                continue;
            }
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // The listener is read at click time, so one set after the tags are built
                    // still receives clicks.
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
