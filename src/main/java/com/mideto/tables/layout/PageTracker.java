/*
 * Receives page changes from the ViewPager, records the new index for TableOptions.getCurrentPage,
 * and passes the page's group to the ranker as a TableSelection. The index starts at 0 and changes
 * only in onPageSelected; scrolling and scroll-state changes are ignored.
 */
package com.mideto.tables.layout;

import androidx.viewpager.widget.ViewPager;

import com.mideto.tables.options.TableOptions;
import com.mideto.tables.pager.BaseTablePager;
import com.mideto.tables.view.table.TableSelection;

/**
 * Keeps the shown page and tells the ranker of the newly selected group.
 */
public class PageTracker
        implements ViewPager.OnPageChangeListener, TableOptions
{
    private final BaseTablePager pager;
    private int currentPage;

    public PageTracker(BaseTablePager pager)
    {
        this.pager = pager;
    }

    @Override
    public int getCurrentPage() { return currentPage; }

    @Override
    public void onPageSelected(int position)
    {
        currentPage = position;
        pager.ranker.dispatchSelection(new TableSelection(pager.pageManager.getPage(position).getGroup()));
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
