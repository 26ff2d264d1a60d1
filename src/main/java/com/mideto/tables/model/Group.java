/*
 * Holds a ranked group's id and its rows as a mutable bean.
 */
package com.mideto.tables.model;

import java.util.List;

/**
 * A group that is ranked: its id and its rows, in the order of the last ranking.
 */
public class Group
{
    private long id;
    /**
     * Kept by reference, so a caller that changes the list changes the group's rows.
     */
    private List<TableRow> rows;
    private boolean sorted;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public List<TableRow> getRows() { return rows; }

    public void setRows(List<TableRow> rows) { this.rows = rows; }

    public void setSorted(boolean sorted) { this.sorted = sorted; }
}
