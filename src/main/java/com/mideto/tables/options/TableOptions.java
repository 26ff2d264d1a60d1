/*
 * Lets a ranker ask the screen for its current page index without depending on the screen's class.
 */
package com.mideto.tables.options;

/**
 * What a ranker may ask of the screen that shows its tables.
 */
public interface TableOptions
{
    int getCurrentPage();
}
