/*
 * Builds one TextView tab per page of a pager's adapter and keeps the selected tab highlighted.
 * setViewPager registers the strip as the pager's page listener, makes the tabs from the adapter's
 * titles with the typeface, size and colour set so far, and highlights the pager's current page. A
 * tap sends the tab's index to the pager, and the pager's onPageSelected call repaints the tabs.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page title of a pager. A tap selects the page; the selected tab takes
 * the indicator colour.
 */
public class PagerSlidingTabStrip
        extends LinearLayout
        implements View.OnClickListener, ViewPager.OnPageChangeListener
{
    private ViewPager pager;
    private boolean shouldExpand;
    private Typeface typeface;
    private float textSize;
    /**
     * selected keeps the last highlighted page so that setIndicatorColor can repaint it in the new
     * colour.
     */
    private int textColor, indicatorColor, selected;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setShouldExpand(boolean shouldExpand) { this.shouldExpand = shouldExpand; }

    public void setTabTypeface(Typeface typeface) { this.typeface = typeface; }

    public void setTextSize(float textSize) { this.textSize = textSize; }

    public void setTextColor(int textColor) { this.textColor = textColor; }

    public void setIndicatorColor(int indicatorColor)
    {
        this.indicatorColor = indicatorColor;
        onPageSelected(selected);
    }

    /**
     * Set the typeface, text size, text colour and expand flag before this call, because tabs read
     * them only when they are built.
     */
    public void setViewPager(ViewPager pager)
    {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        // The pager must already have its adapter. Tabs are made once, so a later change to the
        // adapter adds none.
        PagerAdapter adapter = pager.getAdapter();
        int pad = RowFigure.px(getContext(), 12);
        for (int i = 0; i < adapter.getCount(); i++)
        {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            // The tag carries the page index back to onClick.
            tab.setTag(i);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setTypeface(typeface);
            // The size is taken in pixels, not sp, so callers must pass a pixel value.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(textColor);
            tab.setOnClickListener(this);
            // With shouldExpand, every tab gets width 0 and weight 1 and the tabs share the strip
            // equally; otherwise each tab fits its text.
            addView(tab, shouldExpand ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Highlights the starting page here, because the listener fires only on later page
        // changes.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onClick(View tab)
    {
        // The tag is cast back to its Integer index, and the pager then calls onPageSelected,
        // which moves the highlight.
        pager.setCurrentItem((Integer) tab.getTag());
    }

    @Override
    public void onPageSelected(int position)
    {
        selected = position;
        for (int i = 0; i < getChildCount(); i++)
        {
            // Every other tab is cleared to transparent, so after each call only the selected tab
            // keeps a colour.
            getChildAt(i).setBackgroundColor(i == position ? indicatorColor : Color.TRANSPARENT);
        }
    }

    /**
     * Scroll progress is ignored, so the highlight jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
