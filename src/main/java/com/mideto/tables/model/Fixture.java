/*
 * Pairs a stored match with its home team's row and keeps editable copies of the match's goals.
 * The goals are copied once, in the constructor, and the setters change only those copies, never
 * the match.
 */
package com.mideto.tables.model;

/**
 * A group match with goals to write into it and the home team's row in its group.
 */
public class Fixture
{
    private final MatchEntity match;
    private final TableRow homeTeam;
    private int homeGoals;
    private int awayGoals;

    public Fixture(MatchEntity match, TableRow homeTeam)
    {
        this.match = match;
        this.homeTeam = homeTeam;
        // A later change to the match is not seen here, and a -1 for an unplayed match is copied
        // as it is.
        this.homeGoals = match.getHomeGoals();
        this.awayGoals = match.getAwayGoals();
    }

    public MatchEntity getMatch() { return match; }

    public TableRow getHomeTeam() { return homeTeam; }

    public int getHomeGoals() { return homeGoals; }

    public void setHomeGoals(int homeGoals) { this.homeGoals = homeGoals; }

    public int getAwayGoals() { return awayGoals; }

    public void setAwayGoals(int awayGoals) { this.awayGoals = awayGoals; }
}
