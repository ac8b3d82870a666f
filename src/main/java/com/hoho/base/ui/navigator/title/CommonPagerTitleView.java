/*
 * Wraps an inflated layout as a pager title and forwards every selection and scroll callback to
 * one optional listener, which makes all the visual changes. Without a listener the callbacks do
 * nothing. The content edges are the view's own bounds in its parent, so indicators that follow
 * content cover the whole title.
 */
package com.hoho.base.ui.navigator.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import pagerindicator.IMeasurableTitleView;

/**
 * A title made of any layout: the screen inflates its content with setContentView and reacts to
 * the selection through onPagerTitleChangeListener.
 */
public class CommonPagerTitleView extends FrameLayout implements IMeasurableTitleView {

    /**
     * Mirrors the title callbacks so a screen can restyle the inflated children as a title is
     * entered, left, selected or deselected.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        // Old children are removed first, so calling this again replaces the content instead of
        // stacking layouts.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
        return onPagerTitleChangeListener;
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        onPagerTitleChangeListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Each callback checks the listener at call time, so the listener can be set or cleared at
        // any point.
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public int getContentLeft() {
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }
}
