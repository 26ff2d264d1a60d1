/*
 * Shared controller state for the table screen. It holds the context, its resources and a
 * TournamentBuilder over the given database, plus public slots for the loader, ranker, page
 * manager, theme, dialog and views that subclasses and callers fill in. Subclasses supply showing
 * the dialog, refreshing the table and resetting scores. onStyleSelected applies a style and then
 * calls refreshTable. fillTable copies ranked rows and style colours into a TableView, and
 * bindMatchList filters the loader's matches down to the current page's group. Most fields are set
 * after construction, so they must be assigned before the methods that read them run.
 */
package com.mideto.tables.pager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.theme.ThemeLoader;

import com.mideto.tables.adapter.GroupPagerAdapter;
import com.mideto.tables.admanager.AdManager;
import com.mideto.tables.builder.TournamentBuilder;
import com.mideto.tables.database.exception.DataException;
import com.mideto.tables.dialog.BaseSettingsDialog;
import com.mideto.tables.layout.PageManager;
import com.mideto.tables.layout.PageTracker;
import com.mideto.tables.loader.TableLoader;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.Season;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.model.Tournament;
import com.mideto.tables.ranking.TableRanker;
import com.mideto.tables.storage.DatabaseStorage;
import com.mideto.tables.view.match.MatchListView;
import com.mideto.tables.view.table.HeaderFigure;
import com.mideto.tables.view.table.RowFigure;
import com.mideto.tables.view.table.TableView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The table screen's controller: what the pages, the table, the dialog and the ads share.
 */
public abstract class BaseTablePager
{
    public final Context context;
    public final Resources resources;
    public final TournamentBuilder repository;
    public View rootView;
    public View drawButton;
    public TableLoader groupLoader;
    public Tournament competition;
    public Map<Integer, Season> seasons;
    public Season season;
    public ThemeLoader themeLoader;
    public DatabaseStorage defaultSelection;
    public TableRanker ranker;
    public int displayMode;
    public PageTracker pageTracker;
    public PageManager pageManager;
    public AdManager adLoader;
    public GroupPagerAdapter pagerAdapter;
    public BaseSettingsDialog settingsDialog;
    public MatchListView matchListView;
    public int competitionId, groupCount, teamsPerGroup;
    public boolean interactive;

    /**
     * Sets only the context, its resources and the repository; every other field stays null, 0 or
     * false until it is assigned.
     */
    public BaseTablePager(Context context, SQLiteDatabase db)
    {
        this.context = context;
        this.resources = context.getResources();
        this.repository = new TournamentBuilder(context, db);
    }

    public View getRootView() { return rootView; }

    public abstract void showDialog();

    public abstract void refreshTable();

    public abstract void resetScores();

    /** Dismisses a shown settings dialog and drops it. */
    public void releaseResources()
    {
        // Checks both for a missing dialog and for one that is already hidden, so a second call
        // only sets the field to null again.
        if (settingsDialog != null && settingsDialog.isShowing())
        {
            settingsDialog.dismiss();
        }
        // Cleared in every case, so later code finds no dialog until one is assigned again.
        settingsDialog = null;
    }

    /**
     * The context must be an Activity, because the title is set through a cast. A null season
     * throws DataException naming competitionId, and the title is left as it was.
     */
    public void loadSeason(Season season) throws DataException
    {
        if (season == null)
        {
            throw new DataException("No season for competition " + competitionId);
        }
        ((Activity) context).setTitle(season.getName());
    }

    /**
     * Writes each row into its row figure (-1 shown as 0, except the goal difference), hides the
     * figures past the list and takes the colours again from the table's style.
     */
    public static void fillTable(TableView table, List<TableRow> rows)
    {
        // The list goes to the table first; the row figures below are then filled from the same
        // list by index.
        table.setTableRows(rows);
        // Each key read below must be in the style as an Integer, because a missing key gives null
        // and unboxing it throws.
        Map<String, Object> style = table.getSpec().getStyle().getAttributes();
        HeaderFigure header = table.getHeader1Figure();
        // The header's own background shows only in the gap between title and arrow, so it serves
        // as the separator.
        header.setSeparatorColor((Integer) style.get("color_separator"));
        header.setFirstBackgroundColor((Integer) style.get("color_background_header1_1_table"));
        header.setSecondBackgroundColor((Integer) style.get("color_background_header1_2_table"));
        table.getHeader2Figure().setFillColor((Integer) style.get("color_background_header2_table"));

        List<RowFigure> figures = table.getRowFigures();
        // Runs over every row figure, not every row. A figure past rows.size() is hidden and
        // skipped, so a table with 4 figures and 3 rows shows 3 lines.
        for (int i = 0; i < figures.size(); i++)
        {
            RowFigure figure = figures.get(i);
            // Both colours are set on every figure, and each figure keeps only the one its even or
            // odd index picks.
            figure.setFirstBackgroundColor((Integer) style.get("color1_background_row_tv"));
            figure.setSecondBackgroundColor((Integer) style.get("color2_background_row_tv"));
            figure.setVisibility(i < rows.size() ? View.VISIBLE : View.GONE);
            if (i >= rows.size())
                continue;
            TableRow row = rows.get(i);
            // Slot 0 is a placeholder so that values lines up with the RowFigure.Cell indices; the
            // team cell gets the flag and name instead.
            int[] values = {0, row.getPlayed(), row.getWon(), row.getDrawn(), row.getLost(), row.getGoalsFor(),
                    row.getGoalsAgainst(), row.getGoalDifference(), row.getPoints()};
            RowFigure.Cell[] cells = figure.getCells();
            cells[0].getIconFigure().setImage(row.getTeam().getFlag());
            cells[0].getTextFigure().setText(row.getTeam().getName());
            cells[RowFigure.Cell.POINTS].getTextFigure().setBold(true);
            for (int j = 0; j < cells.length; j++)
            {
                // The team cell (j == 0) keeps the name set above. A -1 figure shows as 0, but a
                // goal difference of -1 is shown as -1, because after counting it can be a real
                // result, such as 2 goals for and 3 against.
                if (j > 0)
                    cells[j].getTextFigure().setText(String.valueOf(values[j] == -1 && j != RowFigure.Cell.GOAL_DIFFERENCE ? 0 : values[j]));
                cells[j].getTextFigure().refresh();
            }
        }
    }

    /** Shows the matches of the current page's group in the list. */
    public void bindMatchList(MatchListView view)
    {
        // Needs pageManager and groupLoader to be set; the current page's group decides which
        // matches appear.
        long groupId = pageManager.getCurrentPage().getGroup().getId();
        List<Match> matches = new ArrayList<>();
        for (MatchEntity match : groupLoader.getMatches())
        {
            // A match with no group is skipped, not counted, and the test also avoids reading an
            // id from null.
            if (match.getGroup() != null && match.getGroup().getId() == groupId)
                matches.add(match);
        }
        view.setMatches(matches);
    }

    public void onStyleSelected(String style)
    {
        // The style is applied to the theme before refreshTable runs, so the redraw uses the new
        // colours.
        themeLoader.applyStyle(themeLoader.getStyle(style));
        refreshTable();
    }
}
