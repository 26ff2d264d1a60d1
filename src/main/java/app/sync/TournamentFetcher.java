/*
 * Runs on its own thread and loads the bundled tournament JSON into the four tables, skipping the
 * work when a tournament row already has the same id, stage and hashkey. The three setters must be
 * called before start(), because run reads them; any value left unset stays 0. All deletes and
 * inserts share one transaction, so the tables change together or not at all, and the handler
 * hears of the result only after that transaction ends.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.mideto.worldcup_qualifiers.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Stores the bundled tournament (res/raw/tournament.json) unless the stored one has the same
 * stage and hashkey. Sends message 1 after storing, 2 when the stored data is current.
 */
public class TournamentFetcher
        extends Thread
{
    private final Context context;
    private final Handler handler;
    private final SQLiteDatabase db;
    private int hashkey;
    private int groupStageId;
    private int competitionId;

    public TournamentFetcher(Context context, Handler handler, SQLiteDatabase db)
    {
        this.context = context;
        this.handler = handler;
        this.db = db;
    }

    public void setHashkey(int hashkey) { this.hashkey = hashkey; }

    public void setGroupStageId(int groupStageId) { this.groupStageId = groupStageId; }

    public void setCompetitionId(int competitionId) { this.competitionId = competitionId; }

    @Override
    public void run()
    {
        // Counts the rows that match all three values. For example, with id 5, stage 3 and hashkey
        // 42 both stored and set here, the count is 1 and nothing is touched. A difference in any
        // one value gives 0 and a full reload.
        if (DatabaseUtils.queryNumEntries(db, "tournament", "id = ? AND stage = ? AND hashkey = ?", new String[] {
                String.valueOf(competitionId), String.valueOf(groupStageId), String.valueOf(hashkey)}) > 0)
        {
            handler.sendEmptyMessage(2);
            return;
        }
        // Everything from the deletes to the tournament row is one transaction, so a failure part
        // way leaves the previous data in place.
        db.beginTransaction();
        try
        {
            // Clearing every table first stops ids from an earlier import clashing with the new
            // rows. insert does not throw on a duplicate id; it returns -1 and the row is skipped.
            for (String table : new String[] {"tournament", "team_group", "team", "matches"})
            {
                db.delete(table, null, null);
            }
            Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.tournament), "UTF-8");
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string.
            JSONObject data = new JSONObject(scanner.useDelimiter("\\A").next());
            scanner.close();

            JSONArray groups = data.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++)
            {
                JSONObject group = groups.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("id", group.getInt("id"));
                values.put("name", group.getString("name"));
                db.insert("team_group", null, values);

                JSONArray teams = group.getJSONArray("teams");
                for (int j = 0; j < teams.length(); j++)
                {
                    JSONObject team = teams.getJSONObject(j);
                    values = new ContentValues();
                    values.put("id", team.getInt("id"));
                    values.put("name", team.getString("name"));
                    // A team's group id is taken from the group object that encloses it, not from
                    // the team's own JSON.
                    values.put("grp", group.getInt("id"));
                    values.put("flag", team.getString("flag"));
                    db.insert("team", null, values);
                }
            }

            // Each match is an array of values in the order of "columns".
            JSONArray columns = data.getJSONArray("columns");
            JSONArray matches = data.getJSONArray("matches");
            for (int i = 0; i < matches.length(); i++)
            {
                JSONArray match = matches.getJSONArray(i);
                ContentValues values = new ContentValues();
                for (int j = 0; j < columns.length(); j++)
                {
                    // Column names come from the JSON, so each must name a column of matches, or
                    // insert returns -1 for that row. Values are stored as text, and the INTEGER
                    // affinity turns numeric text into integers. A JSON null, or an array shorter
                    // than columns, gives SQL NULL; a NULL in grp is what MatchDao reads as a
                    // match with no group.
                    values.put(columns.getString(j), match.isNull(j) ? null : match.getString(j));
                }
                db.insert("matches", null, values);
            }

            // Stores the values set on this fetcher, not values from the file, so the next run's
            // check compares against them. Only season comes from the JSON.
            ContentValues values = new ContentValues();
            values.put("id", competitionId);
            values.put("stage", groupStageId);
            values.put("hashkey", hashkey);
            values.put("season", data.getString("season"));
            db.insert("tournament", null, values);
            db.setTransactionSuccessful();
        }
        catch (JSONException e)
        {
            // Bad JSON ends the thread with an unchecked exception before setTransactionSuccessful
            // is reached. endTransaction then rolls back, and no message is sent.
            throw new IllegalStateException(e);
        }
        finally
        {
            db.endTransaction();
        }
        // Sent only after the transaction has ended, so the handler's thread can read the new rows
        // once it gets the message.
        handler.sendEmptyMessage(1);
    }
}
