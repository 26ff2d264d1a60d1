/*
 * Base for ranking a loader's groups. Subclasses implement rankGroup with the row helpers below
 * and handle table selections, and rank only forwards a Group's id to rankGroup. The helpers
 * change TableRow figures in place. sortRows orders rows by points, goal difference and goals for,
 * and implementPairs then settles two rows that are still level by their matches against each
 * other, using the settings' away goals switch.
 */
package com.mideto.tables.ranking;

import android.content.Context;

import com.mideto.tables.layout.Page;
import com.mideto.tables.layout.PageManager;
import com.mideto.tables.layout.PageTracker;
import com.mideto.tables.loader.TableLoader;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.model.Team;
import com.mideto.tables.options.TableOptions;
import com.mideto.tables.options.TableSettings;
import com.mideto.tables.storage.DatabaseStorage;
import com.mideto.tables.view.table.TableSelection;

import java.util.Arrays;
import java.util.List;

/**
 * Ranks the groups of a loader; a subclass counts the matches with the row helpers below.
 */
public abstract class TableRanker
{
    /**
     * The loader whose groups and matches are ranked, and the only constructor argument kept.
     */
    public final TableLoader dataSource;
    protected int tableType;
    /**
     * Created here with the away goals rule off. getSettings returns this same object, so callers
     * change it in place.
     */
    private final TableSettings settings = new TableSettings();
    private int displayMode;
    private boolean editable;
    private PageManager pageManager;
    private PageTracker pageTracker;
    private Page page;

    /**
     * context, data and options are not kept. tableType becomes 2 when the loader has more than
     * one group and 1 otherwise.
     */
    public TableRanker(Context context, TableLoader source, DatabaseStorage data, TableOptions options)
    {
        dataSource = source;
        tableType = source.getGroups().size() > 1 ? 2 : 1;
    }

    public abstract List<TableRow> rankGroup(long groupId);

    public abstract void dispatchSelection(TableSelection selection);

    public List<TableRow> rank(Group group)
    {
        return rankGroup(group.getId());
    }

    public TableSettings getSettings() { return settings; }

    public void setDisplayMode(int displayMode) { this.displayMode = displayMode; }

    public void setEditable(boolean editable) { this.editable = editable; }

    public void setPageManager(PageManager pageManager) { this.pageManager = pageManager; }

    public void setPageTracker(PageTracker pageTracker) { this.pageTracker = pageTracker; }

    public void setPage(Page page) { this.page = page; }

    /**
     * Sets every figure to 0 so the add helpers count from zero. A row left at -1 would start one
     * low, so one win would show as 0.
     */
    protected void resetRows(List<TableRow> rows)
    {
        for (TableRow row : rows)
        {
            row.setPlayed(0);
            row.setWon(0);
            row.setDrawn(0);
            row.setLost(0);
            row.setGoalsFor(0);
            row.setGoalsAgainst(0);
            row.setGoalDifference(0);
            row.setPoints(0);
        }
    }

    /**
     * Compares team ids, not objects, and returns the first row with a matching id, or null when
     * none has one, so callers must check for null.
     */
    protected TableRow findRow(Team team, List<TableRow> rows)
    {
        for (TableRow row : rows)
        {
            if (row.getTeam().getId() == team.getId())
                return row;
        }
        return null;
    }

    /**
     * Each helper adds to the current figure, so calling one twice for the same match counts that
     * match twice.
     */
    protected void addMatchPlayed(TableRow row) { row.setPlayed(row.getPlayed() + 1); }

    protected void addPoints(TableRow row, int points) { row.setPoints(row.getPoints() + points); }

    protected void addWin(TableRow row) { row.setWon(row.getWon() + 1); }

    protected void addDraw(TableRow row) { row.setDrawn(row.getDrawn() + 1); }

    protected void addLoss(TableRow row) { row.setLost(row.getLost() + 1); }

    protected void addGoalsScored(TableRow row, int goals) { row.setGoalsFor(row.getGoalsFor() + goals); }

    protected void addGoalsConceded(TableRow row, int goals) { row.setGoalsAgainst(row.getGoalsAgainst() + goals); }

    /**
     * The goal helpers leave the difference alone, so call this after them; 5 for and 3 against
     * gives 2.
     */
    protected void updateGoalDifference(TableRow row) { row.setGoalDifference(row.getGoalsFor() - row.getGoalsAgainst()); }

    /**
     * Points, then goal difference, then goals for, all descending; level rows keep their order.
     */
    protected void sortRows(TableRow[] rows)
    {
        // Arrays.sort on objects is stable, so rows level on all three keys keep their input
        // order. For example, 7 points rank above 6; at 6 and 6, a difference of 3 ranks above 1;
        // at equal differences, 5 goals for rank above 4.
        Arrays.sort(rows, (x, y) -> x.getPoints() != y.getPoints() ? y.getPoints() - x.getPoints()
                : x.getGoalDifference() != y.getGoalDifference() ? y.getGoalDifference() - x.getGoalDifference()
                : y.getGoalsFor() - x.getGoalsFor());
    }

    /**
     * Orders two level rows by their head-to-head points in the group's played matches, then, with
     * the away goals rule on, by their away goals in those matches.
     */
    protected void implementPairs(TableRow[] rows, int a, int b)
    {
        // An index past the end is ignored rather than thrown.
        if (a >= rows.length || b >= rows.length)
            return;
        TableRow first = rows[a], second = rows[b];
        // Only rows level on all three sort keys can be swapped; otherwise the order from sortRows
        // stands.
        if (first.getPoints() != second.getPoints() || first.getGoalDifference() != second.getGoalDifference()
                || first.getGoalsFor() != second.getGoalsFor())
            return;
        long firstId = first.getTeam().getId(), secondId = second.getTeam().getId();
        // Index 0 is the first row's team, 1 the second's.
        int[] points = new int[2], awayGoals = new int[2];
        for (MatchEntity match : dataSource.getMatches())
        {
            // Only played matches of the first row's group count, and a match with either goal at
            // -1 is unplayed.
            if (match.getGroup() == null || match.getGroup().getId() != first.getGroupId()
                    || match.getHomeGoals() == -1 || match.getAwayGoals() == -1)
                continue;
            long homeId = match.getHomeTeam().getId(), awayId = match.getAwayTeam().getId();
            int home;
            // Only matches between these two teams count. home is the index of the home side, and
            // 1 - home is the away side.
            if (homeId == firstId && awayId == secondId)
                home = 0;
            else if (homeId == secondId && awayId == firstId)
                home = 1;
            else
                continue;
            int homeGoals = match.getHomeGoals(), goals = match.getAwayGoals();
            // Three points for a win and one each for a draw. For example, the second team winning
            // 2-1 at home gives home = 1, points[1] += 3, points[0] += 0 and awayGoals[0] += 1.
            points[home] += homeGoals > goals ? 3 : homeGoals == goals ? 1 : 0;
            points[1 - home] += goals > homeGoals ? 3 : homeGoals == goals ? 1 : 0;
            // Only the away side's goals are added, to the slot of the team that played away.
            awayGoals[1 - home] += goals;
        }
        // Swaps when the second team has more head-to-head points, or the same points and more
        // away goals with the rule on. When everything is equal, the order stays.
        if (points[1] > points[0]
                || points[1] == points[0] && getSettings().isAwayGoalsRule() && awayGoals[1] > awayGoals[0])
        {
            rows[a] = second;
            rows[b] = first;
        }
    }
}
