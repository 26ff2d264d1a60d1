/*
 * Asks the dialog's listener to reset the scores, then dismisses the dialog. The listener must be
 * set on the dialog before the button is clicked.
 */
package app.settings;

import android.view.View;

import com.mideto.tables.dialog.BaseSettingsDialog;

/**
 * Clears the scores and closes the dialog.
 */
class ResetButtonListener
        implements View.OnClickListener
{
    final BaseSettingsDialog dialog;

    ResetButtonListener(BaseSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.getListener().resetScores();
        dialog.dismiss();
    }
}
