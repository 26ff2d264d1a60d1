/*
 * setBold only records the flag, and nothing on screen changes until refresh. refresh rebuilds the
 * typeface from the current one with BOLD or NORMAL style, so callers must call refresh after
 * setBold.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A text of a table; refresh() applies its typeface and bold flag.
 */
public class TextFigure
        extends TextView
{
    private boolean bold;

    public TextFigure(Context context)
    {
        super(context);
    }

    public void setBold(boolean bold)
    {
        this.bold = bold;
    }

    public void refresh()
    {
        setTypeface(Typeface.create(getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
