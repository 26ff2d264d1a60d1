/*
 * Immutable wrapper of a match type id, fixed at construction; nothing checks the id against the
 * listed values.
 */
package com.mideto.tables.model;

/**
 * The type of a match: 1 is a group match, 2 to 5 and 7 to 10 are qualifying matches.
 */
public class MatchType
{
    private final long id;

    public MatchType(long id)
    {
        this.id = id;
    }

    public long getId() { return id; }
}
