/*
 * Gives a ranker its groups and stored matches, and turns group matches into fixtures whose scores
 * can be written back. groups and matchEntities stay null until a subclass fills them. The
 * DatabaseManager is taken in the constructor, so DatabaseManager.initialize must run before any
 * TableLoader is created.
 */
package com.mideto.tables.loader;

import android.content.Context;

import com.mideto.tables.builder.TournamentBuilder;
import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.model.Fixture;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.view.table.TableSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the groups and the stored matches that a ranker reads; a subclass fills them.
 */
public class TableLoader
{
    protected List<Group> groups;
    protected List<MatchEntity> matchEntities;
    protected DatabaseManager dataManager;
    private TableSelection selection;

    public TableLoader(Context context, TournamentBuilder builder)
    {
        dataManager = DatabaseManager.getInstance();
    }

    public List<MatchEntity> getMatches()
    {
        return matchEntities;
    }

    public List<Group> getGroups()
    {
        return groups;
    }

    public Group getGroup(long id)
    {
        // A linear search by id; an id found in no group gives null.
        for (Group group : groups)
        {
            if (group.getId() == id)
                return group;
        }
        return null;
    }

    public void select(TableSelection selection)
    {
        this.selection = selection;
    }

    public void saveMatch(MatchEntity match)
    {
        dataManager.getMatchDao().saveMatch(match);
    }

    /**
     * One fixture per group match, with the home team's row in that group.
     */
    public List<Fixture> getFixtures()
    {
        List<Fixture> fixtures = new ArrayList<>();
        for (MatchEntity entity : matchEntities)
        {
            // Matches with a NULL grp have no group and yield no fixture.
            if (entity.getGroup() == null)
                continue;
            TableRow homeRow = null;
            // The match's group must be in groups, or getGroup's null fails here. For a match in
            // group 3 with home team 17, the rows of group 3 are scanned for team 17; if no row
            // has it, the fixture gets a null row.
            for (TableRow row : getGroup(entity.getGroup().getId()).getRows())
            {
                if (row.getTeam().getId() == entity.getHomeTeam().getId())
                    homeRow = row;
            }
            fixtures.add(new Fixture(entity, homeRow));
        }
        return fixtures;
    }

    /**
     * Writes each fixture's goals into its match and saves the match.
     */
    public void updateFixtures(List<Fixture> fixtures)
    {
        for (Fixture fixture : fixtures)
        {
            MatchEntity match = fixture.getMatch();
            match.setHomeGoals(fixture.getHomeGoals());
            match.setAwayGoals(fixture.getAwayGoals());
            // Each save is its own update with no shared transaction, so a failure part way leaves
            // the earlier fixtures saved.
            saveMatch(match);
        }
    }
}
