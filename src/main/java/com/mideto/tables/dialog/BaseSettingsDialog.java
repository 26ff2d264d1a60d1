/*
 * Holds the TableSettings and Listener that the button and switch handlers in app.settings reach
 * through getSettings and getListener. Both stay null until their setters run, so set them before
 * the dialog can be used.
 */
package com.mideto.tables.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;

import com.mideto.tables.options.TableSettings;

/**
 * A dialog that changes the table settings and reports to its listener.
 */
public class BaseSettingsDialog
        extends Dialog
{
    protected Resources resources;

    protected boolean awayGoalsRule;

    private TableSettings settings;

    private Listener listener;

    public BaseSettingsDialog(Context context)
    {
        super(context);
        resources = context.getResources();
    }

    /**
     * Receives the choices made in the dialog.
     */
    public interface Listener
    {
        void refreshTable();
        void resetScores();
        void onStyleSelected(String style);
        void onFlagChanged(boolean alive);
        void onStatusText(String text);
    }

    public void setSettings(TableSettings settings)
    {
        this.settings = settings;
        // Copied once here; later changes made through getSettings, such as the away goals switch
        // makes, do not update this field.
        awayGoalsRule = settings.isAwayGoalsRule();
    }

    public TableSettings getSettings() { return settings; }

    public void setListener(Listener listener) { this.listener = listener; }

    public Listener getListener() { return listener; }
}
