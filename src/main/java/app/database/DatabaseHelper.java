/*
 * Creates the four tables that the tournament import writes and the match reader reads:
 * tournament, team_group, team and matches. SQLiteOpenHelper calls onCreate only when no database
 * of this name exists yet, on the first getWritableDatabase or getReadableDatabase call.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and makes its schema.
 */
public class DatabaseHelper
        extends SQLiteOpenHelper
{
    public DatabaseHelper(Context context, String name, int version)
    {
        // A null cursor factory gives the default cursors. A version higher than the stored one
        // makes the helper call onUpgrade on the next open.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE tournament (id INTEGER PRIMARY KEY, stage INTEGER, hashkey INTEGER, season TEXT)");
        db.execSQL("CREATE TABLE team_group (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE team (id INTEGER PRIMARY KEY, name TEXT, grp INTEGER, flag TEXT)");
        db.execSQL("CREATE TABLE matches (id INTEGER PRIMARY KEY, type INTEGER, grp INTEGER, home INTEGER, away INTEGER,"
                + " home_goals INTEGER, away_goals INTEGER, leg INTEGER, matchday INTEGER, round TEXT, date TEXT,"
                + " time TEXT, venue TEXT, status INTEGER, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
