/*
 * Plain bean for a match: its type, status, venue, round, group, leg, schedule texts, teams and
 * score. The score lives in one two-slot array that starts at {-1, -1}. The goal getters and
 * setters read and write its slots, and getResult hands out that same array, so a write through it
 * changes the match.
 */
package com.mideto.tables.model;

/**
 * A match of the tournament. Its goals stand in one array, {home, away}; -1 means not played.
 */
public class Match
{
    private long id;
    private MatchType type;
    private int status;
    private String venue;
    private String round;
    private Group group;
    /**
     * Index 0 holds the home goals and 1 the away goals. The final fixes only the array, not its
     * slots, which stay writable.
     */
    private final int[] result = {-1, -1};
    private int leg;
    /**
     * Date and time are kept as plain strings and never parsed here.
     */
    private String date;
    private String time;
    private String note;
    private int matchday;
    private Team homeTeam;
    private Team awayTeam;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public MatchType getType() { return type; }

    public void setType(MatchType type) { this.type = type; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getVenue() { return venue; }

    public void setVenue(String venue) { this.venue = venue; }

    public String getRound() { return round; }

    public void setRound(String round) { this.round = round; }

    public Group getGroup() { return group; }

    public void setGroup(Group group) { this.group = group; }

    /**
     * Returns the live array, not a copy, so ResultUtils.reset on it clears this match's score.
     */
    public int[] getResult() { return result; }

    public int getHomeGoals() { return result[0]; }

    public void setHomeGoals(int homeGoals) { result[0] = homeGoals; }

    public int getAwayGoals() { return result[1]; }

    public void setAwayGoals(int awayGoals) { result[1] = awayGoals; }

    public int getLeg() { return leg; }

    public void setLeg(int leg) { this.leg = leg; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }

    public int getMatchday() { return matchday; }

    public void setMatchday(int matchday) { this.matchday = matchday; }

    public Team getHomeTeam() { return homeTeam; }

    public void setHomeTeam(Team homeTeam) { this.homeTeam = homeTeam; }

    public Team getAwayTeam() { return awayTeam; }

    public void setAwayTeam(Team awayTeam) { this.awayTeam = awayTeam; }
}
