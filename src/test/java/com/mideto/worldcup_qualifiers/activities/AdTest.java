/*
 * Robolectric tests of BannerAdLoader on the started table screen. The first test checks that a
 * placeholder ad unit id ends with loading false and nothing in container_fragment. The second
 * applies style_2 and constructs the loader with its last argument true. It then loads twice and
 * expects exactly one ad view, whose call-to-action and primary text carry that style's colours.
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.loader.BannerAdLoader;
import app.ads.loader.NoOpAdListener;
import app.theme.ThemeLoader;

import com.mideto.worldcup_qualifiers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void placeholderAdUnitFailsAndAddsNothing() throws Exception {
        TableActivity activity = TestApp.start();
        ViewGroup container = activity.findViewById(R.id.container_fragment);
        // The screen's own request, with its placeholder id, has already failed.
        assertEquals(0, container.getChildCount());

        BannerAdLoader loader = new BannerAdLoader(activity, new NoOpAdListener(), new ThemeLoader(activity), null, false);
        loader.loadAd(activity.getWindow().getDecorView(), "YOUR_AD_UNIT_ID_2");
        // idle runs everything posted to the main looper, so the load has finished before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The failed request must also clear the loading flag, not just leave the container empty.
        assertFalse(loader.loading);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void testModeShowsOneAdInTheStyle() throws Exception {
        TableActivity activity = TestApp.start();
        ThemeLoader theme = new ThemeLoader(activity);
        theme.applyStyle(theme.getStyle("style_2"));
        BannerAdLoader loader = new BannerAdLoader(activity, new NoOpAdListener(), theme, null, true);
        View root = activity.getWindow().getDecorView();

        loader.loadAd(root, "YOUR_AD_UNIT_ID_2");
        shadowOf(Looper.getMainLooper()).idle();
        // The second load with the same id must not add a second ad, so the count below stays 1.
        loader.loadAd(root, "YOUR_AD_UNIT_ID_2");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = activity.findViewById(R.id.container_fragment);
        assertEquals(1, container.getChildCount());
        TextView cta = container.findViewById(R.id.cta);
        assertEquals("Open", cta.getText().toString());
        // Both colours come from style_2, applied before the loader was built with that theme.
        assertEquals(0xFF388E3C, ((ColorDrawable) cta.getBackground()).getColor());
        assertEquals(0xFF1B5E20, ((TextView) container.findViewById(R.id.primary)).getCurrentTextColor());
    }
}
