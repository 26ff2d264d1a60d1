/*
 * Keeps one shared writable database and a MatchDao on it, reached through the static initialize
 * and getInstance. getInstance returns null until initialize runs, and TableLoader reads it in its
 * constructor, so initialize must run first. The getWritableDatabase call is what makes the helper
 * create the schema the first time.
 */
package com.mideto.tables.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mideto.tables.database.dao.MatchDao;

/**
 * Holds the open database and its match DAO. Each call to initialize replaces the instance.
 */
public class DatabaseManager
{
    private static DatabaseManager instance;

    private final SQLiteDatabase database;
    private final MatchDao matchDao;

    private DatabaseManager(SQLiteOpenHelper helper)
    {
        database = helper.getWritableDatabase();
        // This DAO has no tournament set, so its finders need setTournament before use; saveMatch
        // works without one.
        matchDao = new MatchDao(database);
    }

    public static void initialize(SQLiteOpenHelper helper)
    {
        instance = new DatabaseManager(helper);
    }

    public static DatabaseManager getInstance() { return instance; }

    public SQLiteDatabase getDatabase() { return database; }

    public MatchDao getMatchDao() { return matchDao; }
}
