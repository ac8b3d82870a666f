package com.hoho.base.ui.navigator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import pagerindicator.PositionData;

/**
 * The resting background of the strip: the same pill as WrapPagerIndicator, drawn behind every
 * title (CommonNavigator.mDefaultIndicator), so the selected pill slides over them.
 */
public class DefaultWrapPagerIndicator extends WrapPagerIndicator {
    private final RectF pill = new RectF();

    public DefaultWrapPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null) return;
        paint.setColor(getFillColor());
        for (PositionData data : positions) {
            pillOf(data, pill);
            float radius = getRoundRadius() > 0 ? getRoundRadius() : pill.height() / 2;
            canvas.drawRoundRect(pill, radius, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        invalidate();
    }
}
