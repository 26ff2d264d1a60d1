/*
 * Fills a native ad layout whose children have the ids primary, cta and ad_notification_view. Both
 * methods look these up on every call, so the layout must already be inflated into this frame;
 * otherwise findViewById returns null and the cast call fails.
 */
package com.mideto.tables.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mideto.worldcup_qualifiers.R;

/**
 * Shows a native ad: its headline in {@code primary} and its call to action in {@code cta}.
 */
public class TemplateView
        extends FrameLayout
{
    public TemplateView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle style)
    {
        ((TextView) findViewById(R.id.primary)).setTypeface(style.primaryTypeface);
        ((TextView) findViewById(R.id.cta)).setTypeface(style.secondaryTypeface);
        ((TextView) findViewById(R.id.ad_notification_view)).setTypeface(style.tertiaryTypeface);
    }

    public void setNativeAd(UnifiedNativeAd ad)
    {
        ((TextView) findViewById(R.id.primary)).setText(ad.getHeadline());
        ((TextView) findViewById(R.id.cta)).setText(ad.getCallToAction());
    }
}
