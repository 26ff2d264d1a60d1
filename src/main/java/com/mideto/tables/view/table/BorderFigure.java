/*
 * Holds the table's border lines in an array that starts empty and that setLines replaces whole.
 * The constructor ignores its context and style.
 */
package com.mideto.tables.view.table;

import android.content.Context;

import com.mideto.tables.theme.Style;

/**
 * The border lines of a table, each drawn above the row of its index.
 */
public class BorderFigure
{
    Line[] lines = new Line[0];

    public BorderFigure(Context context, Style style)
    {
    }

    public void setLines(Line[] lines)
    {
        this.lines = lines;
    }

    public static class Line
    {
        public int index;
        public int color;
    }
}
