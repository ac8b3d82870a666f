/*
 * A horizontally scrolling tab strip that binds to either a ViewPager or a ViewPager2 and builds
 * one tab per adapter page inside a single horizontal LinearLayout. Page callbacks from either
 * pager go to handlePageScrolled, handlePageSelected and handleScrollState. These record
 * currentPosition, positionOffset and selectedPosition, scroll the strip, and invalidate it so
 * onDraw paints an indicator placed between the current tab and the next one. With the built-in
 * item layout, refreshTabStyles styles the tab text itself; with a custom layout, that work is
 * handed to a TabViewListener. One of the setViewPager methods must run before any tabs exist, and
 * style setters called earlier only store their values until population runs refreshTabStyles.
 */
package com.hoho.base.ui.tab;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvedex.R;

import androidx.annotation.FontRes;

import java.util.ArrayList;

/** 
 * 
 * 滚动tab,  图标tab 设置 {@link SlidingTab#setViewPagerWithIcons(ViewPager, int, IconClickListener)}
 *
 */

public class SlidingTab extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * These values choose how onDraw paints the indicator and are read from the indicator_style
     * attribute: a filled bar, a bar whose two edges move one after the other, a triangle rising
     * from the bottom edge, or a bitmap stretched into the indicator rectangle.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_SLIDE = 2;
    public static final int MODE_TRIANGLE = 3;
    public static final int MODE_BITMAP = 4;

    /**
     * Holds one FrameLayout wrapper per tab in page order, so a child index equals the page index
     * used by onDraw, scrollToCurrentTab and the click handler.
     */
    private LinearLayout tabContainer;
    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private ArrayList<String> titles = new ArrayList<>();
    private int tabCount;

    /**
     * Both values come from the latest page scroll callback: the page on the left of the swipe,
     * and the fraction from 0 up to below 1 moved toward the next page.
     */
    private int currentPosition;
    private float positionOffset;

    private int indicatorStyle = MODE_NORMAL;
    private Bitmap indicatorBitmap;
    private GradientDrawable indicatorDrawable;
    private Paint indicatorPaint;
    private Path indicatorPath;

    /**
     * An indicatorWidth of 0 makes the indicator span the whole tab; a positive value centres an
     * indicator of that fixed width in the tab.
     */
    private float indicatorHeight;
    private float indicatorWidth;
    private int indicatorColor;
    private boolean roundedIndicator;
    private int indicatorResId;

    private float underlineMargin;
    private int underlineColor;
    private float underlineWidth;

    private int tabTypefaceRes = -1;

    private float textSize;
    private int selectTextColor;
    private int normalTextColor;
    private boolean textBold = false;
    private boolean selectTextBold = false;
    private boolean selectTextSizeEnabled = false;
    private float selectTextSize;

    /**
     * A tabWidth above 0 gives every tab that fixed width and overrides equalWidth, which
     * otherwise shares the strip's width out by weight.
     */
    private float tabWidth;
    private float tabPaddingLeft;
    private float tabPaddingRight;
    private boolean equalWidth;
    /**
     * This is how far to the left of the current tab's position the strip stops when scrolling.
     * When it is 0, the first offset scroll replaces it with the width of the tab in view, and
     * that width is then kept.
     */
    private float scrollOffset;

    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    /**
     * Remembers the last scroll target so scrollTo is skipped when a callback would not move the
     * strip.
     */
    private float lastScrollX;

    /**
     * A value of 0 selects the built-in item layout with tab_title and tab_icon views; any other
     * value is inflated for each tab and styled through tabListener.
     */
    private int layoutResId;
    private int iconPosition;
    private TabViewListener tabListener;
    private IconClickListener iconListener;
    private PageChangeListener pageListener;

    /**
     * These rectangles are reused by every bitmap draw so onDraw allocates none.
     */
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();

    public SlidingTab(Context context) {
        this(context, null);
    }

    public SlidingTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first because initViews uses indicatorStyle, indicatorResId and the
        // padding values.
        readAttributes(context, attrs);
        initViews();
    }



    private void refreshTabStyles() {
        try {
            if (layoutResId == 0) {
                int currentItem;
                // The default layout reads the selection from the pager. viewPager wins when it is
                // set; otherwise viewPager2, and with no pager yet there are no tabs to style.
                if (viewPager != null) {
                    currentItem = viewPager.getCurrentItem();
                } else {
                    currentItem = viewPager2 == null ? 0 : viewPager2.getCurrentItem();
                }
                // Each child is the FrameLayout wrapper from addTab; findViewById searches inside
                // it for the title view.
                for (int i = 0; i < tabCount; i++) {
                    View v = tabContainer.getChildAt(i);
                    TextView text = v.findViewById( R.id.tab_title);
                    // textBold applies to every tab and takes precedence over selectTextBold.
                    // selectTextBold bolds only the current item, fake bold included.
                    if (textBold) {
                        TextPaint tp = text.getPaint();
                        tp.setFakeBoldText(true);
                        Typeface typeface = null;
                        if (tabTypefaceRes != -1) {
                            typeface = Typeface.create(ResourcesCompat.getFont(getContext(), tabTypefaceRes), Typeface.BOLD);
                        } else {
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                        }
                        tp.setTypeface(typeface);
                    } else if (selectTextBold) {
                        TextPaint tp = text.getPaint();
                        tp.setFakeBoldText(i == currentItem);
                        if (i == currentItem) {
                            Typeface typeface = null;
                            if (tabTypefaceRes != -1) {
                                typeface = Typeface.create(ResourcesCompat.getFont(getContext(), tabTypefaceRes), Typeface.BOLD);
                            } else {
                                typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                            }
                            tp.setTypeface(typeface);
                        } else {
                            Typeface typeface = null;
                            if (tabTypefaceRes != -1) {
                                typeface = Typeface.create(ResourcesCompat.getFont(getContext(), tabTypefaceRes), Typeface.NORMAL);
                            } else {
                                typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                            }
                            tp.setTypeface(typeface);
                        }
                    } else {
                        TextPaint tp = text.getPaint();
                        Typeface typeface = null;
                        if (tabTypefaceRes != -1) {
                            typeface = Typeface.create(ResourcesCompat.getFont(getContext(), tabTypefaceRes), Typeface.NORMAL);
                        } else {
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                        }
                        tp.setTypeface(typeface);
                    }

                    // The larger selected size is applied only while enabled. Every other tab
                    // returns to textSize, so a tab that loses the selection shrinks back; both
                    // sizes are in pixels.
                    if (selectTextSizeEnabled && i == currentItem)
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                    else
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                    text.setTextColor(i == currentItem ? selectTextColor : normalTextColor);

                }
            } else {
                // A custom layout hears about selection only while the last scroll offset is 0.
                // The selected tab is taken from selectedPosition, which is 0 until onPageSelected
                // first runs.
                if (tabListener != null && positionOffset == 0) {
                    for (int i = 0; i < tabCount; i++) {
                        View tabView = tabContainer.getChildAt(i);
                        if (i == selectedPosition) {
                            tabListener.onTabSelected(tabView);
                        } else {
                            tabListener.onTabUnselected(tabView);
                        }
                    }
                }
            }

        } catch (Resources.NotFoundException e) {

        }
    }



    /**
     * Fills the inflated tab view, wraps it in a FrameLayout that carries the horizontal tab
     * padding, and inserts the wrapper at position. With the built-in layout, the title is centred
     * with 3 dp of extra line spacing, and the icon is shown only on iconPosition, and only when
     * an IconClickListener is set. With a custom layout, onTabCreated receives the view instead.
     */
    private void addTab(final int position, CharSequence title, View tabView) {
        if (layoutResId == 0) {
            TextView text = tabView.findViewById( R.id.tab_title);
            text.setGravity(Gravity.CENTER);
            text.setLineSpacing(dpToPx(3), 1);
            text.setText(title);
            if(iconListener!=null && position==iconPosition){
                ImageView iconView = tabView.findViewById( R.id.tab_icon);
                iconView.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabListener != null)
                tabListener.onTabCreated(position, title.toString(), tabView);
        }

        // This local FrameLayout shadows the tabContainer field, so the click handler and the
        // final addView reach the LinearLayout through SlidingTab.this and this.
        FrameLayout tabContainer = new FrameLayout(getContext());
        tabContainer.setPadding((int) tabPaddingLeft, 0, (int) tabPaddingRight, 0);
        tabContainer.addView(tabView);
        tabContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The index is looked up at click time from the wrapper's place in the strip
                // instead of using the position captured when the tab was built.
                int position = SlidingTab.this.tabContainer.indexOfChild(v);

                // The icon listener runs on every tab click, before any page change, and receives
                // that tab's icon and title views.
                if(iconListener!=null){
                    ImageView iconView = tabView.findViewById( R.id.tab_icon);
                    TextView titleView = tabView.findViewById( R.id.tab_title);
                    iconListener.onIconTabClick(position, iconView, titleView);
                }

                // A click on the current tab changes nothing. A neighbouring tab is reached with
                // an animated page change, and a farther tab is reached by a jump without
                // animation; for example, on page 2 a click on 3 animates and a click on 5 jumps.
                // The ViewPager2 branch runs whenever no ViewPager is bound.
                if (viewPager != null) {
                    if (position == viewPager.getCurrentItem()) {

                    } else if ((position + 1) == viewPager.getCurrentItem()
                            || (position - 1) == viewPager.getCurrentItem()) {
                        viewPager.setCurrentItem(position);
                    } else {
                        viewPager.setCurrentItem(position, false);
                    }
                } else {
                    if (position == viewPager2.getCurrentItem()) {

                    } else if ((position + 1) == viewPager2.getCurrentItem()
                            || (position - 1) == viewPager2.getCurrentItem()) {
                        viewPager2.setCurrentItem(position);
                    } else {
                        viewPager2.setCurrentItem(position,false);
                    }
                }

            }
        });

        // With equalWidth, each tab gets width 0 and weight 1, so four tabs each take a quarter of
        // the strip; otherwise each tab wraps its content, and both cases fill the strip's height.
        LinearLayout.LayoutParams lp_tab = equalWidth ? new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        if (tabWidth > 0) {
            lp_tab = new LinearLayout.LayoutParams((int) tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        this.tabContainer.addView(tabContainer, position, lp_tab);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // getDimension returns pixels. The triangle style defaults to an indicator 4 dp high and
        // 10 dp wide, and the other styles default to 0 for both. A height of 0 gives an indicator
        // with no height, and a width of 0 makes it span the tab.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTab);
        indicatorStyle = a.getInt(R.styleable.SlidingTab_indicator_style, MODE_NORMAL);
        indicatorColor = a.getColor(R.styleable.SlidingTab_indicator_color, Color.BLACK);
        indicatorHeight = a.getDimension(R.styleable.SlidingTab_indicator_height, dpToPx(indicatorStyle == MODE_TRIANGLE ? 4 : 0));
        indicatorWidth = a.getDimension(R.styleable.SlidingTab_indicator_width, dpToPx(indicatorStyle == MODE_TRIANGLE ? 10 : 0));
        roundedIndicator = a.getBoolean(R.styleable.SlidingTab_indicator_round, false);
        indicatorResId = a.getResourceId(R.styleable.SlidingTab_indicator_drawable, 0);

        underlineColor = a.getColor(R.styleable.SlidingTab_underline_color, Color.BLACK);
        underlineWidth = a.getDimension(R.styleable.SlidingTab_underline_width, 0);
        underlineMargin = a.getDimension(R.styleable.SlidingTab_underline_margin, 0);

        // The fallback 14.0f is passed through unchanged as a pixel value rather than a scaled
        // size.
        textSize = a.getDimension(R.styleable.SlidingTab_text_size, 14.0f);
        selectTextColor = a.getColor(R.styleable.SlidingTab_text_select_color, Color.BLACK);
        normalTextColor = a.getColor(R.styleable.SlidingTab_text_normal_color, Color.BLACK);

        tabWidth = a.getDimension(R.styleable.SlidingTab_tab_width, 0);
        tabPaddingLeft = a.getDimension(R.styleable.SlidingTab_tab_padding_left, 0);
        tabPaddingRight = a.getDimension(R.styleable.SlidingTab_tab_padding_right, 0);
        equalWidth = a.getBoolean(R.styleable.SlidingTab_tab_equal_width, false);
        scrollOffset = a.getDimension(R.styleable.SlidingTab_scroll_offset, 0);

        paddingLeft = a.getDimension(R.styleable.SlidingTab_padding_left, 0);
        paddingTop = a.getDimension(R.styleable.SlidingTab_padding_top, 0);
        paddingRight = a.getDimension(R.styleable.SlidingTab_padding_right, 0);
        paddingBottom = a.getDimension(R.styleable.SlidingTab_padding_bottom, 0);

        a.recycle();
    }

    private void initViews() {
        setFillViewport(true);
        // A scroll view is a ViewGroup, and ViewGroups skip onDraw unless this flag is cleared;
        // onDraw is where the indicator is painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);

        // The bitmap style throws at construction when indicator_drawable is missing. An unset
        // width or height then takes the bitmap's own size in pixels.
        if (indicatorStyle == MODE_BITMAP) {
            if (indicatorResId == 0) {
                throw new IllegalStateException("Can't find the resources");
            }
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), indicatorResId);

            if (indicatorWidth == 0) {
                indicatorWidth = indicatorBitmap.getWidth();
            }
            if (indicatorHeight == 0) {
                indicatorHeight = indicatorBitmap.getHeight();
            }
        }

        indicatorDrawable = new GradientDrawable();
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setDither(true);
        indicatorPaint.setColor(indicatorColor);
        indicatorPath = new Path();

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The padding attributes go on the inner LinearLayout, so the tab edges read in onDraw and
        // scrollToCurrentTab already include the left padding.
        tabContainer.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        addView(tabContainer);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float currentSelectedLeft;
        float currentSelectedRight;
        float nextSelectedLeft;
        float nextSelectedRight;

        int height = getHeight();

        // With no tabs there is no child to read, so drawing stops before any getChildAt call.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        View currentTabView = tabContainer.getChildAt(currentPosition);

        currentSelectedLeft = currentTabView.getLeft();
        currentSelectedRight = currentTabView.getRight();

        // Centres a fixed-width indicator in the tab. Example: a tab from 100 to 300 has a half
        // width of 100, so with indicatorWidth 40 the left edge becomes 100 + 100 - 20 = 180 and
        // the right edge 220.
        if (indicatorWidth > 0) {
            float tabCenter = (currentSelectedRight - currentSelectedLeft) / 2;
            currentSelectedLeft += (tabCenter - indicatorWidth / 2);
            currentSelectedRight = currentSelectedLeft + indicatorWidth;
        }

        float positionOffset = this.positionOffset;
        // The next tab is used only while the swipe has moved past the current page and a next tab
        // exists. At rest, or on the last tab, the indicator sits on the current tab.
        if (positionOffset > 0 && currentPosition < tabCount - 1) {

            View nextTabView = tabContainer.getChildAt(currentPosition + 1);
            nextSelectedLeft = nextTabView.getLeft();
            nextSelectedRight = nextTabView.getRight();

            if (indicatorWidth > 0) {
                float tabCenter = (nextSelectedRight - nextSelectedLeft) / 2;
                nextSelectedLeft += (tabCenter - indicatorWidth / 2);
                nextSelectedRight = nextSelectedLeft + indicatorWidth;
            }

            switch (indicatorStyle) {
                case MODE_NORMAL:
                case MODE_TRIANGLE:
                case MODE_BITMAP:
                    // Both edges move linearly. Example: with offset 0.5, current edges 180 to 220
                    // and next edges 380 to 420, the indicator is drawn from 280 to 320.
                    currentSelectedLeft = positionOffset * nextSelectedLeft + (1f - positionOffset)
                                                                              * currentSelectedLeft;
                    currentSelectedRight = positionOffset * nextSelectedRight + (1f - positionOffset)
                                                                                * currentSelectedRight;
                    break;
                case MODE_SLIDE:
                    // Slide mode splits the swipe into two halves by doubling the offset. In the
                    // first half the right edge stretches toward the next tab while the left stays
                    // put. In the second half the right edge sits on the next tab and the left
                    // edge catches up. Example: an offset of 0.25 becomes 0.5, so the right edge
                    // is halfway there. An offset of 0.75 becomes 1.5, then 0.5, so the left edge
                    // is halfway there. Only this draw's copy of the offset is reshaped, so
                    // onTabScrolled sees the reshaped value and the next draw starts again from
                    // the scroll callback's offset.
                    positionOffset *= 2;
                    if (positionOffset >= 1) {
                        positionOffset -= 1f;
                        currentSelectedLeft = positionOffset * nextSelectedLeft + (1f - positionOffset)
                                                                                  * currentSelectedLeft;
                        currentSelectedRight = 1f * nextSelectedRight + (1f - 1f) * currentSelectedRight;

                        // After the left edge is placed, the offset passed to onTabScrolled is
                        // forced to 1.
                        positionOffset = 1f;
                    } else {
                        currentSelectedRight = positionOffset * nextSelectedRight + (1f - positionOffset)
                                                                                    * currentSelectedRight;
                    }
                    break;
            }

            // onTabScrolled fires only for a custom layout and only mid-swipe, once per draw, with
            // the current and next tab wrappers.
            if (layoutResId != 0) {
                if (tabListener != null) {
                    tabListener.onTabScrolled(positionOffset, currentTabView, nextTabView);
                }
            }
        }
        switch (indicatorStyle) {
            case MODE_NORMAL:
            case MODE_SLIDE:
                // The bar runs from indicatorHeight above the bottom of the view down to the
                // bottom. The rounded option uses the bar's height as its corner radius.
                indicatorDrawable.setColor(indicatorColor);
                indicatorDrawable.setBounds((int) currentSelectedLeft, (int) (height - indicatorHeight),
                        (int) currentSelectedRight, height);
                indicatorDrawable.setCornerRadius(roundedIndicator ? indicatorHeight : 0);
                indicatorDrawable.draw(canvas);
                break;
            case MODE_BITMAP:
                indicatorPaint.setColor(indicatorColor);
                // The whole bitmap is used as the source and scaled into the indicator rectangle.
                srcRect.set(0, 0, indicatorBitmap.getWidth(), indicatorBitmap.getHeight());
                dstRect.set((int) currentSelectedLeft, (int) (height - indicatorHeight),
                        (int) currentSelectedRight, height);
                canvas.drawBitmap(indicatorBitmap, srcRect, dstRect, indicatorPaint);
                break;
            case MODE_TRIANGLE:
                indicatorPaint.setColor(indicatorColor);
                indicatorPath.reset();
                // The triangle's base corners lie on the bottom edge at the indicator's left and
                // right, and its apex is centred between them, indicatorHeight higher.
                indicatorPath.moveTo(currentSelectedLeft, height);
                indicatorPath
                             .lineTo(currentSelectedLeft + (currentSelectedRight - currentSelectedLeft)
                                             / 2, height - indicatorHeight);
                indicatorPath.lineTo(currentSelectedRight, height);
                indicatorPath.close();
                canvas.drawPath(indicatorPath, indicatorPaint);
                break;
        }

        // indicatorPaint is shared, so its colour switches to underlineColor here, and the next
        // bitmap or triangle draw sets the indicator colour again first. With a positive
        // underlineWidth, a vertical line of that stroke is drawn at the right edge of every tab
        // but the last, inset by underlineMargin at top and bottom; three tabs give two lines.
        indicatorPaint.setColor(underlineColor);
        if (underlineWidth > 0) {
            indicatorPaint.setStrokeWidth(underlineWidth);
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), underlineMargin, tab.getRight(), height - underlineMargin,
                        indicatorPaint);
            }
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state built by onSaveInstanceState below. Only currentPosition is
        // restored; positionOffset and selectedPosition are not saved.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /**
     * Replaces the list that ViewPager2 titles come from. The previous list is emptied first, and
     * the new list is kept as passed, not copied.
     */
    public void setTitles(ArrayList<String > pageTitle){
        this.titles.clear();
        this.titles = pageTitle;
    }
    /**
     * Titles are set before binding because populateFromViewPager2 reads them by page index.
     * Binding uses the built-in layout with no TabViewListener.
     */
    public void setViewPager2WithTitles(ViewPager2 viewPager2 ,ArrayList<String > pageTitle) {
            this.titles = pageTitle;
            setViewPager2WithListener(viewPager2, 0, null);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,final int positionOffsetPixels) {
        handlePageScrolled(position,positionOffset,positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        handleScrollState(state);
    }

    /**
     * Set only by handlePageSelected, and read only when a custom layout is notified of selection.
     */
    private int selectedPosition;

    @Override
    public void onPageSelected(final int position) {
        handlePageSelected(position);
    }

    public void setPageChangeListener(PageChangeListener listener) {
        pageListener = listener;
    }

    /**
     * Rebuilds every tab from the bound ViewPager's adapter, with titles from getPageTitle, then
     * styles them. Calling it again after the adapter changes replaces the old tabs.
     */
    public void populateFromViewPager() {
        // Clear out our existing tab views
        tabContainer.removeAllViews();

        tabCount = viewPager.getAdapter().getCount();
        View tabView;
        for (int i = 0; i < tabCount; i++) {
            if (layoutResId == 0) {
                tabView = View.inflate(getContext(),  R.layout.layout_sliding_tab_item, null);
            } else {
                tabView = View.inflate(getContext(), layoutResId, null);
            }
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            addTab(i, title, tabView);

        }

        refreshTabStyles();

    }



    /**
     * Works like populateFromViewPager, but titles come from the titles list, which must hold at
     * least getItemCount entries or titles.get throws IndexOutOfBoundsException.
     */
    public void populateFromViewPager2() {
        // Clear out our existing tab views
        tabContainer.removeAllViews();

        tabCount = viewPager2.getAdapter().getItemCount();
        View tabView;
        for (int i = 0; i < tabCount; i++) {
            if (layoutResId == 0) {
                tabView = View.inflate(getContext(),  R.layout.layout_sliding_tab_item, null);
            } else {
                tabView = View.inflate(getContext(), layoutResId, null);
            }
            CharSequence title = titles.get(i);
            addTab(i, title, tabView);

        }

        refreshTabStyles();
    }



    /**
     * Carries currentPosition through the view state. writeToParcel writes it after the superclass
     * data, and the Parcel constructor reads it back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        /**
         * The framework rebuilds SavedState from a Parcel through this CREATOR.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Selection is recorded before the refresh so a custom layout's listener sees the new
     * selectedPosition. The external listener is called after the strip has been updated.
     */
    private void handlePageSelected(int position) {
        selectedPosition = position;
        refreshTabStyles();

        if (pageListener != null) {
            pageListener.onPageSelected2(position);
        }
    }

    /**
     * Position and offset are stored first because scrollToCurrentTab, and the onDraw that
     * invalidate triggers, both read these fields.
     */
    private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixel) {
        currentPosition = position;
        this.positionOffset = positionOffset;

        scrollToCurrentTab();
        invalidate();

        if (pageListener != null) {
            pageListener.onPageScrolled2(position, positionOffset, positionOffsetPixel);
        }
    }

    private void handleScrollState(final int state) {
        // Refreshing when the pager goes idle restyles the tabs once a swipe settles.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            refreshTabStyles();
        }
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged2(state);
        }
    }

    /**
     * Reapplies the text styles and redraws the indicator from the current field values.
     */
    public void refresh() { refreshTabStyles(); invalidate(); }

    /**
     * Passing true centres an indicator of width pixels in each tab. Passing false sets the width
     * to 0, which makes the indicator span the whole tab rather than hiding it.
     */
    public void setUnderline(boolean underline, int width) { indicatorWidth = underline ? width : 0; invalidate(); }

    /**
     * onDraw reads the colour on every draw, so invalidate is enough to apply it.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * This and the other style setters restyle the existing tabs at once. Before tabs exist they
     * only store the value, which population applies later.
     */
    public void setSelectTextBold(boolean selectTextBold) {
        this.selectTextBold = selectTextBold;
        refreshTabStyles();
    }

    public void setTextBold(boolean isTextBold) {
        this.textBold = isTextBold;
        refreshTabStyles();
    }

    public void setTextColor(final int textColor) {
        this.normalTextColor = textColor;
        refreshTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.selectTextColor = textSelectColor;
        refreshTabStyles();
    }


    /**
     * 设置标题字体
     *
     * @param textTypeface R.font.
     */
    public void setTextTypeface(@FontRes int textTypeface) {
        // The default of -1 means no font resource; the platform default typeface is used in bold
        // or normal.
        this.tabTypefaceRes = textTypeface;
        refreshTabStyles();
    }

    public void setViewPager(ViewPager pager) {
        setViewPagerWithListener(pager, 0, null);
    }

    /**
     * The icon listener and position are stored before binding because addTab reads them while the
     * tabs are built.
     */
    public void setViewPagerWithIcons(ViewPager pager, int iconPosition, IconClickListener listener) {
        this.iconListener = listener;
        this.iconPosition = iconPosition;

        setViewPagerWithListener(pager, 0, null);
    }

    /**
     * selectTextSize is applied as a pixel size to the selected tab of the built-in layout.
     */
    public void setSelectTextSize(boolean selectTextSizeEnabled, int selectTextSize) {
        this.selectTextSizeEnabled = selectTextSizeEnabled;
        this.selectTextSize = selectTextSize;
        refreshTabStyles();
    }

    /**
     * 选中时字体颜色和选中之前的字体颜色
     */
    public void setTextColors(int textNormalColor, int textSelectColor) {
        this.normalTextColor = textNormalColor;
        this.selectTextColor = textSelectColor;
        refreshTabStyles();
    }

    /**
     * The layout and listener are stored before population because addTab and refreshTabStyles
     * read them. Removing this listener before adding it keeps a repeated call from registering it
     * twice.
     */
    public void setViewPagerWithListener(ViewPager viewPager, int layoutResId, TabViewListener listener) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or Adapter can not be NULL");
        }
        this.layoutResId = layoutResId;
        this.tabListener = listener;
        this.viewPager = viewPager;

        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        populateFromViewPager();
    }

    public void setViewPager2WithListener(ViewPager2 viewPager2, int layoutResId, TabViewListener listener) {
        if (viewPager2 == null || viewPager2.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or Adapter can not be NULL");
        }
        this.layoutResId = layoutResId;
        this.tabListener = listener;
        this.viewPager2 = viewPager2;

        // The callback forwards the three ViewPager2 events to the same handlers used by the
        // ViewPager listener methods; each call registers a new callback.
        this.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                handlePageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);
                handleScrollState(state);
            }
        });
        populateFromViewPager2();
    }

    /**
     * These callbacks apply only when a custom layout is set. The view passed to onTabSelected,
     * onTabUnselected and onTabScrolled is the FrameLayout wrapper, while onTabCreated receives
     * the inflated view itself.
     */
    public static interface TabViewListener {
        public void onTabSelected(View tabView);

        public void onTabUnselected(View tabView);

        public void onTabScrolled(float scrollOffset, View currentTab, View nextTab);

        public void onTabCreated(int position, String title, View tabView);
    }

    /**
     * Rounds to the nearest pixel. Example: 3 dp at density 2.0 gives 6.5, truncated to 6; at
     * density 1.5 it gives exactly 5.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The target is the current tab's left edge plus the swiped fraction of its width. Example:
     * tab 2 at left 400 with width 200 and offset 0.5 gives 500; with scrollOffset unset, it
     * becomes 200, so the strip scrolls to 300.
     */
    private void scrollToCurrentTab() {
        int offsetPixels = (int) (positionOffset * tabContainer.getChildAt(currentPosition).getWidth());
        int newX = offsetPixels + tabContainer.getChildAt(currentPosition).getLeft();

        // At the very start, on the first tab with no offset, the strip scrolls to the first tab's
        // left edge without subtracting scrollOffset.
        if (currentPosition > 0 || offsetPixels > 0) {
            if (scrollOffset == 0) {
                scrollOffset = tabContainer.getChildAt(currentPosition).getWidth();
            }
            newX -= scrollOffset;
        }

        if (newX != lastScrollX) {
            lastScrollX = newX;
            scrollTo(newX, 0);
        }
    }

    /**
     * 带图标的选择器
     */
    public interface IconClickListener {
        /**
         * 带图标的选择器点击事件。
         *
         * @param position 选项卡索引。
         */
        public void onIconTabClick(int position, ImageView iconView, TextView title);
    }

    /**
     * 带 ViewPager 的页面选择监听器。
     */
    public interface PageChangeListener {
        /**
         * 页面动画过程中的页滚动回调。
         *
         * @param position 当前页码。
         * @param positionOffset 页面偏移比例。
         * @param positionOffsetPixels 页面偏移像素。
         */
        void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels);

        /**
         * 页面选择回调。
         *
         * @param position 选择的位置。
         */
        void onPageSelected2(int position);

        /**
         * 页面滚动状态回调。
         *
         * @param state 新滚动状态。
         */
        void onPageScrollStateChanged2(int state);
    }

}
