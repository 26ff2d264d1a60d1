package com.mideto.tables.view;

/**
 * Told of taps on a table's figures; the app hands none, so nothing calls it yet.
 */
public interface FigureClickListener
{
}
