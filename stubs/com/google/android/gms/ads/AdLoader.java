// A plain stand-in for Google Mobile Ads (no registry here serves it): only the called members.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Answers on the main thread: an id of the form ca-app-pub-digits/digits gets an ad, any other id
 * fails with code 1 (invalid request).
 */
public class AdLoader
{
    private final Builder b;

    private AdLoader(Builder b)
    {
        this.b = b;
    }

    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A matching id always gets the same fixed ad at no cost. The real SDK fetches an ad
            // over the network instead.
            if (b.adUnitId.matches("ca-app-pub-\\d+/\\d+"))
            {
                b.loaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test ad", "Open"));
            }
            else
            {
                b.listener.onAdFailedToLoad(1);
            }
        });
    }

    public static class Builder
    {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loaded;
        private AdListener listener;

        public Builder(Context context, String adUnitId)
        {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) { loaded = l; return this; }

        public Builder withAdListener(AdListener l) { listener = l; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
