/*
 * Connects the ranker's selection callback to the pager: every selection, whatever it holds,
 * triggers a full refreshTable on the pager this listener was built with.
 */
package com.mideto.worldcup_qualifiers.activities;

import app.ranking.GroupRanker;

import com.mideto.tables.view.table.TableSelection;

class PagerRefreshListener implements GroupRanker.SelectionListener {

    final TablePager pager;

    PagerRefreshListener(TablePager pager) {
        this.pager = pager;
    }

    @Override
    public void onSelected(TableSelection selection) {
        pager.refreshTable();
    }
}
