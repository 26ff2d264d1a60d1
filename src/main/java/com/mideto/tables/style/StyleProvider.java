/*
 * Pairs a typeface with a Style of keyed attributes for drawing code to read.
 */
package com.mideto.tables.style;

import android.graphics.Typeface;

import com.mideto.tables.theme.Style;

public interface StyleProvider
{
    Typeface getTypeface();

    Style getStyle();
}
