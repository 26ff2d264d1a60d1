/*
 * A ViewPager with only the constructor that layout inflation needs, passing the context and
 * attributes to the base class unchanged.
 */
package com.mideto.tables.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the group pages, inflated from the layout.
 */
public class DynamicViewPager
        extends ViewPager
{
    public DynamicViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
