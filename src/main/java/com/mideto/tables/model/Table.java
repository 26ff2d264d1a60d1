/*
 * Stored group table with a fixed id and name and an empty Standings made with it, whose rows
 * callers fill through getStandings. Only the rows can change.
 */
package com.mideto.tables.model;

/**
 * A group's table as stored: its id, its name and its standings.
 */
public class Table
{
    private final long id;
    private final String name;
    private final Standings standings = new Standings();

    public Table(long id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public Standings getStandings() { return standings; }
}
