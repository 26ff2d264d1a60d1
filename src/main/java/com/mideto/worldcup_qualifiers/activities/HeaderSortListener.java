/*
 * Keeps the table header's arrow image in step with the sort direction: on each sort change it
 * takes the up or down arrow bitmap from the current style of the pager's theme loader and sets it
 * on the first header's arrow figure.
 */
package com.mideto.worldcup_qualifiers.activities;

import android.graphics.Bitmap;

import com.mideto.tables.view.table.TableView;

class HeaderSortListener implements TableView.SortListener {

    final TablePager pager;

    HeaderSortListener(TablePager pager) {
        this.pager = pager;
    }

    @Override
    public void onSortChanged(boolean ascending) {
        if(ascending) {
            pager.table.getHeader1Figure().getArrowFigure().setImage((Bitmap) pager.themeLoader.getCurrentStyle().getAttributes().get("bitmap_arrow_up_header2"));
        } else {
            pager.table.getHeader1Figure().getArrowFigure().setImage((Bitmap) pager.themeLoader.getCurrentStyle().getAttributes().get("bitmap_arrow_down_header2"));
        }
    }
}
