/*
 * Mutable line of one team in a group table: its identity (id, team, table, group id), its
 * positions and its running figures for played, won, drawn, lost, goals and points. Every figure
 * and both positions start at -1. TableRanker.resetRows sets the figures to 0, and its add helpers
 * then increase them in place, so a row counted without that reset starts each figure one low.
 * BaseTablePager.fillTable shows a -1 as 0, except for the goal difference.
 */
package com.mideto.tables.model;

/**
 * A team's line in a table. A figure of -1 is not set yet.
 */
public class TableRow
{
    private long id;
    private Team team;
    private Table table;
    /**
     * TableRanker.implementPairs uses this id to pick out the group's matches for a head-to-head.
     * Unlike the figures, it starts at 0.
     */
    private long groupId;
    /**
     * Nothing here keeps the positions in line with the row's place in a list; they change only
     * through their setters.
     */
    private int position = -1;
    private int previousPosition = -1;
    private int played = -1;
    private int won = -1;
    private int drawn = -1;
    private int lost = -1;
    private int goalsFor = -1;
    private int goalsAgainst = -1;
    /**
     * Stored apart from the goals for and against, so it goes stale when either changes.
     * TableRanker.updateGoalDifference computes it again.
     */
    private int goalDifference = -1;
    private int points = -1;

    public TableRow(Team team)
    {
        this.team = team;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public Team getTeam() { return team; }

    public void setTeam(Team team) { this.team = team; }

    public void setTable(Table table) { this.table = table; }

    public long getGroupId() { return groupId; }

    public void setGroupId(long groupId) { this.groupId = groupId; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public int getPreviousPosition() { return previousPosition; }

    public void setPreviousPosition(int previousPosition) { this.previousPosition = previousPosition; }

    public int getPlayed() { return played; }

    public void setPlayed(int played) { this.played = played; }

    public int getWon() { return won; }

    public void setWon(int won) { this.won = won; }

    public int getDrawn() { return drawn; }

    public void setDrawn(int drawn) { this.drawn = drawn; }

    public int getLost() { return lost; }

    public void setLost(int lost) { this.lost = lost; }

    public int getGoalsFor() { return goalsFor; }

    public void setGoalsFor(int goalsFor) { this.goalsFor = goalsFor; }

    public int getGoalsAgainst() { return goalsAgainst; }

    public void setGoalsAgainst(int goalsAgainst) { this.goalsAgainst = goalsAgainst; }

    public int getGoalDifference() { return goalDifference; }

    public void setGoalDifference(int goalDifference) { this.goalDifference = goalDifference; }

    public int getPoints() { return points; }

    public void setPoints(int points) { this.points = points; }
}
