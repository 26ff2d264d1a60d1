/*
 * Holds style attributes in a mutable map keyed by name. Values are untyped, so readers such as
 * BaseTablePager.fillTable must cast them.
 */
package com.mideto.tables.theme;

import java.util.HashMap;
import java.util.Map;

/**
 * A style: colours, bitmaps and sizes by key.
 */
public class Style
{
    private final Map<String, Object> attributes = new HashMap<>();

    public Map<String, Object> getAttributes() { return attributes; }
}
