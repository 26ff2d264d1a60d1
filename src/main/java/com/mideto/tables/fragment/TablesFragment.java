/*
 * Wires the pager's draw button to open its settings dialog, and frees the pager's resources when
 * the fragment's view is destroyed. tableController must be assigned before initViews runs.
 */
package com.mideto.tables.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.mideto.tables.pager.BaseTablePager;

/**
 * A fragment that shows a table pager; its button opens the settings dialog.
 */
public class TablesFragment
        extends Fragment
{
    protected BaseTablePager tableController;
    protected View rootView;

    protected void initViews()
    {
        tableController.drawButton.setOnClickListener(new SettingsButtonListener(tableController));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs after the superclass call, and on every view destruction, not only when the
        // fragment itself ends.
        tableController.releaseResources();
    }

    /**
     * Static, so the listener keeps a reference to the pager only, not to the enclosing fragment.
     */
    static class SettingsButtonListener
            implements View.OnClickListener
    {
        final BaseTablePager pager;

        SettingsButtonListener(BaseTablePager pager)
        {
            this.pager = pager;
        }

        @Override
        public void onClick(View view)
        {
            pager.showDialog();
        }
    }
}
