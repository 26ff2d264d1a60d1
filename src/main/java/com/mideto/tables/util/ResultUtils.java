/*
 * Static helper that writes -1 into both slots of a result array in place; the array needs at
 * least two slots.
 */
package com.mideto.tables.util;

public class ResultUtils
{
    /**
     * Sets both goals of a result {home, away} to -1 (not played).
     */
    public static void reset(int[] result)
    {
        result[0] = -1;
        result[1] = -1;
    }
}
