/*
 * Drives the settings dialog of the started app through TestApp. The tests toggle the away goals
 * rule, tap the restart entry and tap a style entry, then read back rows, match lists, stored team
 * ids and background colours. storedTeams gives the home and away team ids of a stored match as
 * "home v away".
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import com.mideto.worldcup_qualifiers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The settings dialog, opened with the table screen's button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void awayGoalsRuleSplitsTheLevelLeadersAndSwapsTheirQualifiers() throws Exception {
        TableActivity activity = TestApp.start();
        // Before the toggle, match 37 holds team 1 at home to team 6.
        assertEquals("1 v 6", TestApp.storedTeams(37));
        CheckBox rule = TestApp.settings(activity).findViewById(R.id.checkBox_awayGoalsRule);
        assertFalse(rule.isChecked());

        TestApp.tap(rule);

        // Estmark won 1-0 at home and scored once at Norland: more head-to-head away goals.
        assertEquals("Estmark 5 4 0 1 8 3 5 12", TestApp.rows(activity).get(0));
        assertEquals("Norland 5 4 0 1 8 3 5 12", TestApp.rows(activity).get(1));
        // Norland's qualifiers go to Estmark and Estmark's to Norland.
        assertEquals(Arrays.asList("2 v 6", "9 v 1", "1 v 5"),
                Arrays.asList(TestApp.storedTeams(37), TestApp.storedTeams(39), TestApp.storedTeams(40)));
    }

    @Test
    public void resetMakesEveryGroupMatchNilNil() throws Exception {
        TableActivity activity = TestApp.start();
        Dialog dialog = TestApp.settings(activity);

        TestApp.tap(dialog.findViewById(R.id.setting_dialog_restart));

        // Choosing an entry closes the dialog.
        assertFalse(dialog.isShowing());
        for (String row : TestApp.rows(activity)) {
            // Each row is 6 played, 0 won, 6 drawn, 0 lost, 0 for, 0 against, GD 0 and 6 × 1 = 6
            // points. The row is the failure message, so a mismatch shows the team too.
            assertEquals(row, "6 0 6 0 0 0 0 6", row.substring(row.indexOf(' ') + 1));
        }
        // Valdoria against Norland, unplayed at start, now shows 0 - 0 as well, so the reset
        // covers unplayed matches too.
        assertEquals("Valdoria 0 - 0 Norland", TestApp.matches(activity, 0).get(10));
    }

    @Test
    public void styleRowRecoloursTheTable() throws Exception {
        TableActivity activity = TestApp.start();
        Dialog dialog = TestApp.settings(activity);

        TestApp.tap(dialog.findViewById(R.id.setting_dialog_style3));

        assertFalse(dialog.isShowing());
        assertEquals(0xFFFFF3E0, ((ColorDrawable) TestApp.table(activity).getHeader2Figure().getBackground()).getColor());
        // Row figure 1 is the second row; its colour comes from the same style as the
        // sub-header's.
        assertEquals(0xFFFFF8E1, ((ColorDrawable) TestApp.table(activity).getRowFigures().get(1).getBackground()).getColor());
    }
}
