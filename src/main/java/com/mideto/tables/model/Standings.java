/*
 * Holds a mutable list of table rows; getRows returns the live list, so callers add and reorder
 * rows in it.
 */
package com.mideto.tables.model;

import java.util.ArrayList;
import java.util.List;

public class Standings
{
    private final List<TableRow> rows = new ArrayList<>();

    public List<TableRow> getRows() { return rows; }
}
