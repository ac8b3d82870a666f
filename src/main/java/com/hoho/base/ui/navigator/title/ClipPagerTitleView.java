/*
 * Draws a title twice: first fully in textColor, then in clipColor clipped to a band of width
 * getWidth() * clipPercent taken from one side. The second color therefore grows or shrinks across
 * the text as the pager moves. onEnter and onLeave set clipPercent and the side from the scroll
 * progress and redraw. onSelected and onDeselected do nothing, so the look depends only on those
 * two. The content-edge getters report where the text lies, for indicators that wrap or underline
 * it.
 */
package com.hoho.base.ui.navigator.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import pagerindicator.IMeasurableTitleView;

/**
 * A title drawn as text whose part covered by the moving selection is painted in clipColor
 * (the rest in textColor): the selected title is all clipColor, a title being left or entered is
 * split at the selection's edge.
 */
public class ClipPagerTitleView extends View implements IMeasurableTitleView {
    private String text = "";
    private int textColor;
    private int clipColor;
    /**
     * When true the clip band starts at the left edge, otherwise at the right edge.
     */
    private boolean leftToRight;
    private float clipPercent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        // 10 dp of padding on each side, which is 30 px at density 3, is added to the text width
        // in onMeasure.
        int padding = (int) (10 * density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
        // Height uses the text's tight glyph bounds, while onDraw centres the text using the font
        // metrics.
        int height = bounds.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - paint.measureText(text)) / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average puts the baseline
        // below the middle by about half the glyph height, centring the text vertically.
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        // save and restore confine the clip to the second pass, so drawing after this method is
        // not clipped.
        canvas.save();
        if (leftToRight) {
            canvas.clipRect(0, 0, getWidth() * clipPercent, getHeight());
        } else {
            canvas.clipRect(getWidth() * (1 - clipPercent), 0, getWidth(), getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The direction flag is flipped, so a title being left keeps its band at the edge opposite
        // to where an entering title's band starts; with leavePercent 0.3, 70% of the width stays
        // in clipColor.
        this.leftToRight = !leftToRight;
        clipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        this.leftToRight = leftToRight;
        // An entering title grows its band from the edge given by leftToRight: enterPercent 0.25
        // colors the first quarter of the width from that edge.
        clipPercent = enterPercent;
        invalidate();
    }

    @Override
    public int getContentLeft() {
        // Horizontal content edges are in the parent's coordinates, because getLeft() is added,
        // and span the measured text width centred in the view.
        return getLeft() + (getWidth() - (int) paint.measureText(text)) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Vertical content edges span the font's top-to-bottom metrics centred on the view's
        // middle, measured from this view's own top.
        return (int) (getHeight() / 2f - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + (getWidth() + (int) paint.measureText(text)) / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (getHeight() / 2f + (metrics.bottom - metrics.top) / 2);
    }

    public String getText() { return text; }
    /**
     * Null text is stored as an empty string so measuring and drawing never see null; a new text
     * also re-measures the view.
     */
    public void setText(String text) { this.text = text == null ? "" : text; requestLayout(); }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; invalidate(); }
    public int getClipColor() { return clipColor; }
    public void setClipColor(int clipColor) { this.clipColor = clipColor; invalidate(); }
    public float getTextSize() { return paint.getTextSize(); }
    public void setTextSize(float textSize) { paint.setTextSize(textSize); requestLayout(); }

    /* The same properties under the m-prefixed names some screens use. */
    public String getMText() { return getText(); }
    public void setMText(String text) { setText(text); }
    public int getMTextColor() { return getTextColor(); }
    public void setMTextColor(int textColor) { setTextColor(textColor); }
    public int getMClipColor() { return getClipColor(); }
    public void setMClipColor(int clipColor) { setClipColor(clipColor); }
}
