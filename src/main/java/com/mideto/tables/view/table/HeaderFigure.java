/*
 * Title bar made of a text figure stretched by weight and an arrow image sized to its content,
 * each padded by 8dp. Three colour setters paint the bar itself and each of its two children, and
 * BaseTablePager.fillTable sets all three from the style.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The table's title bar: the title, then the sort arrow; the bar's own colour shows between them
 * as the separator.
 */
public class HeaderFigure
        extends LinearLayout
{
    private final TextFigure title;
    private final ImageFigure arrow;

    public HeaderFigure(Context context)
    {
        super(context);
        // px turns dp into pixels by screen density, so 8dp at density 2 is 16px.
        int pad = RowFigure.px(context, 8);
        title = new TextFigure(context);
        title.setPadding(pad, pad, pad, pad);
        // Width 0 with weight 1 gives the title all the space the arrow does not take.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        // This 2dp gap is the only place where the bar's own background shows, and it is what
        // setSeparatorColor paints.
        params.rightMargin = RowFigure.px(context, 2);
        addView(title, params);
        arrow = new ImageFigure(context);
        arrow.setPadding(pad, pad, pad, pad);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TextFigure getTitleFigure() { return title; }

    public ImageFigure getArrowFigure() { return arrow; }

    public void setSeparatorColor(int color) { setBackgroundColor(color); }

    public void setFirstBackgroundColor(int color) { title.setBackgroundColor(color); }

    public void setSecondBackgroundColor(int color) { arrow.setBackgroundColor(color); }
}
