/*
 * Reads the stored tournament back into model objects. load queries the tournament row, then the
 * groups and their teams in id order, then passes the filled tournament to a MatchDao to read the
 * matches. The order matters because the DAO resolves home and away ids through the tournament's
 * teams, so the teams must be added first. load must run before the getters, which return null
 * until then, and before getStage, which reads the stage that load creates.
 */
package com.mideto.tables.builder;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;

import com.mideto.tables.data.AdsSource;
import com.mideto.tables.database.dao.MatchDao;
import com.mideto.tables.model.CompetitionConfig;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.Season;
import com.mideto.tables.model.Stage;
import com.mideto.tables.model.Table;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.model.Team;
import com.mideto.tables.model.Tournament;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tournament of a competition from the database: its group tables, season, stage,
 * teams (with their flags) and matches.
 */
public class TournamentBuilder
        implements AdsSource
{
    private final Context context;
    private final SQLiteDatabase db;
    private CompetitionConfig config;
    private Tournament tournament;
    private Stage stage;
    private List<Match> matches;

    public TournamentBuilder(Context context, SQLiteDatabase db)
    {
        this.context = context;
        this.db = db;
    }

    public void setConfig(CompetitionConfig config) { this.config = config; }

    /**
     * Reads the first getGroupCount() groups and the first getTeamsPerGroup() teams of each, by
     * id; every figure of the new rows stays -1.
     */
    public void load(CompetitionConfig cfg)
    {
        Resources resources = context.getResources();
        tournament = new Tournament();
        // The tournament row for cfg's id must already exist, as TournamentFetcher writes it;
        // stage and season are read from it without checking the result of moveToFirst.
        Cursor c = db.query("tournament", new String[] {"stage", "season"}, "id = ?",
                new String[] {String.valueOf(cfg.getId())}, null, null, null);
        c.moveToFirst();
        // The stored stage column, not the tournament id, becomes the stage id that getStage
        // compares against.
        stage = new Stage(c.getLong(0));
        tournament.getSeasons().put(cfg.getId().intValue(), new Season(c.getString(1)));
        c.close();

        // Ordered by id and limited to the group count, so a count of 8 turns only the eight
        // lowest group ids into tables, even if team_group holds more.
        Cursor groups = db.query("team_group", new String[] {"id", "name"}, null, null, null, null, "id",
                String.valueOf(cfg.getGroupCount()));
        while (groups.moveToNext())
        {
            Table table = new Table(groups.getLong(0), groups.getString(1));
            // The same kind of limit per group: a teams-per-group of 4 keeps the four lowest team
            // ids in that group. With 8 groups, the stage table then has up to 32 rows.
            Cursor teams = db.query("team", new String[] {"id", "name", "flag"}, "grp = ?",
                    new String[] {String.valueOf(table.getId())}, null, null, "id", String.valueOf(cfg.getTeamsPerGroup()));
            while (teams.moveToNext())
            {
                Team team = new Team();
                team.setId(teams.getLong(0));
                team.setName(teams.getString(1));
                // The flag column holds a drawable name that is looked up at run time. A name with
                // no drawable gives id 0, and decodeResource then returns null instead of a
                // bitmap.
                team.setFlag(BitmapFactory.decodeResource(resources,
                        resources.getIdentifier(teams.getString(2), "drawable", context.getPackageName())));
                tournament.addTeam(team);
                // Each team gets two separate rows, one in its group's standings and one in the
                // stage-wide table, so figures kept in one row are not shared with the other.
                table.getStandings().getRows().add(new TableRow(team));
                stage.getTable().getRows().add(new TableRow(team));
            }
            teams.close();
            tournament.getTables().add(table);
        }
        groups.close();

        MatchDao dao = new MatchDao(db);
        dao.setTournament(tournament);
        // Copied into a List<Match>, which is allowed because MatchEntity is a subtype of Match.
        // This list is separate from the one the DAO returned.
        matches = new ArrayList<Match>(dao.findMatches());
    }

    public Tournament getTournament() { return tournament; }

    public List<Match> getMatches() { return matches; }

    /**
     * The tournament's stage when the id is its id, else null.
     */
    public Stage getStage(long id)
    {
        // Compares against the id read in load; any other id gives null.
        return stage.getId() == id ? stage : null;
    }
}
