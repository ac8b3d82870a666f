/*
 * Places a line under the pager titles, using the position list from onPositionDataProvided. The
 * line is moved in onPageScrolled, the only method that computes the line's rectangle and blended
 * color; onDraw just paints the last rectangle. On each scroll step it takes the title at position
 * and the one after it and works out both titles' left and right edges under the current mode. It
 * then interpolates between those edges by positionOffset. A non-empty list must be provided
 * first, or scrolling changes nothing. The selection callbacks do nothing here.
 */
package com.hoho.base.ui.navigator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import indicator.ColorBlender;
import pagerindicator.IPagerIndicator;
import pagerindicator.PositionData;

/**
 * A line under the selected title that slides to the next title while the pager scrolls.
 * mode 0: as wide as the title, 1: as wide as the title's content, 2: lineWidth, centred.
 * With several colors the line blends from the color of one page to the next.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Any value other than 1 or 2 falls through to the title-width case in onPageScrolled.
     */
    private int mode = 0;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int[] colors;
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Defaults are converted to pixels: 3 dp high and 10 dp wide, which is 9 px and 30 px at
        // density 3; the width is read only in mode 2.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // lineRect and the paint color are set only in onPageScrolled and setColors, so this
        // repaints the last computed state.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        if (colors != null && colors.length > 0) {
            // Colors cycle by page: with 3 colors, page 4 uses colors[1] blending towards
            // colors[2] as positionOffset goes from 0 to 1; Math.abs keeps the index non-negative
            // for a negative position.
            int current = colors[Math.abs(position) % colors.length];
            int next = colors[Math.abs(position + 1) % colors.length];
            paint.setColor(ColorBlender.evaluate(positionOffset, current, next));
        }
        // Both indices are clamped to the list, so on the last title nxt is the same title and the
        // line stays put whatever the offset.
        PositionData now = positions.get(Math.max(0, Math.min(positions.size() - 1, position)));
        PositionData nxt = positions.get(Math.max(0, Math.min(positions.size() - 1, position + 1)));
        float nowLeft, nowRight, nxtLeft, nxtRight;
        if (mode == 1) {
            nowLeft = now.getContentLeft() + xOffset;
            nowRight = now.getContentRight() - xOffset;
            nxtLeft = nxt.getContentLeft() + xOffset;
            nxtRight = nxt.getContentRight() - xOffset;
        } else if (mode == 2) {
            // Centres a fixed width on the title: a title at left 200 that is 100 px wide, with
            // lineWidth 30, gives edges 235 and 265.
            nowLeft = now.getLeft() + (now.width() - lineWidth) / 2;
            nowRight = now.getLeft() + (now.width() + lineWidth) / 2;
            nxtLeft = nxt.getLeft() + (nxt.width() - lineWidth) / 2;
            nxtRight = nxt.getLeft() + (nxt.width() + lineWidth) / 2;
        } else {
            nowLeft = now.getLeft() + xOffset;
            nowRight = now.getRight() - xOffset;
            nxtLeft = nxt.getLeft() + xOffset;
            nxtRight = nxt.getRight() - xOffset;
        }
        // Separate start and end interpolators let the two edges move at different speeds, so the
        // line can stretch and shrink in transit; with the linear defaults, offset 0.5 puts each
        // edge halfway between its two targets.
        lineRect.left = nowLeft + (nxtLeft - nowLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = nowRight + (nxtRight - nowRight) * endInterpolator.getInterpolation(positionOffset);
        // The line sits at the bottom of this view, raised by yOffset.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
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

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    /**
     * A null interpolator falls back to linear, so onPageScrolled never calls through null.
     */
    public void setStartInterpolator(Interpolator interpolator) { startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator interpolator) { endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator; }
    public int[] getColors() { return colors; }
    public void setColors(int... colors) {
        this.colors = colors;
        // The first color is applied at once so the line has a color before any scroll blends it.
        if (colors != null && colors.length > 0) paint.setColor(colors[0]);
    }
}
