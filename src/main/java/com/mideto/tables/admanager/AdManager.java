/*
 * Carries the values an ad loader is set up with: context, style provider, test flag, ad unit id,
 * ad count limit, spacing, first position and target page. The constructor keeps only the context,
 * style provider and test flag. The placement values stay 0 or null until their setters run, and
 * loading starts false.
 */
package com.mideto.tables.admanager;

import android.content.Context;

import com.mideto.tables.data.AdsSource;
import com.mideto.tables.layout.Page;
import com.mideto.tables.style.StyleProvider;

/**
 * Holds what an ad loader needs: the context, the style source and the ad placement values.
 */
public class AdManager
{
    public Context context;
    public boolean loading;
    protected StyleProvider styleSource;
    protected boolean testMode;
    protected String adUnitId;
    protected int maxAds;
    protected int adInterval;
    protected int firstAdPosition;
    protected Page page;

    public AdManager(Context context, AdStatusListener listener, StyleProvider styleSource, AdsSource adsSource, boolean testMode)
    {
        this.context = context;
        this.styleSource = styleSource;
        this.testMode = testMode;
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setMaxAds(int maxAds) { this.maxAds = maxAds; }

    public void setAdInterval(int adInterval) { this.adInterval = adInterval; }

    public void setFirstAdPosition(int firstAdPosition) { this.firstAdPosition = firstAdPosition; }

    public void setPage(Page page) { this.page = page; }
}
