/*
 * Holds the loaded tables, seasons and teams in mutable collections that the getters return live.
 * Teams go in through addTeam keyed by their id, so a second team with the same id replaces the
 * first. getTeam returns null for an id it does not hold.
 */
package com.mideto.tables.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded tournament: its group tables, its seasons keyed by competition id and its teams by id.
 */
public class Tournament
{
    private final List<Table> tables = new ArrayList<>();
    private final Map<Integer, Season> seasons = new HashMap<>();
    private final Map<Long, Team> teams = new HashMap<>();

    public List<Table> getTables() { return tables; }

    public Map<Integer, Season> getSeasons() { return seasons; }

    public void addTeam(Team team) { teams.put(team.getId(), team); }

    public Team getTeam(long id) { return teams.get(id); }
}
