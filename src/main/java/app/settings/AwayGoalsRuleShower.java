/*
 * Writes the switch state into the dialog's settings before asking the listener to redraw, so the
 * redraw already reads the new rule. The dialog's settings and listener must be set before the
 * switch is toggled.
 */
package app.settings;

import android.widget.CompoundButton;

import com.mideto.tables.dialog.BaseSettingsDialog;

/**
 * Turns the away goals rule on or off, then redraws the table.
 */
class AwayGoalsRuleShower
        implements CompoundButton.OnCheckedChangeListener
{
    final BaseSettingsDialog dialog;

    AwayGoalsRuleShower(BaseSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked)
    {
        dialog.getSettings().setAwayGoalsRule(checked);
        dialog.getListener().refreshTable();
    }
}
