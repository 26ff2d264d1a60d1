/*
 * UI tests on the started table screen with native graphics, so the arrow bitmap has real pixels.
 * They cover switching to the second group tab and reversing the rows by tapping header 1. They
 * also check that destroying the activity closes an open settings dialog and that recreating the
 * screen leaves a single table in the fragment holder.
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.mideto.tables.view.table.TableView;
import com.mideto.worldcup_qualifiers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableScreenTest {

    @Test
    public void tappingATabShowsThatGroupRanked() throws Exception {
        TableActivity activity = TestApp.start();

        // Child 1 of the tab strip is the second tab, Group B.
        TestApp.tap(((ViewGroup) activity.findViewById(R.id.pager_tabs)).getChildAt(1));

        // Tarvin, stored third, wins all six played matches.
        List<String> rows = TestApp.rows(activity);
        // Tarvin: 6 played, all 6 won, 13 for, 2 against, GD 13 − 2 = 11, and 6 × 3 = 18 points.
        assertEquals("Tarvin 6 6 0 0 13 2 11 18", rows.get(0));
        // Only shown figures count, so a group of four gives four rows even if more figures exist.
        assertEquals(4, rows.size());
        assertEquals("Tarvin 2 - 0 Mereth", TestApp.matches(activity, 1).get(1));
    }

    @Test
    public void tappingTheTitleReversesTheRowsAndTurnsTheArrow() throws Exception {
        TableActivity activity = TestApp.start();
        TableView table = TestApp.table(activity);
        assertTrue(arrowIsRed(table));

        TestApp.tap(table.getHeader1Figure());

        // One tap turns the starting order Norland, Estmark, Brunia, Valdoria around, putting
        // Valdoria first and Norland fourth.
        assertEquals("Valdoria 5 0 1 4 2 9 -7 1", TestApp.rows(activity).get(0));
        assertEquals("Norland 5 4 0 1 8 3 5 12", TestApp.rows(activity).get(3));
        assertFalse(arrowIsRed(table));
    }

    @Test
    public void leavingTheScreenReleasesThePager() throws Exception {
        ActivityController<TableActivity> screen = TestApp.launch();
        Dialog dialog = TestApp.settings(screen.get());
        assertTrue(dialog.isShowing());

        // Pausing, stopping and destroying in order must dismiss the dialog opened above.
        screen.pause().stop().destroy();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void recreatingTheScreenKeepsOneTable() throws Exception {
        ActivityController<TableActivity> screen = TestApp.launch();

        // Recreation must not leave a second table stacked in the holder.
        screen.recreate();

        ViewGroup holder = screen.get().findViewById(R.id.tableActivity_fragmentHolder);
        assertEquals(1, holder.getChildCount());
    }

    /** The down arrow is the red placeholder, the up arrow the green one. */
    private static boolean arrowIsRed(TableView table) {
        // Samples pixel (1, 1) of the arrow bitmap and calls it red when its red channel beats its
        // green channel.
        int pixel = ((BitmapDrawable) table.getHeader1Figure().getArrowFigure().getDrawable()).getBitmap().getPixel(1, 1);
        return Color.red(pixel) > Color.green(pixel);
    }
}
