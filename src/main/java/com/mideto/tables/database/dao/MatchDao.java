/*
 * Maps rows of the matches table to MatchEntity objects and writes scores back. Both finders go
 * through read, which selects COLUMNS in id order and turns the home and away ids into Team
 * objects from the tournament given to setTournament. setTournament must therefore be called
 * before any read; saveMatch does not need it.
 */
package com.mideto.tables.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mideto.tables.model.Group;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.MatchType;
import com.mideto.tables.model.Tournament;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the matches table. The tournament's teams stand for the team ids of a row.
 */
public class MatchDao
{
    /**
     * read fetches columns by position, so this order must stay in step with the indexes used
     * there.
     */
    private static final String[] COLUMNS = {"id", "type", "grp", "home", "away", "home_goals", "away_goals", "leg",
            "matchday", "round", "date", "time", "venue", "status", "note"};

    private final SQLiteDatabase db;
    private Tournament tournament;

    public MatchDao(SQLiteDatabase db)
    {
        this.db = db;
    }

    public void setTournament(Tournament tournament) { this.tournament = tournament; }

    public MatchEntity findMatch(long id) throws DaoException
    {
        // id is the primary key, so at most one row comes back.
        List<MatchEntity> found = read("id = ?", new String[] {String.valueOf(id)});
        if (found.isEmpty())
        {
            // An unknown id is reported as a checked exception rather than as null.
            throw new DaoException("No match with id " + id);
        }
        return found.get(0);
    }

    /**
     * All the matches, by id.
     */
    public List<MatchEntity> findMatches()
    {
        return read(null, null);
    }

    /**
     * Writes the teams and goals of a match.
     */
    public void saveMatch(MatchEntity match)
    {
        ContentValues values = new ContentValues();
        // Only the teams and goals are written; every other column keeps its stored value. An id
        // with no row updates nothing and raises no error.
        values.put("home", match.getHomeTeam().getId());
        values.put("away", match.getAwayTeam().getId());
        values.put("home_goals", match.getHomeGoals());
        values.put("away_goals", match.getAwayGoals());
        db.update("matches", values, "id = ?", new String[] {String.valueOf(match.getId())});
    }

    private List<MatchEntity> read(String selection, String[] args)
    {
        List<MatchEntity> matches = new ArrayList<>();
        Cursor c = db.query("matches", COLUMNS, selection, args, null, null, "id");
        while (c.moveToNext())
        {
            MatchEntity match = new MatchEntity();
            match.setId(c.getLong(0));
            match.setType(new MatchType(c.getLong(1)));
            // A NULL grp leaves the group unset, and TableLoader.getFixtures skips such matches.
            // The Group created here carries only its id.
            if (!c.isNull(2))
            {
                Group group = new Group();
                group.setId(c.getLong(2));
                match.setGroup(group);
            }
            // This throws NullPointerException if setTournament was never called.
            match.setHomeTeam(tournament.getTeam(c.getLong(3)));
            match.setAwayTeam(tournament.getTeam(c.getLong(4)));
            match.setHomeGoals(c.getInt(5));
            match.setAwayGoals(c.getInt(6));
            match.setLeg(c.getInt(7));
            match.setMatchday(c.getInt(8));
            match.setRound(c.getString(9));
            match.setDate(c.getString(10));
            match.setTime(c.getString(11));
            match.setVenue(c.getString(12));
            match.setStatus(c.getInt(13));
            match.setNote(c.getString(14));
            matches.add(match);
        }
        c.close();
        return matches;
    }
}
