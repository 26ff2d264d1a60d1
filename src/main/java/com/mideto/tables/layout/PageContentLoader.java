/*
 * Builds a new view on every call: an empty MatchListView wrapped in a ScrollView so that a long
 * list can scroll. The tag lets the list be found later with findViewWithTag; index 2, for
 * example, gives MatchListView2 on page 2.
 */
package com.mideto.tables.layout;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.mideto.tables.builder.TournamentBuilder;
import com.mideto.tables.view.match.MatchListView;

/**
 * Makes a page's view: a scrolling match list tagged "MatchListView" + the page index.
 */
public class PageContentLoader
{
    private final Context context;

    public PageContentLoader(Context context, TournamentBuilder repository)
    {
        this.context = context;
    }

    public View getView(int index)
    {
        ScrollView view = new ScrollView(context);
        MatchListView list = new MatchListView(context);
        list.setTag("MatchListView" + index);
        view.addView(list);
        return view;
    }
}
