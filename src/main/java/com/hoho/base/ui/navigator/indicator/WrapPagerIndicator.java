/*
 * Draws a filled pill behind the selected title and slides it toward the next title as the pager
 * scrolls. onPositionDataProvided stores the title positions. onPageScrolled turns the current and
 * next titles into pills through pillOf and interpolates the shared rect between them linearly,
 * and onDraw paints that rect. The positions and paint are protected so a subclass can draw pills
 * of its own from the same data.
 */
package com.hoho.base.ui.navigator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import pagerindicator.IPagerIndicator;
import pagerindicator.PositionData;

/**
 * A filled rounded pill around the selected title's content (padded by horizontalPadding /
 * verticalPadding) that slides to the next title while the pager scrolls.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int fillColor;
    private float roundRadius;
    private int verticalPadding;
    private int horizontalPadding;
    protected List<PositionData> positions;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The interpolated pill; onPageScrolled overwrites all four edges on each call.
     */
    private final RectF rect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    /** The pill around one title's content. */
    protected RectF pillOf(PositionData data, RectF out) {
        // Fills and returns out so callers can reuse one RectF; with horizontalPadding 8 and
        // content from 40 to 120, the pill spans 32 to 128.
        out.left = data.getContentLeft() - horizontalPadding;
        out.right = data.getContentRight() + horizontalPadding;
        out.top = data.getContentTop() - verticalPadding;
        out.bottom = data.getContentBottom() + verticalPadding;
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(fillColor);
        // A zero or negative roundRadius means fully rounded ends, using half the current pill
        // height.
        float radius = roundRadius > 0 ? roundRadius : rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        // Indices are clamped to the list, so on the last title both pills are the same and the
        // offset has no effect.
        RectF now = pillOf(positions.get(Math.max(0, Math.min(positions.size() - 1, position))), new RectF());
        RectF nxt = pillOf(positions.get(Math.max(0, Math.min(positions.size() - 1, position + 1))), new RectF());
        rect.left = now.left + (nxt.left - now.left) * positionOffset;
        rect.right = now.right + (nxt.right - now.right) * positionOffset;
        rect.top = now.top + (nxt.top - now.top) * positionOffset;
        rect.bottom = now.bottom + (nxt.bottom - now.bottom) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvided(List<PositionData> dataList) {
        positions = dataList;
    }

    public int getFillColor() { return fillColor; }
    /**
     * Only the color setter redraws; the radius and padding setters take effect on the next
     * scroll.
     */
    public void setFillColor(int fillColor) { this.fillColor = fillColor; invalidate(); }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public int getVerticalPadding() { return verticalPadding; }
    public void setVerticalPadding(int verticalPadding) { this.verticalPadding = verticalPadding; }
    public int getHorizontalPadding() { return horizontalPadding; }
    public void setHorizontalPadding(int horizontalPadding) { this.horizontalPadding = horizontalPadding; }
}
