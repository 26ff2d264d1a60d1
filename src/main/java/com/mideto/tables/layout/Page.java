/*
 * An immutable record of one pager page. PageManager builds one per table, and its group is null
 * when the ranker's data source has no group with the table's id.
 */
package com.mideto.tables.layout;

import android.view.View;

import com.mideto.tables.model.Group;

/**
 * A page of the pager: its view, the group it shows and its title.
 */
public class Page
{
    private final View view;
    private final Group group;
    private final String title;

    public Page(View view, Group group, String title)
    {
        this.view = view;
        this.group = group;
        this.title = title;
    }

    public View getView() { return view; }

    public Group getGroup() { return group; }

    public String getTitle() { return title; }
}
