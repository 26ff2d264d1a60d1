/*
 * Builds the loader's working state from a TournamentBuilder when it is constructed. Each
 * tournament table becomes a Group whose rows are new TableRow objects. Each row copies the
 * original row's standings values, positions and team, and is tagged with the table and with the
 * table's id as its group id. Each builder match is then looked up by id through the match DAO,
 * and the stored entity is overwritten with the builder's field values, so the builder's data wins
 * over stored data. The groups and matchEntities lists filled here are not declared in this class
 * but inherited from the base loader.
 */
package app.loader;

import android.content.Context;

import com.mideto.tables.builder.TournamentBuilder;
import com.mideto.tables.database.dao.DaoException;
import com.mideto.tables.database.dao.MatchDao;
import com.mideto.tables.loader.TableLoader;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.Table;
import com.mideto.tables.model.TableRow;

import java.util.ArrayList;
import java.util.List;

public class GroupLoader
        extends TableLoader
{

    public GroupLoader(Context context, TournamentBuilder builder)
    {
        super(context, builder);

        List<Table> initialTables = builder.getTournament().getTables();

        // One group is made per table, so the table count sizes the list.
        groups = new ArrayList<>(initialTables.size());


        for(Table table : initialTables)
        {
            // add a team group
            Group teamGroup = new Group();

            TableRow row;
            List<TableRow> teamList = new ArrayList<>(), initialRows = table.getStandings().getRows();

            // The group id must be set before the row loop, because each row copies it through
            // teamGroup.getId().
            teamGroup.setId(table.getId());

            for(int counter = 0;counter < initialRows.size();++counter)
            {
                TableRow initialRow = initialRows.get(counter);

                // add a new row for each
                row = new TableRow(null);

                row.setPosition(initialRow.getPosition());

                row.setTeam(initialRow.getTeam());

                row.setPoints(initialRow.getPoints());

                row.setTable(table);

                row.setGroupId(teamGroup.getId());

                row.setPlayed(initialRow.getPlayed());
                row.setWon(initialRow.getWon());
                row.setDrawn(initialRow.getDrawn());
                row.setId(initialRow.getId());
                row.setLost(initialRow.getLost());
                row.setGoalsFor(initialRow.getGoalsFor());
                row.setGoalsAgainst(initialRow.getGoalsAgainst());
                row.setGoalDifference(initialRow.getGoalDifference());
                row.setPreviousPosition(initialRow.getPreviousPosition());

                teamList.add(row);
            }

            teamGroup.setRows(teamList);

            groups.add(teamGroup);
        }

        List<Match> matches = builder.getMatches();

        // Sized for every match, though failed lookups leave the list shorter.
        matchEntities = new ArrayList<>(matches.size());

        MatchDao matchDao = dataManager.getMatchDao();

        matchDao.setTournament(builder.getTournament());


        for(Match match : matches)
        {
            MatchEntity entity;

            try
            {
                entity = matchDao.findMatch(match.getId());

                // Fields are copied one by one onto the stored match, so any field not listed here
                // keeps its stored value.
                entity.getMatch().setDate(match.getDate());

                entity.getMatch().setType(match.getType());

                entity.getMatch().setStatus(match.getStatus());

                entity.getMatch().setVenue(match.getVenue());

                entity.getMatch().setRound(match.getRound());

                entity.getMatch().setGroup(match.getGroup());

                entity.getMatch().setHomeGoals(match.getHomeGoals());
                entity.getMatch().setAwayGoals(match.getAwayGoals());
                entity.getMatch().setLeg(match.getLeg());

                entity.getMatch().setTime(match.getTime());

                entity.getMatch().setNote(match.getNote());
                entity.getMatch().setMatchday(match.getMatchday());
                entity.getMatch().setHomeTeam(match.getHomeTeam());
                entity.getMatch().setAwayTeam(match.getAwayTeam());

                matchEntities.add(entity);

            }catch (DaoException e)
            {
                // A failed lookup is only logged: that match is left out of matchEntities and the
                // loop goes on with the next one.
                e.printStackTrace();
            }
        }
    }
}
