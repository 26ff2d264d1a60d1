/*
 * Builds a horizontal row of nine cells indexed by the Cell constants. The team cell at index 0
 * wraps a flag image and an ellipsized name in a 120dp block, and cells 1 to 8 are centred 28dp
 * texts. BaseTablePager.fillTable fills the cells by index and sets both background colours, and
 * each row keeps only the one its index parity picks. The static text and px helpers let other
 * table parts share the same column widths and dp conversion.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A team's line of the table: flag and name, then a cell per figure. Even rows take the first
 * background colour, odd rows the second.
 */
public class RowFigure
        extends LinearLayout
{
    private final int index;
    /**
     * Nine slots, one per Cell constant from TEAM to POINTS, in the same order as the values array
     * in fillTable.
     */
    private final Cell[] cells = new Cell[9];

    public RowFigure(Context context, int index, int padding)
    {
        super(context);
        this.index = index;
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < cells.length; i++)
        {
            // Made for every column; the team column's text then gets new layout params inside its
            // own block below.
            TextFigure text = text(context, padding, i);
            if (i == Cell.TEAM)
            {
                // The team cell holds the flag before the name, in the same width as the label.
                ImageFigure icon = new ImageFigure(context);
                icon.setPadding(px(context, 4), 0, px(context, 4), 0);
                text.setSingleLine(true);
                text.setEllipsize(TextUtils.TruncateAt.END);
                // Width 0 with weight 1 lets the name fill what the 28dp flag leaves of the 120dp
                // block, with an ellipsis when it is too long.
                text.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                LinearLayout team = new LinearLayout(context);
                team.setGravity(Gravity.CENTER_VERTICAL);
                team.addView(icon, new LayoutParams(px(context, 28), px(context, 16)));
                team.addView(text);
                addView(team, new LayoutParams(px(context, 120), LayoutParams.WRAP_CONTENT));
                cells[i] = new Cell(text, icon);
            }
            else
            {
                text.setGravity(Gravity.CENTER);
                addView(text);
                cells[i] = new Cell(text, null);
            }
        }
    }

    /** A column's text, in the fixed width that header 2 and the rows share. */
    static TextFigure text(Context context, int padding, int column)
    {
        TextFigure text = new TextFigure(context);
        text.setPadding(0, padding, 0, padding);
        // The team column is 120dp and every other column 28dp, so at density 1.5 a figure column
        // is 42px.
        text.setLayoutParams(new LayoutParams(px(context, column == Cell.TEAM ? 120 : 28), LayoutParams.WRAP_CONTENT));
        return text;
    }

    static int px(Context context, int dp)
    {
        // The cast truncates toward zero, so 28dp at density 2.625 gives 73px, not 74.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public Cell[] getCells() { return cells; }

    public void setFirstBackgroundColor(int color)
    {
        // Even indices take the first colour and odd ones the second, so calling both setters
        // paints each row once; index 3 takes the second colour.
        if (index % 2 == 0)
            setBackgroundColor(color);
    }

    public void setSecondBackgroundColor(int color)
    {
        if (index % 2 == 1)
            setBackgroundColor(color);
    }

    public static class Cell
    {
        public static final int TEAM = 0, PLAYED = 1, WON = 2, DRAWN = 3, LOST = 4, GOALS_FOR = 5,
                GOALS_AGAINST = 6, GOAL_DIFFERENCE = 7, POINTS = 8;

        private final TextFigure text;
        /**
         * Null for every cell except the team cell.
         */
        private final ImageFigure icon;

        Cell(TextFigure text, ImageFigure icon)
        {
            this.text = text;
            this.icon = icon;
        }

        public TextFigure getTextFigure() { return text; }

        /** The flag; only the team cell has one. */
        public ImageFigure getIconFigure() { return icon; }
    }
}
