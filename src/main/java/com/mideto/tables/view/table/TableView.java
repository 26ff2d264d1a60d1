/*
 * Assembles a vertical table. The constructor makes both headers, setTableRows grows the RowFigure
 * pool, and build adds the headers, border lines and row figures as children. So setTableRows, and
 * setBorderFigure when borders is on, must run before build. A tap on header 1 flips ascending,
 * reverses a copy of the current rows and hands it to BaseTablePager.fillTable, then reports the
 * new state to the SortListener if one is set.
 */
package com.mideto.tables.view.table;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.mideto.tables.layout.TableSpec;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.pager.BaseTablePager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A table: header 1 (title and sort arrow), header 2 (column labels) and a row figure per row.
 * A tap on header 1 shows the rows in reverse order.
 */
public class TableView
        extends LinearLayout
        implements View.OnClickListener
{
    public interface SortListener
    {
        void onSortChanged(boolean ascending);
    }

    private final TableSpec spec;
    private final HeaderFigure header1;
    private final SubHeaderFigure header2;
    private final List<RowFigure> rowFigures = new ArrayList<>();
    private List<TableRow> tableRows = new ArrayList<>();
    private SortListener listener;
    private BorderFigure borderFigure;
    private boolean borders;
    private boolean ascending;

    public TableView(Context context, TableSpec spec)
    {
        super(context);
        this.spec = spec;
        setOrientation(VERTICAL);
        header1 = new HeaderFigure(context);
        header1.setOnClickListener(this);
        // header2 is only created here; build is what adds it to the view.
        header2 = new SubHeaderFigure(context, spec.getHeaders(), spec.getCellPadding());
    }

    public TableSpec getSpec() { return spec; }

    public HeaderFigure getHeader1Figure() { return header1; }

    public SubHeaderFigure getHeader2Figure() { return header2; }

    public List<RowFigure> getRowFigures() { return rowFigures; }

    public List<TableRow> getTableRows() { return tableRows; }

    /** Keeps the rows and adds row figures until there is one per row; none is removed. */
    public void setTableRows(List<TableRow> rows)
    {
        // The list is kept as given, not copied, so later changes by the caller show through.
        tableRows = rows;
        // Figures only grow. With 4 figures, 3 rows adds nothing and the fourth figure stays; 6
        // rows then adds figures with indices 4 and 5.
        while (rowFigures.size() < rows.size())
        {
            rowFigures.add(new RowFigure(getContext(), rowFigures.size(), spec.getCellPadding()));
        }
    }

    public void setListener(SortListener listener) { this.listener = listener; }

    public void setBorderFigure(BorderFigure borderFigure) { this.borderFigure = borderFigure; }

    public void setBorders(boolean borders) { this.borders = borders; }

    /** Adds the headers and the row figures, with each border line above the row of its index. */
    public void build()
    {
        addView(header1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(header2);
        // i runs up to rowFigures.size() inclusive. That way a line whose index equals the row
        // count is drawn below the last row, and that final pass adds no row.
        for (int i = 0; i <= rowFigures.size(); i++)
        {
            if (borders)
            {
                // borderFigure must be set whenever borders is true, or this loop throws a
                // NullPointerException. Every line with a matching index is added, so several
                // lines can stack above one row, each RowFigure.px(…, 2) tall.
                for (BorderFigure.Line line : borderFigure.lines)
                    if (line.index == i)
                    {
                        View view = new View(getContext());
                        view.setBackgroundColor(line.color);
                        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, RowFigure.px(getContext(), 2)));
                    }
            }
            if (i < rowFigures.size())
                addView(rowFigures.get(i));
        }
    }

    /** A tap on header 1: the shown rows in reverse order, on a copy of the list. */
    @Override
    public void onClick(View view)
    {
        // ascending starts false, so the first tap reports true, the second false, and so on.
        ascending = !ascending;
        // Reversing a copy means the list held in tableRows is not itself reordered by this step.
        List<TableRow> rows = new ArrayList<>(tableRows);
        Collections.reverse(rows);
        BaseTablePager.fillTable(this, rows);
        if (listener != null)
            listener.onSortChanged(ascending);
    }
}
