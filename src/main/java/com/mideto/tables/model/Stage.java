/*
 * Immutable stage id with its own Standings, made empty together with the stage. Callers fill that
 * table's row list in place.
 */
package com.mideto.tables.model;

/**
 * A stage of the tournament; its table holds every team of the stage.
 */
public class Stage
{
    private final long id;
    private final Standings table = new Standings();

    public Stage(long id)
    {
        this.id = id;
    }

    public long getId() { return id; }

    public Standings getTable() { return table; }
}
