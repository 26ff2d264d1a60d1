// A plain stand-in for Google Mobile Ads (no registry here serves it): only the called members.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd
{
    private final String headline;

    private final String callToAction;

    /**
     * Built directly here, whereas the real class is abstract and SDK-made.
     */
    public UnifiedNativeAd(String headline, String callToAction)
    {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public String getHeadline() { return headline; }

    public String getCallToAction() { return callToAction; }

    public interface OnUnifiedNativeAdLoadedListener
    {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
