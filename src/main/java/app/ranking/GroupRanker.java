package app.ranking;

import android.content.Context;

import com.mideto.tables.loader.TableLoader;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.model.Team;
import com.mideto.tables.options.TableOptions;
import com.mideto.tables.ranking.TableRanker;
import com.mideto.tables.storage.DatabaseStorage;
import com.mideto.tables.view.table.TableSelection;

import java.util.Arrays;
import java.util.List;

/**
 * Ranks a group from its played matches. When the top two rows change, the qualifying matches
 * (types 2 to 5 and 7 to 10) of the old top two move to the new top two.
 */
public class GroupRanker
        extends TableRanker
{
    public GroupRanker(Context context, TableLoader source, DatabaseStorage data, TableOptions options)
    {
        super(context, source, data, options);
    }

    /**
     * Listener that receives the selections
     * dispatched by this ranker.
     */
    public interface SelectionListener
    {
        void onSelected(TableSelection data);
    }

    /**
     * Listener instance for selection reports.
     */
    private SelectionListener listener;

    /**
     * A method that passes the selection to the
     * data source and the listener when the table type is 2.
     * @param value the selection to dispatch.
     */
    @Override
    public void dispatchSelection(TableSelection value)
    {
        // Only table type 2 dispatches; any other type ignores the selection. A listener must have
        // been set through setListener before a type 2 selection arrives.
        if(tableType == 2)
        {
            dataSource.select(value);
            listener.onSelected(value);
        }
    }

    /**
     * A method that sorts the rows and then
     * orders every pair of the positions 0 to 9.
     * @param list the rows to sort.
     */
    public TableRow[] applyAllPairs(TableRow[] list)
    {
        // Sorts first, then walks every pair of positions 0 to 9 once, lower index first: 9 + 8 +
        // ... + 1 = 45 calls.
        sortRows(list);

        implementPairs(list, 0, 1);
        implementPairs(list, 0, 2);
        implementPairs(list, 0, 3);
        implementPairs(list, 0, 4);
        implementPairs(list, 0, 5);
        implementPairs(list, 0, 6);
        implementPairs(list, 0, 7);
        implementPairs(list, 0, 8);
        implementPairs(list, 0, 9);

        implementPairs(list, 1, 2);
        implementPairs(list, 1, 3);
        implementPairs(list, 1, 4);
        implementPairs(list, 1, 5);
        implementPairs(list, 1, 6);
        implementPairs(list, 1, 7);
        implementPairs(list, 1, 8);
        implementPairs(list, 1, 9);

        implementPairs(list, 2, 3);
        implementPairs(list, 2, 4);
        implementPairs(list, 2, 5);
        implementPairs(list, 2, 6);
        implementPairs(list, 2, 7);
        implementPairs(list, 2, 8);
        implementPairs(list, 2, 9);

        implementPairs(list, 3, 4);
        implementPairs(list, 3, 5);
        implementPairs(list, 3, 6);
        implementPairs(list, 3, 7);
        implementPairs(list, 3, 8);
        implementPairs(list, 3, 9);

        implementPairs(list, 4, 5);
        implementPairs(list, 4, 6);
        implementPairs(list, 4, 7);
        implementPairs(list, 4, 8);
        implementPairs(list, 4, 9);

        implementPairs(list, 5, 6);
        implementPairs(list, 5, 7);
        implementPairs(list, 5, 8);
        implementPairs(list, 5, 9);

        implementPairs(list, 6, 7);
        implementPairs(list, 6, 8);
        implementPairs(list, 6, 9);

        implementPairs(list, 7, 8);
        implementPairs(list, 7, 9);

        implementPairs(list, 8, 9);

        return list;
    }


    /**
     * The first two teams are read before the rows are recomputed, and again after. Any change in
     * them drives the reassignment at the end.
     */
    @Override
    public List<TableRow> rankGroup(long groupId)
    {

        List<MatchEntity> data = dataSource.getMatches();

        Group group = dataSource.getGroup(groupId);

        // The group needs at least two rows, since positions 0 and 1 are read.
        List<TableRow> rows = group.getRows();

        TableRow rowA = rows.get(0);

        Team initialLeader = rowA.getTeam();

        TableRow rowB = rows.get(1);

        Team initialRunnerUp = rowB.getTeam();


        // Rows are reset so their totals come only from the matches counted below.
        resetRows(rows);

        for (MatchEntity element : data)
        {
            Match match = element.getMatch();

            if(match.getGroup() != null && match.getGroup().getId() == groupId)
            {
                Team homeTeam = match.getHomeTeam(), awayTeam = match.getAwayTeam();

                // A goal count of -1 means the match is not played. Such matches, and those with a
                // missing team, add nothing.
                if (homeTeam != null && awayTeam != null && match.getHomeGoals() != -1 && match.getAwayGoals() != -1)
                {

                    TableRow home = findRow(homeTeam, rows), away = findRow(awayTeam, rows);

                    addMatchPlayed(home);
                    addMatchPlayed(away);

                    // A draw gives one point each and a win gives three. For example, a 2-1 home
                    // win gives home 3 points, 2 for and 1 against, and gives away 0 points, 1 for
                    // and 2 against.
                    if (match.getHomeGoals() == match.getAwayGoals())
                    {
                        addPoints(home, 1);
                        addPoints(away, 1);

                        addDraw(home);
                        addDraw(away);

                        addGoalsScored(home, match.getHomeGoals());

                        addGoalsScored(away, match.getAwayGoals());

                        addGoalsConceded(home, match.getAwayGoals());
                        addGoalsConceded(away, match.getHomeGoals());

                        updateGoalDifference(home);
                        updateGoalDifference(away);

                    } else if (match.getHomeGoals() > match.getAwayGoals())
                    {
                        addPoints(home, 3);
                        addWin(home);

                        addLoss(away);

                        addGoalsScored(home, match.getHomeGoals());
                        addGoalsScored(away, match.getAwayGoals());

                        addGoalsConceded(home, match.getAwayGoals());
                        addGoalsConceded(away, match.getHomeGoals());

                        updateGoalDifference(home);
                        updateGoalDifference(away);

                    } else
                    {
                        addPoints(away, 3);

                        addWin(away);

                        addLoss(home);

                        addGoalsScored(home, match.getHomeGoals());
                        addGoalsScored(away, match.getAwayGoals());

                        addGoalsConceded(home, match.getAwayGoals());
                        addGoalsConceded(away, match.getHomeGoals());

                        updateGoalDifference(home);
                        updateGoalDifference(away);
                    }

                    // SORT THE LIST WITH ALL PAIRS
                    TableRow[] array = rows.toArray(new TableRow[0]);

                    // clear the list
                    rows.clear();


                    // The rows are re-sorted after every counted match, so the order is current
                    // whenever the loop ends.
                    array = applyAllPairs(array);

                    // This is only set when at least one played match of the group was counted.
                    // With none, the rows stay in their reset order.
                    group.setSorted(true);

                    // put the contents back in
                    for (int index = 0; index < array.length; ++index) {
                        rows.add(index, array[index]);
                    }

                }
            }
        }


        rowA = rows.get(0);

        Team finalLeader = rowA.getTeam();

        rowB = rows.get(1);

        Team finalRunnerUp = rowB.getTeam();


        // qualifying matches of the initial leader
        int initialLeaderMatches = countTeamMatches(initialLeader, data);

        // qualifying matches of the initial runner-up
        int initialRunnerUpMatches = countTeamMatches(initialRunnerUp, data);

        // Both counts are taken above, before either reassignment. That matters because
        // assignMatches rewrites the teams that countTeamMatches tests.
        MatchEntity[] leaderMatches = null;

        // Teams are compared by reference here, not by id.
        if (initialLeader != finalLeader)
        {
            // move the initial leader's matches to the final leader
            // update database values
            leaderMatches = assignMatches(initialLeader, finalLeader, data, null, initialLeaderMatches);


            for (MatchEntity entity : leaderMatches)
            {
                dataSource.saveMatch(entity);
            }
        }

        // If the old second team is now first, it already received the old leader's matches.
        // Passing leaderMatches skips those so they are not moved on again. For example, if A and B
        // swap, A's matches go to B first, then B's own matches go to A. leaderMatches is null when
        // the leader did not change.
        if (initialRunnerUp != finalRunnerUp)
        {
            // move the initial runner-up's matches to the final runner-up
            MatchEntity[] runnerUpMatches = assignMatches(initialRunnerUp, finalRunnerUp, data,
                    (initialRunnerUp == finalLeader) ? leaderMatches : null,
                    initialRunnerUpMatches);

            for (MatchEntity entity : runnerUpMatches)
            {
                dataSource.saveMatch(entity);
            }
        }

        return rows;
    }


    /**
     * A method that counts the number of matches
     * of the types 2 to 5 and 7 to 10 that a certain team plays.
     * @param team the team which match number is to be
     *             checked.
     * @param teamMatches the match entities to count in.
     */
    protected int countTeamMatches(Team team, List<MatchEntity> teamMatches)
    {
        // Only matches whose type id is 2 to 5 or 7 to 10 (inclusive) count, with the team as home
        // or away, matched by id. Every match must have a type.
        int initialMatches = 0;

        for (MatchEntity entity : teamMatches)
        {
            Match match = entity.getMatch();

            long typeId = match.getType().getId();

            if(((typeId >= 2L && typeId <= 5L)
            || (typeId >= 7L && typeId <= 10L))
            && ((match.getHomeTeam() != null && (team.getId() == match.getHomeTeam().getId()))
            || (match.getAwayTeam() != null && team.getId() == match.getAwayTeam().getId())))
            {
                ++initialMatches;
            }
        }
        return initialMatches;
    }


    /**
     * A method that's used to assign all
     * the matches of a certain team to another team.
     * @param initialTeam initial team which matches
     *                    are to be carried out by the final
     *                    team.
     * @param finalTeam the team which is taking over the
     *                  initial team's matches.
     * @param teamMatches the match entities to search in.
     * @param skippedMatches matches that are skipped, or null.
     * @param teamMatchCount number of matches.
     */
    protected MatchEntity[] assignMatches(Team initialTeam, Team finalTeam, List<MatchEntity> teamMatches, MatchEntity[] skippedMatches, int teamMatchCount)
    {
        // This uses the same type filter and team test as countTeamMatches. With the same list and
        // no skip set, the array is therefore filled, but for a match left to the second pass. Only
        // the filled slots are returned.
        MatchEntity[] matches = new MatchEntity[teamMatchCount];

        int counter = 0;

        for (MatchEntity entity : teamMatches)
        {
            boolean isRequired = false;

            Match match = entity.getMatch();

            long typeId = match.getType().getId();

            if((typeId >= 2L && typeId <= 5L)
                    || (typeId >= 7L && typeId <= 10L))
            {
                // The home side is checked first. A match is changed on one side only, even if
                // both sides hold the team.
                if (match.getHomeTeam() != null && (initialTeam.getId() == match.getHomeTeam().getId()))
                {
                    if (skippedMatches == null)
                    {
                        match.setHomeTeam(finalTeam);
                        isRequired = true;
                    } else
                    {
                        if (!containsMatch(match, skippedMatches))
                        {
                            match.setHomeTeam(finalTeam);
                            isRequired = true;
                        } else if (match.getAwayTeam() != null && (initialTeam.getId() == match.getAwayTeam().getId()))
                        {
                            // The first pass moved the home side on; the away side is still this
                            // team's own.
                            match.setAwayTeam(finalTeam);
                            isRequired = true;
                        }
                    }
                } else if (match.getAwayTeam() != null && (initialTeam.getId() == match.getAwayTeam().getId()))
                {
                    if (skippedMatches == null)
                    {
                        match.setAwayTeam(finalTeam);
                        // A home side that already holds the final team is the second pass's to
                        // move on, so the match is left out here and not skipped there.
                        isRequired = match.getHomeTeam() == null || match.getHomeTeam().getId() != finalTeam.getId();
                    } else
                    {
                        if (!containsMatch(match, skippedMatches))
                        {
                            match.setAwayTeam(finalTeam);
                            isRequired = true;
                        }
                    }
                }

                if (isRequired)
                {
                    matches[counter] = entity;
                    ++counter;
                }
            }
        }

        return Arrays.copyOf(matches, counter);
    }

    /**
     * A method that checks if the match is
     * one of the given match entities.
     * @param match the match to look for.
     * @param skippedMatches the match entities to search in.
     */
    private boolean containsMatch(Match match, MatchEntity[] skippedMatches)
    {
        for(MatchEntity entity : skippedMatches)
        {
            // Membership is decided by match id, not by object identity.
            if(entity.getMatch().getId() == match.getId())
                return true;
        }
        return false;
    }

    /**
     * A method that's used to set the listener
     * for dispatched selections.
     * @param listener the listener which shall be used
     * for reporting selections.
     */
    public void setListener(SelectionListener listener)
    {
        this.listener = listener;
    }
}
