/*
 * Only dismisses the dialog on click. The listener is not called, so nothing is refreshed or reset
 * here.
 */
package app.settings;

import android.view.View;

import com.mideto.tables.dialog.BaseSettingsDialog;

/**
 * Closes the settings dialog.
 */
class SettingsCloseButtonListener
        implements View.OnClickListener
{
    final BaseSettingsDialog dialog;

    SettingsCloseButtonListener(BaseSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
