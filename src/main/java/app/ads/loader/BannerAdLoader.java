package app.ads.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.mideto.tables.admanager.AdManager;
import com.mideto.tables.admanager.AdStatusListener;
import com.mideto.tables.ads.view.TemplateView;
import com.mideto.tables.data.AdsSource;
import com.mideto.tables.style.StyleProvider;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Map;

public class BannerAdLoader extends AdManager {
    TemplateView templateView;
    public BannerAdLoader(Context ctx, AdStatusListener listener, StyleProvider styleSource, AdsSource adsSource, boolean testMode) {
        super(ctx, listener, styleSource, adsSource, testMode);
    }
    public void loadAd(View rootView, String adId) {
        // Test mode uses the sample native ad unit
        if (testMode) {
            // This replaces the caller's adId entirely.
            adId = "ca-app-pub-3940256099942544/2247696110";
        }

        Resources resources = context.getResources();
        Typeface typeface = styleSource.getTypeface();
        // The typeface, resources and styles are read now and held by the listener, so later style
        // changes do not reach this ad.
        Map styles = styleSource.getStyle().getAttributes();

        // A request is sent only while no templateView is set and none is in flight; a failure
        // clears loading, so a later call asks again. After templateView is set, calls do nothing.
        if (templateView == null && !loading) {
            loading = true;
            Log.d("AdManager", "loading templateViewBottom");
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adId);
            adLoaderBuilder
                    .forUnifiedNativeAd(new TemplateAdLoadedListener(this, typeface, resources, styles, rootView))
                    .withAdListener(new AdLoadFailureListener(this));
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.setAdChoicesPlacement(2);
            adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
            adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
        }
    }
}
