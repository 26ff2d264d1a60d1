/*
 * One Robolectric test on a fixed 360x640 dp screen with native graphics, so the decor view has a
 * real size and draw paints real pixels. It launches through TestApp, prints the title, tabs,
 * table rows and first-page matches, and asserts the Group A data. It then draws the decor view
 * into an ARGB_8888 bitmap and writes it as a PNG.
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Starts the app from its launcher activity, prints the table screen and saves a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest {

    @Test
    public void splashScreenEndsInTheGroupTables() throws Exception {
        TableActivity activity = TestApp.start();

        // Page 0 is Group A, the tab shown first.
        List<String> rows = TestApp.rows(activity), matches = TestApp.matches(activity, 0);
        System.out.println("Title: " + activity.getTitle() + "\nTabs: " + TestApp.tabs(activity));
        System.out.println("Table:\n  " + String.join("\n  ", rows) + "\nMatches:\n  " + String.join("\n  ", matches));

        // Rows read as team, P, W, D, L, GF, GA, GD, Pts. For Norland that is 5 played, 4 won, 0
        // drawn, 1 lost, 8 for, 3 against, GD 8 − 3 = 5, and 4 × 3 = 12 points.
        assertEquals("Qualifiers 2031", activity.getTitle().toString());
        assertEquals(Arrays.asList("Group A", "Group B", "Group C"), TestApp.tabs(activity));
        // Norland and Estmark are level on everything but head-to-head away goals; the rule is off.
        assertEquals(Arrays.asList("Norland 5 4 0 1 8 3 5 12", "Estmark 5 4 0 1 8 3 5 12",
                "Brunia 5 1 1 3 4 7 -3 4", "Valdoria 5 0 1 4 2 9 -7 1"), rows);
        assertEquals(12, matches.size());
        assertEquals("Norland 2 - 1 Estmark", matches.get(0));
        // An unplayed match shows only the dash between the team names, so its score text is "-".
        assertEquals("Valdoria - Norland", matches.get(10));

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create directories, so target/ must already exist under the
        // working directory, or this throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/table-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
