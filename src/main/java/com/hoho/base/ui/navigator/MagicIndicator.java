/*
 * setNavigator swaps the hosted navigator: the old one is detached, the new one is added at full
 * size and attached if it is a View. The three page callbacks go to whichever navigator is current
 * and do nothing when none is set.
 */
package com.hoho.base.ui.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import pagerindicator.IPagerNavigator;

/**
 * The tab strip view of layouts: hosts one navigator (e.g. CommonNavigator) and passes it the
 * pager callbacks that ViewPagerHelper forwards.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same navigator again would otherwise detach and re-attach it.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetach();
        }
        this.navigator = navigator;
        removeAllViews();
        // A navigator that is not a View is kept and still gets the page callbacks, but is neither
        // shown nor sent onAttach.
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttach();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
