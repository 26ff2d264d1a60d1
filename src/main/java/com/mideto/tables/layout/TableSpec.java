/*
 * Built through its Builder, whose setters fill one TableSpec; build returns that same object, so
 * setter calls made after build still change it. Values never set keep their defaults: padding 0,
 * style and headers null.
 */
package com.mideto.tables.layout;

import com.mideto.tables.theme.Style;
import com.mideto.tables.view.FigureClickListener;

/**
 * What a table is made with: headers, cell padding, style and a click listener.
 */
public class TableSpec
{
    private FigureClickListener clickListener;
    private int cellPadding;
    private Style style;
    private String[] headers;

    public int getCellPadding() { return cellPadding; }

    public Style getStyle() { return style; }

    public String[] getHeaders() { return headers; }

    public static class Builder
    {
        private final TableSpec spec = new TableSpec();

        public void setClickListener(FigureClickListener clickListener) { spec.clickListener = clickListener; }

        /** @param cellPadding in pixels, above and below each cell's text */
        public void setCellPadding(int cellPadding) { spec.cellPadding = cellPadding; }

        public void setStyle(Style style) { spec.style = style; }

        public void setHeaders(String[] headers) { spec.headers = headers; }

        public TableSpec build() { return spec; }
    }
}
