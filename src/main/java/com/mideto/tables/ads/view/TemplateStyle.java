/*
 * Collects three typefaces for TemplateView.setStyles, which applies them in order to the
 * headline, call-to-action and ad notification views. The builder fills a single instance and
 * build returns that same object, so builder calls made after build still change it.
 */
package com.mideto.tables.ads.view;

import android.graphics.Typeface;

/**
 * The typefaces of an ad template.
 */
public class TemplateStyle
{
    Typeface primaryTypeface;
    Typeface secondaryTypeface;
    Typeface tertiaryTypeface;

    public static class Builder
    {
        private final TemplateStyle style = new TemplateStyle();

        public Builder withPrimaryTypeface(Typeface t) { style.primaryTypeface = t; return this; }

        public Builder withSecondaryTypeface(Typeface t) { style.secondaryTypeface = t; return this; }

        public Builder withTertiaryTypeface(Typeface t) { style.tertiaryTypeface = t; return this; }

        public TemplateStyle build() { return style; }
    }
}
