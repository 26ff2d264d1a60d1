/*
 * Holds the competition id and the group and team counts to load, as a plain mutable bean that
 * puts no checks on its values.
 */
package com.mideto.tables.model;

/**
 * Which competition to load and how many groups and teams of it.
 */
public class CompetitionConfig
{
    /**
     * Boxed, so it stays null until a competition is set.
     */
    private Long id;
    private int groupCount;
    private int teamsPerGroup;
    private int legs;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public int getGroupCount() { return groupCount; }

    public void setGroupCount(int groupCount) { this.groupCount = groupCount; }

    public int getTeamsPerGroup() { return teamsPerGroup; }

    public void setTeamsPerGroup(int teamsPerGroup) { this.teamsPerGroup = teamsPerGroup; }

    public void setLegs(int legs) { this.legs = legs; }
}
