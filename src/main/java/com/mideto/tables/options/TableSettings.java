/*
 * Holds the away goals switch, off by default. TableRanker.implementPairs reads it to split two
 * rows that are level on head-to-head points.
 */
package com.mideto.tables.options;

/**
 * The ranking rules that the settings dialog changes.
 */
public class TableSettings
{
    private boolean awayGoalsRule;

    public boolean isAwayGoalsRule() { return awayGoalsRule; }

    public void setAwayGoalsRule(boolean awayGoalsRule) { this.awayGoalsRule = awayGoalsRule; }
}
