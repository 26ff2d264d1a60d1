/*
 * Adapts the page manager's page list to a ViewPager, using each page's prebuilt view as the page
 * object itself. PageManager creates the views once, so instantiateItem attaches the same view
 * again, and destroyItem must detach it first because a view can have only one parent. After
 * release, getCount, getPageTitle and the item methods must not be called.
 */
package com.mideto.tables.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mideto.tables.pager.BaseTablePager;

/**
 * Serves the pages of the pager's page manager and their titles.
 */
public class GroupPagerAdapter
        extends PagerAdapter
{
    private BaseTablePager pager;

    public GroupPagerAdapter(BaseTablePager pager)
    {
        this.pager = pager;
    }

    @Override
    public int getCount() { return pager.pageManager.getPageCount(); }

    /**
     * Holds because instantiateItem returns the view itself as the key object.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = pager.pageManager.getPage(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) { return pager.pageManager.getPage(position).getTitle(); }

    public void release()
    {
        pager = null;
    }
}
