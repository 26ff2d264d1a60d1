/*
 * Immutable season with only a name, which BaseTablePager.loadSeason shows as the screen title.
 */
package com.mideto.tables.model;

public class Season
{
    private final String name;

    public Season(String name)
    {
        this.name = name;
    }

    public String getName() { return name; }
}
