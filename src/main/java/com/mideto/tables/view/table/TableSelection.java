/*
 * Wraps a single Group, fixed at construction and never changed afterwards.
 */
package com.mideto.tables.view.table;

import com.mideto.tables.model.Group;

/**
 * The group that is chosen to be shown.
 */
public class TableSelection
{
    private final Group group;

    public TableSelection(Group group)
    {
        this.group = group;
    }

    public Group getGroup() { return group; }
}
