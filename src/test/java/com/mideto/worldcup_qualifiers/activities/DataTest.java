/*
 * Runs TournamentFetcher on the test thread against a SQLite database opened through
 * DatabaseHelper. Every Message.what the fetcher sends to a main-looper Handler is recorded in
 * messages. The first test shows that repeating a hashkey is answered differently from a new one
 * and leaves no duplicate rows. The second loads competition 4 into a TournamentBuilder, deletes
 * match 5 from the table, and checks that GroupLoader leaves it out.
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.database.DatabaseHelper;
import app.loader.GroupLoader;
import app.sync.TournamentFetcher;

import com.mideto.tables.builder.TournamentBuilder;
import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.model.CompetitionConfig;
import com.mideto.tables.model.MatchEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SQLiteDatabase db = new DatabaseHelper(context, "database", 1).getWritableDatabase();
    private final List<Integer> messages = new ArrayList<>();

    /**
     * run() is called directly, not on a new thread. The messages it sends wait in the main looper
     * until idle delivers them to handleMessage.
     */
    private void fetch(int hashkey) {
        TournamentFetcher fetcher = new TournamentFetcher(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                messages.add(message.what);
            }
        }, db);
        fetcher.setHashkey(hashkey);
        fetcher.setGroupStageId(23);
        fetcher.setCompetitionId(4);
        fetcher.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetcherLoadsOncePerHashkey() {
        fetch(82);
        fetch(82);
        fetch(83);

        // The first hashkey 82 sends 1, the repeat of 82 sends 2, and the new hashkey 83 sends 1
        // again.
        assertEquals(Arrays.asList(1, 2, 1), messages);
        // After three fetches the tables still hold one set: 40 matches, 12 teams and 1
        // tournament.
        assertEquals(40, DatabaseUtils.queryNumEntries(db, "matches"));
        assertEquals(12, DatabaseUtils.queryNumEntries(db, "team"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "tournament"));
    }

    @Test
    public void groupLoaderSkipsAMatchTheDaoCannotFind() {
        fetch(82);
        // A second DatabaseHelper with the same name backs DatabaseManager; the delete below goes
        // through the first handle, db.
        DatabaseManager.initialize(new DatabaseHelper(context, "database", 1));
        CompetitionConfig config = new CompetitionConfig();
        config.setId(4L);
        config.setGroupCount(2);
        config.setTeamsPerGroup(3);
        TournamentBuilder builder = new TournamentBuilder(context, db);
        builder.load(config);
        // The builder has already loaded, so only its later lookups can see that match 5 is gone.
        db.delete("matches", "id = ?", new String[] {"5"});

        GroupLoader loader = new GroupLoader(context, builder);

        // 40 stored matches minus the deleted id 5 leaves 39.
        assertEquals(39, loader.getMatches().size());
        for (MatchEntity match : loader.getMatches()) {
            assertEquals(false, match.getId() == 5);
        }
        // The config's counts: two groups of three.
        assertEquals(2, loader.getGroups().size());
        assertEquals(3, loader.getGroup(2).getRows().size());
    }
}
