/*
 * Builds the column header row of a table as a horizontal LinearLayout. The label holds
 * headers[0], and each later header gets a centred Cell text, added left to right. RowFigure.text
 * makes every text and is passed its column index: 0 for the label, i + 1 for cell i.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The column headers: a label over the team column, then a cell per other column.
 */
public class SubHeaderFigure
        extends LinearLayout
{
    private final TextFigure label;
    private final Cell[] cells;

    public SubHeaderFigure(Context context, String[] headers, int padding)
    {
        super(context);
        label = RowFigure.text(context, padding, 0);
        label.setText(headers[0]);
        addView(label);
        // One cell per header after the first, so a single header gives an empty cells array. An
        // empty headers array fails earlier, at headers[0].
        cells = new Cell[headers.length - 1];
        for (int i = 0; i < cells.length; i++)
        {
            cells[i] = new Cell(RowFigure.text(context, padding, i + 1));
            cells[i].text.setText(headers[i + 1]);
            cells[i].text.setGravity(Gravity.CENTER);
            addView(cells[i].text);
        }
    }

    public TextFigure getLabel() { return label; }

    public Cell[] getCells() { return cells; }

    public void setFillColor(int color) { setBackgroundColor(color); }

    public static class Cell
    {
        final TextFigure text;

        Cell(TextFigure text)
        {
            this.text = text;
        }

        public TextFigure getTextFigure() { return text; }
    }
}
