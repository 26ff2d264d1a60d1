/*
 * Mutable team bean with an id, a name and a flag bitmap. Tournament keys teams by the id, and
 * BaseTablePager.fillTable draws the flag and name into a row's team cell.
 */
package com.mideto.tables.model;

import android.graphics.Bitmap;

/**
 * A team of the tournament; its flag is decoded from the drawable that the data names.
 */
public class Team
{
    private long id;
    private String name;
    private Bitmap flag;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Bitmap getFlag() { return flag; }

    public void setFlag(Bitmap flag) { this.flag = flag; }
}
