/*
 * Builds every page up front in its constructor, one per tournament table in list order, so page i
 * shows table i and its list tag carries i. The builder must already be loaded and the ranker's
 * data source filled, since both are read here. currentPage stays null until setCurrentPage is
 * called.
 */
package com.mideto.tables.layout;

import android.content.Context;

import app.theme.ThemeLoader;

import com.mideto.tables.builder.TournamentBuilder;
import com.mideto.tables.model.Table;
import com.mideto.tables.ranking.TableRanker;

import java.util.ArrayList;
import java.util.List;

/**
 * A page per table of the tournament, showing the ranker's group of that table.
 */
public class PageManager
{
    private final List<Page> pages = new ArrayList<>();
    private Page currentPage;

    public PageManager(Context context, PageContentLoader loader, TournamentBuilder repository, ThemeLoader themeLoader, TableRanker ranker)
    {
        List<Table> tables = repository.getTournament().getTables();
        for (int i = 0; i < tables.size(); i++)
        {
            Table table = tables.get(i);
            pages.add(new Page(loader.getView(i), ranker.dataSource.getGroup(table.getId()), table.getName()));
        }
    }

    public int getPageCount() { return pages.size(); }

    public Page getPage(int index) { return pages.get(index); }

    public Page getCurrentPage() { return currentPage; }

    public void setCurrentPage(Page page) { currentPage = page; }
}
