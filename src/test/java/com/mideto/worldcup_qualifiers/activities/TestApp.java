/*
 * Helpers shared by the activity tests. launch runs SplashScreenActivity, waits until it starts
 * the next activity, and sets up TableActivity with that intent. The other helpers tap views and
 * flush the main looper, open the settings dialog, query the database through DatabaseManager, and
 * read the shown rows, match lists and tab titles as strings. The readers depend on the screen's
 * view layout: the TableView is child 1 of container_pager, match lists are tagged "MatchListView"
 * plus the page index, and each match row holds home, score and away texts as children 0 to 2.
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.view.table.RowFigure;
import com.mideto.tables.view.table.TableView;
import com.mideto.worldcup_qualifiers.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app from its launcher activity and reads what the table screen shows. */
final class TestApp {

    static TableActivity start() throws InterruptedException {
        return launch().get();
    }

    static ActivityController<TableActivity> launch() throws InterruptedException {
        // setup() takes the splash activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The fetcher thread answers through the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                // The splash screen's own intent is passed on, so its extras reach TableActivity.
                // The idle after setup lets work posted during setup finish before callers read
                // the screen.
                ActivityController<TableActivity> table = Robolectric.buildActivity(TableActivity.class, next).setup();
                shadowOf(Looper.getMainLooper()).idle();
                return table;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the splash screen started nothing");
    }

    /** Taps a view and lets the main looper run what it posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the settings dialog with the screen's own button. */
    static Dialog settings(Activity activity) {
        tap(activity.findViewById(R.id.buttonDraw));
        // Gives the most recent dialog shown, so it relies on the button opening one.
        return ShadowDialog.getLatestDialog();
    }

    /** The team ids stored for a match, home then away. */
    static String storedTeams(long matchId) {
        // The SQL || operator joins the two ids into "home v away". stringForQuery throws
        // SQLiteDoneException when no match has that id.
        return DatabaseUtils.stringForQuery(DatabaseManager.getInstance().getDatabase(),
                "SELECT home || ' v ' || away FROM matches WHERE id = ?", new String[] {String.valueOf(matchId)});
    }

    static TableView table(Activity activity) {
        // The cast fails with ClassCastException if child 1 is not the TableView.
        return (TableView) ((ViewGroup) activity.findViewById(R.id.container_pager)).getChildAt(1);
    }

    /** The shown rows: team, P, W, D, L, GF, GA, GD, Pts. */
    static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        for (RowFigure figure : table(activity).getRowFigures()) {
            // TableView never removes figures, so figures with no row can remain. isShown skips
            // any figure that is hidden itself or through an ancestor.
            if (figure.isShown()) {
                StringBuilder row = new StringBuilder();
                for (RowFigure.Cell cell : figure.getCells()) {
                    // Cells are joined by single spaces, with none before the first.
                    row.append(row.length() == 0 ? "" : " ").append(cell.getTextFigure().getText());
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The match list of a page: home, score, away. */
    static List<String> matches(Activity activity, int page) {
        // A page without a list tagged this way gives null here, and the loop then throws a
        // NullPointerException.
        ViewGroup list = activity.getWindow().getDecorView().findViewWithTag("MatchListView" + page);
        List<String> matches = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            matches.add(((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText()
                    + " " + ((TextView) row.getChildAt(2)).getText());
        }
        return matches;
    }

    static List<String> tabs(Activity activity) {
        ViewGroup strip = activity.findViewById(R.id.pager_tabs);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Every child of the tab strip must be a TextView.
            tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return tabs;
    }
}
